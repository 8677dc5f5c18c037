/*
 * Shows an alarm screen whose title and time texts come from the launching intent's "title" and
 * "timestring" string extras. Tapping the close image finishes the activity.
 */
package com.zenlanor.bajlauncher.tabhost.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenlanor.bajlauncher.R;

public class AlarmActivity extends Activity {
	private View closeButton = null;
	private TextView titleView = null;
	private TextView timeView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm_activity);

		closeButton = findViewById(R.id.alarm_img);
		titleView = (TextView) findViewById(R.id.alarm_title);
		timeView = (TextView) findViewById(R.id.alarm_time);

		closeButton.setOnClickListener(new AlarmCloseClickListener(this));

		// A missing extra gives null, and setText shows null as empty text.
		Intent intent = this.getIntent();
		titleView.setText(intent.getStringExtra("title"));
		timeView.setText(intent.getStringExtra("timestring"));
	}
}
