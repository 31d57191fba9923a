/*
 * Checks the battery management fleet screen against attached test machines. It covers the row
 * each machine gets, the warning, plug and model filters, rescans, the empty-scan alert with Retry
 * and the model picker. It also covers demo mode, with its demo machine, edits and warnings list.
 * Every test starts from a cleared hub and detaches its machines at the end. Rows are read through
 * the shared helpers as "model | id | battery | icons | warning" strings, so one expected string
 * fixes the texts, the icon drawables and the warning at once.
 */
package jobs;

import static jobs.BatteryMgmt.dialog;
import static jobs.BatteryMgmt.dialogText;
import static jobs.BatteryMgmt.passcode;
import static jobs.BatteryMgmt.rows;
import static jobs.BatteryMgmt.tapDialog;
import static jobs.BatteryMgmt.text;
import static jobs.BatteryMgmt.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavex.mobilecontrol.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import allscreens.JLGFleetScreen;
import allscreens.JLGModelListScreen;
import allscreens.JLGSerialScreen;
import machine.Machine;
import machine.MachineState;
import machine.Machines;

@RunWith(RobolectricTestRunner.class)
public class FleetJobsTest {

    @Before
    public void setUp() {
        BatteryMgmt.cleanHub();
    }

    @After
    public void tearDown() {
        Machines.detach();
    }

    @Test
    public void j3_fleetListsEachMachineWithBatteryPlugChargeAndWarningThenFiltersAndRescans() {
        MachineState yard = BatteryMgmt.machine("00:11:22:33:44:01");
        MachineState low = BatteryMgmt.machine("00:11:22:33:44:02");
        // This machine differs from the default in several ways. It has another model and no asset
        // id, so its row falls back to the serial number. Its 15 % charge shows as "Low" with the
        // lowest icon. It is unplugged and not charging, and its one DTC raises the warning.
        low.vehicleModel = 7;
        low.assetId = "";
        low.serialNumber = "B300099999";
        low.batterySoc = 15;
        low.acPlugged = false;
        low.charging = false;
        low.dtcs = new int[]{31};
        MachineState ae = BatteryMgmt.machine("00:11:22:33:44:03");
        // With neither asset id nor serial number, the row shows "BLE S/N" built from the pin: 333
        // padded to six digits gives 000333.
        ae.vehicleType = 2;
        ae.vehicleModel = 1;
        ae.assetId = "";
        ae.serialNumber = "";
        ae.pin = 333;
        ae.batterySoc = 50;
        List<Machine> machines = Machines.attach(yard, low, ae);
        Journey journey = new Journey();
        Activity fleet = BatteryMgmt.toFleet(journey);
        journey.idle(3000);
        String yardRow = "Model: ES1932 | Asset ID: YARD-07 | 80% | sixtytoeighty connectedplug chargeicon";
        String lowRow = "Model: ERT2669 | Machine S/N: B300099999 | Low | fivetotwenty disconnectplug noticon | warning";
        String aeRow = "Model: AE1932 | BLE S/N: 000333 | 50% | fourtytosixty - -";
        assertEquals(Arrays.asList(yardRow, lowRow, aeRow), rows(fleet));

        // Requires keeps only the row with a warning. The model sheet's plugged-in and unplugged
        // entries each leave one row, and All brings back all three.
        journey.tap(R.id.requiresBtn);
        assertEquals(Collections.singletonList(lowRow), rows(fleet));
        journey.tap(R.id.modelBtn);
        tapDialog(journey, R.id.pluggedIn);
        assertEquals(Collections.singletonList(yardRow), rows(fleet));
        journey.tap(R.id.modelBtn);
        tapDialog(journey, R.id.unplugged);
        assertEquals(Collections.singletonList(lowRow), rows(fleet));
        journey.tap(R.id.allBtn);
        assertEquals(3, rows(fleet).size());

        // After the 20 s scan the list stays; pulling it scans again.
        journey.idle(20000);
        // The first scan has ended before this machine goes out of range, so only the
        // pull-to-refresh scan can drop it from the list.
        machines.get(2).outOfRange();
        journey.pull(R.id.pullToRefresh);
        journey.idle(3000);
        assertEquals(Arrays.asList(yardRow, lowRow), rows(fleet));
    }

    @Test
    public void j3_noMachineInRangeGivesMachineNotFoundAndRetryScansAgain() {
        Journey journey = new Journey();
        Activity fleet = BatteryMgmt.toFleet(journey);
        // 22 s covers the whole scan with nothing attached, after which the alert offers Retry.
        journey.idle(22000);
        assertEquals("Alert / No machines were found nearby.", dialogText());
        assertEquals("Retry", text(dialog().getWindow().getDecorView(), R.id.buttonPositive));
        // Attaching before Retry lets the new scan find the default machine.
        Machines.attachDefault();
        tapDialog(journey, R.id.buttonPositive);
        journey.idle(3000);
        assertEquals(Collections.singletonList("Model: ES1932 | Asset ID: YARD-07 | 80% | sixtytoeighty connectedplug chargeicon"), rows(fleet));
    }

    @Test
    public void j4_modelListGroupsBySeriesDoneFiltersCancelKeeps() {
        MachineState ert = BatteryMgmt.machine("00:11:22:33:44:02");
        // Three machines whose models fall in three series: the default ES1932, model 7 as
        // ERT2669, and type 1 with model 1 as RT2669.
        ert.vehicleModel = 7;
        MachineState rt = BatteryMgmt.machine("00:11:22:33:44:03");
        rt.vehicleType = 1;
        rt.vehicleModel = 1;
        Machines.attach(BatteryMgmt.machine("00:11:22:33:44:01"), ert, rt);
        Journey journey = new Journey();
        Activity fleet = BatteryMgmt.toFleet(journey);
        journey.idle(3000);
        List<String> all = rows(fleet);
        assertEquals(3, all.size());

        journey.tap(R.id.modelBtn);
        tapDialog(journey, R.id.modelLayout);
        Activity models = journey.host.current();
        assertTrue(models instanceof JLGModelListScreen);
        View list = models.findViewById(R.id.recyclerViewEs);
        // Headers and model names are each read in view-tree order, with one model per series
        // here.
        assertEquals(Arrays.asList("ERT Series", "ES Series", "RT Series"), texts(list, R.id.modelNumber, new ArrayList<>()));
        assertEquals(Arrays.asList("ERT2669", "ES1932", "RT2669"), texts(list, R.id.modelName, new ArrayList<>()));
        // Done starts disabled. Picking ERT and then Cancel must leave the fleet list as it was.
        assertFalse(models.findViewById(R.id.doneTxt).isEnabled());
        clickText(list, "ERT2669");
        journey.tap(R.id.cancelTxt);
        journey.idle(100);
        assertEquals(all, rows(fleet));

        journey.tap(R.id.modelBtn);
        tapDialog(journey, R.id.modelLayout);
        list = journey.host.current().findViewById(R.id.recyclerViewEs);
        clickText(list, "ES1932");
        clickText(list, "RT2669");
        journey.host.follow();
        assertTrue(journey.host.current().findViewById(R.id.doneTxt).isEnabled());
        journey.tap(R.id.doneTxt);
        journey.idle(100);
        // Choosing ES and RT keeps the first and third rows and drops the ERT one.
        assertEquals(Arrays.asList(all.get(0), all.get(2)), rows(fleet));
    }

    // Taps the row showing this text.
    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View row = root;
            while (!row.hasOnClickListeners()) row = (View) row.getParent();
            row.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    @Test
    public void j18_demoListsMockMachineShowsItsBatteryAndEditsSucceedWithoutMachine() {
        Journey journey = new Journey();
        BatteryMgmt.toFleet(journey);
        // With no machine attached, demo mode lists a demo machine and the button text turns to
        // Exit Demo.
        Activity fleet = journey.tap(R.id.launchDemo);
        assertEquals("Exit Demo", text(fleet, R.id.launchDemoText));
        View row = ((RecyclerView) fleet.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("Model: ERT2669", text(row, R.id.modelName));
        assertEquals("Asset ID: 126578", text(row, R.id.assestId));
        assertEquals("80%", text(row, R.id.batteryPer));
        assertEquals(View.VISIBLE, row.findViewById(R.id.warningIcon).getVisibility());

        Activity serial = journey.tapRow(R.id.recyclerView, 0);
        assertTrue(serial instanceof JLGSerialScreen);
        assertEquals(View.VISIBLE, serial.findViewById(R.id.mainLayout).getVisibility());
        assertEquals("Model: ERT2669", text(serial, R.id.ModelId));
        assertEquals("126578", text(serial, R.id.assetId));
        assertEquals("80%", text(serial, R.id.batteryPercentage));
        assertEquals("Battery Type: Flooded Lead Acid", text(serial, R.id.batteryTyTxt));
        assertEquals("200Ah", text(serial, R.id.batterySize));
        assertEquals("51.8", text(serial, R.id.batteryVoltage));
        assertEquals("Charged to 90%", text(serial, R.id.chargeTo));
        assertEquals(View.VISIBLE, serial.findViewById(R.id.warningIcon).getVisibility());

        // Asset id: Done asks for the access code once, the next Done "writes" it.
        EditText assetId = serial.findViewById(R.id.assetId);
        assetId.setText("A-99");
        assetId.onEditorAction(EditorInfo.IME_ACTION_DONE);
        passcode(journey, "33271");
        journey.idle(500);
        assetId.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Success / Asset ID updated", dialogText());
        tapDialog(journey, R.id.buttonPositive);

        // Install date: the code is not asked again on this screen.
        journey.tap(R.id.installDatePicker);
        // A date three days before today. The date field is later checked against the same
        // Calendar, in the default locale's short date format.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -3);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        journey.idle(100);
        assertEquals("Battery install date / Update the battery install date?", dialogText());
        // On this confirm dialog, the button with the negative id is the one that accepts, as the
        // success alert after it shows.
        tapDialog(journey, R.id.buttonNegative);
        assertEquals("Success / Install date updated", dialogText());
        assertEquals("Install Date: " + DateFormat.getDateInstance(DateFormat.SHORT).format(day.getTime()), text(serial, R.id.dateField));

        // Back and Confirm: the new fleet screen lists the mock machine again.
        journey.tap(R.id.imageViewBack);
        assertEquals("Back to fleet view", dialogText().split(" / ")[0]);
        // Here too the negative-id button confirms, and a new fleet screen opens with the demo
        // machine again in the first row.
        tapDialog(journey, R.id.buttonNegative);
        journey.idle(100);
        fleet = journey.host.current();
        assertTrue(fleet instanceof JLGFleetScreen);
        assertEquals("Model: ERT2669", text(((RecyclerView) fleet.findViewById(R.id.recyclerView)).getChildAt(0), R.id.modelName));
    }

    @Test
    public void j18_demoWarningsListItsAlertsDtcsAndChargerFaults() {
        Journey journey = new Journey();
        BatteryMgmt.toFleet(journey);
        journey.tap(R.id.launchDemo);
        journey.tapRow(R.id.recyclerView, 0);
        Activity warnings = journey.tap(R.id.warningIcon);
        RecyclerView list = warnings.findViewById(R.id.recyclerView);
        // The list only lays out the rows in view, so it is read before and after scrolling to the
        // end. The LinkedHashSet drops rows seen twice and keeps them in first-seen order.
        Set<String> lines = new LinkedHashSet<>(texts(list, R.id.txtView, new ArrayList<>()));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        journey.idle(100);
        lines.addAll(texts(list, R.id.txtView, new ArrayList<>()));
        // Alert texts come first, then numbered DTCs with their texts, then charger faults. Codes
        // the app has no text for end in "Unknown".
        assertEquals(Arrays.asList("Freeze warning", "Discharged battery", "Deeply discharged battery", "Low state of charge while charging",
                "31 - Battery voltage low", "41 - Drive motor too hot", "99360 - Charger input voltage high",
                "F05 - Charger temperature sensor open", "4992:18 - Unknown", "524161:32 - Unknown",
                "44136 - Charger fault 524160:31, F31 - Charger stopped charging"), new ArrayList<>(lines));
    }
}
