package com.zenlanor.bajlauncher.music;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenlanor.bajlauncher.Launcher;
import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.customizedview.SwitchableLayer;
import com.zenlanor.bajlauncher.music.widget.MusicBelowLayer;

/**
 * The music panel of the home screen: the player (upper panel) and the album/song lists (lower
 * panel). Dragging the lists panel's top edge up slides it over the player, and down again; the
 * player cross-fades between its full view and its compact bar as it goes.
 */
public class MusicLayer extends FrameLayout implements PlayerPanel {
	private final int touchSlop;
	private SwitchableLayer aboveLayer;
	private MusicBelowLayer belowLayer;
	private MusicController controller;
	/** Where the lists panel is: 0 up under the compact bar, 1 down with only its top showing. */
	private float offset = 1;
	private int range;
	private float downY;
	private float downOffset;
	private boolean onHandle;
	private boolean dragging;

	public MusicLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		aboveLayer = (SwitchableLayer) ((ViewGroup) findViewById(R.id.music_above_panel)).getChildAt(0);
		belowLayer = (MusicBelowLayer) findViewById(R.id.music_below_panel);
		controller = new MusicController((Launcher) getContext(), this);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		controller.start();
	}

	@Override
	protected void onDetachedFromWindow() {
		controller.stop();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		setPanelOffset(offset);
	}

	public final void onAboveShown() {
		setPanelOffset(0);
	}

	public final void onBelowShown() {
		setPanelOffset(1);
	}

	private void setPanelOffset(float offset) {
		this.offset = offset;
		int top = getResources().getDimensionPixelSize(R.dimen.music_top2_height);
		range = getHeight() - getResources().getDimensionPixelSize(R.dimen.music_top_offset) - top;
		belowLayer.setTranslationY(top + range * offset);
	}

	/** The view that holds the player's controls. */
	final View getPanelView() {
		return findViewById(R.id.music_above_panel);
	}

	@Override
	public final void updateProgress(long progress, long duration) {
		belowLayer.updateProgress(progress, duration);
	}

	@Override
	public final void resetLists() {
		belowLayer.resetLists();
	}

	/**
	 * Takes a vertical drag that starts on the lists panel while it is down, or on the compact bar
	 * while it is up, and goes toward the other place.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			downOffset = offset;
			float panelTop = belowLayer.getTop() + belowLayer.getTranslationY();
			onHandle = offset == 1 ? downY >= panelTop : downY <= panelTop;
			dragging = false;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
			float dy = ev.getY() - downY;
			dragging = onHandle && Math.abs(dy) > touchSlop && (dy < 0) == (downOffset == 1);
		}
		return dragging;
	}

	/** Follows the drag, and on release goes the rest of the way to the nearer place. */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		onInterceptTouchEvent(ev);
		if (dragging && range > 0) {
			float to = Math.max(0, Math.min(1, downOffset + (ev.getY() - downY) / range));
			int action = ev.getActionMasked();
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				dragging = false;
				to = to < 0.5f ? 0 : 1;
			}
			aboveLayer.setOffset(to);
			setPanelOffset(to);
			if (!dragging) {
				if (to == 0) {
					aboveLayer.showAbove();
				} else {
					aboveLayer.showBelow();
				}
			}
		}
		return onHandle;
	}
}
