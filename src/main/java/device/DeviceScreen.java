package device;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

/**
 * Facts about the device's screen.
 */
public final class DeviceScreen {

	private DeviceScreen() {
	}

	/** A device without hardware back and home keys shows an on-screen navigation bar. */
	public static boolean hasNavigationBar() {
		return !(KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
				&& KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME));
	}
}
