/*
 * Prepares Bluetooth, location and camera access, then hands off to JLGDataMatrixScanScreen to
 * scan a machine code. onCreate reads the "isFrom" extra. That value steers onResume (an OTA
 * wait), sessionTimeout, and the automatic Bluetooth request in checkForLocationPermission. Both
 * the scan button and the decal sheet end in moveToNextScreen, which checks Bluetooth first and
 * camera permission second before starting the scan. A later camera grant continues in
 * onRequestPermissionsResult, which reads the decal choice back from the shared
 * JLGBluetoothCallBacks singleton. Each JLGDialog carries a string id that callbackPositive and
 * callbackNegative match, ignoring case, to pick the follow-up action.
 */
package allscreens;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.taldavex.mobilecontrol.JLGBluetoothCallBacks;
import com.taldavex.mobilecontrol.R;

import dialogs.JLGDialog;
import dialogs.JLGDialogClickListener;

import java.util.List;
import java.util.Objects;

import utils.JLGCommonFunctions;
import utils.JLGTimerTaskClass;

public class JLGScanQRCodeScreen extends AppCompatActivity implements JLGDialogClickListener
{
    /**
     * RATIONALE, SESSION_TIMEOUT, CAMERA_DENIED, BLE_FLASHING_DONE, LOCATION_ALERT_VALUE,
     * BLUETOOTH_DENIED and BLE_ALERT are dialog ids matched in the two callbacks.
     * BLE_FLASHING_DONE has no branch there, so its dialog is only dismissed.
     */
    private static final String RATIONALE = "rationale";
    private static final String SESSION_TIMEOUT = "sessionTimeout";
    private static final String CAMERA_DENIED = "cameraDenied";
    /**
     * Intent extra key read by the scan screen. Its value is "yes" for the decal path and "" for
     * the plain scan button.
     */
    private static final String DECAL_MSG = "isDecal";
    private static final String BLE_FLASHING_DONE = "BLEProgrammingDone";
    private static final String LOCATION_ALERT_VALUE = "locationAlert";
    private static final String BLUETOOTH_DENIED = "bluetoothDenied";
    private static final String BLE_ALERT = "bleAlert";
    /**
     * Wait after an OTA upgrade before the success dialog appears: 15 * 1000 = 15000 ms, posted on
     * otaHandler in onResume.
     */
    private static final int OTA_UPGRADE_PERIOD = 15 * 1000;
    private Button buttonScanQRCode;
    private ImageView decalImageView;
    private BottomSheetDialog dialogDecal;
    /**
     * Request code for the system enable-Bluetooth prompt; onActivityResult matches on it.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    private  JLGBluetoothCallBacks bluetoothCallBacks;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Request code for the camera permission; onRequestPermissionsResult ignores results carrying
     * any other code.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 21;
    private JLGDialog dialogJLG;
    /**
     * Extra passed in by the calling screen, or "" when it is absent. "OTAUpgrade" triggers the
     * wait in onResume, and a value containing "timer" triggers the timeout dialog. Any non-empty
     * value blocks the automatic Bluetooth request.
     */
    private String isFrom = "";
    /**
     * Set when the user cancels the enable-Bluetooth prompt, so checkForLocationPermission stops
     * re-asking on every resume. Nothing in this class sets it back to false.
     */
    private boolean blePermissionDenied = false;
    /**
     * Built with the activity on the main thread, so the delayed OTA runnable touches dialogs on
     * the UI thread.
     */
    private final Handler otaHandler = new Handler();
    /**
     * Kept so that onPause can dismiss the wait dialog if the screen is left before the delay
     * ends.
     */
    private Dialog otaProgressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.dark_grey));
        setContentView(R.layout.jlg_scanqrcode_screen);
        /* Get Instance of BLE Callbacks */
        bluetoothCallBacks = JLGBluetoothCallBacks.getInstance();
        bluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // The same adapter is handed to the JLGBluetoothCallBacks singleton, so both work on one
        // instance.
        bluetoothCallBacks.setAdapter(bluetoothAdapter);
        // This activity is both the context and the listener, so dialog button taps come back to
        // callbackPositive and callbackNegative.
        dialogJLG = new JLGDialog(this,this);
        FirebaseAnalytics analyticAdapter = FirebaseAnalytics.getInstance (this);

        /* Get the reference of Scan QR Code button */
        buttonScanQRCode = findViewById(R.id.buttonScanQRCode);

        decalImageView = findViewById(R.id.decalImageView);

        // Use this check to determine whether BLE is supported on the device.  Then
        // you can selectively disable BLE-related features.
         if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE))
         {
             // BLE is not supported on platform.
             Toast.makeText(this, getResources().getString(R.string.Bluetooth_not_supported), Toast.LENGTH_SHORT).show();
             finish();
         }

        try {
            /* Get String extra message */
            Bundle extrasList = getIntent().getExtras();
            // A missing extras bundle throws here; the catch turns that into an empty isFrom, the
            // same result as a missing key.
            Objects.requireNonNull(extrasList);
            isFrom = extrasList.getString("isFrom", "");
        }catch(Exception e)
        {
            isFrom = "";
            JLGCommonFunctions.logExceptions(e);
        }

        // A background timer left running when this screen opens is stopped before the
        // session-timeout check below.
        if(JLGTimerTaskClass.getInstance().hasStartedBackground)
        {
            JLGTimerTaskClass.getInstance().stopBackGroundTimer();
        }

        /* Set Scan QR Code button click */
        scanQRCodeButtonClick();

        /* Call Session Timeout Method */
        sessionTimeout();

        /* Call for Decal view click */
        decalImageViewClick();

        /* Firebase Analytics */
        analyticAdapter.logEvent("JLG_Scan_QrScreen", new Bundle());
    }

    /**
     * Method define for decal View Click
     */
    private void decalImageViewClick()
    {
        decalImageView.setOnClickListener(v -> showDecalDialog());
    }

    /**
     * Method definition to show decal Dialog
     */
    private void showDecalDialog()
    {
        // The sheet is inflated fresh on every tap, and dialogDecal is replaced each time, so the
        // listener always dismisses the latest sheet.
        View dialogSheet = getLayoutInflater().inflate(R.layout.jlg_decal_dialog,null);
        dialogDecal = new BottomSheetDialog(this);
        dialogDecal.setContentView(dialogSheet);
        if(dialogDecal != null)
        {
            // All five rows share decalClickListener, which branches on the tapped view's id.
            dialogDecal.findViewById(R.id.decalLayout).setOnClickListener(decalClickListener);
            dialogDecal.findViewById(R.id.cancelLayout).setOnClickListener(decalClickListener);
            dialogDecal.findViewById(R.id.termsConditionsLayout).setOnClickListener(decalClickListener);
            dialogDecal.findViewById(R.id.userManualLayout).setOnClickListener(decalClickListener);
            dialogDecal.findViewById(R.id.userHomeLayout).setOnClickListener(decalClickListener);
            dialogDecal.show();
        }
        // design_bottom_sheet is the Material library's container view. Clearing its background
        // leaves only the inflated layout's own background visible.
        FrameLayout bottomSheet = dialogDecal.findViewById(R.id.design_bottom_sheet);
        if(bottomSheet !=null)
        {
            bottomSheet.setBackground(null);
        }
    }

    /**
     * Method definition for decal layout click
     */
    private final View.OnClickListener decalClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (v.getId() == R.id.termsConditionsLayout)
            {
                Intent intent = new Intent(JLGScanQRCodeScreen.this, JLGTermsAndConditionsScreen.class);
                startActivity(intent);
                finish();
                dialogDecal.dismiss();
                finish();
            }
            else if (v.getId() == R.id.decalLayout)
            {
                // The decal flag is stored in the singleton before moveToNextScreen. If camera
                // permission must be requested first, cameraPermissionGranted reads the flag back
                // from there, because the "yes" argument is lost by then.
                dialogDecal.dismiss();
                bluetoothCallBacks.setMachineDecal(true);
                moveToNextScreen("yes");
            }
            else if (v.getId() == R.id.cancelLayout)
            {
                dialogDecal.dismiss();
            }
            else if (v.getId() == R.id.userHomeLayout)
            {
               // The home row replaces this screen with the menu screen.
               dialogDecal.dismiss();
               Intent intent = new Intent(JLGScanQRCodeScreen.this,JLGMenuScreen.class);
               startActivity(intent);
                finish();
            } else if (v.getId() == R.id.userManualLayout)
            {
                dialogDecal.dismiss();
                // Manual row: with a network connection, the manual screen opens on top of this
                // one, which stays open. Offline, the network dialog has an empty id, so both
                // callbacks only dismiss it.
                if (JLGCommonFunctions.isNetworkAvailable(JLGScanQRCodeScreen.this))
                {
                    Intent manualScreenIntent = new Intent(JLGScanQRCodeScreen.this, JLGManualScreen.class);
                    manualScreenIntent.putExtra("isFrom", "manual");
                    startActivity(manualScreenIntent);
                } else
                {
                    dialogJLG.showDialog(getResources().getString(R.string.network_title), getResources().getString(R.string.network_msg), "", getResources().getString(R.string.Settings), true, false,"");
                }
            }
        }
    };

    /**
     * Method definition for computing GPS provider is available
     * @param context (Activity context)
     * @return hasGps (boolean return for GPS provider)
     */
    private boolean hasGPSDevice(Context context) {
        // Returns true only when the location manager exists and its provider list contains the
        // network provider. For example, a list holding just "gps" and "passive" gives false.
        final LocationManager mgr = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (mgr == null) return false;
        final List<String> providers = mgr.getAllProviders();
        if (providers == null) return false;
        return providers.contains(LocationManager.NETWORK_PROVIDER);
    }



    @Override
    protected void onResume()
    {
        super.onResume();

        // The wait dialog is shown first; after 15000 ms it is swapped for the success dialog,
        // isFrom is cleared and the location check runs. onPause removes the pending runnable, so
        // if the screen is left early, isFrom is still "OTAUpgrade" and the full 15 s wait starts
        // again on the next resume.
        if(isFrom.equalsIgnoreCase("OTAUpgrade"))
        {
           Dialog dialogProgress =  dialogJLG.showDialog(getResources().getString(R.string.wait),
                    getResources().getString(R.string.Upgrade_Stared), "", "", false, false, "");

           otaProgressDialog = dialogProgress;
           otaHandler.postDelayed(() -> {
               dialogProgress.dismiss();
               dialogJLG.showDialog(getResources().getString(R.string.Success),
                       getResources().getString(R.string.Upgrade_Success), "", "", true, false, BLE_FLASHING_DONE);
               // Cleared before the check so that its empty-isFrom condition can allow the
               // automatic Bluetooth request, and so a later resume skips the wait.
               isFrom = "";
               checkForLocationPermission(); //Check For location Permission
           }, OTA_UPGRADE_PERIOD);

        }
        else {
            checkForLocationPermission(); //Check For location Permission
        }

        /* Listening for Bluetooth state changes */
        registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // A null token removes every pending runnable on otaHandler; the only one posted is the
        // OTA success step.
        otaHandler.removeCallbacksAndMessages(null);
        if (otaProgressDialog != null) otaProgressDialog.dismiss();
        // The Bluetooth receiver registered at the end of onResume is live only between resume and
        // pause, so each onResume must be paired with exactly one unregister here.
        unregisterReceiver(receiver);
    }

    /* Back navigation is disabled on this screen */
    @Override
    public void onBackPressed() {

    }

    /**
     * Method override for activity result
     * @param requestCode (user-defined integer)
     * @param resultCode (result code)
     * @param data (Intent data)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled prompt sets blePermissionDenied and shows a dialog whose BLUETOOTH_DENIED id
        // makes callbackNegative open Bluetooth settings. An accepted prompt is not handled here.
        if(requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_CANCELED)
        {
            blePermissionDenied = true;
            dialogJLG.showDialog(getResources().getString(R.string.Alert),getResources().getString(R.string.bluetooth_alert),"",getResources().getString(R.string.Settings),true,true,BLUETOOTH_DENIED);
        }
    }

    /**Requesting permission and using call back
     * @param requestCode (request Code)
     * @param permissions  (string permissions)
     * @param grantResults (result of grant permissions)
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first permission and its result are read, matching the single-entry arrays sent
        // by moveToNextScreen and callbackPositive.
        if (requestCode == REQUEST_CAMERA_PERMISSION && permissions.length > 0 && grantResults.length > 0)
        {
            String permission = permissions[0];
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                // CAMERA permission has been granted
                cameraPermissionGranted();
            }
            else if (grantResults[0] == PackageManager.PERMISSION_DENIED)
            {
                // If the system will not show a rationale, as after "don't ask again", a dialog
                // with the RATIONALE id is shown, and callbackNegative sends it to this app's
                // details page. Otherwise a plain denial dialog appears, and its positive button
                // asks for the camera again.
                if (!shouldShowRequestPermissionRationale(permission))
                {
                    //Cant Access Permission Denied
                    //User has denied this permission and checked never show again

                    //Show Rationale Dialog
                    showRationaleCamera();
                }
                else if (Manifest.permission.CAMERA.equals(permission))
                {
                    //Cant Access Permission Denied
                    accessForCameraDenied();
                }
            }
        }
    }

    /**
     * Method Definition show Session Timeout
     */
    private void sessionTimeout()
    {
        // Any isFrom containing "timer" shows the timeout dialog. Only "timerBackground" (any
        // case) also moves the task to the background first. The singleton's isFrom is cleared in
        // both cases.
        if(isFrom.contains("timer"))
        {
            if(isFrom.equalsIgnoreCase("timerBackground"))
            {
                moveTaskToBack(true);
            }
            bluetoothCallBacks.setIsFrom("");
            dialogJLG.showDialog(getResources().getString(R.string.session_timeout_title), getResources().getString(R.string.session_timeout_msg), getResources().getString(R.string.ok), "", true, false, SESSION_TIMEOUT);
        }
    }

    /**
     * Method definition for show Rationale msg
     */
    private void showRationaleCamera()
    {
        // The RATIONALE id makes callbackNegative open this app's details page, where the camera
        // permission can be turned on.
        dialogJLG.showDialog(getResources().getString(R.string.cameraPermissionNotFound_title), getResources().getString(R.string.cameraPermissionNotFound_msg), "", getResources().getString(R.string.Settings), true, true, RATIONALE);
    }

    /**
     * Method definition for showing access denied msg
     */
    private void accessForCameraDenied()
    {
        // This dialog has no Settings label. Its CAMERA_DENIED id makes callbackPositive request
        // the permission again.
        dialogJLG.showDialog(getResources().getString(R.string.cameraPermissionNotFound_title), getResources().getString(R.string.cameraPermissionNotFound_msg), "", "", true, false, CAMERA_DENIED);
    }

    /**
     * Method definition Camera permission granted
     */
    private void cameraPermissionGranted()
    {
        // Reached only after a camera grant, so the decal value comes from the singleton: true
        // gives "yes", false gives "".
        Intent isIntent = new Intent(JLGScanQRCodeScreen.this, JLGDataMatrixScanScreen.class);
        // The current device connection is dropped before a new machine is scanned;
        // moveToNextScreen makes the same two calls.
        bluetoothCallBacks.setIsDisconnected("");
        bluetoothCallBacks.disconnectDevice();
        if(bluetoothCallBacks.isMachineDecal())
            isIntent.putExtra(DECAL_MSG,"yes");
        else
            isIntent.putExtra(DECAL_MSG,"");
        startActivity(isIntent);
        finish();
    }

    /**
     * Method definition for broadCastReceiver
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            final String action = intent.getAction();

            if (action != null) {
                switch (action) {
                    case BluetoothAdapter.ACTION_STATE_CHANGED:
                        // Only a change that ends in STATE_OFF re-opens the enable prompt. Turning
                        // Bluetooth off while this screen is visible asks at once to turn it back
                        // on, even after an earlier cancel.
                        if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF)
                        {
                            if(!bluetoothAdapter.isEnabled())
                            {
                                enableBluetooth();
                            }
                        }
                        break;
                }
            }

        }
    };

    /**
     * Method definition for Checking Location permission and Enabling Bluetooth
     */
    private void checkForLocationPermission()
    {
        // The checks run in a fixed order and produce at most one dialog or prompt: location
        // services off, then fine location not granted, then Bluetooth off.
        int locationCheckPermission = checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if(!hasGPSDevice(this))
        {
            Toast.makeText(this, getResources().getString(R.string.GPS_not_supported),Toast.LENGTH_SHORT).show();
        }

        // The location-services dialog appears only when the network provider exists but is
        // disabled. Without that provider, only the toast above is shown and the later checks
        // still run.
        if(!(locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) && hasGPSDevice(this))
        {
               dialogJLG.showDialog(getResources().getString(R.string.locationService_needed_title),
                       getResources().getString(R.string.locationNotFound_msg),"",getResources().getString(R.string.Settings),false,true,LOCATION_ALERT_VALUE);
        }
        else if(locationCheckPermission != PackageManager.PERMISSION_GRANTED)
        {
            // The BLE_ALERT id makes callbackNegative open this app's details page. No runtime
            // permission request is made from here.
            dialogJLG.showDialog(getResources().getString(R.string.locationNotFound_title),
                    getResources().getString(R.string.locationNotFound_msg),
                    "",getResources().getString(R.string.Settings),false,true,BLE_ALERT);
        }
        else if((bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) && !blePermissionDenied && isFrom.equals(""))
        {
            enableBluetooth();
        }
    }

    /**
     * Method definition for enabling Bluetooth
     */
    private void enableBluetooth()
    {
        // The answer to the system prompt arrives in onActivityResult under REQUEST_ENABLE_BT.
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
    }

    /**
     * Method definition for scanQRCodeButtonClick
     */
    private void scanQRCodeButtonClick()
    {
        buttonScanQRCode.setOnClickListener(v ->
        {
            // The plain scan clears the decal flag and the fleet flag in the singleton, so a decal
            // choice from an earlier tap does not reach cameraPermissionGranted.
            bluetoothCallBacks.setMachineDecal(false);
            bluetoothCallBacks.fromFleet(false);
            moveToNextScreen("");
        });
    }


    /**
     * Opens the scan screen once Bluetooth is on and camera permission is granted
     * @param decalImageViewValue (decal flag passed to the scan screen)
     */
    private void moveToNextScreen(String decalImageViewValue)
    {
        // Only STATE_OFF triggers the prompt; turning-on and turning-off states fall through to
        // the camera check. Each call performs one step, so after Bluetooth is enabled the user
        // has to tap again.
        if(bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF)
        {
            enableBluetooth();
        }
        else if (ContextCompat.checkSelfPermission(JLGScanQRCodeScreen.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        {
            // Camera permission has not been granted.
            ActivityCompat.requestPermissions(JLGScanQRCodeScreen.this, new String[]
                    {Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
        else
        {
            // With both requirements met, the decal argument goes straight into the extra.
            Intent isIntent = new Intent(JLGScanQRCodeScreen.this, JLGDataMatrixScanScreen.class);
            bluetoothCallBacks.setIsDisconnected("");
            bluetoothCallBacks.disconnectDevice();
            isIntent.putExtra(DECAL_MSG,decalImageViewValue);
            startActivity(isIntent);
            finish();
        }
    }

    @Override
    public void callbackPositive(View v, Dialog alertDialog, String id)
    {
        alertDialog.dismiss();
        // OK on the session-timeout dialog stores the string "false" as the disconnected marker.
        // Ids other than CAMERA_DENIED are only dismissed.
        if(id.equalsIgnoreCase(SESSION_TIMEOUT))
        {
            bluetoothCallBacks.setIsDisconnected("false");
        }
        else if(id.equalsIgnoreCase(CAMERA_DENIED))
        {
            ActivityCompat.requestPermissions(JLGScanQRCodeScreen.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void callbackNegative(View v, Dialog alertDialog, String id)
    {
        alertDialog.dismiss();
        // Each id here opens a different system screen: location sources, this app's details page,
        // or Bluetooth settings.
        if(id.equalsIgnoreCase(LOCATION_ALERT_VALUE))
        {
            intentMethod(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        }
        else if(id.equalsIgnoreCase(BLE_ALERT) || (id.equalsIgnoreCase(RATIONALE)))
        {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The "package" URI picks this app's own page in the details settings.
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
        else if(id.equalsIgnoreCase(BLUETOOTH_DENIED))
        {
            Intent blueToothIntent = new Intent();
            blueToothIntent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
            blueToothIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(blueToothIntent);
        }
    }

    /**
     * Method for Intent Definition
     * @param setting (string input for settings action)
     */
    private void intentMethod(String setting)
    {
        // Started in a new task, like the other settings intents in this class.
        Intent locationIntent = new Intent(setting);
        locationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(locationIntent);
    }
}
