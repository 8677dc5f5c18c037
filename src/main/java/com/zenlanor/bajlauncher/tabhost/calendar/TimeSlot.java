/*
 * Three time slots: the whole day, before noon and after noon.
 */
package com.zenlanor.bajlauncher.tabhost.calendar;

public enum TimeSlot {
	ALLDAY, AM, PM
}
