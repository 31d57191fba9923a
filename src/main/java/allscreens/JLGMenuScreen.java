/*
 * Runs the main menu, where three tiles lead either to a fleet flow or to a QR-scan flow that
 * first starts a BLE scan. Each tile is gated in turn by Bluetooth being on, a network location
 * provider existing and being enabled, and the runtime permissions being granted. State is shared
 * through the JLGBluetoothCallBacks singleton, which receives the adapter, a scanner tag and mode
 * flags before the next screen starts. Any live connection is dropped on create and on resume.
 * onCreate also applies the session-timeout extra and starts a Play in-app update check, whose
 * install listener lives from create or restart until stop.
 */
package allscreens;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.taldavex.mobilecontrol.JLGBluetoothCallBacks;
import com.taldavex.mobilecontrol.R;

import dialogs.JLGDialog;
import dialogs.JLGDialogClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import utils.JLGCommonFunctions;

/*
 * Battery Management
 * Remote
 * Fleet
 * Analyzer
 * */

public class JLGMenuScreen extends AppCompatActivity implements JLGDialogClickListener {


    /**
     * Assigned in initBle; every tile handler reads its state to decide whether to prompt for
     * Bluetooth first.
     */
    private BluetoothAdapter bluetoothAdapter;

    private static final int REQUEST_ENABLE_BT = 1, REQUEST_PERMISSION = 1;
    /**
     * Created with this activity as its click listener; the tag passed to showDialog tells
     * callbackPositive and callbackNegative which alert was answered.
     */
    private JLGDialog dialogJLG;

    private LinearLayout batteryMngmtLayout, remoteLayout, analyzerLayout;

    /**
     * Rebuilt on every enableLoc call after the previous client is disconnected, so at most one
     * client from this screen stays connected.
     */
    private GoogleApiClient googleApiClient;

    /**
     * Request code for the system prompt to turn location on, started by allowLoc.
     */
    private final static int REQUEST_LOCATION = 199; //location

    /**
     * Tags for the alerts, compared case-insensitively in the dialog callbacks to choose which
     * settings screen to open.
     */
    private static final String BLUETOOTH_DENIED = "bluetoothDenied";

    private static final String LOCATION_MSG = "locationAlert";

    /**
     * The flexible and immediate request codes are handled identically in onActivityResult.
     */
    private static final int FLEXIBLE_APP_UPDATE_REQ_CODE = 1090;

    Task<AppUpdateInfo> appUpdateInfoTask;
    private AppUpdateManager appUpdateManager;
    private InstallStateUpdatedListener installStateUpdatedListener;

    private final int UPDATE_REQUEST_CODE = 1994;

    /**
     * Stays null until initViews fetches the singleton, so initViews must run before initBle and
     * before anything else in onCreate that uses it.
     */
    private JLGBluetoothCallBacks bluetoothCallBacks = null;

    /**
     * Defaults to empty, so the contains and equalsIgnoreCase calls in sessionTimeout never
     * receive null.
     */
    private String isFrom = "";

    /**
     * Both intervals are in milliseconds (30 s desired, 5 s fastest). They only describe the
     * location request that enableLoc submits for a settings check.
     */
    private static final int LOCATION_INTERVAL = 30000;

    private static final int LOCATION_FASTEST_INTERVAL = 5000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jlg_menu_screen);
        // To initialize view(s)
        initViews();
        // To initialize listener(s)
        initListeners();

        // Must follow initViews, because it writes the adapter into the singleton that initViews
        // fetched.
        initBle();
        // Missing extras make requireNonNull throw; the catch logs it and falls back to an empty
        // isFrom, so the menu still opens.
        try {
            Bundle bundle = getIntent().getExtras();
            Objects.requireNonNull(bundle);
            isFrom = bundle.getString("isFrom","");
        } catch (Exception e) {
            isFrom = "";
            JLGCommonFunctions.logExceptions(e);
        }
        // A connection left open by an earlier screen is closed as soon as the menu is created.
        if (bluetoothCallBacks.getIsConnected()==BluetoothProfile.STATE_CONNECTED){
            bluetoothCallBacks.disconnectDevice();
        }

        sessionTimeout();

        // Only the fully-off state triggers the prompt; an adapter that is turning on or off is
        // left alone here.
        if(bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF){

            enableBluetooth(); // To show a dialog to switch on Bluetooth
        }
        
        // Reset the VM policy to one without checks
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        appUpdateManager = AppUpdateManagerFactory.create(this);
        // When a flexible download completes, the user is offered the install snackbar; once
        // installation finishes, the listener unregisters itself.
        installStateUpdatedListener = state -> {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackBarForCompleteUpdate();
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                removeInstallStateUpdateListener();
            }
        };
        appUpdateManager.registerListener(installStateUpdatedListener);
        initCheckForAnUpdate();
    }

    private void popupSnackBarForCompleteUpdate() {
        // The snackbar stays until acted on; its Install action calls completeUpdate to apply an
        // update that has already been downloaded.
        Snackbar.make(findViewById(android.R.id.content).getRootView(), "Click Install to update", Snackbar.LENGTH_INDEFINITE)
                .setAction("Install", view -> {
                    if (appUpdateManager != null) {
                        appUpdateManager.completeUpdate();
                    }
                })
                .setActionTextColor(getResources().getColor(R.color.colorPrimary))
                .show();
    }

    private void removeInstallStateUpdateListener() {
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }
    }

//flexible and immediate

    private void initCheckForAnUpdate() {
        // The check runs asynchronously; nothing happens when no update is available and nothing
        // is downloaded.
        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {

            // Branches in priority order. An available update that allows IMMEDIATE uses the
            // blocking flow; otherwise FLEXIBLE is used if allowed. A developer-triggered update
            // already in progress is resumed as IMMEDIATE. An already downloaded update gets the
            // install snackbar. Exceptions from starting a flow are only logged.
            if ((appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo, AppUpdateType.IMMEDIATE, this,
                            UPDATE_REQUEST_CODE);
                } catch (Exception ex) {
                    Log.e("Update Exception", ex.getMessage());
                }
            } else if ((appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo, AppUpdateType.FLEXIBLE, this,
                            FLEXIBLE_APP_UPDATE_REQ_CODE);
                } catch (Exception ex) {
                    Log.e("Update Exception", ex.getMessage());
                }
            } else if (appUpdateInfo.updateAvailability()
                    == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo, AppUpdateType.IMMEDIATE, this,
                            UPDATE_REQUEST_CODE);
                } catch (Exception ex) {
                    Log.e("Update Exception", ex.getMessage());
                }
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackBarForCompleteUpdate();
            }
        });
    }

    /*
     * session timeout
     * */
    private void sessionTimeout(){
        // Example: "timerBackground" sends the whole task to the background and clears the
        // singleton's isFrom. Any other value containing "timer" only clears it. Values without
        // "timer" change nothing.
        if (isFrom.contains("timer")){
            if (isFrom.equalsIgnoreCase("timerBackground")){
                moveTaskToBack(true);
            }
            bluetoothCallBacks.setIsFrom("");
        }
    }
    //To initialize Bluetooth parameter(s)
    private void initBle() {
        // The adapter is stored in the singleton so that startScanningForBle, which reads it back
        // from there, scans with the same adapter. The two flags are set to false and true before
        // any tile is used.
        BluetoothManager bluetoothManager =
                (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        bluetoothCallBacks.setAdapter(bluetoothAdapter);
        bluetoothCallBacks.setMachineDecal(false);
        bluetoothCallBacks.setDataAvailable(true);
    }

    // To initialize view(s)
    public void initViews() {
        // The singleton receives this activity as its context before the tile views are looked up.
        dialogJLG = new JLGDialog(this,this);
        bluetoothCallBacks = JLGBluetoothCallBacks.getInstance();
        bluetoothCallBacks.setContext(this);
        
        batteryMngmtLayout = findViewById(R.id.batteryMngmtLayout);
        remoteLayout = findViewById(R.id.remoteLayout1);
        analyzerLayout = findViewById(R.id.analyzer);
    }

    // To initialize listener(s)
    public void initListeners() {

        // The tile is disabled at once, so repeated taps cannot start the fleet flow twice. Every
        // branch of moveToNextScreen that stays on this screen re-enables it, as does onResume
        // after returning.
        batteryMngmtLayout.setOnClickListener(v -> {
            batteryMngmtLayout.setEnabled(false);
            // Collected manufacturer entries are cleared and the scanner tag is set to a
            // placeholder, so the fleet flow starts without the remote or analyzer tag.
            bluetoothCallBacks.clearManufactureList();
            bluetoothCallBacks.setScanner("zzz"); //default entry
            moveToNextScreen();
        });
        // The remote and analyzer handlers differ only in the scanner tag they store. Both check,
        // in order: Bluetooth off, no network provider, network provider disabled, and otherwise
        // hand over to checkAndMove.
        remoteLayout.setOnClickListener(v -> {
            bluetoothCallBacks.setScanner("RCS");
            LocationManager mlocManager;
            mlocManager = (LocationManager) getSystemService(LOCATION_SERVICE);

            if(bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF){

                enableBluetooth(); // To show a dialog to switch on Bluetooth
            }else if (!hasGPSDevice(JLGMenuScreen.this)) {
                Toast.makeText(JLGMenuScreen.this, getResources().getString(R.string.GPS_not_supported), Toast.LENGTH_SHORT).show();
            }else if (!mlocManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && hasGPSDevice(JLGMenuScreen.this)) {
                enableLoc();

            } else {
                checkAndMove();
            }
        });

        analyzerLayout.setOnClickListener(v -> {
            bluetoothCallBacks.setScanner("Analyzer");
            LocationManager mlocManager;
            mlocManager = (LocationManager) getSystemService(LOCATION_SERVICE);

            if(bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF){

                enableBluetooth(); // To show a dialog to switch on Bluetooth
            }else if (!hasGPSDevice(JLGMenuScreen.this)) {
                Toast.makeText(JLGMenuScreen.this, getResources().getString(R.string.GPS_not_supported), Toast.LENGTH_SHORT).show();
            }else if (!mlocManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && hasGPSDevice(JLGMenuScreen.this)) {
                enableLoc();

            } else {
                checkAndMove();
            }
        });
    }

    /**
     * If any permission is missing, only the request dialog is shown and the user must tap the
     * tile again after granting. Otherwise fleet mode is cleared and the BLE scan starts before
     * the QR screen opens.
     */
    public void checkAndMove() {
        List<String> settingsNeedsToPass = grantPermission();

        if (!settingsNeedsToPass.isEmpty()) {
            ActivityCompat.requestPermissions(this, settingsNeedsToPass.toArray(new String[0]), REQUEST_PERMISSION); // To show permissions dialog
        } else {
            //start from here
            bluetoothCallBacks.fromFleet(false);
            startScanningForBle();
            startActivity(new Intent(this, JLGScanQRCodeScreen.class));

        }
    }

    public void startScanningForBle() {
        // The scanner comes from the adapter stored in the singleton by initBle, not from the
        // field here.
        BluetoothLeScanner mLEScanner = bluetoothCallBacks.getAdapter().getBluetoothLeScanner();
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        List<ScanFilter> filters = new ArrayList<>();

        // The low-latency scan is limited to devices advertising exactly the name "JLG BLE"; the
        // scan itself runs inside the singleton.
        ScanFilter filter = new ScanFilter.Builder().setDeviceName("JLG BLE").build();
        filters.add(filter);

        bluetoothCallBacks.scanAdvertiseLeDevice(false, mLEScanner, filters, settings);
    }

    /**
     * Uses the same gate order as the remote and analyzer tiles. Each branch that does not leave
     * the screen re-enables the battery tile, which its click handler disabled.
     */
    public void moveToNextScreen() {

        LocationManager mlocManager;
        mlocManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
            enableBluetooth();
            batteryMngmtLayout.setEnabled(true);
            // To show a dialog to switch on Bluetooth
        } else if (!hasGPSDevice(JLGMenuScreen.this)) {
            Toast.makeText(JLGMenuScreen.this, getResources().getString(R.string.GPS_not_supported), Toast.LENGTH_SHORT).show();
            batteryMngmtLayout.setEnabled(true);
        }else if (!mlocManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && hasGPSDevice(JLGMenuScreen.this)) {
            enableLoc();
            batteryMngmtLayout.setEnabled(true);
        } else {
            checkPermission();
        }
    }
    //To check permission(s)
    public void checkPermission() {
        // When all permissions are granted, demo mode is turned off, the menu-tab flag is set, the
        // disconnected marker is cleared and any device is disconnected before the fleet screen
        // starts. On the request path the tile is re-enabled, so the user can tap again after
        // granting.
        List<String> settingsNeedsToPass = grantPermission();

        if (!settingsNeedsToPass.isEmpty()) {
            ActivityCompat.requestPermissions(this, settingsNeedsToPass.toArray(new String[0]), REQUEST_PERMISSION); // To show permissions dialog
            batteryMngmtLayout.setEnabled(true);
        } else {
            bluetoothCallBacks.setDemo(false);
            bluetoothCallBacks.frmMenuTab(true);
            Intent fleetScreen = new Intent(JLGMenuScreen.this, JLGFleetScreen.class);
            bluetoothCallBacks.setIsDisconnected("");
            bluetoothCallBacks.disconnectDevice();
            startActivity(fleetScreen);
        }
    }

    // To enable Bluetooth
    public void enableBluetooth(){
        // When the connect permission is missing, the method returns after requesting it, so the
        // enable prompt only appears on a later call.
        Intent enableBluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            // The connect permission is requested first; the enable prompt needs it on Android 12
            // and later.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, REQUEST_PERMISSION);
            return;
        }
        startActivityForResult(enableBluetoothIntent, REQUEST_ENABLE_BT);
    }

    // Handles a denied Bluetooth request and in-app update results
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Declining the enable prompt drops any device and shows an alert tagged BLUETOOTH_DENIED,
        // which callbackNegative uses to open Bluetooth settings.
        if (requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_CANCELED) {
            bluetoothCallBacks.setIsDisconnected("");
            bluetoothCallBacks.disconnectDevice();
            dialogJLG.showDialog(getResources().getString(R.string.Alert),getResources().getString(R.string.bluetooth_alert),"", getResources().getString(R.string.Settings),true,true,BLUETOOTH_DENIED);
        }
        // A cancelled or successful update is only logged; any other result code for either update
        // request runs the update check again.
        if (requestCode == UPDATE_REQUEST_CODE || requestCode == FLEXIBLE_APP_UPDATE_REQ_CODE) {
            if (resultCode == RESULT_CANCELED) {
                Log.e("Update Failed: ", "Update canceled by user! Result Code: " + resultCode);
            } else if (resultCode == RESULT_OK) {
                Log.e("Update Success: ", "Update success! Result Code: " + resultCode);
            } else {
                initCheckForAnUpdate();
            }
        }
    }

    // To check whether the device has a network location provider
    public boolean hasGPSDevice(Context context) {
        // Returns false when the location service or its provider list is unavailable. A true
        // result only means the provider exists, not that it is enabled, which callers test
        // separately.
        final LocationManager mgr = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        if (mgr == null)
            return false;
        final List<String> providers = mgr.getAllProviders();
        if (providers == null)
            return false;
        return providers.contains(LocationManager.NETWORK_PROVIDER);
    }

    //To enable location
    private void enableLoc() {
        // Disconnecting and replacing the earlier client means repeated taps do not leave several
        // connected clients behind.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        googleApiClient = null;
        googleApiClient = new GoogleApiClient.Builder(JLGMenuScreen.this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {

                    }
                    @Override
                    public void onConnectionSuspended(int i) {
                        // A suspended connection is reconnected immediately.
                        googleApiClient.connect();
                    }
                })
                .addOnConnectionFailedListener(connectionResult -> {

                }).build();
        googleApiClient.connect();

        // The request is only passed to checkLocationSettings, to describe the accuracy and
        // intervals needed. setAlwaysShow asks for the prompt to be shown even when it would
        // otherwise be skipped.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setInterval(LOCATION_INTERVAL);
        locationRequest.setFastestInterval(LOCATION_FASTEST_INTERVAL);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        allowLoc(builder);
    }

    // To enable location
    private void allowLoc(LocationSettingsRequest.Builder builder) {
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());

        task.addOnCompleteListener(task1 -> {
            try {
                // getResult rethrows the ApiException when the settings are not satisfied; a
                // success needs no action.
                task1.getResult(ApiException.class);

            } catch (ApiException e) {

                int exceptionCode = e.getStatusCode();
                switch (exceptionCode) {
                    // RESOLUTION_REQUIRED launches the system prompt to turn location on; if that
                    // prompt cannot be sent, nothing happens. SETTINGS_CHANGE_UNAVAILABLE falls
                    // back to an alert tagged LOCATION_MSG that leads to location settings. Any
                    // other status code is ignored.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                        try {
                            ResolvableApiException resolvable = (ResolvableApiException) e;
                            resolvable.startResolutionForResult(
                                    JLGMenuScreen.this,
                                    REQUEST_LOCATION);
                        } catch (IntentSender.SendIntentException ignored) {
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        dialogJLG.showDialog(getResources().getString(R.string.locationService_needed_title),getResources().getString(R.string.locationNotFound_msg),"", getResources().getString(R.string.Settings),true,true,LOCATION_MSG);
                        break;
                }
            }
        });
    }

    // To grant Permission(s)
    public List<String> grantPermission() {
        // Example: on Android 12 or later with a target of 12 or later, and only fine location
        // denied, the result is [ACCESS_FINE_LOCATION]. Below that level, the storage permission
        // replaces the two Bluetooth ones. An empty list means everything is granted.
        String[] permissions = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        int targetSDKVersion = getApplicationInfo().targetSdkVersion;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && targetSDKVersion >= Build.VERSION_CODES.S) {
            permissions = new String[] {
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
            };
        }

        List<String> settingsNeedsToPass = new ArrayList<>();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                settingsNeedsToPass.add(permission);
            }
        }

        return settingsNeedsToPass;
    }

    @Override
    public void onBackPressed() {
        // Back is routed to the shared applicationExitDialog helper instead of the default
        // behaviour of finishing the activity.
        JLGCommonFunctions.applicationExitDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return from another screen or dialog: it drops any connection, re-enables
        // the battery tile and asks again for any permission still missing.
        if (bluetoothCallBacks.getIsConnected()==BluetoothProfile.STATE_CONNECTED){
            bluetoothCallBacks.disconnectDevice();
        }
        batteryMngmtLayout.setEnabled(true);
        List<String> settingsNeedsToPass = grantPermission();
        if (!settingsNeedsToPass.isEmpty()) {
            ActivityCompat.requestPermissions(this, settingsNeedsToPass.toArray(new String[0]), REQUEST_PERMISSION); // To show permissions dialog
        }
    }

    @Override
    public void callbackPositive(View view, Dialog dialog, String tag) {
        dialog.dismiss();
        // For LOCATION_MSG both buttons open location settings; only the negative button also
        // handles BLUETOOTH_DENIED.
        if (tag.equalsIgnoreCase(LOCATION_MSG)){
            Intent intent= new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

    }

    @Override
    public void callbackNegative(View view, Dialog dialog, String tag) {
        dialog.dismiss();
        if (tag.equalsIgnoreCase(LOCATION_MSG)){
            Intent intent= new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else if (tag.equalsIgnoreCase(BLUETOOTH_DENIED)){
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (appUpdateManager != null) {
            // Registered again here to pair with the removal in onStop, so install events are
            // received only between restart or create and the next stop.
            appUpdateManager.registerListener(installStateUpdatedListener);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering on every stop keeps the listener from outliving the visible activity;
        // onRestart registers it again.
        removeInstallStateUpdateListener();
    }


}
