/*
 * A relative layout that shows the first-run hint image for one cling step and, when asked,
 * decides how the cling sequence continues. Call initialize first: it creates the handler, opens
 * the shared preferences, finds the button and hint views, fills the display metrics and picks the
 * hint drawable from the given state. showCling then clears the button, hides the hint and records
 * the button position. Based on the state and which cling_gel dismissed flags are already set, it
 * either posts message 1 to the handler or starts a check thread or an overlay thread, each given
 * this view.
 */
package com.zenlanor.bajlauncher;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Shows the first-run cling hint images and starts the next cling that is still pending.
 */
public class LauncherClingsCustomize extends RelativeLayout
{

    private ImageView hintImage;
    Launcher launcher;
    /**
     * Created in initialize, so sendStartMessage and showCling can only run after initialize.
     */
    ClingHandler handler;
    private SharedPreferences prefs;
    DisplayMetrics metrics;

    /**
     * Button position captured by showCling just before the next step is started.
     */
    float savedX;
    float savedY;

    ImageView image;
    private ClingState state;
    /**
     * Runnable passed to initialize; this class only stores it.
     */
    Runnable callback;

    public LauncherClingsCustomize(Context context)
    {
        super(context);
    }

    public LauncherClingsCustomize(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public LauncherClingsCustomize(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    final void sendStartMessage()
    {
        Message msg = handler.obtainMessage();
        // Code 1 is the only message this class sends.
        msg.what = 1;
        handler.sendMessage(msg);
    }

    private void startCheckThread()
    {
        new ClingCheckThread(this).start();
    }

    private void startOverlayThread()
    {
        new ClingOverlayThread(this).start();
    }

    // Picks the next step from the clings that have already been dismissed.
    public final void showCling()
    {
        // Resource id 0 clears the button's drawable.
        image.setImageResource(0);
        hintImage.setVisibility(View.INVISIBLE);
        savedX = image.getX();
        savedY = image.getY();
        switch (state)
        {
            case DESKTOP:
                // Desktop step: applist dismissed but info pending starts the overlay thread, both
                // dismissed sends the start message, and applist still pending starts the check
                // thread whatever info holds.
                if (prefs.getBoolean("cling_gel.applist.dismissed", false))
                {
                    if (!prefs.getBoolean("cling_gel.info.dismissed", false))
                    {
                        startOverlayThread();
                    }
                    else
                    {
                        sendStartMessage();
                    }
                }
                else
                {
                    startCheckThread();
                }
                break;
            case APPLIST:
                // Only when info and desktop are both dismissed is the start message sent; any
                // other combination, such as info dismissed and desktop pending, starts the
                // overlay thread.
                if (prefs.getBoolean("cling_gel.info.dismissed", false) && 
                prefs.getBoolean("cling_gel.desktop.dismissed", false))
                {
                    sendStartMessage();
                }
                else
                {
                    startOverlayThread();
                }
                break;
            case MUSIC:
                sendStartMessage();
                break;
            case INFO:
                // The check thread runs if either desktop or applist is still pending. For
                // example, desktop dismissed and applist pending starts the check thread, and both
                // dismissed sends the start message.
                if (!prefs.getBoolean("cling_gel.desktop.dismissed", false) || 
                !prefs.getBoolean("cling_gel.applist.dismissed", false))
                {
                    startCheckThread();
                }
                else
                {
                    sendStartMessage();
                }
                break;
            case WORKSPACE:
                startCheckThread();
                break;
            // OVERVIEW and any state without its own case go straight to the start message.
            case OVERVIEW:
            default:
                sendStartMessage();
                break;
        }
    }

    /**
     * Must run after the children with ids button, launcher_clings_content and
     * launcher_clings_icon exist, since they are looked up here. The hint image is chosen by state.
     */
    public final void initialize(Launcher launcher, ClingState state, Runnable callback)
    {
        handler = new ClingHandler(this);
        this.launcher = launcher;
        prefs = launcher.getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), Context.MODE_PRIVATE);
        image = (ImageView)findViewById(R.id.button);
        hintImage = (ImageView)findViewById(R.id.launcher_clings_content);
        metrics = new DisplayMetrics();
        // Fills metrics with the default display's measurements from the launcher's window
        // manager.
        this.launcher.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.state = state;
        this.callback = callback;
        // An Error thrown while setting a drawable is caught and dropped, so initialize still
        // returns. The hint view keeps whatever image it had.
        try{
        switch (this.state)
        {
            case WORKSPACE:
                hintImage.setImageResource(R.drawable.launcher_clings_content_1);
                break;
            case MUSIC:
                hintImage.setImageResource(R.drawable.launcher_clings_content_music);
                break;
            case OVERVIEW:
                hintImage.setImageResource(R.drawable.launcher_clings_content_overview);
                // Only the overview step shows clingIcon and wires its click listener.
                ImageView clingIcon = (ImageView)findViewById(R.id.launcher_clings_icon);
                clingIcon.setVisibility(View.VISIBLE);
                clingIcon.setOnClickListener(new ClingClickListener(this));
                break;
            case DESKTOP:
                hintImage.setImageResource(R.drawable.launcher_clings_content_2);
                break;
            case APPLIST:
                hintImage.setImageResource(R.drawable.launcher_clings_content_3);
                break;
            case INFO:
                hintImage.setImageResource(R.drawable.launcher_clings_content_4);
                break;
        }
        }catch(Error e){
            
        }
    }
}
