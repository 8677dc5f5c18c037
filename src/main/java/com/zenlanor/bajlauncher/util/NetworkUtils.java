/*
 * Static helpers that read connectivity, Wi-Fi, SIM and mobile-data state from Android system
 * services and settings, and switch mobile data on or off. Mobile-data state is read and written
 * through CommonUtils.invokeMethod calls by name on system services. isNetworkAvailable also shows
 * a check-the-network toast whenever it returns false for a non-null context, handing it to
 * ToastRunnable on the main looper when called off the main thread.
 */
package com.zenlanor.bajlauncher.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.zenlanor.bajlauncher.R;

import common.CommonUtils;

public class NetworkUtils
{
  public static void setMobileDataEnabled(Context context, boolean enabled)
  {
    // Mobile data is switched through TelephonyManager.setDataEnabled, called by reflection
    if (context != null)
      CommonUtils.invokeMethod(context.getSystemService(Context.TELEPHONY_SERVICE), "setDataEnabled", new Object[] { Boolean.valueOf(enabled) });
  }

  public static boolean isNetworkAvailable(Context context)
  {
    boolean available;
    if (context == null)
    {
      available = false;
    }
    else
    {
      ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
      // A null manager falls through to the toast and returns false.
      if (connectivityManager != null)
      {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // An active network that reports not available also counts as no network.
        if ((networkInfo != null) && (networkInfo.isAvailable()))
          return true;
      }
      // The toast is shown directly only on the main thread; any other thread posts a
      // ToastRunnable to the main looper.
      if (Thread.currentThread() == Looper.getMainLooper().getThread())
        Toast.makeText(context, context.getResources().getString(R.string.check_the_network), Toast.LENGTH_LONG).show();
      else
        new Handler(Looper.getMainLooper()).post(new ToastRunnable(context));
      available = false;
    }
    return available;
  }

  /**
   * True only when the active network has type ConnectivityManager.TYPE_MOBILE. A null context
   * is not checked.
   */
  public static boolean isMobileNetworkConnected(Context context)
  {
    boolean connected = true;
    // Null network info means nothing is active, giving false.
    NetworkInfo networkInfo = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    if (networkInfo != null)
    {
      if (networkInfo.getType() != ConnectivityManager.TYPE_MOBILE)
        connected = false;
    }
    else
      connected = false;
    return connected;
  }

  public static String getWifiSsid(Context context)
  {
    WifiInfo wifiInfo = ((WifiManager)context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
    String ssid = "";
    if (wifiInfo != null)
      ssid = wifiInfo.getSSID();
    return ssid;
  }

  public static boolean isMobileDataOn(Context context)
  {
    boolean enabled = false;
    if ((context != null) && (isSimAvailable(context)))
      enabled = ((Boolean)CommonUtils.invokeMethod(context.getSystemService(Context.CONNECTIVITY_SERVICE), "getMobileDataEnabled", new Object[0])).booleanValue();
    return enabled;
  }

  // True when a SIM is present and airplane mode is off.
  public static boolean isSimAvailable(Context context)
  {
    int unavailable = 0;
    int simState = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getSimState();
    // SIM states unknown and absent count as no SIM.
    if ((TelephonyManager.SIM_STATE_ABSENT != simState) && (simState != TelephonyManager.SIM_STATE_UNKNOWN))
    {
      // A missing airplane mode setting defaults to 0, meaning off.
      if (Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) == 1)
        unavailable = 1;
    }
    else
      unavailable = 1;
    return unavailable == 0;
  }

  public static boolean isWifiEnabled(Context context)
  {
    boolean enabled = false;
    if (context != null)
    {
      try
      {
        // Only the value 1 gives true; a missing setting is printed and also gives false.
        int wifiState = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.WIFI_ON);
        if (wifiState == 1)
          enabled = true;
      }
      catch (android.provider.Settings.SettingNotFoundException e)
      {
        e.printStackTrace();
      }
    }
    return enabled;
  }
}
