package jobs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavex.mobilecontrol.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowInstrumentation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import machine.DecalCamera;

import start.AppHost;

/** Walks the app from its launcher to where a job begins, the way a user does, on a phone with everything on. */
public class Journey {

    public final AppHost host = new AppHost();
    private boolean oneRegistration;

    public Journey() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothAdapter.getDefaultAdapter().enable();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
    }

    /** Splash, then I Agree on the terms: the menu. */
    public Activity toMenu() {
        host.launch();
        host.idle(Duration.ofSeconds(3));
        return tap(R.id.buttonAgree);
    }

    /** Taps a view of the showing activity and returns the activity showing afterwards. */
    public Activity tap(int id) {
        host.current().findViewById(id).performClick();
        host.follow();
        return dropRepeatedRegistrations();
    }

    /** Taps the shown row at the given position of a list of the showing activity; returns the activity then showing. */
    public Activity tapRow(int listId, int position) {
        RecyclerView list = host.current().findViewById(listId);
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        return host.follow();
    }

    /** Pulls a SwipeRefreshLayout of the showing activity down until it refreshes; returns the activity then showing. */
    public Activity pull(int layoutId) {
        ViewGroup layout = host.current().findViewById(layoutId);
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y = 60; y <= 1000; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 1000, 0));
        idle(300);
        // Robolectric plays view animations but never calls View.onAnimationEnd, by which the spinner tells the layout it is in place.
        try {
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            for (int i = 0; i < layout.getChildCount(); i++) {
                if (layout.getChildAt(i) instanceof ImageView) end.invoke(layout.getChildAt(i));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return host.follow();
    }

    /** From the menu: a mode, the scan button, then a decal before the camera; returns the screen opened after the scan. */
    public Activity scanDecal(int mode, String decal) {
        tap(mode);
        Activity scan = tap(R.id.buttonScanQRCode);
        DecalCamera.show(scan, decal);
        for (int i = 0; i < 30 && host.current() == scan; i++) {
            idle(1000);
        }
        return idle(3000);
    }

    public Activity idle(long millis) {
        if (!oneRegistration) return host.idle(Duration.ofMillis(millis));
        for (long ms = 0; ms < millis; ms += 100) {
            host.idle(Duration.ofMillis(100));
            dropRepeatedRegistrations();
        }
        return host.current();
    }

    /**
     * From now on keeps one registration per receiver, context and filter, as Android does (it ignores a repeated
     * registerReceiver with an equal filter); Robolectric keeps each and delivers a broadcast once per registration.
     */
    public Journey oneRegistrationPerFilter() {
        oneRegistration = true;
        return this;
    }

    @SuppressWarnings("unchecked")
    private Activity dropRepeatedRegistrations() {
        if (!oneRegistration) return host.current();
        try {
            Field field = ShadowInstrumentation.class.getDeclaredField("registeredReceivers");
            field.setAccessible(true);
            List<ShadowApplication.Wrapper> list = (List<ShadowApplication.Wrapper>) field.get(shadowOf(ShadowInstrumentation.getInstrumentation()));
            Set<List<Object>> seen = new HashSet<>();
            synchronized (list) {
                list.removeIf(w -> {
                    List<Object> key = new ArrayList<>(Arrays.asList(w.broadcastReceiver, w.context));
                    w.intentFilter.actionsIterator().forEachRemaining(key::add);
                    return !seen.add(key);
                });
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return host.current();
    }
}
