package utils;

import allscreens.JLGMenuScreen;
import allscreens.JLGScanQRCodeScreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taldavex.mobilecontrol.JLGBluetoothCallBacks;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Singleton that owns one foreground and one background idle timer. When either fires, it
 * disconnects the Bluetooth device and restarts the task on another screen. The hasStarted flags
 * keep each timer from being scheduled twice.
 */
public class JLGTimerTaskClass {
    private Timer timer;
    private Timer timerBackground;
    private boolean hasStarted = false;
    public boolean hasStartedBackground = false;
    /**
     * Delay in milliseconds for each one-shot timer: 300000 ms is 5 minutes before disconnecting.
     */
    private static final int TIME_INTERVAL = 300000;
    private static final String TIMER_BACKGROUND = "timerBackground";
    private static final String VALUE = "timer";


    //region Initialize non static global variables as private
    private final JLGBluetoothCallBacks bluetoothCallBacks = JLGBluetoothCallBacks.getInstance();
    //endregion Initialize non static global variables as private


    //region JLGTimerTaskClass singleton Instance
    private static final JLGTimerTaskClass timerTaskClass = new JLGTimerTaskClass();

    private JLGTimerTaskClass() {

    }

    public static JLGTimerTaskClass getInstance() {
        return timerTaskClass;
    }
    //endregion JLGTimerTaskClass singleton Instance

    //region start timer on screen

    public synchronized void startForegroundTimer(final Context context, final String driveMode) {
        if (!hasStarted) {

            // Outside drive mode the foreground timer replaces a pending background one, so only
            // one disconnect is scheduled. In drive mode both may be pending.
            if (hasStartedBackground && !driveMode.equalsIgnoreCase("drive")) {
                stopBackGroundTimer();
            }

            // A cancelled java.util.Timer rejects new tasks, so each start creates a fresh one.
            timer = new Timer();
            hasStarted = true;
            // run() executes on the Timer's own thread, not the UI thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Cleared before disconnecting so a later start can schedule again; if a stop
                    // already cleared it, this run does nothing.
                    synchronized (JLGTimerTaskClass.this) {
                        if (!hasStarted) {
                            return;
                        }
                        hasStarted = false;
                    }
                    //region set device is disconnect timer and disconnect device
                    bluetoothCallBacks.setIsDisconnected(VALUE);
                    bluetoothCallBacks.disconnectDevice();

                    //endregion set device is disconnect timer and disconnect device

                    //region get isFrom intent and pass to scanqrcodescreen
                    Intent intent = new Intent(context, JLGScanQRCodeScreen.class);
                    intent.putExtra("isFrom", VALUE);
                    // CLEAR_TASK works only with NEW_TASK and removes every activity in the task,
                    // leaving the target screen alone.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    // The context must be an Activity, because it is cast and finished after the
                    // new screen starts.
                    context.startActivity(intent);
                    ((Activity) context).finish();
                    bluetoothCallBacks.setForegroundTimer(true);

                    //endregion get isFrom intent and pass to scanqrcodescreen
                }
            }, TIME_INTERVAL);
        }
    }
    //endregion start timer on screen

    //region stop timer on screen
    public synchronized void stopForegroundTimer(Context context, String driveMode) {
        if (hasStarted) {
            hasStarted = false;
            timer.cancel();

            // Leaving the screen outside drive mode hands idle tracking to the background timer.
            if (!driveMode.equalsIgnoreCase("drive"))
                startBackGroundTimer(context);
        }
    }
    //endregion stop timer on screen

    //region timer on BackGround

    public void startBackGroundTimer(final Context context) {
        if (!hasStartedBackground) {
            timerBackground = new Timer();
            hasStartedBackground = true;
            timerBackground.schedule(new TimerTask() {
                @Override
                public void run() {
                    //region set device is disconnect timer and disconnect device
                    bluetoothCallBacks.setIsDisconnected(VALUE);
                    bluetoothCallBacks.disconnectDevice();

                    hasStartedBackground = false;
                    //endregion set device is disconnect timer and disconnect device

                    //region get isFrom intent and pass to scanqrcodescreen

                    Intent intent = new Intent(context, JLGScanQRCodeScreen.class);
                    intent.putExtra("isFrom", TIMER_BACKGROUND);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    context.startActivity(intent);
                    ((Activity) context).finish();
                    //endregion get isFrom intent and pass to scanqrcodescreen
                }
            }, TIME_INTERVAL);

        }
    }

    /**
     * Lands on the menu screen instead. It shares timerBackground and its flag with
     * startBackGroundTimer, so only one of the two can be pending.
     */
    public void startBackGroundTimerBMS(final Context context)
    {
        if (!hasStartedBackground) {
            timerBackground = new Timer();
            hasStartedBackground = true;
            timerBackground.schedule(new TimerTask() {
                @Override
                public void run() {
                    //region set device is disconnect timer and disconnect device
                    bluetoothCallBacks.setIsDisconnected(VALUE);
                    bluetoothCallBacks.disconnectDevice();

                    hasStartedBackground = false;
                    //endregion set device is disconnect timer and disconnect device

                    //region get isFrom intent and pass to menuscreen

                    Intent intent = new Intent(context, JLGMenuScreen.class);
                    intent.putExtra("isFrom", TIMER_BACKGROUND);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    context.startActivity(intent);
                    ((Activity) context).finish();
                    //endregion get isFrom intent and pass to menuscreen
                }
            }, TIME_INTERVAL);

        }
    }


    /**
     * Expects timerBackground to exist from an earlier start. The foreground start checks
     * hasStartedBackground before calling this.
     */
    public void stopBackGroundTimer() {
        timerBackground.cancel();
        hasStartedBackground = false;
    }
    //endregion timer on BackGround

}
