package common;

import java.lang.reflect.Method;

import android.content.Context;

/**
 * Reflection on system services, and the choice of the menu background.
 */
public final class CommonUtils {

	private CommonUtils() {
	}

	/**
	 * Calls the named method of target with args, boxed arguments matching primitive
	 * parameters. Returns its result, or Boolean.FALSE when the method is missing or fails.
	 */
	public static Object invokeMethod(Object target, String name, Object[] args) {
		Class<?>[] types = new Class<?>[args.length];
		for (int i = 0; i < args.length; i++) {
			types[i] = args[i] instanceof Boolean ? boolean.class
					: args[i] instanceof Integer ? int.class : args[i].getClass();
		}
		try {
			Method method = target.getClass().getMethod(name, types);
			method.setAccessible(true);
			return method.invoke(target, args);
		} catch (Exception e) {
			return Boolean.FALSE;
		}
	}

	/** The bundled wallpaper stands in for the blurred one when wallpaper blur is off. */
	public static boolean useDefaultWallpaperBackground(Context context) {
		return !prefs.DesktopPrefs.isWallpaperBlurEnabled(context);
	}
}
