package allscreens;

import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.taldavex.mobilecontrol.JLGBluetoothCallBacks;
import com.taldavex.mobilecontrol.R;

import dialogs.JLGCustomDialog;

import java.util.Objects;

import utils.JLGCommonFunctions;
import utils.JLGTimerTaskClass;

/**
 * This screen turns joystick drags into drive and steer values held by the JLGBluetoothCallBacks
 * singleton and reflects device notifications from the broadcast receiver. Every way out (back,
 * pause, focus loss, emergency stop) passes through setValues, which zeroes drive and steer first.
 */
public class JLGMainControlScreen extends AppCompatActivity {
    private TextView textViewDriveValue;
    private TextView textViewSteerValue;
    private ImageView imageViewJoystick;
    private ImageView imageViewVehicle;
    private ImageView imageViewJoystick2;
    private ImageView imageViewDrivingArea;
    private ImageView imageViewDriveIndication;
    private ImageView imageViewHorn;
    private ImageView imageViewBack;
    private ImageView imageViewTorque;
    private ImageView imageViewEmergencyStop;
    private ImageView imageViewBLEConnection;
    private ImageView imageViewWarningIndicator;
    private LinearLayout layoutTorque;
    private Rect rectDrivingArea;
    private FirebaseAnalytics fireBaseAnalytics;
    private boolean longPressedHorn = false;
    private AnimationDrawable animationJoyStick = new AnimationDrawable();
    private JLGBluetoothCallBacks bluetoothCallBacks = null;
    private int driveValue = 0, steerValue = 0;
    /**
     * This is overwritten in onCreate before any use and is only ever compared with
     * BluetoothProfile.STATE_CONNECTED.
     */
    private int isConnected = -5;
    private static final String TIMEOUT = "timeout";
    private static final String DISCONNECT = "disconnect";
    private static final int TIMEOUT_PERIOD = 2000;
    /**
     * This is used both as the vibration length and as each animation frame's duration, so the
     * four ripple frames repeat every 2000 ms.
     */
    private static final int VIBRATION_PERIOD = 500;
    /**
     * This is true while the disconnect dialog is open and after timeout(); it stops the
     * focus-loss exit and a second dialog.
     */
    private boolean isClicked;
    private TextView textViewWatchdogValue;

    private static final String IS_FROM_TIMER = "drive";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jlg_maincontrol_screen);
        fireBaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Define ID's for various views
        // Joystick view
        textViewDriveValue = findViewById(R.id.textViewDriveValue);
        textViewSteerValue = findViewById(R.id.textViewSteerValue);

        Toolbar toolbar = findViewById(R.id.toolbar);
        imageViewBack = toolbar.findViewById(R.id.imageViewBack);
        RelativeLayout layoutDTC = toolbar.findViewById(R.id.layoutDTC);
        imageViewWarningIndicator = toolbar.findViewById(R.id.imageViewWarningIndicator);
        imageViewBLEConnection = toolbar.findViewById(R.id.imageViewBLEConnection);

        imageViewJoystick = findViewById(R.id.imageViewJoystick);
        imageViewJoystick2 = findViewById(R.id.imageViewJoystick2);
        imageViewVehicle = findViewById(R.id.imageViewVehicle);
        imageViewDrivingArea = findViewById(R.id.imageViewDrivingArea);
        imageViewDriveIndication = findViewById(R.id.imageViewDriveIndication);
        imageViewHorn = findViewById(R.id.imageViewHornMainControl);
        imageViewTorque = findViewById(R.id.imageViewTorque);
        layoutTorque = findViewById(R.id.layoutTorque);
        imageViewEmergencyStop = findViewById(R.id.imageViewEmergencyStop);
        textViewWatchdogValue = findViewById(R.id.textViewWatchdogValue);
        // Joystick move detection
        isClicked = false;
        OnDragTouchListener onTouchListener = new OnDragTouchListener(imageViewJoystick, imageViewVehicle);
        imageViewJoystick.setOnTouchListener(onTouchListener);

        // Joystick animation
        imageViewJoystick2.setVisibility(View.VISIBLE);
        animationJoyStick.addFrame(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.joystick_1)),
                VIBRATION_PERIOD);
        animationJoyStick.addFrame(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.joystick_ripple_1)),
                VIBRATION_PERIOD);
        animationJoyStick.addFrame(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.joystick_ripple_2)),
                VIBRATION_PERIOD);
        animationJoyStick.addFrame(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.joystick_ripple_3)),
                VIBRATION_PERIOD);
        animationJoyStick.setOneShot(false);
        imageViewJoystick2.setBackground(animationJoyStick);
        animationJoyStick.start();

        imageViewBack.setVisibility(View.VISIBLE);
        layoutDTC.setVisibility(View.VISIBLE);

        bluetoothCallBacks = JLGBluetoothCallBacks.getInstance();
        bluetoothCallBacks.setContext(this);
        isConnected = bluetoothCallBacks.getIsConnected();

        // If any step throws, the remaining steps in this block are skipped and only logged. The
        // back and emergency-stop listeners below are set outside it, so they are always attached.
        try {
            // Warning indication
            warningIndication(bluetoothCallBacks.getBtWarningIndicatorValue());
            // BLE connect/disconnect Icon
            bleConnectDisconnect(isConnected);
            // torque status
            torqueStatus(bluetoothCallBacks.getTorqueValue());
            // torque Icon click
            torqueClick();
            // set/reset horn single click
            if (bluetoothCallBacks.getSingleClickHorn() == 1) {
                // The horn stays disabled while the single-click value is 1; the receiver enables
                // it again when a Horn notification arrives.
                imageViewHorn.setEnabled(false);
            } else {
                imageViewHorn.setEnabled(true);
            }
            // horn single click
            hornSingleClick();
            // horn Long click
            hornLongClick();
            // This is set after the click listeners; it forwards each event and returns false, so
            // click and long click still fire.
            hornTouchAction();
            //Disconnect BLE...
            bleConnectDisconnectClick();
        } catch (Exception e) {
            JLGCommonFunctions.logExceptions(e);
        }

        // To track Foreground timer for timer out
        bluetoothCallBacks.setForegroundTimer(false);
        // back icon click
        backIconClick();

        emergencyStopIconClick();

        // no watchdog value shown after the timeout period while the screen is still open: leave
        // the control screen
        new Handler().postDelayed(() -> {
            if (!isFinishing() && textViewWatchdogValue.getText().toString().equalsIgnoreCase("")) {
                timeout();
            }
        }, TIMEOUT_PERIOD);
    }

    //When back icon clicked
    private void backIconClick() {
        imageViewBack.setOnClickListener(v -> {
            // Drive, steer and the stop value are set before finish so the device is never left
            // driving.
            setValues(false, true, false, false);
            finish();
        });
    }

    //When Emergency Stop clicked
    private void emergencyStopIconClick() {
        imageViewEmergencyStop.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            fireBaseAnalytics.logEvent("JLGRCS_Estop_Click", bundle);
            // The emergency stop does not finish the activity; the screen stays open with the stop
            // value written.
            setValues(false, false, true, false);
        });
    }

    //When focus lost of window
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            // Opening the disconnect dialog or timeout() takes window focus. isClicked keeps those
            // cases from also ending the screen here.
            if (!isClicked) {
                // stop driving when the window loses focus
                setValues(false, false, false, true);
                finish();
            }
        }
    }

    // when app get pause
    @Override
    protected void onPause() {
        super.onPause();
        // stop driving when the screen is paused
        setValues(true, false, false, false);
        finish();
    }

    // when app gets resume
    @Override
    protected void onResume() {
        super.onResume();
        // Register the broadcast receiver.
        ContextCompat.registerReceiver(this, mYourBroadcastReceiver, gattUpdateIntentFilter(),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    // when main activity is destroy
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException if the receiver was never registered,
        // for example when the activity is destroyed before onResume.
        try {
            unregisterReceiver(mYourBroadcastReceiver);
        } catch (Exception e) {
            JLGCommonFunctions.logExceptions(e);
        }
    }

    /*--------------------------------------------------------------------------
     * function Name     : timeout
     * description       : call when watchDog didn't receive
     *                      Cancel watchdog timer
     *                      Goto main screen
     *-------------------------------------------------------------------------*/
    private void timeout() {
        // The watchdog timer may not have been created yet.
        if (null != bluetoothCallBacks.getTimerWatchdog()) {
            bluetoothCallBacks.getTimerWatchdog().cancel();
        }
        Intent intent = new Intent(JLGMainControlScreen.this, JLGMainScreen.class);
        bluetoothCallBacks.setIsFrom(TIMEOUT);
        // Clearing the task means this screen is not left underneath JLGMainScreen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // This is set after starting JLGMainScreen so the resulting focus loss does not run the
        // focus-loss exit.
        isClicked = true;
    }

    /*--------------------------------------------------------------------------
     * function Name     : vehicleMovementUp
     * description       : when joystick moves up, the vehicle icon also moves up
     * 						and speed changes accordingly
     *-------------------------------------------------------------------------*/
    private void vehicleMovementUp(float initialY, float upperHeight, int driveValue) {
        // The vehicle moves only while it is at or above its start Y. Example: initialY 400,
        // upperHeight 20 and driveValue 3 give a target Y of 340.
        if (imageViewVehicle.getY() <= initialY) {
            imageViewVehicle.animate().y(initialY - (upperHeight * driveValue)).setDuration(0).start();
            imageViewVehicle.animate().y(initialY - (upperHeight * driveValue)).setDuration(0).start();
        }
    }

    /*--------------------------------------------------------------------------
     * function Name     : vehicleMovementDown
     * description       : when joystick moves down, the vehicle icon also moves down
     * 						and speed changes accordingly
     *-------------------------------------------------------------------------*/
    private void vehicleMovementDown(float initialY, float lowerHeight, int driveValuePositive) {

        // The vehicle moves only while it is between its start Y and maxLimit * lowerHeight +
        // deltaValue, and only for a positive drive value. The offset uses a float half, so
        // lowerHeight 10 with driveValue 3 adds 15 px beyond deltaValueAnimate.
        float deltaYPlusYLatestLower = getResources().getDimension(R.dimen.maxLimit) * lowerHeight +
                getResources().getDimension(R.dimen.deltaValue);
        if (!(imageViewVehicle.getY() > deltaYPlusYLatestLower) &&
                imageViewVehicle.getY() >= initialY && driveValuePositive > 0) {
            imageViewVehicle.animate().y(initialY + getResources().getDimension(R.dimen.deltaValueAnimate) + (lowerHeight * (driveValuePositive / 2.0f))).setDuration(0).start();
        }
    }

    /*--------------------------------------------------------------------------
     * function Name     : warningIndication
     * description       : set warning indication to enable of disable
     *-------------------------------------------------------------------------*/
    private void warningIndication(byte[] warningIndication) {
        try {
            // Only the first byte is read; a null or empty array is logged and leaves the icon
            // unchanged.
            if (warningIndication[0] == 1) {
                imageViewWarningIndicator.setImageResource(R.drawable.dtc_enabled);
            } else {
                imageViewWarningIndicator.setImageResource(R.drawable.dtc_disabled);
            }
        } catch (Exception e) {
            JLGCommonFunctions.logExceptions(e);
        }
    }

    /*--------------------------------------------------------------------------
     * function Name     : bleConnectDisconnect
     * description       : if BLE is connected then update icon of connection icon
     * 						else disconnection icon
     *-------------------------------------------------------------------------*/
    private void bleConnectDisconnect(int isConnected) {
        // Any other state, including the initial value, shows the disconnected icon.
        if (isConnected == BluetoothProfile.STATE_CONNECTED) {
            // set the bluetooth connected icon
            imageViewBLEConnection.setImageResource(R.drawable.bluetooth_connected);
        } else {
            // set the bluetooth disconnected icon
            imageViewBLEConnection.setImageResource(R.drawable.bluetooth_disconnected);
        }
    }

    /*--------------------------------------------------------------------------
     * function Name     : bleConnectDisconnectClick
     * description       : set click action on BLE connection icon
     * 						a custom dialog shows up when clicked
     *-------------------------------------------------------------------------*/
    private void bleConnectDisconnectClick() {
        imageViewBLEConnection.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            fireBaseAnalytics.logEvent("JLGRCS_MainControl_BLE_IconClick", bundle);
            // The guard keeps repeated taps from stacking dialogs; both dialog buttons reset it.
            if (!isClicked) {
                isClicked = true;
                isConnected = bluetoothCallBacks.getIsConnected();
                if (isConnected == BluetoothProfile.STATE_CONNECTED) {
                    // Custom Dialog for Disconnection Message
                    final JLGCustomDialog dialogDisconnect = new JLGCustomDialog(JLGMainControlScreen.this);
                    dialogDisconnect.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // The dialog is not cancelable, so isClicked can only be reset through the two
                    // buttons.
                    dialogDisconnect.setCancelable(false);
                    dialogDisconnect.setContentView(R.layout.jlg_alert_dialog);
                    Window window = Objects.requireNonNull(dialogDisconnect.getWindow());
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // hide title text
                    TextView textViewTitle = dialogDisconnect.findViewById(R.id.textViewTitle);
                    textViewTitle.setVisibility(View.GONE);
                    // set message
                    TextView textViewMessage = dialogDisconnect.findViewById(R.id.textViewMessage);
                    textViewMessage.setText(getResources().getString(R.string.disconnect_msg));
                    Button buttonPositive = dialogDisconnect.findViewById(R.id.buttonPositive);
                    buttonPositive.setText(getResources().getString(R.string.disconnect_button));
                    dialogDisconnect.show();
                    buttonPositive.setOnClickListener(v1 -> {
                        dialogDisconnect.dismiss();
                        // Disconnect BLE connection
                        bluetoothCallBacks.disconnectDevice();
                        isClicked = false;
                    });
                    // cancel button click
                    Button buttonNegative = dialogDisconnect.findViewById(R.id.buttonNegative);
                    buttonNegative.setText(getResources().getString(R.string.cancel));
                    buttonNegative.setOnClickListener(v12 -> {
                        dialogDisconnect.dismiss();
                        isClicked = false;
                    });
                }
            }
        });
    }

    /*--------------------------------------------------------------------------
     * function Name     : torqueStatus
     * description       : set the torque icon whether its was high/low torque
     *-------------------------------------------------------------------------*/
    private void torqueStatus(int torqueValue) {
        // Only 1 selects high torque; every other value shows low torque.
        if (torqueValue == 1) {
            imageViewTorque.setImageResource(R.drawable.high_torque_low_speed);
        } else {
            imageViewTorque.setImageResource(R.drawable.low_torque_hig_speed);
        }
    }

    /*--------------------------------------------------------------------------
     * function Name     : torqueClick
     * description       : set click for torque icon
     * 						when clicked it toggle values as per button click
     *-------------------------------------------------------------------------*/
    private void torqueClick() {
        layoutTorque.setOnClickListener(v -> {
            // firebase event
            Bundle bundle = new Bundle();
            fireBaseAnalytics.logEvent("JLGRCS_Torque_Action", bundle);
            // set the torque value
            if (bluetoothCallBacks.getTorqueValue() == 0) {
                bluetoothCallBacks.setTorqueValue(1);
            } else {
                bluetoothCallBacks.setTorqueValue(0);
            }
            // mark torque as pressed
            bluetoothCallBacks.setTorquePressed(true);
        });
    }

    /*--------------------------------------------------------------------------
     * function Name     : hornSingleClick
     * description       : set click action on horn icon
     * 						sets the horn single click when not yet set
     *-------------------------------------------------------------------------*/
    private void hornSingleClick() {
        imageViewHorn.setOnClickListener(v -> {
            // firebase event
            Bundle bundle = new Bundle();
            fireBaseAnalytics.logEvent("JLGRCS_MainControl_Horn_Action", bundle);
            // -1 and 0 both mean not yet set. After this the button stays disabled until a Horn
            // notification enables it again.
            if (bluetoothCallBacks.getSingleClickHorn() == -1 || bluetoothCallBacks.getSingleClickHorn() == 0) {
                // set horn icon value
                bluetoothCallBacks.setSingleClick(true);
                bluetoothCallBacks.setSingleClickHorn(1);
                //change the horn icon
                imageViewHorn.setImageResource(R.drawable.horn_button_pressed);
                imageViewHorn.setEnabled(false);
            } else {
                //change the horn icon
                imageViewHorn.setImageResource(R.drawable.horn_button);
            }
        });
    }

    /*--------------------------------------------------------------------------
     * function Name     : hornLongClick
     * description       : set long click action on horn icon
     * 						in case of long click button is in pressed mode
     * 						until user doesn't release button
     *-------------------------------------------------------------------------*/
    private void hornLongClick() {
        imageViewHorn.setOnLongClickListener(v -> {
            // firebase event
            if (!longPressedHorn) {
                Bundle bundle = new Bundle();
                fireBaseAnalytics.logEvent("JLGRCS_MainControl_Horn_Action", bundle);
                //change the horn icon
                imageViewHorn.setImageResource(R.drawable.horn_button_pressed);
                longPressedHorn = true;
                bluetoothCallBacks.setLongPressedHornStatus("started");
            }
            return true;
        });
    }

    /*--------------------------------------------------------------------------
     * function Name     : movementUpLeftRight
     * description       : when movement happens in up, up left or up right direction
     * 						steer value and images change accordingly
     *-------------------------------------------------------------------------*/
    private void movementUpLeftRight(boolean upDown, boolean leftValue, boolean rightValue) {
        if (upDown && leftValue) {
            // getDimension applies the display density to dp or sp resources, so maxLimit equals
            // its resource number only when it is declared in px. The same applies wherever a
            // dimension is used as a count.
            steerValue = -(int) (getResources().getDimension(R.dimen.maxLimit));
            imageViewDrivingArea.setImageResource(R.drawable.driving_out_area_forward_left);
            imageViewDrivingArea.setTag(R.drawable.driving_out_area_forward_left);
            imageViewVehicle.setImageResource(R.drawable.drive_indicator_left);
        } else if (upDown && rightValue) {
            steerValue = (int) (getResources().getDimension(R.dimen.maxLimit));
            imageViewDrivingArea.setImageResource(R.drawable.driving_out_area_forward_right);
            imageViewDrivingArea.setTag(R.drawable.driving_out_area_forward_right);
            imageViewVehicle.setImageResource(R.drawable.drive_indicator_right);
        } else {
            steerValue = 0;
            imageViewDrivingArea.setImageResource(R.drawable.driving_out_area_forward);
            imageViewDrivingArea.setTag(R.drawable.driving_out_area_forward);
            imageViewVehicle.setImageResource(R.drawable.drive_indicator_normal);
        }
        textViewSteerValue.setText(String.valueOf(steerValue));
        // The value goes through the text view, so the shown value and the value sent always
        // agree.
        bluetoothCallBacks.setSteerValue(Integer.parseInt(textViewSteerValue.getText().toString()));
    }

    /*--------------------------------------------------------------------------
     * function Name     : movementDownLeftRight
     * description       : when movement happens in down and left or down and right direction
     * 						steer value and images change accordingly
     *-------------------------------------------------------------------------*/
    private void movementDownLeftRight(boolean upDown, boolean leftValue, boolean rightValue) {
        if (leftValue && upDown) {
            imageViewDrivingArea.setImageResource(R.drawable.driving_out_area_back_left);
            imageViewDrivingArea.setTag(R.drawable.driving_out_area_back_left);
            imageViewVehicle.setImageResource(R.drawable.drive_indicator_left);
            steerValue = -(int) (getResources().getDimension(R.dimen.maxLimit));
        } else if (rightValue && upDown) {
            imageViewDrivingArea.setImageResource(R.drawable.driving_out_area_back_right);
            imageViewDrivingArea.setTag(R.drawable.driving_out_area_back_right);
            imageViewVehicle.setImageResource(R.drawable.drive_indicator_right);
            steerValue = (int) (getResources().getDimension(R.dimen.maxLimit));
        } else {
            imageViewDrivingArea.setImageResource(R.drawable.driving_out_area_back);
            imageViewDrivingArea.setTag(R.drawable.driving_out_area_back);
            imageViewVehicle.setImageResource(R.drawable.drive_indicator_normal);
            steerValue = 0;
        }
        textViewSteerValue.setText(String.valueOf(steerValue));
        bluetoothCallBacks.setSteerValue(Integer.parseInt(textViewSteerValue.getText().toString()));
    }

    /**
     * broadcast receiver to get updated values from bluetooth device
     * whenever data receives broadcast send
     */
    private final BroadcastReceiver mYourBroadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // action
            final String action = intent.getAction();
            // if data received
            if ("ACTION_DATA_AVAILABLE".equals(action)) {
                try {
                    // get data from intent
                    Bundle bundle = intent.getExtras();
                    // An intent without extras throws here and is only logged by the catch below.
                    byte[] bytes = Objects.requireNonNull(bundle).getByteArray("EXTRA_DATA");
                    final String uuId = intent.getExtras().getString("UUID_DATA");
                    // check if uuid is null
                    if (uuId != null) {
                        // check uuid "Watchdog"
                        if (uuId.equalsIgnoreCase("357e030a-c4d6-408f-a80c-b64ef40ac0f3")) {
                            // check value of watchdog
                            Objects.requireNonNull(bytes);
                            // A zero watchdog byte ends the screen only when the not-out-of-range
                            // flag is false, and returns either way. A non-zero byte falls through
                            // to the chain below, which does not match this UUID.
                            if (bytes[0] == 0) {
                                if (!bluetoothCallBacks.isNotOutOfRange()) {
                                    timeout();
                                }
                                return;
                            }
                        }
                        // check uuid "Warning Indicator"
                        if (uuId.equals("357e0501-c4d6-408f-a80c-b64ef40ac0f3")) {
                            // set warning indicator
                            byte[] warningIndicator = intent.getExtras().getByteArray("EXTRA_DATA");
                            warningIndication(warningIndicator);
                        }
                        // check uuid "Horn"
                        else if (uuId.equals("357e0307-c4d6-408f-a80c-b64ef40ac0f3")) {
                            imageViewHorn.setImageResource(R.drawable.horn_button);
                            imageViewHorn.setEnabled(true);
                        }
                        // check uuid "Watchdog"
                        else if (uuId.equals("357e030b-c4d6-408f-a80c-b64ef40ac0f3")) {
                            // extract the value of watchdog received
                            int watchDogValue = 0;
                            if (bytes != null) {
                                // Masking reads the byte as 0..255, so byte -1 shows 255. A null
                                // array writes "0", which still counts as a received value for the
                                // check in onCreate.
                                watchDogValue = bytes[0] & 0xFF;
                            }
                            textViewWatchdogValue.setText(String.valueOf(watchDogValue));
                        }
                        //check uuid "Extended Warning Indicator"
                        else if (uuId.equals("357e0309-c4d6-408f-a80c-b64ef40ac0f3")) {
                            // At least 11 bytes are needed; a shorter array throws an index
                            // exception, which is caught and logged below. Unlike timeout(), this
                            // path does not set isFrom.
                            if (bytes != null && (bytes[7] == 0 || bytes[8] == 0
                                    || bytes[9] == 1 || bytes[10] == 1)) {
                                Intent intent1 = new Intent(JLGMainControlScreen.this, JLGMainScreen.class);
                                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent1);
                            }
                        }
                        //check uuid "Torque"
                        else if (uuId.equals("357e0306-c4d6-408f-a80c-b64ef40ac0f3")) {
                            byte[] torqueValue = intent.getExtras().getByteArray("EXTRA_DATA");
                            // check if torque not null
                            if (torqueValue != null) {
                                // check value of torque
                                if (torqueValue[0] == 0) {
                                    imageViewTorque.setImageResource(R.drawable.low_torque_hig_speed);
                                } else if (torqueValue[0] == 1) {
                                    imageViewTorque.setImageResource(R.drawable.high_torque_low_speed);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    JLGCommonFunctions.logExceptions(e);
                }
            } else if ("ACTION_GATT_DISCONNECTED".equals(action)) {
                // If disconnected post messages to main app screen
                if (!bluetoothCallBacks.getIsDisconnected().equalsIgnoreCase("timer")) {
                    bluetoothCallBacks.setIsDisconnected("true");
                    Intent intent1 = new Intent(JLGMainControlScreen.this, JLGMainScreen.class);
                    bluetoothCallBacks.setIsFrom(DISCONNECT);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent1);
                }
            }
        }
    };

    /*--------------------------------------------------------------------------
     * function Name     : gattUpdateIntentFilter
     * description       : broadcast for moving back to main screen
     *-------------------------------------------------------------------------*/
    private static IntentFilter gattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        // These are app-defined action names; with RECEIVER_NOT_EXPORTED only broadcasts from
        // inside this app arrive.
        intentFilter.addAction("ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("ACTION_DATA_AVAILABLE");
        return intentFilter;
    }

    /*--------------------------------------------------------------------------
     * function Name     : hornTouchAction
     * description       : handle the action of horn button
     * 						such as release, press etc.
     *-------------------------------------------------------------------------*/
    private void hornTouchAction() {
        imageViewHorn.setOnTouchListener((v, event) -> {
            // The event is passed to the view's own handler so that click and long click still
            // run; the horn is released only on ACTION_UP after a long press.
            v.onTouchEvent(event);
            if (event.getAction() == MotionEvent.ACTION_UP && longPressedHorn) {
                imageViewHorn.setImageResource(R.drawable.horn_button);
                longPressedHorn = false;
                bluetoothCallBacks.setLongPressedHornStatus("done");
            }
            return false;
        });
    }

    /*--------------------------------------------------------------------------
     * function Name     : setValues
     * description       : set the values
     * 						used when pressed on other button and on joystick window lost
     *-------------------------------------------------------------------------*/
    private void setValues(boolean fromOnPause, boolean fromBackButton, boolean fromOnEmergencyStop, boolean fromLostFocus) {
        // The common zeroing runs first and the cause-specific flags run after it; each caller
        // passes exactly one true flag.
        bluetoothCallBacks.setBackPressedManiScreen(true);
        bluetoothCallBacks.setBtRemStopValueToWrite((byte) 1);
        bluetoothCallBacks.setDriveValue(0);
        bluetoothCallBacks.setSteerValue(0);
        if (fromBackButton) {
            bluetoothCallBacks.setForegroundTimer(true);
            bluetoothCallBacks.setEmergencyStop(false);
            bluetoothCallBacks.setNotOutOfRange(true);
        }
        if (fromOnPause) {
            // The foreground timer is stopped only once; the flag then stays true.
            if (!bluetoothCallBacks.isForegroundTimer()) {
                JLGTimerTaskClass.getInstance().stopForegroundTimer(JLGMainControlScreen.this, "");
                bluetoothCallBacks.setForegroundTimer(true);
            }
            bluetoothCallBacks.setEmergencyStop(false);
        }
        if (fromOnEmergencyStop) {
            bluetoothCallBacks.setEmergencyStop(true);
            bluetoothCallBacks.setEmergencyStopValueToWrite((byte) 1);
            bluetoothCallBacks.setNotOutOfRange(true);
        }
        // if Activity lost focus
        if (fromLostFocus) {
            bluetoothCallBacks.setEmergencyStop(false);
            bluetoothCallBacks.setNotOutOfRange(true);
        }
    }

    /**
     * our Java class implementing OnDragTouchListener, we can move the vehicle and joystick view
     * to any position we want it to move within it's parent view.
     */
    class OnDragTouchListener implements View.OnTouchListener {

        private View viewJoystick, viewVehicle;
        private View viewJoystickParent, viewVehicleParent;
        private OnDragActionListener onDragActionListener;
        private float deltaXJoystick, deltaYJoystick;
        private float deltaUpDown;
        private float deltaXVehicle, deltaYVehicle;
        private boolean isDragging;
        private boolean isInitialized = false;
        private float left, right, top,
                bottom, leftVehicle, rightVehicle, topVehicle, bottomVehicle;
        private int width, height, vehicleWidth, vehicleHeight;
        private float initialYLatestJoystick = 0.0f,
                upperHeight, upperHeightVehicle, initialYLatestVehicle = 0.0f,
                initialRawYJoystick;
        private float initialYLatestLower = 0.0f,
                lowerHeight,
                lowerHeightVehicle;
        private float initialVehicleY = 0.0f;
        private float initialJoystickX, initialJoystickY;
        private float initialVehicleX = 0.0f;

        /**
         * isInitialized stays false until the first ACTION_DOWN, when the sizes are known.
         */
        OnDragTouchListener(View view, View viewParent, View vehicle, View vehicleParent,
                            OnDragActionListener onDragActionListener) {
            initListener(view, viewParent, vehicle, vehicleParent);
            deltaUpDown = getResources().getDimension(R.dimen.deltaUpDown);
            setOnDragActionListener(onDragActionListener);
        }

        OnDragTouchListener(View view, View vehicle) {
            // Each view's parent must be a View; its size becomes the drag bounds.
            this(view, (View) view.getParent(), vehicle, (View) vehicle.getParent(), null);
        }

        void setOnDragActionListener(OnDragActionListener onDragActionListener) {
            this.onDragActionListener = onDragActionListener;
        }

        void initListener(View view, View viewParent, View vehicle, View vehicleParent) {
            viewJoystick = view;
            viewJoystickParent = viewParent;
            isDragging = false;
            isInitialized = false;

            viewVehicle = vehicle;
            viewVehicleParent = vehicleParent;

        }

        /**
         * Sizes are read on the first touch rather than in the constructor, since getWidth and
         * getHeight return 0 before layout.
         */
        void updateBounds() {
            updateViewBounds();
            updateParentBounds();
            isInitialized = true;
        }

        /**
         * method to set bounds for the parent dragging view width's
         */
        void updateViewBounds() {
            // Joystick
            width = viewJoystick.getWidth();
            deltaXJoystick = 0.0f;
            height = viewJoystick.getHeight();
            deltaYJoystick = 0.0f;
            //Vehicle
            vehicleWidth = viewVehicle.getWidth();
            vehicleHeight = viewVehicle.getHeight();
            deltaXVehicle = 0.0f;
            deltaYVehicle = 0.0f;
        }

        /**
         * method to set bounds for the parent view, so that user can drag the sub view
         * only within the parents confined areas.
         */
        void updateParentBounds() {
            // Joystick
            left = 0.0f;
            right = left + viewJoystickParent.getWidth();
            top = 0.0f;
            bottom = top + viewJoystickParent.getHeight();
            // Vehicle
            leftVehicle = 0.0f;
            rightVehicle = leftVehicle + viewVehicleParent.getWidth();
            topVehicle = 0.0f;
            bottomVehicle = topVehicle + viewVehicleParent.getHeight();

        }

        /**
         * Computes the joystick position for the touch event,
         * clamped horizontally and vertically to the parent bounds.
         */
        float[] boundariesForJoystick(MotionEvent event) {
            // Layout: [0] left x, [1] top y, [2] right x, [3] bottom y, in parent coordinates.
            // Example: parent width 600, view width 100 and raw + delta 550 give right 650, which
            // is clamped to right 600 and left 500.
            float[] xyFinal = new float[4];
            // Computation for the left and right motion
            // Part to know the drag left or right
            xyFinal[0] = event.getRawX() + deltaXJoystick;
            if (xyFinal[0] < left) {
                xyFinal[0] = left;
            }
            xyFinal[2] = xyFinal[0] + width;
            if (xyFinal[2] > right) {
                xyFinal[2] = right;
                xyFinal[0] = xyFinal[2] - width;
            }
            // Computation for the up and down motion
            // Part to know the drag up or down.
            xyFinal[1] = event.getRawY() + deltaYJoystick;
            if (xyFinal[1] < top) {
                xyFinal[1] = top;
            }
            xyFinal[3] = xyFinal[1] + height;
            if (xyFinal[3] > bottom) {
                xyFinal[3] = bottom;
                xyFinal[1] = xyFinal[3] - height;
            }
            return xyFinal;
        }

        /**
         * Computes the vehicle position for the touch event,
         * clamped horizontally and vertically to the parent bounds.
         */
        void boundariesForVehicle(MotionEvent event) {
            float[] xyVehicleFinal = new float[4];
            // Computation for the left and right motion
            // Part to know the drag left or right
            xyVehicleFinal[0] = event.getRawX() + deltaXVehicle;
            if (xyVehicleFinal[0] < leftVehicle) {
                xyVehicleFinal[0] = leftVehicle;
            }
            xyVehicleFinal[2] = xyVehicleFinal[0] + vehicleWidth;
            if (xyVehicleFinal[2] > rightVehicle) {
                xyVehicleFinal[2] = rightVehicle;
                xyVehicleFinal[0] = xyVehicleFinal[2] - vehicleWidth;
            }
            // Computation for the up and down motion
            // Part to know the drag up or down.
            xyVehicleFinal[1] = event.getRawY() + deltaYVehicle;
            if (xyVehicleFinal[1] < topVehicle) {
                xyVehicleFinal[1] = topVehicle;
            }
            xyVehicleFinal[3] = xyVehicleFinal[1] + vehicleHeight;
            if (xyVehicleFinal[3] > bottomVehicle) {
                xyVehicleFinal[3] = bottomVehicle;
                xyVehicleFinal[1] = xyVehicleFinal[3] - vehicleHeight;
            }
        }

        /**
         * When the finger is lifted the foreground timer is started and
         * joystick and vehicle return to their default position.
         */
        private void actionsWhenFingerIsRemoved() {
            // The foreground timer is restarted before the values are zeroed and the views are
            // snapped back.
            JLGTimerTaskClass.getInstance().startForegroundTimer(JLGMainControlScreen.this, IS_FROM_TIMER);
            outOfBoundary();
        }

        /**
         * Joystick moved to the left: sets the left images,
         * full left steer value and zero drive value.
         */
        private void movementLeft() {
            imageViewDrivingArea.setImageResource(R.drawable.driving_out_area_left);
            imageViewDrivingArea.setTag(R.drawable.driving_out_area_left);
            imageViewVehicle.setImageResource(R.drawable.drive_indicator_left);
            steerValue = -(int) (getResources().getDimension(R.dimen.maxLimit));
            textViewSteerValue.setText(String.valueOf(steerValue));
            bluetoothCallBacks.setSteerValue(Integer.parseInt(textViewSteerValue.getText().toString()));
            // set drive value
            driveValue = 0;
            textViewDriveValue.setText(String.valueOf(driveValue));
            bluetoothCallBacks.setDriveValue(Integer.parseInt(textViewDriveValue.getText().toString()));
        }

        /**
         * Joystick moved to the right: sets the right images,
         * full right steer value and zero drive value.
         */
        private void movementRight() {
            // set images
            imageViewDrivingArea.setImageResource(R.drawable.driving_out_area_right);
            imageViewDrivingArea.setTag(R.drawable.driving_out_area_right);
            imageViewVehicle.setImageResource(R.drawable.drive_indicator_right);
            // set steer value
            steerValue = (int) (getResources().getDimension(R.dimen.maxLimit));
            textViewSteerValue.setText(String.valueOf(steerValue));
            bluetoothCallBacks.setSteerValue(Integer.parseInt(textViewSteerValue.getText().toString()));
            // set drive value
            driveValue = 0;
            textViewDriveValue.setText(String.valueOf(driveValue));
            bluetoothCallBacks.setDriveValue(Integer.parseInt(textViewDriveValue.getText().toString()));
        }

        /**
         * Movement up is calculated from the Y value of the joystick start point.
         * The drive value is the rounded number of steps moved,
         * limited to the maxLimit dimension.
         */
        private void movementUpCalculation(View view) {
            imageViewDriveIndication.setVisibility(View.VISIBLE);
            imageViewDriveIndication.setImageResource(R.drawable.forward_indication);
            // move vehicle up
            if (view.getY() < initialYLatestJoystick) {
                // set the drive value
                driveValue = Math.round((initialYLatestJoystick - view.getY()) / upperHeight);
                if (!(view.getY() > top)) {
                    driveValue = (int) getResources().getDimension(R.dimen.maxLimit);
                }
                if (driveValue > (int) getResources().getDimension(R.dimen.maxLimit)) {
                    driveValue = (int) getResources().getDimension(R.dimen.maxLimit);
                }
            }
            // move vehicle down
            else if (view.getY() > initialYLatestJoystick) {
                // set the drive value
                driveValue = Math.round((view.getY() - initialYLatestJoystick) / upperHeight);
            }
            // set the drive value
            textViewDriveValue.setText(String.valueOf(driveValue));
            bluetoothCallBacks.setDriveValue(Integer.parseInt(textViewDriveValue.getText().toString()));
        }

        /**
         * Movement down is calculated from the Y value of the joystick start point.
         * The drive value is the rounded number of steps moved,
         * limited to the maxLimit dimension, and sent as a negative value.
         */
        void movementDownCalculations(View view) {
            imageViewDriveIndication.setVisibility(View.VISIBLE);
            imageViewDriveIndication.setImageResource(R.drawable.backward_indication_5);
            // move vehicle down
            if (view.getY() > initialYLatestLower) {
                // set the drive value
                driveValue = Math.round((view.getY() - initialYLatestLower) / lowerHeight);
                if (driveValue > (int) getResources().getDimension(R.dimen.maxLimit)) {
                    driveValue = (int) getResources().getDimension(R.dimen.maxLimit);
                }
            }
            // move vehicle up
            else if (view.getY() < initialYLatestLower) {
                // set the drive value
                driveValue = Math.round((initialYLatestLower - view.getY()) / lowerHeight);
                if (driveValue < 0) {
                    driveValue = 1;
                }
            }
            // set the drive value
            textViewDriveValue.setText(String.valueOf(-driveValue));
            bluetoothCallBacks.setDriveValue(Integer.parseInt(textViewDriveValue.getText().toString()));
        }

        /**
         * Action down: stops the foreground timer, sets the red zone boundary,
         * the initial positions and the step heights for joystick and vehicle.
         */
        private void movementActionDown(View view, MotionEvent event) {
            // stop the foreground timer
            JLGTimerTaskClass.getInstance().stopForegroundTimer(JLGMainControlScreen.this, IS_FROM_TIMER);
            // bounds for the Red Zone of Driving out area
            rectDrivingArea = new Rect(imageViewDrivingArea.getLeft(), imageViewDrivingArea.getTop() - (int) getResources().getDimension(R.dimen.redZoneValue),
                    imageViewDrivingArea.getRight(), imageViewDrivingArea.getBottom());
            bluetoothCallBacks.setDriveValue(0);
            bluetoothCallBacks.setSteerValue(0);
            // Writing 0 here releases the stop value; every exit path (outOfBoundary, setValues)
            // writes 1 again.
            bluetoothCallBacks.setBtRemStopValueToWrite((byte) 0);// set remove stop value
            // The start position is captured only on the first touch. (0, 0) serves as "not yet
            // captured", so a view really placed at (0, 0) would be captured again on every touch.
            if (initialJoystickY == 0 && initialJoystickX == 0) {
                initialJoystickX = view.getX();
                initialJoystickY = view.getY();
            }
            driveValue++;
            // The assignment also stores the upper start line. Example: initialJoystickY 500,
            // deltaUpDown 20, top 0 and maxLimit 10 give initialYLatestJoystick 480 and 48 px per
            // drive step.
            upperHeight = ((initialYLatestJoystick = initialJoystickY - deltaUpDown) - top) /
                    getResources().getDimension(R.dimen.maxLimit);
            // set the initial raw Y of joystick
            initialRawYJoystick = event.getRawY();
            if (initialVehicleX == 0 && initialVehicleY == 0) {
                initialVehicleY = imageViewVehicle.getY();
                initialVehicleX = imageViewVehicle.getX();
            }
            // find height of each step to move vehicle up/down
            upperHeightVehicle = ((initialYLatestVehicle = initialVehicleY) +
                    getResources().getDimension(R.dimen.initialYLatestVehicle_delta)) /
                    getResources().getDimension(R.dimen.maxLimit);

            isDragging = true;
            if (!isInitialized) {
                updateBounds();
            }
            // The offset keeps the point where the finger grabbed the view, so raw + delta gives
            // the view's new position. For example, view x 200 and raw x 260 give delta -60, and a
            // later raw x 300 places the view at x 240.
            deltaXJoystick = view.getX() - event.getRawX();
            deltaYJoystick = view.getY() - event.getRawY();
            deltaXVehicle = viewVehicle.getX() - event.getRawX();
            deltaYVehicle = viewVehicle.getY() - event.getRawY();
            if (onDragActionListener != null) {
                onDragActionListener.onDragStart(viewJoystick);
            }
            driveValue++;
            // The assignment also stores the lower start line. Example: bottom 1000, height 100,
            // initialJoystickY 500, deltaUpDown 20 and maxLimit 10 give (900 - 520) / 10 = 38 px
            // per reverse step.
            lowerHeight = (bottom - height - (initialYLatestLower = initialJoystickY + deltaUpDown)) / getResources().getDimension(R.dimen.maxLimit);
            lowerHeightVehicle = (bottomVehicle - vehicleHeight) / getResources().getDimension(R.dimen.maxLimit);
        }

        /**
         * Resets drive and steer values to zero and moves joystick and vehicle
         * back to their initial positions.
         */
        private void outOfBoundary() {
            bluetoothCallBacks.setDriveValue(0);
            bluetoothCallBacks.setSteerValue(0);
            bluetoothCallBacks.setBtRemStopValueToWrite((byte) 1);
            driveValue = 0;
            steerValue = 0;
            // The start lines return to 0 and are recomputed on the next ACTION_DOWN.
            initialYLatestJoystick = initialYLatestLower = 0.0f;
            textViewDriveValue.setText(String.valueOf(driveValue));
            textViewSteerValue.setText(String.valueOf(steerValue));
            bluetoothCallBacks.setDriveValue(Integer.parseInt(textViewDriveValue.getText().toString()));// set the steer value
            bluetoothCallBacks.setSteerValue(Integer.parseInt(textViewSteerValue.getText().toString()));
            imageViewDriveIndication.setVisibility(View.GONE);
            viewJoystick.animate().x(initialJoystickX).y(initialJoystickY)
                    .setDuration(0).start();
            imageViewDrivingArea.setImageResource(R.drawable.driving_out_area);
            imageViewDrivingArea.setTag(R.drawable.driving_out_area);
            imageViewVehicle.animate().x(initialVehicleX).y(initialVehicleY).setDuration(0).start();
            imageViewVehicle.setImageResource(R.drawable.drive_indicator_normal);
            // This clears isDragging, so the events that follow go to the not-dragging branch of
            // onTouch.
            onDragFinish();
        }

        /**
         * If the joystick touches the top, bottom, left or right boundary, the device vibrates.
         */
        private void touchedBoundary(float[] xyFinal) {
            // vibrate when touched around vehicle
            if (xyFinal[1] == top || xyFinal[1] == bottom - height
                    || xyFinal[0] == left || xyFinal[0] == right - width) {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    // VibrationEffect exists only from API 26; older devices use the deprecated
                    // duration overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(VIBRATION_PERIOD,
                                VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(VIBRATION_PERIOD);
                    }
                }
            }
        }

        /**
         * Handles the joystick touch events: down starts dragging, move drives,
         * up and pointer up stop driving, cancel starts the background timer.
         */
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // isDragging is true from ACTION_DOWN until outOfBoundary calls onDragFinish, so moves
            // are handled only during a drag.
            if (isDragging) {
                float[] xyFinal = boundariesForJoystick(event);
                boundariesForVehicle(event);
                // getAction() is not masked, so ACTION_POINTER_UP only matches when the lifted
                // pointer has index 0; a second finger lifting with a higher index carries that
                // index in the upper bits and falls through every case.
                switch (event.getAction()) {
                    /**
                     * Action move gets action mode to bring the selected item to new location
                     * */
                    case MotionEvent.ACTION_MOVE:
                        actionMove(xyFinal, view, event);
                        break;
                    /**
                     *  Action up: foreground timer starts and driving stops
                     * */
                    case MotionEvent.ACTION_UP:
                        actionsWhenFingerIsRemoved(); // stops the motion when finger removed
                        Bundle bundle = new Bundle();
                        fireBaseAnalytics.logEvent("JLGRCS_Drive_ended", bundle);
                        break;
                    /**
                     * Action pointer up stops the motion, action cancel starts the background timer
                     * */
                    case MotionEvent.ACTION_POINTER_UP:
                        actionsWhenFingerIsRemoved();  // stops the motion when finger removed
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        if (bluetoothCallBacks.isForegroundTimer()) {
                            JLGTimerTaskClass.getInstance().startBackGroundTimer(JLGMainControlScreen.this);
                        }
                        break;
                }
            } else {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: // start of a drag
                        movementActionDown(view, event);
                        Bundle bundle = new Bundle();
                        fireBaseAnalytics.logEvent("JLGRCS_Drive_started", bundle);
                        break;
                    case MotionEvent.ACTION_UP:
                        Bundle bundleUp = new Bundle();
                        fireBaseAnalytics.logEvent("JLGRCS_Drive_ended", bundleUp);
                        // start the foreground timer
                        JLGTimerTaskClass.getInstance().startForegroundTimer(JLGMainControlScreen.this, IS_FROM_TIMER);
                        break;
                    case MotionEvent.ACTION_CANCEL: // if action cancel is initiated, timer start running
                        if (bluetoothCallBacks.isForegroundTimer()) {
                            JLGTimerTaskClass.getInstance().startBackGroundTimer(JLGMainControlScreen.this);
                        }
                        break;
                }
            }
            return true;
        }

        /**
         * Joystick movement up, up left, up right, down, down left, down right, left or right.
         * Outside the driving area the movement is stopped.
         */
        void actionMove(float[] xyFinal, View view, MotionEvent event) {
            // The first move replaces the ripple animation with the static joystick image.
            animationJoyStick.stop();
            imageViewJoystick2.setVisibility(View.GONE);
            imageViewJoystick.setVisibility(View.VISIBLE);
            imageViewJoystick.setBackground(ContextCompat.getDrawable(JLGMainControlScreen.this,
                    R.drawable.joystick));
            boolean upValue, downValue, leftValue = false, rightValue = false;
            // There is a dead band of deltaUpDown around the touch-down point. With deltaUpDown 20
            // and a start of 500, raw Y 479 counts as up and 490 counts as neither.
            upValue = event.getRawY() < initialRawYJoystick &&
                    (initialRawYJoystick - event.getRawY()) > deltaUpDown;
            downValue = event.getRawY() > initialRawYJoystick &&
                    (initialRawYJoystick - event.getRawY()) < -deltaUpDown;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            JLGMainControlScreen.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // This local width is the screen width and hides the field width, which holds the
            // joystick width, within this method.
            int width = displayMetrics.widthPixels;
            // joystick edges in percent of screen width
            int rightEdgePercent = (int) ((view.getX() + view.getWidth()) * 100 / width);
            int leftEdgePercent = (int) (view.getX() * 100 / width);
            if (rightEdgePercent >= 62) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                // Feedback fires once and is then turned off; it is turned on again further down
                // while the touch is inside the driving area.
                view.setHapticFeedbackEnabled(false);
                rightValue = true;
            }
            if (leftEdgePercent <= 27) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                view.setHapticFeedbackEnabled(false);
                leftValue = true;
            }
            viewJoystick.animate().x(xyFinal[0]).y(xyFinal[1]).setDuration(0).start();
            // If the touch leaves the red-zone rectangle, driving is reset and the drag ends, and
            // later moves are ignored until the next ACTION_DOWN.
            if (!rectDrivingArea.contains(imageViewDrivingArea.getLeft() + (int) event.getX(),
                    imageViewDrivingArea.getTop() + (int) event.getY())) {
                outOfBoundary();
            } else {
                viewJoystick.animate().x(xyFinal[0]).y(xyFinal[1]).setDuration(0).start();
                // The vehicle returns to its start Y on every move before the up or down methods
                // place it, so its offset always reflects the current drive value only.
                imageViewVehicle.animate().y(initialYLatestVehicle).setDuration(0).start();
                if (view.getY() == initialJoystickY) {
                    driveValue = 0;
                }
                steerValue = 0;
                textViewSteerValue.setText(String.valueOf(steerValue));
                bluetoothCallBacks.setSteerValue(Integer.parseInt(textViewSteerValue.getText().toString()));
                imageViewDrivingArea.setImageResource(R.drawable.driving_out_area);
                imageViewDrivingArea.setTag(R.drawable.driving_out_area);
                view.setHapticFeedbackEnabled(true);
                // Precedence is up, then down, then left, then right; left or right combined with
                // up or down is handled inside the up and down methods.
                if (upValue) {
                    movementUpLeftRight(upValue, leftValue, rightValue); // method to set values
                    movementUpCalculation(view); // performs calculations for Movement up
                    vehicleMovementUp(initialYLatestVehicle, upperHeightVehicle, driveValue);
                } else if (downValue) {
                    movementDownLeftRight(downValue, leftValue, rightValue); // method to set values
                    movementDownCalculations(view); // performs calculations for Movement down
                    vehicleMovementDown(initialYLatestVehicle, lowerHeightVehicle, driveValue);
                }
                // left movement while using joystick
                else if (leftValue) {
                    movementLeft();
                }
                // right movement while using joystick
                else if (rightValue) {
                    movementRight();
                }
                touchedBoundary(xyFinal); // when movement touched the boundary and vibrates
                // The cast holds because every path through this method stores an Integer drawable
                // id as the tag before reaching here.
                if ((Integer) imageViewDrivingArea.getTag() == R.drawable.driving_out_area) {
                    view.setHapticFeedbackEnabled(true);
                }
            }
        }

        private void onDragFinish() {
            if (onDragActionListener != null) {
                onDragActionListener.onDragEnd(viewJoystick);
            }
            deltaXJoystick = deltaYJoystick = 0.0f; // after action boundaries are set to zero
            deltaXVehicle = deltaYVehicle = 0.0f; // after action boundaries are set to zero
            isDragging = false;
        }
    }

    /**
     * This screen passes no listener, so both calls are guarded against null.
     */
    interface OnDragActionListener {
        void onDragStart(View view);

        void onDragEnd(View view);
    }

    // back button is disabled on this screen
    @Override
    public void onBackPressed() {

    }
}
