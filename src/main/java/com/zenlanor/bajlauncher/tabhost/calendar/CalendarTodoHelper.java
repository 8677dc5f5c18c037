package com.zenlanor.bajlauncher.tabhost.calendar;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import com.zenlanor.bajlauncher.R;
import com.zenlanor.bajlauncher.stat.UmengUtils;
import com.zenlanor.bajlauncher.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class CalendarTodoHelper {
	/**
	 * Base content URIs for the provider tables; a single row is addressed by appending a slash
	 * and its id.
	 */
	private static String eventsUri = "content://com.android.calendar/events";
	private static String remindersUri = "content://com.android.calendar/reminders";
	private static String calendarsUri = "content://com.android.calendar/calendars";
	
	public static void deleteTodo(Context context, long id){	
		try{
			UmengUtils.userEvent("baj_delete_todo");
			ContentResolver contentResolver = context.getContentResolver();
			
			// With millis 0 and hasAlarm true this takes updateTodo's alarm branch. It rewrites
			// the reminder to 5 minutes, or inserts one if none exists. scheduleAlarm then sets
			// nothing, because time 0 is in the past. Either way the event now has a reminder row,
			// so the lookup below finds it.
			updateTodo(context, id, true, false, 0, "", 5);// if deleted,cancel the alarm
			
			// remove event
			contentResolver.delete(Uri.parse(buildEventUri(id)), null, null);
			// remove alarm
			Cursor alarms = contentResolver.query(Uri.parse(remindersUri), null, "event_id = " + id, null, null);
			long alarmId = -1;
			// With several reminder rows only the last id read is kept, so only that row is
			// deleted below.
			while(alarms.moveToNext()){
				// get id
				alarmId = alarms.getLong(alarms.getColumnIndex("_id"));
			}
			if(alarms != null){
				alarms.close();
			}
			// -1 means the query returned no reminder row.
			if(alarmId != -1){// has alarm, remove alarm
				contentResolver.delete(Uri.parse(buildReminderUri(alarmId)), null, null);
				cancelAlarm(context, id);//cancel the alarm
			}
		}catch(Exception e){
			Toast.makeText(context, R.string.sys_busy, Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Schedules only when the event time is at least 5 seconds ahead; the test uses millis, not
	 * the trigger time. Example: an event at now+60 min with 10 minutes before fires at now+50
	 * min, and an event at now+3 s is skipped.
	 */
	private static void scheduleAlarm(Context context, long millis, long minutesBefore, long eventId, String title){
		if(millis >= System.currentTimeMillis() + 5L * DateUtils.SECOND_MS){
			Intent intent = new Intent(context, AlarmActivity.class);
			intent.putExtra("title", title);
			intent.putExtra("timestring", DateUtils.formatHourMinute(millis));
			// The event id cast to int is the request code, and FLAG_CANCEL_CURRENT replaces any
			// pending intent already held for that code.
			PendingIntent pendingIntent = PendingIntent.getActivity(context, (int)eventId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
			AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			// Wall-clock wakeup alarm placed minutesBefore minutes ahead of the event time.
			alarmManager.set(AlarmManager.RTC_WAKEUP, millis - minutesBefore * DateUtils.MINUTE_MS, pendingIntent);
		}
	}
	
	/**
	 * Returns the new event id parsed from the last segment of the inserted row's URI, or -1 when
	 * an IllegalArgumentException stops the insert.
	 */
	static long insertTodo(Context context, long millis, boolean allDay, boolean hasAlarm, long minutesBefore, String title) {
		long eventId = -1;
		try{
			UmengUtils.userEvent("baj_add_todo");
			ContentResolver contentResolver = context.getContentResolver();
			ContentValues eventValue = new ContentValues();
			
			Calendar c = Calendar.getInstance(); 
			String calId = "";
			// The event goes into the first calendar the provider returns; with no calendars calId
			// stays empty.
			Cursor cursor = contentResolver.query(Uri.parse(calendarsUri), null, null, null, null);
	        if (cursor.getCount() > 0) {
	            cursor.moveToFirst();
	            calId = cursor.getString(cursor.getColumnIndex("_id"));
	        }
	        if (cursor != null) {
	            cursor.close();
	        }
			
	        eventValue.put("title", title);
	        eventValue.put("calendar_id", calId);
	    	eventValue.put("eventTimezone", c.getTimeZone().getID());
	    	if(allDay){// all day
	        	eventValue.put("dtstart", DateUtils.startOfDay(new Date(millis)));
	        	eventValue.put("dtend", DateUtils.endOfDay(new Date(millis)));
	        	eventValue.put("allDay", true);
	    		// first insert event
	    		Uri newEvent = contentResolver.insert(Uri.parse(eventsUri), eventValue);
	    		eventId = Long.parseLong(newEvent.getLastPathSegment());
	    	}else{
	    		eventValue.put("allDay", false);
	    		if(hasAlarm){
	    			// first insert event
	    			eventValue.put("dtstart", millis);
	    			eventValue.put("dtend", millis);
	    			eventValue.put("hasAlarm", 1);
	    			Uri newEvent = contentResolver.insert(Uri.parse(eventsUri), eventValue);
	    			eventId = Long.parseLong(newEvent.getLastPathSegment());
	    			// then set the alarm
	    			ContentValues alarmValue = new ContentValues();
	    			alarmValue.put("event_id", eventId);
	    			alarmValue.put("minutes", minutesBefore);
	    			// The reminder stores minutesBefore, the same offset scheduleAlarm uses.
	    			contentResolver.insert(Uri.parse(remindersUri), alarmValue);
	    			
	    			// schedule the alarm
			    	scheduleAlarm(context, millis, minutesBefore, eventId, title);
	    		}else{
	    			// first insert event
	    			eventValue.put("dtstart", millis);
	    			eventValue.put("dtend", millis);
	    			eventValue.put("allDay", false);
	    			Uri newEvent = contentResolver.insert(Uri.parse(eventsUri), eventValue);
	    			eventId = Long.parseLong(newEvent.getLastPathSegment());
	    		}
	    	}
		}catch(IllegalArgumentException e){
			Toast.makeText(context, R.string.sys_busy, Toast.LENGTH_LONG).show();
		}
		return eventId;
	}
	
	private static String buildEventUri(long eventId){
		return eventsUri + "/" + eventId;
	}
	
	private static String buildReminderUri(long reminderId){
		return remindersUri + "/" + reminderId;
	}
	
	public static void loadTodos(Context context, long dayStartWithTimeZone, long dayEndWithTimeZone, List<TodoItem> todos) {
		try {
			todos.clear();
			
			ContentResolver contentResolver = context.getContentResolver();
			
	        String whereClause = "dtstart" + " >= " + dayStartWithTimeZone
							        + " and dtstart < " + dayEndWithTimeZone;
	        String sortField = "dtstart asc";
	        
	        Cursor cursorEvent = contentResolver.query(Uri.parse(eventsUri), null, whereClause, null, sortField);
	        
	        while (cursorEvent.moveToNext()) {
	        	long evtId = cursorEvent.getLong(cursorEvent.getColumnIndex("_id"));
	        	long dtstart = cursorEvent.getLong(cursorEvent.getColumnIndex("dtstart"));
	        	String title = cursorEvent.getString(cursorEvent.getColumnIndex("title"));
				boolean allDay = cursorEvent.getInt(cursorEvent.getColumnIndex("allDay")) == 1;
	        	// hasAlarm is read as a string, and only exactly "1" counts as set.
	        	String needAlarm = cursorEvent.getString(cursorEvent.getColumnIndex("hasAlarm"));
	        	boolean hasAlarm = "1".equals(needAlarm);
	        	if(!hasAlarm){
		        	todos.add(new TodoItem(evtId, dtstart, title, allDay, false, 0, false));// not has alarm
	        	}else{
		        	Cursor cursorAlarm = null;
		        	try{
		        		cursorAlarm = contentResolver.query(Uri.parse(remindersUri), null, "event_id = " + evtId, null, null);
		        		while(null != cursorAlarm && cursorAlarm.moveToNext()){
		        			// minutes is read as a string and parsed; a non-numeric value throws
		        			// and is caught by the outer catch.
		        			long minutesBefore = Long.parseLong(cursorAlarm.getString(cursorAlarm.getColumnIndex("minutes")));
		    	        	todos.add(new TodoItem(evtId, dtstart, title, allDay, true, minutesBefore, false));// has alarm
		        		}
		        	}catch(IllegalStateException e){
		        		Toast.makeText(context, "fail to query todolist", Toast.LENGTH_SHORT).show();
		        	}finally{
		        		if (cursorAlarm != null) {
		        			cursorAlarm.close();
		        		}
		        	}
	        	}
	        }
	        if (cursorEvent != null) {
	        	cursorEvent.close();
	        }
		} catch (Exception e) {
			// query failures leave the list as filled so far
		}
	}
	
	/**
	 * With hasAlarm true a timed event stores a reminder and schedules the alarm, then returns
	 * early. Every other path ends at cancelAlarm.
	 */
	public static void updateTodo(Context context, long eventId, boolean hasAlarm, boolean allDay, long millis, String title, long minutesBefore){
		ContentResolver contentResolver = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("title", title);
		if(!allDay){// if not all day
			values.put("allDay", false);
			// query reminder
			Cursor alarms = contentResolver.query(Uri.parse(remindersUri), null, "event_id = " + eventId, null, null);
			long alarmId = -1;
			while(alarms.moveToNext()){
				// get id
				alarmId = alarms.getLong(alarms.getColumnIndex("_id"));
			}
			if(alarms != null){
				alarms.close();
			}
			if(hasAlarm){// with alarm: store the reminder and schedule it
				values.put("dtstart", millis);
				values.put("dtend", millis);
				values.put("hasAlarm", 1);
				contentResolver.update(Uri.parse(buildEventUri(eventId)), values, null, null);
	    		// An existing reminder is rewritten in place, and the old alarm is cancelled
	    		// before the new one is set, because both share one request code and cancelling
	    		// afterwards would remove the new alarm.
	    		if(alarmId != -1){
					ContentValues alarmValues = new ContentValues();
					alarmValues.put("event_id", eventId);
					alarmValues.put("minutes", minutesBefore);
					// modify reminder
					contentResolver.update(Uri.parse(buildReminderUri(alarmId)), alarmValues, null, null);
					cancelAlarm(context, eventId);// cancel old alarm
					// schedule the alarm
					scheduleAlarm(context, millis, minutesBefore, eventId, title);
					return;
	    		}else{
					// With no reminder row yet, one is created for the event before the alarm is
					// scheduled.
					ContentValues alarmValues = new ContentValues();
					alarmValues.put("event_id", eventId);
					alarmValues.put("minutes", minutesBefore);
	    			contentResolver.insert(Uri.parse(remindersUri), alarmValues);
	    			// schedule the alarm
	    			scheduleAlarm(context, millis, minutesBefore, eventId, title);
	    			return;
	    		}
			}else{
				// Turning the alarm off clears hasAlarm and deletes the reminder row if one
				// exists; the device alarm is cancelled at the end.
				values.put("dtstart", millis);
				values.put("dtend", millis);
				values.put("hasAlarm", 0);
				contentResolver.update(Uri.parse(buildEventUri(eventId)), values, null, null);
	    		if(alarmId != -1){
					contentResolver.delete(Uri.parse(buildReminderUri(alarmId)), null, null);
	    		}
			}
		}else{
    		// All-day updates reset the span to the whole day and leave hasAlarm and any reminder
    		// row untouched; only the device alarm is cancelled.
    		values.put("dtstart", DateUtils.startOfDay(new Date(millis)));
    		values.put("dtend", DateUtils.endOfDay(new Date(millis)));
    		values.put("allDay", true);
    		contentResolver.update(Uri.parse(buildEventUri(eventId)), values, null, null);
		}
		cancelAlarm(context, eventId);
	}
	
	/**
	 * Rebuilds a pending intent with the same component and request code as scheduleAlarm; extras
	 * are ignored when pending intents are matched, so this cancels that event's alarm.
	 */
	private static void cancelAlarm(Context context, long eventId){
		Intent intent = new Intent(context, AlarmActivity.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, (int)eventId, intent, 0);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(pendingIntent);
	}
}
