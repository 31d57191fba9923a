package jobs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;

import com.taldavex.mobilecontrol.R;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import start.AppHost;

/** Walks the app from its launcher to where a job begins, the way a user does, on a phone with everything on. */
public class Journey {

    public final AppHost host = new AppHost();

    public Journey() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothAdapter.getDefaultAdapter().enable();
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
        return host.follow();
    }

    public Activity idle(long millis) {
        return host.idle(Duration.ofMillis(millis));
    }
}
