/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.zenlanor.bajlauncher.infofragment.battery;

public final class BatteryMarker {
}
