package com.zenlanor.bajlauncher.scene;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.popwidget.TouchEventListener;

/**
 * Layer shown inside the pop widget host. A click on the layer opens the scene menu; the arrow
 * bar asks for the manual scene.
 */
public class SceneLayer extends LinearLayout implements View.OnClickListener,
		TouchEventListener {
	Context context;
	private ImageView clickTarget;

	public SceneLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		context.startActivity(new Intent(context, SceneModeSettingMenu.class));
	}

	/**
	 * Never consumes forwarded touches, so PopWidgetHostView.forwardTouch always gets false from
	 * this layer.
	 */
	@Override
	public final boolean dispatchTouch(MotionEvent event) {
		return false;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		setOnClickListener(this);
		// The result is used without a check, so the inflated layout must contain scene_widget_img.
		this.clickTarget = (ImageView) findViewById(R.id.scene_widget_img);
		this.clickTarget
				.setOnClickListener(new ManualModeClickListener(this));
	}
}
