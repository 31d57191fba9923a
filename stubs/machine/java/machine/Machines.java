// A stand-in for the lift machines' Bluetooth modules, written for this project: the machines around the phone.
package machine;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * The machines in range of the phone. While attached, each one advertises every 250 ms (a task on the
 * main looper) to the scans running on the phone's BluetoothLeScanner, and accepts connections.
 */
public final class Machines {

    public static final String DEFAULT_MACHINE = "stubs/machine/default-machine.properties";
    private static final long ADVERTISING_INTERVAL = 250;
    private static final List<Machine> machines = new ArrayList<>();
    private static Handler handler;
    private static final Runnable tick = Machines::tick;

    private Machines() {
    }

    /** Attaches the one machine described in stubs/machine/default-machine.properties. */
    public static Machine attachDefault() {
        return attach(load(new File(DEFAULT_MACHINE))).get(0);
    }

    /** Puts these machines (and only these) in range of the phone. */
    public static List<Machine> attach(MachineState... states) {
        detach();
        for (MachineState state : states) machines.add(new Machine(state));
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(tick, ADVERTISING_INTERVAL);
        return new ArrayList<>(machines);
    }

    /** Takes all machines away, silently. */
    public static void detach() {
        if (handler != null) handler.removeCallbacks(tick);
        for (Machine machine : machines) machine.endLink();
        machines.clear();
    }

    /** The phone's Bluetooth is switched on (Robolectric starts with it off): ACTION_STATE_CHANGED (STATE_ON) is broadcast. */
    public static void bluetoothOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        stateChanged(BluetoothAdapter.STATE_ON, BluetoothAdapter.STATE_OFF);
    }

    /** The phone's Bluetooth is switched off: links drop and ACTION_STATE_CHANGED (STATE_OFF) is broadcast. */
    public static void bluetoothOff() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        for (Machine machine : machines) machine.dropLink();
        stateChanged(BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_ON);
    }

    private static void stateChanged(int state, int previous) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, state).putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, previous));
    }

    private static void tick() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        List<ShadowBluetoothLeScanner.ScanParams> scans = new ArrayList<>();
        if (adapter.isEnabled()) scans.addAll(shadowOf(adapter.getBluetoothLeScanner()).getActiveScans());
        for (Machine machine : machines) {
            machine.tick();
            if (!machine.state.inRange || !adapter.isEnabled()) continue;
            ScanResult result = machine.advertisement();
            for (ShadowBluetoothLeScanner.ScanParams scan : scans) {
                if (scan.scanCallback() != null && matches(scan.scanFilters(), result)) {
                    scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                }
            }
        }
        handler.postDelayed(tick, ADVERTISING_INTERVAL);
    }

    private static boolean matches(List<ScanFilter> filters, ScanResult result) {
        if (filters == null || filters.isEmpty()) return true;
        for (ScanFilter filter : filters) {
            if (filter.matches(result)) return true;
        }
        return false;
    }

    /**
     * Reads a machine from a properties file: each key is a MachineState field; int[] as "1,2,3",
     * int[][] as rows "1:2,3:4".
     */
    public static MachineState load(File file) {
        Properties properties = new Properties();
        try (Reader reader = new FileReader(file)) {
            properties.load(reader);
            MachineState state = new MachineState();
            for (String key : properties.stringPropertyNames()) {
                Field field = MachineState.class.getField(key);
                String value = properties.getProperty(key).trim();
                if (field.getType() == int.class) {
                    field.setInt(state, Integer.parseInt(value));
                } else if (field.getType() == float.class) {
                    field.setFloat(state, Float.parseFloat(value));
                } else if (field.getType() == boolean.class) {
                    field.setBoolean(state, Boolean.parseBoolean(value));
                } else if (field.getType() == int[].class) {
                    field.set(state, ints(value, ","));
                } else if (field.getType() == int[][].class) {
                    String[] rows = value.isEmpty() ? new String[0] : value.split(",");
                    int[][] table = new int[rows.length][];
                    for (int i = 0; i < rows.length; i++) table[i] = ints(rows[i], ":");
                    field.set(state, table);
                } else {
                    field.set(state, value);
                }
            }
            return state;
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read machine " + file, e);
        }
    }

    private static int[] ints(String text, String separator) {
        if (text.trim().isEmpty()) return new int[0];
        return Arrays.stream(text.split(separator)).mapToInt(part -> Integer.parseInt(part.trim())).toArray();
    }
}
