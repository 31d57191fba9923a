package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavex.mobilecontrol.JLGBluetoothCallBacks;
import com.taldavex.mobilecontrol.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import machine.MachineState;
import machine.Machines;

/** Shared steps of the battery management jobs: the menu's battery management, texts, the app's dialogs. */
class BatteryMgmt {

    /** The hub is one per process: each test starts with no link, no machines and no data of an earlier one. */
    static void cleanHub() {
        JLGBluetoothCallBacks hub = JLGBluetoothCallBacks.getInstance();
        hub.setContext(RuntimeEnvironment.getApplication());
        hub.disconnectDevice();
        hub.clearManufactureList();
        hub.setDemo(false);
        hub.setAuthCount(0);
        hub.setBmsAlerts(new ArrayList<>());
        hub.setDTCList(new ArrayList<>());
        hub.setFaultList(new ArrayList<>());
        hub.setSelectedModelArrayList(new ArrayList<>());
    }

    /** The default stand-in machine (ES1932, asset id YARD-07, 80 %, plugged in and charging) at another address. */
    static MachineState machine(String address) {
        MachineState state = Machines.load(new File(Machines.DEFAULT_MACHINE));
        state.address = address;
        return state;
    }

    /** Menu, then Battery Management: the fleet screen. */
    static Activity toFleet(Journey journey) {
        journey.toMenu();
        return journey.tap(R.id.batteryMngmtLayout);
    }

    /** Fleet, first machine of the scan, then its battery screen once the data is in. */
    static Activity toBattery(Journey journey) {
        toFleet(journey);
        journey.idle(2000);
        journey.tapRow(R.id.recyclerView, 0);
        return journey.idle(8000);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The name of the drawable an image view shows, "-" when it is not visible. */
    static String image(View parent, int id) {
        ImageView view = parent.findViewById(id);
        if (view.getVisibility() != View.VISIBLE) return "-";
        return view.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    /** The texts of the visible views with this id, in the order of the view tree. */
    static List<String> texts(View root, int id, List<String> into) {
        if (root.getVisibility() != View.VISIBLE) return into;
        if (root.getId() == id && root instanceof TextView) into.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) texts(((ViewGroup) root).getChildAt(i), id, into);
        }
        return into;
    }

    /** The fleet list as the user reads it: per row model, id, battery, its three icons and the warning. */
    static List<String> rows(Activity fleet) {
        RecyclerView list = fleet.findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.modelName) + " | " + text(row, R.id.assestId) + " | " + text(row, R.id.batteryPer) + " | "
                    + image(row, R.id.batteryImg) + " " + image(row, R.id.plugIcon) + " " + image(row, R.id.thunderImg)
                    + (row.findViewById(R.id.warningIcon).getVisibility() == View.VISIBLE ? " | warning" : ""));
        }
        return rows;
    }

    /** The dialog shown last of those still showing. */
    static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        throw new AssertionError("no dialog showing");
    }

    /** The app's dialog shown last, which must still show and carry this message. */
    static Dialog dialog(int message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(dialog.getContext().getString(message), text(dialog.getWindow().getDecorView(), R.id.textViewMessage));
        return dialog;
    }

    /** Title and message of the app's alert showing now, as "title / message". */
    static String dialogText() {
        View dialog = dialog().getWindow().getDecorView();
        return text(dialog, R.id.textViewTitle) + " / " + text(dialog, R.id.textViewMessage);
    }

    /** Taps a button of the dialog showing now. */
    static void tapDialog(Journey journey, int buttonId) {
        dialog().findViewById(buttonId).performClick();
        journey.host.follow();
    }

    /** Types the code into the showing access-code dialog and taps its OK. */
    static void passcode(Journey journey, String code) {
        ((EditText) dialog().findViewById(R.id.textAccessCode)).setText(code);
        tapDialog(journey, R.id.buttonPositive);
    }
}
