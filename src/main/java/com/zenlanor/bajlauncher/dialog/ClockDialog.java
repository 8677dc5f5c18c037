/*
 * Shows a clock dialog whose hour and minute digits are pairs of images that flip when the time
 * changes, with a localized date line beneath. The constructor and show() read the current time
 * and call updateTime. It splits the time into four digits, compares each with the last shown
 * value and calls flipDigit only for digits that changed. While the dialog is attached to a
 * window, a TimeTickReceiver is registered for tick, time-set and time-zone broadcasts and repeats
 * that update with staggered animation; it is unregistered on detach. dismiss() notifies the
 * TimeChangeListener, so setTimeWidget must be called before the dialog is dismissed.
 */
package com.zenlanor.bajlauncher.dialog;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.timewidget.TimeChangeListener;

import java.util.Calendar;

public final class ClockDialog extends Dialog {

	/**
	 * Maps a digit 0–9 to its large digit drawable. Any other value, including negatives and 10 or
	 * more, falls through to the zero image.
	 */
	private static int digitDrawable(int val) {
		switch(val){
		case 1:
			return R.drawable.time_num_one_l;
		case 2:
			return R.drawable.time_num_two_l;
		case 3:
			return R.drawable.time_num_three_l;
		case 4:
			return R.drawable.time_num_four_l;
		case 5:
			return R.drawable.time_num_five_l;
		case 6:
			return R.drawable.time_num_six_l;
		case 7:
			return R.drawable.time_num_seven_l;
		case 8:
			return R.drawable.time_num_eight_l;
		case 9:
			return R.drawable.time_num_nine_l;
		default:
			return R.drawable.time_num_zero_l;
		}
	}
	
	private TextView dateText;
	private View closeButton;
	/**
	 * Each digit position has two ImageViews that take turns. Whichever is VISIBLE shows the
	 * digit, and the other receives the next one. After flipDigit has swapped them, the "Next"
	 * names no longer mark fixed roles.
	 */
	private ImageView hourTensImage;
	private ImageView hourTensNextImage;
	private ImageView hourOnesImage;
	private ImageView hourOnesNextImage;
	private ImageView minuteTensImage;
	private ImageView minuteTensNextImage;
	private ImageView minuteOnesImage;
	private ImageView minuteOnesNextImage;
	private ImageView colonImage; // 冒号
	private Context context;

	// for clock support:
	private TimeChangeListener timeWidget = null;
	private boolean animateEnabled = true;
	/**
	 * -1 means nothing has been shown yet. No digit equals -1, so the first updateTime call sets
	 * every position.
	 */
	private int lastHourTens = -1;
	private int lastHourOnes = -1;
	private int lastMinuteTens = -1;
	private int lastMinuteOnes = -1;
	
	/**
	 * Non-null exactly while a receiver is registered, so the attach and detach callbacks register
	 * it once and unregister it once.
	 */
	private BroadcastReceiver timeReceiver = null;

	public ClockDialog(Context context, int layout) {
		super(context, R.style.Translucent_NoTitle);
		// Must come before the findViewById calls below, which search this content view.
		setContentView(R.layout.time_dialog);

		this.context = context;

		dateText = (TextView) findViewById(R.id.date_dialog);
		dateText.setOnClickListener(new DismissOnClickListener(this));
		closeButton = findViewById(R.id.time_dialog);
		closeButton.setOnClickListener(new CloseOnClickListener(this));

		hourTensImage = (ImageView) findViewById(R.id.first_top_dialog);
		hourTensNextImage = (ImageView) findViewById(R.id.first_bottom_dialog);
		hourOnesImage = (ImageView) findViewById(R.id.second_top_dialog);
		hourOnesNextImage = (ImageView) findViewById(R.id.second_bottom_dialog);
		minuteTensImage = (ImageView) findViewById(R.id.third_top_dialog);
		minuteTensNextImage = (ImageView) findViewById(R.id.third_bottom_dialog);
		minuteOnesImage = (ImageView) findViewById(R.id.fourth_top_dialog);
		minuteOnesNextImage = (ImageView) findViewById(R.id.fourth_bottom_dialog);
		colonImage = (ImageView) findViewById(R.id.time_link_dialog);

		final Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		try {
			Typeface.createFromAsset(this.context.getResources().getAssets(), "font/data_right_slide.ttf");
		} catch (Exception e) {
		}
		// Without animation the digits are set directly and the last* fields are filled, so later
		// calls only touch digits that changed.
		updateTime(hour, minute, false /* no animate */, 0);
		updateDate();
	}

	/**
	 * updates the displayed time.
	 * @param inhour 24-hour value (0,1,2,...23)
	 * @param inminute minute (0,1,2,..59)
	 * @param animate whether to animate the digits
	 * @param stepDelay delay between the animations of successive digits (if it applies)
	 */
	final void updateTime(int inhour, int inminute, boolean animate, int stepDelay) {
		// take into account the formatting of 24 hours:
		if (!DateFormat.is24HourFormat(getContext())) {
			// 12-hour display: 0 becomes 12 and 13–23 become 1–11, so 15:07 shows 3:07 and 00:30
			// shows 12:30. 12 stays 12.
			if (inhour == 0)
				inhour += 12;
			else if (inhour > 12) {
				inhour -= 12;
			}			
		}

		// For example, 9:45 gives hourTens 0, hourOnes 9, minuteTens 4 and minuteOnes 5, and the
		// hour tens image then shows the zero drawable.
		final int hourTens = inhour / 10;
		final int hourOnes = inhour % 10;
		final int minuteTens = inminute / 10;
		final int minuteOnes = inminute % 10;

		long delay = 0;
		// Animation needs all three conditions: the caller asks for it, stepDelay is positive, and
		// animateEnabled is true. The constructor passes false and 0, while the receiver and
		// show() pass true and 250.
		boolean doanimate = (animate && (stepDelay > 0) && animateEnabled);

		// 数字的变化:
		if (hourTens != lastHourTens) {
			lastHourTens = hourTens;
			flipDigit(hourTensImage, hourTensNextImage,
					digitDrawable(lastHourTens), doanimate, 0L);
			// delay grows only for digits that actually changed. With 250 ms, 09:59 to 10:00
			// starts the four flips at 0, 250, 500 and 750 ms, and an unchanged digit takes no
			// slot.
			delay += stepDelay;
		}

		if (hourOnes != lastHourOnes) {
			lastHourOnes = hourOnes;
			if (!doanimate) {
				flipDigit(hourOnesImage, hourOnesNextImage,
						digitDrawable(lastHourOnes), false, 0L);
			} else {
				flipDigit(hourOnesImage, hourOnesNextImage,
						digitDrawable(lastHourOnes), true, delay);
			}
			delay += stepDelay;
		}

		if (minuteTens != lastMinuteTens) {
			lastMinuteTens = minuteTens;
			if (!doanimate) {
				flipDigit(minuteTensImage, minuteTensNextImage,
						digitDrawable(lastMinuteTens), false, 0L);
			} else {
				flipDigit(minuteTensImage, minuteTensNextImage,
						digitDrawable(lastMinuteTens), true, delay);
			}
			delay += stepDelay;
		}

		if (minuteOnes != lastMinuteOnes) {
			lastMinuteOnes = minuteOnes;
			if (!doanimate) {
				flipDigit(minuteOnesImage, minuteOnesNextImage,
						digitDrawable(lastMinuteOnes), false, 0L);
			} else {
				flipDigit(minuteOnesImage, minuteOnesNextImage,
						digitDrawable(lastMinuteOnes), true, delay);
			}
		}

		// 冒号的变化:
		
		if (lastHourOnes == 1) {
			// an hour digit '1' before the colon needs to be handled specially:
			if (lastMinuteTens!=1)
				colonImage.setImageResource(R.drawable.time_num_link_left);
			else
				colonImage.setImageResource(R.drawable.time_num_link_l);
		} else {
			// The colon image depends on its neighbours. time_num_link_left is used when only the
			// hour ones digit is 1, and time_num_link_right when only the minute tens digit is 1.
			// Both or neither use the plain colon.
			if (lastMinuteTens == 1)
				colonImage.setImageResource(R.drawable.time_num_link_right);
			else
				colonImage.setImageResource(R.drawable.time_num_link_l);
		}
		
	}
	
	/**
	 * flip digit image from current to next
	 * @param current current image
	 * @param next next image
	 * @param newDigitRes resource id. 
	 * @param animated true to animate.
	 * @param startDelay start offset of the animations
	 */
	private void flipDigit(ImageView current, ImageView next, int newDigitRes,
			boolean animated, long startDelay) {
		// Whichever of the pair is not VISIBLE counts as the spare. After each animated flip the
		// two views trade roles; a non-animated call writes into the visible one and keeps the
		// roles.
		if (current.getVisibility() != View.VISIBLE) {
			// swap the labels:
			ImageView temp = current;
			current = next;
			next = temp;
		}

		if (!animated) {
			current.setImageResource(newDigitRes);
		} else {
			// The spare receives the new digit before its slide starts, so it enters already
			// showing it.
			next.setImageResource(newDigitRes);

			// 把原来的东西往下淡出:
			AnimationSet as = new AnimationSet(true);
			// The old digit slides down by its own height (RELATIVE_TO_SELF 0 to +1) while fading
			// from 1 to 0. AnimationSet(true) makes both share the accelerate-decelerate curve set
			// below.
			TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0f, Animation.RELATIVE_TO_SELF,0f, 
					Animation.RELATIVE_TO_SELF,0f, Animation.RELATIVE_TO_SELF,+1f);
			AlphaAnimation aa = new AlphaAnimation(1f, 0f);
			as.setInterpolator(new AccelerateDecelerateInterpolator());
			as.addAnimation(aa);
			as.addAnimation(ta);
			// The stagger computed in updateTime.
			as.setStartOffset(startDelay);
			// With fillAfter false the view drops the transformation when the animation ends; by
			// then it is already INVISIBLE.
			as.setFillAfter(false);
			as.setDuration(400);
			current.startAnimation(as);

			// 新的东西从上往下移入:
			ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0f, Animation.RELATIVE_TO_SELF,0f, 
					Animation.RELATIVE_TO_SELF,-1f, Animation.RELATIVE_TO_SELF,0f);
			// The new digit enters from one height above (-1 to 0) with the same offset and 400
			// ms, so both halves run in step.
			ta.setStartOffset(startDelay);
			ta.setFillAfter(false);
			ta.setDuration(400);
			// The curve reaches 1.2 at 60% of the time, dips to 0.85, then ends at 1. Starting
			// from -1, the digit passes 0.2 below its place, comes back to 0.15 above it, and
			// settles.
			ta.setInterpolator(new WobbleInterpolator());
			next.startAnimation(ta);

			// Set at once rather than when the animations finish, so the next flipDigit call
			// already treats next as the visible view even while this flip is still running.
			current.setVisibility(View.INVISIBLE);
			next.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Builds the date line from the current Calendar: weekday and month names come from string
	 * resources, and the day of the month is a number, merged by the clock_date format.
	 */
	public final void updateDate() {
		final Calendar calendar = Calendar.getInstance();
		int month = calendar.get(Calendar.MONTH);
		int date = calendar.get(Calendar.DATE);
		int day = calendar.get(Calendar.DAY_OF_WEEK);
		String dayOfWeek = null; // 星期的文字表示
		String monthOfYear = null;
		Resources res = context.getResources();
		switch (day) {
		case Calendar.SUNDAY:
			dayOfWeek = res.getString(R.string.Sunday);
			break;
		case Calendar.MONDAY:
			dayOfWeek = res.getString(R.string.Monday);
			break;
		case Calendar.TUESDAY:
			dayOfWeek = res.getString(R.string.Tuesday);
			break;
		case Calendar.WEDNESDAY:
			dayOfWeek = res.getString(R.string.Wednesday);
			break;
		case Calendar.THURSDAY:
			dayOfWeek = res.getString(R.string.Thursday);
			break;
		case Calendar.FRIDAY:
			dayOfWeek = res.getString(R.string.Friday);
			break;
		case Calendar.SATURDAY:
			dayOfWeek = res.getString(R.string.Saturday);
			break;
		default:
			dayOfWeek = res.getString(R.string.Sunday);
		}

		// MONTH is 0-based (0 is January); default covers 11, December, and any higher value.
		switch (month) {
		case 0:
			monthOfYear = res.getString(R.string.money_month_January);
			break;
		case 1:
			monthOfYear = res.getString(R.string.money_month_February);
			break;
		case 2:
			monthOfYear = res.getString(R.string.money_month_March);
			break;
		case 3:
			monthOfYear = res.getString(R.string.money_month_April);
			break;
		case 4:
			monthOfYear = res.getString(R.string.money_month_May);
			break;
		case 5:
			monthOfYear = res.getString(R.string.money_month_June);
			break;
		case 6:
			monthOfYear = res.getString(R.string.money_month_July);
			break;
		case 7:
			monthOfYear = res.getString(R.string.money_month_August);
			break;
		case 8:
			monthOfYear = res.getString(R.string.money_month_September);
			break;
		case 9:
			monthOfYear = res.getString(R.string.money_month_October);
			break;
		case 10:
			monthOfYear = res.getString(R.string.money_month_November);
			break;
		default:
			monthOfYear = res.getString(R.string.money_month_December);
			break;
		}

		dateText.setText(res.getString(R.string.clock_date, dayOfWeek,
				monthOfYear, date));
	}

	/**
	 * Must be called before dismiss(), which calls onTimeChanged on this listener without a null
	 * check.
	 */
	public final void setTimeWidget(TimeChangeListener widget) {
		this.timeWidget = widget;
	}

	/**
	 * observe BroadCasts
	 */
	private class TimeTickReceiver extends BroadcastReceiver {
		private ClockDialog dialog;

		public TimeTickReceiver(ClockDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public final void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// The three actions registered in onAttachedToWindow. Time-set and zone changes can
			// make digits jump by more than one minute, and updateTime handles that by comparing
			// each digit.
			if (action.equals(Intent.ACTION_TIME_TICK) || action.equals(Intent.ACTION_TIME_CHANGED)
					|| action.equals(Intent.ACTION_TIMEZONE_CHANGED) ) {
				// get the new time:
				final Calendar calendar = Calendar.getInstance();
				int hour = calendar.get(Calendar.HOUR_OF_DAY);
				int minute = calendar.get(Calendar.MINUTE);
				// 250 ms between digit starts, the same stagger show() uses. Digits equal to the
				// last shown values do not move.
				dialog.updateTime(hour, minute, true /* animate */, 250);
				dialog.updateDate();
			}
		}
	}
	
	@Override
	public final void dismiss() {
		
		super.dismiss();
		// Runs after the dialog has closed; a null timeWidget throws here.
		timeWidget.onTimeChanged();
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The null check keeps repeated attaches from registering a second receiver.
		if (timeReceiver == null) {
			// register an intent filter for observing changes to the time:
			timeReceiver = new TimeTickReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_TIME_TICK);
			filter.addAction(Intent.ACTION_TIME_CHANGED);
			filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
			// Registered on the context passed to the constructor, and unregistered from that same
			// context on detach.
			context.registerReceiver(timeReceiver, filter);
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (timeReceiver != null) {
			// unregister the intent filter:
			context.unregisterReceiver(timeReceiver);
			// Cleared so that a later attach registers again.
			timeReceiver = null;
		}
	}

	@Override
	public final void show() {
		// super.show() runs first, then an animated refresh. Digits unchanged since the last
		// update do not flip, so reopening within the same minute shows no animation.
		super.show();
		final Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		updateTime(hour, minute, true /* animate */, 250);
		updateDate();
	}
}
