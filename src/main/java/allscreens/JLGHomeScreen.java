/*
 * Shows the lift's home screen and keeps it in step with a Bluetooth LE link held by the shared
 * JLGBluetoothCallBacks singleton. A broadcast receiver, registered in onCreateView and registered
 * again in onResume, routes GATT connect, disconnect, adapter-state and characteristic-data
 * broadcasts to handlers that redraw the battery, warning and connection icons, enable or disable
 * the drive and horn buttons, answer the authentication challenge, and open connection-lost or
 * status dialogs. Pressing drive sends a framed protobuf DTC-list request; the envelope that comes
 * back through the same receiver opens JLGMainControlScreen unless a safe-mode DTC is found. Most
 * link state lives in the singleton, so this fragment reads flags such as isFrom, isConnected and
 * isDisconnected from it and writes them back as the link changes. Dialog buttons come back
 * through callbackPositive and callbackNegative, keyed by the tag string passed to showDialog.
 */
package allscreens;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.protobuf.InvalidProtocolBufferException;
import com.taldavex.mobilecontrol.JLGBluetoothCallBacks;
import com.taldavex.mobilecontrol.R;

import dialogs.JLGDialog;
import dialogs.JLGDialogClickListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.UUID;

import protobuff.EnvelopeOuterClass;
import protobuff.requests.BasicRequestOuterClass;
import protobuff.responses.diag.Diag;

import utils.JLGCommonFunctions;
import utils.JLGTimerTaskClass;

/**
 * This class is home screen class and it have bluetooth connectivity logic
 * */
public class JLGHomeScreen extends Fragment implements JLGDialogClickListener {
    /**
     * Used only to log the horn analytics event from the click and long-click listeners.
     */
    private FirebaseAnalytics fireBaseAnalytics;
    /**
     * Shared Bluetooth state and GATT access, fetched in onCreateView, so every method that uses
     * it must run after the view has been created.
     */
    private JLGBluetoothCallBacks bluetoothCallBacks = null;

    private Button buttonDrive;
    /**
     * Looked up in the host activity's layout rather than this fragment's, so it can be null;
     * several uses check for null before touching it.
     */
    private ProgressBar progressBarHome;
    private ImageView imageViewBattery, imageViewHorn;
    /**
     * Copied from the singleton in onCreateView: "disconnect" opens the connection-lost dialog and
     * "timeout" the timeout dialog, both compared case-insensitively; ACTION_GATT_CONNECTED clears
     * it.
     */
    private String isFrom = "";
    private BluetoothAdapter bluetoothAdapter;
    private JLGDialog dialogJLG;


    /**
     * Dialog tag for the connection-lost dialog opened by fromDisconnect; its positive button
     * reconnects without checking whether the adapter is enabled.
     */
    private static final String DISCONNECT = "disconnectMain";

    /**
     * Dialog tag used by disconnected(); its positive button reconnects only when the adapter is
     * enabled and otherwise shows the Bluetooth-off alert.
     */
    private static final String DISCONNECT_VALUE = "disconnect";
    private static final String TIMEOUT = "timeout";
    /**
     * Dialog tag for bluetoothAlert; callbackNegative answers it by opening the system Bluetooth
     * settings.
     */
    private static final String BLUETOOTH_ALERT_VALUE = "bluetoothAlert";
    /**
     * Milliseconds, used both as the length of a single horn pulse and as the blink interval of
     * the low-battery icon.
     */
    private static final int HORN_BATTERY_TIME_PERIOD = 500;
    /**
     * Delay in milliseconds before statusConditionMet applies its button states.
     */
    private static final int BTREMSTATUS_PERIOD = 1000;


    /**
     * Latest byte array handled, either the remote-control status read in onResume or the payload
     * of the most recent ACTION_DATA_AVAILABLE broadcast; each overwrites it.
     */
    private byte[] value;
    /**
     * Set once remStatusFailed has shown its alert so repeated checks don't reopen it; reset to
     * false for each new status notification.
     */
    private boolean stowedAlertShownAlready = false;
    /**
     * Drives the low-battery blink loop; clearing its callbacks is how every other battery state
     * stops that loop.
     */
    private final Handler handlerBattery = new Handler();

    /**
     * True while paused so disconnected() skips the connection-lost dialog; onPause sets it and
     * onResume clears it.
     */
    boolean isClose = false;

    /**
     * function to create object of this class
     * */
    public static JLGHomeScreen newInstance() {
        return new JLGHomeScreen();
    }

    /**
     * A place to find controls and assign listeners to those controls.
     * */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.jlg_home_screen, container, false);

        fireBaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        buttonDrive = v.findViewById(R.id.buttonDrive);
        imageViewBattery = v.findViewById(R.id.imageViewBattery);
        imageViewHorn = v.findViewById(R.id.imageViewHorn);
        progressBarHome = getActivity().findViewById(R.id.progressBarMain);
        bluetoothCallBacks = JLGBluetoothCallBacks.getInstance();
        bluetoothAdapter = bluetoothCallBacks.getAdapter();
        // The fragment is passed as the listener, so dialog button presses come back to
        // callbackPositive and callbackNegative.
        this.dialogJLG = new JLGDialog(this, getActivity());

        // If reading the flow flag throws, isFrom stays empty and neither arrival dialog below is
        // shown.
        try {
            isFrom=bluetoothCallBacks.getIsFrom();
        }
        catch (Exception e){
            JLGCommonFunctions.logExceptions(e);
            isFrom="";
        }
        // Redraws the warning and battery icons from the singleton's last stored values; after a
        // disconnect the stored battery value is {0}, which draws the gray or empty icon.
        dtcWarning(bluetoothCallBacks.getBtWarningIndicatorValue());
        try {
            batteryStatus(bluetoothCallBacks.getBtBatteryStatusValue());
        } catch (Exception e) {
            JLGCommonFunctions.logExceptions(e);
        }
        // The connection-lost dialog appears only while the link is still down (isConnected 0);
        // the timeout dialog appears whatever the link state.
        if (isFrom.equalsIgnoreCase(DISCONNECT_VALUE) && bluetoothCallBacks.getIsConnected() == 0) {
            fromDisconnect();
        } else if (isFrom.equalsIgnoreCase(TIMEOUT)) {
            fromTimeout();
        }

        // The horn starts disabled while the singleton's single-click flag reads 1.
        if (bluetoothCallBacks.getSingleClickHorn() == 1) {
            imageViewHorn.setEnabled(false);
        } else {
            imageViewHorn.setEnabled(true);
        }
        // Not exported, so only broadcasts sent from inside the app reach the receiver; onResume
        // unregisters this registration and registers again.
        ContextCompat.registerReceiver(getActivity(), mYourBroadcastReceiver, gattUpdateIntentFilter(),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        // Listeners are attached only after all views above have been found.
        driveClick();
        hornSingleClickMainScreen();
        hornLongClickMainScreen();
        hornTouchActionMainScreen();
        return v;
    }

    /**
     * Called when the fragment resumes
     * */
    @Override
    public void onResume() {
        // Cleared before anything else so disconnected() may open dialogs again once the screen is
        // back.
        isClose = false;
        super.onResume();
        // Button states are recomputed from the singleton's stored remote-control status on every
        // resume.
        value = bluetoothCallBacks.getRemoteControlStatusValue();
        setBTREMStatus(value);
        // Unregistering first means the registration below replaces the old one instead of adding
        // a second; if none is active the call throws IllegalArgumentException, which is only
        // logged.
        try {
            getActivity().unregisterReceiver(mYourBroadcastReceiver);
        } catch (Exception e) {
            JLGCommonFunctions.logExceptions(e);
        }
        ContextCompat.registerReceiver(getActivity(), mYourBroadcastReceiver, gattUpdateIntentFilter(),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * set BTREMStatus conditions according to scissor model and features
     *
     * @param value is to identify values of remote controls status
     */
    public void setBTREMStatus(byte[] value) {
        // Reads bytes 7 to 11; a null or shorter array throws, is logged, and leaves the buttons
        // as they were.
        try {
            // Condition 1: bytes 7 and 8 are 1 and bytes 9 and 10 are 0; it counts only for models
            // that are neither terrain electric nor engine scissors.
            boolean isCondition1Met = (value[7] == 1 && value[8] == 1 && value[9] == 0 && value[10] == 0);
            // Terrain electric scissors also need byte 11 to be 1 or 3.
            boolean isCondition2Met = (bluetoothCallBacks.isModelTerrainElectricScissor() && value[7] == 1 && value[8] == 1 &&
                    value[9] == 0 && value[10] == 0 && (value[11] == 1 || value[11] == 3));
            // Engine scissors need byte 11 to be 1 or 3, and byte 9 is not checked for them.
            boolean isCondition3Met = (bluetoothCallBacks.isModelEngineScissor() && value[7] == 1 && value[8] == 1 &&
                    value[10] == 0 && (value[11] == 1 || value[11] == 3));

            // A disconnected link overrides every status condition: drive and horn are disabled
            // whatever the bytes say.
            if (bluetoothCallBacks.getIsDisconnected().equalsIgnoreCase("true")) {
                buttonDrive.setEnabled(false);
                bluetoothCallBacks.setBackPressedManiScreen(false);
                bluetoothCallBacks.setEmergencyStop(false);
                imageViewHorn.setEnabled(false);
            } else if (isCondition2Met) {
                statusConditionMet();
            } else if (isCondition3Met) {
                statusConditionMet();
            } else if (!(bluetoothCallBacks.isModelTerrainElectricScissor()) && !(bluetoothCallBacks.isModelEngineScissor()) && isCondition1Met) {
                statusConditionMet();
            } else {
                // Reached when no condition fits the model. If no byte shows a stopped state, only
                // the horn is enabled; e.g. a model of neither scissor type with bytes 7..11 =
                // 2,1,0,0,1 fails condition 1 on byte 7, passes this check, and gets horn but not
                // drive.
                if (!(value[7] == 0 || value[8] == 0 || value[9] == 1 || value[10] == 1 || value[11] == 0)) {
                    imageViewHorn.setEnabled(true);

                    if (progressBarHome != null && progressBarHome.getVisibility() == View.VISIBLE)
                        progressBarHome.setVisibility(View.GONE);
                    buttonDrive.setEnabled(false);
                } else {
                    // Otherwise at least one byte shows a stopped state, so remStatusFailed lists
                    // the reasons and both buttons are disabled.
                    remStatusFailed(value);
                    buttonDrive.setEnabled(false);
                    imageViewHorn.setEnabled(false);
                    if (progressBarHome != null && progressBarHome.getVisibility() == View.VISIBLE)
                        progressBarHome.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            JLGCommonFunctions.logExceptions(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any battery blink loop before the fragment goes away.
        handlerBattery.removeCallbacksAndMessages(null);
        try {
            // Throws, and is logged, when the receiver is not registered.
            getActivity().unregisterReceiver(mYourBroadcastReceiver);
        } catch (Exception e) {
            JLGCommonFunctions.logExceptions(e);
        }

    }

    /**
     * Handles each broadcast matching gattUpdateIntentFilter; any other action, or a null action,
     * is ignored.
     */
    public final BroadcastReceiver mYourBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case BluetoothAdapter.ACTION_STATE_CHANGED:
                        // Reads the adapter's current state rather than the intent extras; turning
                        // on shows the progress bar and asks the activity to reconnect, turning
                        // off treats the link as lost, and intermediate states do nothing.
                        if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
                            if (progressBarHome != null) {
                                progressBarHome.setVisibility(View.VISIBLE);
                            }
                            // The host activity must be a JLGMainScreen; a failed cast or
                            // reconnect is only logged.
                            try {
                                ((JLGMainScreen) getActivity()).connectToDevice();
                            } catch (Exception e) {
                                JLGCommonFunctions.logExceptions(e);
                            }
                        } else if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
                            disconnected();
                        }
                        break;

                    case "ACTION_GATT_CONNECTED":
                        // Connected: the foreground timer stops, the link is marked up in the
                        // singleton and isFrom is cleared.
                        JLGTimerTaskClass.getInstance().stopForegroundTimer(getActivity(), "");
                        bluetoothCallBacks.setIsDisconnected("false");
                        isFrom = "";
                        ((ImageView) getActivity().findViewById(R.id.imageViewBLEConnection)).setImageResource(R.drawable.bluetooth_connected);
                        break;

                    case "ACTION_GATT_DISCONNECTED":
                        // Acts only while the adapter is on, so a link lost because Bluetooth is
                        // turning off is handled through ACTION_STATE_CHANGED instead.
                        if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
                            disconnected();
                        }
                        break;

                    case "ACTION_DATA_AVAILABLE":
                        // Throws NullPointerException when the broadcast carries no extras; the
                        // two getters below rely on this check.
                        Objects.requireNonNull(intent.getExtras());
                        String uuidData = intent.getExtras().getString("UUID_DATA");
                        // The payload goes into the shared value field; some cases below check it
                        // for null, others pass it on as it is.
                        value = intent.getExtras().getByteArray("EXTRA_DATA");

                        // Each case matches one characteristic UUID string exactly, so the
                        // broadcaster must send them in this lowercase form.
                        if (uuidData != null) {
                            switch (uuidData) {
                                case "357e0501-c4d6-408f-a80c-b64ef40ac0f3": {
                                    // dtcWarning logs and ignores a null or empty payload.
                                    dtcWarning(value);
                                    break;
                                }
                                case "357e0502-c4d6-408f-a80c-b64ef40ac0f3": {
                                    if (value != null) {
                                        batteryStatus(value);
                                    }
                                    break;
                                }
                                case "357e0309-c4d6-408f-a80c-b64ef40ac0f3": {
                                    // A fresh status notification lets remStatusFailed show its
                                    // alert again before the status is evaluated.
                                    stowedAlertShownAlready = false;
                                    setBTREMStatus(value);
                                    break;
                                }
                                case "357e0601-c4d6-408f-a80c-b64ef40ac0f3": {
                                    // Data from the same characteristic that writeData writes to,
                                    // parsed as a protobuf envelope.
                                    getDeserializeData(value);
                                    break;
                                }
                                case "357e0201-c4d6-408f-a80c-b64ef40ac0f3":
                                    // The received bytes seed the freshness string and trigger the
                                    // pin write.
                                    writeAuthPin(value);
                                    break;
                                case "357e0306-c4d6-408f-a80c-b64ef40ac0f3":
                                    if (value != null) {
                                        // Byte 0 equal to 1 stores torque 1; any other value
                                        // stores 0; a null payload leaves the stored value
                                        // unchanged.
                                        if (value[0] == 1) {
                                            bluetoothCallBacks.setTorqueValue(1);
                                        } else {
                                            bluetoothCallBacks.setTorqueValue(0);
                                        }
                                    }
                                    break;
                            }
                        }
                        break;
                }
            }
        }
    };

    /**
     * Our intent filter, creates an intent filter to match actions that are sent, such as "gatt connected".
     */
    public static IntentFilter gattUpdateIntentFilter() {
        // The three string actions are app-defined and must match the names the broadcaster uses;
        // the last is the system adapter-state action.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("ACTION_DATA_AVAILABLE");
        intentFilter.addAction("ACTION_GATT_CONNECTED");
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return intentFilter;
    }

    /**
     * authentication character write with pin code
     *
     * @param byteArray is to provide value of authentication character to write pin
     */
    private void writeAuthPin(byte[] byteArray) {
        // Long.toHexString gives lowercase hex without leading zeros, so a result shorter than
        // eight characters is redone with %08X, which pads and uses uppercase: 0x1A2B becomes
        // "00001A2B", while 0x9ABCDEF0 stays "9abcdef0".
        String freshness_hex = Long.toHexString(JLGCommonFunctions.getUInt32(byteArray));
        if (freshness_hex.toCharArray().length < 8) {
            freshness_hex = String.format("%1$08X", JLGCommonFunctions.getUInt32(byteArray));
        }
        bluetoothCallBacks.setAuthFreshness(freshness_hex);

        // The pin is the advertised decimal pin as eight zero-padded hex digits, e.g. "123456"
        // is 0x1E240 and gives "0001e240", which hexStringToByteArray turns into 4 bytes.
        String data, manufactureValue;
        // Pin digits come from the first selected scan result's record string: the text after the
        // first comma when there is one, otherwise its last six characters; Long.parseLong below
        // needs these to be decimal digits.
        if (bluetoothCallBacks.getSelectedScanResults().get(0).getScanRecord().contains(",")) {
            data = bluetoothCallBacks.getSelectedScanResults().get(0).getScanRecord().split(",")[1];//manufacturer data i.e pin code of lift
        } else {
            data = bluetoothCallBacks.getSelectedScanResults().get(0).getScanRecord().substring(bluetoothCallBacks.
                    getSelectedScanResults().get(0).getScanRecord().length() - 6);//manufacturer data i.e pin code of lift
        }
        manufactureValue = String.format("%08x", Long.parseLong(data));

        bluetoothCallBacks.setAuthPin(manufactureValue);
        byte[] pinData = JLGCommonFunctions.hexStringToByteArray(manufactureValue);
        // Iterates a copy of the singleton's list; only the first characteristic with this UUID
        // gets the pin, and if none matches nothing is written.
        ArrayList<BluetoothGattCharacteristic> gattChars = new ArrayList<>(bluetoothCallBacks.getGattChars());
        for (int i = 0; i < gattChars.size(); i++) {
            if (gattChars.get(i).getUuid().equals(UUID.fromString("357e0202-c4d6-408f-a80c-b64ef40ac0f3"))) {
                BluetoothGattCharacteristic hornChar = gattChars.get(i);
                hornChar.setValue(pinData);
                bluetoothCallBacks.writeCharacteristics(hornChar);
                break;
            }
        }
    }

    /**
     * handles lost connectivity from lift
     */
    public void disconnected() {
        // The battery icon goes gray, or the empty fuel icon on engine scissors, with any blink
        // stopped first.
        handlerBattery.removeCallbacksAndMessages(null);
        imageViewBattery.setImageResource(R.drawable.battery_gray);
        if (bluetoothCallBacks.isModelEngineScissor()) {
            handlerBattery.removeCallbacksAndMessages(null);
            imageViewBattery.setImageResource(R.drawable.fuelstatusempty);
        }
        // Stores a level of 0 so a later batteryStatus call from onCreateView draws the gray or
        // empty icon instead of the last real level.
        byte[] data = new byte[1];
        data[0] = 0;
        bluetoothCallBacks.setBtBatteryStatusValue(data);
        // The "timer" value is kept as it is; any other value becomes "true".
        if (!bluetoothCallBacks.getIsDisconnected().equalsIgnoreCase("timer"))
            bluetoothCallBacks.setIsDisconnected("true");
        bluetoothCallBacks.setIsConnected(0);
        imageViewHorn.setEnabled(false);
        updateUIonDisconnection();
        // A visible progress bar means a connect attempt was running, so the user sees the
        // lift-not-found dialog rather than connection lost.
        if (progressBarHome.getVisibility() == View.VISIBLE) {
            progressBarHome.setVisibility(View.GONE);
            dialogJLG.closeDialog();
            dialogJLG.showDialog(getResources().getString(R.string.lift_not_found_title), "",
                    getResources().getString(R.string.retry), getResources().getString(R.string.ok), true, true, DISCONNECT_VALUE);
        } else {
            // When isConnected reads 2 the device is disconnected explicitly before the dialog
            // opens.
            if (bluetoothCallBacks.getIsConnected() == 2) {
                bluetoothCallBacks.disconnectDevice();
            }
            dialogJLG.closeDialog();
            // Skipped while the fragment is paused.
            if (!isClose) {
                dialogJLG.showDialog(getResources().getString(R.string.connectionLost_title), getResources().getString(R.string.connectionLost_msg),
                        getResources().getString(R.string.retry), getResources().getString(R.string.ok), true, true, DISCONNECT_VALUE);
            }
            if (progressBarHome.getVisibility() == View.VISIBLE) {
                progressBarHome.setVisibility(View.GONE);
                imageViewHorn.setEnabled(false);
            }
        }
    }

    /**
     * change UI changes for home screen when disconnect
     */
    private void updateUIonDisconnection() {
        ((ImageView) getActivity().findViewById(R.id.imageViewBLEConnection)).setImageResource(R.drawable.bluetooth_disconnected);
        ((ImageView) getActivity().findViewById(R.id.imageViewWarningIndicator)).setImageResource(R.drawable.dtc_disabled);
        // Same battery reset as in disconnected(); drive stays disabled until statusConditionMet
        // enables it again.
        handlerBattery.removeCallbacksAndMessages(null);
        imageViewBattery.setImageResource(R.drawable.battery_gray);

        if (bluetoothCallBacks.isModelEngineScissor()) {
            handlerBattery.removeCallbacksAndMessages(null);
            imageViewBattery.setImageResource(R.drawable.fuelstatusempty);
        }
        buttonDrive.setEnabled(false);
    }

    /**
     * Check lift battery status
     */
    private void batteryStatus(byte[] value) {
        // Byte 0 is a signed Java byte, so the bands cover 0 to 100: 60 gives indication 4, 20
        // red, 5 blinking red, and 0, anything above 100, or any raw value above 127 (read as
        // negative) gives gray.
        if (value[0] > 75 && value[0] <= 100) {
            batteryStatusFirst();
        } else if (value[0] > 50 && value[0] <= 75) {
            batteryStatusSecond();
        } else if (value[0] > 25 && value[0] <= 50) {
            batteryStatusThird();

        } else if (value[0] > 10 && value[0] <= 25) {
            batteryStatusFourth();
        } else if (value[0] > 0 && value[0] <= 10) {
            batteryStatusFifth();
        } else {
            batteryStatusSixth();
        }
    }

    /**
     * enabled and disabled dtc warning indication dynamic
     */
    private void dtcWarning(byte[] value) {
        // The indicator lives in the activity layout; byte 0 equal to 1 shows the enabled icon,
        // anything else the disabled one, and a null or empty array throws inside the try, leaving
        // the icon unchanged.
        ImageView imageView = getActivity().findViewById(R.id.imageViewWarningIndicator);
        try {
            if (value[0] == 1) {
                imageView.setImageResource(R.drawable.dtc_enabled);
            } else {
                imageView.setImageResource(R.drawable.dtc_disabled);
            }
        } catch (Exception e) {
            JLGCommonFunctions.logExceptions(e);
        }
    }

    /**
     * shows alert that bluetooth is off
     */
    public void bluetoothAlert() {
        // Replaces any open dialog; its tag makes callbackNegative open the Bluetooth settings.
        dialogJLG.closeDialog();
        dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.bluetooth_alert), "",
                getResources().getString(R.string.Settings), true, true, BLUETOOTH_ALERT_VALUE);
    }

    /**
     * this will show alert Lost Connectivity
     */
    public void fromDisconnect() {
        // Clearing the singleton's flag keeps this dialog from showing again when the view is
        // recreated.
        bluetoothCallBacks.setIsFrom("");
        // When isConnected reads 2 the device is disconnected explicitly first.
        if (bluetoothCallBacks.getIsConnected() == 2) {
            bluetoothCallBacks.disconnectDevice();
        }
        updateUIonDisconnection();
        dialogJLG.closeDialog();
        dialogJLG.showDialog(getResources().getString(R.string.connectionLost_title), getResources().getString(R.string.connectionLost_msg),
                getResources().getString(R.string.retry), getResources().getString(R.string.ok), true, true, DISCONNECT);
        JLGBluetoothCallBacks.getInstance().setIsConnected(0);
    }

    /**
     * this will show alert Timeout
     */
    public void fromTimeout() {
        // The dialog gets an empty tag, so both callbacks only dismiss it.
        bluetoothCallBacks.setNotOutOfRange(false);
        bluetoothCallBacks.setIsFrom("");
        dialogJLG.closeDialog();
        dialogJLG.showDialog(getResources().getString(R.string.timeout_title), getResources().getString(R.string.timeout_msg),
                getResources().getString(R.string.ok), "", true, false, "");
    }

    /**
     * Click of drive button
     */
    private void driveClick() {
        // Drive doesn't open the control screen directly: it requests the DTC list, and setDTCdata
        // decides once the reply envelope is parsed.
        buttonDrive.setOnClickListener(v -> {
            EnvelopeOuterClass.Envelope env = new EnvelopeOuterClass.Envelope();
            BasicRequestOuterClass.BasicRequest req = new BasicRequestOuterClass.BasicRequest();
            req.setRequestType(BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES.DIAG_DTC_LIST);
            env.setRequest(req);
            sendRequestData(env);
        });
    }

    /**
     * function to serialize request data and send it
     */
    private void sendRequestData(EnvelopeOuterClass.Envelope env) {
        int protobuffLength = env.getSerializedSize();
        byte[] data = env.toByteArray();
        // writeData puts a two-byte header in front of the serialized envelope before writing it.
        writeData(protobuffLength, env.toByteArray(), data);
    }

    /**
     * function to write data on BLE service of lift
     *
     * @param protobuffLength is to get size of data
     * @param envelopeData    serialized data
     * @param data            serialized data to write after the header
     */
    private void writeData(int protobuffLength, byte[] envelopeData, byte[] data) {
        // Frame layout is [length, 0, payload]; the length is cast to one byte, so only its low
        // eight bits are kept, e.g. a 20-byte envelope gives 0x14 0x00 followed by the 20 bytes.
        byte[] size = new byte[1];
        byte[] zero = new byte[1];
        size[0] = (byte) protobuffLength;
        zero[0] = (byte) 0;
        ByteArrayOutputStream outputSteam = new ByteArrayOutputStream();
        try {
            outputSteam.write(size);
            outputSteam.write(zero);
            outputSteam.write(data);
            envelopeData = outputSteam.toByteArray();
        } catch (IOException e) {
            JLGCommonFunctions.logExceptions(e);
        }
        try {
            // Only the first characteristic with this UUID is written; if none is found nothing is
            // sent, and a failed write is only logged.
            ArrayList<BluetoothGattCharacteristic> gattChars = new ArrayList<>(bluetoothCallBacks.getGattChars());
            for (int i = 0; i < gattChars.size(); i++) {
                if (gattChars.get(i).getUuid().equals(UUID.fromString("357e0601-c4d6-408f-a80c-b64ef40ac0f3"))) {
                    BluetoothGattCharacteristic btremCommand = gattChars.get(i);
                    btremCommand.setValue(envelopeData);
                    bluetoothCallBacks.writeCharacteristics(btremCommand);
                    break;
                }
            }
        } catch (Exception e) {
            JLGCommonFunctions.logExceptions(e);
        }
    }

    /**
     * skips the two header bytes when the data is longer than 2 and parses the rest as envelope
     */
    private void getDeserializeData(byte[] value) {
        EnvelopeOuterClass.Envelope env;
        // Arrays of two bytes or fewer hold no payload and are ignored.
        if (value.length > 2) {

            // Copies the bytes from index 2 on by turning each into a decimal string and parsing
            // it back, which keeps the signed values; e.g. {12, 0, 10, -3} becomes {10, -3}.
            List<String> byteValue = new ArrayList<>();
            int i = 0;
            while (i < value.length) {
                if (i > 1) {
                    byteValue.add("" + (int) value[i]);
                }
                i++;
            }
            byte[] byteArray = new byte[byteValue.size()];
            int byteArrayCnt = 0, byteCnt = 0;
            while (byteArrayCnt < byteValue.size()) {
                byteArray[byteCnt++] = Byte.parseByte(byteValue.get(byteArrayCnt++));
            }
            try {
                // A payload that isn't a valid envelope is logged and dropped, so no screen change
                // happens.
                env = EnvelopeOuterClass.Envelope.parseFrom(byteArray);
                setDTCdata(env);
            } catch (InvalidProtocolBufferException e) {
                JLGCommonFunctions.logExceptions(e);
            }
        }
    }

    /**
     * conditions to set dtc data in list and get dtc number value from protobuffer
     */
    private void setDTCdata(EnvelopeOuterClass.Envelope env) {
        boolean safeModeCheck;
        // Safe mode is checked only for terrain electric scissors: the DTC numbers go to
        // setDTCList and getDTCCodes is scanned for code 8. Any other model, or an envelope
        // without a DTC list, goes straight to the control screen.
        Diag.DtcList dtcList = env.getDtcList();
        safeModeCheck = false;
        if (env.hasDtcList()) {
            if (bluetoothCallBacks.isModelTerrainElectricScissor()) {
                bluetoothCallBacks.setDTCList(dtcList.getDtcNumberList());
                for (int i = 0; i < bluetoothCallBacks.getDTCCodes().size(); i++) {
                    if ((bluetoothCallBacks.getDTCCodes().get(i) == Long.parseLong("008")) || (bluetoothCallBacks.getDTCCodes().get(i) == 8)) {
                        safeModeCheck = true;
                        break;
                    }
                }
            }
        }
        if (!safeModeCheck) {
            try {
                // Resets the shared drive state before the control screen starts: drive and steer
                // zero, stop value 1, emergency stop off, and a new watchdog Timer in place of the
                // cancelled one.
                bluetoothCallBacks.setBackPressedManiScreen(false);
                bluetoothCallBacks.setForegroundTimer(true);
                bluetoothCallBacks.setRemoteModeExit(false);
                bluetoothCallBacks.setBtRemStopValueToWrite((byte) 1);
                bluetoothCallBacks.setDriveValue(0);
                bluetoothCallBacks.setSteerValue(0);
                bluetoothCallBacks.setNotOutOfRange(false);
                bluetoothCallBacks.setEmergencyStop(false);
                if (bluetoothCallBacks.getTimerWatchdog() != null) {
                    bluetoothCallBacks.getTimerWatchdog().cancel();
                }
                bluetoothCallBacks.setTimerWatchdog(new Timer());

                // Writes 1 as an unsigned byte at offset 0 to the first characteristic with this
                // UUID.
                ArrayList<BluetoothGattCharacteristic> gattChars = new ArrayList<>(bluetoothCallBacks.getGattChars());
                for (int i = 0; i < gattChars.size(); i++) {
                    if (gattChars.get(i).getUuid().equals(UUID.fromString("357e030a-c4d6-408f-a80c-b64ef40ac0f3"))) {
                        BluetoothGattCharacteristic btremToggle = gattChars.get(i);
                        btremToggle.setValue(1, BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                        bluetoothCallBacks.writeCharacteristics(btremToggle);
                        break;
                    }
                }
            } catch (Exception e) {
                JLGCommonFunctions.logExceptions(e);
            }
            // Sits outside the try, so the control screen opens even when one of the steps above
            // throws.
            startActivity(new Intent(getActivity(), JLGMainControlScreen.class));
        } else {
            // The safe-mode alert has an empty tag, so its buttons only dismiss it.
            dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.machine_safe_mode), "", "", true, false, "");
        }
    }

    /**
     * single click of horn button event
     */
    private void hornSingleClickMainScreen() {
        // Horn pulse: writes 1, then 0 after 500 ms; the button stays disabled in between so a
        // second tap can't start an overlapping pulse.
        imageViewHorn.setOnClickListener(view -> {
            Bundle params = new Bundle();
            fireBaseAnalytics.logEvent("JLGRCS_Home_Horn_Action", params);
            imageViewHorn.setEnabled(false);
            writeHorn(1);
            imageViewHorn.setImageResource(R.drawable.horn_button_pressed);
            new Handler().postDelayed(() -> {
                writeHorn(0);
                imageViewHorn.setImageResource(R.drawable.horn_button);
                imageViewHorn.setEnabled(true);
            }, HORN_BATTERY_TIME_PERIOD);
        });
    }

    /**
     * long click of horn button event
     */
    private void hornLongClickMainScreen() {
        // Returning true consumes the long press, so the click listener doesn't also start a
        // pulse; the horn stays on until the touch listener sees ACTION_UP.
        imageViewHorn.setOnLongClickListener(v -> {
            Bundle params = new Bundle();
            fireBaseAnalytics.logEvent("JLGRCS_Home_Horn_Action", params);
            imageViewHorn.setImageResource(R.drawable.horn_button_pressed);
            writeHorn(1);
            return true;
        });
    }

    /**
     * Writes the horn value to the horn button characteristic
     */
    private void writeHorn(int value) {
        // Only the first matching characteristic is written; with none found no write happens.
        ArrayList<BluetoothGattCharacteristic> gattChars = new ArrayList<>(bluetoothCallBacks.getGattChars());
        for (int i = 0; i < gattChars.size(); i++) {
            if (gattChars.get(i).getUuid().equals(UUID.fromString("357e0307-c4d6-408f-a80c-b64ef40ac0f3"))) {
                BluetoothGattCharacteristic hornButtonCharacteristics = gattChars.get(i);
                // 1 activates the horn, 0 stops the horn
                hornButtonCharacteristics.setValue(value, BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                bluetoothCallBacks.writeCharacteristics(hornButtonCharacteristics);
                break;
            }
        }
    }

    /**
     * touch event of horn button, stops the horn on release
     */
    private void hornTouchActionMainScreen() {
        imageViewHorn.setOnTouchListener((view, motionEvent) -> {
            // Forwarding the event keeps the view's own click and long-click detection working
            // even though this listener returns true.
            view.onTouchEvent(motionEvent);

            // Every release, after a tap or a long press, writes 0 and marks the long press as
            // done in the singleton.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                imageViewHorn.setImageResource(R.drawable.horn_button);
                bluetoothCallBacks.setLongPressedHornStatus("done");
                writeHorn(0);
            }
            return true;
        });
    }

    /**
     * method to enable or disable drive button dynamically based on status of lift
     */
    public void statusConditionMet() {
        // Runs one second later and reads isConnected then, so a link dropped during the delay
        // leaves drive disabled; the horn is enabled and isDisconnected set to "false" either way.
        // Clearing handlerBattery does not cancel this callback.
        new Handler().postDelayed(() -> {
            if (bluetoothCallBacks.getIsConnected() == 0) {
                buttonDrive.setEnabled(false);
            } else {
                buttonDrive.setEnabled(true);
                if (progressBarHome.getVisibility() == View.VISIBLE)
                    progressBarHome.setVisibility(View.GONE);
            }
            imageViewHorn.setEnabled(true);
            bluetoothCallBacks.setIsDisconnected("false");
        }, BTREMSTATUS_PERIOD);
    }

    /**
     * When drive button is disable then checks conditions for stopped alert messages
     */
    public void remStatusFailed(byte[] value) {
        // Builds one alert listing every reason found: byte 8 = 0 adds stowed_msg, byte 7 = 0
        // ground_mode_msg, byte 9 = 1 charging_mode_msg, byte 10 = 1 safe_mode_msg, byte 11 = 0
        // level_jack for scissor models only. E.g. bytes 7..10 = 1,0,1,0 give status_MSG plus the
        // stowed and charging lines.
        String messageDisplay = getResources().getString(R.string.status_MSG) + "\n";
        if (value[8] == 0 && !stowedAlertShownAlready)
            messageDisplay = messageDisplay + "\n" + getResources().getString(R.string.stowed_msg);
        if (value[7] == 0 && !stowedAlertShownAlready)
            messageDisplay = messageDisplay + "\n" + getResources().getString(R.string.ground_mode_msg);
        if (value[9] == 1 && !stowedAlertShownAlready)
            messageDisplay = messageDisplay + "\n" + getResources().getString(R.string.charging_mode_msg);
        if (value[10] == 1 && !stowedAlertShownAlready)
            messageDisplay = messageDisplay + "\n" + getResources().getString(R.string.safe_mode_msg);
        if (value[11] == 0 && !stowedAlertShownAlready && (bluetoothCallBacks.isModelEngineScissor() || bluetoothCallBacks.isModelTerrainElectricScissor()))
            messageDisplay = messageDisplay + "\n" + getResources().getString(R.string.level_jack);
        // Shown once and then flagged; only a new status notification clears the flag.
        if (!stowedAlertShownAlready) {
            dialogJLG.closeDialog();
            dialogJLG.showDialog(getResources().getString(R.string.Alert), messageDisplay, "",
                    "", true, false, "");
            stowedAlertShownAlready = true;
        }
    }

    /**
     * closes the visible dialog when the fragment is paused
     */
    @Override
    public void onPause() {
        super.onPause();
        // While paused, disconnected() skips the connection-lost dialog.
        isClose = true;
        // Closes an open dialog when the fragment is paused.
        if (dialogJLG != null && dialogJLG.isDialogVisible()) {
            dialogJLG.closeDialog();
        }
    }

    /**
     * closes the visible dialog when the fragment view is destroyed
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes an open dialog when the fragment's view is destroyed.
        if (dialogJLG != null && dialogJLG.isDialogVisible()) {
            dialogJLG.closeDialog();
        }
    }

    /**
     * Set battery indication 5
     */
    private void batteryStatusFirst() {
        // Clears any pending blink from batteryStatusFifth before drawing a steady icon; engine
        // scissors then get a fuel icon instead.
        handlerBattery.removeCallbacksAndMessages(null);
        imageViewBattery.setImageResource(R.drawable.battery_indication_5);
        if (bluetoothCallBacks.isModelEngineScissor()) {
            handlerBattery.removeCallbacksAndMessages(null);
            imageViewBattery.setImageResource(R.drawable.fuelstatuslevelfour);
        }
    }

    /**
     * Set battery indication 4
     */
    private void batteryStatusSecond() {
        // Each steady battery state first stops the blink loop, or it would keep swapping this
        // icon every 500 ms.
        handlerBattery.removeCallbacksAndMessages(null);
        imageViewBattery.setImageResource(R.drawable.battery_indication_4);
        if (bluetoothCallBacks.isModelEngineScissor()) {
            handlerBattery.removeCallbacksAndMessages(null);
            imageViewBattery.setImageResource(R.drawable.fuelstatusthree);
        }
    }

    /**
     * Set battery indication 3
     */
    private void batteryStatusThird() {
        handlerBattery.removeCallbacksAndMessages(null);
        imageViewBattery.setImageResource(R.drawable.battery_indication_3);
        if (bluetoothCallBacks.isModelEngineScissor()) {
            handlerBattery.removeCallbacksAndMessages(null);
            imageViewBattery.setImageResource(R.drawable.fuelstatusleveltwo);
        }
    }

    /**
     * Set battery indication red
     */
    private void batteryStatusFourth() {
        // The red icon here stays steady; only the 1 to 10 band blinks.
        handlerBattery.removeCallbacksAndMessages(null);
        imageViewBattery.setImageResource(R.drawable.battery_red);
        if (bluetoothCallBacks.isModelEngineScissor()) {
            handlerBattery.removeCallbacksAndMessages(null);
            imageViewBattery.setImageResource(R.drawable.fuelstatuslevelone);
        }
    }

    /**
     * Blink battery indication red
     */
    public void batteryStatusFifth() {
        // Starts a loop that swaps the icon every 500 ms and reposts itself until the handler's
        // callbacks are cleared by another battery state, disconnected(),
        // updateUIonDisconnection() or onDestroy().
        handlerBattery.removeCallbacksAndMessages(null);
        handlerBattery.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (imageViewBattery != null && imageViewBattery.getDrawable() != null) {
                        Drawable.ConstantState constant = null;
                        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.battery_red);
                        Objects.requireNonNull(drawable);
                        constant = drawable.getConstantState();
                        // Drawables loaded from one resource share a ConstantState, so == tells
                        // whether the view currently shows battery_red.
                        if (imageViewBattery.getDrawable().getConstantState() == constant) {
                            imageViewBattery.setImageResource(R.drawable.battery_gray);
                        } else {
                            imageViewBattery.setImageResource(R.drawable.battery_red);
                        }
                    }
                    // For engine scissors a second comparison, against the fuel-level-one
                    // drawable, sets the final icon.
                    if (bluetoothCallBacks.isModelEngineScissor()) {
                        Drawable.ConstantState constant = null;
                        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.fuelstatuslevelone);
                        Objects.requireNonNull(drawable);
                        constant = drawable.getConstantState();
                        if (imageViewBattery.getDrawable().getConstantState() == constant) {
                            imageViewBattery.setImageResource(R.drawable.fuelstatusempty);
                        } else {
                            imageViewBattery.setImageResource(R.drawable.fuelstatuslevelone);
                        }
                    }
                } catch (Exception ignored) {
                }
                handlerBattery.postDelayed(this, HORN_BATTERY_TIME_PERIOD);
            }
        }, HORN_BATTERY_TIME_PERIOD);
    }

    /**
     * Set battery indication gray
     */
    private void batteryStatusSixth() {
        handlerBattery.removeCallbacksAndMessages(null);
        imageViewBattery.setImageResource(R.drawable.battery_gray);
        if (bluetoothCallBacks.isModelEngineScissor()) {
            handlerBattery.removeCallbacksAndMessages(null);
            imageViewBattery.setImageResource(R.drawable.fuelstatusempty);
        }
    }

    /**
     * positive click callback from JLGDialog
     */
    @Override
    public void callbackPositive(View view, Dialog dialog, String from) {

        // Dismisses first, then acts on the tag; unknown tags, such as the empty one, only
        // dismiss.
        dialog.dismiss();
        if (from.equalsIgnoreCase(BLUETOOTH_ALERT_VALUE)) {
            if (progressBarHome != null)
                progressBarHome.setVisibility(View.GONE);
        } else if (from.equalsIgnoreCase(DISCONNECT_VALUE)) {
            // Shows progress, then reconnects when the adapter is enabled and otherwise opens the
            // Bluetooth-off alert.
            if (progressBarHome != null)
                progressBarHome.setVisibility(View.VISIBLE);
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                ((JLGMainScreen) getActivity()).connectToDevice();
            } else {
                bluetoothAlert();
            }
        } else if (from.equalsIgnoreCase(DISCONNECT)) {
            // Reconnects at once; the horn stays disabled until statusConditionMet enables it
            // again.
            if (progressBarHome != null)
                progressBarHome.setVisibility(View.VISIBLE);
            imageViewHorn.setEnabled(false);
            ((JLGMainScreen) getActivity()).connectToDevice();
        }
    }

    /**
     * negative click callback from JLGDialog
     */
    @Override
    public void callbackNegative(View view, Dialog dialog, String from) {
        // Only the Bluetooth alert has a negative action: it opens the system Bluetooth settings
        // in a new task; other tags only dismiss.
        dialog.dismiss();
        if (from.equalsIgnoreCase(BLUETOOTH_ALERT_VALUE)) {
            if (progressBarHome != null)
                progressBarHome.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
