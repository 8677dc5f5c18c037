/*
 * Shows a two-button message dialog whose texts and optional divider come from an InfoCallback.
 * show() copies the callback's three label ids and its stub flag into fields, then adds this
 * fragment under its class tag, removing any earlier fragment in the same transaction.
 * onCreateView later reads those fields to fill the header and buttons and to inflate the divider
 * stub. The callback is held only through a WeakReference that the confirm and cancel listeners
 * read, so this fragment does not keep it alive.
 */
package com.zenlanor.bajlauncher.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.zenlanor.bajlauncher.R;

import java.lang.ref.WeakReference;

public class InfoDialogFragment extends DialogFragment {
	
	/**
	 * Order: header, left (confirm) button, right (cancel) button. A 0 keeps the layout's own
	 * text.
	 */
	private int[] labels = new int[3];
	private TextView headerText;
	private TextView leftButton;
	private TextView rightButton;
	WeakReference callbackRef;
	private boolean showStub;
	
	public final void show(FragmentManager manager, InfoCallback callback){
		if(callback == null || manager == null)
			return;
		FragmentTransaction tran = manager.beginTransaction();
		String tag = InfoDialogFragment.class.getSimpleName();
		Fragment prev = manager.findFragmentByTag(tag);
		if(prev != null)
			tran.remove(prev);
		// 全局引用labels
		int[] tmpLabels = callback.getLabels();
		// Any other length returns before commit, so the queued removal never runs and an earlier
		// dialog found above stays.
		if(tmpLabels.length != 3)
			return;
		System.arraycopy(tmpLabels, 0, labels, 0, tmpLabels.length);
		//全局引用callback
		callbackRef = new WeakReference(callback);
		//得到是否显示stub
		showStub = callback.shouldShowStub();
		tran.add(this, tag);
		// Allows the commit even after the host has saved its state; the dialog can then be
		// missing after a restore.
		tran.commitAllowingStateLoss();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.tip_dialog_content, container,
				false);
		headerText = (TextView) view.findViewById(R.id.tip_content);
		leftButton = (TextView) view.findViewById(R.id.tip_btn1_text);
		rightButton = (TextView) view.findViewById(R.id.tip_btn2_text);

		if(showStub){
			ViewStub dividerStub = (ViewStub) view.findViewById(R.id.divider);
			dividerStub.inflate();
		}

		leftButton.setOnClickListener(new InfoConfirmListener(this));
		rightButton.setOnClickListener(new InfoCancelListener(this));

		setTextIfNonZero(headerText, labels[0]);
		setTextIfNonZero(leftButton, labels[1]);
		setTextIfNonZero(rightButton, labels[2]);

		getDialog().getWindow().setBackgroundDrawableResource(R.drawable.tip_dialog_background);
		return view;
	}

    // 只有当文字id不为0的时候才更改文字
	private static void setTextIfNonZero(TextView tv, int label) {
		if (label != 0)
			tv.setText(label);
	}

}
