/*
 * Shows the machines found by a Bluetooth Low Energy scan as a filterable list, and connects to
 * the one the user taps. Scan results live in the JLGBluetoothCallBacks singleton. A broadcast
 * receiver hears scan, GATT and data events and posts updates to the main-thread handler, where
 * updateFilterData rebuilds the list field from the singleton and applies the filter named by
 * typeOfData. A tapped row is connected after a delay, its services are discovered and one
 * characteristic is read, the authentication value is answered with a PIN derived from the serial
 * number, and then the serial screen opens. A demo mode replaces scanning with one mock entry, and
 * JLGDialog button presses are routed by the tag string each dialog was shown with.
 */
package allscreens;

import adapter.MachineListAdapter;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.taldavex.mobilecontrol.JLGBluetoothCallBacks;
import com.taldavex.mobilecontrol.R;

import dialogs.JLGDialog;
import dialogs.JLGDialogClickListener;

import getset.JLGBluetoothManufacturerData;
import getset.JLGModelData;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import listener.RecyclerItemClickListener;

import utils.JLGCommonFunctions;
import utils.JLGTimerTaskClass;

/**
 * Implements JLGDialogClickListener so that every JLGDialog opened here reports its button presses
 * to callbackPositive or callbackNegative, together with the tag string it was shown with.
 */
public class JLGFleetScreen extends AppCompatActivity implements JLGDialogClickListener {
    private LinearLayout allBtn, requiresBtn, modelBtn, launcDemoBtn;
    private TextView allBtnText, requiresText, modelText, launchDemoText;
    private MachineListAdapter listAdapter;
    private BluetoothAdapter bluetoothAdapter;
    private LinearLayout progressLayout;
    ProgressBar seekprogressBar;
    private RecyclerView recyclerView;
    /**
     * Request code for the system enable-Bluetooth prompt. onActivityResult matches it to tell a
     * refusal apart from every other result.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    private Handler dataUpdateHandler;
    private ProgressBar loaderBar;
    private BottomNavigationView mNavigation;
    private JLGDialog dialogJLG;
    /**
     * Tags passed to JLGDialog.showDialog. Both callbacks compare against them, ignoring case, to
     * decide which dialog a button press belongs to.
     */
    private static final String BLE_ALERT = "bleAlert", RATIONALE = "rationale", LOCATION_ALERT_VALUE = "locationAlert";
    private static final String BLUETOOTH_DENIED = "bluetoothDenied";
    private static final String SERIAL_NUMBER = "serialNumber";
    private static final String FROM_SCREEN = "fromScreen";
    private static final String DISCONNECT_VALUE = "disconnect";
    private static final String MACHINE_VALUE = "noMachine";
    private static final String BLE_PERMISSIONS = "ble_permissions";
    private static final String FLEET_SCREEN = "FleetScreen";
    /**
     * Delay after a swipe, 20 seconds, at which the refresh spinner is switched off once more.
     */
    private static final long SWIPE_INTERVAL = 20000;
    private static final long COUNTDOWN_INTERVAL = 1000;
    /**
     * Values of previouslyClicked: ONE means the All tab was chosen last, TWO the Requires
     * Attention tab. When a model or plug filter is cancelled, the tab recorded here is restored.
     */
    private static final String TWO = "2", ONE = "1";
    private String bleSerialNum;
    private BottomSheetDialog dialogSort;
    private JLGBluetoothCallBacks bluetoothCallBacks = null;
    /**
     * Name of the active filter, read by updateFilterData: all, RequiresAttention, ModelData,
     * pluggedIn or unpluggedIn. Popup marks that the filter sheet is open; it matches no filter
     * branch, so the rows are left untouched.
     */
    private String typeOfData = "all";
    private SwipeRefreshLayout pullToRefresh;
    /**
     * Rows currently shown. Outside demo mode most refreshes replace it with a new list built from
     * the singleton's scan results. The filter methods then remove rows from this same list in
     * place. In demo mode it holds the single mock entry.
     */
    private ArrayList<JLGBluetoothManufacturerData> bluetoothManufactureDataList = new ArrayList<>();
    /**
     * toReload makes onResume start a full scan after the user has been sent to Bluetooth
     * settings. dataLoaded stops updateScanData from creating the All-tab adapter more than once
     * per scan.
     */
    private boolean toReload = false, dataLoaded = false;
    private boolean isReceiverRegistered;
    private String previouslyClicked = ONE;
    /**
     * Every GATT characteristic of the connected device. getAllGattServices fills it, and
     * writeAuthPin searches it for the characteristic that receives the PIN.
     */
    private ArrayList<BluetoothGattCharacteristic> characteristicArrayList = new ArrayList<>();

    private ProgressBar progressBarHome;
    private boolean isDialogShowing = false;
    /**
     * True while mock data is shown. It is copied from the singleton in onCreate and flipped by
     * the demo button.
     */
    private boolean mDemo = false;
    /**
     * Drives the 20-second scan progress strip. startScanningForBle cancels it before starting a
     * new one.
     */
    private CountDownTimer progressTimer;
    /**
     * The 15-second connection watchdog from checkMachineFound. handleAuthentication, onDisconnect
     * and movedToSerialScreen cancel it once the attempt is settled.
     */
    private CountDownTimer timer;


    /**
     * Views, listeners, the dialog and Bluetooth are set up before any singleton state is read,
     * because bluetoothCallBacks stays null until initBle runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jlg_fleet_screen);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(JLGFleetScreen.this);
        dataUpdateHandler = new Handler(Looper.getMainLooper());
        initViews();
        initListeners();
        dialogJLG = new JLGDialog(this, this);
        initBle();

        mDemo = bluetoothCallBacks.getDemo();
        // A background timer that is still running is stopped as this screen opens.
        if (JLGTimerTaskClass.getInstance().hasStartedBackground) {
            JLGTimerTaskClass.getInstance().stopBackGroundTimer();
        }
        // Arriving from the menu starts a fresh scan, except in demo mode. Any other entry reuses
        // the singleton's cached results through updateFilterData.
        if (bluetoothCallBacks.isFrmMenuTab()) {
            if (!mDemo) {
                bluetoothManufactureDataList = new ArrayList<>();
                moveToScan();
            }
        } else {
            // initViews left the window untouchable. It is released here because no scan on this
            // path will hide the loader.
            if (progressBarHome.getVisibility() == View.VISIBLE) {
                progressBarHome.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
            updateFilterData();
        }
        // Twenty steps, one for each second of the scan progress countdown.
        seekprogressBar.setMax(20);
        initBottomSheet();
        // Clearing this flag means onResume's model branch runs only after the flag is set true
        // again.
        bluetoothCallBacks.setFromModel(false);
        initRefresh();
        firebaseAnalytics.logEvent("JLGFleetScreen", new Bundle());
        // This must come after initRefresh, because launchAppDemo uses pullToRefresh and
        // initRefresh is what assigns it.
        if (mDemo) {
            progressLayout.setVisibility(View.GONE);
            launchAppDemo();
            updateAllTab();
        }

    }

    /**
     * Fills the scan progress bar over 20 seconds. Each tick turns the seconds left into steps
     * done by integer division: with 15000 ms left, progress is 15 and the bar shows 20 - 15 = 5.
     * When the countdown ends, the whole progress strip is hidden.
     */
    private void startProgress() {
        seekprogressBar.setMax(20);
        progressTimer = new CountDownTimer(20000, COUNTDOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                int progress = (int) (millisUntilFinished / 1000);
                seekprogressBar.setProgress(seekprogressBar.getMax() - progress);
            }

            @Override
            public void onFinish() {
                progressLayout.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Opens the filter bottom sheet with model, plugged-in, unplugged and cancel choices. All four
     * are handled by decalClickListener, which also dismisses the sheet.
     */
    private void showDecalDialog() {
        View view = getLayoutInflater().inflate(R.layout.jlg_sort_dialog, null);
        dialogSort = new BottomSheetDialog(this);
        dialogSort.setContentView(view);
        if (dialogSort != null) {
            dialogSort.findViewById(R.id.modelLayout).setOnClickListener(decalClickListener);
            dialogSort.findViewById(R.id.cancelLayout).setOnClickListener(decalClickListener);
            dialogSort.findViewById(R.id.pluggedIn).setOnClickListener(decalClickListener);
            dialogSort.findViewById(R.id.unplugged).setOnClickListener(decalClickListener);
            dialogSort.show();
        } else {
            dialogSort.dismiss();
        }
        // Removes the background of the sheet's container view, so only the inflated layout's own
        // background is drawn.
        FrameLayout bottomSheet = dialogSort.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackground(null);
        }
    }

    /**
     * Outside demo mode, a swipe blocks touches, empties both the local list and the singleton's
     * results, attaches a fresh empty adapter and starts a full scan. In demo mode a swipe does
     * nothing here, and launchAppDemo also disables the layout.
     */
    private void initRefresh() {
        pullToRefresh = findViewById(R.id.pullToRefresh);
        pullToRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent, R.color.colorPrimary);
        pullToRefresh.setOnRefreshListener(() -> {
            if (!mDemo) {
                dataUpdateHandler.post(() -> {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    bluetoothManufactureDataList = new ArrayList<>();
                    progressBarHome.setVisibility(View.VISIBLE);
                    bluetoothCallBacks.clearManufactureList();
                    listAdapter = new MachineListAdapter(getApplicationContext(), bluetoothManufactureDataList);
                    recyclerView.setAdapter(listAdapter);
                    startScanningForBle(true);
                    pullToRefresh.setRefreshing(false);
                });
                new Handler().postDelayed(() -> pullToRefresh.setRefreshing(false), SWIPE_INTERVAL);
            }
        });
    }


    //initializeBottom sheet
    private void initBottomSheet() {
        // Bottom navigation. Home goes to the menu screen. Info goes to the info screen, carrying
        // this screen's name and the last chosen serial number. The RCS item goes to the QR scan
        // screen. Each of these paths finishes this activity.
        mNavigation.setOnNavigationItemSelectedListener(item -> {
            if (item.getItemId() == androidx.appcompat.R.id.home) {
                Intent fleetScreen = new Intent(getApplicationContext(), JLGMenuScreen.class);
                startActivity(fleetScreen);
                overridePendingTransition(0, R.transition.enter);
                finish();
            } else if (item.getItemId() == R.id.menuInfoId) {
                Intent fleetScreen = new Intent(getApplicationContext(), JLGInfoActivity.class);
                fleetScreen.putExtra(FROM_SCREEN, FLEET_SCREEN);
                fleetScreen.putExtra(SERIAL_NUMBER, bleSerialNum);
                startActivity(fleetScreen);
                overridePendingTransition(0, 0);
                finish();
            } else if (item.getItemId() == R.id.rcs) {
                // Calls the scan starter with false before leaving for the QR screen. That drops a
                // connected device and skips the progress strip.
                startScanningForBle(false);
                bluetoothCallBacks.setScanner("RCS");
                mNavigation.getMenu().getItem(2).setChecked(true);
                Intent scanLocator = new Intent(getApplicationContext(), JLGScanQRCodeScreen.class);
                startActivity(scanLocator);
                overridePendingTransition(0, R.transition.enter);
                finish();
            }
            // Returning false tells BottomNavigationView not to mark the tapped item as selected.
            // The RCS branch checks its own item explicitly.
            return false;
        });
    }

    /**
     * Binds the singleton to this activity and hands it the system Bluetooth adapter, which
     * startScanningForBle later reads back. requireNonNull makes a missing Bluetooth service fail
     * here rather than at first use.
     */
    private void initBle() {
        bluetoothCallBacks = JLGBluetoothCallBacks.getInstance();
        bluetoothCallBacks.setContext(this);

        final BluetoothManager bluetoothManager = (BluetoothManager) Objects.requireNonNull(getSystemService(Context.BLUETOOTH_SERVICE));
        bluetoothAdapter = bluetoothManager.getAdapter();
        bluetoothCallBacks.setAdapter(bluetoothAdapter);
        bluetoothCallBacks.setMachineDecal(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // toReload is set when the user was sent to Bluetooth settings, so coming back restarts a
        // full scan.
        if (toReload) {
            startScanningForBle(true);
        }
        // A connection still marked open (state 2) is dropped whenever this screen resumes.
        if (bluetoothCallBacks.getIsConnected() == 2) {
            disconnectedBle();
        }
        // Registered on the first resume; onDestroy unregisters both.
        if (!isReceiverRegistered) {
            ContextCompat.registerReceiver(this, advertiseBroadcastReceiver, gattUpdateIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED);
            registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            isReceiverRegistered = true;
        }

        // Check if user is coming from Model Screen
        if (bluetoothCallBacks.isFromModel()) {
            // Cancelling on the model screen restores the tab chosen last. Otherwise the rows are
            // filtered by the models the singleton holds as selected.
            if (bluetoothCallBacks.isModelCancel()) {
                if (previouslyClicked.equalsIgnoreCase(TWO)) {
                    updateRequiresAttention();
                } else {
                    updateAllTab();
                }
            } else {
                typeOfData = "ModelData";
                updateFilterData();
            }
        }
    }

    /**
     * Highlights the Requires Attention tab, refilters, and records TWO so that cancelled filters
     * return here. typeOfData must be set before updateFilterData runs, because that method reads
     * it.
     */
    private void updateRequiresAttention() {
        typeOfData = "RequiresAttention";
        allBtn.setBackgroundColor(Color.WHITE);
        allBtnText.setTextColor(ContextCompat.getColor(JLGFleetScreen.this, R.color.colorPrimary));
        modelBtn.setBackgroundColor(Color.WHITE);
        modelText.setTextColor(ContextCompat.getColor(JLGFleetScreen.this, R.color.colorPrimary));
        requiresBtn.setBackgroundColor(ContextCompat.getColor(JLGFleetScreen.this, R.color.colorPrimary));
        requiresText.setTextColor(Color.WHITE);
        updateFilterData();
        previouslyClicked = TWO;
    }

    /**
     * Same as updateRequiresAttention, but for the All tab and recording ONE.
     */
    private void updateAllTab() {
        typeOfData = "all";
        allBtn.setBackgroundColor(ContextCompat.getColor(JLGFleetScreen.this, R.color.colorPrimary));
        allBtnText.setTextColor(Color.WHITE);
        modelBtn.setBackgroundColor(Color.WHITE);
        modelText.setTextColor(ContextCompat.getColor(JLGFleetScreen.this, R.color.colorPrimary));
        requiresBtn.setBackgroundColor(Color.WHITE);
        requiresText.setTextColor(ContextCompat.getColor(JLGFleetScreen.this, R.color.colorPrimary));
        updateFilterData();
        previouslyClicked = ONE;
    }

    /**
     * The receiver compares these custom strings exactly or ignoring case, so senders must use the
     * same action names. advertiseBroadcastReceiver has no branch for the adapter state action;
     * state changes are acted on by receiver.
     */
    private static IntentFilter gattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction("scan");
        intentFilter.addAction("ACTION_DATA_AVAILABLE");
        intentFilter.addAction("ACTION_GATT_CONNECTED");
        intentFilter.addAction("ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("ACTION_GATT_SERVICES_DISCOVERED");
        return intentFilter;
    }


    private void initViews() {
        setSupportActionBar(findViewById(R.id.toolbar));
        progressBarHome = findViewById(R.id.progressBarMain);
        allBtn = findViewById(R.id.allBtn);
        allBtnText = findViewById(R.id.allBtnText);
        requiresBtn = findViewById(R.id.requiresBtn);
        requiresText = findViewById(R.id.requiresText);
        modelBtn = findViewById(R.id.modelBtn);
        modelText = findViewById(R.id.modelText);
        recyclerView = findViewById(R.id.recyclerView);
        loaderBar = findViewById(R.id.loaderBar);
        loaderBar.setVisibility(View.GONE);
        mNavigation = findViewById(R.id.navigationBar);
        launcDemoBtn = findViewById(R.id.launchDemo);
        launchDemoText = findViewById(R.id.launchDemoText);
        launchDemoText.setSelected(true);
        // Item 1 of the bottom navigation is this screen's tab.
        mNavigation.getMenu().getItem(1).setChecked(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(),
                LinearLayoutManager.VERTICAL
        );
        recyclerView.addItemDecoration(mDividerItemDecoration);

        // Blocks all touches until the first results arrive. Several paths clear the flag once the
        // main loader is hidden or a connection attempt ends.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        seekprogressBar = findViewById(R.id.seekprogressBar);
        progressLayout = findViewById(R.id.progresslayout);
    }

    private void initListeners() {
        // Selecting All resets the filter and shows every scanned row that has a model.
        allBtn.setOnClickListener(view -> {
            typeOfData = "all";
            updateAllTab();
            pullToRefresh.setRefreshing(false);
        });

        requiresBtn.setOnClickListener(view -> {
            typeOfData = "RequiresAttention";
            updateRequiresAttention();
            pullToRefresh.setRefreshing(false);
        });

        // The model tab only highlights itself and opens the filter sheet. Popup matches no filter
        // in updateFilterData, so the rows stay as they are until a sheet option is chosen.
        modelBtn.setOnClickListener(view -> {
            allBtn.setBackgroundColor(Color.WHITE);
            allBtnText.setTextColor(ContextCompat.getColor(JLGFleetScreen.this, R.color.colorPrimary));
            requiresBtn.setBackgroundColor(Color.WHITE);
            requiresText.setTextColor(ContextCompat.getColor(JLGFleetScreen.this, R.color.colorPrimary));
            modelBtn.setBackgroundColor(ContextCompat.getColor(JLGFleetScreen.this, R.color.colorPrimary));
            modelText.setTextColor(Color.WHITE);
            typeOfData = "Popup";
            pullToRefresh.setRefreshing(false);
            showDecalDialog();
        });

        // Outside demo mode, a row tap calls startScanningForBle(false), takes the serial number
        // from the row's scan record, and connects if the adapter is on and permissions are held.
        // The 15-second watchdog starts either way. In demo mode the tap goes straight to the
        // serial screen with a fixed serial number.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), (view, position) -> {
            try{
                if (!mDemo) {
                    startScanningForBle(false);
                    pullToRefresh.setRefreshing(false);
                    String scanSerialNum = bluetoothManufactureDataList.get(position).getScanRecord();
                    if (scanSerialNum != null) {
                        // The serial number is the second comma-separated field: a record of
                        // "A,12345" gives "12345". A record without a comma, or a null record,
                        // leaves bleSerialNum at its previous value.
                        if (scanSerialNum.contains(",")) {
                            String[] array = scanSerialNum.split(",");
                            if (array.length >= 2) {
                                bleSerialNum = array[1];
                            }
                        }
                    }
                    isDialogShowing = false;
                    bluetoothCallBacks.fromFleet(true);
                    if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON && grantBleConnectPermission()) {
                        // Resets the one-shot reconnect counter and remembers the row, so a
                        // disconnect during this attempt can retry the same device once.
                        reConnection = 0;
                        listPosition = position;
                        connectToDevice(position);
                    }
                    checkMachineFound();
                } else {
                    bleSerialNum = "1234567890";
                    movedToSerialScreen();
                }
            } catch (Exception e) {
                JLGCommonFunctions.logExceptions(e);
            }
        }));

        // The demo button toggles on the text view's tag. "Launch Demo" enters demo mode, and
        // launchAppDemo then sets a different tag. Any other tag exits demo mode: it restores the
        // tag, clears every result, shows the loader and starts a full scan.
        launcDemoBtn.setOnClickListener(v -> {
            if (launchDemoText.getTag().toString().equals("Launch Demo")) {
                progressLayout.setVisibility(View.GONE);
                launchAppDemo();
                typeOfData = "all";
                updateAllTab();
                pullToRefresh.setRefreshing(false);
            } else {
                typeOfData = "all";
                updateAllTab();
                pullToRefresh.setEnabled(true);
                mDemo = false;
                launchDemoText.setText(getResources().getString(R.string.launch_demo));
                launchDemoText.setTag("Launch Demo");
                bluetoothManufactureDataList = new ArrayList<>();
                bluetoothCallBacks.clearManufactureList();
                if (listAdapter != null) {
                    listAdapter = new MachineListAdapter(getApplicationContext(), bluetoothManufactureDataList);
                    ((MachineListAdapter) (Objects.requireNonNull(recyclerView.getAdapter()))).updateDataSet(bluetoothManufactureDataList);
                    listAdapter.notifyDataSetChanged();
                }
                bluetoothCallBacks.setDemo(false);
                progressBarHome.setVisibility(View.VISIBLE);
                pullToRefresh.setRefreshing(false);
                startScanningForBle(true);
            }
        });
    }

    /**
     * Switches to demo mode. It marks the singleton as demo, drops both result lists, calls the
     * scanner with false (which drops any connection), disables pull to refresh, and fills the
     * list with one mock machine.
     */
    public void launchAppDemo() {

        bluetoothCallBacks.setDemo(true);
        bluetoothManufactureDataList = new ArrayList<>();
        bluetoothCallBacks.clearManufactureList();
        if (listAdapter != null) {
            listAdapter = new MachineListAdapter(getApplicationContext(), bluetoothManufactureDataList);
            ((MachineListAdapter) (Objects.requireNonNull(recyclerView.getAdapter()))).updateDataSet(bluetoothManufactureDataList);
            listAdapter.notifyDataSetChanged();
        }
        startScanningForBle(false);
        mDemo = true;
        if (pullToRefresh.isRefreshing()) {
            pullToRefresh.setRefreshing(false);
        }
        pullToRefresh.setRefreshing(false);
        pullToRefresh.setEnabled(false);
        launchDemoText.setText(getResources().getString(R.string.exit_demo));
        launchDemoText.setTag("Viewing mock data");
        // A single mock entry with a warning and a plugged image, so it appears under All,
        // Requires Attention and Plugged In. setBatteryImg is called twice, and the second value
        // is the one kept.
        JLGBluetoothManufacturerData jlgBluetoothManufacturerData = new JLGBluetoothManufacturerData();
        jlgBluetoothManufacturerData.setBatteryImg("fivepercentage");
        jlgBluetoothManufacturerData.setAssetId("126578");
        jlgBluetoothManufacturerData.setModel("ERT2669");
        jlgBluetoothManufacturerData.setPlugImg("connectedplug");
        jlgBluetoothManufacturerData.setThunderImg("chargeicon");
        jlgBluetoothManufacturerData.setBatteryPercentage("80%");
        jlgBluetoothManufacturerData.setWarning(true);
        jlgBluetoothManufacturerData.setBatteryValue(80);
        jlgBluetoothManufacturerData.setBatteryImg("eightytohundred");
        bluetoothManufactureDataList.add(jlgBluetoothManufacturerData);
        typeOfData = "all";

        // The adapter attached to the RecyclerView receives the mock list through updateDataSet.
        // This only happens once listAdapter has been created by an earlier load.
        if (listAdapter != null) {
            listAdapter = new MachineListAdapter(getApplicationContext(), bluetoothManufactureDataList);
            ((MachineListAdapter) (Objects.requireNonNull(recyclerView.getAdapter()))).updateDataSet(bluetoothManufactureDataList);
            listAdapter.notifyDataSetChanged();
        }
        pullToRefresh.setRefreshing(false);

    }

    /**
     * Blocks touches and shows the connect loader, then after 2 seconds connects to the tapped
     * row's device through the singleton. The row is read from the list when the delay ends, not
     * at tap time. An empty list at that moment skips the connection.
     */
    private void connectToDevice(final int position) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        loaderBar.setVisibility(View.VISIBLE);
        try {
            new Handler().postDelayed(() -> {
                if (!bluetoothManufactureDataList.isEmpty()) {
                    BluetoothDevice device = bluetoothManufactureDataList.get(position).getBluetoothDevice();
                    bluetoothCallBacks.setScanScreenBackPressed(false);
                    bluetoothCallBacks.SetConnectedBleDevice(device);
                    bluetoothCallBacks.connectToDevice(device, this);
                }
            }, 2000);
        } catch (Exception e) {
            JLGCommonFunctions.logExceptions(e);
        }
    }

    /**
     * reConnection counts retries after a disconnect. Only a value of 0 allows a retry, and each
     * tap resets it. listPosition is the row being connected.
     */
    int reConnection = 0;
    int listPosition = 0;

    /**
     * Retries the connection to the same row after 1 second. reConnection is incremented first, so
     * the next disconnect is handled by onDisconnect instead of another retry.
     */
    private void reConnect(final int position) {

        try {
            new Handler().postDelayed(() -> {
                if (!bluetoothManufactureDataList.isEmpty()) {
                    reConnection++;
                    BluetoothDevice device = bluetoothManufactureDataList.get(position).getBluetoothDevice();
                    bluetoothCallBacks.setScanScreenBackPressed(false);
                    bluetoothCallBacks.SetConnectedBleDevice(device);
                    bluetoothCallBacks.connectToDevice(device, this);
                }
            }, 1000);
        } catch (Exception e) {
            JLGCommonFunctions.logExceptions(e);
        }
    }
    /**
     * Handles the four filter-sheet choices, then dismisses the sheet in every case.
     */
    private final View.OnClickListener decalClickListener = view -> {
        // Plugged In filters the rows and keeps the model tab highlighted, since it was opened
        // from there.
        if(view.getId()==R.id.pluggedIn) {
            typeOfData = "pluggedIn";
            updateFilterData();
            pullToRefresh.setRefreshing(false);
            allBtn.setBackgroundColor(Color.WHITE);
            allBtnText.setTextColor(ContextCompat.getColor(JLGFleetScreen.this, R.color.colorPrimary));
            requiresBtn.setBackgroundColor(Color.WHITE);
            requiresText.setTextColor(ContextCompat.getColor(JLGFleetScreen.this, R.color.colorPrimary));
            modelBtn.setBackgroundColor(ContextCompat.getColor(JLGFleetScreen.this, R.color.colorPrimary));
            modelText.setTextColor(Color.WHITE);
        }else if(view.getId()==R.id.modelLayout){
            allBtn.setBackgroundColor(Color.WHITE);
            allBtnText.setTextColor(ContextCompat.getColor(JLGFleetScreen.this, R.color.colorPrimary));
            requiresBtn.setBackgroundColor(Color.WHITE);
            requiresText.setTextColor(ContextCompat.getColor(JLGFleetScreen.this, R.color.colorPrimary));
            modelBtn.setBackgroundColor(ContextCompat.getColor(JLGFleetScreen.this, R.color.colorPrimary));
            modelText.setTextColor(Color.WHITE);
            // checkModelData runs while typeOfData is still Popup, which lets movedToModelScreen
            // open the model list screen. Setting ModelData first would skip that screen.
            checkModelData();
            typeOfData = "ModelData";
            pullToRefresh.setRefreshing(false);
        }else if(view.getId()==R.id.cancelLayout){
            // Cancel refilters with the current typeOfData, then restores the tab recorded in
            // previouslyClicked.
            updateFilterData();
            if(previouslyClicked.equalsIgnoreCase(TWO)){
                updateRequiresAttention();
            }else if(previouslyClicked.equalsIgnoreCase(ONE)){
                typeOfData = "all";
                updateAllTab();
            }
        }else if(view.getId()==R.id.unplugged){
            typeOfData = "unpluggedIn";
            // In demo mode the list is hidden instead of filtered. unPluggedInListData removes
            // rows from the list field in place, so the mock row, whose plug image is
            // connectedplug, would be deleted, and only launchAppDemo puts it back.
            if(mDemo){
                recyclerView.setVisibility(View.GONE);
            }else {
                updateFilterData();
            }
            pullToRefresh.setRefreshing(false);
            allBtn.setBackgroundColor(Color.WHITE);
            allBtnText.setTextColor(ContextCompat.getColor(JLGFleetScreen.this, R.color.colorPrimary));
            requiresBtn.setBackgroundColor(Color.WHITE);
            requiresText.setTextColor(ContextCompat.getColor(JLGFleetScreen.this, R.color.colorPrimary));
            modelBtn.setBackgroundColor(ContextCompat.getColor(JLGFleetScreen.this, R.color.colorPrimary));
            modelText.setTextColor(Color.WHITE);
        }
        dialogSort.dismiss();
    };

    /**
     * Starts a 15-second watchdog for a connection attempt. If the connect loader is still showing
     * when it ends, the loader and touch block are removed. If the singleton still reports state
     * 0, the not-connected dialog is shown with the disconnect tag.
     */
    private void checkMachineFound() {
        timer = new CountDownTimer(15000, COUNTDOWN_INTERVAL) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (loaderBar.getVisibility() == View.VISIBLE) {
                    loaderBar.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    try {
                        if (!mDemo) {
                            isDialogShowing = true;
                            int connecting = bluetoothCallBacks.getIsConnected();
                            if (connecting == 0) {
                                dialogJLG.closeDialog();
                                dialogJLG.showDialog(getResources().getString(R.string.Alert),
                                        getResources().getString(R.string.device_not_connected),
                                        getResources().getString(R.string.retry),
                                        getResources().getString(R.string.ok), false, true, DISCONNECT_VALUE);
                            }
                        }
                    } catch (Exception e) {
                        JLGCommonFunctions.logExceptions(e);
                    }
                }
            }

        }.start();
    }



    /**
     * Dispatches a characteristic value by UUID. Data under the first UUID is stored and answered
     * by writeAuthPin. The third UUID triggers the failed-authentication dialog. The second is
     * accepted with no action, and any other UUID is ignored. The first comparison is
     * case-sensitive; the others ignore case.
     */
    private void availableService(String uuid,byte data[]) {

        if(uuid.equals("357e0201-c4d6-408f-a80c-b64ef40ac0f3")){
            try {
                Authvalue = data;
                authWritten = true;
                writeAuthPin(bleSerialNum,data);
            } catch (Exception e) {
                JLGCommonFunctions.logExceptions(e);
            }
        }else if(uuid.equalsIgnoreCase("357e0309-c4d6-408f-a80c-b64ef40ac0f3")){
        }else if(uuid.equalsIgnoreCase("357e0203-c4d6-408f-a80c-b64ef40ac0f3")){
            handleAuthentication();
        }
    }

    /**
     * The last value received under the first authentication UUID, and whether it has been
     * answered. authWritten is reset on each GATT connect.
     */
    byte[] Authvalue;
    boolean authWritten = false;
    /**
     * Ends the attempt as failed: it cancels the watchdog, releases the screen and counts the
     * failure on the singleton. The count persists across attempts. Once it passes 6, for example
     * on the seventh counted failure, the repeat message is shown and the count restarts at 0. The
     * dialog is tagged with the UUID string, which neither callback matches.
     */
    private void handleAuthentication(){
        if (timer != null) {
            timer.cancel();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        loaderBar.setVisibility(View.GONE);
        bluetoothCallBacks.setAuthCount(bluetoothCallBacks.getAuthCount()+1);
        String authFailedMsg;
        if (bluetoothCallBacks.getAuthCount() > 6) {
            authFailedMsg = getResources().getString(R.string.authFailed_repeat_msg);
            bluetoothCallBacks.setAuthCount(0);
        } else {
            authFailedMsg = getResources().getString(R.string.authFailed_msg);
        }
        dialogJLG.showDialog(getResources().getString(R.string.Alert), authFailedMsg,"", "", true, false, "357e0203-c4d6-408f-a80c-b64ef40ac0f3");
    }


    /**
     * Leaves for the serial screen with bleSerialNum as an extra. Before that it stops the
     * watchdog, resets the singleton's hit counter and releases the screen. finish() removes this
     * screen from the back stack.
     */
    private void movedToSerialScreen() {
        if (timer != null) {
            timer.cancel();
        }
        bluetoothCallBacks.setHit(0);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        loaderBar.setVisibility(View.GONE);
        Intent fleetTab = new Intent(this, JLGSerialScreen.class);
        fleetTab.putExtra(SERIAL_NUMBER, bleSerialNum);
        startActivity(fleetTab);
        finish();
    }

    /**
     * Keeps only entries with a non-null, non-empty model. A null or empty input is returned as it
     * is, not copied; any other input yields a new list.
     */
    private List<JLGBluetoothManufacturerData> filterListWithModel(List<JLGBluetoothManufacturerData> allScannedData) {
        if (allScannedData != null && allScannedData.size() > 0) {
            List<JLGBluetoothManufacturerData> filtered = new ArrayList<>();
            for (JLGBluetoothManufacturerData element : allScannedData) {
                if (element.getModel() != null && !Objects.equals(element.getModel(), "")) {
                    filtered.add(element);
                }
            }
            return filtered;
        }
        return allScannedData;
    }

    /**
     * Runs on the main thread for each scan broadcast. Outside demo mode it reloads the rows from
     * the singleton. On the All tab, the first non-empty result creates and attaches the adapter
     * and hides the loader. Any rows present at the end go through updateFilterData.
     */
    private void updateScanData(String scanCompleted) {
        try {
            if (!mDemo) {
                bluetoothManufactureDataList = new ArrayList<>();
                bluetoothManufactureDataList.addAll(filterListWithModel(bluetoothCallBacks.getScanResults()));
            }
            if (typeOfData.equalsIgnoreCase("all") && !dataLoaded) {
                if (!bluetoothManufactureDataList.isEmpty()) {
                    dataLoaded = true;
                    listAdapter = new MachineListAdapter(getApplicationContext(), bluetoothManufactureDataList);
                    recyclerView.setAdapter(listAdapter);
                    if (progressBarHome.getVisibility() == View.VISIBLE) {
                        progressBarHome.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                }
            }
            // EXTRA_DATA equal to completed, in any case, marks the end of a scan. An empty result
            // then resets dataLoaded and shows the noMachine dialog, whose positive button
            // rescans. Null or other values are progress updates.
            if (scanCompleted != null && scanCompleted.equalsIgnoreCase("completed")) {
                if (progressBarHome.getVisibility() == View.VISIBLE) {
                    progressBarHome.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
                pullToRefresh.setRefreshing(false);
                if (bluetoothManufactureDataList.isEmpty()) {
                    dataLoaded = false;
                    dialogJLG.showDialog(getResources().getString(R.string.Alert),
                            getResources().getString(R.string.machine_not_found_msg),
                            getResources().getString(R.string.retry),
                            getResources().getString(R.string.ok), true, true, MACHINE_VALUE);
                }
            }
            if (!bluetoothManufactureDataList.isEmpty()) {
                updateFilterData();
            }
        } catch (Exception e) {
            JLGCommonFunctions.logExceptions(e);
        }
    }

    private final BroadcastReceiver advertiseBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action != null) {
                // Scan updates are posted to dataUpdateHandler, so updateScanData runs on the main
                // looper in the order the broadcasts arrived.
                if (action.equalsIgnoreCase("scan")) {
                    String data = null;
                    Bundle bundle = Objects.requireNonNull(intent.getExtras());
                    if (bundle != null) {
                        data = bundle.getString("EXTRA_DATA");
                    }
                    final String scanCompleted = data;
                    dataUpdateHandler.post(() -> updateScanData(scanCompleted));
                }
                // Marks the singleton connected (state 2) and clears authWritten for the new
                // session.
                if (action.equalsIgnoreCase("ACTION_GATT_CONNECTED")) {
                    authWritten = false;
                    JLGBluetoothCallBacks.getInstance().setIsConnected(2);
                }
                // Once services are discovered, their characteristics are collected and one of
                // them is read.
                if ("ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                    getAllGattServices();
                }
                // A disconnect triggers one retry when rows exist, no retry has been made since
                // the tap, and permissions are held. Otherwise onDisconnect cleans up and may show
                // the dialog.
                if (action.equalsIgnoreCase("ACTION_GATT_DISCONNECTED")) {
                    if(!bluetoothManufactureDataList.isEmpty()&&reConnection==0&&grantBleConnectPermission()){
                        try {
                            reConnect(listPosition);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        onDisconnect();
                    }
                }
                // Characteristic values carry their bytes in EXTRA_DATA and the characteristic
                // UUID in UUID_DATA. A value without a UUID is dropped.
                if ("ACTION_DATA_AVAILABLE".equals(action)) {
                    byte[] data = null;
                    Bundle bundle = Objects.requireNonNull(intent.getExtras());
                    if (bundle != null) {
                        data = bundle.getByteArray("EXTRA_DATA");
                    }
                    String uuid = intent.getExtras().getString("UUID_DATA");
                    if (uuid != null) {
                        availableService(uuid,data);
                    }
                }
            }
        }
    };

    /**
     * Acts only while the adapter is on. The dialog appears only if the connect loader is still
     * visible, meaning a connection attempt from this screen was in progress. The watchdog is
     * cancelled so it cannot show a second dialog.
     */
    private void onDisconnect() {
        if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
            disconnectedBle();
            if (loaderBar.getVisibility() == View.VISIBLE) {
                loaderBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                isDialogShowing = true;
                if (timer != null) {
                    timer.cancel();
                }
                dialogJLG.closeDialog();
                dialogJLG.showDialog(getResources().getString(R.string.Alert),
                        getResources().getString(R.string.device_not_connected),
                        getResources().getString(R.string.retry),
                        getResources().getString(R.string.ok), false, true, DISCONNECT_VALUE);
            }
        }
    }


    /**
     * When the adapter turns off, any open dialog is closed and the system enable-Bluetooth prompt
     * is shown. Its result arrives in onActivityResult.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action != null && action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
                    if (!bluetoothAdapter.isEnabled()) {
                        dialogJLG.closeDialog();
                        enableBluetooth();
                    }
                }
            }
        }
    };

    /**
     * Answers the authentication value. The number from getUInt32 becomes an 8-digit hex freshness
     * key. For example, 0x1A2B gives "1a2b" from toHexString, which is shorter than 8 characters,
     * so it is reformatted as "00001A2B". A padded key is upper case, while an unpadded one stays
     * lower case.
     */
    private void writeAuthPin(String bleSerialNum, byte[] dataAuth) {
        String authFreshnessKey = Long.toHexString(JLGCommonFunctions.getUInt32(dataAuth));
        char c[]=authFreshnessKey.toCharArray();
        if(c.length<8){
            authFreshnessKey = String.format("%1$08X", JLGCommonFunctions.getUInt32(dataAuth));
        }
        bluetoothCallBacks.setAuthFreshness(authFreshnessKey);
        // The PIN is the decimal serial number written as at least 8 lowercase hex digits:
        // "1234567890" gives "499602d2". A serial that is null or not a decimal number makes
        // parseLong throw. availableService catches and logs that, so no PIN is written.
        String pin = String.format("%08x", Long.parseLong(bleSerialNum));
        bluetoothCallBacks.setAuthPin(pin);
        byte[] finalPin = JLGCommonFunctions.hexStringToByteArray(pin);

        // Writes the PIN to the first discovered characteristic with this UUID. If there is none,
        // nothing is written.
        for(int i=0;i<characteristicArrayList.size();i++){
            UUID uuid = characteristicArrayList.get(i).getUuid();
            if(uuid.equals(UUID.fromString("357e0202-c4d6-408f-a80c-b64ef40ac0f3"))){
                characteristicArrayList.get(i).setValue(finalPin);
                characteristicArrayList.get(i).setWriteType(characteristicArrayList.get(i).getWriteType());
                final BluetoothGattCharacteristic characteristic = characteristicArrayList.get(i);
                characteristic.setValue(finalPin);
                bluetoothCallBacks.writeCharacteristics(characteristic);
                break;
            }
        }

        // Three seconds later the serial screen opens, whether or not the write was answered.
        new Handler().postDelayed(() -> {
            if (timer != null) {
                timer.cancel();
            }
            movedToSerialScreen();
        }, 3000);
    }


    /**
     * Flattens the characteristics of every discovered service into one list and shares it with
     * the singleton. It returns early, keeping the previous list, when the singleton reports no
     * services.
     */
    private void getAllGattServices() {
        List<BluetoothGattService> gattServices = bluetoothCallBacks.getSupportedGattServices();
        if (gattServices == null) return;
        bluetoothCallBacks.setGattChars(new ArrayList<>());
        characteristicArrayList = new ArrayList<>();
        for (BluetoothGattService gattService : gattServices) {
            List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
            characteristicArrayList.addAll(gattCharacteristics);
        }
        bluetoothCallBacks.setGattChars(characteristicArrayList);

        // Asks the singleton to read only the first characteristic carrying this UUID.
        for(int i=0;i<characteristicArrayList.size();i++){
            UUID uuid = characteristicArrayList.get(i).getUuid();
            if(uuid.equals(UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb"))){
                final BluetoothGattCharacteristic characteristic = characteristicArrayList.get(i);
                bluetoothCallBacks.readCharacteristics(characteristic);
                break;
            }
        }
    }

    /**
     * Refetches the singleton and rebinds it to this activity, and disconnects only when it
     * reports state 2. It then always records state 0, so later checks for 2 see no connection.
     */
    private void disconnectedBle() {
        try {
            bluetoothCallBacks = JLGBluetoothCallBacks.getInstance();
            bluetoothCallBacks.setContext(this);
            if (bluetoothCallBacks.getIsConnected() == 2) {
                bluetoothCallBacks.disconnectDevice();
            }
            bluetoothCallBacks.setIsConnected(0);
        } catch (Exception e) {
            JLGCommonFunctions.logExceptions(e);
        }
    }

    /**
     * Builds the list of distinct models for the model screen from the current rows. Only models
     * containing ES, R or AE are kept. The LinkedHashSet drops repeats while keeping first-seen
     * order: ES1, XR2, ES1, X gives ES1 then XR2.
     */
    private void checkModelData() {
        List<JLGModelData> modelDataList = new ArrayList<JLGModelData>();
        if (!mDemo) {
            bluetoothManufactureDataList = new ArrayList<>();
            bluetoothManufactureDataList.addAll(filterListWithModel(bluetoothCallBacks.getScanResults()));
        }

        Set<String> set = new LinkedHashSet<>();

        for (int i = 0; i < bluetoothManufactureDataList.size(); i++) {
            if (bluetoothManufactureDataList.get(i).getModel() != null) {
                String model = bluetoothManufactureDataList.get(i).getModel();
                JLGModelData jlgModelData = new JLGModelData();
                if (model.contains("ES") || model.contains("R") || model.contains("AE")) {
                    jlgModelData.setModelName(model);
                    set.add(model);
                }
            }
        }

        for (String model : set) {
            JLGModelData jlgModelData = new JLGModelData();
            jlgModelData.setModelName(model);
            modelDataList.add(jlgModelData);
        }

        movedToModelScreen(modelDataList);
    }

    /**
     * When models are found, it opens the model list screen unless the ModelData filter is already
     * active. This screen stays open beneath it, and onResume applies the result. When none are
     * found, it resets dataLoaded and returns to the tab recorded in previouslyClicked.
     */
    private void movedToModelScreen(List<JLGModelData> modelDataList) {
        if (!modelDataList.isEmpty()) {
            if (!typeOfData.equalsIgnoreCase("ModelData")) {
                Intent modelScreen = new Intent(getApplicationContext(), JLGModelListScreen.class);
                startActivity(modelScreen);
                overridePendingTransition(0, 0);
            }
        } else {
            dataLoaded = false;
            if (previouslyClicked.equalsIgnoreCase(TWO)) {
                updateRequiresAttention();
            } else if (previouslyClicked.equalsIgnoreCase(ONE)) {
                typeOfData = "all";
                updateAllTab();
            }
        }
    }

    /**
     * Stops the foreground timer only when the singleton's flag is false, then sets the flag true.
     * Nothing on this screen clears it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!bluetoothCallBacks.isForegroundTimer()) {
            JLGTimerTaskClass.getInstance().stopForegroundTimer(this, "");
            bluetoothCallBacks.setForegroundTimer(true);
        }
    }

    /**
     * Copies row i into a fresh object with the given asset id and replaces the row with it. A
     * null serial number becomes a single space. A non-null percentage with a battery value from 0
     * to 20 is replaced by the low string: value 15 shows low, while value 21 keeps its
     * percentage. In demo mode the model is forced to the mock model.
     */
    private void setData(JLGBluetoothManufacturerData jlgBluetoothManufacturerData, int i, String s) {
        jlgBluetoothManufacturerData.setWarning(bluetoothManufactureDataList.get(i).isWarning());
        jlgBluetoothManufacturerData.setAssetId(s);
        if(bluetoothManufactureDataList.get(i).getMachineSerialNumber()==null){
            jlgBluetoothManufacturerData.setMachineSerialNumber(" ");
        }else{
            jlgBluetoothManufacturerData.setMachineSerialNumber(bluetoothManufactureDataList.get(i).getMachineSerialNumber());
        }
        jlgBluetoothManufacturerData.setModel(bluetoothManufactureDataList.get(i).getModel());
        jlgBluetoothManufacturerData.setPlugImg(bluetoothManufactureDataList.get(i).getPlugImg());
        jlgBluetoothManufacturerData.setBatteryPercentage(bluetoothManufactureDataList.get(i).getBatteryPercentage());
        jlgBluetoothManufacturerData.setBatteryImg(bluetoothManufactureDataList.get(i).getBatteryImg());
        jlgBluetoothManufacturerData.setThunderImg(bluetoothManufactureDataList.get(i).getThunderImg());
        jlgBluetoothManufacturerData.setScanRecord(bluetoothManufactureDataList.get(i).getScanRecord());
        jlgBluetoothManufacturerData.setBatteryValue(bluetoothManufactureDataList.get(i).getBatteryValue());
        jlgBluetoothManufacturerData.setBluetoothDevice(bluetoothManufactureDataList.get(i).getBluetoothDevice());
        if ((bluetoothManufactureDataList.get(i).getBatteryPercentage() != null) && (bluetoothManufactureDataList.get(i).getBatteryValue() <= 20) && (bluetoothManufactureDataList.get(i).getBatteryValue() >= 0)) {
            jlgBluetoothManufacturerData.setBatteryPercentage(getResources().getString(R.string.low));
        }
        if(mDemo){
            jlgBluetoothManufacturerData.setModel("ERT2669");
        }
        bluetoothManufactureDataList.set(i, jlgBluetoothManufacturerData);
    }

    /**
     * Outside demo mode it reloads the rows from the singleton, normalizes them with updateList,
     * and hands them to the filter named by typeOfData. The all case sits outside the else-if
     * chain, but none of the chain's names equals all, so at most one filter runs.
     */
    private void updateFilterData() {
        if (!mDemo) {
            bluetoothManufactureDataList = new ArrayList<>();
            bluetoothManufactureDataList.addAll(filterListWithModel(bluetoothCallBacks.getScanResults()));
        }
        updateList(bluetoothManufactureDataList);

        if (typeOfData.equalsIgnoreCase("all")) {
            hideLoader();
            allListData(bluetoothManufactureDataList);
        }

        if (typeOfData.equalsIgnoreCase("RequiresAttention")) {
            requiresListData(bluetoothManufactureDataList);
        } else if (typeOfData.equalsIgnoreCase("ModelData")) {
            hideLoader();
            modelListData(bluetoothManufactureDataList);
        } else if (typeOfData.equalsIgnoreCase("pluggedIn")) {
            hideLoader();
            pluggedInListData(bluetoothManufactureDataList);
        } else if (typeOfData.equalsIgnoreCase("unpluggedIn")) {
            hideLoader();
            unPluggedInListData(bluetoothManufactureDataList);
        }
        // An empty list outside demo mode starts another full scan when typeOfData equals the all
        // string resource, ignoring case.
        if (bluetoothManufactureDataList.isEmpty() && typeOfData.equalsIgnoreCase(getResources().getString(R.string.all)) && !mDemo) {
            startScanningForBle(true);
        }
        if (mDemo && typeOfData.equalsIgnoreCase("unpluggedIn")) {

        }
    }

    /**
     * Hides the main loader and unblocks touches only when rows exist, so an empty filter result
     * leaves a visible loader in place.
     */
    private void hideLoader() {
        if (!bluetoothManufactureDataList.isEmpty() && progressBarHome.getVisibility() == View.VISIBLE) {
            progressBarHome.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Normalizes every row through setData. The asset id is assetId1 followed by assetId2: "AB"
     * and "12" give "AB12", and a null assetId2 gives "AB". A null or empty assetId1 gives an
     * empty id whatever assetId2 holds.
     */
    private void updateList(ArrayList<JLGBluetoothManufacturerData> bluetoothManufactureDataList) {
        for (int i = 0; i < bluetoothManufactureDataList.size(); i++) {
            JLGBluetoothManufacturerData jlgBluetoothManufacturerData = new JLGBluetoothManufacturerData();
            String s1;
            if (bluetoothManufactureDataList.get(i).getAssetId1() == null || bluetoothManufactureDataList.get(i).getAssetId1().isEmpty()) {
                s1 = "";
            } else {
                String s2 = bluetoothManufactureDataList.get(i).getAssetId2();
                if (bluetoothManufactureDataList.get(i).getAssetId2() == null) {
                    s2 = "";
                }
                s1 = bluetoothManufactureDataList.get(i).getAssetId1() + s2;
            }
            // setData reads and writes the list field, which is the same list updateFilterData
            // passes in here.
            setData(jlgBluetoothManufacturerData, i, s1);
        }
    }

    /**
     * When there are rows and an adapter already exists, the list goes to the adapter attached to
     * the RecyclerView through updateDataSet. Otherwise a new adapter is attached, so the first
     * call, or any call with an empty list, replaces the adapter.
     */
    private void allListData(ArrayList<JLGBluetoothManufacturerData> bluetoothManufactureDataList) {
        if (!bluetoothManufactureDataList.isEmpty() && listAdapter != null) {
            recyclerView.setVisibility(View.VISIBLE);
            listAdapter = new MachineListAdapter(getApplicationContext(), bluetoothManufactureDataList);
            ((MachineListAdapter) (Objects.requireNonNull(recyclerView.getAdapter()))).updateDataSet(bluetoothManufactureDataList);
            listAdapter.notifyDataSetChanged();
        } else {
            listAdapter = new MachineListAdapter(getApplicationContext(), bluetoothManufactureDataList);
            recyclerView.setAdapter(listAdapter);
        }
    }

    /**
     * Removes rows without a warning from the passed list, which is the list field itself. It
     * walks backwards so each removal shifts only indices already visited. The remaining rows then
     * replace the data of the attached adapter.
     */
    private void requiresListData(ArrayList<JLGBluetoothManufacturerData> bluetoothManufactureDataList) {
        if (!bluetoothManufactureDataList.isEmpty()) {
            for (int j = bluetoothManufactureDataList.size() - 1; j >= 0; j--) {
                if (!bluetoothManufactureDataList.get(j).isWarning()) {
                    bluetoothManufactureDataList.remove(j);
                }
            }
            hideLoader();
        }

        if (!bluetoothManufactureDataList.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (listAdapter != null) {
            listAdapter = new MachineListAdapter(getApplicationContext(), bluetoothManufactureDataList);
            ((MachineListAdapter) (Objects.requireNonNull(recyclerView.getAdapter()))).updateDataSet(bluetoothManufactureDataList);
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps rows whose plug image is not disconnectplug, then drops any model containing AE. Two
     * plugged rows with models XY1 and XAE1 leave only XY1.
     */
    private void pluggedInListData(ArrayList<JLGBluetoothManufacturerData> bluetoothManufactureDataList) {
        if (!bluetoothManufactureDataList.isEmpty()) {
            for (int j = bluetoothManufactureDataList.size() - 1; j >= 0; j--) {
                if (bluetoothManufactureDataList.get(j).getPlugImg().equals("disconnectplug")) {
                    bluetoothManufactureDataList.remove(j);
                }
            }
            hideLoader();
        }
        if (!bluetoothManufactureDataList.isEmpty()) {
            for (int j = bluetoothManufactureDataList.size() - 1; j >= 0; j--) {
                if (bluetoothManufactureDataList.get(j).getModel().contains("AE")) {
                    bluetoothManufactureDataList.remove(j);
                }
            }
        }
        if (!bluetoothManufactureDataList.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (listAdapter != null) {
            listAdapter = new MachineListAdapter(getApplicationContext(), bluetoothManufactureDataList);
            ((MachineListAdapter) (Objects.requireNonNull(recyclerView.getAdapter()))).updateDataSet(bluetoothManufactureDataList);
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Works like the plugged-in filter but keeps only disconnectplug rows, and also drops models
     * containing AE.
     */
    private void unPluggedInListData(ArrayList<JLGBluetoothManufacturerData> bluetoothManufactureDataList) {
        if (!bluetoothManufactureDataList.isEmpty()) {
            for (int j = bluetoothManufactureDataList.size() - 1; j >= 0; j--) {
                if (!bluetoothManufactureDataList.get(j).getPlugImg().equals("disconnectplug")) {
                    bluetoothManufactureDataList.remove(j);
                }
            }
            hideLoader();
        }
        if (!bluetoothManufactureDataList.isEmpty()) {
            for (int j = bluetoothManufactureDataList.size() - 1; j >= 0; j--) {
                if (bluetoothManufactureDataList.get(j).getModel().contains("AE")) {
                    bluetoothManufactureDataList.remove(j);
                }
            }
        }

        if (!bluetoothManufactureDataList.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (listAdapter != null) {
            listAdapter = new MachineListAdapter(getApplicationContext(), bluetoothManufactureDataList);
            ((MachineListAdapter) (Objects.requireNonNull(recyclerView.getAdapter()))).updateDataSet(bluetoothManufactureDataList);
            listAdapter.notifyDataSetChanged();
        }
    }


    /**
     * When the singleton holds selected models, it removes every row without a model and every row
     * whose trimmed model is not among them. With selection [A1], a row with model " A1 " stays
     * and B2 goes. With no selection, all rows remain.
     */
    private void modelListData(ArrayList<JLGBluetoothManufacturerData> bluetoothManufactureDataList) {
        if (!bluetoothCallBacks.getSelectedModelResults().isEmpty() && bluetoothManufactureDataList != null) {
            List<String> selectedModel = new ArrayList<String>(bluetoothCallBacks.getSelectedModelResults());
            for (int j = bluetoothManufactureDataList.size() - 1; j >= 0; j--) {
                if (bluetoothManufactureDataList.get(j).getModel() != null) {
                    if (!selectedModel.contains(bluetoothManufactureDataList.get(j).getModel().trim())) {
                        bluetoothManufactureDataList.remove(j);
                    }
                } else {
                    bluetoothManufactureDataList.remove(j);
                }
            }
        }
        if (!bluetoothManufactureDataList.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (listAdapter != null) {
            ((MachineListAdapter) (Objects.requireNonNull(recyclerView.getAdapter()))).updateDataSet(bluetoothManufactureDataList);
            listAdapter = new MachineListAdapter(getApplicationContext(), bluetoothManufactureDataList);
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With the adapter off, it asks the user to enable Bluetooth, and scanning follows from
     * onActivityResult. Otherwise it drops any connection and starts a full scan on the UI thread.
     */
    private void moveToScan() {
        if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
            enableBluetooth();
        } else {
            bluetoothCallBacks.disconnectDevice();
            runOnUiThread(() -> {
                startScanningForBle(true);
            });
        }
    }

    /**
     * Always disconnects first. After a 1-second delay, the singleton runs a low-latency scan
     * filtered to one advertised device name, using a scanner object fetched now. isAll true also
     * restarts the 20-second progress strip, cancelling the previous timer so two timers never
     * drive the bar.
     */
    private void startScanningForBle(boolean isAll) {
        disconnectedBle();

        BluetoothLeScanner mBluetoothLeScanner = bluetoothCallBacks.getAdapter().getBluetoothLeScanner();
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();

        List<ScanFilter> filters = new ArrayList<>();
        ScanFilter scanFilter = new ScanFilter.Builder()
                .setDeviceName("JLG BLE")
                .build();
        filters.add(scanFilter);

        new Handler().postDelayed(() -> bluetoothCallBacks.scanAdvertiseLeDevice(isAll, mBluetoothLeScanner, filters, settings), 1000);
        if (isAll) {
            if (progressTimer != null) {
                progressTimer.cancel();
            }
            progressLayout.setVisibility(View.VISIBLE);
            startProgress();

        }
    }

    /**
     * On API level 31 and later, and only when the app also targets 31 or higher, both scan and
     * connect permissions must be granted. If either is missing, the permissions dialog is shown
     * and false is returned. Other devices or targets always pass.
     */
    private boolean grantBleConnectPermission() {
        boolean blePermission = true;
        final int currentVersion = getApplicationInfo().targetSdkVersion;
        if (Build.VERSION.SDK_INT >= 31 && currentVersion >= 31) {
            if ((checkCallingOrSelfPermission(Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) ||
                    (checkCallingOrSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED)) {
                blePermission = false;
                dialogJLG.showDialog(getResources().getString(R.string.Alert),
                        getResources().getString(R.string.bluetooth_alert), "", getResources().getString(R.string.ok), false, true, BLE_PERMISSIONS);
            }
        }
        return blePermission;
    }

    private void enableBluetooth() {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The result returns to onActivityResult under REQUEST_ENABLE_BT.
        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the one-time registration in onResume.
        unregisterReceiver(advertiseBroadcastReceiver);
        unregisterReceiver(receiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refusal of the enable prompt shows the Bluetooth-denied dialog. Any other result,
        // including other request codes, starts a full scan.
        if (requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_CANCELED) {
            dialogJLG.showDialog(getResources().getString(R.string.Alert),
                    getResources().getString(R.string.bluetooth_alert), "", getResources().getString(R.string.Settings), true, true, BLUETOOTH_DENIED);
        } else {
            startScanningForBle(true);
        }
    }

    /**
     * Positive button handling by tag. The disconnect tag drops an open connection. noMachine
     * shows the loader and rescans. Bluetooth denied closes the screen. The model-not-found tag
     * shows the list again and restores the last tab.
     */
    @Override
    public void callbackPositive(View currentFocus, Dialog dialog, String value) {
        dialog.dismiss();
        isDialogShowing = false;
        if (value.equalsIgnoreCase(DISCONNECT_VALUE)) {
            if (bluetoothCallBacks.getIsConnected() == 2) {
                disconnectedBle();
            }
        }
        if (value.equalsIgnoreCase(MACHINE_VALUE)) {
            dialog.dismiss();
            // The loader is shown before rescanning; updateScanData hides it when results or
            // completion arrive.
            progressBarHome.setVisibility(View.VISIBLE);
            moveToScan();
        }
        if (value.equalsIgnoreCase(BLUETOOTH_DENIED)) {
            finish();
        }

        if (value.equalsIgnoreCase(getResources().getString(R.string.model_not_found))) {
            recyclerView.setVisibility(View.VISIBLE);
            if (previouslyClicked.equalsIgnoreCase(TWO)) {
                updateRequiresAttention();
            } else if (previouslyClicked.equalsIgnoreCase(ONE)) {
                typeOfData = "all";
                updateAllTab();
            }
        }
    }

    /**
     * Negative button handling by tag. The location, Bluetooth alert and rationale tags open
     * system settings. The permissions tag returns to the menu screen.
     */
    @Override
    public void callbackNegative(View currentFocus, Dialog dialog, String value) {
        dialog.dismiss();
        if (value.equalsIgnoreCase(DISCONNECT_VALUE)) {
            if (bluetoothCallBacks.getIsConnected() == 2) {
                disconnectedBle();
            }
        }
        if (value.equalsIgnoreCase(LOCATION_ALERT_VALUE)) {
            Intent locationSettings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            locationSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(locationSettings);
        } else if (value.equalsIgnoreCase(BLE_ALERT) || value.equalsIgnoreCase(RATIONALE)) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        } else if (value.equalsIgnoreCase(BLUETOOTH_DENIED)) {
            // Set before opening Bluetooth settings, so onResume starts a full scan when the user
            // comes back.
            toReload = true;
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (value.equalsIgnoreCase(getResources().getString(R.string.model_not_found))) {
            recyclerView.setVisibility(View.VISIBLE);
            if (previouslyClicked.equalsIgnoreCase(TWO)) {
                updateRequiresAttention();
            } else if (previouslyClicked.equalsIgnoreCase(ONE)) {
                typeOfData = "all";
                updateAllTab();
            }
        } else if (value.equalsIgnoreCase(BLE_PERMISSIONS)) {
            Intent menuScreen = new Intent(getApplicationContext(), JLGMenuScreen.class);
            startActivity(menuScreen);
            overridePendingTransition(0, R.transition.enter);
            finish();
        }
    }

    /**
     * Left empty without calling super, so the back key does not close this screen; leaving goes
     * through the bottom navigation.
     */
    @Override
    public void onBackPressed() {
    }

}
