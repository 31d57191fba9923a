/*
 * Checks the app's info pages on two routes: the fleet screen's Info tab, reached through toInfo,
 * and the third tab of the analyzer screen after a decal scan. Each test walks there with a
 * Journey and reads the version texts. It then taps rows and checks what follows: an ACTION_VIEW
 * intent for the browser, the URL that the JLGManualScreen's WebView was asked to load, or the
 * network alert once Robolectric's ConnectivityManager shadow reports no active network.
 * Machines.detach after each test is the counterpart of the Machines.attachDefault call in the
 * settings-tab test.
 */
package jobs;

import static jobs.BatteryMgmt.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.taldavex.mobilecontrol.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import allscreens.JLGBTAMainScreen;
import allscreens.JLGInfoActivity;
import allscreens.JLGManualScreen;
import machine.Machine;
import machine.Machines;

@RunWith(RobolectricTestRunner.class)
public class InfoJobsTest {

    private static final String MANUAL = "https://manuals.vendor.example/OnlineManuals/browse.aspx?path=Wireless+Devices%2fMobile+Control%2fSupplement+Manual&title=PDF+Manuals&refkey=HTTPS%3a%2f%2fWWW.VENDOR.EXAMPLE%2fEN%2fMOBILECONTROL&link=";
    private static final String LEGAL = "https://www.vendor.example/eula-mobile-control?utm_source=Vendor_Mobile_Control_App&utm_medium=info_tab&utm_campaign=Vendor_Mobile_Apps";
    private static final String REGULATORY = "https://www.vendor.example/FCC-Mobile-Control?utm_source=Vendor_Mobile_Control_App&utm_medium=info_tab&utm_campaign=Vendor_Mobile_Apps";

    @Before
    public void cleanHub() {
        BatteryMgmt.cleanHub();
    }

    @After
    public void detach() {
        Machines.detach();
    }

    /** Menu, Battery Management, then the fleet screen's Info tab. */
    private static Activity toInfo(Journey journey) {
        journey.toMenu();
        journey.tap(R.id.batteryMngmtLayout);
        Activity info = journey.tap(R.id.menuInfoId);
        // Fails here if the tap opened another screen, instead of later when the caller looks up
        // Info views on the wrong activity.
        assertTrue(info instanceof JLGInfoActivity);
        return info;
    }

    @Test
    public void j17_infoShowsVersionsAndOpensPages() {
        Journey journey = new Journey();
        Activity info = toInfo(journey);
        // No machine is attached on this route, and the BLE version row is expected to show three
        // dashes; the settings-tab test, which attaches one, expects 0.68.
        assertEquals("2.4", text(info, R.id.texViewAppVersion));
        assertEquals("---", text(info, R.id.bleVersion));

        info.findViewById(R.id.layoutJLGOnlineExpress).performClick();
        // The browser is an outside app, so the test checks the intent the tap queued on the
        // application rather than a screen; getNextStartedActivity takes it off that queue.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://onlineexpress.vendor.example?utm_source=Mobile_Control_App&utm_medium=info_tab&utm_campaign=Mobile_Apps",
                browser.getDataString());

        int[] rows = {R.id.layoutManual, R.id.layoutLegal, R.id.layoutRegulatory};
        int[] titles = {R.string.manual, R.string.legal, R.string.regulatory};
        String[] urls = {MANUAL, LEGAL, REGULATORY};
        // Rows, titles and URLs are parallel arrays: at i = 1, for example, layoutLegal must show
        // the legal title and load LEGAL.
        for (int i = 0; i < rows.length; i++) {
            // A tap leaves the JLGManualScreen showing, and Journey.tap looks the id up on the
            // showing activity, so every row after the first needs a fresh Journey and a new walk
            // to Info.
            if (i > 0) {
                journey = new Journey();
                toInfo(journey);
            }
            Activity page = journey.tap(rows[i]);
            assertTrue(page instanceof JLGManualScreen);
            assertEquals(page.getString(titles[i]), text(page, R.id.textViewTitle));
            // The WebView shadow records the last loadUrl argument, and that argument is what is
            // compared; no page is fetched.
            assertEquals(urls[i], shadowOf((WebView) page.findViewById(R.id.webViewManual)).getLastLoadedUrl());
        }
    }

    @Test
    public void j17_withoutNetworkPagesGiveNetworkMsg() {
        Journey journey = new Journey();
        Activity info = toInfo(journey);
        ConnectivityManager network = (ConnectivityManager) info.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active NetworkInfo is how the shadow reports no connection, and it stays that way
        // for both rows of the loop.
        shadowOf(network).setActiveNetworkInfo(null);
        for (int row : new int[]{R.id.layoutManual, R.id.layoutJLGOnlineExpress}) {
            // Without a network the tap must open no page: the Info screen stays showing, with the
            // alert over it.
            assertTrue(journey.tap(row) instanceof JLGInfoActivity);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(info.getString(R.string.network_msg), ((TextView) dialog.findViewById(R.id.textViewMessage)).getText().toString());
            dialog.findViewById(R.id.buttonPositive).performClick();
        }
    }

    @Test
    public void j17_settingsTabShowsFirmwareVersionAndPages() {
        Journey journey = new Journey();
        Machine machine = Machines.attachDefault();
        journey.toMenu();
        // The decal text is the machine id followed by 01, without the serial number that
        // Remote.decal puts in front.
        Activity analyzer = journey.scanDecal(R.id.analyzer, machine.state.machineId + "01");
        assertTrue(analyzer instanceof JLGBTAMainScreen);
        ((TabLayout) analyzer.findViewById(R.id.tabLayout)).getTabAt(2).view.performClick();
        // Half a second of idle time lets the selected tab's content appear before the version
        // texts are read.
        journey.idle(500);
        assertEquals("2.4", text(analyzer, R.id.texViewAppVersion));
        assertEquals("0.68", text(analyzer, R.id.textViewBleVersion));

        ConnectivityManager network = (ConnectivityManager) analyzer.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected NetworkInfo is kept so that the network can be restored for the regulatory
        // row after the offline check.
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        assertTrue(journey.tap(R.id.layoutLegal) instanceof JLGBTAMainScreen);
        assertEquals(analyzer.getString(R.string.network_msg),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textViewMessage)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonPositive).performClick();

        shadowOf(network).setActiveNetworkInfo(connected);
        // With the saved NetworkInfo back, the regulatory row opens its page, as it does from the
        // Info tab.
        Activity page = journey.tap(R.id.layoutRegulatory);
        assertTrue(page instanceof JLGManualScreen);
        assertEquals(REGULATORY, shadowOf((WebView) page.findViewById(R.id.webViewManual)).getLastLoadedUrl());
    }
}
