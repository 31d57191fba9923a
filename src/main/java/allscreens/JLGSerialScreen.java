/*
 * Shows battery, charger, water-level and alert data for one machine reached over Bluetooth Low
 * Energy. onCreate locks the window behind a progress overlay, then either schedules nine protobuf
 * requests or, in demo mode, feeds mock envelopes through the same setters. GATT broadcasts are
 * routed by action and characteristic UUID. Response frames go to getDeserializeData, which strips
 * two header bytes, parses an Envelope and hands it to every setter; after nine frames,
 * handleDataResponse reveals the layout or reports failure. Edits to asset id, machine serial and
 * dates pass an access-code dialog and are written as framed envelopes, with mRequestType
 * recording which ACK or NACK to report.
 */
package allscreens;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.taldavex.mobilecontrol.JLGBluetoothCallBacks;
import com.taldavex.mobilecontrol.R;

import dialogs.JLGDialog;
import dialogs.JLGDialogClickListener;

import getset.ChargeCycle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import listener.ChatEditText;

import protobuff.EnvelopeOuterClass.Envelope;
import protobuff.requests.BasicRequestOuterClass.BasicRequest;
import protobuff.responses.MachineInfoOuterClass.MachineInfo;
import protobuff.responses.MachineInfoOuterClass.ServiceConnect;
import protobuff.responses.bms.Bms;
import protobuff.responses.bms.Bms.BatteryHistory;
import protobuff.responses.bms.Bms.BatteryInfo;
import protobuff.responses.diag.Diag;
import protobuff.responses.diag.Diag.ChargerFaultList;
import protobuff.responses.diag.Diag.DtcList;

import utils.JLGCommonFunctions;
import utils.JLGTimerTaskClass;

// screen showing the battery details of the connected machine
public class JLGSerialScreen extends AppCompatActivity implements JLGDialogClickListener {
    // text views
    private TextView batteryLevel = null, dateField = null, lastRefillDate = null, batteryPercentage = null, launchDemoText, waterLevelMsg, batterySize, batteryType, chargingAlg;
    private TextView fiveCycleText = null, chargeCycleText = null, batteryVoltage, acVoltage, infoText, voltVDC, prevChangeEnded, chargeTo, estimatedFluid, chargingTxt;
    // layout
    private LinearLayout graphLayout = null, disconnectedLayout, connectedLayout, mainLayout, editText, latestCycleBtn = null, fiveCycleBtn = null, launchDemoLayout, previousChargeLayout;
    /**
     * Twelve segments of the fluid gauge, with L1 as the lowest level. updateWaterLevel colours L1
     * up to the computed level and updateWaterLevelToZero greys all twelve, so every segment must
     * be bound by initView3 before any battery info arrives.
     */
    private LinearLayout layoutL1 = null, layoutL2 = null, layoutL3 = null, layoutL4 = null, layoutL5 = null, layoutL6 = null, layoutL7 = null, layoutL8 = null;
    private LinearLayout layoutL9 = null, layoutL10 = null, layoutL11 = null, layoutL12 = null;
    // image views
    private ImageView dropImg = null, thunderImg = null, plugImg, imageViewBack, closeIcon, infoBtn, installDatePicker, refillDatePicker,
            batterImg, chargeIcon, warningIcon, dropDownIcon;
    // bottom navigation bar
    private BottomNavigationView navigationBar;
    // bottom dialog using bottom sheet
    BottomSheetDialog dialogDecal;
    // charts
    private BarChart barChart;
    /**
     * Line chart of the last-five-cycles state of charge. It is bound in initView2 and rebuilt by
     * initLineChart on each new history or when its tab is chosen.
     */
    private LineChart mLineChart;
    // bluetooth objects
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Shared Bluetooth helper obtained in initBleInstances. It holds the connection state, the
     * discovered characteristics and the alert, fault and DTC lists the setters hand to it. Every
     * connection check on this screen goes through its getIsConnected.
     */
    private JLGBluetoothCallBacks bluetoothCallBacks = null;
    // all custom dialogs initialise here
    private Dialog dialog, progressDialog, textBoxDialogJLG;
    // flags to keep track on date click ( install date or refill date)
    private boolean onDateClick = false, refillDateClick = false;
    // asset id, picked dates and previous asset id
    private String  assetIdData,mInstallDate, mRefillDateValue, prevAssertId;
    // instance of dialog jlg class
    private JLGDialog dialogJLG;
    // constraint layout
    private ConstraintLayout moreInfoLayout, dropLayout;
    // chat edit text (listener key up,down)
    private ChatEditText assetId;
    // swipe refresh layout
    private SwipeRefreshLayout pullToRefresh;
    // array list int
    private final ArrayList<Integer> lastFiveCycleList = new ArrayList<>();
    // array list charge cycle
    private final ArrayList<ChargeCycle> lastChargeCycleList = new ArrayList<>();
    // array list characteristics
    private ArrayList<BluetoothGattCharacteristic> characteristicArrayList = new ArrayList<>();
    // current request type and serial numbers
    private String mRequestType = "",prevMachineSn,bleSerialNum,bleMachineSerialNum;
    /**
     * batteryDataLoaded and warningDataLoaded are cleared by writeProtoBufPin, set by batterInfo
     * and setAlaramStatus, and required by handleDataResponse. backToHome suppresses the delayed
     * connection-lost dialog once the screen is leaving or paused. IsCodeEnterd records an
     * accepted access code until the next GATT connect. mDemo is read from the helper in onCreate,
     * and mWaterLevel remembers that the fluid view is selected.
     */
    private boolean batteryDataLoaded = false, warningDataLoaded = false, backToHome = false, IsCodeEnterd = false, mDemo, mWaterLevel;
    //count down timer
    private CountDownTimer mTimer;
    //TextViews
    private TextView mostRecent = null, mModelId, assetIdTxt;
    //Locale Date format 
    DateFormat localeDateFormat;
    // bms alerts received from the device
    private final ArrayList<Bms.BmsAlerts.BmsAlert> warningItems = new ArrayList<>();
    // edit counter and number of received responses
    private int editCount, totalCount;
    // Constants
    private static final String DATE_PICK_FORMAT = "EEE MMM dd HH:mm:ss z yyyy";
    /**
     * Debounce window in milliseconds for updatefromEditext. When it elapses, editCount returns to
     * 0, so only the first commit inside each 400 ms window writes or warns.
     */
    private static final int ASSET_TIMEOUT = 400;
    /**
     * Request code compared in onActivityResult to detect a refused Bluetooth enable request.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    private static final String FROM_SCREEN = "fromScreen";
    private static final String SERIAL_NUMBER = "serialNumber";
    private static final String ASSET_ID = "assetId";
    /**
     * Dialog tags. The string given to showDialog is matched with equalsIgnoreCase in
     * callbackPositive, callbackNegative and their helpers, so each constant must stay distinct
     * from the others and from the literal tags used elsewhere.
     */
    private static final String MOVE_TO_MENU = "moveToMenu";
    private static final String BLUETOOTH_DENIED = "bluetoothDenied";
    private static final String ASSET_VALUE = "assetValue";
    private static final String CONNECTION_LOST = "connectionLost";
    private static final String MOVE_TO_RCS = "moveToRcs";
    private static final String DISCONNECT_VALUE = "disconnect";
    private static final String DATA_LOADING_FAILED = "dataNotLoaded";
    private static final String DATE_INSTALLATION = "dateInstallation";
    private static final String REFILL_DATE = "refillDate";
    /**
     * mRequestType is set to this value before a date write. updateBatteryDates only reports an
     * ACK or NACK while mRequestType holds it, then sets it to a single space so later replies are
     * ignored.
     */
    private static final String DATE_CLICK = "dateClick";
    // all decal clicks logic in on click listener
    private final View.OnClickListener decalClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // check id , for machine tag
            if(v.getId() == R.id.machineSnLayout){
                // Machine SN keeps the field editable and shows the serial cached from the last
                // response, write or accepted code. The tag set here is what updatefromEditext,
                // customAlert and setMachineInfoData read to decide which value an edit targets.
                assetId.setEnabled(true);
                assetIdTxt.setText(getResources().getString(R.string.machine_number));
                assetIdTxt.setTag("Machine_SN");
                assetId.setText(bleMachineSerialNum);
                dialogDecal.dismiss();
                // ble number
            }else  if(v.getId() == R.id.BleSnLayout){
                // BLE SN is read-only: the field is disabled and shows the serial passed in by the
                // intent. Its tag matches no branch in updatefromEditext, so no write is ever
                // attempted from it.
                assetIdTxt.setText(getResources().getString(R.string.ble_number));
                assetIdTxt.setTag("BLE_SN");
                assetId.setText(bleSerialNum);
                assetId.setEnabled(false);
                dialogDecal.dismiss();
                assetId.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                // asset id
            }else  if(v.getId() == R.id.assetIdLayout){
                // Asset id re-enables the field and restores assetIdData, the last id received
                // from the device or confirmed by an ACK.
                assetId.setEnabled(true);
                assetIdTxt.setText(getResources().getString(R.string.asset_id));
                assetIdTxt.setTag("Asset_ID");
                assetId.setText(assetIdData);
                dialogDecal.dismiss();
                // cancel
            }else {
                // The cancel row, or any other view id, only closes the sheet.
                dialogDecal.dismiss();
            }
        }
    };

    // bottom sheet for different options (machine sn, asset id)
    public void showDecalDialog(){
        // inflate the jlg_serial_dialog custom layout into view
        View view = getLayoutInflater().inflate(R.layout.jlg_serial_dialog,null);
        // alert dialog bottom sheet
        dialogDecal = new BottomSheetDialog(this);
        // set the contentView of the dialog to the inflated view
        dialogDecal.setContentView(view);
        // set a click listeners for the different buttons in the decal layout
        dialogDecal.findViewById(R.id.cancelLayout).setOnClickListener(decalClickListener);
        // All four rows share decalClickListener, which chooses the action by view id. A new
        // BottomSheetDialog is built on each call, and its reference is kept in dialogDecal so the
        // listener can dismiss it.
        dialogDecal.findViewById(R.id.BleSnLayout).setOnClickListener(decalClickListener);
        dialogDecal.findViewById(R.id.machineSnLayout).setOnClickListener(decalClickListener);
        dialogDecal.findViewById(R.id.assetIdLayout).setOnClickListener(decalClickListener);
        dialogDecal.show();
        // The sheet container is looked up by id only after show(), once the sheet view exists.
        // Its background is then cleared, and the null check skips this step when the container is
        // not found.
        FrameLayout bottomSheet = dialogDecal.findViewById(com.taldavex.mobilecontrol.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackground(null);
        }
    }
    // receive broadcast from Bluetooth adapter
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        // Registered in onCreate for adapter state changes only. The STATE_OFF branch shows the
        // blocking enable-Bluetooth dialog. The STATE_ON branch acts only once enableBluetooth has
        // created dialog, and then rebuilds the connection.
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both tests read the adapter's current state rather than the intent's extra, so the
            // state at delivery time decides which branch runs.
            String action=intent.getAction();
            // if bluetooth is turned off, show turn dialog
            if(action!=null && action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)&&bluetoothAdapter.getState()==BluetoothAdapter.STATE_OFF && !bluetoothAdapter.isEnabled()){
                // is turn off
                enableBluetooth();
            }
            // check if bluetooth is turned on , close the dialog
            if(action!=null && action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)&&bluetoothAdapter.getState()==BluetoothAdapter.STATE_ON){
                if(dialog!=null ){
                    // dismiss the message card
                    dialog.dismiss();
                    // Cancelling first keeps a single 15 second countdown alive; mTimer is created
                    // in initView4 during onCreate, so it is set here. An exception anywhere in
                    // this block is logged, and the overlay is then not shown.
                    try {
                        // restart the reconnect timer
                        mTimer.cancel();
                        checkTimerOfReconnect();
                        // ble not connected
                        if(bluetoothCallBacks.getIsConnected()!=BluetoothProfile.STATE_CONNECTED){
                            // connect to the last connected device
                            bluetoothCallBacks.connectToDevice(bluetoothCallBacks.getConnectedBleDevice(),JLGSerialScreen.this);
                        }
                        // show progress screen
                        Window window= progressDialog.getWindow();
                        // A 0.3 dim, heavier than the 0.1 used at startup, marks the reconnect.
                        // checkTimerOfReconnect dismisses this overlay after 15 seconds if it is
                        // still up.
                        Objects.requireNonNull(window).setDimAmount(0.3f);
                        progressDialog.show();
                    }catch (Exception ex){
                        JLGCommonFunctions.logExceptions(ex);
                    }
                }
            }
        }
    };

    // date set listener of the date picker
    private final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        // refillDateClick is set by the picker listeners or customAlert before showDatePicker
        // opens. It decides which date the chosen day updates and which confirmation tag is used.
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // initialise date in this method
            if(refillDateClick) {
                // The month is read from the picker as a zero-based index, hence the +1, and no
                // field is zero-padded: index 2, day 7, year Y becomes "3/7/Y". The string waits
                // here until callbackNegativeSecond converts it with toTimeStamp.
                mRefillDateValue = view.getMonth() + 1 + "/" + view.getDayOfMonth() + "/" + view.getYear();
                dialogJLG.showDialog(getResources().getString(R.string.lastrefilldate),getResources().getString(R.string.updatewaterrefilldate),
                        getResources().getString(R.string.cancel),getResources().getString(R.string.confirm), true, true, REFILL_DATE);
            }else{
                // onDateClick is set only on the install path. writeInstallDate writes nothing
                // unless it is true, while the refill path relies on refillDateClick instead.
                onDateClick = true;
                mInstallDate=  view.getMonth()+1+"/"+view.getDayOfMonth()+"/"+view.getYear();
                dialogJLG.showDialog(getResources().getString(R.string.batteryinstalldate),getResources().getString(R.string.updateInstalldate),
                        getResources().getString(R.string.cancel),getResources().getString(R.string.confirm), true, true, DATE_INSTALLATION);
            }
        }
    };

    // broadcast
    private final BroadcastReceiver mYourBroadcastReceiver = new BroadcastReceiver() {
        // Receives the helper's broadcasts as plain action strings, which must match
        // gattUpdateIntentFilter. Actions with no case, such as protoScan, pass through the switch
        // untouched.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    // get all ble Gatt services in one action
                    case "ACTION_GATT_SERVICES_DISCOVERED":
                        // get all ble gatt services result in method
                        getAllGattServices();
                        break;
                    // A fresh connection clears IsCodeEnterd, so the access code is asked again
                    // before the next edit.
                    case "ACTION_GATT_CONNECTED":
                        IsCodeEnterd = false;
                        actionGattConnected();
                        break;
                    case "ACTION_GATT_DISCONNECTED":
                        // The shared instance is marked disconnected before teardown.
                        // gattDisconnected then decides whether the connection-lost dialog should
                        // appear.
                        JLGBluetoothCallBacks.getInstance().setIsConnected(BluetoothProfile.STATE_DISCONNECTED);
                        try {
                            // disconnection of ble data
                            disconnected();
                            gattDisconnected();
                        }catch (Exception ex){
                            JLGCommonFunctions.logExceptions(ex);
                        }
                        break;
                    // UUID_DATA names the characteristic and EXTRA_DATA carries its raw value.
                    // Both are read from the extras, which must be present.
                    case "ACTION_DATA_AVAILABLE":
                        // data received from a characteristic
                        Bundle extras = Objects.requireNonNull(intent.getExtras());
                        // extract the uuid and the value from the Intent
                        String uuid = extras.getString("UUID_DATA");
                        byte[] value = intent.getExtras().getByteArray("EXTRA_DATA");
                        actionDataAvailable(uuid,value);
                        break;
                    // Adapter power-off also arrives here through the GATT filter, alongside
                    // receiver. This path only tears down the connection state; receiver shows the
                    // dialog.
                    case BluetoothAdapter.ACTION_STATE_CHANGED:
                        if(bluetoothAdapter.getState()==BluetoothAdapter.STATE_OFF){
                            try {
                                disconnected();
                            }catch (Exception ex){
                                JLGCommonFunctions.logExceptions(ex);
                            }
                        }
                        break;
                }
            }
        }
    };

    // disconnected
    private void disconnected() {
        // disconnect ble
        if (bluetoothCallBacks.getIsConnected() == BluetoothProfile.STATE_CONNECTED) {
            // disconnectDevice is called only while the helper reports a live link. The state is
            // then forced to disconnected on both references either way, so the method can run
            // repeatedly.
            bluetoothCallBacks.disconnectDevice();
        }
        JLGBluetoothCallBacks.getInstance().setIsConnected(BluetoothProfile.STATE_DISCONNECTED);
        bluetoothCallBacks.setIsConnected(BluetoothProfile.STATE_DISCONNECTED);
    }

    // init bluetooth instances
    private void initBleInstances() {
        // ble class init and adapter
        bluetoothCallBacks = JLGBluetoothCallBacks.getInstance();
        // The helper receives this activity as context along with the adapter. If the system
        // returns no BluetoothManager, the adapter stays null and null is passed on, and the later
        // getState calls read that field.
        bluetoothCallBacks.setContext(this);
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
        bluetoothCallBacks.setAdapter(bluetoothAdapter);
        bluetoothCallBacks.setMachineDecal(false);
    }

    // bottom navigation bar with home, fleet, rcs and info items
    private void initBottomSheet() {
        navigationBar = findViewById(R.id.navigationBar);
        // Menu index 1 is the fleet item. The listener below sets the checked state by hand
        // because it returns false.
        navigationBar.getMenu().getItem(1).setChecked(true);
        navigationBar.setOnNavigationItemSelectedListener(item -> {
            // Home only asks for confirmation, using MOVE_TO_MENU. Leaving happens in
            // callbackNegativeSecond, while callbackPositive re-checks the fleet item and stays.
            if (item.getItemId() == androidx.appcompat.R.id.home) {
                dialogJLG.closeDialog();
                dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.navigating_away),
                        getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), true, true, MOVE_TO_MENU);
                navigationBar.getMenu().getItem(0).setChecked(true);
            } else if (item.getItemId() == R.id.fleet) {
                navigationBar.getMenu().getItem(1).setChecked(true);
            } else if (item.getItemId() == R.id.menuInfoId) {
                navigationBar.getMenu().getItem(3).setChecked(true);
                Intent intent = new Intent(getApplicationContext(), JLGInfoActivity.class);
                intent.putExtra(FROM_SCREEN, "SerialScreen");
                intent.putExtra(SERIAL_NUMBER, bleSerialNum);
                startActivity(intent);
                overridePendingTransition(0, 0);
            } else if (item.getItemId() == R.id.rcs) {
                // The helper's scanner mode is switched before confirming. The MOVE_TO_RCS branch
                // of callbackNegative then opens the QR scan screen.
                bluetoothCallBacks.setScanner("RCS");
                dialogJLG.closeDialog();
                navigationBar.getMenu().getItem(2).setChecked(true);
                dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.navigating_away),
                        getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), true, true, MOVE_TO_RCS);
            }
            // Returning false stops the navigation view from selecting the tapped item itself, so
            // the setChecked calls above are the only selection changes.
            return false;
        });
    }

    // pull to refresh requests all data again
    private void initPullToRefresh() {
        pullToRefresh = findViewById(R.id.pullToRefresh);
        pullToRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent, R.color.colorPrimary);
        pullToRefresh.setOnRefreshListener(() -> {
            // Refresh is disabled in demo mode by onCreate, and this check also makes the listener
            // do nothing there.
            if (!mDemo) {
                if (bluetoothCallBacks.getIsConnected() == BluetoothProfile.STATE_CONNECTED) {
                    // totalCount restarts so handleDataResponse waits for nine new frames.
                    // writeProtoBufPin ignores the call while an earlier burst is still inside its
                    // 1.5 second window.
                    totalCount = 0;
                    writeProtoBufPin();
                } else {
                    dialogJLG.closeDialog();
                    dialogJLG.showDialog(getResources().getString(R.string.connectionLost_title), getResources().getString(R.string.connectionLost_msg),
                            getResources().getString(R.string.retry), getResources().getString(R.string.ok), true, true, CONNECTION_LOST);
                }
                // The spinner stops immediately. Loading progress is tracked only through the
                // frame count, not through this indicator.
                pullToRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Handles the negative-button tags that callbackNegative leaves: leaving for the menu, and
     * committing a picked install or refill date.
     */
    private void callbackNegativeSecond(Dialog dialog, String tag){
        // move to menu
        if (tag.equalsIgnoreCase(MOVE_TO_MENU)) {
            // backToHome stops the delayed connection-lost dialog in gattDisconnected while the
            // activity closes. The manufacture list is cleared after finish is requested.
            backToHome = true;
            startActivity(new Intent(getApplicationContext(), JLGMenuScreen.class));
            overridePendingTransition(0, R.transition.enter);
            dialog.dismiss();
            finish();
            bluetoothCallBacks.clearManufactureList();
        }
        // install date
        if (tag.equalsIgnoreCase(DATE_INSTALLATION)) {
            // The picked string, such as "3/7/Y", is turned into an int timestamp by toTimeStamp.
            // Any exception from the conversion or the write is logged and nothing more happens.
            // Outside demo mode, the device's ACK or NACK is reported later by updateBatteryDates.
            dialog.dismiss();
            try {
                // convert the string to timestamp
                int timeStamp = JLGCommonFunctions.toTimeStamp(mInstallDate);
                // if mdemo is true, update the demo data
                if (mDemo) {
                    // In demo mode the timestamp is round-tripped through a BatteryInfo message
                    // and shown directly. Seconds are multiplied by 1000L, so 86400 becomes a Date
                    // 86,400,000 ms after the epoch. Both demo branches carry the value in the
                    // maintenance-date field.
                    Envelope envelope = Envelope.newBuilder().build();
                    BatteryInfo batteryInfo = BatteryInfo.newBuilder().setLastBatteryMaintDate(timeStamp).build();
                    envelope = Envelope.newBuilder().setBatteryInfo(batteryInfo).build();
                    Bms.BatteryInfo batmaint = envelope.getBatteryInfo();
                    Date date = new Date(batmaint.getLastBatteryMaintDate() * 1000L);
                    dateField.setText(getResources().getString(R.string.installation_date) + " " + localeDateFormat.format(date));
                    dialogJLG.showDialog(getResources().getString(R.string.Success), getResources().getString(R.string.battery_date_updated), getResources().getString(R.string.ok),
                            getResources().getString(R.string.ok), true, false, DISCONNECT_VALUE);
                } else {
                    // write the install date
                    writeInstallDate(timeStamp);
                }
            } catch (Exception ex) {
                JLGCommonFunctions.logExceptions(ex);
            }
        }
        // on refill date
        if (tag.equalsIgnoreCase(REFILL_DATE)) {
            dialog.dismiss();
            try {
                int timeStamp = JLGCommonFunctions.toTimeStamp(mRefillDateValue);
                if (mDemo) {
                    Envelope envelope = Envelope.newBuilder().build();
                    BatteryInfo batteryInfo = BatteryInfo.newBuilder().setLastBatteryMaintDate(timeStamp).build();
                    envelope = Envelope.newBuilder().setBatteryInfo(batteryInfo).build();
                    Bms.BatteryInfo batteryMaint = envelope.getBatteryInfo();
                    Date date = new Date(batteryMaint.getLastBatteryMaintDate() * 1000L);
                    lastRefillDate.setText(getResources().getString(R.string.Refill_date) + " " + localeDateFormat.format(date));
                    dialogJLG.showDialog(getResources().getString(R.string.Success), getResources().getString(R.string.lastrefill_date_updated), getResources().getString(R.string.ok),
                            getResources().getString(R.string.ok), true, false, DISCONNECT_VALUE);
                } else {
                    // write the date
                    writeRefillDate(timeStamp);
                }
            } catch (Exception ex) {
                JLGCommonFunctions.logExceptions(ex);
            }
        }
    }

    // registers for broadcasts for ble for Gatt services
    private static IntentFilter gattUpdateIntentFilter() {
        // These action strings must match the helper's broadcasts and the cases in
        // mYourBroadcastReceiver. onCreate registers the receiver with RECEIVER_NOT_EXPORTED.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_GATT_CONNECTED");
        intentFilter.addAction("ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction("ACTION_DATA_AVAILABLE");
        intentFilter.addAction("protoScan");
        return intentFilter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // fleet item selected
        navigationBar.getMenu().getItem(1).setChecked(true);
        // onResume runs on first start and on return from the info, tips and warning screens. It
        // re-selects the fleet item and clears backToHome, so disconnect dialogs can show again.
        backToHome = false;
        // stop background timer
        if(JLGTimerTaskClass.getInstance().hasStartedBackground) {
            JLGTimerTaskClass.getInstance().stopBackGroundTimer();
        }
        // connection still lost and bluetooth is on
        if(bluetoothCallBacks.getIsConnected()!=BluetoothProfile.STATE_CONNECTED && bluetoothAdapter.getState()==BluetoothAdapter.STATE_ON && !mDemo){
            // With Bluetooth on but the link gone, outside demo mode, the loading overlay is
            // dropped and the connection-lost dialog is offered instead. With Bluetooth off, the
            // adapter receivers handle the situation.
            progressDialog.dismiss();
            dialogJLG.closeDialog();
            dialogJLG.showDialog(getResources().getString(R.string.connectionLost_title),getResources().getString(R.string.connectionLost_msg),
                    getResources().getString(R.string.retry),getResources().getString(R.string.ok),true,true,CONNECTION_LOST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // user refused to turn on bluetooth
        if (requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_CANCELED) {
            // The negative label is empty, so only the Settings action shows text.
            // BLUETOOTH_DENIED leads to the menu from either callback; callbackNegative also
            // disconnects and finishes.
            dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.bluetooth_alert), "",
                    getResources().getString(R.string.Settings), true, true, BLUETOOTH_DENIED);
        }
    }

    /**
     * Called on ACTION_GATT_CONNECTED. The overlay and any dialog are closed 5 seconds later,
     * whatever data has arrived by then; handleDataResponse or the timers decide what follows.
     */
    private void actionGattConnected(){
        JLGBluetoothCallBacks.getInstance().setIsConnected(BluetoothProfile.STATE_CONNECTED);
        new Handler().postDelayed(() -> {
            dialogJLG.closeDialog();
            progressDialog.dismiss();
        }, 5000);
        navigationBar.getMenu().getItem(1).setChecked(true);
    }
    /**
     * Dispatches by characteristic UUID string. The response characteristic feeds
     * getDeserializeData, one characteristic supplies the freshness value for writeAuthPin, and
     * another starts the request burst. The comparisons mix equals and equalsIgnoreCase, so the
     * first two match only lowercase text.
     */
    private void actionDataAvailable(String uuid,byte[] value){
        if (uuid != null) {
            // A null value on the response characteristic is skipped and does not count toward
            // totalCount.
            if ("357e0601-c4d6-408f-a80c-b64ef40ac0f3".equals(uuid)) {
                if (value != null) {
                    getDeserializeData(value);
                }
            }
            // The value received here becomes the freshness input of writeAuthPin.
            if (uuid.equals("357e0201-c4d6-408f-a80c-b64ef40ac0f3")) {
                writeAuthPin(bleSerialNum,value);
            }
            // A value on this characteristic starts the nine-request burst; isRequest keeps bursts
            // from overlapping.
            if (uuid.equalsIgnoreCase("357e0309-c4d6-408f-a80c-b64ef40ac0f3")) {
                // write pro tobuff pin
                writeProtoBufPin();
            }
            if (uuid.equalsIgnoreCase("357e0203-c4d6-408f-a80c-b64ef40ac0f3")) {
                // nothing to do for this characteristic
            }
        }
    }
    /**
     * Runs after ACTION_GATT_DISCONNECTED. With Bluetooth on and no dialog showing, it drops the
     * overlay and waits 100 ms. If the link has come back or backToHome was set in that time, no
     * dialog appears.
     */
    private void gattDisconnected(){
        // get the ble adapter state, disconnect if ble is on and not connected
        if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON && !dialogJLG.isDialogVisible()) {
            progressDialog.dismiss();
            // run on delay
            new Handler().postDelayed(() -> {
                if (bluetoothCallBacks.getIsConnected() != BluetoothProfile.STATE_CONNECTED) {
                    if (!backToHome) {
                        dialogJLG.closeDialog();
                        dialogJLG.showDialog(getResources().getString(R.string.connectionLost_title), getResources().getString(R.string.connectionLost_msg),
                                getResources().getString(R.string.retry), getResources().getString(R.string.ok), true, true, CONNECTION_LOST);
                    }
                }
            }, 100);
        }
    }
    /**
     * Builds the two auth values the helper stores before the pin is written. Freshness is the
     * value's unsigned 32-bit number in hex, zero-padded to eight digits when shorter: 0x1A2B
     * gives "1a2b" from toHexString, then "00001A2B" from %08X. An eight-digit result keeps
     * lowercase.
     */
    private void writeAuthPin(String bleSerialNum,byte[] value){
        String freshness = Long.toHexString(JLGCommonFunctions.getUInt32(value));
        if (freshness.toCharArray().length < 8) {
            freshness = String.format("%1$08X", JLGCommonFunctions.getUInt32(value));
        }
        bluetoothCallBacks.setAuthFreshness(freshness);
        // the pin is the serial number in hex
        String pin = String.format("%08x", Long.parseLong(bleSerialNum));
        // The pin is bleSerialNum parsed as a decimal long and printed as at least eight lowercase
        // hex digits: "305419896" gives "12345678". The serial must be a decimal number, or
        // parseLong throws before anything is written.
        bluetoothCallBacks.setAuthPin(pin);
        // hexStringToByteArray turns the pin text into the bytes to send. Only the first
        // characteristic with the pin UUID receives them, and the loop stops there.
        byte[] bytesArray = JLGCommonFunctions.hexStringToByteArray(pin);
        // loop through the Gatt Characteristics
        for (int i = 0; i < characteristicArrayList.size(); i++) {
            // check for specific UUID
            if (characteristicArrayList.get(i).getUuid().equals(UUID.fromString("357e0202-c4d6-408f-a80c-b64ef40ac0f3"))) {
                characteristicArrayList.get(i).setValue((byte[]) bytesArray);
                // setWriteType is given the characteristic's own current type, so the write type
                // stays as it was. The value is set on the same object again just below.
                characteristicArrayList.get(i).setWriteType(characteristicArrayList.get(i).getWriteType());

                BluetoothGattCharacteristic toWriteCharacteristic = characteristicArrayList.get(i);
                toWriteCharacteristic.setValue(bytesArray);
                // write characteristics for ble
                bluetoothCallBacks.writeCharacteristics(toWriteCharacteristic);
                break;
            }
        }
    }
    // get all gatt services method
    private void getAllGattServices() {
        // get all ble services
        List<BluetoothGattService> mGattServices = bluetoothCallBacks.getSupportedGattServices();
        // A null service list leaves both characteristicArrayList and the helper's list as they
        // were.
        if (mGattServices == null) return;
        // Characteristics of all services are flattened into one new list and handed to the
        // helper. writeData later reads them back from the helper.
        bluetoothCallBacks.setGattChars(new ArrayList<>());
        characteristicArrayList = new ArrayList<>();
        for (BluetoothGattService gattService : mGattServices) {
            List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
            characteristicArrayList.addAll(gattCharacteristics);
        }
        bluetoothCallBacks.setGattChars(characteristicArrayList);
        // Only the first characteristic matching this fixed UUID is asked for a read, after the
        // list has been shared.
        for (int i = 0; i < characteristicArrayList.size(); i++) {
            if (characteristicArrayList.get(i).getUuid().equals((UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb")))) {
                BluetoothGattCharacteristic toReadCharacteristic = characteristicArrayList.get(i);
                // get the read characteristics
                bluetoothCallBacks.readCharacteristics(toReadCharacteristic);
                break;
            }
        }
    }
    /**
     * Sends nine basic requests, one every 150 ms from 200 ms to 1400 ms. isRequest blocks a
     * second burst until 1500 ms. The counters and loaded flags are reset first, so
     * handleDataResponse judges only this burst. Seven names come from string resources and must
     * equal the case labels in setRequestType; two are passed as literals.
     */
    private void writeProtoBufPin(){
        if(!isRequest){
            isRequest = true;
            totalCount = 0;
            batteryDataLoaded = false;
            warningDataLoaded = false;
            // send one request every 150ms
            new Handler().postDelayed(() -> setRequestType(getResources().getString(R.string.INFO_SERIAL_NUMBER)), 200);
            new Handler().postDelayed(() -> setRequestType(getResources().getString(R.string.BMS_BATTERY_INFO)), 350);
            new Handler().postDelayed(() -> setRequestType("INFO_ASSET_ID"), 500);
            new Handler().postDelayed(() -> setRequestType(getResources().getString(R.string.DIAG_ALARM_ALERT_STATUS)), 650);
            new Handler().postDelayed(() -> setRequestType(getResources().getString(R.string.BMS_HISTORY)), 800);
            new Handler().postDelayed(() -> setRequestType(getResources().getString(R.string.BMS_ALERTS)), 950);
            new Handler().postDelayed(() -> setRequestType(getResources().getString(R.string.SERVICE_CONNECT)), 1100);
            new Handler().postDelayed(() -> setRequestType(getResources().getString(R.string.DIAG_DTC_LIST)), 1250);
            new Handler().postDelayed(() -> setRequestType("DIAG_CHARGER_FAULT_LIST"), 1400);
            // isRequest is cleared 100 ms after the last request is scheduled, not when responses
            // arrive. A refresh after that point starts a new burst even if frames are still
            // coming in.
            new Handler().postDelayed(() -> isRequest = false, 1500);
        }
    }
    // set request type method to request all information
    private void setRequestType(String requestType) {
        // Maps a request name to the matching BasicRequest type, wraps it in an Envelope and sends
        // it; a name matching no case sends nothing. The messages built first are replaced in
        // every case.
        Envelope envelope;
        BasicRequest basicRequest;
        // create new envelope instance
        envelope = Envelope.newBuilder().build();
        // basic request build
        basicRequest = BasicRequest.newBuilder().build();
        // check condition passed as parameter
        switch (requestType) {
            case "INFO_SERIAL_NUMBER":
                basicRequest = BasicRequest.newBuilder().setRequestType(BasicRequest.BASIC_REQUEST_TYPES.INFO_SERIAL_NUMBER).build();
                envelope = Envelope.newBuilder().setRequest(basicRequest).build();
                sendRequestData(envelope);
                break;
            case "BMS_BATTERY_INFO":
                basicRequest = BasicRequest.newBuilder().setRequestType(BasicRequest.BASIC_REQUEST_TYPES.BMS_BATTERY_INFO).build();
                envelope = Envelope.newBuilder().setRequest(basicRequest).build();
                sendRequestData(envelope);
                break;
            case "INFO_ASSET_ID":
                basicRequest = BasicRequest.newBuilder().setRequestType(BasicRequest.BASIC_REQUEST_TYPES.INFO_ASSET_ID).build();
                envelope = Envelope.newBuilder().setRequest(basicRequest).build();
                sendRequestData(envelope);
                break;
            case "DIAG_ALARM_ALERT_STATUS":
                basicRequest = BasicRequest.newBuilder().setRequestType(BasicRequest.BASIC_REQUEST_TYPES.DIAG_ALARM_ALERT_STATUS).build();
                envelope = Envelope.newBuilder().setRequest(basicRequest).build();
                sendRequestData(envelope);
                break;
            case "BMS_HISTORY":
                basicRequest = BasicRequest.newBuilder().setRequestType(BasicRequest.BASIC_REQUEST_TYPES.BMS_HISTORY).build();
                envelope = Envelope.newBuilder().setRequest(basicRequest).build();
                sendRequestData(envelope);
                break;
            case "BMS_ALERTS":
                basicRequest = BasicRequest.newBuilder().setRequestType(BasicRequest.BASIC_REQUEST_TYPES.BMS_ALERTS).build();
                envelope = Envelope.newBuilder().setRequest(basicRequest).build();
                sendRequestData(envelope);
                break;
            case "DIAG_CHARGER_FAULT_LIST":
                basicRequest = BasicRequest.newBuilder().setRequestType(BasicRequest.BASIC_REQUEST_TYPES.DIAG_CHARGER_FAULT_LIST).build();
                envelope = Envelope.newBuilder().setRequest(basicRequest).build();
                sendRequestData(envelope);
                break;
            case "SERVICE_CONNECT":
                basicRequest = BasicRequest.newBuilder().setRequestType(BasicRequest.BASIC_REQUEST_TYPES.SERVICE_CONNECT).build();
                envelope = Envelope.newBuilder().setRequest(basicRequest).build();
                sendRequestData(envelope);
                break;
            case "DIAG_DTC_LIST":
                basicRequest = BasicRequest.newBuilder().setRequestType(BasicRequest.BASIC_REQUEST_TYPES.DIAG_DTC_LIST).build();
                envelope = Envelope.newBuilder().setRequest(basicRequest).build();
                sendRequestData(envelope);
                break;
        }
    }
    // data sent to respective setRequest function
    // calling write data method to write the data on ble device
    private void sendRequestData(Envelope envelope){
        // The size and the serialized bytes are passed on. writeData frames the third argument, so
        // the size must describe exactly those bytes.
        int messageLength = envelope.getSerializedSize();
        byte[] envelopeArray = envelope.toByteArray();
        // write the data using the mem object
        writeData(messageLength, envelope.toByteArray(), envelopeArray);
    }
    // write the data in the ble devices, prefixed by the length and a zero byte
    private void writeData(int payloadLength, byte[] ignored, byte[] payload){
        // Frames a payload as [length][0x00][payload], so a 5-byte envelope goes out as 7 bytes:
        // 05 00 and then the payload. The length is cast to one byte, so only sizes up to 255 keep
        // their value; 300 would be sent as 0x2C.
        byte[] length = new byte[1];
        length[0] = (byte) payloadLength;
        byte[] firstZeroByte = new byte[1];
        firstZeroByte[0] = 0x00;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            // write the data in output stream
            outputStream.write(length);
            outputStream.write(firstZeroByte);
            outputStream.write(payload);
            // convert to byte array
            ignored = outputStream.toByteArray();
        }
        catch (IOException ioException)
        {
            JLGCommonFunctions.logExceptions(ioException);
        }
        // The framed bytes, now held in the reused second parameter, are written to the first
        // characteristic with the command UUID. This is the same UUID on which responses arrive in
        // actionDataAvailable.
        try {
            // convert the ble characteristics to array list
            ArrayList<BluetoothGattCharacteristic> gattChars = new ArrayList<>(bluetoothCallBacks.getGattChars());
            // The loop works on a copy of the helper's list. A null list makes the ArrayList
            // constructor throw, which the catch logs. If no characteristic matches, nothing is
            // written and no error is raised.
            for (int i = 0; i < gattChars.size(); i++) {
                // check UUID
                if (gattChars.get(i).getUuid().equals(UUID.fromString("357e0601-c4d6-408f-a80c-b64ef40ac0f3"))) {
                    BluetoothGattCharacteristic read_serial_number_char = gattChars.get(i);
                    read_serial_number_char.setValue((byte[]) ignored);
                    // write characteristics for ble
                    bluetoothCallBacks.writeCharacteristics(read_serial_number_char);
                    break;
                }
            }
        }catch (Exception ex){
            JLGCommonFunctions.logExceptions(ex);
        }
    }
    // method to init bar graph and it contains all the axis methods
    private void initBarGraph() {
        // bar chart object
        barChart = findViewById(R.id.barChart);
        // init bar data set
        BarDataSet barDataSet = new BarDataSet(getBarData(), "");
        // set color as grey
        barDataSet.setColor(ContextCompat.getColor(this,R.color.grey2) );
        // highlight values null
        barChart.highlightValues(null);

        // set value formatter
        barDataSet.setValueFormatter(new PercentFormatter());
        // draw values
        barDataSet.setDrawValues(false);
        // set axis dependency right
        barDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        // disable scaling
        barChart.setScaleEnabled(false);
        // init the bar data
        BarData barData = new BarData(barDataSet);
        // x axis init
        XAxis xAxis = barChart.getXAxis();
        // set the position to bottom
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // hide the x axis and the grid lines
        xAxis.setEnabled(false);
        // Rebuilds the bar chart from lastChargeCycleList. onCreate calls it with an empty list,
        // so the chart starts with no bars; updateChargeCycleData and chargeCycleClick call it
        // again. Bars use the right axis, scaled 0 to 100 by barGraphYAxis. The x axis, left
        // labels, grid lines, description, legend and highlighting are all turned off.
        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.getXAxis().setDrawGridLines(false);
        // set up the right axis
        YAxis rightAxis = barChart.getAxisRight();
        // init the bar graph y axis
        barGraphYAxis(rightAxis);
        // set data
        barChart.setData(barData);
        // set fit to bar
        barChart.setFitBars(false);
        // disable labels
        barChart.getAxisLeft().setDrawLabels(false);
        // disable description
        barChart.getDescription().setEnabled(false);
        // Highlighting is disabled on the data just attached; any exception here is only logged.
        try{
            BarData bardata = barChart.getData();
              bardata.setHighlightEnabled(false);
            }catch (Exception ex){
            JLGCommonFunctions.logExceptions(ex);
        }
        // disable legend
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
        // get the DisplayMetrics instance for fit into screen
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // refresh after setting the bar graph
        barChart.invalidate();
    }

    // method to initialise the yAxis bar graph
    private void barGraphYAxis(YAxis rightAxis){
        // Fixes the right axis at 0 to 100 with five labels and adds the coloured bands behind the
        // bars: 20 green lines at 80–99, grey lines at 40 and 60 (added twice by the two calls
        // below), and 20 red lines at 1–20.
        rightAxis.setAxisMaximum(100);
        rightAxis.setAxisMinimum(0);
        rightAxis.setLabelCount(5);
        rightAxis.setDrawGridLines(false);
        // highest line limit
        barGraphLightGreen(rightAxis);
        barGraphGreyDivider(rightAxis);
        barGraphGreyDivider(rightAxis);
        barGraphLightRed(rightAxis);
        rightAxis.setDrawLimitLinesBehindData(true);
        // percent format
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels are truncated to whole percent: 40.0 gives "40%" and 99.9 gives "99%".
                String percentage = (int) value + "%";
                return "" + percentage;
            }
        });
    }

    // light green limit lines from 80 to 99
    private void barGraphLightGreen(YAxis rightAxis){
        // The loop runs from 80 to 100 inclusive, but the check excludes 100. That gives 20 thick
        // lines one unit apart, which read as a solid band.
        for (float i = 80; i <= 100; i++) {
            LimitLine ll = new LimitLine(i, "");
            if (i < 100 && i >= 80) {
                ll.setLineWidth(3f);
                ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                ll.setLineColor(ContextCompat.getColor(this, R.color.lightgreen));
                rightAxis.addLimitLine(ll);
            }
        }
    }

    // grey divider lines at 40 and 60
    private void barGraphGreyDivider(YAxis rightAxis){
        // Steps through 20, 30 … 80, and only 40 and 60 pass, giving two hairline dividers per
        // call.
        for (float i = 20; i <= 80; i += 10) {
            LimitLine ll = new LimitLine(i, "");
            if (i == 40 || i == 60) {
                ll.setLineWidth(0.1f);
                ll.setLineColor(ContextCompat.getColor(this, R.color.grey1));
                ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                rightAxis.addLimitLine(ll);
            }
        }
    }

    // light red limit lines from 1 to 20
    private void barGraphLightRed(YAxis rightAxis){
        // Runs from 0 to 20 but excludes 0, so the red band covers 1 to 20 inclusive.
        for (float i = 0; i <= 20; i++) {
            LimitLine ll = new LimitLine(i, "");
            if (i <= 20 && i > 0) {
                ll.setLineWidth(3f);
                ll.setLineColor(ContextCompat.getColor(this, R.color.lightred));
                ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                rightAxis.addLimitLine(ll);
            }
        }
    }

    // bar entries of the last charge cycle
    private List<BarEntry> getBarData(){
        // Scans the stored cycle points and keeps the last state of charge seen for each of four
        // states, matched by resource text. startOfCharge defaults to 0 while the others default
        // to -1, so a missing start-of-charge point reads as 0%.
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        if (!lastChargeCycleList.isEmpty()) {
            int startOfCharge = 0;
            int charging = -1;
            int discharging = -1;
            int startOfDischarge = -1;
            for (int i = 0; i < lastChargeCycleList.size(); i++) {
                if (lastChargeCycleList.get(i).getBatteryState().equalsIgnoreCase(getResources().getString(R.string.START_OF_CHARGE))) {
                    startOfCharge = lastChargeCycleList.get(i).getBatterySOC();
                }
                if (lastChargeCycleList.get(i).getBatteryState().equalsIgnoreCase(getResources().getString(R.string.CHARGING))) {
                    charging = lastChargeCycleList.get(i).getBatterySOC();
                }
                if (lastChargeCycleList.get(i).getBatteryState().equalsIgnoreCase(getResources().getString(R.string.START_OF_DISCHARGE))) {
                    startOfDischarge = lastChargeCycleList.get(i).getBatterySOC();
                }
                if (lastChargeCycleList.get(i).getBatteryState().equalsIgnoreCase(getResources().getString(R.string.DISCHARGING))) {
                    discharging = lastChargeCycleList.get(i).getBatterySOC();
                }
            }
            // startOfDischarge is passed twice: once as the value stepped down in the discharge
            // loop, and once as dischargeFrom, the untouched copy used by the final loop.
            appendData(barEntries, startOfCharge, charging, startOfDischarge, discharging, startOfDischarge);
        }
        return barEntries;
    }

    // add the charge bars in steps of 5 and then the discharge bars
    private void appendData(List<BarEntry> barEntries, int startOfCharge, int charging, int startOfDischarge, int discharging, int dischargeFrom){
        // Lays the bars out left to right in 5-point steps. Take the demo cycle: start of charge
        // 0, start of discharge 100, discharging 0, no charging point. The else branch adds 0, 5 …
        // 95 at indices 0–19 and 100 at 20. The discharge part skips index 21, then adds 100, 95 …
        // 0 at 22–42, giving 42 bars.
        int index;
        // When a charging point exists, the bars climb from startOfCharge toward the charging
        // value, and the parameter itself serves as the loop counter.
        if (startOfCharge != -1 && charging != -1) {
            index = 0;
            for (; startOfCharge < charging; startOfCharge += 5) {
                barEntries.add(new BarEntry(index, startOfCharge));
                index++;
            }
            // The exact end value is added if the last stepped bar missed it: start 10 with
            // charging 32 gives 10, 15, 20, 25, 30 and then 32. When no bar was added, the
            // comparison uses 0.
            if (charging != (barEntries.size() != 0 ? (int) barEntries.get(barEntries.size() - 1).getY() : 0)) {
                barEntries.add(new BarEntry(index, charging));
                index++;
            }
        } else if (startOfCharge == -1 || startOfDischarge == -1) {
            index = 0;
        } else {
            index = 0;
            // Otherwise the climb runs from start of charge up to start of discharge, so a cycle
            // with no charging sample still shows the rise.
            for (; startOfCharge < startOfDischarge; startOfCharge += 5) {
                barEntries.add(new BarEntry(index, startOfCharge));
                index++;
            }
            if (startOfDischarge != (barEntries.size() != 0 ? (int) barEntries.get(barEntries.size() - 1).getY() : 0)) {
                barEntries.add(new BarEntry(index, startOfDischarge));
                index++;
            }
        }
        if (startOfDischarge != -1 && discharging != -1) {
            if (barEntries.size() != 0) {
                // One index is skipped between the charge bars and the discharge bars, leaving a
                // visible gap.
                index++;
            }
            // Steps down by 5 from start of discharge while the value is still at or above the
            // discharging value: 50 down to 32 gives 50, 45, 40, 35.
            while (startOfDischarge >= discharging) {
                barEntries.add(new BarEntry(index, startOfDischarge));
                index++;
                startOfDischarge -= 5;
            }
            // Adds the exact discharging value when the last bar missed it; the 50-to-32 case ends
            // with 32 at the next index.
            if (discharging != (barEntries.size() != 0 ? (int) barEntries.get(barEntries.size() - 1).getY() : 0)) {
                barEntries.add(new BarEntry(index, discharging));
            }
            // dischargeFrom still holds the original start of discharge. When it is below the
            // discharging value, one bar of height discharging is added at the current index for
            // each 5-point step: 40 and 50 add two entries there.
            for (; dischargeFrom < discharging; dischargeFrom += 5) {
                barEntries.add(new BarEntry(index, discharging));
            }
        }
    }

    // method to initialise the LineChart, as the name suggest
    private void initLineChart(){
        // line chart init from the graph
        XAxis topAxis = mLineChart.getXAxis();
        // The x axis spans 0 to 10, matching the eleven points setLineChartData plots.
        // handleLineChart later replaces this percent formatter with one returning empty text, so
        // the axis shows no labels.
        topAxis.setAxisMaximum(10f);
        topAxis.setAxisMinimum(0f);
        topAxis.setDrawLimitLinesBehindData(true);
        // percent format on the x axis
        topAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String percentage = (int) value + "%";
                return "" + percentage;
            }
        });
        // right axis
        YAxis rightAxis = mLineChart.getAxisRight();
        // left axis data init
        leftAxisData(rightAxis);
        // handle the data on left axis
        handleLineChart();
    }

    // method to initialise the line chart with the constraints
    private void leftAxisData(YAxis rightAxis){
        // set grid on right axis
        rightAxis.enableGridDashedLine(1f, 1f, 0f);
        // Configures the axis passed in, which is the right axis: a dashed grid, percent labels,
        // 20 green lines at 80–99 and 20 red lines at 0–19, then 6 labels over a fixed 0–100
        // range.
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String percentage = (int) value + "%";
                return "" + percentage;
            }
        });
        for (float i = 80; i < 100; i++) {
            LimitLine ll = new LimitLine(i, "");
            ll.setLineWidth(1.8f);
            ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
            ll.setLineColor(ContextCompat.getColor(this,R.color.lightgreen));
            ll.setTextSize(10f);
            rightAxis.addLimitLine(ll);
        }
        for (float i = 0; i < 20; i++) {
            LimitLine ll = new LimitLine(i, "");
            ll.setLineWidth(1.8f);
            ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            ll.setLineColor(ContextCompat.getColor(this,R.color.lightred));
            ll.setTextSize(10f);
            rightAxis.addLimitLine(ll);
        }
        // set limit line to behind the data
        rightAxis.setDrawLimitLinesBehindData(true);
        // label count
        rightAxis.setLabelCount(6);
        // axis maximum
        rightAxis.setAxisMaximum(100f);
        rightAxis.setAxisMinimum(0f);
    }
    /**
     * Only the right axis is shown, and both y axes are pinned to 0–100 so points keep their
     * percent height. setLineChartData attaches the data; highlighting is turned off inside the
     * try, so a failure is logged rather than thrown.
     */
    private void handleLineChart(){
        // disable scaling
        mLineChart.setScaleEnabled(false);
        mLineChart.getAxisRight().setEnabled(true);
        mLineChart.getAxisLeft().setEnabled(false);
        mLineChart.getXAxis().setEnabled(true);
        mLineChart.getXAxis().setDrawAxisLine(false);
        // set description
        mLineChart.setDescription(null);
        // disable legend
        Legend legend = mLineChart.getLegend();
        legend.setEnabled(false);
        // no labels on the x axis
        mLineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
               return  "";
            }
        });
        mLineChart.getAxisLeft().setAxisMinimum(0);
        mLineChart.getAxisLeft().setAxisMaximum(100);
        mLineChart.getAxisRight().setAxisMinimum(0);
        mLineChart.getAxisRight().setAxisMaximum(100);
        mLineChart.getXAxis().setAxisMinimum(0);
        try{
            // set the values
            setLineChartData();
            LineData data = mLineChart.getData();
            data.setHighlightEnabled(false);
        }catch (Exception ex){
            JLGCommonFunctions.logExceptions(ex);
        }
    }
    // line chart data set values
    private void setLineChartData(){
        // create a list of entry
        List<Entry> values = new ArrayList<>();
        // if the list is empty
        if(lastFiveCycleList.isEmpty()){
            // With no history, eleven zero points draw a flat line across the 0–10 x range.
            for (int i = 0; i < 11; i++) {
                // create a entry object
                Entry v = new Entry(i , 0.0f);
                values.add(v);
            }
        }else {
            // line chart data available
            if(lastFiveCycleList.size()==11){
                values.clear();
            }
            // One point per stored value, with its position as x; the demo list gives x values 0
            // to 10.
            for (int i = 0; i < lastFiveCycleList.size(); i++) {
                Entry v = new Entry(i,lastFiveCycleList.get(i));
                values.add(v);
            }
        }
        // create a list of color
        List<Integer> colors = new ArrayList<>();
        // Each circle takes a colour from its value: 20 or below is red, 80 or above is green,
        // anything else is black. The demo values 0, 80 and 60 come out red, green and black.
        for (int i = 0; i < values.size(); i++) {
            if(values.get(i).getY()<=20){
                // red color
                colors.add(ContextCompat.getColor(this, R.color.red3));
            }else if(values.get(i).getY()>=80){
                // green color
                colors.add(ContextCompat.getColor(this, R.color.green));
            }else {
                // normal color
                colors.add(ContextCompat.getColor(this, R.color.black));
            }
        }
        // set the data using the values and color
        updateLineSetData(values,colors);
    }
    // update line set data
    private void updateLineSetData(List<Entry> values,List<Integer> colors){
        // invalidate for the new data set
        mLineChart.invalidate();
        // create a data set for line set
        LineDataSet set1 = new LineDataSet(values, getResources().getString(R.string.most_recent));
        // update the data set views
        updateSetValues(set1, colors);
        // API 18 and later fill under the line with the gradient drawable; older versions get a
        // plain dark grey fill.
        if (Utils.getSDKInt() >= 18) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_blue);
            set1.setFillDrawable(drawable);
            // old api
        } else {
            set1.setFillColor(Color.DKGRAY);
        }
        // create a list of line data set
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        LineData data = new LineData(dataSets);
        mLineChart.setData(data);

    }
    // update the values of data set in line chart
    private void updateSetValues(LineDataSet set1,List<Integer> colors){
        set1.setDrawIcons(false);
        // draw dashed line
        set1.enableDashedHighlightLine(10f, 5f, 0f);
        // black lines and points
        set1.setColor(Color.BLACK);
        // The colour list holds one entry per point in the same order, as built by
        // setLineChartData.
        set1.setCircleColors(colors);
        // line thickness and point size
        set1.setLineWidth(1f);
        set1.setCircleRadius(5f);
        // circle hole
        set1.setCircleHoleRadius(2.5f);
        set1.setCircleHoleColor(Color.WHITE);
        set1.setDrawCircleHole(true);
        // text size of values
        set1.setValueTextSize(9f);
        set1.setDrawFilled(true);
        // set value formatter
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Value labels are truncated to whole percent, so 42.7 shows "42%". Zero is
                // returned as "0%" by its own branch.
                if(value==0){
                    return  0+"%";
                }
                String percentage = (int) value + "%";
                return "" + percentage;
            }
        });
        set1.setFormLineWidth(2f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set1.setFormSize(15.f);
    }
    // back press is disabled on this screen
    @Override
    public void onBackPressed() {
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // backToHome is set first, so a delayed connection-lost check posted by gattDisconnected
        // shows no dialog on a closing screen.
        backToHome = true;
        // stop the pending count down timer
        if(mTimer!=null){
            mTimer.cancel();
        }
        // ble connected disconnect the device
        if(bluetoothCallBacks.getIsConnected()== BluetoothProfile.STATE_CONNECTED){
            // The link is dropped only if it is still connected. Then every dialog is closed and
            // both receivers registered in onCreate are unregistered; unregistering a receiver
            // that is not registered throws IllegalArgumentException, so each call pairs with one
            // registration.
            bluetoothCallBacks.disconnectDevice();
        }
        // close any open dialog
        dialogJLG.closeDialog();
        // dialog not null
        if(dialog!=null){
            dialog.dismiss();
            dialog=null;
        }
        // unregister broadcast
        unregisterReceiver(mYourBroadcastReceiver);
        // unregister broadcast receivers
        unregisterReceiver(receiver);
    }
    /**
     * Writes a new asset id inside MachineInfo. mRequestType is set to ASSET_ID so
     * setMachineInfoData reports the device's ACK or NACK. If an exception occurs, it is logged
     * and nothing is sent.
     */
    private void writeAssetId(String assetIds){
        try {
            Envelope envelope = Envelope.newBuilder().build();
            MachineInfo minfo = MachineInfo.newBuilder().setAssetId(assetIds).build();
            envelope = Envelope.newBuilder().setMachineInfo(minfo).build();
            int messageLength = envelope.getSerializedSize();
            byte[] messages = envelope.toByteArray();
            byte[] envelopeArray = envelope.toByteArray();
            mRequestType = ASSET_ID;
            writeData(messageLength, messages, envelopeArray);
        } catch (Exception ex) {
            JLGCommonFunctions.logExceptions(ex);
        }
    }
    /**
     * Uses the same framing and the same ASSET_ID marker as writeAssetId. setMachineInfoData tells
     * the two apart only by the tag on assetIdTxt, so the tag must not change before the reply
     * arrives.
     */
    public void writeMachineNumber(String machineSn) {
        try {
            Envelope envelope = Envelope.newBuilder().build();
            MachineInfo minfo = MachineInfo.newBuilder().setSerialNumber(machineSn).build();
            envelope = Envelope.newBuilder().setMachineInfo(minfo).build();
            int messageLength = envelope.getSerializedSize();
            byte[] messages = envelope.toByteArray();
            byte[] envelopeArray = envelope.toByteArray();
            mRequestType = ASSET_ID;
            writeData(messageLength, messages, envelopeArray);
        } catch (Exception ex) {
            JLGCommonFunctions.logExceptions(ex);
        }
    }

    /**
     * Returns to the fleet screen. backToHome and the timer cancel keep the connection-lost and
     * timeout dialogs from firing, and finish leads to onDestroy, which disconnects.
     */
    private void moveToFleet(){
        dialogJLG.closeDialog();
        backToHome = true;
        if(mTimer!=null) {
            mTimer.cancel();
        }
        bluetoothCallBacks.clearManufactureList();
        startActivity(new Intent(getApplicationContext(), JLGFleetScreen.class));
        overridePendingTransition(0, R.transition.enter);
        finish();
    }

    /**
     * True while a request burst is scheduled; only writeProtoBufPin and its last delayed task set
     * and clear it.
     */
    boolean isRequest = false;

    /**
     * Handles one response frame; frames of two bytes or fewer are dropped without counting. The
     * rest are parsed as one Envelope and passed to every setter. Each setter checks for its own
     * field, so one frame may fill several views.
     */
    private void getDeserializeData(byte[] value) {
        if (value.length > 2) {
            // skip the two header bytes
            List<String> valList = new ArrayList<>();
            // Copies the bytes from index 2 on. Each signed byte's decimal text is parsed back, so
            // [7, 0, 10, -1] becomes [10, -1], the same as copying the tail.
            for (int i = 0; i < value.length; i++) {
                if (i > 1) {
                    valList.add("" + value[i]);
                }
            }
            byte[] finalByte = new byte[valList.size()];
            for (int i = 0; i < valList.size(); i++) {
                finalByte[i] = Byte.parseByte(valList.get(i));
            }
            // The count rises before parsing, so a frame that fails to parse still counts toward
            // the nine.
            totalCount++;
            try {
                Envelope envelope = Envelope.parseFrom(finalByte);
                // set alarm status data
                setAlaramStatus(envelope);
                // set machine info data
                setMachineInfoData(envelope);
                // set model
                setModel(envelope);
                // battery info
                batterInfo(envelope);
                // set DTC data
                setDTCdata(envelope);
                // set charge fault
                setChargerFaultState(envelope);
                // set the bms alert
                setBMSAlerts(envelope);
                // set serial number
                setSerialNumber(envelope);
                // getBatteryHistory returns an empty default message when the field is absent, so
                // hasBatteryHistory decides whether the charts are redrawn.
                BatteryHistory batteryHistory = envelope.getBatteryHistory();
                if (envelope.hasBatteryHistory()) {
                    // draw bar graph
                    updateChargeCycleData(batteryHistory);
                    List<Bms.BatteryHistory.BatteryDataPoint> last5 = batteryHistory.getLastFiveCyclesList();
                    // update last 5 cycle
                    updateLast5Cycle(last5);
                }
                // check when battery set
                if (envelope.getResponse().hasResponseType()) {
                    // battery date setter
                    updateBatteryDates(envelope);
                }
            } catch (InvalidProtocolBufferException e) {
                // A parse failure is only logged; the count check below still runs.
                JLGCommonFunctions.logExceptions(e);
            }
            // all 9 responses received
            if (totalCount >= 9) {
                // The threshold matches the nine requests of writeProtoBufPin. Because the test is
                // >=, every later frame, such as the ACK of a date or asset write, runs
                // handleDataResponse again.
                handleDataResponse();
            }
        }
    }

    // data handler
    private void handleDataResponse(){
        // Success needs warningDataLoaded plus one of three things: the link dropped, a dialog
        // already visible, or batteryDataLoaded. With both flags true the layout is shown. If
        // alarm status never arrived, the failure dialog appears even when battery info did.
        if((bluetoothCallBacks.getIsConnected()!=BluetoothProfile.STATE_CONNECTED || dialogJLG.isDialogVisible() || batteryDataLoaded) && warningDataLoaded){
            Editable editable = assetId.getText();
            // An empty id field means no asset id or serial arrived, which is also treated as a
            // failed load.
            if(TextUtils.isEmpty(editable.toString())){
                progressDialog.dismiss();
                dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.data_not_received)
                        , getResources().getString(R.string.retry), getResources().getString(R.string.ok), false, true, DATA_LOADING_FAILED);
            }else {
                // The previous-charge block is hidden when either line contains the unknown text
                // set by batterInfo or updateBatteryFeature.
                if(prevChangeEnded.getText().toString().contains(getResources().getString(R.string.unknown))||chargeTo.getText().toString().contains(getResources().getString(R.string.unknown))){
                    previousChargeLayout.setVisibility(View.INVISIBLE);
                }else {
                    previousChargeLayout.setVisibility(View.VISIBLE);
                }
                progressDialog.dismiss();
                // Revealing mainLayout and clearing FLAG_NOT_TOUCHABLE, which initView4 set, ends
                // the loading lock.
                mainLayout.setVisibility(View.VISIBLE);
                // clear flags on window
                getWindow().clearFlags( WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE );
            }
        }else {
            progressDialog.dismiss();
            dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.data_not_received)
                    , getResources().getString(R.string.retry), getResources().getString(R.string.ok), false, true, DATA_LOADING_FAILED);
        }
        String mModelValue = mModelId.getText().toString();
        // A model text containing "AE" hides the charging details and both the graph and
        // connection layouts. The text includes the label prefix from updateModel, so the whole
        // line is searched.
        if(mModelValue.contains("AE")) {
            chargingAlg.setVisibility(View.INVISIBLE);
            chargingTxt.setVisibility(View.INVISIBLE);
            graphLayout.setVisibility(View.GONE);
            disconnectedLayout.setVisibility(View.GONE);
            connectedLayout.setVisibility(View.GONE);
        }else {
            chargingAlg.setVisibility(View.VISIBLE);
            chargingTxt.setVisibility(View.VISIBLE);
            graphLayout.setVisibility(View.VISIBLE);
        }
        // water level click for flooded lead acid
        if(mWaterLevel && !mModelValue.contains("AE")){
            // If the fluid view was selected before this reload, dropImgClick re-applies it after
            // the graph was made visible above.
            dropImgClick();
        }
    }
    // update battery dates when ack and nack text
    private void updateBatteryDates(Envelope response){
        // On ACK of a date write, battery info is requested once more so the shown dates refresh
        // from the device, then the success message for the picked date appears. mRequestType
        // returns to " " on either ACK or NACK, so only one reply is reported.
        if(response.getResponse().getResponseType().toString().trim().equalsIgnoreCase("ACK") && mRequestType.equalsIgnoreCase(DATE_CLICK)){
            setRequestType(getResources().getString(R.string.BMS_BATTERY_INFO));
            if(refillDateClick) {
                dialogJLG.showDialog(getResources().getString(R.string.Success), getResources().getString(R.string.lastrefill_date_updated), getResources().getString(R.string.ok),
                        getResources().getString(R.string.ok), true, false, DISCONNECT_VALUE);
            }else {
                dialogJLG.showDialog(getResources().getString(R.string.Success), getResources().getString(R.string.battery_date_updated), getResources().getString(R.string.ok),
                        getResources().getString(R.string.ok), true, false, DISCONNECT_VALUE);
            }
            mRequestType = " ";
        }else if(response.getResponse().getResponseType().toString().trim().equalsIgnoreCase("NACK") && mRequestType.equalsIgnoreCase(DATE_CLICK)){
            if(refillDateClick) {
                dialogJLG.showDialog(getResources().getString(R.string.Error), getResources().getString(R.string.refill_date_failed), getResources().getString(R.string.ok),getResources().getString(R.string.ok), true, false, DISCONNECT_VALUE);
            }else {
                dialogJLG.showDialog(getResources().getString(R.string.Error), getResources().getString(R.string.batterydate_failed), getResources().getString(R.string.ok),getResources().getString(R.string.ok), true, false, DISCONNECT_VALUE);
            }
            mRequestType = " ";
        }
    }
    private void updateLast5Cycle(List<Bms.BatteryHistory.BatteryDataPoint> last5){
        // An empty list keeps the previous values, and the line chart is redrawn only when there
        // are at least two points.
        if (!last5.isEmpty()) {
            lastFiveCycleList.clear();
            for (int i = 0; i < last5.size(); i++) {
                lastFiveCycleList.add(last5.get(i).getBatterySoc());
            }
            if (lastFiveCycleList.size() > 1) {
                initLineChart();
            }
        }
    }
    /**
     * Converts the protobuf points to ChargeCycle objects with state text taken from resources; a
     * point whose state matches none of the four gets no state. initBarGraph runs even when the
     * list is empty, which redraws the last stored cycle.
     */
    private void updateChargeCycleData(BatteryHistory batteryHistory){
        List<Bms.BatteryHistory.BatteryDataPoint> lastCharge = batteryHistory.getLastChargeCycleList();
        // last charge upper cycle
        if (!lastCharge.isEmpty()) {
            lastChargeCycleList.clear();
            for (int i = 0; i < lastCharge.size(); i++) {
                ChargeCycle chargeCycle = new ChargeCycle();
                chargeCycle.setBatterySOC(lastCharge.get(i).getBatterySoc());
                if (lastCharge.get(i).getBatteryState() == BatteryHistory.BatteryDataPoint.BATTERY_STATE.START_OF_CHARGE) {
                    chargeCycle.setBatteryState(getResources().getString(R.string.START_OF_CHARGE));
                }
                if (lastCharge.get(i).getBatteryState() == BatteryHistory.BatteryDataPoint.BATTERY_STATE.START_OF_DISCHARGE) {
                    chargeCycle.setBatteryState(getResources().getString(R.string.START_OF_DISCHARGE));
                }
                if (lastCharge.get(i).getBatteryState() == BatteryHistory.BatteryDataPoint.BATTERY_STATE.DISCHARGING) {
                    chargeCycle.setBatteryState(getResources().getString(R.string.DISCHARGING));
                }
                if (lastCharge.get(i).getBatteryState() == BatteryHistory.BatteryDataPoint.BATTERY_STATE.CHARGING) {
                    chargeCycle.setBatteryState(getResources().getString(R.string.CHARGING));
                }
                lastChargeCycleList.add(chargeCycle);
            }
        }
        initBarGraph();
    }
    /**
     * Alerts are handed to the helper and read back through getBms into warningItems; the loop
     * bound calls getBms() again on the same list just copied. Each active low-water alert shows a
     * warning dialog tagged DISCONNECT_VALUE.
     */
    private void setBMSAlerts(Envelope response){
        // set the bms alerts
        Bms.BmsAlerts bmsAlerts = response.getBmsAlerts();
        if (response.hasBmsAlerts()) {
            // from jlg bluetooth call back
            bluetoothCallBacks.setBmsAlerts(bmsAlerts.getBmsAlertListList());
            warningItems.clear();
            warningItems.addAll(bluetoothCallBacks.getBms());
            if (!warningItems.isEmpty()) {
                for (int n = 0; n < bluetoothCallBacks.getBms().size(); n++) {
                    if (warningItems.get(n).getAlertId() == Bms.BmsAlerts.BATTERY_ALERT.BA_LOW_WATER_WARNING) {
                        if (warningItems.get(n).getAlertActive()) {
                            dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.lowWaterLevel), getResources().getString(R.string.ok),
                                    getResources().getString(R.string.ok), true, false, DISCONNECT_VALUE);
                        }

                    }
                }
            }
        }
    }
    private void setChargerFaultState(Envelope response){
        // set the charger fault list
        Diag.ChargerFaultList chargerErrorData = response.getChargerFaultList();
        if (response.hasChargerFaultList()) {
            // Charger faults are only stored on the helper; nothing on this screen reads them
            // back.
            bluetoothCallBacks.setFaultList(chargerErrorData.getFaultCodesList());
        }
    }
    private void setDTCdata(Envelope response){
        // get the data for DTC list
        Diag.DtcList dtcData = response.getDtcList();
        if (response.hasDtcList()) {
            // DTC numbers are only stored on the helper, like the charger faults.
            bluetoothCallBacks.setDTCList(dtcData.getDtcNumberList());
        }
    }
    /**
     * The presence of alarm status alone sets warningDataLoaded, the flag handleDataResponse
     * requires. The icon reflects only the machine alarm or alert; charger flags are not checked
     * here.
     */
    private void setAlaramStatus(Envelope response){
        // get the alarm status
        Diag.AlarmAlertStatus alarmStatus = response.getAlarmAlertStatus();
        if (response.hasAlarmAlertStatus()) {
            warningDataLoaded = true;
            if (alarmStatus.getMachineAlarmActive() || alarmStatus.getMachineAlertActive()) {
                warningIcon.setVisibility(View.VISIBLE);
            } else {
                warningIcon.setVisibility(View.INVISIBLE);
            }
        }
    }
    /**
     * Does two jobs. First, if the frame carries a response type while mRequestType is ASSET_ID,
     * it reports the ACK or NACK of an asset id or machine serial write, with the tag on
     * assetIdTxt choosing which. Second, any machine info with a non-empty asset id switches the
     * field to asset id mode and updates the cached ids.
     */
    private void setMachineInfoData(Envelope response){
        // machine info
        MachineInfo machineInfo = response.getMachineInfo();
        try {
            if (response.getResponse().hasResponseType()) {
                if (response.getResponse().getResponseType().toString().equals("ACK") && mRequestType.equalsIgnoreCase(ASSET_ID)) {
                    // On ACK the typed text becomes the new baseline, so updatefromEditext no
                    // longer treats it as a change.
                    if(assetIdTxt.getTag().equals("Asset_ID")) {
                        prevAssertId = Objects.requireNonNull(assetId.getText()).toString();
                        progressDialog.dismiss();
                        assetIdData = prevAssertId;
                        dialogJLG.showDialog(getResources().getString(R.string.Success), getResources().getString(R.string.asset_updated), getResources().getString(R.string.ok),
                                getResources().getString(R.string.ok), true, false, DISCONNECT_VALUE);
                        mRequestType = " ";
                    }else {
                        // A machine serial ACK updates both cached serials, which the decal sheet
                        // and the change check read.
                        prevMachineSn = Objects.requireNonNull(assetId.getText()).toString();
                        bleMachineSerialNum = Objects.requireNonNull(assetId.getText()).toString();
                        progressDialog.dismiss();
                        dialogJLG.showDialog(getResources().getString(R.string.Success), getResources().getString(R.string.machine_number_updated), getResources().getString(R.string.ok),
                                getResources().getString(R.string.ok), true, false, DISCONNECT_VALUE);
                        mRequestType = " ";
                    }
                    // nack handler
                } else if (response.getResponse().getResponseType().toString().equals("NACK") && mRequestType.equalsIgnoreCase(ASSET_ID)) {
                    progressDialog.dismiss();
                    if (assetIdTxt.getTag().equals("Asset_ID")){
                        dialogJLG.showDialog(getResources().getString(R.string.Error), getResources().getString(R.string.asset_failed), getResources().getString(R.string.ok),
                                getResources().getString(R.string.ok), true, false, DISCONNECT_VALUE);
                        mRequestType = " ";
                    }else{
                        dialogJLG.showDialog(getResources().getString(R.string.Error), getResources().getString(R.string.machineSn_failed), getResources().getString(R.string.ok),
                                getResources().getString(R.string.ok), true, false, DISCONNECT_VALUE);
                    }
                }
            }
        }catch (Exception ex){
            JLGCommonFunctions.logExceptions(ex);
        }
        // getMachineInfo returns a default message when the field is absent, so hasMachineInfo
        // guards the read. An empty asset id leaves the field to setSerialNumber.
        if (response.hasMachineInfo() && machineInfo.getAssetId().length() > 0) {
            assetIdTxt.setText(getResources().getString(R.string.asset_id));
            assetIdTxt.setTag("Asset_ID");
            assetId.setEnabled(true);
            assetId.setText(machineInfo.getAssetId());
            prevAssertId = machineInfo.getAssetId();
            assetIdData = machineInfo.getAssetId();
        }
    }
    /**
     * Fills the field with the machine serial only while it is empty or "0". setMachineInfoData
     * runs earlier on the same frame, so an asset id received first keeps priority.
     */
    private void setSerialNumber(Envelope response) {
        Editable editable = assetId.getText();
        String assertValue = editable.toString();
        MachineInfo machineInfo = response.getMachineInfo();
        if (machineInfo.hasSerialNumber() && (assertValue.equalsIgnoreCase("") || assertValue.equalsIgnoreCase("0"))) {
            assetId.setText(machineInfo.getSerialNumber());
            assetIdTxt.setText(getResources().getString(R.string.machine_number));
            assetIdTxt.setTag("Machine_SN");
            assetId.setEnabled(true);
            prevMachineSn = machineInfo.getSerialNumber();
            bleMachineSerialNum = machineInfo.getSerialNumber();
            // check when machine sn is unavailable
            if(TextUtils.isEmpty(assetId.getText().toString().trim()) || assetId.getText().toString().equalsIgnoreCase("0")){
                // A serial that is itself empty or "0" falls back to the read-only BLE serial; a
                // reported "0" shows bleSerialNum tagged BLE_SN.
                assetId.setText(bleSerialNum);
                assetIdTxt.setText(getResources().getString(R.string.ble_number));
                assetIdTxt.setTag("BLE_SN");
                assetId.setEnabled(false);
                assetId.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            }
        }
    }
    private void batterInfo(Envelope response){
        if (response.hasBatteryInfo()) {
            // Only a frame with battery info sets batteryDataLoaded and updates the previous
            // charge, fluid gauge, dates and battery details.
            batteryDataLoaded = true;
            BatteryInfo binfo = response.getBatteryInfo();
            if(binfo.hasChargerTimeSinceLastCharge()) {
                updatePreviousChargeData(binfo);
            }else{
                prevChangeEnded.setText(getResources().getString(R.string.Previous_Charge_ended) + " " + getResources().getString(R.string.unknown));
            }
            if(binfo.hasEstimatedBatteryMaintPercent()) {
                float water_level = binfo.getEstimatedBatteryMaintPercent();
                // Maps a percent to a 0–12 gauge level by dividing by 8.33 and truncating: 100
                // gives 12, 50 gives 6, 8 gives 0. 110 gives 13, which matches no case in
                // updateWaterLevel and leaves every segment grey.
                int wvalue = (int) (water_level / 8.33);
                updateWaterLevel(wvalue);
            }else{
                updateWaterLevelToZero();
            }
            updateDates(binfo);
            updateBatteryData(binfo);
        }
    }

    /**
     * Greys all twelve segments. Used when no estimate is reported, and as the reset step before
     * updateWaterLevel colours a level.
     */
    private void updateWaterLevelToZero(){
        layoutL12.setBackgroundColor(ContextCompat.getColor(this, R.color.grey1));
        layoutL11.setBackgroundColor(ContextCompat.getColor(this, R.color.grey1));
        layoutL10.setBackgroundColor(ContextCompat.getColor(this, R.color.grey1));
        layoutL9.setBackgroundColor(ContextCompat.getColor(this, R.color.grey1));
        layoutL8.setBackgroundColor(ContextCompat.getColor(this, R.color.grey1));
        layoutL7.setBackgroundColor(ContextCompat.getColor(this, R.color.grey1));
        layoutL6.setBackgroundColor(ContextCompat.getColor(this, R.color.grey1));
        layoutL5.setBackgroundColor(ContextCompat.getColor(this, R.color.grey1));
        layoutL4.setBackgroundColor(ContextCompat.getColor(this, R.color.grey1));
        layoutL3.setBackgroundColor(ContextCompat.getColor(this, R.color.grey1));
        layoutL2.setBackgroundColor(ContextCompat.getColor(this, R.color.grey1));
        layoutL1.setBackgroundColor(ContextCompat.getColor(this, R.color.grey1));
    }

    private void updateBatteryData(BatteryInfo binfo) {
        // The string round trips leave these int values unchanged.
        int acVoltageInt = Integer.parseInt(binfo.getAcVoltage() + "");
        int batterySOC = Integer.parseInt(binfo.getBatterySoc() + "");
        // The battery image name comes from the shared helper; getIdentifier returns 0 when no
        // drawable has that name.
        String imageName = JLGCommonFunctions.getBatteryImage(batterySOC);
        int drawable = getResources().getIdentifier(imageName, "drawable", getPackageName());
        batterImg.setImageResource(drawable);
        String getChargerState = binfo.getChargerState().name();
        acVoltage.setText("" + Integer.parseInt("" + acVoltageInt));
        String chargingState = getChargeStates(getChargerState);
        // The plug shows a warning when AC is reported off or the voltage is outside 80–270 V
        // inclusive: 120 is normal, while 50 or 300 warn.
        if (!binfo.getAcConnectionStatus() || !(acVoltageInt >= 80 && acVoltageInt <= 270)) {
            int plug = getResources().getIdentifier("plugconnectedwarning", "drawable", getPackageName());
            plugImg.setImageResource(plug);
        } else {
            int plug = getResources().getIdentifier("connectedplug", "drawable", getPackageName());
            plugImg.setImageResource(plug);
        }
        // Only the warning and grey states change chargeIcon; "connectedplug" leaves the previous
        // icon in place.
        if(chargingState.equalsIgnoreCase("plugconnectedwarning")){
            int charge = getResources().getIdentifier("chargeiconyellow", "drawable", getPackageName());
            chargeIcon.setImageResource(charge);
        }
        if(chargingState.equalsIgnoreCase("chargeicongray")){
            int charge = getResources().getIdentifier("chargeicongray", "drawable", getPackageName());
            chargeIcon.setImageResource(charge);
        }
        // Below 5 V, or with AC reported off, the disconnected layout replaces the connected one.
        if (acVoltageInt < 5 || !binfo.getAcConnectionStatus()) {
            setBatteryDisconnected();
        }
        batteryPercentage.setVisibility(View.VISIBLE);
        if (batterySOC > 20) {
            // A state of charge of 255 replaces the percent with the battery voltage to one
            // decimal: 51.8 shows "51.8" with the VDC label and no battery image. Other values
            // above 20 show the percent, and 20 or less shows the low text.
            if (batterySOC == 255) {
                if (binfo.hasBatteryVoltage()) {
                    try {
                        String batteryVolt = binfo.getBatteryVoltage() + "";
                        String battery_voltage2 = batteryVolt.split("\\.")[0] + "." + batteryVolt.split("\\.")[1].substring(0, 1);
                        batteryPercentage.setText(battery_voltage2);
                        voltVDC.setVisibility(View.VISIBLE);
                        batterImg.setVisibility(View.GONE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                voltVDC.setVisibility(View.GONE);
                batteryPercentage.setText(batterySOC + "%");
            }
        } else {
            batteryPercentage.setText(getResources().getString(R.string.low));
        }
        updateBatteryFeature(binfo);
    }

    /**
     * The battery type text is compared with resource strings. FLA shows the fluid gauge only
     * while the graph is hidden and the model is not AE. The other known types show the water
     * message instead, under the same graph condition.
     */
    private void updateBatteryFeature(BatteryInfo binfo){
        String batteryType1 = "" + binfo.getBatteryType();
        if (batteryType1.equalsIgnoreCase(getResources().getString(R.string.FLA))) {
            batteryType.setText(getResources().getString(R.string.battery_type) + " " + getResources().getString(R.string.flooded_lead));
            batteryType.setTag(getResources().getString(R.string.FLA));
            String mModel = mModelId.getText().toString();
            if(graphLayout.getVisibility()== View.GONE && !mModel.contains("AE")) {
                graphLayout.setVisibility(View.GONE);
                dropLayout.setVisibility(View.VISIBLE);
                estimatedFluid.setVisibility(View.VISIBLE);
                waterLevelMsg.setVisibility(View.GONE);
            }
        } else if (batteryType1.equalsIgnoreCase(getResources().getString(R.string.agm))) {
            batteryType.setText(getResources().getString(R.string.battery_type) + " " + getResources().getString(R.string.absorbent_glass));
            batteryType.setTag(getResources().getString(R.string.agm));
            updateWaterLevelMsg();
        } else if (batteryType1.equalsIgnoreCase(getResources().getString(R.string.LITHIUM_ION))) {
            batteryType.setText(getResources().getString(R.string.battery_type) + " " + getResources().getString(R.string.Lithium_Ion));
            batteryType.setTag(getResources().getString(R.string.LITHIUM_ION));
            updateWaterLevelMsg();
        } else if (batteryType1.equalsIgnoreCase(getResources().getString(R.string.BATTERY_UNKNOWN))) {
            batteryType.setText(getResources().getString(R.string.battery_type) + " " + getResources().getString(R.string.unknown));
            batteryType.setTag(getResources().getString(R.string.BATTERY_UNKNOWN));
            updateWaterLevelMsg();
        }
        // charger algorithm
        if(binfo.hasChargerAlgorithm()){
            // The charger algorithm number is shown as is, such as 14, and the unknown text when
            // absent. Battery size gets an "Ah" suffix, as in 200Ah.
            chargingAlg.setText(binfo.getChargerAlgorithm()+"");
        }else{
            chargingAlg.setText(getResources().getString(R.string.unknown));
        }
        if(binfo.hasBatterySize()) {
            batterySize.setText(binfo.getBatterySize()+"Ah");
        }
        if (binfo.hasBatteryVoltage()) {
            try {
                String batteryVolt = binfo.getBatteryVoltage() + "";
                // Voltage text is cut, not rounded, to one decimal, so 51.86 shows "51.8". If
                // splitting fails, the full number is shown.
                String battery_voltage = batteryVolt.split("\\.")[0] + "." + batteryVolt.split("\\.")[1].substring(0, 1);
                batteryVoltage.setText(battery_voltage);
            } catch (Exception ex) {
                batteryVoltage.setText("" + binfo.getBatteryVoltage());
            }
        }
            // Charged-to reads like 90%, or unknown when absent; handleDataResponse hides the
            // previous-charge block when it is unknown.
            if(binfo.hasLastChargeSocReached()){
                chargeTo.setText(getResources().getString(R.string.Charged_to) + " " + binfo.getLastChargeSocReached() + "%");
            }else{
                chargeTo.setText(getResources().getString(R.string.Charged_to) + " " + getResources().getString(R.string.unknown));
            }
    }

    private void updateWaterLevelMsg(){
        // Acts only while the graph is hidden. The graph stays hidden and the message replaces the
        // gauge and the estimate.
        if(graphLayout.getVisibility()== View.GONE) {
            graphLayout.setVisibility(View.GONE);
            dropLayout.setVisibility(View.GONE);
            estimatedFluid.setVisibility(View.GONE);
            waterLevelMsg.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Maps the charger state enum name to a drawable name. CHARGING and STATE_3 give the connected
     * plug; IDLE, STATE_4 to STATE_6 and the two fail states give the warning; anything else gives
     * the grey icon.
     */
    private static String getChargeStates(String item){
        String state = "chargeicongray";
        if("CHARGING".equals(item) || "STATE_3".equals(item)){
            state="connectedplug";
        }else if("IDLE".equals(item) || "STATE_4".equals(item) || "STATE_5".equals(item) ||
                "STATE_6".equals(item) || "BATTERY_FAIL".equals(item) || "CHARGER_FAIL".equals(item)){
            state="plugconnectedwarning";
        }else {
            state="chargeicongray";
        }
        return  state;
    }


        private void setBatteryDisconnected(){
        // Switches to the disconnected layout; for an AE model both layouts are hidden instead.
        connectedLayout.setVisibility(View.GONE);
        disconnectedLayout.setVisibility(View.VISIBLE);
        String mModelValue = mModelId.getText().toString();
        if(mModelValue.contains("AE")) {
            chargingAlg.setVisibility(View.INVISIBLE);
            chargingTxt.setVisibility(View.INVISIBLE);
            graphLayout.setVisibility(View.GONE);
            disconnectedLayout.setVisibility(View.GONE);
            connectedLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        // Marking backToHome on pause suppresses the delayed connection-lost dialog while another
        // screen is on top; onResume clears the flag.
        backToHome = true;
         super.onPause();
    }

    private void updateDates(BatteryInfo binfo){
        // Dates are seconds since the epoch scaled to milliseconds: 86400 becomes 86,400,000 ms
        // and is printed in the locale's short format. Zero shows a fixed placeholder, and an
        // absent field leaves the old text.
        if(binfo.hasBatteryInstallDate()){
            if(binfo.getBatteryInstallDate()==0){
                dateField.setText(getResources().getString(R.string.installation_date) + " " +"00/00/0000");
            }else {
                Date date = new Date(binfo.getBatteryInstallDate() * (long) 1000);
                dateField.setText(getResources().getString(R.string.installation_date) + " " + localeDateFormat.format(date));
            }
        }
        if(binfo.hasLastBatteryMaintDate()){
            if(binfo.getLastBatteryMaintDate()==0){
                lastRefillDate.setText(getResources().getString(R.string.Refill_date) + " " + "00/00/0000");
            }else {
                Date date = new Date(binfo.getLastBatteryMaintDate() * (long) 1000);
                lastRefillDate.setText(getResources().getString(R.string.Refill_date) + " " + localeDateFormat.format(date));
            }
        }
    }
    private void updatePreviousChargeData(BatteryInfo binfo){
        // Zero seconds counts as unknown. Otherwise whole hours are taken by truncation: 1800 s
        // gives 0 and the under-one-hour text, 7200 s gives 2 hours ago, and 71 hours or more use
        // the seventy-two hour text.
        if(binfo.getChargerTimeSinceLastCharge()==0){
            prevChangeEnded.setText(getResources().getString(R.string.Previous_Charge_ended) + " " + getResources().getString(R.string.unknown));
        }else {
            long hrs = TimeUnit.SECONDS.toHours(binfo.getChargerTimeSinceLastCharge());
            if (hrs < 1) {
                prevChangeEnded.setText(getResources().getString(R.string.Previous_Charge_ended) + " " + getResources().getString(R.string.one_hour_ago));
            } else if (hrs < 71) {
                prevChangeEnded.setText(getResources().getString(R.string.Previous_Charge_ended) + " " + hrs + " "+ getResources().getString(R.string.hours_ago));
            } else {
                prevChangeEnded.setText(getResources().getString(R.string.Previous_Charge_ended) + getResources().getString(R.string.seventy_two_hour_ago));
            }
        }
    }
    private void updateWaterLevel(int value){
        // fall through to color all levels below the given one
        updateWaterLevelToZero();
        // With no breaks, control falls from the chosen level down to case 1. Level 6 therefore
        // paints L6 and L5 green, L4 light yellow, L3 yellow, and L2 and L1 in red shades. Level
        // 0, or any value outside 0–12, stays grey.
        switch (value) {
            case 12:
                layoutL12.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
            case 11:
                layoutL11.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
            case 10:
                layoutL10.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
            case 9:
                layoutL9.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
            case 8:
                layoutL8.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
            case 7:
                layoutL7.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
            case 6:
                layoutL6.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
            case 5:
                layoutL5.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
            case 4:
                layoutL4.setBackgroundColor(ContextCompat.getColor(this, R.color.yellowlight));
            case 3:
                layoutL3.setBackgroundColor(ContextCompat.getColor(this, R.color.yellow));
            case 2:
                layoutL2.setBackgroundColor(ContextCompat.getColor(this, R.color.red2));
            case 1:
                layoutL1.setBackgroundColor(ContextCompat.getColor(this, R.color.red1));
                break;
            case 0:
                break;
        }
    }

    /**
     * Encodes the install date in BatteryInfo, narrowing the timestamp to int, and writes it only
     * when onDateClick is set. Setting mRequestType to DATE_CLICK lets updateBatteryDates report
     * the reply.
     */
    private void writeInstallDate(long timeStamp){
        Envelope envelope = Envelope.newBuilder().build();
        BatteryInfo batteryInfo = BatteryInfo.newBuilder().setBatteryInstallDate((int) timeStamp).build();
        envelope = Envelope.newBuilder().setBatteryInfo(batteryInfo).build();
        int messageLength = envelope.getSerializedSize();
        byte[] messages = envelope.toByteArray();
        byte[] envelopeArray = envelope.toByteArray();
        if(onDateClick) {
            mRequestType = DATE_CLICK;
            writeData(messageLength, messages, envelopeArray);
        }
    }
    private void writeRefillDate(long timeStamp){
        Envelope envelope = Envelope.newBuilder().build();
        BatteryInfo batteryInfo = BatteryInfo.newBuilder().setLastBatteryMaintDate((int) timeStamp).build();
        envelope = Envelope.newBuilder().setBatteryInfo(batteryInfo).build();
        int messageLength = envelope.getSerializedSize();
        byte[] messages = envelope.toByteArray();
        byte[] envelopeArray = envelope.toByteArray();
        // Refill writes depend on refillDateClick, which was set before the picker opened.
        if(refillDateClick) {
            mRequestType = DATE_CLICK;
            writeData(messageLength, messages, envelopeArray);
        }
    }
    private void setModel(Envelope response){
        // getServiceConnect yields an empty message when absent, so hasVehicleType decides whether
        // the model line changes.
        ServiceConnect serviceConnect = response.getServiceConnect();
        if(serviceConnect.hasVehicleType()) {
            updateModel(serviceConnect.getVehicleType(),serviceConnect.getVehicleModel());
        }
    }
    /**
     * Types 0, 1 and 2 pick one of three helper lookups that turn the model number into text; the
     * demo's type 0 with model 7 goes to updateElectricScissor with "7". Any other type keeps the
     * unknown text. The AE check runs on the full line, prefix included.
     */
    private void updateModel(int vehicleType,int vehicleModel){
        String mModelValue = getResources().getString(R.string.unknown);
        String mVehicle = "";
        String vType = vehicleType + "";
        // get vehicle type
        switch (vType) {
            case "0":
                mVehicle = "Electric Scissor";
                break;
            case "1":
                mVehicle = "Engine Scissor";
                break;
            case "2":
                mVehicle = "AllElectricScissor";
                break;
            default:
                mVehicle = " ";
                mModelValue = getResources().getString(R.string.unknown);
                break;
        }
        // get vehicle model
        String vMode = vehicleModel+"";
        if (mVehicle.equalsIgnoreCase("Electric Scissor")) {
            mModelValue = JLGCommonFunctions.updateElectricScissor(getApplicationContext(),vMode);
        }
        if (mVehicle.equalsIgnoreCase("Engine Scissor")) {
            mModelValue = JLGCommonFunctions.updateEngineScissor(getApplicationContext(),vMode);
        }
        if (mVehicle.equalsIgnoreCase("AllElectricScissor")) {
            mModelValue = JLGCommonFunctions.updateAllElectricScissor(getApplicationContext(),vMode);
        }
        String mModel = getResources().getString(R.string.modeltxt) + " " + mModelValue;
        mModelId.setText(mModel);
        if(mModel.contains("AE")) {
            chargingAlg.setVisibility(View.INVISIBLE);
            chargingTxt.setVisibility(View.INVISIBLE);
            graphLayout.setVisibility(View.GONE);
            disconnectedLayout.setVisibility(View.GONE);
            connectedLayout.setVisibility(View.GONE);
        }else {
            chargingAlg.setVisibility(View.VISIBLE);
            chargingTxt.setVisibility(View.VISIBLE);
            graphLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void callbackPositive(View v, Dialog dialog, String tag) {
        // close on ok button
        dialog.dismiss();
        // The positive branches for DISCONNECT_VALUE, MOVE_TO_RCS and MOVE_TO_MENU keep the user
        // here and only check the link again; the last two also re-check the fleet item.
        // callbackPositiveSecond then runs for every tag.
        if (tag.equalsIgnoreCase(DISCONNECT_VALUE)) {
            dialog.dismiss();
            checkConnection();
        }
        if (tag.equalsIgnoreCase(MOVE_TO_RCS)) {
            navigationBar.getMenu().getItem(1).setChecked(true);
            dialog.dismiss();
            checkConnection();
        }
        // navigate to main menu
        if (tag.equalsIgnoreCase(MOVE_TO_MENU)) {
            navigationBar.getMenu().getItem(1).setChecked(true);
            dialog.dismiss();
            checkConnection();
        }
        callbackPositiveSecond(dialog,tag);
    }
    private void callbackPositiveSecond(Dialog dialog, String tag){
        // asset value
        if (tag.equalsIgnoreCase(ASSET_VALUE)) {
            // ASSET_VALUE restores the last accepted asset id and puts the cursor at its end.
            dialog.dismiss();
            assetId.setEnabled(true);
            assetIdTxt.setText(getResources().getString(R.string.asset_id));
            assetIdTxt.setTag("Asset_ID");
            assetId.setText(prevAssertId);
            assetId.setSelection(Objects.requireNonNull(assetId.getText()).length());
            assetIdData = prevAssertId;
            // ble disabled!
        }
        // BLUETOOTH_DENIED opens the menu without calling finish, so this activity stays below it.
        if (tag.equalsIgnoreCase(BLUETOOTH_DENIED)) {
            backToHome = true;
            Intent intent = new Intent(getApplicationContext(), JLGMenuScreen.class);
            overridePendingTransition(0, R.transition.enter);
            startActivity(intent);
        }
        // ble connection lost
        if (tag.equalsIgnoreCase(CONNECTION_LOST)) {
            try {
                dialog.dismiss();
                // CONNECTION_LOST retries the link. reConnect needs mTimer, which onCreate always
                // creates.
                reConnect();
            }catch (Exception ex){
                JLGCommonFunctions.logExceptions(ex);
            }
        }
    }

    public void customAlert(String versionID) {
        // custom alert asking for the access code
        if (textBoxDialogJLG == null) {
            // At most one access-code dialog is open at a time: textBoxDialogJLG is null whenever
            // none is showing, and every exit path nulls it. versionID decides what a correct code
            // unlocks: the machine serial, the asset id, or the install or refill date picker. The
            // date cases compare with resource strings that must equal "installDate" and
            // REFILL_DATE. Any other versionID, such as BLE_SN, gets the error even with the right
            // code.
            textBoxDialogJLG = new Dialog(JLGSerialScreen.this);
            // setting no title for the dialog
            textBoxDialogJLG.requestWindowFeature(Window.FEATURE_NO_TITLE);
            textBoxDialogJLG.setCancelable(false);
            // setting the custom layout to the dialog
            textBoxDialogJLG.setContentView(R.layout.jlg_textbox_dialog);
            Window window = textBoxDialogJLG.getWindow();
            // making dialog corner round
            Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // adding text dynamically
            TextView textViewTitle = textBoxDialogJLG.findViewById(R.id.textViewTitle);
            textViewTitle.setText(getResources().getString(R.string.changePasscode));
            EditText accessCode = textBoxDialogJLG.findViewById(R.id.textAccessCode);
            TextView yesButton = textBoxDialogJLG.findViewById(R.id.buttonPositive);
            TextView cancelButton = textBoxDialogJLG.findViewById(R.id.buttonNegative);
            // if button is clicked, close the custom dialog
            yesButton.setOnClickListener(v -> {
                String accessCodeValue = accessCode.getText().toString();
                // The typed text is trimmed and compared, ignoring case, with one fixed code
                // shared by all four targets. Success sets IsCodeEnterd, which skips the prompt
                // until the next GATT connect.
                if (accessCodeValue.trim().equalsIgnoreCase("33271") && versionID.equalsIgnoreCase("Machine_SN")) {
                    IsCodeEnterd = true;
                    assetId.setEnabled(true);
                    assetIdTxt.setText(getResources().getString(R.string.machine_number));
                    assetIdTxt.setTag("Machine_SN");
                    textBoxDialogJLG.dismiss();
                    textBoxDialogJLG = null;
                    // The current field text becomes the machine serial baseline, so only later
                    // edits count as changes.
                    bleMachineSerialNum = Objects.requireNonNull(assetId.getText()).toString();
                } else if (accessCodeValue.trim().equalsIgnoreCase("33271") && versionID.equalsIgnoreCase("Asset_ID")) {
                    closeIcon.setVisibility(View.VISIBLE);
                    IsCodeEnterd = true;
                    assetId.setEnabled(true);
                    assetIdTxt.setText(getResources().getString(R.string.asset_id));
                    assetIdTxt.setTag("Asset_ID");
                    textBoxDialogJLG.dismiss();
                    textBoxDialogJLG = null;
                } else if(accessCodeValue.trim().equalsIgnoreCase("33271") && versionID.equalsIgnoreCase(getResources().getString(R.string.installDate))){
                    IsCodeEnterd = true;
                    // refillDateClick picks which date dateSetListener updates once a day is
                    // chosen.
                    refillDateClick = false;
                    textBoxDialogJLG.dismiss();
                    textBoxDialogJLG = null;
                    showDatePicker();
                } else if(accessCodeValue.trim().equalsIgnoreCase("33271") && versionID.equalsIgnoreCase(getResources().getString(R.string.refillDate))){
                    IsCodeEnterd = true;
                    refillDateClick = true;
                    textBoxDialogJLG.dismiss();
                    textBoxDialogJLG = null;
                    showDatePicker();
                } else {
                    // A wrong code in demo mode shows nothing and leaves the prompt open.
                    if (!mDemo) {
                        dialogJLG.showDialog(getResources().getString(R.string.Error), getResources().getString(R.string.invalid_accescode),
                                getResources().getString(R.string.ok), getResources().getString(R.string.ok), true, false, "AccessCode");
                    }
                }
            });
            // if button is clicked, close the dialog box
            cancelButton.setOnClickListener(v -> {
                textBoxDialogJLG.dismiss();
                textBoxDialogJLG = null;
                // Cancel also hides the clear icon that the asset id path may have shown.
                closeIcon.setVisibility(View.GONE);
            });
            textBoxDialogJLG.show();
        }
    }

    private void checkConnection(){
        // Offers the connection-lost dialog only outside demo mode; its tag leads either to
        // reConnect or to the fleet screen.
        if(bluetoothCallBacks.getIsConnected()!= BluetoothProfile.STATE_CONNECTED && !mDemo){
            dialogJLG.closeDialog();
            dialogJLG.showDialog(getResources().getString(R.string.connectionLost_title),getResources().getString(R.string.connectionLost_msg),
                    getResources().getString(R.string.retry),getResources().getString(R.string.ok),true,true,CONNECTION_LOST);
        }
    }

    private void reConnect(){
        dialogJLG.closeDialog();
        // The old countdown is cancelled before a new 15 second one starts, and the overlay is
        // shown with a 0.3 dim. The timer's onFinish dismisses it if the link stays down.
        mTimer.cancel();
        checkTimerOfReconnect();
        if (bluetoothCallBacks.getIsConnected() != BluetoothProfile.STATE_CONNECTED) {
            bluetoothCallBacks.connectToDevice(bluetoothCallBacks.getConnectedBleDevice(),JLGSerialScreen.this);
        }
        Window window= progressDialog.getWindow();
        Objects.requireNonNull(window).setDimAmount(0.3f);
        progressDialog.show();
    }
    @Override
    public void callbackNegative(View v, Dialog dialog, String tag) {
        // The negative branches leave the screen. BLUETOOTH_DENIED and MOVE_TO_RCS start the menu
        // or QR screen directly, and the others go through moveToFleet. callbackNegativeSecond
        // then handles the menu and date tags.
        if (tag.equalsIgnoreCase(BLUETOOTH_DENIED)) {
            if (bluetoothCallBacks.getIsConnected() == BluetoothProfile.STATE_CONNECTED) {
                bluetoothCallBacks.disconnectDevice();
            }
            backToHome = true;
            startActivity(new Intent(getApplicationContext(), JLGMenuScreen.class));
            overridePendingTransition(0, R.transition.enter);
            finish();
        }
        if (tag.equalsIgnoreCase(CONNECTION_LOST)) {
            dialogJLG.closeDialog();
            moveToFleet();
        }
        if (tag.equalsIgnoreCase(DATA_LOADING_FAILED)) {
            // The data timer is cancelled here and again inside moveToFleet; cancelling twice has
            // no further effect.
            mTimer.cancel();
            moveToFleet();
        }
        if (tag.equalsIgnoreCase(DISCONNECT_VALUE)) {
            moveToFleet();
        }
        if (tag.equalsIgnoreCase(MOVE_TO_RCS)) {
            dialog.dismiss();
            backToHome = true;
            // fromFleet(false) is set before the QR screen starts, and the fleet item is
            // re-checked after finish has been requested.
            bluetoothCallBacks.fromFleet(false);
            startActivity(new Intent(getApplicationContext(), JLGScanQRCodeScreen.class));
            finish();
            navigationBar.getMenu().getItem(2).setChecked(true);
        }
        callbackNegativeSecond(dialog,tag);
    }
    // fills the screen with demo data
    private void MockGetDeserializedata(){
        // Demo data: each mock message is serialised and parsed again, so the setters receive the
        // same kind of parsed Envelope as the live path. Order matters: the asset id set first
        // keeps setSerialNumber from replacing it.
        try {
            MachineInfo machineInfo = MachineInfo.newBuilder().setAssetId("126578").build();
            Envelope envelope = Envelope.newBuilder().setMachineInfo(machineInfo).build();
            ByteString mockPayload = envelope.toByteString();
            Envelope envelope2 = Envelope.parseFrom(mockPayload);
            setMachineInfoData(envelope2);
            // Battery sample: SOC 80 shows "80%", and fluid 100 fills all 12 segments. 120 V with
            // AC connected gives the normal plug. The zero charge time shows unknown, and the zero
            // dates show placeholders that onCreate later overwrites.
            BatteryInfo batteryInfo = BatteryInfo.newBuilder().setBatteryInstallDate(0).setBatterySize(200).setBatterySoc(80)
                    .setBatteryType(BatteryInfo.BATTERY_TYPES.FLA)
                    .setBatteryVoltage(51.8f)
                    .setEstimatedBatteryMaintPercent(100)
                    .setAcConnectionStatus(true)
                    .setLastBatteryMaintDate(0)
                    .setChargerAlgorithm(14).setAcVoltage(120)
                    .setBatteryInstallDate(0)
                    .setChargerState(BatteryInfo.CHARGER_STATES.CHARGING)
                    .setLastChargeSocReached(90)
                    .setChargerTimeSinceLastCharge(0).build();
            envelope = Envelope.newBuilder().setBatteryInfo(batteryInfo).build();
            ByteString mockPayload1 = envelope.toByteString();
            Envelope envelope3 = Envelope.parseFrom(mockPayload1);
            batterInfo(envelope3);

            ChargerFaultList chargerFaultList = ChargerFaultList.newBuilder()
                    .addFaultCodes(ChargerFaultList.FaultCode.newBuilder().setSpn(4993).setFmi(5))
                    .addFaultCodes(ChargerFaultList.FaultCode.newBuilder().setSpn(4992).setFmi(16))
                    .addFaultCodes(ChargerFaultList.FaultCode.newBuilder().setSpn(4992).setFmi(18))
                    .addFaultCodes(ChargerFaultList.FaultCode.newBuilder().setSpn(524161).setFmi(32))
                    .addFaultCodes(ChargerFaultList.FaultCode.newBuilder().setSpn(524160).setFmi(31))
                    .build();
            envelope = Envelope.newBuilder().setChargerFaultList(chargerFaultList).build();
            ByteString mockPayload2 = envelope.toByteString();
            Envelope envelope4 = Envelope.parseFrom(mockPayload2);
            setChargerFaultState(envelope4);

            // Only the low-water alert is inactive, so no low-water dialog appears.
            Bms.BmsAlerts bmsAlerts = Bms.BmsAlerts.newBuilder()
                    .addBmsAlertList(Bms.BmsAlerts.BmsAlert.newBuilder().setAlertActive(true).setAlertId(Bms.BmsAlerts.BATTERY_ALERT.BA_FREEZE_WARNING).setCount(1))
                    .addBmsAlertList(Bms.BmsAlerts.BmsAlert.newBuilder().setAlertActive(false).setAlertId(Bms.BmsAlerts.BATTERY_ALERT.BA_LOW_WATER_WARNING).setCount(1))
                    .addBmsAlertList(Bms.BmsAlerts.BmsAlert.newBuilder().setAlertActive(true).setAlertId(Bms.BmsAlerts.BATTERY_ALERT.BA_DISCHARGED_BATTERY).setCount(2))
                    .addBmsAlertList(Bms.BmsAlerts.BmsAlert.newBuilder().setAlertActive(true).setAlertId(Bms.BmsAlerts.BATTERY_ALERT.BA_DEEP_DISCHARGED_BATTERY).setCount(1))
                    .addBmsAlertList(Bms.BmsAlerts.BmsAlert.newBuilder().setAlertActive(true).setAlertId(Bms.BmsAlerts.BATTERY_ALERT.BA_LOW_SOC_CHARGING).setCount(0))
                    .build();
            envelope = Envelope.newBuilder().setBmsAlerts(bmsAlerts).build();
            ByteString mockPayload3 = envelope.toByteString();
            Envelope envelope5 = Envelope.parseFrom(mockPayload3);
            setBMSAlerts(envelope5);

            DtcList dtcList = DtcList.newBuilder().addDtcNumber(31).addDtcNumber(41).addDtcNumber(99360).build();
            envelope = Envelope.newBuilder().setDtcList(dtcList).build();
            ByteString mockPayload4 = envelope.toByteString();
            Envelope envelope6 = Envelope.parseFrom(mockPayload4);
            setDTCdata(envelope6);

            // The machine alarm being set makes the warning icon visible and sets
            // warningDataLoaded.
            Diag.AlarmAlertStatus alarmAlertStatus = Diag.AlarmAlertStatus.newBuilder().setChargerAlarmActive(true).setMachineAlarmActive(true).setChargerAlertActive(true).build();
            envelope = Envelope.newBuilder().setAlarmAlertStatus(alarmAlertStatus).build();
            ByteString mockPayload5 = envelope.toByteString();
            Envelope envelope7 = Envelope.parseFrom(mockPayload5);
            setAlaramStatus(envelope7);

            MachineInfo info = MachineInfo.newBuilder().setSerialNumber("Serial123").build();
            envelope = Envelope.newBuilder().setMachineInfo(info).build();
            ByteString mockPayload6 = envelope.toByteString();
            Envelope envelope8 = Envelope.parseFrom(mockPayload6);
            setSerialNumber(envelope8);

            // Vehicle type 0 selects the electric model lookup.
            ServiceConnect serviceConnect = ServiceConnect.newBuilder().setVehicleType(0).setVehicleModel(7).setVehicleMarket(3).build();
            envelope = Envelope.newBuilder().setServiceConnect(serviceConnect).build();
            ByteString mockPayload7 = envelope.toByteString();
            Envelope envelope9 = Envelope.parseFrom(mockPayload7);
            setModel(envelope9);

            // This cycle is the one traced in appendData: 42 bars rising from 0 to 100 and falling
            // back to 0.
            BatteryHistory batteryHistory = BatteryHistory.newBuilder()
                    .addLastChargeCycle(BatteryHistory.BatteryDataPoint.newBuilder().setBatterySoc(0).setBatteryState(BatteryHistory.BatteryDataPoint.BATTERY_STATE.START_OF_CHARGE).setTimeStamp(640004))
                    .addLastChargeCycle(BatteryHistory.BatteryDataPoint.newBuilder().setBatterySoc(100).setBatteryState(BatteryHistory.BatteryDataPoint.BATTERY_STATE.START_OF_DISCHARGE).setTimeStamp(640006))
                    .addLastChargeCycle(BatteryHistory.BatteryDataPoint.newBuilder().setBatterySoc(0).setBatteryState(BatteryHistory.BatteryDataPoint.BATTERY_STATE.DISCHARGING).setTimeStamp(640006)).build();
            envelope = Envelope.newBuilder().setBatteryHistory(batteryHistory).build();
            ByteString mockPayload8 = envelope.toByteString();
            Envelope envelope10 = Envelope.parseFrom(mockPayload8);

            // Eleven points fill the 0–10 x range of the line chart.
            BatteryHistory batteryHistory2 = BatteryHistory.newBuilder()
                    .addLastFiveCycles(BatteryHistory.BatteryDataPoint.newBuilder().setBatterySoc(0).setBatteryState(BatteryHistory.BatteryDataPoint.BATTERY_STATE.START_OF_CHARGE).setTimeStamp(639988))
                    .addLastFiveCycles(BatteryHistory.BatteryDataPoint.newBuilder().setBatterySoc(80).setBatteryState(BatteryHistory.BatteryDataPoint.BATTERY_STATE.START_OF_DISCHARGE).setTimeStamp(639990))
                    .addLastFiveCycles(BatteryHistory.BatteryDataPoint.newBuilder().setBatterySoc(60).setBatteryState(BatteryHistory.BatteryDataPoint.BATTERY_STATE.START_OF_CHARGE).setTimeStamp(639992))
                    .addLastFiveCycles(BatteryHistory.BatteryDataPoint.newBuilder().setBatterySoc(99).setBatteryState(BatteryHistory.BatteryDataPoint.BATTERY_STATE.START_OF_DISCHARGE).setTimeStamp(639994))
                    .addLastFiveCycles(BatteryHistory.BatteryDataPoint.newBuilder().setBatterySoc(40).setBatteryState(BatteryHistory.BatteryDataPoint.BATTERY_STATE.START_OF_DISCHARGE).setTimeStamp(639995))
                    .addLastFiveCycles(BatteryHistory.BatteryDataPoint.newBuilder().setBatterySoc(100).setBatteryState(BatteryHistory.BatteryDataPoint.BATTERY_STATE.START_OF_DISCHARGE).setTimeStamp(639996))
                    .addLastFiveCycles(BatteryHistory.BatteryDataPoint.newBuilder().setBatterySoc(50).setBatteryState(BatteryHistory.BatteryDataPoint.BATTERY_STATE.START_OF_DISCHARGE).setTimeStamp(639995))
                    .addLastFiveCycles(BatteryHistory.BatteryDataPoint.newBuilder().setBatterySoc(100).setBatteryState(BatteryHistory.BatteryDataPoint.BATTERY_STATE.START_OF_DISCHARGE).setTimeStamp(639996))
                    .addLastFiveCycles(BatteryHistory.BatteryDataPoint.newBuilder().setBatterySoc(20).setBatteryState(BatteryHistory.BatteryDataPoint.BATTERY_STATE.START_OF_DISCHARGE).setTimeStamp(639995))
                    .addLastFiveCycles(BatteryHistory.BatteryDataPoint.newBuilder().setBatterySoc(100).setBatteryState(BatteryHistory.BatteryDataPoint.BATTERY_STATE.START_OF_DISCHARGE).setTimeStamp(639996))
                    .addLastFiveCycles(BatteryHistory.BatteryDataPoint.newBuilder().setBatterySoc(30).setBatteryState(BatteryHistory.BatteryDataPoint.BATTERY_STATE.START_OF_DISCHARGE).setTimeStamp(639996)).build();
            envelope = Envelope.newBuilder().setBatteryHistory(batteryHistory2).build();
            ByteString mockPayload9 = envelope.toByteString();
            Envelope envelope11 = Envelope.parseFrom(mockPayload9);

            // envelope still holds the five-cycle message. Its copy carries none of the fields
            // these setters check, so their calls change nothing.
            ByteString mockPayload10 = envelope.toByteString();
            Envelope envelope12 = Envelope.parseFrom(mockPayload10);
            setAlaramStatus(envelope12);
            setModel(envelope12);
            setDTCdata(envelope12);
            setChargerFaultState(envelope12);
            setSerialNumber(envelope12);
            BatteryHistory lastHistory = envelope10.getBatteryHistory();
            BatteryHistory fiveLastCycle = envelope11.getBatteryHistory();
            try {
                updateChargeCycleData(lastHistory);
                List<Bms.BatteryHistory.BatteryDataPoint> last5 = fiveLastCycle.getLastFiveCyclesList();
                updateLast5Cycle(last5);
                // The copy has no response field, so this date-reply block does not run here.
                if (envelope12.getResponse().hasResponseType()) {
                    if (envelope12.getResponse().getResponseType().toString().trim().equalsIgnoreCase("ACK") && mRequestType.equalsIgnoreCase("ondate")) {
                        if (refillDateClick) {
                            dialogJLG.showDialog(getResources().getString(R.string.Success), getResources().getString(R.string.lastrefill_date_updated), getResources().getString(R.string.ok),
                                    getResources().getString(R.string.ok), true, false, DISCONNECT_VALUE);
                        } else {
                            dialogJLG.showDialog(getResources().getString(R.string.Success), getResources().getString(R.string.battery_date_updated), getResources().getString(R.string.ok),
                                    getResources().getString(R.string.ok), true, false, DISCONNECT_VALUE);
                        }
                    } else if (envelope12.getResponse().getResponseType().toString().trim().equalsIgnoreCase("NACK") && mRequestType.equalsIgnoreCase("ondate")) {
                        if (refillDateClick) {
                            dialogJLG.showDialog(getResources().getString(R.string.Error), getResources().getString(R.string.refill_date_failed), getResources().getString(R.string.ok),
                                    getResources().getString(R.string.ok), true, false, DISCONNECT_VALUE);
                        } else {
                            dialogJLG.showDialog(getResources().getString(R.string.Error), getResources().getString(R.string.batterydate_failed), getResources().getString(R.string.ok),
                                    getResources().getString(R.string.ok), true, false, DISCONNECT_VALUE);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                JLGCommonFunctions.logExceptions(ex);
            }
        } catch (InvalidProtocolBufferException exception) {
            exception.printStackTrace();
            JLGCommonFunctions.logExceptions(exception);
        }
        // Both loaded flags are true by this point and the id field holds the mock asset id, so
        // handleDataResponse reveals the layout.
        handleDataResponse();
    }

    private void initView(){
        // Binds the toolbar, tab, date, info and demo views. imageViewBack comes from the toolbar,
        // and initView2 depends on it being bound here first.
        Toolbar toolbar = findViewById(R.id.toolbar);
        //five cycle
        latestCycleBtn = findViewById(R.id.chargeCyclebtn);
        chargeCycleText = findViewById(R.id.chargeCycleText);
        fiveCycleBtn = findViewById(R.id.fiveCycleBtn);
        fiveCycleText = findViewById(R.id.fiveCycleText);

        // Install date
        installDatePicker = findViewById(R.id.installDatePicker);
        dropImg =  findViewById(R.id.dropImg);
        thunderImg = findViewById(R.id.thunderImg);
        //warning icon
        warningIcon = findViewById(R.id.warningIcon);
        // show more
        infoText = findViewById(R.id.infoText);
        moreInfoLayout = findViewById(R.id.moreInfolayout);
        imageViewBack = toolbar.findViewById(R.id.imageViewBack);
        // previous charge
        prevChangeEnded = findViewById(R.id.prevChangeEnded);
        chargeTo = findViewById(R.id.chargeTo);
        // drop down icon
        dropDownIcon = findViewById(R.id.dropDown);
        LinearLayout launchDemo = findViewById(R.id.launchDemo);
        launchDemoLayout = findViewById(R.id.launchDemoLayout);
        launchDemoText = findViewById(R.id.launchDemoText);
        chargingTxt = findViewById(R.id.chargingTxt);
        launchDemoText.setSelected(true);
        // exit the demo and go back to the fleet
        launchDemo.setOnClickListener(v -> {
            // Leaving the demo clears the helper's demo flag before returning to the fleet.
            bluetoothCallBacks.setDemo(false);
            moveToFleet();
        });
    }
    private void initView1() {
        graphLayout = findViewById(R.id.graphLayout);
        dropLayout = findViewById(R.id.dropLayout);
        batteryLevel = findViewById(R.id.batteryLevel);
        plugImg =  findViewById(R.id.plugImg);
        batterImg =  findViewById(R.id.batterImgs);
        chargeIcon =  findViewById(R.id.chargeIcon);
        // date
        dateField = findViewById(R.id.dateField);
        lastRefillDate = findViewById(R.id.lastRefilldate);
        refillDatePicker = findViewById(R.id.refillDatePicker);
        infoBtn = findViewById(R.id.batteryLevelinfo);
        batteryPercentage = findViewById(R.id.batteryPercentage);
        mModelId = findViewById(R.id.ModelId);
        assetId = findViewById(R.id.assetId);
        estimatedFluid = findViewById(R.id.estimatedFluid);
        previousChargeLayout = findViewById(R.id.previousChargeLayout);
    }
    private void initView2(){
        // Needs imageViewBack and moreInfoLayout from initView. mainLayout starts hidden until
        // handleDataResponse shows it, and the battery type starts as unknown.
        mostRecent = findViewById(R.id.mostRecent);
        // show back arrow
        imageViewBack.setVisibility(View.VISIBLE);
        // more info layout gone
        moreInfoLayout.setVisibility(View.GONE);
        // init Line Chart
        mLineChart = findViewById(R.id.lineChart);
        batteryType = findViewById(R.id.batteryTyTxt);
        chargingAlg = findViewById(R.id.chargingAlg);
        batterySize = findViewById(R.id.batterySize);
        acVoltage = findViewById(R.id.acVoltage);
        batteryVoltage = findViewById(R.id.batteryVoltage);
        voltVDC = findViewById(R.id.voltVDC);
        mainLayout = findViewById(R.id.mainLayout);
        waterLevelMsg = findViewById(R.id.waterlevelMsg);
        disconnectedLayout = findViewById(R.id.disconnectedLayout);
        disconnectedLayout = findViewById(R.id.disconnectedLayout);
        connectedLayout = findViewById(R.id.connectedlayout);
        closeIcon = findViewById(R.id.closeIcon);
        mainLayout.setVisibility(View.GONE);
        batteryType.setText(getResources().getString(R.string.battery_type) + " " +  getResources().getString(R.string.unknown));
    }
    private void initView3(){
        layoutL1 = findViewById(R.id.layoutL1);
        layoutL2 = findViewById(R.id.layoutL2);
        layoutL3 = findViewById(R.id.layoutL3);
        layoutL4 = findViewById(R.id.layoutL4);
        layoutL5 = findViewById(R.id.layoutL5);
        layoutL6 = findViewById(R.id.layoutL6);
        layoutL7 = findViewById(R.id.layoutL7);
        layoutL8 = findViewById(R.id.layoutL8);
        layoutL9 = findViewById(R.id.layoutL9);
        layoutL10 = findViewById(R.id.layoutL10);
        layoutL11 = findViewById(R.id.layoutL11);
        layoutL12 = findViewById(R.id.layoutL12);
        // The tag on assetIdTxt is read by the keyboard listener, the decal sheet and every commit
        // path.
        assetIdTxt = findViewById(R.id.assetIdTxt);
    }
    /**
     * Starts the loading lock: the overlay shows at once, the window stops taking touches until
     * handleDataResponse clears the flag, and the 15 second data timer begins.
     */
    private void initView4(){
        // progress dialog
        progressDialog = new Dialog(JLGSerialScreen.this, R.style.MyTheme);
        // inflate layout
        View child = LayoutInflater.from(getApplicationContext()).inflate(R.layout.remove_border, null);
        progressDialog.setContentView(child);
        progressDialog.setCancelable(false);
        Window window = progressDialog.getWindow();
        Objects.requireNonNull(window).setDimAmount(0.1f);
        progressDialog.show();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        checkTimer();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. Views and listeners are bound first, then the helper, the demo flag
        // and the dialog. localeDateFormat is set before either load path, because updateDates and
        // the demo branch format dates with it.
        setContentView(R.layout.jlg_serial_screen);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        onDateClick = false;
        refillDateClick = false;
        // editText is the root whose layout changes are watched below to detect the keyboard.
        editText = findViewById(R.id.editText);
        initView();
        initView1();
        initView2();
        initView4();
        initView3();
        initListeners();
        initListeners2();
        initListeners3();
        initBleInstances();
        // get extra demo
        mDemo = bluetoothCallBacks.getDemo();
        // init request type
        mRequestType = " ";
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent("JLGSerialScreen", bundle);
        bleSerialNum = getIntent().getStringExtra(SERIAL_NUMBER);
        // jlg dialog
        dialogJLG = new JLGDialog(JLGSerialScreen.this, this);
        // bottom sheet
        initBottomSheet();
        // pull to refresh
        initPullToRefresh();
        // enable action done
        assetId.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // bar graph init
        initBarGraph();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // receiver broadcast
        registerReceiver(receiver,new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        ContextCompat.registerReceiver(this, mYourBroadcastReceiver, gattUpdateIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED);
        // listener on the keyboard visibility change to ask for the access code
        final View rootView = editText;
        // Detects the soft keyboard from the visible frame. With a 2000 px root and a visible
        // bottom at 1400 px, the difference of 600 exceeds 300 (15%), so the access-code dialog is
        // requested while no code has been accepted. customAlert's null check keeps repeated
        // layout passes from stacking dialogs.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int screenHeight = rootView.getRootView().getHeight();
            int heightDiff = screenHeight - (r.bottom);
            // if more than 15%, then the keyboard is open
            if (heightDiff > screenHeight * 0.15 && !IsCodeEnterd) {
                customAlert(assetIdTxt.getTag().toString());
            }
        });
        // locale format update
        localeDateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
        if (!mDemo) {
            totalCount = 0;
            // Live mode starts the request burst at once; the 15 second timer from initView4 is
            // already running.
            writeProtoBufPin();
            pullToRefresh.setEnabled(true);
            launchDemoLayout.setVisibility(View.GONE);
        } else {
            // demo mode shows mock data
            launchDemoLayout.setVisibility(View.VISIBLE);
            launchDemoText.setText(getResources().getString(R.string.exit_demo));
            // Demo mode fills the views from mock data, disables refresh, then sets both dates to
            // seven days ago, replacing the placeholders from the mock zero dates. The fixed
            // machine serials give the change check a baseline.
            MockGetDeserializedata();
            pullToRefresh.setEnabled(false);
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, -7);
            dateField.setText(getResources().getString(R.string.installation_date) + " " + localeDateFormat.format(calendar.getTime()));
            lastRefillDate.setText(getResources().getString(R.string.Refill_date) + " " + localeDateFormat.format(calendar.getTime()));
            bleMachineSerialNum = "Serial123";
            prevMachineSn = "Serial123";
        }
    }

    // listeners are implemented here
    private void initListeners(){
        assetId.setOnEditorActionListener((v, actionId, event) -> {
            // Because a null event, or any event without Shift, passes this test, nearly every
            // editor action commits through updatefromEditext. Its debounce absorbs a second
            // commit from focus loss within 400 ms. Returning false keeps the default action, such
            // as closing the keyboard on Done.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && event.getAction() == KeyEvent.KEYCODE_BACK && event.getKeyCode() == KeyEvent.KEYCODE_SOFT_LEFT) || event == null || !event.isShiftPressed()) {
                if(bluetoothCallBacks.getIsConnected() == BluetoothProfile.STATE_CONNECTED || mDemo) {
                    updatefromEditext();
                }else {
                    dialogJLG.closeDialog();
                    dialogJLG.showDialog(getResources().getString(R.string.connectionLost_title),getResources().getString(R.string.connectionLost_msg),
                            getResources().getString(R.string.retry),getResources().getString(R.string.ok),true,true,CONNECTION_LOST);
                }
            }
            return false;
        });
        assetId.setKeyImeChangeListener(event -> {
            // Pressing back while the keyboard is up also commits the field, or offers
            // reconnection when the link is down.
            if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
                if (bluetoothCallBacks.getIsConnected() == BluetoothProfile.STATE_CONNECTED || mDemo) {
                    updatefromEditext();
                } else {
                    if (!mDemo) {
                        dialogJLG.closeDialog();
                        dialogJLG.showDialog(getResources().getString(R.string.connectionLost_title), getResources().getString(R.string.connectionLost_msg),
                                getResources().getString(R.string.retry), getResources().getString(R.string.ok), true, true, CONNECTION_LOST);
                    }
                }
            }
        });
        // text change listener
        assetId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows the text only while the field has focus, so setText calls
                // from the setters leave it alone.
                if (assetId.hasFocus()) {
                    if (s.toString().length() > 0) {
                        closeIcon.setVisibility(View.VISIBLE);
                    } else {
                        closeIcon.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    // on click listener
    private void initListeners3(){
        // clear the text
        closeIcon.setOnClickListener(v -> {
            assetId.setText("");
        });
        // hide the keyboard on focus change
        assetId.setOnFocusChangeListener((view, hasfocus) -> {
            // Losing focus hides the keyboard and commits. This also fires when updatefromEditext
            // clears the focus itself.
            if (!hasfocus) {
                hideKeyboard(view);
                updatefromEditext();
                closeIcon.setVisibility(View.GONE);
            } else {
                closeIcon.setVisibility(View.VISIBLE);
            }
        });
        infoBtn.setOnClickListener(v -> {
            Intent intent = new Intent(JLGSerialScreen.this, JLGTipsBatteryLifeScreen.class);
            intent.putExtra(SERIAL_NUMBER, bleSerialNum);
            startActivity(intent);
            overridePendingTransition(0, 0);
        });
        // open asset drop
        dropDownIcon.setOnClickListener(v -> {
            // open the bottom sheet
            showDecalDialog();
        });
    }
    /**
     * 15 second check started in initView4. If the overlay is still up when it expires, a
     * connected link gets the data-failure dialog, while a dropped link is only marked
     * disconnected and the overlay stays.
     */
    private void checkTimer() {
        // start the count down timer
        mTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                if (progressDialog.isShowing()) {
                    // connected but no data received
                    if (bluetoothCallBacks.getIsConnected() == BluetoothProfile.STATE_CONNECTED) {
                        progressDialog.dismiss();
                        dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.data_not_received)
                                , getResources().getString(R.string.retry), getResources().getString(R.string.ok), false, true, DATA_LOADING_FAILED);
                    } else {
                        bluetoothCallBacks.setIsConnected(BluetoothProfile.STATE_DISCONNECTED);
                    }
                }
            }
        }.start();
    }
    private void checkTimerOfReconnect() {
        mTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // The reconnect check reads the state once, at expiry. If the overlay is still up,
                // it is dismissed, and when no dialog is open and the link is down the
                // connection-lost dialog appears. If the overlay is gone but mainLayout never
                // appeared while connected, the data-failure dialog is shown.
                int isConnected = bluetoothCallBacks.getIsConnected();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    if (!dialogJLG.isDialogVisible()) {
                        dialogJLG.closeDialog();
                        if (isConnected != BluetoothProfile.STATE_CONNECTED) {
                            dialogJLG.showDialog(getResources().getString(R.string.connectionLost_title), getResources().getString(R.string.connectionLost_msg), getResources().getString(R.string.retry),
                                    getResources().getString(R.string.ok), true, true, CONNECTION_LOST);
                        }
                    }
                } else if (mainLayout.getVisibility() == View.GONE && isConnected==BluetoothProfile.STATE_CONNECTED) {
                    dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.data_not_received), getResources().getString(R.string.retry),
                            getResources().getString(R.string.ok), false, true, DATA_LOADING_FAILED);
                }
            }
        }.start();
    }
    private void initListeners2(){
        installDatePicker.setOnClickListener(v -> {
            // refillDateClick is set before either the picker or the code prompt opens, so
            // dateSetListener updates the right date.
            refillDateClick = false;
            if(IsCodeEnterd){
                showDatePicker();
            }else {
                customAlert("installDate");
            }
        });
        refillDatePicker.setOnClickListener(v -> {
            refillDateClick = true;
            if(IsCodeEnterd){
                showDatePicker();
            }else {
                customAlert(REFILL_DATE);
            }
        });
        // back view listener to navigate to previous screen
        imageViewBack.setOnClickListener(v -> {
            progressDialog.dismiss();
            // For DISCONNECT_VALUE, the negative callback leaves for the fleet screen, while the
            // positive one stays and checks the link.
            dialogJLG.showDialog(getResources().getString(R.string.back_to_fleet_view),getResources().getString(R.string.back_to_fleet_descripion),
                    getResources().getString(R.string.cancel),getResources().getString(R.string.confirm),true, true, DISCONNECT_VALUE);
        });
        warningIcon.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), JLGWarningScreen.class);
            intent.putExtra(SERIAL_NUMBER, bleSerialNum);
            startActivity(intent);
            overridePendingTransition(0, 0);
        });
        infoText.setOnClickListener(v -> showMore());
        fiveCycleBtn.setOnClickListener(v -> lastFiveCycleClick());
        latestCycleBtn.setOnClickListener(v -> chargeCycleClick());
        dropImg.setOnClickListener(v -> dropImgClick());
        thunderImg.setOnClickListener(v -> thunderClick());
    }
    private void showDatePicker(){
        // The earliest selectable day is 14 days before now. The shifted Calendar is printed with
        // Date.toString and parsed back with the matching pattern, giving its time in milliseconds
        // without the sub-second part. If parsing fails, the minimum stays 0, the epoch.
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.DAY_OF_YEAR, -14);
        String maxDateStr = maxDate.getTime().toString();

        // Date.toString() always uses English names
        SimpleDateFormat format = new SimpleDateFormat(DATE_PICK_FORMAT, Locale.US);
        long maxDatelong = 0;

        try {
            Date dates = format.parse(maxDateStr);
            if (dates != null) {
                maxDatelong = dates.getTime();
            }
        } catch (ParseException e) {
            JLGCommonFunctions.logExceptions(e);
        }
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        // The picker opens on today with the Holo light theme. No upper limit is set, so future
        // days can be chosen.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,android.R.style.Theme_Holo_Light_Dialog,dateSetListener, mYear, mMonth,
                mDay);
        Window window = datePickerDialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        datePickerDialog.getDatePicker().setMinDate(maxDatelong);
        // Blocking descendant focus keeps the picker fields from taking typed input through a
        // keyboard.
        datePickerDialog.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        datePickerDialog.show();
    }
    private void showMore(){
        // The toggle state lives in infoText's tag, which must already hold one of the two
        // resource strings. Collapsing waits 400 ms, so the fade-out plays before the layout is
        // removed.
        if(infoText.getTag().toString().equalsIgnoreCase(getResources().getString(R.string.show_more))){
            infoText.setText(getResources().getString(R.string.show_less));
            infoText.setTag(getResources().getString(R.string.show_less));
            moreInfoLayout.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.transition.fadein);
            moreInfoLayout.startAnimation(animation);
        }else {
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.transition.fadeout);
            moreInfoLayout.startAnimation(animation);
            new Handler().postDelayed(() -> {
                infoText.setText(getResources().getString(R.string.show_more));
                infoText.setTag(getResources().getString(R.string.show_more));
                moreInfoLayout.setVisibility(View.GONE);
            }, 400);
        }
    }
    // last five click
    private void lastFiveCycleClick(){
        // Shows the five-cycle tab: swaps button colours and margins, rebuilds the line chart from
        // lastFiveCycleList and hides the bar chart.
        fiveCycleBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        fiveCycleText.setTextColor(Color.WHITE);
        latestCycleBtn.setBackgroundColor(Color.WHITE);
        chargeCycleText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        LinearLayout cycleBtn = findViewById(R.id.fiveCycleBtn);
        LinearLayout.LayoutParams cycleParam = (LinearLayout.LayoutParams)cycleBtn.getLayoutParams();
        cycleParam.setMargins(0, 2, 2, 2);
        cycleBtn.setLayoutParams(cycleParam);
        cycleBtn = findViewById(R.id.chargeCyclebtn);
        cycleParam = (LinearLayout.LayoutParams)cycleBtn.getLayoutParams();
        cycleParam.setMargins(10, 10, 2, 10);
        mLineChart.setVisibility(View.VISIBLE);
        barChart.setVisibility(View.GONE);
        initLineChart();
        batteryLevel.setText(getResources().getString(R.string.ACTIVITY));
        mostRecent.setVisibility(View.VISIBLE);
    }

    // charge cycle click
    private void chargeCycleClick(){
        // Shows the charge-cycle tab, rebuilding the bar chart before making it visible.
        latestCycleBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        chargeCycleText.setTextColor(Color.WHITE);
        fiveCycleBtn.setBackgroundColor(Color.WHITE);
        fiveCycleText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        LinearLayout cycleBtn = findViewById(R.id.fiveCycleBtn);
        LinearLayout.LayoutParams cycleParam = (LinearLayout.LayoutParams)cycleBtn.getLayoutParams();
        cycleParam.setMargins(0, 10, 10, 10);
        cycleBtn.setLayoutParams(cycleParam);
        cycleBtn = findViewById(R.id.chargeCyclebtn);
        cycleParam = (LinearLayout.LayoutParams)cycleBtn.getLayoutParams();
        cycleParam.setMargins(2, 2, 0, 2);
        initBarGraph();
        batteryLevel.setText(getResources().getString(R.string.battery_level));
        mLineChart.setVisibility(View.GONE);
        barChart.setVisibility(View.VISIBLE);
        mostRecent.setVisibility(View.INVISIBLE);
    }

    // drop cycle
    private void dropImgClick() {
        // Selects the fluid view; mWaterLevel lets handleDataResponse re-apply it after a reload.
        // The gauge shows only for a battery tagged FLA by updateBatteryFeature, and any other tag
        // gets the water message.
        mWaterLevel = true;
        Drawable drawable = ContextCompat.getDrawable(this, getResources().getIdentifier("@drawable/drop_blue", null, JLGSerialScreen.this.getPackageName()));
        dropImg.setImageDrawable(drawable);
        thunderImg.setImageResource(R.drawable.charge_bolt_grey);
        dropImg.setImageResource(R.drawable.drop_blue);
        String batteryTypeTag = batteryType.getTag().toString();
        if (batteryTypeTag.equalsIgnoreCase((getResources().getString(R.string.FLA)))) {
            graphLayout.setVisibility(View.GONE);
            dropLayout.setVisibility(View.VISIBLE);
            estimatedFluid.setVisibility(View.VISIBLE);
            waterLevelMsg.setVisibility(View.GONE);
        }else{
            graphLayout.setVisibility(View.GONE);
            dropLayout.setVisibility(View.GONE);
            estimatedFluid.setVisibility(View.GONE);
            waterLevelMsg.setVisibility(View.VISIBLE);
        }
    }

    private void thunderClick(){
        // Selects the charge view and shows the graph unless the model is AE.
        mWaterLevel = false;
        thunderImg.setImageResource(R.drawable.charge_bolt_black);
        dropImg.setImageResource(R.drawable.drop_grey_box);
        dropLayout.setVisibility(View.GONE);
        estimatedFluid.setVisibility(View.GONE);
        waterLevelMsg.setVisibility(View.GONE);
        String mModel = mModelId.getText().toString();
        if(!mModel.contains("AE")) {
            graphLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces dialog with a non-cancelable alert whose two buttons both go to the menu. If
     * Bluetooth comes back first, the STATE_ON branch of receiver dismisses this dialog.
     */
    private void enableBluetooth(){
        // dismiss the progress dialog
        progressDialog.dismiss();
        dialogJLG.closeDialog();
        dialog = new Dialog(JLGSerialScreen.this);
        // setting no title for the dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        // setting the custom layout to the dialog
        dialog.setContentView(R.layout.jlg_alert_dialog);
        Window window=dialog.getWindow();
        // making dialog corner round
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // adding text dynamically
        TextView titleText = dialog.findViewById(R.id.textViewTitle);
        titleText.setText(getResources().getString(R.string.Alert));
        String turnBluetooth = getResources().getString(R.string.bluetooth_alert);
        TextView textMessage = dialog.findViewById(R.id.textViewMessage);
        // initiate the two buttons
        TextView mainMenu = dialog.findViewById(R.id.buttonPositive);
        TextView retry = dialog.findViewById(R.id.buttonNegative);
        // negative and positive click listener
        mainMenu.setOnClickListener(view -> moveToMenu());
        retry.setOnClickListener(view -> moveToMenu());
        textMessage.setText(turnBluetooth);
        dialogJLG.closeDialog();
        dialog.show();
    }
    // go back to the main menu
    private void moveToMenu(){
        // Opens the menu and finishes; onPause and onDestroy set backToHome along the way.
        Intent intent = new Intent(getApplicationContext(), JLGMenuScreen.class);
        overridePendingTransition(0, R.transition.enter);
        startActivity(intent);
        finish();
    }
    /**
     * Hides the soft keyboard for the window that the given view belongs to.
     */
    private void hideKeyboard(View view) {
        // method to hide the soft keyboard
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * Commits the field according to the tag on assetIdTxt. editCount works as a debounce: only
     * the call that raises it to 1 acts, and the delayed reset reopens it after ASSET_TIMEOUT. An
     * IME Done followed by a focus loss within 400 ms therefore produces one commit.
     */
    private void updatefromEditext() {
        editCount++;
        Editable assertEditText = assetId.getText();
        String assertValue = assertEditText.toString();
        if (editCount == 1) {
            // asset value
            if (!assertValue.equals("")) {
                // "0" is rejected for both ids. The asset error uses ASSET_VALUE, whose positive
                // action restores the previous asset id; the machine error has an empty tag, and
                // the field is reset right here.
                if (assertValue.equals("0") && !dialogJLG.isDialogVisible() && assetIdTxt.getTag().equals("Asset_ID")) {
                    dialogJLG.showDialog(getResources().getString(R.string.Error), getResources().getString(R.string.dont_enter_asset),
                            getResources().getString(R.string.ok), getResources().getString(R.string.ok), true, false, ASSET_VALUE);
                }
                if (assertValue.equals("0") && !dialogJLG.isDialogVisible() && assetIdTxt.getTag().equals("Machine_SN")) {
                    dialogJLG.showDialog(getResources().getString(R.string.Error), getResources().getString(R.string.dont_enter_machine),
                            getResources().getString(R.string.ok), getResources().getString(R.string.ok), true, false, "");
                    assetId.setEnabled(true);
                    assetIdTxt.setText(getResources().getString(R.string.machine_number));
                    assetIdTxt.setTag("Machine_SN");
                    assetId.setSelection(Objects.requireNonNull(assetId.getText()).length());
                    assetId.setText(prevMachineSn);
                }else if (!dialogJLG.isDialogVisible() && !assertValue.equals(prevAssertId) && assetIdTxt.getTag().equals("Asset_ID")) {
                    // A changed asset id is written only after the access code has been accepted;
                    // otherwise the prompt opens and the edit waits for the next commit.
                    if (IsCodeEnterd) {
                        // check mdemo variables
                        if (!mDemo) {
                            // write the data in asset data
                            writeAssetId(assetId.getText().toString());
                        } else {
                            // Demo mode acknowledges locally and takes the typed text as the new
                            // baseline.
                            dialogJLG.showDialog(getResources().getString(R.string.Success), getResources().getString(R.string.asset_updated),
                                    getResources().getString(R.string.ok), getResources().getString(R.string.ok), true, false, DISCONNECT_VALUE);
                            prevAssertId = Objects.requireNonNull(assetId.getText()).toString();
                            progressDialog.dismiss();
                            assetIdData = prevAssertId;
                        }
                    } else {
                        customAlert("Asset_ID");
                    }
                } else if (!dialogJLG.isDialogVisible() && !assertValue.equals(prevMachineSn) && assetIdTxt.getTag().equals("Machine_SN")) {
                    // The machine serial follows the same rule, compared against prevMachineSn.
                    if (IsCodeEnterd) {
                        if (!mDemo) {
                            writeMachineNumber(assetId.getText().toString());
                        } else {
                            dialogJLG.showDialog(getResources().getString(R.string.Success), getResources().getString(R.string.machine_number_updated),
                                    getResources().getString(R.string.ok), getResources().getString(R.string.ok), true, false, DISCONNECT_VALUE);
                            bleMachineSerialNum = Objects.requireNonNull(assetId.getText()).toString();
                        }
                    } else {
                        customAlert("Machine_SN");
                    }
                }
            } else {
                // An empty field is an error. The asset id relies on ASSET_VALUE to restore it,
                // and the machine serial is restored here. A BLE_SN field matches no branch, so
                // nothing happens.
                if (!dialogJLG.isDialogVisible() && assetIdTxt.getTag().equals("Asset_ID")) {
                    dialogJLG.showDialog(getResources().getString(R.string.Error), getResources().getString(R.string.enter_asset),
                            getResources().getString(R.string.ok), getResources().getString(R.string.ok), true, false, ASSET_VALUE);
                } else if (!dialogJLG.isDialogVisible() && assetIdTxt.getTag().equals("Machine_SN")) {
                    dialogJLG.showDialog(getResources().getString(R.string.Error), getResources().getString(R.string.enter_machineSN), getResources().getString(R.string.ok),
                            getResources().getString(R.string.ok), true, false, "");
                    assetId.setText(prevMachineSn);
                    assetIdTxt.setText(getResources().getString(R.string.machine_number));
                    assetIdTxt.setTag("Machine_SN");
                    assetId.setEnabled(true);
                    assetId.setSelection(Objects.requireNonNull(assetId.getText()).length());
                }
            }
            new Handler().postDelayed(() -> {
                // editCount is reset before clearFocus. If the field still had focus, the focus
                // listener then runs this method again as a fresh first call.
                editCount = 0;
                assetId.clearFocus();
            }, ASSET_TIMEOUT);
        }
    }
}
