package jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.taldavex.mobilecontrol.JLGBluetoothCallBacks;
import com.taldavex.mobilecontrol.R;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

import machine.DecalCamera;
import machine.MachineState;
import sun.misc.Unsafe;
import utils.JLGTimerTaskClass;

/** Shared steps of the decal, remote-control and firmware jobs. */
class Remote {

    /** A clean hub (see BatteryMgmt) with no drive session, no navigation reason and no idle timer of an earlier test. */
    static void clean() {
        BatteryMgmt.cleanHub();
        JLGBluetoothCallBacks hub = JLGBluetoothCallBacks.getInstance();
        hub.setIsFrom("");
        hub.setIsDisconnected("");
        hub.setMachineDecal(false);
        hub.setSingleClickHorn(0);
        hub.setTorqueValue(0);
        hub.setLongPressedHornStatus("");
        if (hub.getTimerWatchdog() != null) hub.getTimerWatchdog().cancel();
        JLGTimerTaskClass timers = JLGTimerTaskClass.getInstance();
        timers.stopForegroundTimer(RuntimeEnvironment.getApplication(), "drive");
        if (timers.hasStartedBackground) timers.stopBackGroundTimer();
    }

    /** A second machine like the default one, at another address and with another machine id. */
    static MachineState another() {
        MachineState state = BatteryMgmt.machine("66:77:88:99:AA:BB");
        state.machineId = "EF56GH78";
        return state;
    }

    /** The text of a machine's Data Matrix decal: the machine id sits before the last two characters. */
    static String decal(MachineState state) {
        return state.serialNumber + state.machineId + "01";
    }

    /** The scan button, then the decal before the camera; the scan screen 7 s later. */
    static Activity scan(Journey journey, String decal) {
        Activity scan = journey.tap(R.id.buttonScanQRCode);
        DecalCamera.show(scan, decal);
        return journey.idle(7000);
    }

    static int image(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A finger goes down, moves or lifts at a point of the view (in its coordinates), then the screen runs 100 ms. */
    static void touch(Journey journey, View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        journey.idle(100);
    }

    /** Waits up to 5 s for the effect of the app's real-time Timer, running the screens meanwhile. */
    static void until(Journey journey, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            journey.idle(50);
        }
    }

    /**
     * Five idle minutes pass for the app's session timer. It is a java.util.Timer, which keeps real time: its
     * pending task is taken from the timer and run now.
     */
    static void idleMinutesPass() throws Exception {
        Field field = JLGTimerTaskClass.class.getDeclaredField("timer");
        field.setAccessible(true);
        Timer timer = (Timer) field.get(JLGTimerTaskClass.getInstance());
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        Object queue = unsafe.getObject(timer, unsafe.objectFieldOffset(Timer.class.getDeclaredField("queue")));
        TimerTask task = ((TimerTask[]) unsafe.getObject(queue, unsafe.objectFieldOffset(queue.getClass().getDeclaredField("queue"))))[1];
        timer.cancel();
        task.run();
    }
}
