/*
 * Robolectric tests for the battery screen (JLGSerialScreen), reached through the BatteryMgmt
 * helpers with the AtResourceNames shadow in place. A simulated machine is attached before each
 * test and detached after it. Tests set MachineState fields before navigating, then check text,
 * images, chart entries and dialogs; dialogText gives a dialog as its title and message joined by
 * " / ". Edits to the asset ID, the machine serial number and the dates pass through the
 * access-code dialog and are checked in the machine state. Other tests cover a wrong PIN, an
 * unreachable machine, a dropped link, Bluetooth off, and the warnings and tips screens opened
 * from the battery screen.
 */
package jobs;

import static jobs.BatteryMgmt.dialog;
import static jobs.BatteryMgmt.dialogText;
import static jobs.BatteryMgmt.image;
import static jobs.BatteryMgmt.passcode;
import static jobs.BatteryMgmt.tapDialog;
import static jobs.BatteryMgmt.text;
import static jobs.BatteryMgmt.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.taldavex.mobilecontrol.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import allscreens.JLGFleetScreen;
import allscreens.JLGMenuScreen;
import allscreens.JLGSerialScreen;
import allscreens.JLGTipsBatteryLifeScreen;
import allscreens.JLGWarningScreen;
import machine.Machine;
import machine.MachineState;
import machine.Machines;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AtResourceNames.class)
public class BatteryJobsTest {

    private Machine machine;

    @Before
    public void setUp() {
        BatteryMgmt.cleanHub();
        machine = Machines.attachDefault();
    }

    @After
    public void tearDown() {
        Machines.detach();
    }

    private static String date(long seconds) {
        // Machine seconds become milliseconds for Date and are formatted as a short date in the
        // host's default locale, so expected strings follow the host's locale rather than fixed
        // text; 1672531200 becomes 1672531200000 ms.
        return DateFormat.getDateInstance(DateFormat.SHORT).format(new Date(seconds * 1000));
    }

    /** The states of charge of the last cycles that the line chart shows. */
    private static List<Float> cycles(Activity battery) {
        List<Float> cycles = new ArrayList<>();
        // Reads only the first data set of the line chart and keeps each entry's y value in order.
        for (Entry entry : ((LineDataSet) ((LineChart) battery.findViewById(R.id.lineChart)).getData().getDataSets().get(0)).getEntries()) {
            cycles.add(entry.getY());
        }
        return cycles;
    }

    @Test
    public void j5_batteryScreenShowsTheMachinesBatteryChargerDatesWaterAndHistory() {
        // machineAlert is what the warning-icon check at the end of the header assertions relies
        // on.
        machine.state.machineAlert = true;
        Journey journey = new Journey();
        Activity battery = BatteryMgmt.toBattery(journey);
        assertTrue(battery instanceof JLGSerialScreen);
        assertTrue(machine.state.authenticated);
        assertEquals(View.VISIBLE, battery.findViewById(R.id.mainLayout).getVisibility());
        assertEquals("Model: ES1932", text(battery, R.id.ModelId));
        // The label and the value are separate views, joined here with a space.
        assertEquals("Asset ID: YARD-07", text(battery, R.id.assetIdTxt) + " " + text(battery, R.id.assetId));
        assertEquals("80%", text(battery, R.id.batteryPercentage));
        assertEquals("120", text(battery, R.id.acVoltage));
        // image gives the resource name of the drawable shown, so the plug and charge icons are
        // compared by name.
        assertEquals("connectedplug", image(battery.getWindow().getDecorView(), R.id.plugImg));
        assertEquals("chargeicon", image(battery.getWindow().getDecorView(), R.id.chargeIcon));
        assertEquals("Battery Type: Flooded Lead Acid", text(battery, R.id.batteryTyTxt));
        assertEquals("220Ah", text(battery, R.id.batterySize));
        assertEquals("14", text(battery, R.id.chargingAlg));
        assertEquals("51.8", text(battery, R.id.batteryVoltage));
        assertEquals("Charged to 90%", text(battery, R.id.chargeTo));
        assertEquals("Previous charge ended 2 hours ago", text(battery, R.id.prevChangeEnded));
        assertEquals("Install Date: " + date(1672531200), text(battery, R.id.dateField));
        assertEquals("Last Refill: " + date(1704067200), text(battery, R.id.lastRefilldate));
        assertEquals(View.VISIBLE, battery.findViewById(R.id.warningIcon).getVisibility());
        // Latest charge cycle from 20 %, and the last cycles' states of charge.
        assertEquals(20f, ((BarChart) battery.findViewById(R.id.barChart)).getData().getDataSets().get(0).getEntries().get(0).getY(), 0);
        // The default state yields six cycle values; the next test sets five rows and expects
        // five.
        assertEquals(Arrays.asList(20f, 95f, 30f, 100f, 25f, 90f), cycles(battery));
        // Water level: 75 % of 12 bars.
        journey.tap(R.id.dropImg);
        assertEquals(View.VISIBLE, battery.findViewById(R.id.dropLayout).getVisibility());
        int green = ContextCompat.getColor(battery, R.color.green);
        assertEquals(green, ((ColorDrawable) battery.findViewById(R.id.layoutL9).getBackground()).getColor());
        // Bar 10 passes with a background that is not a ColorDrawable, or with any colour but
        // green.
        assertFalse(battery.findViewById(R.id.layoutL10).getBackground() instanceof ColorDrawable
                && ((ColorDrawable) battery.findViewById(R.id.layoutL10).getBackground()).getColor() == green);
    }

    @Test
    public void j5_noAssetIdUnknownSocAcOutOfRangeAgmLowWaterThenPullReloads() {
        MachineState state = machine.state;
        // Each value is out of range or empty: SOC 255 makes the percentage view show the battery
        // voltage with the VDC unit, AC 300 turns the plug into a warning, a zero time since the
        // last charge shows Unknown and hides that layout, and an empty asset ID falls back to the
        // serial number.
        state.batterySoc = 255;
        state.acVoltage = 300;
        state.batteryType = 1;
        state.chargerTimeSinceLastCharge = 0;
        // This single BMS alert row raises the low-water dialog at once, and later the drop tap
        // shows the low-water message in place of the bars.
        state.bmsAlerts = new int[][]{{1, 1, 1}};
        state.assetId = "";
        // Five cycle rows; after the reload the chart shows their first columns: 20, 95, 30, 100
        // and 25.
        state.lastFiveCycles = new int[][]{{20, 1, 639988}, {95, 2, 639990}, {30, 1, 639992}, {100, 2, 639994}, {25, 1, 639995}};
        Journey journey = new Journey();
        Activity battery = BatteryMgmt.toBattery(journey);
        assertEquals("Alert / Battery water level is low.", dialogText());
        tapDialog(journey, R.id.buttonPositive);
        assertEquals("Machine S/N: B300012345", text(battery, R.id.assetIdTxt) + " " + text(battery, R.id.assetId));
        assertEquals("51.8", text(battery, R.id.batteryPercentage));
        assertEquals(View.VISIBLE, battery.findViewById(R.id.voltVDC).getVisibility());
        assertEquals("plugconnectedwarning", image(battery.getWindow().getDecorView(), R.id.plugImg));
        assertEquals("Battery Type: Absorbent Glass Mat", text(battery, R.id.batteryTyTxt));
        assertEquals("Previous charge ended Unknown", text(battery, R.id.prevChangeEnded));
        assertEquals(View.INVISIBLE, battery.findViewById(R.id.previousChargeLayout).getVisibility());
        journey.tap(R.id.dropImg);
        assertEquals(View.VISIBLE, battery.findViewById(R.id.waterlevelMsg).getVisibility());
        assertEquals(View.GONE, battery.findViewById(R.id.dropLayout).getVisibility());

        // The new values reach the screen only through pull to refresh: SOC 15 shows as Low, the
        // alert list is emptied and AC 120 brings back the normal plug.
        state.batterySoc = 15;
        state.acVoltage = 120;
        state.bmsAlerts = new int[0][];
        journey.pull(R.id.pullToRefresh);
        journey.idle(3000);
        assertEquals("Low", text(battery, R.id.batteryPercentage));
        assertEquals(Arrays.asList(20f, 95f, 30f, 100f, 25f), cycles(battery));
        assertEquals("connectedplug", image(battery.getWindow().getDecorView(), R.id.plugImg));
    }

    @Test
    public void j5_wrongPinGivesAuthenticationFailedThenDataNotReceived() {
        Journey journey = new Journey();
        BatteryMgmt.toFleet(journey);
        journey.idle(2000);
        journey.tapRow(R.id.recyclerView, 0);
        // The PIN is changed after the row is tapped and before authentication completes, so
        // authentication fails.
        machine.state.pin = 654321;
        journey.idle(2500);
        assertEquals("Alert / Authentication failed. Please try again.", dialogText());
        assertFalse(machine.state.authenticated);
        tapDialog(journey, R.id.buttonPositive);
        // The fleet screen goes on to the battery screen, which gets no answer.
        assertTrue(journey.idle(3000) instanceof JLGSerialScreen);
        // Within 15 seconds the missing data raises the alert, and its negative button returns to
        // the fleet list.
        journey.idle(15000);
        assertEquals("Alert / Data could not be received from the machine.", dialogText());
        tapDialog(journey, R.id.buttonNegative);
        assertTrue(journey.host.current() instanceof JLGFleetScreen);
    }

    @Test
    public void j5_machineGoneBeforeTheLinkGivesUnableToConnect() {
        Journey journey = new Journey();
        BatteryMgmt.toFleet(journey);
        journey.idle(2000);
        journey.tapRow(R.id.recyclerView, 0);
        // The machine leaves range after the row is tapped; 15.5 seconds later the connect attempt
        // has ended with an alert, and the fleet list is in front again.
        machine.outOfRange();
        journey.idle(15500);
        assertEquals("Alert / Unable to connect to the machine.", dialogText());
        assertTrue(journey.host.current() instanceof JLGFleetScreen);
    }

    @Test
    public void j5_lostLinkOffersRetryWhichReconnectsAndBluetoothOffLeadsToMenu() {
        Journey journey = new Journey();
        Activity battery = BatteryMgmt.toBattery(journey);
        machine.dropLink();
        journey.idle(500);
        assertEquals("Connection lost / The connection to the machine was lost.", dialogText());
        // SOC changes while the link is down, so 60% after Retry shows that the screen re-read the
        // machine after reconnecting.
        machine.state.batterySoc = 60;
        tapDialog(journey, R.id.buttonPositive);
        journey.idle(6000);
        assertTrue(machine.state.authenticated);
        assertEquals("60%", text(battery, R.id.batteryPercentage));

        // Bluetooth off gives its own alert, and its positive button goes back to the menu screen.
        Machines.bluetoothOff();
        journey.idle(500);
        assertEquals("Alert / Bluetooth is turned off. Please turn it on.", dialogText());
        tapDialog(journey, R.id.buttonPositive);
        assertTrue(journey.host.current() instanceof JLGMenuScreen);
    }

    @Test
    public void j5_shortPinIsWrittenAsFourBytesOnConnectAndReconnect() {
        // The same PIN check as on the analyzer screen, here through the battery screen:
        // authentication must pass on the first connection and again after Retry.
        machine.state.pin = 2748;
        Journey journey = new Journey();
        BatteryMgmt.toBattery(journey);
        assertTrue(machine.state.authenticated);
        machine.dropLink();
        journey.idle(500);
        tapDialog(journey, R.id.buttonPositive);
        journey.idle(6000);
        assertTrue(machine.state.authenticated);
    }

    @Test
    public void j6_editAssetIdAndMachineSerialNumberWithAccessCode() {
        Journey journey = new Journey();
        Activity battery = BatteryMgmt.toBattery(journey);
        EditText field = battery.findViewById(R.id.assetId);
        // Done asks for the access code first: 11111 is refused and 33271 accepted, and Done must
        // then be sent again to write the value.
        field.setText("YARD-99");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        passcode(journey, "11111");
        assertEquals("Error / Invalid access code", dialogText());
        tapDialog(journey, R.id.buttonPositive);
        passcode(journey, "33271");
        journey.idle(500);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        journey.idle(500);
        assertEquals("YARD-99", machine.state.assetId);
        assertEquals("Success / Asset ID updated", dialogText());
        tapDialog(journey, R.id.buttonPositive);

        // The drop-down and the S/N row switch the same field to the machine serial number, and
        // this write needs no second access code.
        journey.tap(R.id.dropDown);
        tapDialog(journey, R.id.machineSnLayout);
        assertEquals("Machine S/N: B300012345", text(battery, R.id.assetIdTxt) + " " + field.getText());
        field.setText("B300077777");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        journey.idle(500);
        assertEquals("B300077777", machine.state.serialNumber);
        assertEquals("Success / Machine S/N updated", dialogText());
    }

    @Test
    public void j6_emptyZeroAndRefusedValues() {
        Journey journey = new Journey();
        Activity battery = BatteryMgmt.toBattery(journey);
        EditText field = battery.findViewById(R.id.assetId);
        // Empty and zero are refused on the phone with an error dialog, and the field returns to
        // the machine's value, YARD-07.
        String[][] cases = {{"", "Error / Please enter an Asset ID"}, {"0", "Error / Asset ID cannot be 0"}};
        for (String[] value : cases) {
            field.setText(value[0]);
            field.onEditorAction(EditorInfo.IME_ACTION_DONE);
            assertEquals(value[1], dialogText());
            tapDialog(journey, R.id.buttonPositive);
            assertEquals("YARD-07", field.getText().toString());
            journey.idle(500);
        }
        // The machine keeps at most 22 characters: it answers NACK.
        field.setText("YARD-0123456789-0123456");
        // This value has 23 characters; the access code is asked here because this test has not
        // entered it yet, and the NACK leaves the machine's asset ID unchanged.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        passcode(journey, "33271");
        journey.idle(500);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        journey.idle(500);
        assertEquals("Error / Asset ID update failed", dialogText());
        assertEquals("YARD-07", machine.state.assetId);
        tapDialog(journey, R.id.buttonPositive);

        journey.tap(R.id.dropDown);
        tapDialog(journey, R.id.machineSnLayout);
        // The same empty and zero checks for the serial number leave the machine's value as it
        // was.
        cases = new String[][]{{"", "Error / Please enter a machine S/N"}, {"0", "Error / Machine S/N cannot be 0"}};
        for (String[] value : cases) {
            journey.idle(500);
            field.setText(value[0]);
            field.onEditorAction(EditorInfo.IME_ACTION_DONE);
            assertEquals(value[1], dialogText());
            tapDialog(journey, R.id.buttonPositive);
        }
        assertEquals("B300012345", machine.state.serialNumber);
    }

    private static void pickDate(Journey journey, Calendar day) {
        // dialog() is the open dialog, cast to a date picker; Calendar months and DatePicker
        // months both start at 0, so the fields pass through unchanged.
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        journey.idle(100);
    }

    @Test
    public void j7_installAndRefillDatesReachTheMachineAndShow() {
        Journey journey = new Journey();
        Activity battery = BatteryMgmt.toBattery(journey);
        journey.tap(R.id.installDatePicker);
        passcode(journey, "33271");
        Calendar day = Calendar.getInstance();
        // Three days before today at midnight; Calendar is lenient, so on the 2nd the day becomes
        // -1 and rolls back to the second-to-last day of the previous month.
        day.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH) - 3, 0, 0, 0);
        pickDate(journey, day);
        assertEquals("Battery install date / Update the battery install date?", dialogText());
        // The write to the machine follows this negative button, as the state check below shows.
        tapDialog(journey, R.id.buttonNegative);
        journey.idle(1000);
        // Milliseconds are divided down to whole seconds, the unit the machine state holds.
        long seconds = day.getTimeInMillis() / 1000;
        assertEquals(seconds, machine.state.batteryInstallDate);
        assertEquals("Success / Install date updated", dialogText());
        assertEquals("Install Date: " + date(seconds), text(battery, R.id.dateField));
        tapDialog(journey, R.id.buttonPositive);

        // The access code is asked once per screen.
        journey.tap(R.id.refillDatePicker);
        // One day later, so the refill value differs from the install value set above.
        day.add(Calendar.DATE, 1);
        pickDate(journey, day);
        assertEquals("Last refill date / Update the water refill date?", dialogText());
        tapDialog(journey, R.id.buttonNegative);
        journey.idle(1000);
        seconds = day.getTimeInMillis() / 1000;
        assertEquals(seconds, machine.state.lastBatteryMaintDate);
        assertEquals("Success / Refill date updated", dialogText());
        assertEquals("Last Refill: " + date(seconds), text(battery, R.id.lastRefilldate));
    }

    @Test
    public void j8_warningsListBmsAlertsAndDtcsWithTheirDescriptions() {
        // Three BMS alert rows, two DTCs, two charger faults and an alarm give six rows below: two
        // alert texts, the DTCs with a description or Unknown, then two charger entries with their
        // own codes.
        machine.state.bmsAlerts = new int[][]{{0, 1, 1}, {1, 0, 1}, {4, 1, 2}};
        machine.state.dtcs = new int[]{31, 12345};
        machine.state.chargerFaults = new int[][]{{4992, 16}, {524160, 31}};
        machine.state.machineAlarm = true;
        Journey journey = new Journey();
        BatteryMgmt.toBattery(journey);
        Activity warnings = journey.tap(R.id.warningIcon);
        assertTrue(warnings instanceof JLGWarningScreen);
        // Confirms that the English strings are in use, so the descriptions compare as English
        // text.
        assertEquals("English", warnings.getString(R.string.text_type));
        // texts collects each row's txtView into the given list, in order.
        assertEquals(Arrays.asList("Freeze warning", "Low state of charge while charging", "31 - Battery voltage low", "12345 - Unknown",
                "99360 - Charger input voltage high", "44136 - Charger fault 524160:31, F31 - Charger stopped charging"),
                texts(warnings.findViewById(R.id.recyclerView), R.id.txtView, new ArrayList<>()));
        assertEquals(View.GONE, warnings.findViewById(R.id.noWarnings).getVisibility());
    }

    @Test
    public void j8_noWarningsTextAndTheScreenClosesWhenTheLinkDrops() {
        // An alert flag with no alert lists gives the No warnings text.
        machine.state.machineAlert = true;
        Journey journey = new Journey();
        BatteryMgmt.toBattery(journey);
        Activity warnings = journey.tap(R.id.warningIcon);
        assertEquals(View.VISIBLE, warnings.findViewById(R.id.noWarnings).getVisibility());
        assertEquals("No warnings", text(warnings, R.id.noWarnings));
        // Dropping the link finishes the warnings screen and brings the battery screen back to the
        // front with the connection-lost dialog.
        machine.dropLink();
        journey.idle(500);
        assertTrue(warnings.isFinishing());
        assertTrue(journey.host.current() instanceof JLGSerialScreen);
        assertEquals("Connection lost / The connection to the machine was lost.", dialogText());
    }

    @Test
    public void j9_tipsOpenFromTheBatteryScreenAndShowTheirText() {
        Journey journey = new Journey();
        BatteryMgmt.toBattery(journey);
        Activity tips = journey.tap(R.id.batteryLevelinfo);
        assertTrue(tips instanceof JLGTipsBatteryLifeScreen);
        // The page comes from the WebView's last loadDataWithBaseURL call, read through the
        // Robolectric shadow.
        String page = shadowOf((WebView) tips.findViewById(R.id.webViewTC)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("Tips for Improved Battery Life"));
        assertTrue(page.contains("Ensure that only distilled water is added to batteries."));
        // Cancel returns to the battery screen.
        assertTrue(journey.tap(R.id.cancelTxt) instanceof JLGSerialScreen);
    }
}
