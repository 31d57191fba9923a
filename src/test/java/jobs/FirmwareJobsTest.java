/*
 * Checks the firmware upgrade offered after a remote decal scan. When the attached machine reports
 * a BLE or golden image version older than the app's, accepting the alert sends the matching
 * bundled image, and the machine then reports the new version. A version newer than the app knows
 * asks for an app update instead. Each test starts from a cleaned remote state with the default
 * machine attached, and detaches it afterwards.
 */
package jobs;

import static jobs.BatteryMgmt.dialog;
import static jobs.BatteryMgmt.dialogText;
import static jobs.Remote.decal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taldavex.mobilecontrol.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;

import allscreens.JLGScanQRCodeScreen;
import machine.MachineState;
import machine.Machines;

@RunWith(RobolectricTestRunner.class)
public class FirmwareJobsTest {

    private static final String UPGRADE = "Alert / A firmware upgrade is available for the machine. Upgrade now?";
    private Journey journey;
    private MachineState state;

    @Before
    public void setUp() {
        Remote.clean();
        journey = new Journey().oneRegistrationPerFilter();
        state = Machines.attachDefault().state;
    }

    @After
    public void tearDown() {
        Machines.detach();
    }

    /**
     * Byte count of a bundled asset, taken from the stream's available(); it is compared with the
     * bytes the machine received, which shows that the whole image was sent.
     */
    private static int size(String asset) throws IOException {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(asset)) {
            return in.available();
        }
    }

    @Test
    public void j11_olderBleFirmwareIsUpgradedFromTheAppImage() throws IOException {
        // 00.60 is below the 00.68 image bundled with the app, so the scan ends in the upgrade
        // alert.
        state.bleVersion = "00.60";
        journey.toMenu();
        journey.tap(R.id.remoteLayout1);
        Remote.scan(journey, decal(state));
        assertEquals(UPGRADE, dialogText());
        dialog().findViewById(R.id.buttonPositive).performClick();
        // After Yes the scan screen stays in front while the transfer runs.
        assertTrue(journey.idle(1000) instanceof JLGScanQRCodeScreen);
        assertEquals(size("JLGBLE_v00.68.bin"), state.firmwareBytes);
        assertEquals("00.68", state.bleVersion);
        assertEquals("Please wait / Upgrade started, please wait…", dialogText());
        // After 15 s the wait alert has given way to the success alert.
        journey.idle(15000);
        assertEquals("Success / Upgrade successful", dialogText());
    }

    @Test
    public void j11_bothImagesOldAreUpgradedInTurnAndNewerFirmwareAsksForAnAppUpdate() throws IOException {
        state.bleVersion = "00.60";
        state.goldVersion = "00.60";
        journey.toMenu();
        journey.tap(R.id.remoteLayout1);
        Remote.scan(journey, decal(state));
        dialog().findViewById(R.id.buttonPositive).performClick();
        journey.idle(1000);
        assertEquals("00.68", state.bleVersion);
        // the screen reconnects 18 s after the machine restarted, then sends the golden image
        assertTrue(journey.idle(25000) instanceof JLGScanQRCodeScreen);
        assertEquals(size("JLG_BLE_00.69_GoldenImageOTA.bin"), state.firmwareBytes);
        assertEquals("00.69", state.goldVersion);

        // firmware newer than the app knows: the app asks to be updated
        state.bleVersion = "00.70";
        // This wait lets the golden image upgrade finish; its alert is then dismissed before the
        // scan with the newer version.
        journey.idle(15000);
        dialog().findViewById(R.id.buttonPositive).performClick();
        Remote.scan(journey, decal(state));
        assertEquals("Alert / This app version is out of date. Please update.", dialogText());
    }
}
