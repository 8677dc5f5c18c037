/*
 * Activity for editing one timer rule: a start and an end time set on an analog clock, plus seven
 * weekday toggles that all start on. The clock reports through handler, and each day group has its
 * own listener holding this activity. On the first Back press after a change, or while the clock
 * is being dragged, it builds a rule from startTime, endTime and dayFlags and saves it with the
 * manager. If the save succeeds, it schedules daily alarms at both times; if it fails, it shows a
 * conflict message.
 */
package com.zenlanor.bajlauncher.scene;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlanor.bajlauncher.R;

public class SceneModeTimerSetting extends Activity {
	
	CustomizeAnalogClock clock;
	TextView startText;
	TextView endText;
	private ViewGroup dayGroup1;
	View dayMark1;
	private ViewGroup dayGroup2;
	View dayMark2;
	private ViewGroup dayGroup3;
	View dayMark3;
	private ViewGroup dayGroup4;
	View dayMark4;
	private ViewGroup dayGroup5;
	View dayMark5;
	private ViewGroup dayGroup6;
	View dayMark6;
	private ViewGroup dayGroup0;
	View dayMark0;
	
	TimeOfDay startTime;
	TimeOfDay endTime;
	
	/**
	 * Index 0 is Sunday and 1 to 6 are Monday to Saturday, matching the day views bound below.
	 * Index 0 is also the first character of the pattern string.
	 */
	boolean[] dayFlags;
	
	boolean changed;
	
	private SceneModeManager timerStore;
	
	private Handler handler = new SceneModeTimerHandler(this);
	
	// Any call marks the setting as changed, whatever the flag passed
	static void setChanged(SceneModeTimerSetting setting, boolean value) {
		setting.changed = true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scene_timer_setting);
		
		timerStore = SceneModeManager.getInstance(getApplicationContext());
		startTime = new TimeOfDay();
		endTime = new TimeOfDay();
		dayFlags = new boolean[7];
		
		clock = (CustomizeAnalogClock) findViewById(R.id.scene_mode_timer_analog_clock);
		clock.setHandler(handler);
		startText = (TextView) findViewById(R.id.scene_start_time_tv);
		endText = (TextView) findViewById(R.id.scene_end_time_tv);
		dayGroup1 = (ViewGroup) findViewById(R.id.scene_week_monday_layout);
		dayGroup1.setOnClickListener(new SceneModeTimerToggle1(this));
		dayMark1 = findViewById(R.id.scene_week_monday_line);
		// Every day starts selected.
		dayFlags[1] = true;
		dayGroup2 = (ViewGroup) findViewById(R.id.scene_week_tuesday_layout);
		dayGroup2.setOnClickListener(new SceneModeTimerToggle2(this));
		dayMark2 = findViewById(R.id.scene_week_tuesday_line);
		dayFlags[2] = true;
		dayGroup3 = (ViewGroup) findViewById(R.id.scene_week_wednesday_layout);
		dayGroup3.setOnClickListener(new SceneModeTimerToggle3(this));
		dayMark3 = findViewById(R.id.scene_week_wednesday_line);
		dayFlags[3] = true;
		dayGroup4 = (ViewGroup) findViewById(R.id.scene_week_thursday_layout);
		dayGroup4.setOnClickListener(new SceneModeTimerToggle4(this));
		dayMark4 = findViewById(R.id.scene_week_thursday_line);
		dayFlags[4] = true;
		dayGroup5 = (ViewGroup) findViewById(R.id.scene_week_friday_layout);
		dayGroup5.setOnClickListener(new SceneModeTimerToggle5(this));
		dayMark5 = findViewById(R.id.scene_week_friday_line);
		dayFlags[5] = true;
		dayGroup6 = (ViewGroup) findViewById(R.id.scene_week_saturday_layout);
		dayGroup6.setOnClickListener(new SceneModeTimerToggle6(this));
		dayMark6 = findViewById(R.id.scene_week_saturday_line);
		dayFlags[6] = true;
		dayGroup0 = (ViewGroup) findViewById(R.id.scene_week_sunday_layout);
		dayGroup0.setOnClickListener(new SceneModeTimerToggle0(this));
		dayMark0 = findViewById(R.id.scene_week_sunday_line);
		dayFlags[0] = true;
		
		// Reset after setup so that only later edits count as changes.
		changed = false;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A drag still in progress counts as a change, so pressing Back mid-drag still saves.
		boolean dirty = changed || clock.isDragging();
		// Acting only on a repeat count of 0 keeps a held Back key from saving more than once.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && dirty) {
			StringBuilder daysStr = new StringBuilder();
			// One character per day from Sunday on. For example, everything on except Monday and
			// Tuesday gives "1001111".
			for (boolean dayFlag : dayFlags) {
				daysStr.append(dayFlag ? '1' : '0');
			}
			WeekdayPattern days = new WeekdayPattern(daysStr.toString());
			TimerRule timer = new TimerRule(startTime, endTime, days);
			// A false result is treated as a conflict with an existing rule, and no alarms are
			// set.
			if (!timerStore.save(timer, 1)) {
				Toast.makeText(this, "时间设定冲突，请重新设置", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, "时间设定成功", Toast.LENGTH_LONG).show();
				AlarmScheduler scheduler = AlarmScheduler.getInstance(getApplicationContext());
				// 24 * 3600 seconds is 86400, one repeat per day.
				scheduler.scheduleDaily(this, startTime, 24 * 3600, SceneModeService.class, "bajlauncher.scene.mode.timer");
				scheduler.scheduleDaily(this, endTime, 24 * 3600, SceneModeService.class, "bajlauncher.scene.mode.timer");
			}
		}
		// Passing the key on lets the default Back handling close the screen whether or not the
		// save worked.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
}
