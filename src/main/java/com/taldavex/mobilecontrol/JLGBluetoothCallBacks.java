/*
 * Keeps one process-wide Bluetooth LE hub, reached through getInstance, that scans for machines,
 * holds one GATT link and carries the values the screens pass to each other. Advertisements are
 * parsed into one entry per device address in scanResults. connectToDevice opens a link whose
 * GattCallback negotiates the MTU, discovers services and queues the notification switches, while
 * every characteristic read, write and descriptor write passes through one queue that starts the
 * next operation only after the callback of the last one. Incoming values are cached, may trigger
 * follow-up writes, and then go out as broadcasts. Writing 1 to 030a starts the watchdog drive
 * ticks, and a descriptor write on 0701 with a header and blocks prepared starts the firmware
 * update, which moves on through the machine's ACK answers and write completions.
 */
package com.taldavex.mobilecontrol;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import getset.JLGBluetoothManufacturerData;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import protobuff.responses.bms.Bms;
import protobuff.responses.diag.Diag;

import utils.JLGCommonFunctions;

/**
 * Bluetooth hub shared by all screens: scanning, the GATT link to the machine, and the state the
 * screens hand to each other. Events go out as app broadcasts from the application context:
 * "scan", "protoScan", "ACTION_GATT_CONNECTED", "ACTION_GATT_SERVICES_DISCOVERED",
 * "ACTION_GATT_DISCONNECTED", "ACTION_DATA_AVAILABLE" (UUID_DATA = lower-case uuid, EXTRA_DATA =
 * bytes), "programSuccess", "negativeACK", "unknownResponse", "BLEFlashingFailed".
 *
 * Protocol decided here (UUIDs 357exxxx-c4d6-408f-a80c-b64ef40ac0f3, numbers little-endian):
 * - Advertisement: manufacturer data, company id 0xFFFF, one frame per advertisement, byte 0 = type.
 *   0x01 identity: [1..3] BLE number (PIN, uint24), [4..11] machine id, [12..21] serial number.
 *   0x02 status: [1] state of charge % (0xFF unknown), [2] flags (bit0 AC plugged in, bit1 charging,
 *   bit2 warning), [3..4] AC volts, [5] vehicle type (0 electric, 1 engine, 2 all-electric, 0xFF
 *   none), [6] model index into the app's model table of that type.
 *   0x03 asset: [1..11] asset id part 1, [12..22] part 2. Text fields are ASCII, NUL-padded.
 *   One entry per device address; 0x01 creates it, 0x02/0x03 only update an existing entry. Scan
 *   record text = "serial,PIN(6 digits),machineId".
 * - 0201 read: 4-byte freshness; 0202 write: PIN as big-endian number; 0203 notify: auth failed;
 *   0309 notify: 12-byte status ([7] remote mode, [8] stowed, [9] charging, [10] safe mode, [11]
 *   level); 0501 warning byte; 0502 battery %; 2a26 read: firmware "BLE_v00.68,APP_v01.00,GLD_v00.69".
 *   After the 2a26 read the hub reads 0201 itself (not in decal mode, where the screen does).
 * - Drive session (030a written with 1 and a watchdog Timer set): every 200 ms 0301 is written with
 *   [drive int8][steer int8][remote stop][emergency stop]; torque goes to 0306 when pressed; horn to
 *   0307 (tap: 1 then 0 two ticks later; long press: 1 at "started", 0 at "done"). It ends with a final
 *   0,0,1 command when the drive screen is left or remote mode exits, or when the link drops.
 * - 0601 frames are [length uint16][Envelope]; a reply longer than MTU-3 comes in several
 *   notifications and is broadcast once, whole.
 * - Update on 0701 (ASCII): header "RFP,size"; the machine answers "ACK,n" to ask for the next
 *   1024-byte block (sent in MTU-3 chunks), then "PASS,x" (success), "NAK,status" or "FAIL,status";
 *   anything else is an unknown response.
 * - Decal: when 0309 arrives in decal mode the scanned text is written to 0106; 0106 notify = done.
 */
public class JLGBluetoothCallBacks {

    //region constants
    private static final int COMPANY_ID = 0xFFFF;
    /**
     * ATT MTU asked for right after connecting; the value the machine grants ends up in maxMTU.
     */
    private static final int MAX_MTU = 247;
    private static final long SCAN_PERIOD = 6000;
    private static final long SCAN_ADVERTISE_PERIOD = 20000;
    /**
     * Interval in milliseconds between two drive commands on 0301, and the unit in which horn taps
     * are timed.
     */
    private static final long WATCHDOG_PERIOD = 200;
    // A horn tap lasts two watchdog periods.
    private static final int HORN_TICKS = 2;
    /**
     * Kinds of GattOperation. OP_OTA_CHUNK is written exactly like OP_WRITE, but only its
     * completion moves the update indices forward.
     */
    private static final int OP_READ = 0;
    private static final int OP_WRITE = 1;
    private static final int OP_NOTIFY = 2;
    private static final int OP_OTA_CHUNK = 3;
    private static final String EXTRA_DATA = "EXTRA_DATA";
    /**
     * Standard Client Characteristic Configuration descriptor; writing the enable value to it
     * turns notifications on at the machine.
     */
    private static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Standard Firmware Revision String characteristic; its read result is kept in
     * firmwareStringValue.
     */
    private static final UUID FIRMWARE_UUID = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
    private static final UUID FRESHNESS_UUID = machineUuid("0201");
    private static final UUID DRIVE_UUID = machineUuid("0301");
    private static final UUID TORQUE_UUID = machineUuid("0306");
    private static final UUID HORN_UUID = machineUuid("0307");
    private static final UUID STATUS_UUID = machineUuid("0309");
    private static final UUID REMOTE_MODE_UUID = machineUuid("030a");
    private static final UUID WARNING_UUID = machineUuid("0501");
    private static final UUID BATTERY_UUID = machineUuid("0502");
    private static final UUID DECAL_UUID = machineUuid("0106");
    private static final UUID PROTO_UUID = machineUuid("0601");
    private static final UUID OTA_UUID = machineUuid("0701");
    /**
     * Short ids passed through machineUuid after service discovery; each one found with the notify
     * property gets an OP_NOTIFY queued.
     */
    private static final String[] NOTIFY_UUIDS = {"0106", "0203", "0306", "0307", "0309", "030a", "030b",
            "0501", "0502", "0601"};
    //endregion constants

    private static final JLGBluetoothCallBacks instance = new JLGBluetoothCallBacks();

    //region state shared by the screens
    private Context context;
    private BluetoothAdapter adapter;
    /**
     * 2 once the link reports connected, 0 after linkLost; screens may also set it themselves.
     */
    private volatile int isConnected = 0;
    private volatile String isDisconnected = "";
    private String isFrom = "";
    private boolean demo;
    private BluetoothDevice connectedBleDevice;
    private List<BluetoothGattCharacteristic> gattChars = new ArrayList<>();
    /**
     * One entry per device address, created only by a 0x01 identity frame; clearManufactureList
     * empties it before a fresh scan.
     */
    private List<JLGBluetoothManufacturerData> scanResults = new ArrayList<>();
    private List<JLGBluetoothManufacturerData> selectedScanResults = new ArrayList<>();
    private List<String> selectedModelResults = new ArrayList<>();
    private List<Bms.BmsAlerts.BmsAlert> bms = new ArrayList<>();
    private List<Integer> dtcCodes = new ArrayList<>();
    private List<Diag.ChargerFaultList.FaultCode> faultList = new ArrayList<>();
    private int authCount;
    private String authFreshness = "";
    private String authPin = "";
    private volatile int torqueValue;
    private volatile int singleClickHorn;
    /**
     * Supplied by a screen before 030a is written with 1; a cancelled Timer cannot be scheduled
     * again, so each drive session needs a new one.
     */
    private volatile Timer timerWatchdog;
    private volatile boolean foregroundTimer;
    private String scanner = "";
    private boolean frmMenuTab;
    private boolean fromModel;
    private boolean modelCancel;
    /**
     * Decal mode: status notifications trigger the write of scannedDecalPinValue to 0106, and the
     * hub does not read 0201 after the firmware read.
     */
    private volatile boolean machineDecal;
    private int decalDevicePos;
    /**
     * False while a timed scan runs; set true by scanEnd just before the "completed" broadcast.
     */
    private volatile boolean scanDone;
    private String readerHexData = "";
    private String readerDataType = "";
    private String readerTime = "";
    /**
     * Last raw values of 0502, 0501 and 0309, kept so a screen opened later can show them without
     * a new read.
     */
    private byte[] btBatteryStatusValue;
    private byte[] btWarningIndicatorValue;
    private byte[] remoteControlStatusValue;
    private volatile String firmwareStringValue = "";
    /**
     * 23 is the default ATT MTU before negotiation; onMtuChanged replaces it only on success.
     */
    private volatile int maxMTU = 23;
    private volatile boolean engineScissor;
    private volatile boolean electricScissor;
    private boolean fromFleet;
    private int hit;
    private boolean dataAvailable;
    private boolean scanScreenBackPressed;
    /**
     * ASCII text written to 0106 when a status notification arrives in decal mode; an empty value
     * sends nothing.
     */
    private volatile String scannedDecalPinValue = "";
    //endregion state shared by the screens

    //region drive session values
    private volatile int driveValue;
    /**
     * Drive and steer are cast to a byte at each tick, so only their low eight bits are sent: 200
     * goes out as -56.
     */
    private volatile int steerValue;
    /**
     * Third byte of every drive command; starts at 1, the same value the final stop command uses.
     */
    private volatile byte btRemStopValueToWrite = 1;
    /**
     * Fourth byte of the drive command, sent only while emergencyStop is true; otherwise the byte
     * is 0.
     */
    private volatile byte emergencyStopValueToWrite;
    private volatile boolean emergencyStop;
    /**
     * When this or remoteModeExit is set, the next tick sends the final stop command and cancels
     * the timer; neither is cleared here.
     */
    private volatile boolean backPressedManiScreen;
    private volatile boolean notOutOfRange;
    private volatile boolean remoteModeExit;
    /**
     * Set by a screen, consumed by the next tick, which then writes torqueValue once to 0306.
     */
    private volatile boolean torquePressed;
    /**
     * A pending horn tap, consumed by the next tick.
     */
    private volatile boolean singleClick;
    /**
     * "started" switches the horn on, "done" switches it off; other values are only remembered.
     */
    private volatile String longPressedHornStatus = "";
    /**
     * Last long-press status already acted on, so each change is written once and not at every
     * tick.
     */
    private String sentHornStatus = "";
    /**
     * Ticks left until a tap's horn-off write; 0 means no tap pending.
     */
    private int hornOffTicks;
    //endregion drive session values

    //region firmware update values
    private volatile String valueRFP = "";
    /**
     * Blocks of the image, each a list of chunks that are written one after the other.
     */
    private volatile List<List<byte[]>> arrayOfValuesForOTAUpgrade = new ArrayList<>();
    /**
     * Block index and chunk index within it of the next chunk to send.
     */
    private volatile int mainIndex;
    private volatile int subIndex;
    /**
     * True from the descriptor write on 0701 until a final answer, a failed write or linkLost;
     * answers and write completions are ignored while false.
     */
    private boolean otaRunning;
    /**
     * True while a block's chunks are being sent, so a repeated ACK does not start the same block
     * twice.
     */
    private boolean otaInBlock;
    //endregion firmware update values

    //region link state
    private BluetoothLeScanner leScanner;
    /**
     * Runs scanEnd on the main thread after the scan period.
     */
    private Handler scanHandler;
    /**
     * True for the advertise scan, which broadcasts "scan" with the device address for every frame
     * that was used.
     */
    private boolean broadcastEachResult;
    /**
     * Current link, null when there is none; written under the instance lock and read without it.
     */
    private volatile BluetoothGatt bluetoothGatt;
    /**
     * Callback of the current link; events from any other callback instance are ignored, which is
     * how replaced or closed links are silenced.
     */
    private volatile GattCallback gattCallback;
    /**
     * Keeps discoverServices to one call per link; reset when the link connects.
     */
    private boolean discovering;
    /**
     * Makes the "protoScan" broadcast happen once per link, on the first descriptor write
     * completed on 0601.
     */
    private boolean protoReady;
    /**
     * Collects the notifications of one 0601 frame until protoFrameLength bytes are in.
     */
    private final ByteArrayOutputStream protoFrame = new ByteArrayOutputStream();
    /**
     * Expected size of the frame being collected, its two length bytes included.
     */
    private int protoFrameLength;
    /**
     * Operations waiting; guarded by the instance lock.
     */
    private final LinkedList<GattOperation> operations = new LinkedList<>();
    /**
     * True while one operation awaits its callback; Android BLE accepts only one outstanding GATT
     * operation at a time.
     */
    private boolean busy;
    /**
     * Operation started most recently; otaWriteDone reads it to tell a chunk write from the header
     * write.
     */
    private GattOperation currentOperation;
    //endregion link state

    private JLGBluetoothCallBacks() {
    }

    /**
     * Single instance shared by all screens, created when the class loads.
     */
    public static JLGBluetoothCallBacks getInstance() {
        return instance;
    }

    /**
     * Builds a full machine UUID from the four hex digits given, e.g. "0301" gives
     * 357e0301-c4d6-408f-a80c-b64ef40ac0f3.
     */
    private static UUID machineUuid(String id) {
        return UUID.fromString("357e" + id + "-c4d6-408f-a80c-b64ef40ac0f3");
    }

    //region scanning

    /**
     * Starts (enable true) or stops a 6 s scan. "scan" with EXTRA_DATA "completed" is broadcast once,
     * at the end, after the scan is marked done.
     */
    public void scanLeDevice(boolean enable, BluetoothLeScanner scanner, List<ScanFilter> filters, ScanSettings settings) {
        // Starting goes through startScan, which first stops any running scan and cancels its
        // pending end.
        if (enable) {
            startScan(scanner, filters, settings, SCAN_PERIOD, false);
        } else {
            // A scan stopped this way neither sets scanDone nor broadcasts "completed".
            stopScan();
        }
    }

    /**
     * Starts (isAll true) a 20 s scan that broadcasts "scan" for every advertisement taken and
     * "completed" at the end, or (false) stops the running scan.
     */
    public void scanAdvertiseLeDevice(boolean isAll, BluetoothLeScanner scanner, List<ScanFilter> filters, ScanSettings settings) {
        if (isAll) {
            startScan(scanner, filters, settings, SCAN_ADVERTISE_PERIOD, true);
        } else {
            stopScan();
        }
    }

    /**
     * Starts a scan that ends by itself after period milliseconds; a null scanner leaves nothing
     * running.
     */
    private void startScan(BluetoothLeScanner scanner, List<ScanFilter> filters, ScanSettings settings, long period, boolean eachResult) {
        // Stopping first also removes the pending scanEnd, so the old timeout cannot cut the new
        // scan short.
        stopScan();
        if (scanner == null) return;
        leScanner = scanner;
        broadcastEachResult = eachResult;
        scanDone = false;
        // A new Handler on the main looper, so scanEnd runs on the main thread whatever thread
        // called.
        scanHandler = new Handler(Looper.getMainLooper());
        scanner.startScan(filters, settings, scanCallback);
        scanHandler.postDelayed(scanEnd, period);
    }

    private void stopScan() {
        // Removing the pending end matters when the scan is stopped early by a caller.
        if (scanHandler != null) scanHandler.removeCallbacks(scanEnd);
        if (leScanner != null) {
            // Stopping throws when Bluetooth has been turned off meanwhile.
            try {
                leScanner.stopScan(scanCallback);
            } catch (Exception e) {
                JLGCommonFunctions.logExceptions(e);
            }
            leScanner = null;
        }
    }

    /**
     * End of a timed scan: scan stopped, scanDone set, then "completed" broadcast, in that order
     * so receivers see scanDone true.
     */
    private final Runnable scanEnd = () -> {
        stopScan();
        scanDone = true;
        broadcast(new Intent("scan").putExtra(EXTRA_DATA, "completed"));
    };

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // The address is broadcast only for frames readAdvertisement used and only in the
            // advertise scan.
            if (readAdvertisement(result) && broadcastEachResult) {
                broadcast(new Intent("scan").putExtra(EXTRA_DATA, result.getDevice().getAddress()));
            }
        }
    };

    /**
     * Takes one manufacturer-data frame into the device's entry. Returns false when it was not used.
     */
    private boolean readAdvertisement(ScanResult result) {
        // Only manufacturer data under company id 0xFFFF is read; a missing record or empty data
        // ends here with false.
        ScanRecord record = result.getScanRecord();
        byte[] data = record == null ? null : record.getManufacturerSpecificData(COMPANY_ID);
        if (data == null || data.length == 0) return false;
        String address = result.getDevice().getAddress();
        JLGBluetoothManufacturerData entry = findEntry(address);
        // Each frame type needs its full length; a shorter frame falls through to the final else
        // and is ignored.
        if (data[0] == 1 && data.length >= 22) {
            if (entry == null) {
                entry = new JLGBluetoothManufacturerData();
                entry.setDeviceId(address);
                scanResults.add(entry);
            }
            // Three bytes, low byte first: bytes 0x39, 0x30, 0x00 give 0x003039 = 12345, shown as
            // "012345" in the scan record.
            int pin = (data[1] & 0xFF) | (data[2] & 0xFF) << 8 | (data[3] & 0xFF) << 16;
            String serial = ascii(data, 12, 10);
            entry.setMachineSerialNumber(serial);
            // Scan record text is serial, PIN padded to six digits, then the machine id read from
            // bytes 4 to 11.
            entry.setScanRecord(serial + "," + String.format(Locale.US, "%06d", pin) + "," + ascii(data, 4, 8));
        } else if (entry != null && data[0] == 2 && data.length >= 7) {
            // Status frames update only a device already known from an identity frame.
            int soc = data[1] & 0xFF;
            entry.setBatteryValue(soc);
            // 255 marks an unknown state of charge and is shown as "--"; 87 is shown as "87%".
            entry.setBatteryPercentage(soc == 255 ? "--" : soc + "%");
            entry.setBatteryImg(JLGCommonFunctions.getBatteryImage(soc));
            entry.setAcConnectionStatus((data[2] & 1) != 0);
            entry.setPlugImg((data[2] & 1) != 0 ? "connectedplug" : "disconnectplug");
            entry.setThunderImg((data[2] & 2) != 0 ? "chargeicon" : "chargeicongray");
            entry.setWarning((data[2] & 4) != 0);
            // AC volts, low byte first: 0xE6, 0x00 gives 230.
            entry.setAcVolt((data[3] & 0xFF) | (data[4] & 0xFF) << 8);
            // The model index goes on as decimal text; the name depends on the vehicle type byte.
            entry.setModel(modelName(data[5] & 0xFF, String.valueOf(data[6] & 0xFF)));
        } else if (entry != null && data[0] == 3 && data.length >= 23) {
            // Asset id halves, eleven bytes each.
            entry.setAssetId1(ascii(data, 1, 11));
            entry.setAssetId2(ascii(data, 12, 11));
        } else {
            // Unknown frame types, short frames and status or asset frames for unknown devices
            // leave the list untouched.
            return false;
        }
        // Device and signal strength are refreshed only when a frame was used.
        entry.setBluetoothDevice(result.getDevice());
        entry.setRssi(result.getRssi());
        return true;
    }

    /**
     * Linear search by address; null when the device has not sent an identity frame.
     */
    private JLGBluetoothManufacturerData findEntry(String address) {
        for (JLGBluetoothManufacturerData entry : scanResults) {
            if (address.equals(entry.getDeviceId())) return entry;
        }
        return null;
    }

    /**
     * Uses context for lookups, so setContext or connectToDevice must have run before status
     * frames arrive.
     */
    private String modelName(int vehicleType, String model) {
        switch (vehicleType) {
            case 0:
                return JLGCommonFunctions.updateElectricScissor(context, model);
            case 1:
                return JLGCommonFunctions.updateEngineScissor(context, model);
            case 2:
                return JLGCommonFunctions.updateAllElectricScissor(context, model);
            // 0xFF means no model; any other type outside 0 to 2 gives the unknown text.
            case 0xFF:
                return context.getString(R.string.No_Model);
            default:
                return context.getString(R.string.unknown);
        }
    }

    // ASCII text up to the first NUL, trimmed.
    private static String ascii(byte[] data, int offset, int length) {
        // Fixed-width field as ASCII; bytes "AB12" followed by NULs give "AB12".
        String text = new String(data, offset, length, StandardCharsets.US_ASCII);
        // indexOf(0) finds the first NUL character; -1 keeps the whole text.
        int end = text.indexOf(0);
        return (end < 0 ? text : text.substring(0, end)).trim();
    }

    /**
     * Empties the list scanning fills; entries are created again only by new identity frames.
     */
    public void clearManufactureList() {
        scanResults.clear();
    }
    //endregion scanning

    //region connection

    /**
     * Connects to the machine. Any earlier link is closed first, without a broadcast.
     */
    public void connectToDevice(BluetoothDevice device, Context context) {
        // A null device changes nothing, not even the context.
        if (device == null) return;
        setContext(context);
        // A new callback per link lets events from the previous link be recognised and dropped.
        GattCallback callback = new GattCallback();
        BluetoothGatt oldGatt;
        // Old link, queue and busy flag are reset together under the lock, so no queued operation
        // runs against the new link's handle early.
        synchronized (this) {
            oldGatt = bluetoothGatt;
            bluetoothGatt = null;
            operations.clear();
            busy = false;
            // Set before connectGatt so the new link's first events already match gattCallback.
            gattCallback = callback;
        }
        // Closed outside the lock; because its callback is no longer current, no disconnect
        // broadcast follows.
        if (oldGatt != null) oldGatt.close();
        connectedBleDevice = device;
        // autoConnect false asks for a direct connection over LE transport.
        BluetoothGatt gatt = device.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE);
        synchronized (this) {
            // Unless the link already ended or was replaced while connectGatt ran.
            if (gattCallback == callback) bluetoothGatt = gatt;
        }
    }

    /**
     * Drops the link if there is one and broadcasts ACTION_GATT_DISCONNECTED; does nothing otherwise.
     * May be called from any thread.
     */
    public void disconnectDevice() {
        // Takes and clears the link under the lock, so two callers cannot both disconnect it.
        BluetoothGatt gatt;
        synchronized (this) {
            gatt = bluetoothGatt;
            if (gatt == null) return;
            bluetoothGatt = null;
            // Clearing the callback makes the coming STATE_DISCONNECTED event ignored, so linkLost
            // runs once, here.
            gattCallback = null;
        }
        // Disconnect then close releases the client; the disconnect event after close is not
        // needed.
        gatt.disconnect();
        gatt.close();
        // Broadcast sent from the calling thread, whichever that is.
        linkLost();
    }

    /**
     * Common end of a link: clears the queue, stops an update, cancels the drive watchdog, resets
     * isConnected and broadcasts the disconnect.
     */
    private void linkLost() {
        synchronized (this) {
            operations.clear();
            busy = false;
            otaRunning = false;
        }
        // Cancelling the watchdog ends the drive ticks; that Timer cannot be used for another
        // session.
        Timer timer = timerWatchdog;
        if (timer != null) timer.cancel();
        isConnected = 0;
        broadcast(new Intent("ACTION_GATT_DISCONNECTED"));
    }

    /**
     * Services of the current link, or null when there is no link.
     */
    public List<BluetoothGattService> getSupportedGattServices() {
        BluetoothGatt gatt = bluetoothGatt;
        return gatt == null ? null : gatt.getServices();
    }

    /**
     * Bluetooth callbacks arrive on a binder thread, not the main thread; each method first checks
     * that this is the current link's callback.
     */
    private class GattCallback extends BluetoothGattCallback {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Link fields change only while this is still the current callback, checked under the
            // same lock connectToDevice uses.
            synchronized (JLGBluetoothCallBacks.this) {
                // Events of a link that was closed or replaced are dropped.
                if (this != gattCallback) return;
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    bluetoothGatt = gatt;
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    bluetoothGatt = null;
                    gattCallback = null;
                }
            }
            // The rest runs outside the lock; broadcasting and GATT calls do not need it.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // The protocol frame buffer and the one-shot flags are reset so nothing from an
                // earlier link carries over.
                isConnected = 2;
                discovering = false;
                protoReady = false;
                protoFrame.reset();
                broadcast(new Intent("ACTION_GATT_CONNECTED"));
                // When the MTU request cannot be sent, services are discovered at once; otherwise
                // onMtuChanged does it.
                if (!gatt.requestMtu(MAX_MTU)) discoverServices(gatt);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // A link lost by the stack is closed here; linkLost then reports it.
                gatt.close();
                linkLost();
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            // Stale callbacks skip discovery too, so a replaced link does not trigger it.
            if (this != gattCallback) return;
            // A failed negotiation keeps the earlier MTU, 23 on a fresh start.
            if (status == BluetoothGatt.GATT_SUCCESS) maxMTU = mtu;
            discoverServices(gatt);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // A failed discovery broadcasts nothing and queues no notifications.
            if (this != gattCallback || status != BluetoothGatt.GATT_SUCCESS) return;
            // The broadcast is asynchronous, so the loop below fills the queue first.
            broadcast(new Intent("ACTION_GATT_SERVICES_DISCOVERED"));
            // Queued before the screens handle the broadcast on the main thread, so notifications
            // are on before any operation a screen asks for.
            for (BluetoothGattService service : gatt.getServices()) {
                for (String id : NOTIFY_UUIDS) {
                    BluetoothGattCharacteristic characteristic = service.getCharacteristic(machineUuid(id));
                    // Characteristics without the notify property are skipped; a short id present
                    // in several services is queued once per service.
                    if (characteristic != null && (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        enqueue(new GattOperation(OP_NOTIFY, characteristic, null));
                    }
                }
            }
        }

        /**
         * Android 13 and later call the overload with the value; earlier versions call this one,
         * which forwards the characteristic's cached value.
         */
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            onCharacteristicRead(gatt, characteristic, characteristic.getValue(), status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            if (this != gattCallback) return;
            // Failed reads broadcast nothing, but the queue still moves on.
            if (status == BluetoothGatt.GATT_SUCCESS) dataReceived(characteristic, value, false);
            operationDone();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (this != gattCallback) return;
            // otaWriteDone must run before operationDone, which starts the next operation and
            // replaces currentOperation.
            if (characteristic.getUuid().equals(OTA_UUID)) otaWriteDone(characteristic, status);
            operationDone();
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (this != gattCallback) return;
            BluetoothGattCharacteristic characteristic = descriptor.getCharacteristic();
            // The first completed descriptor write on 0601 of this link tells the screens the
            // protocol channel is ready.
            if (characteristic.getUuid().equals(PROTO_UUID) && !protoReady) {
                protoReady = true;
                broadcast(new Intent("protoScan"));
            } else if (characteristic.getUuid().equals(OTA_UUID) && !valueRFP.isEmpty()
                    && !arrayOfValuesForOTAUpgrade.isEmpty()) {
                // Run state set before the header is queued, so the machine's first ACK is
                // accepted.
                synchronized (JLGBluetoothCallBacks.this) {
                    otaRunning = true;
                    otaInBlock = false;
                }
                // The header write goes to the front of the update; it is queued as OP_WRITE, so
                // its completion does not move the indices.
                enqueue(new GattOperation(OP_WRITE, characteristic, valueRFP.getBytes(StandardCharsets.US_ASCII)));
            }
            // Called last: the header queued above stays waiting until this frees the queue.
            operationDone();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Pre-Android 13 path, forwarding the characteristic's cached value.
            onCharacteristicChanged(gatt, characteristic, characteristic.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            if (this != gattCallback) return;
            // Notifications occupy no queue slot, so operationDone is not called.
            dataReceived(characteristic, value, true);
        }
    }

    /**
     * Runs once per link even if both connect and onMtuChanged reach it.
     */
    private void discoverServices(BluetoothGatt gatt) {
        if (discovering) return;
        discovering = true;
        gatt.discoverServices();
    }

    /**
     * Common handling of reads and notifications: caches, internal steps, then the broadcast.
     */
    private void dataReceived(BluetoothGattCharacteristic characteristic, byte[] value, boolean notified) {
        UUID uuid = characteristic.getUuid();
        // Reading 0201 right after the firmware string is how the freshness value is fetched
        // outside decal mode.
        if (uuid.equals(FIRMWARE_UUID) && value != null) {
            firmwareStringValue = new String(value, StandardCharsets.US_ASCII).trim();
            BluetoothGattCharacteristic freshness = findCharacteristic(FRESHNESS_UUID);
            if (!machineDecal && freshness != null) readCharacteristics(freshness);
        } else if (uuid.equals(STATUS_UUID)) {
            // In decal mode each status notification sends the scanned text to 0106 again while it
            // is not empty.
            remoteControlStatusValue = value;
            if (machineDecal && !scannedDecalPinValue.isEmpty()) {
                writeValue(DECAL_UUID, scannedDecalPinValue.getBytes(StandardCharsets.US_ASCII));
            }
        } else if (uuid.equals(WARNING_UUID)) {
            btWarningIndicatorValue = value;
        } else if (uuid.equals(BATTERY_UUID)) {
            btBatteryStatusValue = value;
        } else if (uuid.equals(OTA_UUID) && notified && value != null) {
            // Update answers still fall through to the ACTION_DATA_AVAILABLE broadcast below.
            otaAnswer(characteristic, new String(value, StandardCharsets.US_ASCII).trim());
        } else if (uuid.equals(PROTO_UUID) && notified && value != null) {
            // Partial protocol frames stop here; only the whole frame is broadcast.
            value = joinProtoFrame(value);
            if (value == null) return;
        }
        // UUID_DATA is the lower-case UUID text; value may be null when a read returned none.
        broadcast(new Intent("ACTION_DATA_AVAILABLE").putExtra("UUID_DATA", uuid.toString()).putExtra(EXTRA_DATA, value));
    }

    // Returns the whole frame once all its parts are in, null while parts are missing.
    private byte[] joinProtoFrame(byte[] part) {
        // The length is read only from the first part of a frame.
        if (protoFrame.size() == 0) {
            // A part too short to hold a length is passed on unchanged.
            if (part.length < 2) return part;
            // With bytes 0x10, 0x01 the payload is 0x0110 = 272, so 274 bytes are expected; at MTU
            // 247 that comes as 244 then 30.
            protoFrameLength = (part[0] & 0xFF) + ((part[1] & 0xFF) << 8) + 2;
        }
        protoFrame.write(part, 0, part.length);
        // Still short of the length: keep collecting and report nothing.
        if (protoFrame.size() < protoFrameLength) return null;
        byte[] frame = protoFrame.toByteArray();
        // Reset so the next notification starts a new frame.
        protoFrame.reset();
        return frame;
    }

    private void broadcast(Intent intent) {
        Context appContext = context;
        // Without a context broadcasts are dropped.
        if (appContext != null) appContext.sendBroadcast(intent);
    }

    private BluetoothGattCharacteristic findCharacteristic(UUID uuid) {
        BluetoothGatt gatt = bluetoothGatt;
        if (gatt == null) return null;
        // First match across services wins.
        for (BluetoothGattService service : gatt.getServices()) {
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
            if (characteristic != null) return characteristic;
        }
        return null;
    }

    private void writeValue(UUID uuid, byte[] value) {
        BluetoothGattCharacteristic characteristic = findCharacteristic(uuid);
        // Unknown UUIDs, or no link, write nothing.
        if (characteristic != null) enqueue(new GattOperation(OP_WRITE, characteristic, value));
    }
    //endregion connection

    //region GATT operation queue

    /**
     * One queued GATT operation; a write keeps its own copy of the value, since the screens reuse
     * the characteristic object for the next value right away.
     */
    private static class GattOperation {
        /**
         * One of the OP_ constants; decides which GATT call startOperation makes.
         */
        private final int type;
        private final BluetoothGattCharacteristic characteristic;
        private final byte[] value;

        GattOperation(int type, BluetoothGattCharacteristic characteristic, byte[] value) {
            this.type = type;
            this.characteristic = characteristic;
            this.value = value;
        }
    }

    /**
     * Null characteristics are ignored; the value arrives later in ACTION_DATA_AVAILABLE.
     */
    public void readCharacteristics(BluetoothGattCharacteristic characteristic) {
        if (characteristic != null) enqueue(new GattOperation(OP_READ, characteristic, null));
    }

    /**
     * Writes the value the caller set on the characteristic; with no value nothing is queued.
     */
    public void writeCharacteristics(BluetoothGattCharacteristic characteristic) {
        if (characteristic == null || characteristic.getValue() == null) return;
        // A copy taken now keeps the queued bytes fixed if the characteristic's value is changed
        // before the write starts.
        byte[] value = characteristic.getValue().clone();
        enqueue(new GattOperation(OP_WRITE, characteristic, value));
        // The session starts after the remote-mode write is queued, so that write goes out before
        // the first drive command.
        if (characteristic.getUuid().equals(REMOTE_MODE_UUID) && value.length > 0 && value[0] == 1) {
            startDriveSession();
        }
    }

    /**
     * Switches on the notifications of the characteristic (descriptor 0x2902).
     */
    public void writeDescriptor(BluetoothGattCharacteristic characteristic) {
        // Notifications are switched on in queue order, after any operation already waiting.
        if (characteristic != null) enqueue(new GattOperation(OP_NOTIFY, characteristic, null));
    }

    private void enqueue(GattOperation operation) {
        synchronized (this) {
            operations.add(operation);
        }
        // Starts the new operation at once if nothing is under way.
        nextOperation();
    }

    /**
     * Each GATT completion callback calls this, freeing the slot for the next queued operation.
     */
    private void operationDone() {
        synchronized (this) {
            busy = false;
        }
        nextOperation();
    }

    // Starts queued operations until one is under way; one that cannot start is dropped.
    private synchronized void nextOperation() {
        // Loops so that operations which fail to start are dropped and the next one tried; with no
        // link the whole queue drains this way.
        while (!busy && !operations.isEmpty()) {
            currentOperation = operations.poll();
            busy = true;
            // startOperation false means no callback will come, so busy must be cleared here or
            // the queue would stall.
            if (!startOperation(currentOperation)) busy = false;
        }
    }

    /**
     * Uses the value-setting GATT calls deprecated in Android 13, which still work on all
     * versions.
     */
    @SuppressWarnings("deprecation")
    private boolean startOperation(GattOperation operation) {
        BluetoothGatt gatt = bluetoothGatt;
        // No link: the operation cannot start and is dropped by nextOperation.
        if (gatt == null) return false;
        BluetoothGattCharacteristic characteristic = operation.characteristic;
        switch (operation.type) {
            case OP_READ:
                return gatt.readCharacteristic(characteristic);
            case OP_WRITE:
            case OP_OTA_CHUNK:
                // The queued copy is set just before writing, replacing whatever the
                // characteristic holds.
                characteristic.setValue(operation.value);
                return gatt.writeCharacteristic(characteristic);
            default:
                // Anything not a read or write is a notification switch; a characteristic without
                // the descriptor cannot be switched and is dropped.
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CCCD_UUID);
                if (descriptor == null) return false;
                // Enables local delivery of notifications; the descriptor write below tells the
                // machine to send them.
                gatt.setCharacteristicNotification(characteristic, true);
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                return gatt.writeDescriptor(descriptor);
        }
    }
    //endregion GATT operation queue

    //region drive session

    private void startDriveSession() {
        final Timer timer = timerWatchdog;
        // Without a watchdog Timer no drive session runs.
        if (timer == null) return;
        // Taking the current long-press status as already sent keeps a leftover "started" or
        // "done" from being written at the first tick.
        sentHornStatus = longPressedHornStatus;
        hornOffTicks = 0;
        try {
            // First tick right away, then every 200 ms on the Timer's own thread.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    driveTick(timer);
                }
            }, 0, WATCHDOG_PERIOD);
        } catch (IllegalStateException e) {
            // Scheduling a cancelled Timer throws; the session then does not start.
            JLGCommonFunctions.logExceptions(e);
        }
    }

    // Runs on the watchdog Timer's thread.
    private void driveTick(Timer timer) {
        // After a back press, a remote-mode exit or a lost link the last command is sent and the
        // Timer stops.
        if (backPressedManiScreen || remoteModeExit || bluetoothGatt == null) {
            // Last command: stopped, horn off.
            writeValue(DRIVE_UUID, new byte[]{0, 0, 1, emergencyStop ? emergencyStopValueToWrite : 0});
            // Horn off is sent too, so a horn held on does not stay on.
            writeValue(HORN_UUID, new byte[]{0});
            singleClickHorn = 0;
            // Cancelling from inside the task ends the Timer after this run.
            timer.cancel();
            return;
        }
        // Every tick sends the current stick values, so the machine keeps receiving commands while
        // the screen is open.
        writeValue(DRIVE_UUID, new byte[]{(byte) driveValue, (byte) steerValue, btRemStopValueToWrite,
                emergencyStop ? emergencyStopValueToWrite : 0});
        // Torque is sent once per press, not every tick.
        if (torquePressed) {
            torquePressed = false;
            writeValue(TORQUE_UUID, new byte[]{(byte) torqueValue});
        }
        // Tap trace: tick 0 writes 1 and sets 2; tick 1 lowers to 1; tick 2 lowers to 0 and writes
        // 0, 400 ms after the on.
        if (singleClick) {
            singleClick = false;
            writeValue(HORN_UUID, new byte[]{1});
            hornOffTicks = HORN_TICKS;
        } else if (hornOffTicks > 0 && --hornOffTicks == 0) {
            // singleClickHorn is cleared when the tap ends, so screens can see the horn is off.
            writeValue(HORN_UUID, new byte[]{0});
            singleClickHorn = 0;
        }
        // Read once into a local, since a screen may change the field while the tick runs.
        String hornStatus = longPressedHornStatus;
        // A null status is skipped; only a change since the last tick is acted on.
        if (hornStatus != null && !hornStatus.equals(sentHornStatus)) {
            if (hornStatus.equals("started")) writeValue(HORN_UUID, new byte[]{1});
            if (hornStatus.equals("done")) writeValue(HORN_UUID, new byte[]{0});
            // Recorded even for values other than "started" or "done", so they are not checked
            // again.
            sentHornStatus = hornStatus;
        }
    }
    //endregion drive session

    //region firmware update

    private void otaWriteDone(BluetoothGattCharacteristic characteristic, int status) {
        // Broadcast of a failure waits until the lock is released.
        boolean failed = false;
        synchronized (this) {
            // Writes on 0701 outside a running update, such as a late completion, are ignored.
            if (!otaRunning) return;
            // Any failed write on 0701 ends the update.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                otaRunning = false;
                failed = true;
            } else if (currentOperation != null && currentOperation.type == OP_OTA_CHUNK) {
                // Trace with blocks [[c0,c1,c2],[c3]]: after c0 and c1 the next chunk is queued;
                // after c2 the indices become 1,0 and the next ACK sends c3.
                subIndex++;
                if (subIndex < arrayOfValuesForOTAUpgrade.get(mainIndex).size()) {
                    // Put at the head so the next chunk goes before drive commands or other writes
                    // already queued.
                    operations.addFirst(new GattOperation(OP_OTA_CHUNK, characteristic,
                            arrayOfValuesForOTAUpgrade.get(mainIndex).get(subIndex)));
                } else {
                    // Block sent; the machine's answer asks for the next one.
                    mainIndex++;
                    // The next block waits for an ACK; otaInBlock false lets it through.
                    subIndex = 0;
                    otaInBlock = false;
                }
            }
        }
        // The failure is broadcast once; otaRunning is already false.
        if (failed) broadcast(new Intent("BLEFlashingFailed"));
    }

    private void otaAnswer(BluetoothGattCharacteristic characteristic, String answer) {
        synchronized (this) {
            // Answers arriving outside a running update are ignored, though still broadcast by
            // dataReceived.
            if (!otaRunning) return;
            if (answer.startsWith("ACK")) {
                // An ACK during a block, or after the last block, sends nothing.
                if (!otaInBlock && mainIndex < arrayOfValuesForOTAUpgrade.size()) {
                    otaInBlock = true;
                    // The block's first chunk at subIndex; later chunks follow from otaWriteDone.
                    enqueue(new GattOperation(OP_OTA_CHUNK, characteristic,
                            arrayOfValuesForOTAUpgrade.get(mainIndex).get(subIndex)));
                }
                // ACK keeps the update running.
                return;
            }
            // Any other answer ends the update before it is reported.
            otaRunning = false;
        }
        if (answer.startsWith("PASS")) {
            broadcast(new Intent("programSuccess"));
        } else if (answer.startsWith("NAK")) {
            broadcast(new Intent("negativeACK").putExtra(EXTRA_DATA, answer));
        } else if (answer.startsWith("FAIL")) {
            broadcast(new Intent("BLEFlashingFailed"));
        } else {
            // Text starting with none of the known words, e.g. "BUSY", is passed on whole.
            broadcast(new Intent("unknownResponse").putExtra(EXTRA_DATA, answer));
        }
    }

    /**
     * Header text such as "RFP,size"; must be non-empty before the descriptor write on 0701 for
     * the update to start.
     */
    public void setValueRFP(String valueRFP) {
        this.valueRFP = valueRFP;
    }

    /**
     * Each block's chunks are written in order; at MTU 247 a 1024-byte block in chunks of 244
     * bytes is five writes, four of 244 and one of 48.
     */
    public void setArrayOfValuesForOTAUpgrade(List<List<byte[]>> arrayOfValuesForOTAUpgrade) {
        this.arrayOfValuesForOTAUpgrade = arrayOfValuesForOTAUpgrade;
    }

    /**
     * Together with setSubIndex, chooses the chunk the first ACK sends; set both before the
     * descriptor write starts the run.
     */
    public void setMainIndex(int mainIndex) {
        this.mainIndex = mainIndex;
    }

    public void setSubIndex(int subIndex) {
        this.subIndex = subIndex;
    }
    //endregion firmware update

    //region getters and setters

    public void setContext(Context context) {
        // Keeps the application context so the long-lived singleton does not hold a screen; a null
        // context cannot be passed.
        this.context = context.getApplicationContext();
    }

    public BluetoothAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BluetoothAdapter adapter) {
        this.adapter = adapter;
    }

    public int getIsConnected() {
        return isConnected;
    }

    public void setIsConnected(int isConnected) {
        this.isConnected = isConnected;
    }

    public String getIsDisconnected() {
        return isDisconnected;
    }

    public void setIsDisconnected(String isDisconnected) {
        this.isDisconnected = isDisconnected;
    }

    public String getIsFrom() {
        return isFrom;
    }

    public void setIsFrom(String isFrom) {
        this.isFrom = isFrom;
    }

    public boolean getDemo() {
        return demo;
    }

    public void setDemo(boolean demo) {
        this.demo = demo;
    }

    public BluetoothDevice getConnectedBleDevice() {
        return connectedBleDevice;
    }

    public void SetConnectedBleDevice(BluetoothDevice connectedBleDevice) {
        this.connectedBleDevice = connectedBleDevice;
    }

    public List<BluetoothGattCharacteristic> getGattChars() {
        return gattChars;
    }

    public void setGattChars(List<BluetoothGattCharacteristic> gattChars) {
        this.gattChars = gattChars;
    }

    public List<JLGBluetoothManufacturerData> getScanResults() {
        return scanResults;
    }

    public void setScanResults(List<JLGBluetoothManufacturerData> scanResults) {
        this.scanResults = scanResults;
    }

    public List<JLGBluetoothManufacturerData> getSelectedScanResults() {
        return selectedScanResults;
    }

    public void setSelectedScanResults(List<JLGBluetoothManufacturerData> selectedScanResults) {
        this.selectedScanResults = selectedScanResults;
    }

    public List<String> getSelectedModelResults() {
        return selectedModelResults;
    }

    public void setSelectedModelArrayList(List<String> selectedModelResults) {
        this.selectedModelResults = selectedModelResults;
    }

    public List<Bms.BmsAlerts.BmsAlert> getBms() {
        return bms;
    }

    public void setBmsAlerts(List<Bms.BmsAlerts.BmsAlert> bms) {
        this.bms = bms;
    }

    public List<Integer> getDTCCodes() {
        return dtcCodes;
    }

    public void setDTCList(List<Integer> dtcCodes) {
        this.dtcCodes = dtcCodes;
    }

    public List<Diag.ChargerFaultList.FaultCode> getFaultList() {
        return faultList;
    }

    public void setFaultList(List<Diag.ChargerFaultList.FaultCode> faultList) {
        this.faultList = faultList;
    }

    public int getAuthCount() {
        return authCount;
    }

    public void setAuthCount(int authCount) {
        this.authCount = authCount;
    }

    public void setAuthFreshness(String authFreshness) {
        this.authFreshness = authFreshness;
    }

    public void setAuthPin(String authPin) {
        this.authPin = authPin;
    }

    public int getTorqueValue() {
        return torqueValue;
    }

    public void setTorqueValue(int torqueValue) {
        this.torqueValue = torqueValue;
    }

    public void setTorquePressed(boolean torquePressed) {
        this.torquePressed = torquePressed;
    }

    public int getSingleClickHorn() {
        return singleClickHorn;
    }

    public void setSingleClickHorn(int singleClickHorn) {
        this.singleClickHorn = singleClickHorn;
    }

    public void setSingleClick(boolean singleClick) {
        this.singleClick = singleClick;
    }

    public void setLongPressedHornStatus(String longPressedHornStatus) {
        this.longPressedHornStatus = longPressedHornStatus;
    }

    public Timer getTimerWatchdog() {
        return timerWatchdog;
    }

    public void setTimerWatchdog(Timer timerWatchdog) {
        this.timerWatchdog = timerWatchdog;
    }

    public void setDriveValue(int driveValue) {
        this.driveValue = driveValue;
    }

    public void setSteerValue(int steerValue) {
        this.steerValue = steerValue;
    }

    public void setBtRemStopValueToWrite(byte btRemStopValueToWrite) {
        this.btRemStopValueToWrite = btRemStopValueToWrite;
    }

    public void setEmergencyStopValueToWrite(byte emergencyStopValueToWrite) {
        this.emergencyStopValueToWrite = emergencyStopValueToWrite;
    }

    public void setEmergencyStop(boolean emergencyStop) {
        this.emergencyStop = emergencyStop;
    }

    public void setBackPressedManiScreen(boolean backPressedManiScreen) {
        this.backPressedManiScreen = backPressedManiScreen;
    }

    public boolean isNotOutOfRange() {
        return notOutOfRange;
    }

    public void setNotOutOfRange(boolean notOutOfRange) {
        this.notOutOfRange = notOutOfRange;
    }

    public void setRemoteModeExit(boolean remoteModeExit) {
        this.remoteModeExit = remoteModeExit;
    }

    public boolean isForegroundTimer() {
        return foregroundTimer;
    }

    public void setForegroundTimer(boolean foregroundTimer) {
        this.foregroundTimer = foregroundTimer;
    }

    public String scannerType() {
        return scanner;
    }

    public void setScanner(String scanner) {
        this.scanner = scanner;
    }

    public boolean isFrmMenuTab() {
        return frmMenuTab;
    }

    public void frmMenuTab(boolean frmMenuTab) {
        this.frmMenuTab = frmMenuTab;
    }

    public boolean isFromModel() {
        return fromModel;
    }

    public void setFromModel(boolean fromModel) {
        this.fromModel = fromModel;
    }

    public boolean isModelCancel() {
        return modelCancel;
    }

    public void setModelCancel(boolean modelCancel) {
        this.modelCancel = modelCancel;
    }

    public boolean isMachineDecal() {
        return machineDecal;
    }

    public void setMachineDecal(boolean machineDecal) {
        this.machineDecal = machineDecal;
    }

    public int getDecalDevicePos() {
        return decalDevicePos;
    }

    public void setDecalDevicePos(int decalDevicePos) {
        this.decalDevicePos = decalDevicePos;
    }

    public void setScannedDecalPinValue(String scannedDecalPinValue) {
        this.scannedDecalPinValue = scannedDecalPinValue;
    }

    public boolean isScanDone() {
        return scanDone;
    }

    public void setScanDone(boolean scanDone) {
        this.scanDone = scanDone;
    }

    public String getReaderHexData() {
        return readerHexData;
    }

    public void setReaderHexData(String readerHexData) {
        this.readerHexData = readerHexData;
    }

    public String getReaderDataType() {
        return readerDataType;
    }

    public void setReaderDataType(String readerDataType) {
        this.readerDataType = readerDataType;
    }

    public String getReaderTime() {
        return readerTime;
    }

    public void setReaderTime(String readerTime) {
        this.readerTime = readerTime;
    }

    public byte[] getBtBatteryStatusValue() {
        return btBatteryStatusValue;
    }

    public void setBtBatteryStatusValue(byte[] btBatteryStatusValue) {
        this.btBatteryStatusValue = btBatteryStatusValue;
    }

    public byte[] getBtWarningIndicatorValue() {
        return btWarningIndicatorValue;
    }

    public byte[] getRemoteControlStatusValue() {
        return remoteControlStatusValue;
    }

    public String getFirmwareStringValue() {
        return firmwareStringValue;
    }

    public int getMaxMTU() {
        return maxMTU;
    }

    // The scan screen clears the flags before it opens the remote screen: the connected machine's model still tells.
    public boolean isModelEngineScissor() {
        // The flag is checked first; otherwise a model name of the connected machine starting with
        // "RT" counts.
        return engineScissor || connectedModel().startsWith("RT");
    }

    public void setEngineScissor(boolean engineScissor) {
        this.engineScissor = engineScissor;
    }

    /**
     * Same as the engine check, for model names starting with "ERT".
     */
    public boolean isModelTerrainElectricScissor() {
        return electricScissor || connectedModel().startsWith("ERT");
    }

    private String connectedModel() {
        // The model comes from the scan entry of the connected device's address; no device or no
        // entry gives "".
        JLGBluetoothManufacturerData entry = connectedBleDevice == null ? null : findEntry(connectedBleDevice.getAddress());
        return entry == null || entry.getModel() == null ? "" : entry.getModel();
    }

    public void setElectricScissor(boolean electricScissor) {
        this.electricScissor = electricScissor;
    }

    public void fromFleet(boolean fromFleet) {
        this.fromFleet = fromFleet;
    }

    public void setHit(int hit) {
        this.hit = hit;
    }

    public void setDataAvailable(boolean dataAvailable) {
        this.dataAvailable = dataAvailable;
    }

    public void setScanScreenBackPressed(boolean scanScreenBackPressed) {
        this.scanScreenBackPressed = scanScreenBackPressed;
    }
    //endregion getters and setters
}
