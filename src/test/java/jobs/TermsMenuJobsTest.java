/*
 * Tests the start of the app: the terms screen after launch, the menu after Agree, and where each
 * menu mode leads. Every test builds a fresh Journey, which grants the permissions, enables both
 * location providers and Bluetooth, and declares BLE support. A test then takes one of these away,
 * such as the fine location permission, Bluetooth or the network provider, and checks the dialog,
 * toast, intent or screen that follows. BatteryMgmt.cleanHub runs before each test.
 */
package jobs;

import static jobs.BatteryMgmt.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.webkit.WebView;

import com.taldavex.mobilecontrol.JLGBluetoothCallBacks;
import com.taldavex.mobilecontrol.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import allscreens.JLGFleetScreen;
import allscreens.JLGMenuScreen;
import allscreens.JLGScanQRCodeScreen;
import allscreens.JLGTermsAndConditionsScreen;

@RunWith(RobolectricTestRunner.class)
public class TermsMenuJobsTest {

    @Before
    public void cleanHub() {
        BatteryMgmt.cleanHub();
    }

    /**
     * Launch plus 3 s of idle time shows the terms screen; unlike Journey.toMenu, this stops
     * before tapping Agree.
     */
    private static Activity toTerms(Journey journey) {
        journey.host.launch();
        return journey.idle(3000);
    }

    @Test
    public void j1_termsInTextTypeLanguageThenAgreeOpensMenu() {
        Journey journey = new Journey();
        Activity terms = toTerms(journey);
        assertTrue(terms instanceof JLGTermsAndConditionsScreen);
        // The terms page reaches the WebView as data with a base URL, which the shadow records, so
        // its HTML can be searched.
        String page = shadowOf((WebView) terms.findViewById(R.id.webViewTC)).getLastLoadDataWithBaseURL().data;
        // text_type resolves to English under the default test locale, which matches the English
        // heading expected in the page.
        assertEquals("English", terms.getString(R.string.text_type));
        assertTrue(page.contains(">Terms and Conditions<"));
        assertTrue(journey.tap(R.id.buttonAgree) instanceof JLGMenuScreen);
        // Agree must finish the terms screen, not just cover it with the menu.
        assertTrue(terms.isFinishing());
    }

    @Test
    @Config(qualifiers = "xlarge-land-mdpi")
    public void j1_largeScreenGetsTabSupport() {
        Journey journey = new Journey();
        toTerms(journey);
        assertTrue(journey.tap(R.id.buttonAgree) instanceof JLGTermsAndConditionsScreen);
        dialog(R.string.tab_support).findViewById(R.id.buttonPositive).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void j1_permissionDeniedForGoodLeadsToAppSettings() {
        Journey journey = new Journey();
        // The Journey constructor grants every permission, so the denial must come after it to
        // take effect.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity terms = toTerms(journey);
        journey.tap(R.id.buttonAgree);
        ShadowActivity.PermissionsRequest request = shadowOf(terms).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

        // Denied while the system may still ask: the alert asks again for that permission.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        // -1 is PackageManager.PERMISSION_DENIED; the result is fed to the activity directly, as
        // the system would after the request.
        terms.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        // While a rationale may still be shown, the alert's positive button requests fine location
        // again.
        dialog(R.string.locationNotFound_msg).findViewById(R.id.buttonPositive).performClick();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(terms).getLastRequestedPermission().requestedPermissions[0]);

        // Denied for good: Settings opens the app's details page.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false);
        // With no rationale left, the permission counts as denied for good, and the alert's
        // negative button opens the app's details page.
        terms.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        dialog(R.string.locationNotFound_msg).findViewById(R.id.buttonNegative).performClick();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.taldavex.mobilecontrol", settings.getDataString());
        // After the settings intent, the terms screen is still the one showing.
        assertTrue(journey.host.follow() instanceof JLGTermsAndConditionsScreen);
    }

    @Test
    public void j1_backAsksWhetherToExit() {
        Journey journey = new Journey();
        Activity terms = toTerms(journey);
        // Back is pressed twice: the negative answer must leave the terms screen running, and the
        // positive one must finish it.
        terms.onBackPressed();
        dialog(R.string.exit_app_msg).findViewById(R.id.buttonNegative).performClick();
        assertFalse(terms.isFinishing());
        terms.onBackPressed();
        dialog(R.string.exit_app_msg).findViewById(R.id.buttonPositive).performClick();
        assertTrue(terms.isFinishing());
    }

    @Test
    public void j2_eachModeLeadsOn() {
        Journey battery = new Journey();
        Activity menu = battery.toMenu();
        // The in-app update check finds no Play Store: no update flow starts.
        battery.idle(1000);
        // A null IntentSender request means no update flow was started from the menu.
        assertNull(shadowOf(menu).getLastIntentSenderRequest());
        assertTrue(battery.tap(R.id.batteryMngmtLayout) instanceof JLGFleetScreen);
        // Each mode gets its own Journey, because a tap leaves the previous Journey's showing
        // activity on the next screen.
        Journey remote = new Journey();
        remote.toMenu();
        assertTrue(remote.tap(R.id.remoteLayout1) instanceof JLGScanQRCodeScreen);
        // The chosen mode sets the hub's scanner type: RCS after Remote, Analyzer after the
        // analyzer entry.
        assertEquals("RCS", JLGBluetoothCallBacks.getInstance().scannerType());
        Journey analyzer = new Journey();
        analyzer.toMenu();
        assertTrue(analyzer.tap(R.id.analyzer) instanceof JLGScanQRCodeScreen);
        assertEquals("Analyzer", JLGBluetoothCallBacks.getInstance().scannerType());
    }

    @Test
    public void j2_bluetoothOffPromptsThenSettings() {
        Journey journey = new Journey();
        Activity menu = journey.toMenu();
        // Bluetooth is switched off after the Journey constructor enabled it, so the remote tap
        // finds it off.
        BluetoothAdapter.getDefaultAdapter().disable();
        journey.tap(R.id.remoteLayout1);
        Intent prompt = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, prompt.getAction());
        // Cancelling the enable request leads to the bluetooth_alert, whose negative button opens
        // the Bluetooth settings.
        shadowOf(menu).receiveResult(prompt, Activity.RESULT_CANCELED, null);
        dialog(R.string.bluetooth_alert).findViewById(R.id.buttonNegative).performClick();
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void j2_noNetworkLocationProviderGetsGpsNotSupported() {
        Journey journey = new Journey();
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS stays enabled; only the network provider is removed.
        shadowOf(location).removeProvider(LocationManager.NETWORK_PROVIDER);
        journey.toMenu();
        // Counting toasts first lets the check see exactly one new toast from the analyzer tap,
        // which must leave the menu showing.
        int toasts = ShadowToast.shownToastCount();
        assertTrue(journey.tap(R.id.analyzer) instanceof JLGMenuScreen);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.GPS_not_supported), ShadowToast.getTextOfLatestToast());
    }
}
