/*
 * Shows the info tab: the app version, the Bluetooth module firmware version, rows for manual,
 * legal and regulatory pages and an external web page, and a bottom bar for the home, fleet and
 * scan tabs. The "fromScreen" extra decides the flow. When it equals FLEET_SCREEN the tab buttons
 * navigate directly; otherwise leaving for home or scan first asks for confirmation in a
 * JLGDialog. Each dialog carries a tag that comes back to callbackPositive or callbackNegative,
 * which branch on it. A receiver registered in onCreate and removed in onDestroy prompts to
 * re-enable Bluetooth, and onActivityResult reacts when the user refuses.
 */
package allscreens;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.taldavex.mobilecontrol.JLGBluetoothCallBacks;
import com.taldavex.mobilecontrol.R;

import dialogs.JLGDialog;
import dialogs.JLGDialogClickListener;

import java.util.Objects;

import utils.JLGCommonFunctions;
import utils.JLGTimerTaskClass;

public class JLGInfoActivity extends AppCompatActivity implements JLGDialogClickListener {

    private static final int REQUEST_ENABLE_BT = 1;
    private static final String BLUETOOTH_DENIED = "bluetoothDenied";
    private static final String SERIAL_NUMBER = "serialNumber";
    private static final String IS_FROM = "isFrom";
    private static final String DISCONNECT_VALUE = "disconnect";
    private static final String FLEET_SCREEN = "FleetScreen";
    /**
     * Dialog tags that come back as the value argument of the callbacks.
     */
    private static final String MOVE_TO_HOME = "moveToHome";
    private static final String MOVE_TO_RCS = "moveToRcs";
    private TextView bleVersion, texViewAppVersion;
    private JLGDialog dialogJLG;
    private LinearLayout layoutManual, layoutLegal, layoutRegulatory, layoutJLGOnlineExpress;
    private String bleSerialNum;
    private BluetoothAdapter bluetoothAdapter;
    private JLGBluetoothCallBacks bluetoothCallBacks = null;
    private BottomNavigationView navigation;
    private FirebaseAnalytics fireBaseAnalytics;
    private String fromScreen = "";
    /**
     * Guards backToFleet so repeated taps start the fleet screen only once; it is reset in
     * onCreate.
     */
    private boolean clicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jlginfo);
        fireBaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The singleton receives the adapter and context before anything else reads them.
        // initViews must run before getVersion and the navigation handlers, because it sets
        // fromScreen.
        initBleInstance();
        initViews();
        registerReceiver(receiver,new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        clicked = false;
        dialogJLG = new JLGDialog(this, this);
        bleSerialNum = getIntent().getStringExtra(SERIAL_NUMBER);
        // A background timer that is running is stopped while this screen is open.
        if (JLGTimerTaskClass.getInstance().hasStartedBackground) {
            JLGTimerTaskClass.getInstance().stopBackGroundTimer();
        }
        initListeners();
        try {
            // The version name comes from this app's own package info. A package that cannot be
            // found is only logged, and the label stays unchanged.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            texViewAppVersion.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            JLGCommonFunctions.logExceptions(e);
        }
        getVersion();
        initBottomSheet();
    }

    /**
     * Method to initialize Bottom navigation
     */


    private void initBottomSheet() {
        navigation = findViewById(R.id.navigationBar);
        // Item 3 is this tab. The listener returns false, so the bar does not move the selection
        // itself; each handler checks the item it wants.
        navigation.getMenu().getItem(3).setChecked(true);
        navigation.setOnNavigationItemSelectedListener(item -> {
            if (item.getItemId() == androidx.appcompat.R.id.home) {
                onHome();
            } else if (item.getItemId() == R.id.fleet) {
                backToFleet();
            } else if (item.getItemId() == R.id.rcs) {
                moveToRcs();
            }
            return false;
        });

    }

    private void onHome() {
        // In the fleet flow, finishing returns to the screen below. Otherwise the home item is
        // checked and a dialog tagged MOVE_TO_HOME lets the callbacks decide.
        if (fromScreen.equalsIgnoreCase(FLEET_SCREEN)) {
            finish();
        } else {
            navigation.getMenu().getItem(0).setChecked(true);
            dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.navigating_away), getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), true, true, MOVE_TO_HOME);
        }
    }

    private void backToFleet() {
        if (fromScreen.equalsIgnoreCase(FLEET_SCREEN)) {
            // The fleet flow starts the fleet screen in a fresh task. The other flow goes to
            // JLGSerialScreen with the serial number this screen was given. In both cases
            // frmMenuTab tells the singleton which path was taken.
            if (clicked) {
                return;
            }
            clicked = true;
            bluetoothCallBacks.frmMenuTab(false);
            Intent intent = new Intent(getApplicationContext(), JLGFleetScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            navigation.getMenu().getItem(1).setChecked(true);
            bluetoothCallBacks.frmMenuTab(true);
            Intent intent = new Intent(this, JLGSerialScreen.class);
            intent.putExtra(SERIAL_NUMBER, bleSerialNum);
            startActivity(intent);
            finish();
        }
    }

    private void moveToRcs() {
        if (fromScreen.equalsIgnoreCase(FLEET_SCREEN)) {
            // The fleet flow goes straight to the QR scan screen without disconnecting. The other
            // flow asks first, and the disconnect then happens in callbackNegative.
            navigation.getMenu().getItem(2).setChecked(true);
            bluetoothCallBacks.fromFleet(false);
            startActivity(new Intent(getApplicationContext(), JLGScanQRCodeScreen.class));
            finish();
        } else {
            navigation.getMenu().getItem(2).setChecked(true);
            dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.navigating_away), getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), true, true, MOVE_TO_RCS);
        }

    }

    /**
     * Method to initialize listeners
     */
    private void initListeners() {
        // Each row disables itself on tap so a double tap cannot start two screens. onResume
        // enables all rows again when the user comes back.
        layoutManual.setOnClickListener(view -> {
            layoutManual.setEnabled(false);
            if (JLGCommonFunctions.isNetworkAvailable(this)) {
                Intent manual = new Intent(this, JLGManualScreen.class);
                // JLGManualScreen serves all three pages, and the IS_FROM extra tells it which one
                // to show.
                manual.putExtra(IS_FROM, getResources().getString(R.string.manual));
                startActivity(manual);
            } else {
                showDialog();
            }
        });

        layoutLegal.setOnClickListener(view -> {
            layoutLegal.setEnabled(false);
            if (JLGCommonFunctions.isNetworkAvailable(this)) {
                Intent legal = new Intent(this, JLGManualScreen.class);
                legal.putExtra(IS_FROM, getResources().getString(R.string.legal));
                startActivity(legal);
            } else {
                showDialog();
            }
        });

        layoutRegulatory.setOnClickListener(view -> {
            layoutRegulatory.setEnabled(false);
            if (JLGCommonFunctions.isNetworkAvailable(this)) {
                Intent regulatory = new Intent(this, JLGManualScreen.class);
                regulatory.putExtra(IS_FROM, getResources().getString(R.string.regulatory));
                startActivity(regulatory);
            } else {
                showDialog();
            }
        });

        layoutJLGOnlineExpress.setOnClickListener(view -> {
            layoutJLGOnlineExpress.setEnabled(false);
            if (JLGCommonFunctions.isNetworkAvailable(this)) {
                // Opens the page in whichever app handles ACTION_VIEW for this address.
                startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://onlineexpress.vendor.example?utm_source=Mobile_Control_App" +
                                "&utm_medium=info_tab&utm_campaign=Mobile_Apps")));
            } else {
                showDialog();
            }
        });
    }

    /**
     * Method to initialize ble instance
     */
    private void initBleInstance() {
        bluetoothCallBacks = JLGBluetoothCallBacks.getInstance();
        bluetoothCallBacks.setContext(this);
        // requireNonNull throws at once if the system has no Bluetooth service, before getAdapter
        // is reached.
        BluetoothManager bluetoothManager = (BluetoothManager)getSystemService(Context.BLUETOOTH_SERVICE);
        Objects.requireNonNull(bluetoothManager);
        bluetoothAdapter = bluetoothManager.getAdapter();
        bluetoothCallBacks.setAdapter(bluetoothAdapter);
    }

    /**
     * Method to initialize views
     */
    private void initViews() {
        Intent getScreenType = getIntent();
        fromScreen = getScreenType.getStringExtra("fromScreen");
        layoutManual = findViewById(R.id.layoutManual);
        bleVersion = findViewById(R.id.bleVersion);
        layoutLegal = findViewById(R.id.layoutLegal);
        layoutRegulatory = findViewById(R.id.layoutRegulatory);
        layoutJLGOnlineExpress = findViewById(R.id.layoutJLGOnlineExpress);
        texViewAppVersion = findViewById(R.id.texViewAppVersion);

    }

    /**
     * Takes the part of the firmware string before the first comma and keeps its last four
     * characters, so "ABC1234,XYZ" gives "1234". A first part shorter than four characters throws,
     * which is caught and logged, leaving the label unchanged. An empty firmware string also
     * leaves it unchanged, and the fleet flow always shows "---".
     */
    private void getVersion() {
        try {
            bluetoothCallBacks = JLGBluetoothCallBacks.getInstance();
            if (!bluetoothCallBacks.getFirmwareStringValue().equalsIgnoreCase("")) {
                String fullVersion = bluetoothCallBacks.getFirmwareStringValue();
                String[] fullVers = fullVersion.split(",");
                fullVersion = fullVers[0].substring(fullVers[0].length() - 4);
                if (fromScreen.equalsIgnoreCase(FLEET_SCREEN)) {
                    bleVersion.setText("---");
                } else {
                    bleVersion.setText(fullVersion);
                }
            }
        } catch (Exception e) {
            JLGCommonFunctions.logExceptions(e);
        }
    }

    /**
     * Shows the bluetooth alert when the user has denied to enable bluetooth
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The receiver below starts this request. A cancelled prompt shows the alert tagged
        // BLUETOOTH_DENIED, whose buttons either close the screen or open Bluetooth settings.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_CANCELED) {
                dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.bluetooth_alert), "", getResources().getString(R.string.Settings), true, true, BLUETOOTH_DENIED);
            }
        }
    }

    /**
     * Method to show dialog
     */
    private void showDialog() {
        // The empty tag matches none of the callback branches, so either button only dismisses the
        // dialog.
        dialogJLG.showDialog(getResources().getString(R.string.network_title), getResources().getString(R.string.network_msg), "", getResources().getString(R.string.Settings), true, false, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the rows that initListeners disabled on tap, so each can be used again after
        // returning.
        layoutManual.setEnabled(true);
        layoutLegal.setEnabled(true);
        layoutRegulatory.setEnabled(true);
        layoutJLGOnlineExpress.setEnabled(true);
        Bundle fireBaseBundele = new Bundle();
        // Logs an analytics event with an empty bundle on every resume.
        fireBaseAnalytics.logEvent("JLGRCS_Home_Horn_Action", fireBaseBundele);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Zero animations replace the default transition when this screen leaves the foreground.
        overridePendingTransition(0, 0);
    }

    /**
     * Back is ignored, so the screen is left only through the bottom bar, the dialogs or the rows.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void callbackPositive(View v, Dialog dialog, String value) {
        // For the two navigation tags the user stays here, and item 3 is checked again, undoing
        // the check made before the dialog opened. For BLUETOOTH_DENIED the screen closes.
        dialog.dismiss();
        if (value.equalsIgnoreCase(MOVE_TO_RCS)) {
            navigation.getMenu().getItem(3).setChecked(true);
            dialog.dismiss();
        }
        if (value.equalsIgnoreCase(MOVE_TO_HOME)) {
            navigation.getMenu().getItem(3).setChecked(true);
            dialog.dismiss();
        }
        if (value.equalsIgnoreCase(BLUETOOTH_DENIED)) {
            finish();
        }
    }
    /**
     * Disconnect the device
     * */
    private void disconnected() {
        // disconnectDevice runs only when the flag is 2. The flag is reset to 0 either way,
        // through both the fresh getInstance call and the cached reference.
        if (bluetoothCallBacks.getIsConnected() == 2) {
            bluetoothCallBacks.disconnectDevice();
        }
        JLGBluetoothCallBacks.getInstance().setIsConnected(0);
        bluetoothCallBacks.setIsConnected(0);
    }

    @Override
    public void callbackNegative(View v, Dialog dialog, String value) {
        // The dialog is dismissed first for every tag, so the later dismiss calls repeat it.
        dialog.dismiss();
        if (value.equalsIgnoreCase(BLUETOOTH_DENIED)) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // Leaving for scan or home disconnects first. The target then starts in a new task that
        // clears this one, so back cannot return here.
        if (value.equalsIgnoreCase(MOVE_TO_RCS)) {
            dialog.dismiss();
            disconnected();
            navigation.getMenu().getItem(2).setChecked(true);
            Intent intent = new Intent(getApplicationContext(), JLGScanQRCodeScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        if (value.equalsIgnoreCase(MOVE_TO_HOME)) {
            disconnected();
            dialog.dismiss();
            Intent intent = new Intent(getApplicationContext(), JLGMenuScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(0, R.transition.enter);
            finish();
        }
        // DISCONNECT_VALUE hands over to moveToFleet.
        if (value.equalsIgnoreCase(DISCONNECT_VALUE)) {
            dialog.dismiss();
            moveToFleet();
        }
    }

    /**
     * On disconnection Method to shift to fleet screen
     */
    private void moveToFleet() {
        // Disconnects only when the flag is 2, and empties the singleton's manufacture list before
        // the fleet screen starts in a fresh task.
        if (bluetoothCallBacks.getIsConnected() == 2) {
            bluetoothCallBacks.disconnectDevice();
        }
        bluetoothCallBacks.clearManufactureList();
        Intent intent = new Intent(getApplicationContext(), JLGFleetScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(0, R.transition.enter);
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver lives as long as the activity.
        unregisterReceiver(receiver);
    }
    // check the action if its state_changed then check the current state of bluetooth
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action!=null) {
                if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    // The system enable prompt is shown only when the adapter turns off in the
                    // fleet flow, and its answer reaches onActivityResult under REQUEST_ENABLE_BT.
                    // Other flows and other states are ignored here.
                    if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF && fromScreen.equalsIgnoreCase(FLEET_SCREEN)) {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                    }
                }
            }
        }
    };

}
