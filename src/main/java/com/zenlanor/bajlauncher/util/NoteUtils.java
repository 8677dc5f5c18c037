/*
 * Stores and reads a single note id in private shared preferences, and formats note times and text
 * previews for display.
 */
package com.zenlanor.bajlauncher.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Date;

public final class NoteUtils
{
  public static long getNoteId(Context context)
  {
    // Returns -1 when no id has been saved.
    return context.getSharedPreferences("cyou_note_id", Context.MODE_PRIVATE).getLong("id", -1L);
  }

  public static String formatNoteDate(long time)
  {
    Date now = new Date();
    String formatted;
    // A time within today reads as hour:minute with AM/PM; any other time reads as weekday, day of
    // month and the month's first three letters.
    if ((time >= DateUtils.startOfDay(now)) && (time < DateUtils.endOfDay(now)))
      formatted = DateUtils.formatHourMinute(time) + " " + DateUtils.getAmPm(time);
    else
      formatted = DateUtils.getWeekdayName(time) + "," + DateUtils.getDayOfMonthString(time) + " " + DateUtils.getMonthName(time).substring(0, 3);
    return formatted;
  }

  // Always truncates to 10 characters; maxLength is not used.
  public static String shortenText(String text, int maxLength)
  {
    // Null or empty input gives an empty string; a 13-character text becomes its first 10
    // characters plus "...".
    if (TextUtils.isEmpty(text))
      text = "";
    else if (text.length() > 10)
      text = text.substring(0, 10) + "...";
    return text;
  }

  public static void saveNoteId(Context context, long id)
  {
    SharedPreferences.Editor editor = context.getSharedPreferences("cyou_note_id", Context.MODE_PRIVATE).edit();
    editor.putLong("id", id);
    // commit writes synchronously, so the id is stored before the method returns.
    editor.commit();
  }
}
