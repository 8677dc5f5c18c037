/*
 * Calendar helpers for a month view and to-do times, all in the default time zone. They build a
 * Sunday-first grid of day cells, compute local-midnight bounds of days and months with exclusive
 * ends, format times and names, and test times against the current clock. Two values are kept in
 * the "first_install" preferences file, an install time and a rating-finished flag, each written
 * with a synchronous commit. isSameDay, getHalfDayOffset and the current-month checks all rest on
 * startOfDay and the month bounds, so changing those shifts them together.
 */
package com.zenlanor.bajlauncher.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenlanor.bajlauncher.tabhost.calendar.TodoItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

public final class DateUtils
{
  /**
   * MONTH_NAMES is indexed by Calendar.MONTH (0 to 11); WEEKDAY_NAMES starts at Sunday, matching
   * DAY_OF_WEEK minus 1.
   */
  private static String[] MONTH_NAMES;
  private static String[] WEEKDAY_NAMES;
  public static double PI_VALUE = 3.1415927410125732D;
  /**
   * Millisecond lengths: 43200000 is 12 hours and 86400000 is 24 hours.
   */
  public static long MINUTE_MS = 60000L;
  public static long SECOND_MS = 1000L;
  public static long HALF_DAY_MS = 43200000L;
  public static long DAY_MS = 86400000L;

  static
  {
    String[] monthNames = new String[12];
    monthNames[0] = "January";
    monthNames[1] = "February";
    monthNames[2] = "March";
    monthNames[3] = "April";
    monthNames[4] = "May";
    monthNames[5] = "June";
    monthNames[6] = "July";
    monthNames[7] = "August";
    monthNames[8] = "September";
    monthNames[9] = "October";
    monthNames[10] = "November";
    monthNames[11] = "December";
    MONTH_NAMES = monthNames;
    String[] weekdayNames = new String[7];
    weekdayNames[0] = "Sunday";
    weekdayNames[1] = "Monday";
    weekdayNames[2] = "Tuesday";
    weekdayNames[3] = "Wednesday";
    weekdayNames[4] = "Thursday";
    weekdayNames[5] = "Friday";
    weekdayNames[6] = "Saturday";
    WEEKDAY_NAMES = weekdayNames;
  }

  /**
   * Month grid of Sunday-first weeks (DAY_OF_WEEK counts Sunday as 1). For a 30-day month
   * starting on Wednesday: 3 leading blanks, 30 days and
   * (7-(3+30+7)%7)%7 = 2 trailing blanks, 35 cells in all; a month ending on Saturday gets none.
   */
  public static List buildCalendarCells(Date date)
  {
    ArrayList cells = new ArrayList();
    Calendar firstDay = Calendar.getInstance();
    firstDay.setTime(date);
    firstDay.set(Calendar.DAY_OF_MONTH, 1);
    int firstWeekday = firstDay.get(Calendar.DAY_OF_WEEK);
    Calendar lastDay = Calendar.getInstance();
    lastDay.setTime(date);
    lastDay.set(Calendar.DAY_OF_MONTH, 1);
    // Rolling day 1 back by one wraps to the same month's last day without changing the month, so
    // a 30-day month reads 30.
    lastDay.roll(Calendar.DAY_OF_MONTH, -1);
    int daysInMonth = lastDay.get(Calendar.DAY_OF_MONTH);
    // Blank cells before the first day of the month
    for (int cell = 1; cell < firstWeekday; cell++)
      cells.add("");
    for (int day = 1; day <= daysInMonth; day++)
      cells.add(day + "");
    // Blank cells after the last day of the month
    int trailingCells = (7 - (firstWeekday + -1 + daysInMonth + 7) % 7) % 7;
    for (int cell = 1; cell <= trailingCells; cell++)
      cells.add("");
    return cells;
  }

  public static String formatHourMinute(long time)
  {
    return new SimpleDateFormat("HH:mm").format(new Date(time));
  }

  /**
   * Returns the multiple of 5 nearest to twice the value: 6.4 doubles to 12.8, whose remainder 2.8
   * exceeds 2.5, giving 15. A remainder of exactly 2.5 rounds down, so 6.25 gives 10.
   */
  public static double roundToHalfFive(double value)
  {
    double doubled = 2.0D * value;
    double rounded;
    if (doubled - 5.0D * (int)(doubled / 5.0D) > 2.5D)
      rounded = 5.0D * (1 + (int)(doubled / 5.0D));
    else
      rounded = 5.0D * (int)(doubled / 5.0D);
    return rounded;
  }

  /**
   * Keeps the month and time of day of date and replaces only the day. Calendar's default lenient
   * mode carries an out-of-range day forward, so day 32 of a 31-day month gives the 1st of the
   * next month.
   */
  public static long getDayStartMillis(Date date, int dayOfMonth)
  {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    return calendar.getTimeInMillis();
  }

  public static Date nextMonth(Date date)
  {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    // The day is clamped, so Jan 31 becomes the last day of February.
    calendar.add(Calendar.MONTH, 1);
    return calendar.getTime();
  }

  public static Date previousMonth(Date date)
  {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    // The day is clamped as in nextMonth, so a 31st moving into a 30-day month lands on the 30th.
    calendar.add(Calendar.MONTH, -1);
    return calendar.getTime();
  }

  public static long startOfMonth(Date date)
  {
    // Local midnight on the 1st; getYear and the Date constructor share the same year offset, so
    // they pair up.
    return new Date(date.getYear(), date.getMonth(), 1).getTime();
  }

  public static long endOfMonth(Date date)
  {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date(date.getYear(), date.getMonth(), 1));
    // The exclusive end is the first instant of the next month, and December rolls into January of
    // the next year.
    calendar.add(Calendar.MONTH, 1);
    return calendar.getTimeInMillis();
  }

  public static long startOfDay(Date date)
  {
    return new Date(date.getYear(), date.getMonth(), date.getDate()).getTime();
  }

  public static long endOfDay(Date date)
  {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date(date.getYear(), date.getMonth(), date.getDate()));
    // Adding to DAY_OF_YEAR also crosses year ends, giving the next local midnight
    // as an exclusive end.
    calendar.add(Calendar.DAY_OF_YEAR, 1);
    return calendar.getTimeInMillis();
  }

  public static boolean isInCurrentMonth(long time)
  {
    Date now = new Date();
    return time >= startOfMonth(now) && time < endOfMonth(now);
  }

  public static long getHalfDayOffset(long time)
  {
    // Halves the minutes since local midnight: 18:30 is 1110 minutes, giving 555. Dividing each
    // term by MINUTE_MS first drops the seconds.
    return (time / MINUTE_MS - startOfDay(new Date(time)) / MINUTE_MS) / 2L;
  }

  private static String padTwo(int value)
  {
    if (value < 10)
      return "0" + value;
    return "" + value;
  }

  public static String getAmPm(long time)
  {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date(time));
    if (calendar.get(Calendar.AM_PM) == Calendar.AM)
      return "AM";
    return "PM";
  }

  public static boolean isAm(long time)
  {
    return "AM".equals(getAmPm(time));
  }

  public static String formatTime(double minutes, boolean isMorning)
  {
    // Minutes count from the start of a half day, and 12 is added to the hour when not morning: 90
    // minutes in the afternoon gives "13:30". Fractions of a minute are truncated.
    String str = padTwo((int)(minutes / 60.0D));
    if (!isMorning)
      str = padTwo(12 + ((int)(minutes / 60.0D)));
    return str + ":" + padTwo((int)(minutes % 60.0D));
  }

  public static boolean isExpired(long start, long duration)
  {
    return System.currentTimeMillis() > start + duration;
  }

  public static int getFirstWeekdayOffset()
  {
    Calendar calendar = Calendar.getInstance();
    int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    // Gives today's 1-based position in the buildCalendarCells grid: a month starting on Wednesday
    // (4), with today the 10th, gives 13, which is 3 blanks plus 10 days.
    return calendar.get(Calendar.DAY_OF_WEEK) + dayOfMonth - 1;
  }

  public static String getMonthName(long time)
  {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date(time));
    return MONTH_NAMES[calendar.get(Calendar.MONTH)];
  }

  public static String getCurrentMonthName()
  {
    return MONTH_NAMES[Calendar.getInstance().get(Calendar.MONTH)];
  }

  public static String getWeekdayName(long time)
  {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date(time));
    return WEEKDAY_NAMES[(-1 + calendar.get(Calendar.DAY_OF_WEEK))];
  }

  public static String getDayOfMonthString(long time)
  {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date(time));
    return calendar.get(Calendar.DAY_OF_MONTH)+"";
  }

  public static String getCurrentYearString()
  {
    return Calendar.getInstance().get(Calendar.YEAR)+"";
  }

  public static boolean isAfterCurrentMonth(Date date)
  {
    // endOfMonth is exclusive, so the very first instant of the next month already counts as
    // after.
    return date.getTime() >= endOfMonth(new Date());
  }

  public static String getYearString(Date date)
  {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    return calendar.get(Calendar.YEAR)+"";
  }

  public static boolean isDateInCurrentMonth(Date date)
  {
    return isInCurrentMonth(date.getTime());
  }

  public static boolean isBetweenFiveAndTenMinutes(long time)
  {
    long now = new Date().getTime();
    // Both bounds are exclusive, so exactly 5 or 10 minutes after time gives false.
    return now > 5L * MINUTE_MS + time && now < 10L * MINUTE_MS + time;
  }

  public static long getInstallTime(Context context)
  {
    // Returns -1 until setInstallTime has stored a value.
    return context.getSharedPreferences("first_install", Context.MODE_PRIVATE).getLong("microseconds", -1L);
  }

  public static void setInstallTime(Context context, long time)
  {
    SharedPreferences.Editor editor = context.getSharedPreferences("first_install", Context.MODE_PRIVATE).edit();
    editor.putLong("microseconds", time);
    editor.commit();
  }

  public static void addDayKeys(Set set, List list)
  {
    set.clear();
    for (TodoItem item : (List<TodoItem>) list)
      set.add(getDayOfMonthString(item.time));
  }

  public static boolean isSameDay(long first, long second)
  {
    // Compares local midnights, so any two times within the same local day match.
    return startOfDay(new Date(first)) == startOfDay(new Date(second));
  }

  public static boolean isRatingFinished(Context context)
  {
    return context.getSharedPreferences("first_install", Context.MODE_PRIVATE).getBoolean("ratingfinish", false);
  }

  public static void setRatingFinished(Context context, boolean finished)
  {
    SharedPreferences.Editor editor = context.getSharedPreferences("first_install", Context.MODE_PRIVATE).edit();
    editor.putBoolean("ratingfinish", finished);
    editor.commit();
  }
}
