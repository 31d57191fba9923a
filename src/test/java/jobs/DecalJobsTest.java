/*
 * Drives the decal flows end to end against attached test machines: a decal read from the Remote
 * or Analyzer menu entry either opens a screen or ends in an alert, and a decal can be written
 * onto a module with Yes or No. Each test starts from a cleaned remote state and a fresh journey
 * with the default machine attached, adds machines where needed, and detaches them all afterwards.
 * The private helpers open the decal sheet, show a decal string to the camera and then let time
 * pass so the app can scan and link.
 */
package jobs;

import static jobs.BatteryMgmt.dialog;
import static jobs.BatteryMgmt.dialogText;
import static jobs.Remote.decal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taldavex.mobilecontrol.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import allscreens.JLGBTAMainScreen;
import allscreens.JLGMainScreen;
import allscreens.JLGScanQRCodeScreen;
import machine.DecalCamera;
import machine.Machine;
import machine.Machines;

@RunWith(RobolectricTestRunner.class)
public class DecalJobsTest {

    private Journey journey;
    private Machine machine;

    @Before
    public void setUp() {
        Remote.clean();
        journey = new Journey().oneRegistrationPerFilter();
        machine = Machines.attachDefault();
    }

    @After
    public void tearDown() {
        // Detaching after each test keeps one test's machines out of the next test's scan.
        Machines.detach();
    }

    @Test
    public void j10_decalConnectsItsMachineAndOpensTheRemoteScreen() {
        // The default machine is second in this list, so the checks below show that the app links
        // the machine whose decal was read rather than the first one it finds.
        List<Machine> machines = Machines.attach(Remote.another(), machine.state);
        journey.toMenu();
        Activity remote = journey.scanDecal(R.id.remoteLayout1, decal(machine.state));
        assertTrue(remote instanceof JLGMainScreen);
        assertFalse(machines.get(0).isLinked());
        assertTrue(machines.get(1).isLinked() && machine.state.authenticated);
        assertEquals(R.drawable.bluetooth_connected, Remote.image(remote, R.id.imageViewBLEConnection));
    }

    @Test
    public void j10_theModelDecidesWhichScreenOpens() {
        // Each row is {menu button, vehicle type, vehicle model}, matched by index with messages;
        // for example {analyzer, 2, 1} expects the fourth message, about a different analyzer app.
        int[][] refused = {{R.id.remoteLayout1, 0, 7}, {R.id.remoteLayout1, 1, 3}, {R.id.analyzer, 0, 16}, {R.id.analyzer, 2, 1}};
        String[] messages = {"Remote control is not supported for this model.", "Remote control is not supported for this model.",
                "Analyzer is not supported for this model.", "This model uses a different analyzer app."};
        journey.toMenu();
        for (int i = 0; i < refused.length; i++) {
            machine.state.vehicleType = refused[i][1];
            machine.state.vehicleModel = refused[i][2];
            journey.tap(refused[i][0]);
            Remote.scan(journey, decal(machine.state));
            assertEquals("Alert / " + messages[i], dialogText());
            // OK (Cancel): back to the scan button, then home to the menu
            dialog().findViewById(R.id.buttonPositive).performClick();
            assertTrue(journey.idle(100) instanceof JLGScanQRCodeScreen);
            journey.tap(R.id.decalImageView);
            // The home entry on the decal sheet returns to the menu, so every row starts from the
            // same place.
            ShadowDialog.getLatestDialog().findViewById(R.id.userHomeLayout).performClick();
            journey.idle(100);
        }
        // Type 0 with model 2 is the accepted case: the analyzer entry opens its main screen
        // instead of an alert.
        machine.state.vehicleType = 0;
        machine.state.vehicleModel = 2;
        assertTrue(journey.scanDecal(R.id.analyzer, decal(machine.state)) instanceof JLGBTAMainScreen);
    }

    @Test
    public void j10_decalWithoutItsMachineInRangeGivesLiftNotFound() {
        machine.outOfRange();
        journey.toMenu();
        journey.tap(R.id.remoteLayout1);
        DecalCamera.show(journey.tap(R.id.buttonScanQRCode), decal(machine.state));
        journey.idle(5000);
        // Five seconds in, no dialog is showing yet; by seven seconds the not-found alert is up,
        // with nothing after its title.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        journey.idle(2000);
        assertEquals("Machine not found / ", dialogText());
        dialog().findViewById(R.id.buttonPositive).performClick();
        assertTrue(journey.idle(100) instanceof JLGScanQRCodeScreen);
    }

    @Test
    public void j12_yesWritesTheDecalToTheModule() {
        // Three parts joined by the group separator control character: a leading field, the
        // machine's serial number and its machine id.
        String decal = "01\u001d" + machine.state.serialNumber + "\u001d" + machine.state.machineId;
        toDecalScan(decal);
        assertEquals("Configure decal / Is this the machine you want to configure?", dialogText());
        dialog().findViewById(R.id.buttonPositive).performClick();
        journey.idle(300);
        assertEquals(decal, machine.state.decal);
        assertEquals("Decal configured / The decal was configured successfully.", dialogText());
    }

    @Test
    public void j12_noTriesTheNextModuleUntilNoneIsLeft() {
        List<Machine> machines = Machines.attach(machine.state, Remote.another());
        toDecalScan("01\u001dB300012345\u001dAB12CD34");
        // Which module is linked first is read from the link state instead of being taken from the
        // attach order.
        Machine first = machines.get(0).isLinked() ? machines.get(0) : machines.get(1);
        Machine next = first == machines.get(0) ? machines.get(1) : machines.get(0);
        // No moves on to the other module, which is linked within 2 s and asked about in turn.
        dialog().findViewById(R.id.buttonNegative).performClick();
        journey.idle(2000);
        assertTrue(next.isLinked());
        assertEquals("Configure decal / Is this the machine you want to configure?", dialogText());
        // With no module left, a second No ends in an alert, and neither module's decal has been
        // written.
        dialog().findViewById(R.id.buttonNegative).performClick();
        journey.idle(500);
        assertEquals("Alert / No more machines with this decal were found.", dialogText());
        assertTrue(first.state.decal.isEmpty() && next.state.decal.isEmpty());

        // OK: back to the scan button; there a decal without its separators is refused
        dialog().findViewById(R.id.buttonPositive).performClick();
        journey.idle(100);
        decalScan("B300012345AB12CD3401");
        assertEquals("Alert / Invalid decal", dialogText());
        dialog().findViewById(R.id.buttonPositive).performClick();
        assertTrue(journey.idle(100) instanceof JLGScanQRCodeScreen);
        // and so is one with separators but two parts
        decalScan("01\u001dB300012345");
        assertEquals("Alert / Invalid decal", dialogText());
    }

    /** Menu, Remote, then the decal scan. */
    private void toDecalScan(String decal) {
        journey.toMenu();
        journey.tap(R.id.remoteLayout1);
        decalScan(decal);
        // The 7 s wait gives the app time to find the decal's machine and link it before the
        // confirm dialog is read.
        journey.idle(7000);
    }

    /** The decal icon, "decal" on its sheet, then the decal before the camera. */
    private void decalScan(String decal) {
        journey.tap(R.id.decalImageView);
        // The decal icon opens a sheet; its decal entry leads to the scan screen that DecalCamera
        // then feeds.
        ShadowDialog.getLatestDialog().findViewById(R.id.decalLayout).performClick();
        Activity scan = journey.idle(100);
        DecalCamera.show(scan, decal);
        journey.idle(100);
    }
}
