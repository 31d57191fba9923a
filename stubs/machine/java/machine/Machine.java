// A stand-in for the lift machine's Bluetooth module, written for this project: one machine's radio side.
package machine;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import protobuff.EnvelopeOuterClass.Envelope;

/**
 * One machine: advertises as "JLG BLE", takes one GATT link at a time and answers on it from its
 * {@link MachineState}, following the hub's protocol (JLGBluetoothCallBacks). Everything it does runs
 * on the main looper; the app's writes are handed over there.
 */
public class Machine {

    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final UUID FIRMWARE = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
    private static final UUID DEVICE_INFO = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    // Characteristics of service 0200: id, then r = read, w = write, n = notify.
    private static final String[] TABLE = {"0201r", "0202w", "0203n", "0301w", "0306wn", "0307wn", "0309rn",
            "030awrn", "030bn", "0501rn", "0502rn", "0601wn", "0701wn", "0106wn"};
    private static final int COMPANY_ID = 0xFFFF;
    private static final String NAME = "JLG BLE";

    public final MachineState state;
    public final BluetoothDevice device;
    final Handler handler = new Handler(Looper.getMainLooper());
    private final Answers answers;
    private final Map<UUID, BluetoothGattCharacteristic> chars = new HashMap<>();
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private int mtu = 23;
    private int frame;
    private int otaSize = -1;
    private Timer driveTimer;
    private int driveCount;
    private byte[] sentStatus;
    private byte[] sentWarning;
    private byte[] sentBattery;

    Machine(MachineState state) {
        this.state = state;
        answers = new Answers(this);
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(state.address);
        shadowOf(device).setName(NAME);
        shadowOf(device).setGattConnectionInterceptor(this::connecting);
    }

    static UUID uuid(String id) {
        return UUID.fromString("357e" + id + "-c4d6-408f-a80c-b64ef40ac0f3");
    }

    /** The link drops (the machine stays in range and advertising). */
    public void dropLink() {
        if (gatt == null) return;
        BluetoothGatt link = gatt;
        endLink();
        shadowOf(link).notifyDisconnection(state.address);
    }

    /** The machine goes out of range: it stops advertising and the link drops. */
    public void outOfRange() {
        state.inRange = false;
        dropLink();
    }

    /** The machine comes back in range and advertises again. */
    public void backInRange() {
        state.inRange = true;
    }

    public boolean isLinked() {
        return gatt != null;
    }

    /** The next advertisement: the machine rotates the identity, status and asset frames. */
    ScanResult advertisement() {
        frame = frame % 3 + 1;
        byte[] payload;
        if (frame == 1) {
            payload = new byte[22];
            payload[0] = 1;
            payload[1] = (byte) state.pin;
            payload[2] = (byte) (state.pin >> 8);
            payload[3] = (byte) (state.pin >> 16);
            put(payload, 4, state.machineId, 8);
            put(payload, 12, state.serialNumber, 10);
        } else if (frame == 2) {
            payload = new byte[]{2, (byte) state.batterySoc,
                    (byte) ((state.acPlugged ? 1 : 0) | (state.charging ? 2 : 0) | (state.warning() ? 4 : 0)),
                    (byte) state.acVoltage, (byte) (state.acVoltage >> 8), (byte) state.vehicleType, (byte) state.vehicleModel};
        } else {
            payload = new byte[23];
            payload[0] = 3;
            put(payload, 1, state.assetId, 11);
            put(payload, 12, state.assetId.length() > 11 ? state.assetId.substring(11) : "", 11);
        }
        // The advertising data and the scan response are built into one record here, whereas over
        // the air a BLE scan response travels as its own packet, separate from the advertisement.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        out.write(payload.length + 3);
        out.write(0xFF);
        out.write(COMPANY_ID & 0xFF);
        out.write(COMPANY_ID >> 8);
        out.write(payload, 0, payload.length);
        // scan response: the name
        out.write(NAME.length() + 1);
        out.write(0x09);
        out.write(NAME.getBytes(StandardCharsets.US_ASCII), 0, NAME.length());
        return new ScanResult(device, ScanRecord.parseFromBytes(out.toByteArray()), state.rssi, SystemClock.elapsedRealtimeNanos());
    }

    private static void put(byte[] data, int offset, String text, int width) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(bytes, 0, data, offset, Math.min(width, bytes.length));
    }

    /** Runs with every advertisement: loses the link out of range, reports status changes. */
    void tick() {
        if (gatt != null && !state.inRange) dropLink();
        report();
    }

    private void connecting(BluetoothGatt newGatt) {
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        BluetoothGattCallback callback = shadow.getGattCallback();
        if (!state.inRange || !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            // Nobody answers: the phone gives up after 30 s.
            handler.postDelayed(() -> {
                if (!shadow.isConnected() && !shadow.isClosed()) {
                    callback.onConnectionStateChange(newGatt, 133, BluetoothProfile.STATE_DISCONNECTED);
                }
            }, 30000);
            return;
        }
        // One link at a time: an older one was closed by the phone.
        endLink();
        gatt = newGatt;
        app = callback;
        mtu = 23;
        chars.clear();
        BluetoothGattService service = new BluetoothGattService(uuid("0200"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (String entry : TABLE) {
            int properties = (entry.indexOf('r', 4) > 0 ? BluetoothGattCharacteristic.PROPERTY_READ : 0)
                    | (entry.indexOf('w', 4) > 0 ? BluetoothGattCharacteristic.PROPERTY_WRITE : 0)
                    | (entry.indexOf('n', 4) > 0 ? BluetoothGattCharacteristic.PROPERTY_NOTIFY : 0);
            add(service, uuid(entry.substring(0, 4)), properties);
        }
        BluetoothGattService info = new BluetoothGattService(DEVICE_INFO, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        add(info, FIRMWARE, BluetoothGattCharacteristic.PROPERTY_READ);
        byte[] freshness = new byte[4];
        new Random().nextBytes(freshness);
        chars.get(uuid("0201")).setValue(freshness);
        chars.get(FIRMWARE).setValue(state.firmware().getBytes(StandardCharsets.US_ASCII));
        chars.get(uuid("030a")).setValue(new byte[]{0});
        for (BluetoothGattCharacteristic characteristic : chars.values()) {
            if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                shadow.allowCharacteristicNotification(characteristic);
            }
        }
        shadow.addDiscoverableService(service);
        shadow.addDiscoverableService(info);
        shadow.setGattCallback(new Relay(newGatt, callback));
        handler.post(() -> {
            if (gatt == newGatt) shadow.notifyConnection(state.address);
        });
    }

    private void add(BluetoothGattService service, UUID uuid, int properties) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            characteristic.addDescriptor(new BluetoothGattDescriptor(CCCD,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        service.addCharacteristic(characteristic);
        chars.put(uuid, characteristic);
    }

    /** Forgets the link, without telling the phone. */
    void endLink() {
        gatt = null;
        app = null;
        state.authenticated = false;
        state.driveMode = false;
        if (driveTimer != null) driveTimer.cancel();
        driveTimer = null;
        otaSize = -1;
        answers.reset();
        sentStatus = null;
        sentWarning = null;
        sentBattery = null;
    }

    private void written(UUID uuid, byte[] value) {
        if (value.length == 0) return;
        switch (uuid.toString().substring(4, 8)) {
            case "0202":
                // the PIN is a 4-byte big-endian number
                long number = 0;
                for (byte b : value) number = number << 8 | (b & 0xFF);
                if (value.length == 4 && number == state.pin) {
                    state.authenticated = true;
                    report();
                } else {
                    notify("0203", new byte[]{1});
                }
                break;
            case "030a":
                setDriveMode(value[0] == 1);
                if (state.driveMode) restartDriveTimer();
                break;
            case "0301":
                if (value.length < 4) break;
                state.drive = value[0];
                state.steer = value[1];
                state.remoteStop = value[2] == 1;
                state.emergencyStop = value[3] == 1;
                state.watchdog = (state.watchdog + 1) & 0xFF;
                if (!state.silentWatchdog) notify("030b", new byte[]{(byte) state.watchdog});
                restartDriveTimer();
                break;
            case "0306":
                state.torque = value[0] == 1 ? 1 : 0;
                notify("0306", new byte[]{(byte) state.torque});
                break;
            case "0307":
                state.horn = value[0] == 1;
                notify("0307", new byte[]{(byte) (state.horn ? 1 : 0)});
                break;
            case "0106":
                state.decal = new String(value, StandardCharsets.US_ASCII);
                notify("0106", new byte[]{1});
                break;
            case "0601":
                // the protobuf channel answers only once the PIN was accepted
                if (state.authenticated) answers.received(value);
                break;
            case "0701":
                firmwareUpdate(value);
                break;
        }
    }

    /** Sends 0309, 0501 and 0502 once authenticated, each when its value differs from the last one sent. */
    private void report() {
        if (gatt == null || !state.authenticated) return;
        sentStatus = reportChange("0309", state.status(), sentStatus);
        sentWarning = reportChange("0501", new byte[]{(byte) (state.warning() ? 1 : 0)}, sentWarning);
        sentBattery = reportChange("0502", new byte[]{(byte) state.batterySoc}, sentBattery);
    }

    private byte[] reportChange(String id, byte[] value, byte[] sent) {
        if (!Arrays.equals(value, sent)) notify(id, value);
        return value;
    }

    private void setDriveMode(boolean on) {
        if (on == state.driveMode) return;
        state.driveMode = on;
        byte[] value = {(byte) (on ? 1 : 0)};
        chars.get(uuid("030a")).setValue(value);
        notify("030a", value);
    }

    // Leaves remote drive mode when no drive command came for 1 s. Measured in real time, as the
    // phone's watchdog Timer sends the commands in real time.
    private void restartDriveTimer() {
        if (!state.driveMode) return;
        if (driveTimer == null) driveTimer = new Timer(true);
        final int count = ++driveCount;
        driveTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(() -> {
                    if (count == driveCount && gatt != null) setDriveMode(false);
                });
            }
        }, 1000);
    }

    private void firmwareUpdate(byte[] value) {
        if (otaSize < 0) {
            String header = new String(value, StandardCharsets.US_ASCII).trim();
            if (!header.startsWith("RFP,")) return;
            try {
                otaSize = Integer.parseInt(header.substring(4).trim());
            } catch (NumberFormatException e) {
                notifyText("0701", "NAK,1");
                return;
            }
            state.firmwareBytes = 0;
            notifyText("0701", "ACK,0");
            return;
        }
        int before = state.firmwareBytes;
        state.firmwareBytes += value.length;
        if (state.firmwareBytes > otaSize) {
            otaSize = -1;
            notifyText("0701", "FAIL,2");
        } else if (state.firmwareBytes == otaSize) {
            otaSize = -1;
            if (!state.bleVersion.equals(state.newBleVersion)) {
                state.bleVersion = state.newBleVersion;
            } else {
                state.goldVersion = state.newGoldVersion;
            }
            notifyText("0701", "PASS,0");
            // reboots into the new firmware
            handler.postDelayed(this::dropLink, 500);
        } else if (state.firmwareBytes / 1024 > before / 1024) {
            notifyText("0701", "ACK," + state.firmwareBytes);
        }
    }

    /** Sends an Envelope on 0601: [length uint16][Envelope], in notifications of at most MTU-3 bytes. */
    void send(Envelope envelope) {
        byte[] body = envelope.toByteArray();
        byte[] frame = new byte[body.length + 2];
        frame[0] = (byte) body.length;
        frame[1] = (byte) (body.length >> 8);
        System.arraycopy(body, 0, frame, 2, body.length);
        for (int i = 0; i < frame.length; i += mtu - 3) {
            notify("0601", Arrays.copyOfRange(frame, i, Math.min(frame.length, i + mtu - 3)));
        }
    }

    private void notifyText(String id, String text) {
        notify(id, text.getBytes(StandardCharsets.US_ASCII));
    }

    private void notify(String id, byte[] value) {
        BluetoothGattCharacteristic characteristic = chars.get(uuid(id));
        if (gatt == null || characteristic == null) return;
        characteristic.setValue(value);
        // The phone gets this notification whether or not it has written the CCCD descriptor,
        // whereas under the Bluetooth standard a GATT server sends notifications only after the
        // client has enabled them in that descriptor.
        app.onCharacteristicChanged(gatt, characteristic, value);
    }

    /**
     * Stands between the phone's callback and the shadow GATT: passes every event on and hands the
     * phone's writes, MTU and disconnects to the machine on the main looper.
     */
    private class Relay extends BluetoothGattCallback {
        private final BluetoothGatt link;
        private final BluetoothGattCallback phone;

        Relay(BluetoothGatt link, BluetoothGattCallback phone) {
            this.link = link;
            this.phone = phone;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                handler.post(() -> {
                    if (gatt == link) endLink();
                });
            }
            phone.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int newMtu, int status) {
            handler.post(() -> {
                if (gatt == link) mtu = newMtu;
            });
            phone.onMtuChanged(g, newMtu, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            // Taken before the phone sees the callback: it may reuse the characteristic at once.
            byte[] value = characteristic.getValue() == null ? new byte[0] : characteristic.getValue().clone();
            UUID uuid = characteristic.getUuid();
            handler.post(() -> {
                if (gatt == link) written(uuid, value);
            });
            phone.onCharacteristicWrite(g, characteristic, status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            phone.onServicesDiscovered(g, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            phone.onCharacteristicRead(g, characteristic, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            phone.onCharacteristicRead(g, characteristic, value, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            phone.onDescriptorWrite(g, descriptor, status);
        }
    }
}
