/*
 * Exercises the process-wide Bluetooth hub against Robolectric's Bluetooth shadows. Advertisement
 * frames built by the helpers are fed to the scan callback the hub registers, and a shadow GATT
 * link is driven through connection, queued operations, notifications and disconnection. Results
 * are read back through the hub's getters and through the broadcasts collected by the shadow
 * application. setUp resets the shared hub and clears broadcasts before each test, so each test's
 * assertions see only its own traffic. Timed behaviour is advanced by idling the main looper
 * instead of waiting.
 */
package com.taldavex.mobilecontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Looper;

import getset.JLGBluetoothManufacturerData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class JLGBluetoothCallBacksTest {

    private static final String ADDRESS = "00:11:22:33:44:55";
    /**
     * Each test instance gets the same singleton, so state left by one test carries into the next
     * unless setUp clears it.
     */
    private final JLGBluetoothCallBacks hub = JLGBluetoothCallBacks.getInstance();
    private Application app;
    private BluetoothAdapter adapter;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both runtime permissions are granted up front so scanning and connecting can run under
        // the permission checks of recent API levels.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // The hub is a process-wide singleton: start each test from a clean link and list.
        hub.setContext(app);
        hub.disconnectDevice();
        hub.clearManufactureList();
        // idle(0) runs the work the reset posted to the main looper, and the broadcasts it
        // produced are then dropped so none leak into the test.
        idle(0);
        shadowOf(app).clearBroadcastIntents();
    }

    @Test
    public void advertisementFramesFillOneEntryPerDevice() {
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        List<ScanFilter> filters = Collections.singletonList(new ScanFilter.Builder().setDeviceName("JLG BLE").build());
        hub.scanAdvertiseLeDevice(true, scanner, filters, new ScanSettings.Builder().build());
        // The hub registers its own ScanCallback with the shadow scanner; the test takes that
        // callback and calls onScanResult directly instead of producing real advertisements.
        ScanCallback callback = shadowOf(scanner).getScanCallbacks().iterator().next();
        BluetoothDevice first = adapter.getRemoteDevice(ADDRESS);
        BluetoothDevice second = adapter.getRemoteDevice("66:77:88:99:AA:BB");

        // A status frame of an unknown device is ignored; the identity frame creates the entry.
        callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result(second, statusFrame()));
        assertTrue(hub.getScanResults().isEmpty());
        // Later frames from the same address update this one entry instead of adding rows, so the
        // next three frames leave the size at 1.
        callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result(first, identityFrame(123456)));
        callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result(first, statusFrame()));
        callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result(first, assetFrame()));
        callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result(first, identityFrame(123456)));
        assertEquals(1, hub.getScanResults().size());
        callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result(second, identityFrame(42)));
        assertEquals(2, hub.getScanResults().size());

        JLGBluetoothManufacturerData entry = hub.getScanResults().get(0);
        assertEquals(ADDRESS, entry.getDeviceId());
        assertEquals(first, entry.getBluetoothDevice());
        // The scan record joins the serial number, the three-byte PIN in decimal and the
        // eight-character field of the identity frame, separated by commas.
        assertEquals("B300012345,123456,AB12CD34", entry.getScanRecord());
        assertEquals("B300012345", entry.getMachineSerialNumber());
        assertEquals("ERT2669", entry.getModel());
        assertEquals(85, entry.getBatteryValue());
        assertEquals("85%", entry.getBatteryPercentage());
        // 85 is not 255 and is above 80, so getBatteryImage falls through every branch to
        // "eightytohundred".
        assertEquals("eightytohundred", entry.getBatteryImg());
        assertEquals("connectedplug", entry.getPlugImg());
        assertEquals("chargeicon", entry.getThunderImg());
        assertTrue(entry.isWarning());
        assertTrue(entry.isAcConnectionStatus());
        assertEquals(230, entry.getAcVolt());
        // Asset bytes 7 to 11 are zero, and the expected ids hold only the text, so that zero
        // padding is not part of either id.
        assertEquals("FLEET-", entry.getAssetId1());
        assertEquals("0042", entry.getAssetId2());
        // PIN 42 comes back zero-padded to six digits in the second field.
        assertEquals("000042", hub.getScanResults().get(1).getScanRecord().split(",")[1]);

        // One "scan" per frame taken (5), then "completed" when the 20 s window ends.
        List<String> scans = new ArrayList<>();
        idle(0);
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (intent.getAction().equals("scan")) scans.add(intent.getStringExtra("EXTRA_DATA"));
        }
        // Six frames were sent, but the first one, a status frame from an address with no entry,
        // produced no broadcast, which leaves five.
        assertEquals(5, scans.size());
        assertFalse(hub.isScanDone());
        // Advancing the looper by 20 s lets the scan window end, which stops the scan on the
        // shadow scanner and broadcasts "completed".
        idle(20000);
        assertTrue(hub.isScanDone());
        assertEquals("completed", lastBroadcast("scan").getStringExtra("EXTRA_DATA"));
        assertTrue(shadowOf(scanner).getActiveScans().isEmpty());
    }

    @Test
    public void linkBroadcastsQueueAndData() {
        // Service 0200 holds the four characteristics the hub uses here: the standard 2a26
        // firmware revision string, 0201 for reading, 0309 for notifications, and 0601 for both
        // writes and notifications.
        BluetoothGattService authService = new BluetoothGattService(uuid("0200"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic firmware = characteristic(authService, "00002a26-0000-1000-8000-00805f9b34fb", BluetoothGattCharacteristic.PROPERTY_READ);
        BluetoothGattCharacteristic freshness = characteristic(authService, uuid("0201").toString(), BluetoothGattCharacteristic.PROPERTY_READ);
        BluetoothGattCharacteristic status = characteristic(authService, uuid("0309").toString(), BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        BluetoothGattCharacteristic proto = characteristic(authService, uuid("0601").toString(),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        firmware.setValue("BLE_v00.68,APP_v01.00,GLD_v00.69");
        freshness.setValue(new byte[]{1, 2, 3, 4});
        // A one-element array lets the lambda below hand out the BluetoothGatt that the shadow
        // creates when the hub connects.
        BluetoothGatt[] gatt = new BluetoothGatt[1];
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        // The interceptor runs when the hub connects to this device and gives the new GATT the
        // service that discovery will then find.
        shadowOf(device).setGattConnectionInterceptor(newGatt -> {
            shadowOf(newGatt).addDiscoverableService(authService);
            gatt[0] = newGatt;
        });

        // Connect: connected, MTU, discovery, notifications on (0309, 0601), then "protoScan".
        hub.connectToDevice(device, app);
        shadowOf(gatt[0]).notifyConnection(ADDRESS);
        idle(0);
        // 2 is BluetoothProfile.STATE_CONNECTED.
        assertEquals(2, hub.getIsConnected());
        assertEquals(247, hub.getMaxMTU());
        assertEquals(1, hub.getSupportedGattServices().size());
        assertEquals(Arrays.asList("ACTION_GATT_CONNECTED", "ACTION_GATT_SERVICES_DISCOVERED", "protoScan"), actions());
        // Enabling notifications writes the standard enable value into the CCCD of each notifying
        // characteristic.
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, status.getDescriptor(cccd()).getValue());
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, proto.getDescriptor(cccd()).getValue());

        // Operations go out one at a time, each on the completion of the one before; writes keep
        // the value they were queued with, and the firmware read is followed by the 0201 read.
        List<String> started = new ArrayList<>();
        List<Runnable> pending = new ArrayList<>();
        BluetoothGattCallback hubCallback = shadowOf(gatt[0]).getGattCallback();
        // The recording callback replaces the hub's callback and holds back each completion in
        // pending. Running those completions one by one shows when the hub starts its next
        // operation.
        shadowOf(gatt[0]).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int s) {
                started.add("read " + id(c));
                pending.add(() -> hubCallback.onCharacteristicRead(g, c, s));
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int s) {
                started.add("write " + id(c) + " " + c.getValue()[0]);
                pending.add(() -> hubCallback.onCharacteristicWrite(g, c, s));
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int s) {
                started.add("notify " + id(d.getCharacteristic()));
                pending.add(() -> hubCallback.onDescriptorWrite(g, d, s));
            }
        });
        shadowOf(app).clearBroadcastIntents();
        hub.readCharacteristics(firmware);
        proto.setValue(new byte[]{7});
        hub.writeCharacteristics(proto);
        proto.setValue(new byte[]{8});
        hub.writeCharacteristics(proto);
        hub.writeDescriptor(proto);
        // Four operations were queued, but only the firmware read has started, because nothing has
        // completed yet.
        assertEquals(1, started.size());
        while (!pending.isEmpty()) {
            pending.remove(0).run();
            // Each completion starts at most one new operation, so the list never holds more than
            // one held-back completion.
            assertTrue(pending.size() <= 1);
        }
        // The first write shows 7 even though the characteristic's value had already been set to 8
        // before that write went out.
        assertEquals(Arrays.asList("read 2a26", "write 0601 7", "write 0601 8", "notify 0601", "read 0201"), started);
        assertEquals("BLE_v00.68,APP_v01.00,GLD_v00.69", hub.getFirmwareStringValue());
        idle(0);
        Intent data = lastBroadcast("ACTION_DATA_AVAILABLE");
        // The 0201 read reaches listeners as ACTION_DATA_AVAILABLE, with the UUID string and the
        // raw bytes as extras.
        assertEquals("357e0201-c4d6-408f-a80c-b64ef40ac0f3", data.getStringExtra("UUID_DATA"));
        assertArrayEquals(new byte[]{1, 2, 3, 4}, data.getByteArrayExtra("EXTRA_DATA"));
        assertFalse(actions().contains("protoScan"));

        // Notifications: 0309 is cached; a 0601 frame in two parts is broadcast once, whole.
        byte[] ready = {1, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 1};
        hubCallback.onCharacteristicChanged(gatt[0], status, ready);
        // The two parts hold seven bytes in all, starting with 5 and 0. Only after the second part
        // arrives is one broadcast sent, with the bytes joined in order.
        hubCallback.onCharacteristicChanged(gatt[0], proto, new byte[]{5, 0, 1, 2});
        hubCallback.onCharacteristicChanged(gatt[0], proto, new byte[]{3, 4, 5});
        idle(0);
        // The 0309 value is not checked among the broadcasts; it is kept by the hub and read back
        // through the getter.
        assertArrayEquals(ready, hub.getRemoteControlStatusValue());
        List<byte[]> values = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (intent.getAction().equals("ACTION_DATA_AVAILABLE") && intent.getStringExtra("UUID_DATA").startsWith("357e0601")) {
                values.add(intent.getByteArrayExtra("EXTRA_DATA"));
            }
        }
        assertEquals(1, values.size());
        assertArrayEquals(new byte[]{5, 0, 1, 2, 3, 4, 5}, values.get(0));

        // The machine drops the link: one ACTION_GATT_DISCONNECTED; disconnectDevice then does nothing.
        shadowOf(app).clearBroadcastIntents();
        // notifyDisconnection drives the hub's connection-state callback. The disconnectDevice
        // call that follows finds the link already down and adds no second broadcast.
        shadowOf(gatt[0]).notifyDisconnection(ADDRESS);
        hub.disconnectDevice();
        idle(0);
        assertEquals(0, hub.getIsConnected());
        // The service list is dropped along with the link, so the getter returns null rather than
        // an empty list.
        assertNull(hub.getSupportedGattServices());
        assertEquals(Collections.singletonList("ACTION_GATT_DISCONNECTED"), actions());
    }

    //region helpers
    private static UUID uuid(String id) {
        // The four hex digits of id become characters 4 to 7 of a fixed 128-bit base; id() below
        // reverses this.
        return UUID.fromString("357e" + id + "-c4d6-408f-a80c-b64ef40ac0f3");
    }

    private static UUID cccd() {
        // 2902 is the standard Client Characteristic Configuration descriptor, through which
        // notifications are switched on.
        return UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    }

    private static String id(BluetoothGattCharacteristic characteristic) {
        // Takes characters 4 to 7 of the UUID string: "2a26" for the SIG firmware UUID, and "0201"
        // for uuid("0201").
        return characteristic.getUuid().toString().substring(4, 8);
    }

    private static BluetoothGattCharacteristic characteristic(BluetoothGattService service, String uuid, int properties) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.fromString(uuid), properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        // Only notifying characteristics get a CCCD, since enabling notifications writes to that
        // descriptor.
        if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            characteristic.addDescriptor(new BluetoothGattDescriptor(cccd(), BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        service.addCharacteristic(characteristic);
        return characteristic;
    }

    private static byte[] identityFrame(int pin) {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        // Type byte 1 marks an identity frame; the status and asset frames below start with 2 and
        // 3.
        frame.write(1);
        // write(int) keeps only the low eight bits, so the PIN goes out least significant byte
        // first: 123456 is 0x01E240, which gives 0x40, 0xE2, 0x01.
        frame.write(pin);
        frame.write(pin >> 8);
        frame.write(pin >> 16);
        // Next come the eight-character field and the ten-character serial number, which reappear
        // as the third and first fields of the scan record.
        frame.write("AB12CD34".getBytes(StandardCharsets.US_ASCII), 0, 8);
        frame.write("B300012345".getBytes(StandardCharsets.US_ASCII), 0, 10);
        return frame.toByteArray();
    }

    // 85 %, AC plugged in, charging, warning, 230 V, electric scissor model 7.
    private static byte[] statusFrame() {
        return new byte[]{2, 85, 7, (byte) 230, 0, 0, 7};
    }

    private static byte[] assetFrame() {
        // The frame is 23 bytes: type 3, "FLEET-" at 1 to 6, "0042" at 12 to 15, and zeros
        // everywhere else.
        byte[] frame = new byte[23];
        frame[0] = 3;
        System.arraycopy("FLEET-".getBytes(StandardCharsets.US_ASCII), 0, frame, 1, 6);
        System.arraycopy("0042".getBytes(StandardCharsets.US_ASCII), 0, frame, 12, 4);
        return frame;
    }

    // Advertisement: name "JLG BLE" and manufacturer data of company 0xFFFF.
    private static ScanResult result(BluetoothDevice device, byte[] frame) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] name = "JLG BLE".getBytes(StandardCharsets.US_ASCII);
        // Each AD structure starts with a length that counts its type byte and its data, here the
        // name plus one. 0x09 is the Complete Local Name type, which the scan filter on "JLG BLE"
        // matches.
        bytes.write(name.length + 1);
        bytes.write(0x09);
        bytes.write(name, 0, name.length);
        // This length counts the 0xFF type byte, the two company id bytes and the frame.
        bytes.write(frame.length + 3);
        bytes.write(0xFF);
        bytes.write(0xFF);
        bytes.write(0xFF);
        bytes.write(frame, 0, frame.length);
        // ScanRecord.parseFromBytes turns the bytes back into the device name and the manufacturer
        // data keyed by company id, as a real scan would deliver them.
        return new ScanResult(device, ScanRecord.parseFromBytes(bytes.toByteArray()), -60, 0);
    }

    private void idle(long millis) {
        // idleFor runs every main-looper task due within the given time; with 0 it runs only the
        // tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private List<String> actions() {
        List<String> actions = new ArrayList<>();
        // Lists broadcasts in the order they were sent, including any from earlier in the test
        // that have not been cleared.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    private Intent lastBroadcast(String action) {
        Intent last = null;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (intent.getAction().equals(action)) last = intent;
        }
        // Returns null when no broadcast with that action was sent.
        return last;
    }
    //endregion helpers
}
