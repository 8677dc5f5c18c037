/*
 * Top section of the music panel, cross-fading between two child views while the enclosing
 * MusicLayer switches. setOffset makes both children visible and splits their alpha by the offset.
 * showAbove and showBelow then leave just one of them showing and tell the layer which side won.
 * The child views come from onFinishInflate and the layer from onAttachedToWindow, so both must
 * have run before any switch call.
 */
package com.zenlanor.bajlauncher.music.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.customizedview.SwitchableLayer;
import com.zenlanor.bajlauncher.music.MusicLayer;

public class MusicAboveLayer extends LinearLayout
								implements SwitchableLayer {

	private View topView;
	private View bottomView;
	private MusicLayer layer;
	
	public MusicAboveLayer(Context context) {
		super(context);
	}
	
	public MusicAboveLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MusicAboveLayer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public final void showAbove() {
		topView.setVisibility(View.VISIBLE);
		bottomView.setVisibility(View.GONE);
		layer.onAboveShown();
	}

	@Override
	public final void setOffset(float offset) {
		// Offset 0.25 gives panel_above_2 alpha 0.75 and panel_above_1 alpha 0.25; the visibility
		// checks only undo a GONE left by showAbove or showBelow.
		topView.setAlpha(1 - offset);
		if (topView.getVisibility() != View.VISIBLE)
			topView.setVisibility(View.VISIBLE);
		bottomView.setAlpha(offset);
		if (bottomView.getVisibility() != View.VISIBLE)
			bottomView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void showBelow() {
		topView.setVisibility(View.GONE);
		bottomView.setVisibility(View.VISIBLE);
		layer.onBelowShown();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The MusicLayer has to be this view's great-grandparent; any other nesting makes the cast
		// fail.
		layer = (MusicLayer) (getParent().getParent().getParent());
        
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		this.topView = findViewById(R.id.panel_above_2);
		this.bottomView = findViewById(R.id.panel_above_1);
		// Starts in the same view state that showBelow sets, but without notifying the layer.
		topView.setVisibility(View.GONE);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
