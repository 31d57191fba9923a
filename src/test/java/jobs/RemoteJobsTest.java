/*
 * Runs the remote-control jobs against a simulated machine. setUp clears the shared app state with
 * Remote.clean and builds a Journey that keeps one broadcast registration per filter. It also
 * attaches the default Machine and keeps its MachineState. Each test edits that state before or
 * during connect to shape what the machine reports, and reads it afterwards to see what the app
 * sent. connect walks through the menu, Remote mode and a scan of the machine's decal to reach the
 * remote screen, and the Remote helpers supply the touches, the waits on the app's real-time Timer
 * and the drawable checks.
 */
package jobs;

import static jobs.BatteryMgmt.dialog;
import static jobs.BatteryMgmt.dialogText;
import static jobs.Remote.image;
import static jobs.Remote.touch;
import static jobs.Remote.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.taldavex.mobilecontrol.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import allscreens.JLGMainControlScreen;
import allscreens.JLGMainScreen;
import allscreens.JLGScanQRCodeScreen;
import machine.Machine;
import machine.MachineState;
import machine.Machines;

@RunWith(RobolectricTestRunner.class)
public class RemoteJobsTest {

    private Journey journey;
    private Machine machine;
    private MachineState state;

    @Before
    public void setUp() {
        Remote.clean();
        // Disconnecting and reconnecting can register the same receiver again; without this,
        // Robolectric would deliver each broadcast once per registration, unlike Android.
        journey = new Journey().oneRegistrationPerFilter();
        machine = Machines.attachDefault();
        state = machine.state;
        // Not charging is the baseline here; the refusal test turns charging back on to get the
        // charging line in its alert.
        state.charging = false;
    }

    @After
    public void tearDown() {
        Machines.detach();
    }

    /** Menu, Remote, scan: the remote screen of the machine. */
    private Activity connect() {
        journey.toMenu();
        // Remote.decal joins serial number, machine id and 01, which is the text the scan screen
        // reads from the camera.
        return journey.scanDecal(R.id.remoteLayout1, Remote.decal(state));
    }

    @Test
    public void j13_remoteHomeShowsTheMachineAndSendsHornAndLink() {
        state.machineAlarm = true;
        Activity remote = connect();
        // image compares the resource id the ImageView's drawable came from: the default state
        // gives battery_indication_5, and once batterySoc drops to 40 the icon must become
        // battery_indication_3.
        assertEquals(R.drawable.battery_indication_5, image(remote, R.id.imageViewBattery));
        assertEquals(R.drawable.dtc_enabled, image(remote, R.id.imageViewWarningIndicator));
        assertTrue(remote.findViewById(R.id.buttonDrive).isEnabled());
        state.batterySoc = 40;
        state.machineAlarm = false;
        // The state changes after connecting, so half a second of idle time lets the app receive
        // the new values before the icons are checked.
        journey.idle(500);
        assertEquals(R.drawable.battery_indication_3, image(remote, R.id.imageViewBattery));
        assertEquals(R.drawable.dtc_disabled, image(remote, R.id.imageViewWarningIndicator));

        // horn: a tap sounds it for 500 ms, a long press until the finger lifts
        View horn = remote.findViewById(R.id.imageViewHorn);
        horn.performClick();
        journey.idle(100);
        assertTrue(state.horn);
        // The 100 ms plus these 500 ms put 600 ms past the tap, which is beyond the 500 ms that a
        // tap sounds the horn.
        journey.idle(500);
        assertFalse(state.horn);
        touch(journey, horn, MotionEvent.ACTION_DOWN, 5, 5);
        // Held for a full second, twice a tap's 500 ms, the horn must still sound, because only
        // lifting the finger stops it.
        journey.idle(1000);
        assertTrue(state.horn);
        touch(journey, horn, MotionEvent.ACTION_UP, 5, 5);
        assertFalse(state.horn);

        // Bluetooth icon: disconnect, then OK on "connection lost", then connect again
        journey.tap(R.id.imageViewBLEConnection);
        assertEquals("Disconnect / Do you want to disconnect from the machine?", dialogText());
        dialog().findViewById(R.id.buttonPositive).performClick();
        journey.idle(100);
        // Confirming the disconnect must drop the machine's link and switch the icon to
        // bluetooth_disconnected.
        assertFalse(machine.isLinked());
        assertEquals(R.drawable.bluetooth_disconnected, image(remote, R.id.imageViewBLEConnection));
        dialog().findViewById(R.id.buttonNegative).performClick();
        journey.tap(R.id.imageViewBLEConnection);
        // Eight seconds cover reconnecting and authenticating before the icon and the drive button
        // are checked.
        journey.idle(8000);
        assertTrue(state.authenticated);
        assertEquals(R.drawable.bluetooth_connected, image(remote, R.id.imageViewBLEConnection));
        assertTrue(remote.findViewById(R.id.buttonDrive).isEnabled());
    }

    @Test
    public void j13_driveIsRefusedWithItsReasonsAndEngineModelsShowFuel() {
        // Every refusal condition holds at once, with five flags for the five lines of the
        // expected alert, on an engine model whose low level shows the fuel icon in place of the
        // battery one.
        state.vehicleType = 1;
        state.vehicleModel = 1;
        state.batterySoc = 20;
        state.stowed = false;
        state.platformMode = false;
        state.charging = true;
        state.safeMode = true;
        state.level = 0;
        Activity remote = connect();
        assertEquals(R.drawable.fuelstatuslevelone, image(remote, R.id.imageViewBattery));
        assertFalse(remote.findViewById(R.id.buttonDrive).isEnabled());
        assertEquals("Alert / Drive is disabled:\n\nPlatform is not stowed\nMachine is not in ground mode\nMachine is charging"
                + "\nMachine is in safe mode\nLeveling jacks are deployed", dialogText());
    }

    @Test
    public void j13_engineModelWithEveryConditionMetMayDrive() {
        state.vehicleType = 1;
        state.vehicleModel = 1;
        // The same engine model, with every other field left at its setUp value, meets each drive
        // condition, so the button is enabled.
        assertTrue(connect().findViewById(R.id.buttonDrive).isEnabled());
    }

    @Test
    public void j13_shortPinIsWrittenAsFourBytesOnConnectAndReconnect() {
        // The pin 2748 needs only two bytes (0x0ABC); the test requires authentication to pass for
        // this short pin on the first connect and again after a reconnect.
        state.pin = 2748;
        connect();
        assertTrue(state.authenticated);
        journey.tap(R.id.imageViewBLEConnection);
        dialog().findViewById(R.id.buttonPositive).performClick();
        journey.idle(100);
        dialog().findViewById(R.id.buttonNegative).performClick();
        journey.tap(R.id.imageViewBLEConnection);
        journey.idle(8000);
        assertTrue(state.authenticated);
    }

    @Test
    public void j14_joystickDrivesTheMachineAndStops() throws Exception {
        connect();
        journey.tap(R.id.buttonDrive);
        // 300 ms of idle time let the drive screen open and the machine enter drive mode.
        Activity control = journey.idle(300);
        assertTrue(control instanceof JLGMainControlScreen);
        assertTrue(state.driveMode);
        // maxLimit comes from the app's own dimension, and it is the value that drive and steer
        // must both reach at full deflection.
        int max = (int) control.getResources().getDimension(R.dimen.maxLimit);

        // drag up and to the right, then let go
        View window = control.getWindow().getDecorView();
        View joystick = control.findViewById(R.id.imageViewJoystick);
        int[] at = new int[2];
        joystick.getLocationInWindow(at);
        // Touches go to the decor view in window coordinates, starting at the joystick's centre as
        // found by getLocationInWindow.
        float x = at[0] + joystick.getWidth() / 2f, y = at[1] + joystick.getHeight() / 2f;
        touch(journey, window, MotionEvent.ACTION_DOWN, x, y);
        // Six moves of 3 px right and 10 px up end at 18 px right and 60 px up, the point where
        // the finger lifts below.
        for (int step = 1; step <= 6; step++) {
            touch(journey, window, MotionEvent.ACTION_MOVE, x + 3 * step, y - 10 * step);
        }
        // The app sends joystick values from a real-time java.util.Timer, so until sleeps and
        // idles for up to 5 s for them to arrive.
        until(journey, () -> state.drive == max && state.steer == max);
        assertEquals(max, state.drive);
        assertEquals(max, state.steer);
        assertFalse(state.remoteStop);
        touch(journey, window, MotionEvent.ACTION_UP, x + 18, y - 60);
        // Letting go must bring drive and steer back to zero and set the machine's remote stop
        // flag.
        until(journey, () -> state.drive == 0 && state.steer == 0);
        assertEquals(0, state.steer);
        assertTrue(state.remoteStop);

        // Tapping the torque layout must switch the machine to torque 1 and show the high-torque
        // icon.
        control.findViewById(R.id.layoutTorque).performClick();
        until(journey, () -> state.torque == 1);
        assertEquals(R.drawable.high_torque_low_speed, image(control, R.id.imageViewTorque));
        control.findViewById(R.id.imageViewEmergencyStop).performClick();
        until(journey, () -> state.emergencyStop);
        assertTrue(state.emergencyStop);
    }

    @Test
    public void j14_dtcEightOnATerrainElectricModelGivesSafeMode() {
        // A terrain electric model with DTC 8 listed after another code: drive is refused with the
        // safe-mode alert, and the remote screen stays.
        state.modelName = "ERT2669RC";
        state.vehicleModel = 11;
        state.dtcs = new int[]{31, 8};
        connect();
        journey.tap(R.id.buttonDrive);
        assertTrue(journey.idle(300) instanceof JLGMainScreen);
        assertFalse(state.driveMode);
        assertEquals("Alert / The machine is in safe mode. Driving is disabled.", dialogText());
    }

    @Test
    public void j14_noWatchdogAnswerEndsDrivingWithTimeout() {
        // The machine never answers the watchdog: the drive screen opens, then within 2 s gives
        // way to the remote screen with the timeout alert.
        state.silentWatchdog = true;
        connect();
        journey.tap(R.id.buttonDrive);
        assertTrue(journey.idle(300) instanceof JLGMainControlScreen);
        assertTrue(journey.idle(2000) instanceof JLGMainScreen);
        assertEquals("Timeout / Communication with the machine timed out.", dialogText());
    }

    @Test
    public void j14_backBeforeTheFirstWatchdogAnswerStaysOnTheRemoteScreen() {
        state.silentWatchdog = true;
        Activity home = connect();
        journey.tap(R.id.buttonDrive);
        journey.idle(300);
        journey.tap(R.id.imageViewBack);
        // assertSame requires the very remote screen that connect returned, not a new instance
        // opened by the timeout.
        assertSame(home, journey.idle(2000));
    }

    @Test
    public void j19_fiveIdleMinutesEndTheSession() throws Exception {
        connect();
        // The session timer is a java.util.Timer, so its pending task is run at once instead of
        // waiting five real minutes; 100 ms of idle time then let the screens follow.
        Remote.idleMinutesPass();
        assertTrue(journey.idle(100) instanceof JLGScanQRCodeScreen);
        assertFalse(machine.isLinked());
        assertEquals("Session timeout / You were disconnected due to inactivity.", dialogText());
    }
}
