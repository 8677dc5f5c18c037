/*
 * Draws a flip clock from four digit images, a separator image and a date line, and keeps them
 * current. Each digit has two stacked ImageViews. setTime compares the new digits with cached
 * ones, and flipDigit either changes the image in place or slides the shown view out and the
 * hidden one in. onFinishInflate finds the views and shows the time without animation. While
 * attached, a TimeReceiver drives setTime and updateDate on time broadcasts. A long press opens
 * ClockDialog, which calls back onTimeChanged; taps on the root or date start alarm or calendar
 * activities.
 */
package com.zenlanor.bajlauncher.timewidget;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.AlarmClock;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlanor.bajlauncher.Launcher;
import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.dialog.ClockDialog;
import com.zenlanor.bajlauncher.popwidget.TouchEventListener;

import java.util.Calendar;
import java.util.List;

public class TimeLayer extends LinearLayout implements View.OnClickListener, TouchEventListener,
        TimeChangeListener, View.OnLongClickListener {

    private Context context;
    /**
     * Each digit is a pair of stacked views, and whichever one is VISIBLE shows the digit.
     * flipDigit swaps visibility after an animation, so the View/Flip names do not say which view
     * is currently on screen.
     */
    private ImageView hourTensView;
    private ImageView hourTensFlip;
    private ImageView hourOnesView;
    private ImageView hourOnesFlip;
    private ImageView minTensView;
    private ImageView minTensFlip;
    private ImageView minOnesView;
    private ImageView minOnesFlip;
    private ImageView separator;
    /**
     * When false, setTime applies every change without animation.
     */
    private boolean animationEnabled = true;

    /**
     * Cached digits last drawn. The value -1 matches no digit, so the first setTime writes all
     * four.
     */
    private int hourTens = -1;
    private int hourOnes = -1;
    private int minTens = -1;
    private int minOnes = -1;
    /**
     * Non-null only between attach and detach; the check prevents a second registration.
     */
    private BroadcastReceiver timeReceiver = null;
    
    public TimeLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
    
    /**
     * Maps 0 to 9 to its drawable; any other value falls back to the zero image.
     */
    private static int digitDrawable(int digit) {
        int resId;
        switch (digit) {
        case 0: resId = R.drawable.time_num_zero; break;
        case 1: resId = R.drawable.time_num_one; break;
        case 2: resId = R.drawable.time_num_two; break;
        case 3: resId = R.drawable.time_num_three; break;
        case 4: resId = R.drawable.time_num_four; break;
        case 5: resId = R.drawable.time_num_five; break;
        case 6: resId = R.drawable.time_num_six; break;
        case 7: resId = R.drawable.time_num_seven; break;
        case 8: resId = R.drawable.time_num_eight; break;
        case 9: resId = R.drawable.time_num_nine; break;
        default: resId = R.drawable.time_num_zero; break;
        }
        return resId;
    }
    
    /**
     * Animation runs only when animate is true, stepDelay > 0 and animationEnabled. stepDelay is
     * the start delay in ms added after each changed digit. Example: 09:59 to 10:00 with 250 gives
     * offsets 0, 250, 500 and 750.
     */
    final void setTime(int hour, int minute, boolean animate,int stepDelay) {
        // In 12-hour mode, 0 becomes 12 and 13 to 23 lose 12, while 12 stays 12. For example, 0:05
        // shows 12:05 and 15:30 shows 3:30, with hour tens 0 drawn as a zero image.
        if (!DateFormat.is24HourFormat(getContext())) {
            if (hour == 0) {
                hour += 12;
            } else if (hour > 12) {
                hour -= 12;
            }
        }
        
        int newHourTens = hour / 10;
        int newHourOnes = hour % 10;
        int newMinTens = minute / 10;
        int newMinOnes = minute % 10;
        
        long offset = 0;
        boolean allowAnimations = animate && (stepDelay > 0) && animationEnabled;
        // Each cache field is updated before its flip, and offset grows only for digits that
        // changed. For example, 10:59 to 11:00 leaves hour tens alone, so hour ones starts at 0,
        // minute tens at 250 and minute ones at 500.
        if (newHourTens != hourTens) {
            hourTens = newHourTens;
            flipDigit(hourTensView, hourTensFlip, digitDrawable(hourTens), allowAnimations, 0);
            offset += stepDelay;
        }
        if (newHourOnes != hourOnes) {
            hourOnes = newHourOnes;
            // Unanimated changes ignore the running offset and set the image at once.
            if (!allowAnimations) {
                flipDigit(hourOnesView, hourOnesFlip, digitDrawable(hourOnes), false, 0);
            } else {
                flipDigit(hourOnesView, hourOnesFlip, digitDrawable(hourOnes), true, offset);
            }
            offset += stepDelay;
        }
        if (newMinTens != minTens) {
            minTens = newMinTens;
            if (!allowAnimations) {
                flipDigit(minTensView, minTensFlip, digitDrawable(minTens), false, 0);
            } else {
                flipDigit(minTensView, minTensFlip, digitDrawable(minTens), true, offset);
            }
            offset += stepDelay;
        }
        if (newMinOnes != minOnes) {
            minOnes = newMinOnes;
            if (!allowAnimations) {
                flipDigit(minOnesView, minOnesFlip, digitDrawable(minOnes), false, 0);
            } else  {
                flipDigit(minOnesView, minOnesFlip, digitDrawable(minOnes), true, offset);
            }
        }
        
        // The separator image depends on whether the hour-ones and minute-tens digits are 1. Both
        // 1 and neither 1 use time_num_link. Only the left being 1 uses time_num_link_left, and
        // only the right being 1 uses time_num_link_right.
        if (hourOnes == 1) {
            if (minTens == 1) {
                separator.setImageResource(R.drawable.time_num_link);
            } else {
                separator.setImageResource(R.drawable.time_num_link_left);
            }
        } else {
            if (minTens == 1) {
                separator.setImageResource(R.drawable.time_num_link_right);                
            }else {
                separator.setImageResource(R.drawable.time_num_link);
            }
        }        
    }
    
    /**
     * in and out are swapped when out is not visible, so afterwards out is the view on screen and
     * in is the hidden one.
     */
    private void flipDigit(ImageView out, ImageView in, int resId, boolean animate, long startOffset) {
        if (out.getVisibility() != VISIBLE) {
            // swap the ImageView objects
            ImageView tmp = in;
            in = out;
            out = tmp;
        }
        
        if (!animate) {
            // Without animation only the visible view's image changes, and visibility stays as it
            // is.
            out.setImageResource(resId);
        } else {

            // The hidden view gets the new digit before it slides in, so it arrives already
            // showing the right number.
            in.setImageResource(resId);

            AnimationSet outSet = new AnimationSet(true);

            // The shown view slides down by its own full height while fading from 1 to 0 over 400
            // ms with accelerate-decelerate easing.
            TranslateAnimation slideOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                    0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f);

            AlphaAnimation alphaOut = new AlphaAnimation(1.0f, 0.0f);
            outSet.setInterpolator(new AccelerateDecelerateInterpolator());
            outSet.addAnimation(alphaOut);
            outSet.addAnimation(slideOut);
            outSet.setStartOffset(startOffset);
            outSet.setFillAfter(false);
            outSet.setDuration(400);
            out.startAnimation(outSet);

            // The hidden view slides from one height above its place down into it over the same
            // 400 ms. TimeSlideInterpolator makes it overshoot before it settles.
            TranslateAnimation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                    0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);

            // Both animations use the same start offset, so the outgoing and incoming views of one
            // digit move together.
            slideIn.setStartOffset(startOffset);
            slideIn.setFillAfter(false);
            slideIn.setDuration(400);
            slideIn.setInterpolator(new TimeSlideInterpolator());
            in.startAnimation(slideIn);

            // Visibility is swapped at once rather than when the animation ends, so the next
            // flipDigit call already sees the new view as the shown one.
            out.setVisibility(View.INVISIBLE);
            in.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Reads the current date and fills the date TextView from R.string.clock_date with the weekday
     * name, month name and day of month.
     */
    public final void updateDate() {
    	final Calendar cal = Calendar.getInstance();
        //get the current date    
        int month = cal.get(Calendar.MONTH) + 1; 
        int day = cal.get(Calendar.DAY_OF_MONTH); 
        final int dayOfWeek  = cal.get(Calendar.DAY_OF_WEEK); 
        Resources r = this.getResources();
        String weekName;
        String monthName;
        switch (dayOfWeek) {
			case Calendar.MONDAY:
				weekName = r.getString(R.string.monday);
				break;
			case Calendar.TUESDAY:
				weekName = r.getString(R.string.tuesday);
				break;
			case Calendar.WEDNESDAY:
				weekName = r.getString(R.string.wednesday);
				break;
			case Calendar.THURSDAY:
				weekName = r.getString(R.string.thursday);
				break;
			case Calendar.FRIDAY:
				weekName = r.getString(R.string.friday);
				break;
			case Calendar.SATURDAY:
				weekName = r.getString(R.string.saturday);
				break;
			case Calendar.SUNDAY:
				weekName = r.getString(R.string.sunday);
				break;
			default:
				weekName = r.getString(R.string.sunday);
				break;
				
		}
        
        switch (month) {
        case 1:
        	monthName = r.getString(R.string.january) ;
        	break ;
        case 2:
        	monthName = r.getString(R.string.february) ;
        	break ;
        case 3:
        	monthName = r.getString(R.string.march) ;
        	break ;
        case 4:
        	monthName = r.getString(R.string.april) ;
        	break ;
        case 5:
        	monthName = r.getString(R.string.may) ;
        	break ;
        case 6:
        	monthName = r.getString(R.string.june) ;
        	break ;
        case 7:
        	monthName = r.getString(R.string.july) ;
        	break ;
        case 8:
        	monthName = r.getString(R.string.august) ;
        	break ;
        case 9:
        	monthName = r.getString(R.string.september) ;
        	break ;
        case 10:
        	monthName = r.getString(R.string.october) ;
        	break ;
        case 11:
        	monthName = r.getString(R.string.november) ;
        	break ;
        case 12:
        	monthName = r.getString(R.string.december) ;
        	break ;
        default:
        	monthName = r.getString(R.string.december) ;
        	break ;
        }
        ((TextView) findViewById(R.id.date)).setText(r.getString(R.string.clock_date, weekName, monthName, day));
    }

    /** The flip clock dialog was closed: the digits catch up with the time. */
    @Override
    public void onTimeChanged() {
        final Calendar cal = Calendar.getInstance();
        // Animates with 250 ms between changed digits, the same step TimeReceiver uses.
        setTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true, 250);
        updateDate();
    }

    /** A held press on the widget opens the flip clock dialog, which tells this clock when it closes. */
    @Override
    public boolean onLongClick(View v) {
        // The dialog gets this layer as its listener, so closing it calls onTimeChanged.
        ClockDialog dialog = new ClockDialog(getContext(), R.layout.time_dialog);
        dialog.setTimeWidget(this);
        dialog.show();
        // Returning true consumes the long press so no click follows it.
        return true;
    }

    @Override
    public boolean dispatchTouch(MotionEvent ev) {
        // Returns false for every event, so this layer never claims touches passed to it as a
        // TouchEventListener.
        return false;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Listens for the minute tick, manual clock changes and time zone changes. Registration is
        // tied to window attachment and undone in onDetachedFromWindow.
        if (timeReceiver == null) {
            timeReceiver = new TimeReceiver(this);
            final IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            context.registerReceiver(timeReceiver, filter);
        }
        ((View) getParent()).setOnLongClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        // Serves the two click targets wired in onFinishInflate; other ids do nothing.
        switch (v.getId()) {
            case R.id.timewidget_root:
                try {
                    // One device model does nothing on tap, and one manufacturer and model pair
                    // opens a vendor world-clock activity. Every other device sends
                    // ACTION_SET_ALARM.
                    if (!"Lenovo S960".equals(android.os.Build.MODEL)) {
                        String maker = android.os.Build.MANUFACTURER;
                        String model = android.os.Build.MODEL;
                        boolean htcFlag = false;
                        if (maker.equalsIgnoreCase("htc") && model.equalsIgnoreCase("HTC T328W")) {
                            htcFlag = true;
                            ComponentName componentName = new ComponentName("com.htc.android.worldclock",
                                                                            "com.htc.android.worldclock.WorldClockTabControl");
                            Intent intent = new Intent();
                            intent.setComponent(componentName);
                            getContext().startActivity(intent);
                        }
                        if (!htcFlag) {
                            Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
                            getContext().startActivity(intent);
                        }
                    }
                }
                catch (Exception e) {
                    // Any failure to start an activity, such as no matching handler, is only
                    // logged.
                    e.printStackTrace();
                }
                break;
            case R.id.date:
                try {
                    // Starts a calendar app component directly. The cast requires the context to
                    // be the Launcher activity.
                    ComponentName componentName = new ComponentName("com.android.calendar",
                            "com.android.calendar.LaunchActivity");
                    Intent intent = new Intent();
                    intent.setComponent(componentName);
                    Launcher launcher = ((Launcher)getContext());
                    launcher.startActivity(intent);
                }catch (Exception e) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    Uri uri = Uri.parse("content://com.android.calendar:9527");
                    intent.setDataAndType(uri, "time/epoch");
                    PackageManager pm = getContext().getPackageManager();
                    List<android.content.pm.ResolveInfo> launchables = pm.queryIntentActivities(intent, 0);
                    if (!launchables.isEmpty()) {
                        for (int i = 0; i < launchables.size(); i++) {
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters the receiver that onAttachedToWindow registered. Nulling the field lets a
        // later attach register again.
        super.onDetachedFromWindow();
        if (timeReceiver != null) {
            context.unregisterReceiver(timeReceiver);
            timeReceiver = null;
        }
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // first, second, third and fourth are hour tens, hour ones, minute tens and minute ones;
        // top and bottom are the two views of each pair.
        hourTensView = (ImageView)findViewById(R.id.first_top);
        hourTensFlip  = (ImageView)findViewById(R.id.first_bottom);
        hourOnesView = (ImageView)findViewById(R.id.second_top);
        hourOnesFlip = (ImageView)findViewById(R.id.second_bottom);
        minTensView   = (ImageView)findViewById(R.id.third_top);
        minTensFlip  = (ImageView)findViewById(R.id.third_bottom);
        minOnesView  = (ImageView)findViewById(R.id.fourth_top);
        minOnesFlip  = (ImageView)findViewById(R.id.fourth_bottom);
        
        separator = (ImageView) findViewById(R.id.time_link);
        
        final Calendar cal = Calendar.getInstance();
        int hour   = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        
        try {
            Resources r = getResources(); 
            Typeface.createFromAsset(r.getAssets(), "font/data_right_slide.ttf");
        } catch (Exception e) {
        }
        
        // No animation and a zero step, so with the -1 caches all four digits and the separator
        // are set directly.
        this.setTime(hour, minute, false, 0);
        updateDate();
        
        // Taps on the widget root and on the date line both go to onClick.
        findViewById(R.id.timewidget_root).setOnClickListener(this);
        findViewById(R.id.date).setOnClickListener(this);
       
    }
}
