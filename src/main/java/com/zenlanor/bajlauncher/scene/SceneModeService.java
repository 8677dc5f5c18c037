/*
 * Service that decides which scene mode the launcher shows and passes each decision to a bound
 * client. Start intents name a trigger: a manual pick, a Wi-Fi change, a timer alarm or a
 * hide/show request. onStartCommand turns each trigger into a Message with a priority in arg1 and
 * a mode in arg2, queues it in pendingMessages, and posts a delayed wake-up to messageHandler. The
 * stored mode and priority live in LauncherAppState. shouldApply compares priorities against it.
 * dispatch either forwards a change through clientMessenger and clears ready, or records the
 * priority.
 */
package com.zenlanor.bajlauncher.scene;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.zenlanor.bajlauncher.LauncherAppState;
import com.zenlanor.bajlauncher.util.NetworkUtils;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class SceneModeService extends Service {

    /**
     * Its binder is what onBind returns to clients.
     */
    private final Messenger serviceMessenger = new Messenger(new SceneModeServiceHandler(this));

    private ConnSettingStore connStore;

    private SceneModeManager modeStore;

    /**
     * Holds queued Messages until they are taken off. A ConcurrentLinkedQueue allows offering and
     * polling from different threads.
     */
    ConcurrentLinkedQueue pendingMessages;

    final Handler messageHandler = new SceneModeQueueHandler(this);

    /**
     * Starts true in onCreate and is set false after each message sent to the client.
     */
    AtomicBoolean ready;

    /**
     * Must be set before dispatch sends anything; otherwise the send fails with a null reference.
     */
    Messenger clientMessenger;

    /**
     * Bound to the thread that creates the service. onDestroy removes pollTask from it.
     */
    final Handler mainHandler = new Handler();

    LauncherAppState launcherState;

    Runnable pollTask = new SceneModeServicePoller(this);

    // arg1 carries the priority of the request, arg2 the scene mode
    private void enqueue(int what, int priority, int mode) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = priority;
        msg.arg2 = mode;
        pendingMessages.offer(msg);
        // Each enqueue posts its own wake-up 100 ms later, so a burst of requests posts several.
        messageHandler.sendEmptyMessageDelayed(0, 100);
    }

    /**
     * Uses the timer-derived mode at priority 0x7FFFFFFD. With no active timer (-1) it requests
     * the default mode 0 at priority 0.
     */
    private void enqueueCurrentMode() {
        int mode = modeStore.getCurrentValue();
        if (mode != -1) {
            enqueue(1, 0x7FFFFFFD, mode);
        } else {
            enqueue(1, 0, 0);
        }
    }

    // A request applies when no priority is set yet or it equals or outranks the current one
    static boolean shouldApply(SceneModeService service, Message msg) {
        // A null message is never applied.
        boolean apply = false;
        if (msg != null) {
            int priority = msg.arg1;
            int current = service.launcherState.getScenePriority();
            // Manual (0x7FFFFFFF) outranks Wi-Fi (0x7FFFFFFE), which outranks timer (0x7FFFFFFD).
            // A priority-0 request applies only while no priority is stored. An equal priority
            // applies too, so a second manual pick replaces the first.
            if (current == 0 || priority >= current) {
                apply = true;
            }
        }
        return apply;
    }

    static void dispatch(SceneModeService service, Message msg) {
        switch (msg.what) {
            case 1:
                // A message whose mode differs from the current one is forwarded without storing
                // its priority. A message whose mode already matches only stores its priority, so
                // a higher-priority source can claim the mode already shown.
                if (service.launcherState.getSceneMode() != msg.arg2) {
                    try {
                        service.clientMessenger.send(msg);
                        service.ready.set(false);
                        break;
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        break;
                    }
                }
                service.launcherState.setScenePriority(msg.arg1);
                break;
            case 3:
                // Hide/show requests are forwarded only while scene mode is enabled and the state
                // actually changes. They never touch the stored priority.
                if (service.launcherState.isSceneModeEnabled()
                        && service.launcherState.getSceneHideShow() != msg.arg2) {
                    try {
                        service.clientMessenger.send(msg);
                        service.ready.set(false);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return serviceMessenger.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        launcherState = LauncherAppState.getInstance();
        connStore = ConnSettingStore.getInstance(getApplicationContext());
        modeStore = SceneModeManager.getInstance(getApplicationContext());
        pendingMessages = new ConcurrentLinkedQueue();
        ready = new AtomicBoolean(true);
    }

    @Override
    public void onDestroy() {
        // Removes any pending poll so that none runs after the service is gone.
        mainHandler.removeCallbacks(pollTask);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a system restart, queues nothing.
        if (intent != null) {
            String action = intent.getAction();
            if ("bajlauncher.scene.mode.manual".equalsIgnoreCase(action)) {
                int mode = intent.getIntExtra("scene_mode", -1);
                // A manual request without a mode re-evaluates from scratch: the current Wi-Fi
                // mapping wins, and otherwise the timer or the default applies.
                if (mode == -1) {
                    boolean connected = false;
                    WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
                    if (wifiManager != null && wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                        connected = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
                    }
                    if (connected) {
                        String ssid = NetworkUtils.getWifiSsid(this).replace("\"", "");
                        mode = connStore.getMode(ssid);
                        if (mode != -1) {
                            // Queued at the Wi-Fi priority, one step below a manual pick, and the
                            // timer is not consulted.
                            enqueue(1, 0x7FFffffe, mode);
                            return START_NOT_STICKY;
                        }
                    }
                    enqueueCurrentMode();
                } else {
                    // An explicit pick uses the highest priority, so shouldApply accepts it over
                    // any stored source.
                    enqueue(1, 0x7FFFFFFF, mode);
                }
            } else if ("bajlauncher.scene.mode.conn".equalsIgnoreCase(action)) {
                NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // No active network counts as -1 and falls to the default branch.
                int networkType = network != null ? network.getType() : -1;
                switch (networkType) {
                    case ConnectivityManager.TYPE_WIFI: {
                        String ssid = NetworkUtils.getWifiSsid(this).replace("\"", "");
                        int mode = connStore.getMode(ssid);
                        // Wi-Fi without a mapping queues nothing, so the current scene stays.
                        if (mode != -1) {
                            enqueue(1, 0x7FFFFFFE, mode);
                        }
                        break;
                    }
                    default: {
                        // Off the Wi-Fi its scene no longer holds: the timer rule or none takes over.
                        if (launcherState.getScenePriority() == 0x7FFFFFFE) {
                            launcherState.setScenePriority(0);
                        }
                        enqueueCurrentMode();
                        break;
                    }
                }
            } else if ("bajlauncher.scene.mode.timer".equalsIgnoreCase(action)) {
                // A start or end time: the timer's own scene gives way to the new evaluation.
                if (launcherState.getScenePriority() == 0x7FFFFFFD) {
                    launcherState.setScenePriority(0);
                }
                enqueueCurrentMode();
            } else if ("bajlauncher.scene.mode.hideshow".equalsIgnoreCase(action)) {
                // A missing extra counts as 1.
                int hideShow = intent.getIntExtra("scene_hide_show_extra", 1);
                enqueue(3, 0, hideShow);
            }
        }
        // START_NOT_STICKY keeps the system from recreating the service after it is killed unless
        // new start intents are pending.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

}
