/*
 * Scans a Data Matrix code with the camera, matches it against BLE advertisements collected by the
 * shared JLGBluetoothCallBacks singleton, connects to the matching device, then runs
 * authentication, firmware version checks, OTA upgrades and an optional decal configuration.
 * onResume starts BLE scanning, the camera, a 15-second timeout and the broadcast receiver, and
 * handleResult stores the decoded text. Once the singleton reports the scan done, either directly
 * or through the "scan" broadcast, afterScanDone picks a device by list position in decal mode or
 * by parsing the code. GATT events then flow through gattUpdateReceiver, and the SERVICE_CONNECT
 * reply is parsed by getDeserializeData and setModel to choose the next screen. Dialog buttons
 * come back through callbackPositive and callbackNegative, keyed by the issue string given to
 * showDialog.
 */
package allscreens;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.taldavex.mobilecontrol.JLGBluetoothCallBacks;
import com.taldavex.mobilecontrol.R;

import dialogs.JLGDialog;
import dialogs.JLGDialogClickListener;

import getset.JLGBluetoothManufacturerData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import protobuff.EnvelopeOuterClass;
import protobuff.requests.BasicRequestOuterClass;
import protobuff.responses.MachineInfoOuterClass;

import utils.JLGCommonFunctions;
import utils.JLGTimerTaskClass;

/*
 *	Screen - JLGDataMatrixScanScreen
 *
 *	This Screen is used to scan the DataMatrix code of a machine and connect to its BLE module
 */

public class JLGDataMatrixScanScreen extends AppCompatActivity implements ZXingScannerView.ResultHandler, JLGDialogClickListener {

    private ImageView imageViewScanProgress, flashImageView;
    private ZXingScannerView scannerView;
    private ProgressBar progressBarWait;
    private TextView textViewScanMSG, textViewScanTitle;
    private Dialog upgradeDialog, decalDialog;
    private static final String ON = "on";
    private JLGDialog dialogJLG;
    /**
     * Set just before the store page is opened, so that onResume, on return, restarts the QR scan
     * screen with a cleared task.
     */
    private boolean updateApp = false;
    private static final String PLAY_STORE_URL = "https://play.google.com/store/";
    private static final String ACTION_VIEW = "android.intent.action.VIEW";
    private JLGBluetoothCallBacks bluetoothCallBacks = null;
    /**
     * dataMatrixValue keeps the last decoded text for later reconnects. flashValue is "" when the
     * flash is off and ON when it is on; afterScanDone sets it to "off", which only the default
     * branch of the flash switch handles.
     */
    private String dataMatrixValue = "", flashValue = "";
    private Handler handlerTimeout;
    /**
     * Filled by getAllGattServices and searched by writeAuthPin, so services must be discovered
     * before the auth challenge can be answered.
     */
    private ArrayList<BluetoothGattCharacteristic> characteristicArrayList = new ArrayList<>();
    private FirebaseAnalytics fireBaseAnalytics;
    /**
     * Milliseconds before the machine-not-found dialog appears if no device has been chosen by
     * then.
     */
    private static final int DELAY = 15000;
    /**
     * "yes", compared case-insensitively, switches to decal mode: the code must have exactly three
     * GS-separated fields and devices are tried by list position instead of by matching the code.
     */
    private String isDecal = "";
    private static final String UPDATE = "Update", OTA_UPGRADE = "OTAUpgrade", OTA_GOLD_UPGRADE = "OTAGoldUpgrade", CONFIGURE_DECAL = "Configure Decal";
    /**
     * Index into the singleton's scan results in decal mode; it grows by one each time the user
     * declines the configure-decal dialog.
     */
    private int pos = 0;
    private boolean isNotConnected = false;
    /**
     * goldUpdated is set after a BLE upgrade when the gold image still needs upgrading;
     * firmwareUpdate is set on the disconnect that follows; bleUpdate marks that both versions
     * were below their thresholds when read.
     */
    boolean goldUpdated = false, firmwareUpdate = false, bleUpdate = false;
    /**
     * Set when the user opens the external page from the unsupported-analyzer dialog; onResume
     * then sends the user to the menu screen.
     */
    boolean webview = false;

    @Override
    protected void onCreate(Bundle stateInfo) {

        super.onCreate(stateInfo);

        // requestWindowFeature has to run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        /** Dialog initialization */
        dialogJLG = new JLGDialog(JLGDataMatrixScanScreen.this, JLGDataMatrixScanScreen.this);

        setContentView(R.layout.jlg_datamatrixscan_screen);

        scannerView = findViewById(R.id.scannerView);
        textViewScanMSG = findViewById(R.id.textViewScanMSG);
        textViewScanTitle = findViewById(R.id.textViewScanTitle);
        progressBarWait = findViewById(R.id.progressBarWait);
        imageViewScanProgress = findViewById(R.id.imageViewScanProgress);
        flashImageView = findViewById(R.id.flashImageView);

        scannerView.setResultHandler(this);

        // Restricting the decoder to DATA_MATRIX means handleResult only ever receives Data Matrix
        // text.
        List<BarcodeFormat> formats = Collections.singletonList(BarcodeFormat.DATA_MATRIX);
        scannerView.setFormats(formats);
        scannerView.startCamera();
        scannerView.setSoundEffectsEnabled(true);
        scannerView.setAutoFocus(true);
        scannerView.setBackgroundColor(Color.TRANSPARENT);

        /** BLE call-back initialization */
        bluetoothCallBacks = JLGBluetoothCallBacks.getInstance();
        // The singleton is shared by several screens, so it is pointed at this activity and its
        // scissor flags are cleared before any scan starts.
        bluetoothCallBacks.setContext(JLGDataMatrixScanScreen.this);
        bluetoothCallBacks.setEngineScissor(false);
        bluetoothCallBacks.setElectricScissor(false);

        /* FirebaseAnalytics */
        fireBaseAnalytics = FirebaseAnalytics.getInstance(this);

        webview = false;

        // With no extras, getExtras returns null and the call throws; the catch then leaves
        // isDecal as "", which means normal (non-decal) mode.
        try {
            Bundle extras = getIntent().getExtras();
            isDecal = (extras.getString("isDecal"));

        } catch (Exception e) {
            isDecal = "";
            JLGCommonFunctions.logExceptions(e);

        }

        // Only installs the click listener; the flash state itself is restored in onResume.
        turnOnOffFlash();

    }//END_onCreate

    /** This method is to turn-on or Tuen off the DataMatrix flash*/
    private void turnOnOffFlash(){

        // Each tap toggles between "" (off) and ON (on), swapping the icon and the torch together
        // so they stay in step.
        flashImageView.setOnClickListener(view -> {
            switch (flashValue) {
                case "":
                    //Flash on
                    flashImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.flash_on));
                    flashValue = ON;
                    scannerView.setFlash(true);
                    break;
                case ON:
                    //Flash off
                    flashImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.flash_off));
                    flashValue = "";
                    scannerView.setFlash(false);
                    break;
                // Reached for any other value, such as the "off" set by afterScanDone; it forces
                // the flash and icon to off without changing flashValue.
                default:
                    flashImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.flash_off));
                    scannerView.setFlash(false);
                    break;
            }
        });
    }//END_turnOnOffFlash

    /**
     * This method is used to scan BLE device
     */
    private void startScanningForBle(boolean enable){

        // Passing true starts a low-latency scan that only reports devices advertising the name
        // "JLG BLE"; false stops it. The results are collected by the singleton, not here.
        BluetoothLeScanner leScanner = bluetoothCallBacks.getAdapter().getBluetoothLeScanner();

        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        List<ScanFilter> filters = new ArrayList<>();
        ScanFilter scanFilter = new ScanFilter.Builder().setDeviceName("JLG BLE").build();
        filters.add(scanFilter);

        bluetoothCallBacks.scanLeDevice(enable, leScanner, filters, settings);

    }//END_startScanningForBle

    /**
     * Each resume restarts BLE scanning and the camera, drops any previous connection, registers
     * the receiver and arms the timeout; onPause undoes each of these.
     */
    @Override
    public void onResume() {

        super.onResume();

        // Coming back from the store page after choosing Update restarts the QR scan flow with a
        // cleared task.
        if (updateApp) {
            updateApp = false;
            Intent i = new Intent(JLGDataMatrixScanScreen.this, JLGScanQRCodeScreen.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }

        /** start scan BLE */
        startScanningForBle(true);

        scannerView.startCamera();
        textViewScanMSG.setText(getResources().getString(R.string.wait));
        scannerView.setResultHandler(this);
        // Dropping any earlier connection makes the later connectToDevice call start from a clean
        // state.
        bluetoothCallBacks.disconnectDevice();

        if (progressBarWait.getVisibility() == View.VISIBLE) {
            progressBarWait.setVisibility(View.GONE);
        }

        if(flashValue.equals(ON)) scannerView.setFlash(true);

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; the matching
        // unregister is in onPause.
        ContextCompat.registerReceiver(this, gattUpdateReceiver, listOfIntentFilters(), ContextCompat.RECEIVER_NOT_EXPORTED);

        /** After 15 sec, stop the camera and show the machine-not-found dialog */
        handlerTimeout = new Handler();
        // Cancelled by afterScanDone once a device is chosen and by onPause; otherwise, 15000 ms
        // later, it stops the preview and reports the machine as not found.
        handlerTimeout.postDelayed(() -> {
            try {
                scannerView.stopCameraPreview();
            } catch (Exception e) {
                JLGCommonFunctions.logExceptions(e);
            }
            machineNotFoundDialog();
        }, DELAY);

        if (webview) {
            Intent i = new Intent(this, JLGMenuScreen.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }

    }//END_onResume

    /**
     * Stops scanning, resets the singleton's indices and flags the scan screen as left, so the
     * next resume starts from scratch.
     */
    @Override
    public void onPause() {

        super.onPause();

        if(decalDialog !=null) decalDialog.dismiss();

        /** Stop BLE scan */
        startScanningForBle(false);

        bluetoothCallBacks.setSubIndex(0);
        bluetoothCallBacks.setMainIndex(0);
        bluetoothCallBacks.setScanScreenBackPressed(true);

        if(flashValue.equals(ON)) scannerView.setFlash(false);

        /* Unregister Receiver */
        try {
            // unregisterReceiver throws IllegalArgumentException if the receiver is not
            // registered, so the call is wrapped in a try.
            unregisterReceiver(gattUpdateReceiver);
        } catch (Exception e) {
            JLGCommonFunctions.logExceptions(e);
        }

        /* Stop the timer if it is still active, occurs when the app is closed. */
        if (handlerTimeout != null)
            handlerTimeout.removeCallbacksAndMessages(null);

        JLGTimerTaskClass.getInstance().startBackGroundTimerBMS(this);

    }//END_onPause

    /**
     * Stores the decoded text, checks decal-code shape, and proceeds only if BLE scanning has
     * already finished; otherwise the later "scan" broadcast calls afterScanDone with the stored
     * value.
     */
    @Override
    public void handleResult(Result rawResult) {
        String[] valueSplit = new String[0];
        dataMatrixValue = rawResult.getText();
        // Fields in the code are separated by the GS control character (char 29). For example,
        // "A<GS>B<GS>C" splits into three parts, which is the only shape decal mode accepts.
        if (dataMatrixValue.contains("\u001D")) {
            valueSplit = dataMatrixValue.split(Character.toString((char) 29));
        }
        Bundle params = new Bundle();
        fireBaseAnalytics.logEvent("JLGRCS_found_QRCode", params);
        // The raw text is handed to the singleton before validation, so it holds the latest scan
        // even when the code is rejected.
        bluetoothCallBacks.setScannedDecalPinValue(dataMatrixValue);
        if(isDecal.equalsIgnoreCase("yes") && (!dataMatrixValue.contains("\u001D") || valueSplit.length!=3)) { //if Conatains does not have 3 checks ..show dialog Invalid matrix decal"
            bluetoothCallBacks.setMachineDecal(false);
            dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.invalid_decal), "", "", true, false, "");

        }else if (bluetoothCallBacks.isScanDone()) {
            afterScanDone();

        }
        // The progress bar is shown on every result, including the invalid-decal case.
        progressBarWait.setVisibility(View.VISIBLE);

    }//END_handleResult


    /**
     * Chooses and connects to a device once both the code and the BLE scan results are available;
     * it is reached from handleResult or from the "scan" broadcast.
     */
    private void afterScanDone(){

        if(flashValue.equals(ON)){
            scannerView.setFlash(false);
            flashImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.flash_off));
        }
        // "off" matches neither toggle case, so the flash button falls to its default branch from
        // now on.
        flashValue = "off";

        scannerView.stopCameraPreview();

        //Cancel the pending machine-not-found timeout
        if (handlerTimeout != null)
            handlerTimeout.removeCallbacksAndMessages(null);

        // Decal mode ignores the code's content and connects to the scan result at pos; an empty
        // list means no machine was found.
        if(isDecal.equalsIgnoreCase("yes")) {
            if(bluetoothCallBacks.getScanResults().isEmpty()) {
                machineNotFoundDialog();

            }else {
                ArrayList<JLGBluetoothManufacturerData> arrayList = new ArrayList<>();
                arrayList.add(bluetoothCallBacks.getScanResults().get(pos));
                bluetoothCallBacks.setSelectedScanResults(arrayList);
                bluetoothCallBacks.SetConnectedBleDevice(bluetoothCallBacks.getScanResults().get(pos).getBluetoothDevice());
                bluetoothCallBacks.connectToDevice((bluetoothCallBacks.getScanResults().get(pos).getBluetoothDevice()), JLGDataMatrixScanScreen.this);
                bluetoothCallBacks.setDecalDevicePos(pos);

            }

        } else connectToDevice(dataMatrixValue);

        // Clearing scanDone makes a later "scan" broadcast the one that signals fresh results.
        bluetoothCallBacks.setScanDone(false);
        bluetoothCallBacks.setScanScreenBackPressed(false);

    }// END_afterScanDone


    /**
     * Picks the match strategy from the shape of the code. Text without spaces uses the machine id
     * near its end, and text with spaces is split into fields. Two fields go to connectWithBLEOne
     * and four to connectWithBLETwo; any other count shows not found.
     */
    private void connectToDevice(String dataMatrixValue) {
        if (!dataMatrixValue.contains(" ")) {
            if (dataMatrixValue.length() < 10) {
                runOnUiThread(this::machineNotFoundDialog);
            } else {
                /* Machine id is the 8 characters before the last 2 characters of the code */
                String SN = dataMatrixValue.substring(dataMatrixValue.length() - 10);
                // For example, "ABCDEFGHIJKL" (12 characters) gives the last ten, "CDEFGHIJKL",
                // and then the machine id "CDEFGHIJ". Text shorter than 10 characters never
                // reaches this point.
                String machineId = SN.substring(0, 8);
                connectWithBLEThree(bluetoothCallBacks.getScanResults(), machineId);
            }
        } else {
            /* Qr code replace unwanted character into space and remove space before and after the string */
            String[] dataSplit = dataMatrixValue.replaceAll("\\p{C}", " ").trim().replaceAll(" +", " ").split(" ");
            // \p{C} matches control and format characters such as GS, so "P1<GS>Q2" becomes "P1
            // Q2" and splits into two fields; runs of spaces collapse first, so empty fields do
            // not appear.
            switch (dataSplit.length) {
                case 2:
                    connectWithBLEOne(bluetoothCallBacks.getScanResults(), dataSplit);
                    break;
                case 4:
                    connectWithBLETwo(bluetoothCallBacks.getScanResults(), dataSplit);
                    break;
                default:
                    runOnUiThread(this::machineNotFoundDialog);
                    break;
            }
        }
        // Posted to the UI thread because this method is also reached from a delayed handler and
        // from the receiver.
        runOnUiThread(() -> scannerView.stopCameraPreview());

    }//END_connectToDevice

    /**
     * Clearing dialogJLG makes the delayed reconnect and not-found runnables, which check it for
     * null, do nothing after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        dialogJLG = null;

        // handlerTimeout is null if onResume never ran; the resulting exception is caught and
        // logged.
        try {
            if(decalDialog !=null) decalDialog.dismiss();
            handlerTimeout.removeCallbacksAndMessages(null);
            if(flashValue.equals(ON)) scannerView.setFlash(false);

        } catch (Exception e) {
        	JLGCommonFunctions.logExceptions(e);
        }

    }//END_onDestroy

    /**
     * All BLE intent filters
     *
     * @return intent
     */
    private static IntentFilter listOfIntentFilters() {

        // Every action added here is checked by name in gattUpdateReceiver, so the strings must
        // match the ones the Bluetooth layer broadcasts.
        final IntentFilter bleFilters = new IntentFilter();
        bleFilters.addAction("protoScan");
        bleFilters.addAction("ACTION_GATT_CONNECTED");
        bleFilters.addAction("ACTION_GATT_DISCONNECTED");
        bleFilters.addAction("ACTION_GATT_SERVICES_DISCOVERED");
        bleFilters.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        bleFilters.addAction("ACTION_DATA_AVAILABLE");
        bleFilters.addAction("programSuccess");
        bleFilters.addAction("negativeACK");
        bleFilters.addAction("unknownResponse");
        bleFilters.addAction("BLEFlashingFailed");
        bleFilters.addAction("scan");
        return bleFilters;

    }//END_listOfIntentFilters


    /**
     * 5th Step - send the Data to device
     *
     * @param envelope
     */

    public void sendData(EnvelopeOuterClass.Envelope envelope) {

            // Frames the serialized envelope through writedata; the reply comes back through
            // ACTION_DATA_AVAILABLE and getDeserializeData.
            int serialized_size = envelope.getSerializedSize();

            byte[] serialized = envelope.toByteArray();

            writedata(serialized_size,envelope.toByteArray(),serialized);

    }//END_sendData



    /**
     * Builds a frame of [size byte][0x00 type byte][payload] and writes it to the ...0601
     * characteristic. A 5-byte envelope becomes 7 bytes: 5, 0, then the five payload bytes.
     * getDeserializeData strips the same two header bytes from replies.
     */
    public void writedata( int srcBeginInt, byte[] buffer,byte[] b){

        byte[] filetypebuffer = new byte[]{
                (byte) 0x00
        };
        byte[] srcBegin = {(byte) srcBeginInt};


        ByteArrayOutputStream outputstream = new ByteArrayOutputStream();

        try {

            outputstream.write(srcBegin);
            outputstream.write(filetypebuffer);
            outputstream.write(b);

            buffer = outputstream.toByteArray();

        } catch (IOException e) {
        	JLGCommonFunctions.logExceptions(e);
        }

        try {
            // A copy of the singleton's list is iterated, so changes to that list during the loop
            // do not affect this search.
            ArrayList<BluetoothGattCharacteristic> characteristics= new ArrayList<>(bluetoothCallBacks.getGattChars());

            for (int i = 0; i < characteristics.size(); i++) {


                if (characteristics.get(i).getUuid().equals(UUID.fromString("357e0601-c4d6-408f-a80c-b64ef40ac0f3"))) {


                    BluetoothGattCharacteristic bluetoothGattCharacteristic = characteristics.get(i);

                    bluetoothGattCharacteristic.setValue(buffer);
                    bluetoothCallBacks.writeCharacteristics(bluetoothGattCharacteristic);
                    // The descriptor is also written on the same characteristic after the value,
                    // and only the first characteristic with the matching UUID is used.
                    bluetoothCallBacks.writeDescriptor(bluetoothGattCharacteristic);
                    break;

                }
            }
        } catch (Exception e) {
        	JLGCommonFunctions.logExceptions(e);
        }


    }//END_writedata


    /**
     * 6th-Step - parse the data
     *
     * @param uuid      pass the uuid
     * @param dataBytes pass data byte array
     */

    public void actionDataAvailable(final String uuid, byte[] dataBytes) {
        // Called for every data event; only payloads from the ...0601 characteristic, the one
        // writedata sends on, are parsed as envelopes.
        if (uuid != null &&
                "357e0601-c4d6-408f-a80c-b64ef40ac0f3".equals(uuid)) {
            if (dataBytes != null) {

                getDeserializeData(dataBytes);
            }
        }
    }//END_actionDataAvailable


    /**
     * 7th-Step - parse and receive  the Data
     *
     * @param buffer pass data byte array
     */


    public void getDeserializeData(byte[] buffer) {

            // Drops the two header bytes and parses the rest as an Envelope. For example, [7, 0,
            // a, b, ...] parses from a onward. A buffer of two bytes or fewer is ignored, and
            // parse failures are only logged.
            byte cmdByte;
            byte[] buf;

            if (buffer.length > 2) {

                // Skip the two header bytes (length and type)
                ArrayList<String> arraylis = new ArrayList<>();
                for (int i = 0; i < buffer.length; i++) {

                    cmdByte = buffer[i];
                    // Bytes go through their signed decimal text and back, for example -3 to "-3"
                    // to -3, so every value is kept unchanged.
                    if (i > 1) arraylis.add("" + cmdByte);

                }
                buf = new byte[arraylis.size()];
                for (int i = 0; i < arraylis.size(); i++) {
                    buf[i] = (byte) Integer.parseInt(arraylis.get(i));
                }

                EnvelopeOuterClass.Envelope envelope;
                try {
                    envelope = EnvelopeOuterClass.Envelope.parseFrom(buf);
                    /* setModel parse the type of data and its values */
                    setModel(envelope);
                } catch (Exception e) {
                	JLGCommonFunctions.logExceptions(e);

                }
            }
    }//END_getDeserializeData


    /**
     * 8th-Step - setModel data
     * check
     */
    public void setModel(EnvelopeOuterClass.Envelope envelope) {

        // Only a ServiceConnect message carrying a vehicle type moves on; scannerType "Analyzer"
        // selects the analyzer rules, and any other value selects the RCS rules.
        MachineInfoOuterClass.ServiceConnect machineInfo = envelope.getServiceConnect();

        if (machineInfo.hasVehicleType()) {
            if(bluetoothCallBacks.scannerType().equalsIgnoreCase("Analyzer")) updateAnalyzerModel(machineInfo.getVehicleType(), machineInfo.getVehicleModel());
            else updateRCSModel(machineInfo.getVehicleType(), machineInfo.getVehicleModel());

        }

    }//END_setModel

    /**
     * update Analyzer Model data and call the MainActivity
     */

    private void updateAnalyzerModel(int vehicleType, int vehicleModel) {

        // Vehicle type 0 with models 16 to 21 is unsupported, and type 2 is unsupported with a
        // more-info option. For example, type 0 model 18 gets the "modelNotFound" alert, type 2
        // gets "analyzerAEFound", and type 1 model 3 opens the BTA main screen.
        boolean aeUnSupportedModel = false, dicUn_SupportedModel;

        // Only case 0 exists, so any other vehicle type leaves aeUnSupportedModel false.
        switch (vehicleType) {

            case 0:

                String modelNum = String.valueOf(vehicleModel);
                aeUnSupportedModel = modelNum.equals("16") || modelNum.equals("17") || modelNum.equals("18") || modelNum.equals("19")
                        || modelNum.equals("20") || modelNum.equals("21");

        }

        dicUn_SupportedModel = false;
        if (vehicleType == 2) dicUn_SupportedModel = true;

        if (!aeUnSupportedModel && !dicUn_SupportedModel) {

            Intent intent = new Intent(JLGDataMatrixScanScreen.this, JLGBTAMainScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();

        } else if (!aeUnSupportedModel && dicUn_SupportedModel) {

            dialogJLG.showDialog(getResources().getString(R.string.Alert),
                    getResources().getString(R.string.analyzer_not_support_new), getResources().getString(R.string.cancel),
                    getResources().getString(R.string.more_ifo), true, true, "analyzerAEFound");

        } else

            dialogJLG.showDialog(getResources().getString(R.string.Alert),
                    getResources().getString(R.string.analyzer_not_support), "", "", true, false, "modelNotFound");


    }//END_updateAnalyzerModel


    /**
     * update RCS Model data and call the MainActivity
     *
     * @param vehicleType  vehicle type from the ServiceConnect message
     * @param vehicleModel vehicle model from the ServiceConnect message
     */
    public void updateRCSModel(int vehicleType, int vehicleModel) {

        // Vehicle type 0 with models 7 to 10, or type 1 with models 2 to 5, is refused with the
        // "modelNotFound" alert. For example, type 1 model 4 is refused, while type 1 model 6
        // opens the main screen and finishes this one.
        boolean ua_Supported_Model_NotLoad = false;

        if (vehicleType == 0 && (String.valueOf(vehicleModel).equals("7") || String.valueOf(vehicleModel).equals("8") || String.valueOf(vehicleModel).equals("9")
                || String.valueOf(vehicleModel).equals("10"))) {

            ua_Supported_Model_NotLoad = true;
        }

        if (vehicleType == 1 && (String.valueOf(vehicleModel).equals("2") || String.valueOf(vehicleModel).equals("3") || String.valueOf(vehicleModel).equals("4")
                || String.valueOf(vehicleModel).equals("5"))) {

            ua_Supported_Model_NotLoad = true;
        }

        if (ua_Supported_Model_NotLoad) {
            dialogJLG.showDialog(JLGDataMatrixScanScreen.this.getResources().getString(R.string.Alert),
                    JLGDataMatrixScanScreen.this.getResources().getString(R.string.rcs_not_support), "", "", true, false, "modelNotFound");

        } else {
            bluetoothCallBacks.setEngineScissor(false);
            bluetoothCallBacks.setElectricScissor(false);

            progressBarWait.setVisibility(View.GONE);
            Intent intent = new Intent(JLGDataMatrixScanScreen.this, JLGMainScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();

        }

    }//END_updateRCSModel

    /**
     * BLE action class
     * Handles various events fired by the Service.
     */
    private final BroadcastReceiver gattUpdateReceiver = new BroadcastReceiver() {
        // Drives the connection state machine from broadcast actions: connection, disconnection
        // with reconnect or next-device logic, service discovery, characteristic data, adapter
        // state, scan completion and OTA results.
        @Override
        public void onReceive(Context context, Intent intent) {

            final String action = intent.getAction();
            BluetoothAdapter adapter = bluetoothCallBacks.getAdapter();

            if ("ACTION_GATT_CONNECTED".equals(action)) {
                // Records the connected state in the singleton as 2; the title stays unchanged
                // during the gold-image stage.
                JLGBluetoothCallBacks.getInstance().setIsConnected(2);
                if(!goldUpdated)
                    textViewScanMSG.setText(getResources().getString(R.string.authenticating));

            /*------- Firebase Analytics (Successfully connected to the device) */
                Bundle params = new Bundle();
                fireBaseAnalytics.logEvent("JLGRCS_Connected", params);

            } else if ("ACTION_GATT_DISCONNECTED".equals(action)) {

                if (upgradeDialog != null && upgradeDialog.isShowing())
                    upgradeDialog.dismiss();

                if (progressBarWait != null && !goldUpdated)
                    progressBarWait.setVisibility(View.GONE);

                // The title reads "wait" only after updateOTAUpgrade or updateOTAGOLDUPGRADE has
                // set it, so a drop during an upgrade, outside the gold stage, returns to the scan
                // screen.
                if (textViewScanTitle.getText().toString().equalsIgnoreCase(getResources().getString(R.string.wait))&&!goldUpdated) {
                    final Intent intent1 = new Intent(JLGDataMatrixScanScreen.this, JLGScanQRCodeScreen.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent1);
                }

                // firmwareUpdate is only set on the disconnect after the gold stage began, so the
                // next drop after that returns to the scan screen.
                if (firmwareUpdate) {
                    final Intent intent1 = new Intent(JLGDataMatrixScanScreen.this, JLGScanQRCodeScreen.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent1);

                }

                // After the BLE image succeeds with the gold image still pending, the device drops
                // and is reconnected 18000 ms later using the stored code.
                if(goldUpdated) {
                    firmwareUpdate = true;

                    if (!dataMatrixValue.equals("")) {
                        bluetoothCallBacks.setSubIndex(0);
                        bluetoothCallBacks.setMainIndex(0);

                        Handler handler = new Handler();
                        handler.postDelayed(() -> {

                            if (dialogJLG != null)
                                connectToDevice(dataMatrixValue);

                        }, 18000);
                    }
                }


                /* If multiple device with shameMachineID then connect to the device */
                if(bluetoothCallBacks.isMachineDecal()) {

                    // Last next device pos greater then list size then display not found the device
                    if (pos >= bluetoothCallBacks.getScanResults().size()){
                        bluetoothCallBacks.setMachineDecal(false);
                        if(progressBarWait != null)
                            progressBarWait.setVisibility(View.GONE);

                        dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.no_more_BLE_msg), "", "", true,
                                false, "");

                        bluetoothCallBacks.setDecalDevicePos(0); // reset position

                    }else if (bluetoothCallBacks.getDecalDevicePos() == pos){
                        machineNotFoundDialog();

                    }else {
                        progressBarWait.setVisibility(View.VISIBLE);
                        ArrayList<JLGBluetoothManufacturerData> arrayList = new ArrayList<>();
                        arrayList.add(bluetoothCallBacks.getScanResults().get(pos));
                        bluetoothCallBacks.setSelectedScanResults(arrayList);
                        bluetoothCallBacks.connectToDevice((bluetoothCallBacks.getScanResults().get(pos).getBluetoothDevice()), JLGDataMatrixScanScreen.this);
                        bluetoothCallBacks.setDecalDevicePos(pos);

                    }
                    
                }else if(!goldUpdated) {
                    // Outside decal mode and the gold stage, any drop shows not found 2000 ms
                    // later unless the activity was destroyed.
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {

                        if (dialogJLG != null)
                            machineNotFoundDialog();
                    }, 2000);
                }


            } else if ("ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {

                getAllGattServices();

            } else if ("ACTION_DATA_AVAILABLE".equals(action)) {

                Bundle extras = intent.getExtras();
                // requireNonNull throws if the broadcast has no extras; byteArray may still be
                // null, which actionDataAvailable checks.
                byte[] byteArray = Objects.requireNonNull(extras).getByteArray("EXTRA_DATA");
                String uuid = intent.getExtras().getString("UUID_DATA");

                if (uuid != null) {

                    actionDataAvailable(uuid, byteArray);

                    switch (uuid) {
                        case "357e0203-c4d6-408f-a80c-b64ef40ac0f3": {
                            // Authentication failed
                            bluetoothCallBacks.setAuthCount(bluetoothCallBacks.getAuthCount() + 1);
                            String alertMessage;
                            if (bluetoothCallBacks.getAuthCount() > 6) {
                                alertMessage = getResources().getString(R.string.authFailed_repeat_msg);
                                bluetoothCallBacks.setAuthCount(0);
                            } else {
                                alertMessage = getResources().getString(R.string.authFailed_msg);
                            }
                            dialogJLG.showDialog(getResources().getString(R.string.Alert), alertMessage, "", "", true,
                                    false, uuid);
                            break;
                        }
                        case "357e0106-c4d6-408f-a80c-b64ef40ac0f3":
                            // On this UUID the ...030a characteristic is read and decal mode is
                            // cleared before the success dialog.
                            ArrayList<BluetoothGattCharacteristic> arrayList = new ArrayList<>(bluetoothCallBacks.getGattChars());
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).getUuid().equals(UUID.fromString("357e030a-c4d6-408f-a80c-b64ef40ac0f3"))) {
                                    bluetoothCallBacks.readCharacteristics(arrayList.get(i));
                                    break;
                                }
                            }

                            bluetoothCallBacks.setMachineDecal(false);
                            dialogJLG.showDialog(getResources().getString(R.string.configured_success_title), getResources().getString(R.string.configured_success_msg),
                                    "", "", true,
                                    false, "");
                            break;
                        case "357e0201-c4d6-408f-a80c-b64ef40ac0f3":

                            // The device's challenge value is answered with the auth pin; this is
                            // also reached when configureDecal reads ...0201.
                            writeAuthPin(byteArray);
                            break;
                        case "357e0309-c4d6-408f-a80c-b64ef40ac0f3":
                            if(!goldUpdated) {
                                textViewScanMSG.setText(getResources().getString(R.string.scan_success));
                                textViewScanTitle.setText(getResources().getString(R.string.Connected));
                                imageViewScanProgress.setImageResource(R.drawable.connected);
                            }

                            // The firmware string is split on commas; the last four characters of
                            // field 0 are parsed as the BLE version and those of field 2 as the
                            // gold version. A field ending "0.66" yields 0.66.
                            if(!bluetoothCallBacks.getFirmwareStringValue().equalsIgnoreCase("")) {

                                String[] firmwareString = bluetoothCallBacks.getFirmwareStringValue().split(",");
                                String bleString = firmwareString[0].substring(firmwareString[0].length() - 4);
                                String goldString = firmwareString[2].substring(firmwareString[2].length() - 4);

                                double bleVersion = Double.parseDouble(bleString);
                                double goldVersion = Double.parseDouble(goldString);

                                // bleUpdate is set only when both images are outdated. For
                                // example, BLE 0.66 and gold 0.60 set it; then, since 0.26 ≤ 0.66
                                // < 0.68, the BLE upgrade is offered first.
                                if(goldVersion < 0.69 && bleVersion < 0.68) {
                                    bleUpdate = true;
                                }

                                // In the gold stage the gold image is sent 2000 ms after
                                // reconnecting, with no dialog.
                                if(goldUpdated){
                                    Handler handler = new Handler();
                                    handler.postDelayed(() -> updateOTAGOLDUPGRADE(), 2000);
                                }

                                else if (bleVersion >= 0.26) {
                                    if (bleVersion < 0.68) {
                                        upgradeDialog = dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.OTA_firmwareUpgrade_desc),
                                                getResources().getString(R.string.Upgrade), getResources().getString(R.string.cancel), true,
                                                true, OTA_UPGRADE);

                                    } else if (goldVersion < 0.69) {
                                        upgradeDialog = dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.OTA_firmwareUpgrade_desc),
                                                getResources().getString(R.string.Upgrade), getResources().getString(R.string.cancel), true,
                                                true, OTA_GOLD_UPGRADE);
                                    } else if (bleVersion == 0.68 && goldVersion == 0.69) {

                                        progressBarWait.setVisibility(View.GONE);

                                        if (bluetoothCallBacks.scannerType().equalsIgnoreCase("RCS")) {

                                            try {
                                                Handler handler = new Handler();
                                                handler.postDelayed(() -> {

                                                    EnvelopeOuterClass.Envelope packet = new EnvelopeOuterClass.Envelope();

                                                    BasicRequestOuterClass.BasicRequest message = new BasicRequestOuterClass.BasicRequest();

                                                    message.setRequestType(BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES.SERVICE_CONNECT);

                                                    packet.setRequest(message);
                                                    sendData(packet);
                                                }, 600);

                                            } catch (Exception e) {
                                                JLGCommonFunctions.logExceptions(e);
                                            }

                                        } else if (bluetoothCallBacks.scannerType().equalsIgnoreCase("Analyzer")) {
                                            progressBarWait.setVisibility(View.GONE);
                                            try {

                                                Handler handler = new Handler();
                                                handler.postDelayed(() -> {

                                                    EnvelopeOuterClass.Envelope envelope = new EnvelopeOuterClass.Envelope();

                                                    BasicRequestOuterClass.BasicRequest message = new BasicRequestOuterClass.BasicRequest();

                                                    message.setRequestType(BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES.SERVICE_CONNECT);

                                                    envelope.setRequest(message);

                                                    sendData(envelope);

                                                }, 600);

                                            } catch (Exception e) {
                                                JLGCommonFunctions.logExceptions(e);
                                            }

                                        }

                                    } else {
                                        // Firmware is newer than this app supports
                                        upgradeDialog = dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.appVersion_old),
                                                getResources().getString(R.string.Update), getResources().getString(R.string.cancel), true, true, UPDATE);
                                    }
                                }
                            }

                            break;
                        default:
                            break;
                    }
                }

            } else {

                if (action != null) {

                    // Reacts only to the adapter turning off; the preview stops and the Bluetooth
                    // alert uses the action string as its issue.
                    if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED) && adapter.getState() == BluetoothAdapter.STATE_OFF) {

                        if (!adapter.isEnabled()) {
                            try {

                                scannerView.stopCameraPreview();
                            } catch (Exception e) {
                                JLGCommonFunctions.logExceptions(e);
                            }

                            dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.bluetooth_alert), "", "", true,
                                    false, action);

                        } else {

                            if (!dataMatrixValue.equals(""))
                                connectToDevice(dataMatrixValue);

                        }

                    } else if (action.equals("scan")) {

                        // The singleton signals finished scanning with "scan"; afterScanDone runs
                        // only if a code was already decoded, the counterpart of the isScanDone
                        // check in handleResult.
                        if (!dataMatrixValue.equalsIgnoreCase(""))
                            afterScanDone();

                    }else if (action.equalsIgnoreCase("programSuccess")) {
                        // The gold version is read again from the stored firmware string. If it is
                        // still below 0.69 and both images were outdated, the gold stage begins;
                        // otherwise the flow returns to the scan screen tagged as an OTA upgrade.
                        String[] firmwareString = bluetoothCallBacks.getFirmwareStringValue().split(",");
                        String goldString = firmwareString[2].substring(firmwareString[2].length() - 4);
                        double goldVersion = Double.parseDouble(goldString);

                        // Example trace: BLE 0.66 and gold 0.60 upgrade BLE and land here, so
                        // goldUpdated is set. The drop and reconnect then read BLE 0.68, which
                        // leaves bleUpdate false, and send the gold image. Its programSuccess
                        // takes the else branch.
                        if(goldVersion < 0.69 && bleUpdate) {
                            progressBarWait.setVisibility(View.VISIBLE);
                            bleUpdate = false;
                            goldUpdated = true;

                        }else {
                            progressBarWait.setVisibility(View.GONE);
                            Intent intent1 = new Intent(JLGDataMatrixScanScreen.this, JLGScanQRCodeScreen.class);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent1.putExtra("isFrom", OTA_UPGRADE);
                            startActivity(intent1);
                        }

                    } else if (action.equalsIgnoreCase("BLEFlashingFailed")) {
                        progressBarWait.setVisibility(View.GONE);

                        dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.BLEFlashingFailed),
                                "", "", true, false, action);


                    } else if (action.equalsIgnoreCase("negativeACK")) {
                        Bundle extras = intent.getExtras();
                        String receivedData = Objects.requireNonNull(extras).getString("EXTRA_DATA");
                        progressBarWait.setVisibility(View.GONE);
                        if (receivedData != null) {
                            // EXTRA_DATA is expected as comma-separated text, and field 1 is
                            // appended to the message; "NAK,5" shows the message followed by " 5".
                            // Text without a comma shows nothing.
                            if (receivedData.contains(",")) {
                                String[] status = receivedData.split(",");
                                dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.OTA_NAKResponse) + " " + status[1], "", "", true,
                                        false, action);

                            }
                        }

                    } else if (action.equalsIgnoreCase("unknownResponse")) {
                        Bundle extras = intent.getExtras();
                        String receivedData = Objects.requireNonNull(extras).getString("EXTRA_DATA");
                        if (progressBarWait != null)
                            progressBarWait.setVisibility(View.GONE);
                        if (receivedData != null) {
                            if (receivedData.contains(",")) {
                                String[] status = receivedData.split(",");
                                dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.OTA_UnknownResponse) + " " + status[1], "", "", true,
                                        false, action);

                            }
                        }
                    }

                }

            }
        }
    };//End_BroadcastReceiver

    /**
     * Flattens every discovered service's characteristics into characteristicArrayList and the
     * singleton, then reads the first ...2a26 characteristic, whose data arrives as
     * ACTION_DATA_AVAILABLE. A null service list returns before the stored lists are cleared.
     */
    private void getAllGattServices() {

        List<BluetoothGattService> gattServices = bluetoothCallBacks.getSupportedGattServices();

        if (gattServices == null) return;

        bluetoothCallBacks.setGattChars(new ArrayList<>());
        characteristicArrayList = new ArrayList<>();
        for (BluetoothGattService gattService : gattServices) {

            characteristicArrayList.addAll(gattService.getCharacteristics());
        }

        bluetoothCallBacks.setGattChars(characteristicArrayList);

        for (int i = 0; i < characteristicArrayList.size(); i++) {

            if (characteristicArrayList.get(i).getUuid().equals(UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb"))) {
                final BluetoothGattCharacteristic bluetoothGattCharacteristic = characteristicArrayList.get(i);
                bluetoothCallBacks.readCharacteristics(bluetoothGattCharacteristic);

                break;
            }
        }

        // In decal mode the screen shows connected and asks whether to configure the decal; "No"
        // goes to callbackNegative, which advances pos.
        if(isDecal.equalsIgnoreCase("yes")) {

            textViewScanMSG.setText(getResources().getString(R.string.scan_success));
            textViewScanTitle.setText(getResources().getString(R.string.Connected));
            imageViewScanProgress.setImageResource(R.drawable.connected);
            progressBarWait.setVisibility(View.GONE);

            decalDialog = dialogJLG.showDialog(getResources().getString(R.string.configure_decal_title), getResources().getString(R.string.configure_decal_msg),
                    getResources().getString(R.string.yes), getResources().getString(R.string.no), true,
                    true, CONFIGURE_DECAL);
        }

    }


    /**
     * Stores the device's 32-bit challenge as hex freshness and writes the pin, derived from the
     * selected scan record, to the ...0202 characteristic.
     */
    private void writeAuthPin(final byte[] value) {

        String freshness = Long.toHexString(JLGCommonFunctions.getUInt32(value));

        // Short hex is padded with the uppercase format: 0x1A2B gives "1a2b", which has 4 digits,
        // so it becomes "00001A2B". Values with 8 digits keep lowercase.
        if (freshness.toCharArray().length < 8)

            freshness = String.format("%1$08X", JLGCommonFunctions.getUInt32(value));
        bluetoothCallBacks.setAuthFreshness(freshness);


        // The pin text is field 1 of a comma-separated scan record, or else its last 6 characters,
        // read as decimal. For example, "123456" is 0x1E240, formatted "0001e240", giving 4 bytes.
        String hexValue = String.format("%08x", Long.parseLong(bluetoothCallBacks.getSelectedScanResults().get(0).getScanRecord().contains(",") ?

                bluetoothCallBacks.getSelectedScanResults().get(0).getScanRecord().split(",")[1]

                : bluetoothCallBacks.getSelectedScanResults().get(0).getScanRecord().substring(bluetoothCallBacks.getSelectedScanResults().get(0).getScanRecord().length() - 6)));

        byte[] writeValue;
        bluetoothCallBacks.setAuthPin(hexValue);
        writeValue = JLGCommonFunctions.hexStringToByteArray(hexValue);

        for (int i = 0; i < characteristicArrayList.size(); i++) {

            if (characteristicArrayList.get(i).getUuid().equals(UUID.fromString("357e0202-c4d6-408f-a80c-b64ef40ac0f3"))) {

                characteristicArrayList.get(i).setValue(writeValue);

                characteristicArrayList.get(i).setWriteType(characteristicArrayList.get(i).getWriteType());
                final BluetoothGattCharacteristic bluetoothGattCharacteristic = characteristicArrayList.get(i);
                bluetoothGattCharacteristic.setValue(writeValue);
                bluetoothCallBacks.writeCharacteristics(bluetoothGattCharacteristic);

                break;

            }
        }

    }

    /**
     * Lift Not Found and Analyzer not found dialog
     */
    private void machineNotFoundDialog() {

        // Closing the current dialog first leaves only one dialog on screen; the "liftNotFound"
        // issue falls to the default branch of either callback, which returns to the scan screen.
        dialogJLG.closeDialog();
        dialogJLG.showDialog(getResources().getString(R.string.lift_not_found_title), "",
                "", "", true, false, "liftNotFound");
    }

    /**
     * Connects to the first device whose scan record contains the second element of the code
     */
    private void connectWithBLEOne(List<JLGBluetoothManufacturerData> scanResults, String[] valueSplit) {

        // Connects to the first scan record containing field 1 of the code; for ["P1","Q2"], the
        // first record containing "Q2" wins. An empty list or no match shows not found.
        ArrayList<JLGBluetoothManufacturerData> arrayList = new ArrayList<>();

        isNotConnected = false;
        for (int i = 0; i < scanResults.size(); i++) {

            if (!scanResults.get(i).getScanRecord().contains(valueSplit[1])) {
                isNotConnected = true;

            } else {
                arrayList.add(scanResults.get(i));
                bluetoothCallBacks.setSelectedScanResults(arrayList);
                bluetoothCallBacks.SetConnectedBleDevice(scanResults.get(i).getBluetoothDevice());
                bluetoothCallBacks.connectToDevice(scanResults.get(i).getBluetoothDevice(), JLGDataMatrixScanScreen.this);
                isNotConnected = false;
                break;
            }
        }

        if (isNotConnected || scanResults.isEmpty()) {
            runOnUiThread(this::machineNotFoundDialog);
        }

    }//END_connectWithBLEOne


    /**
     * Connects to the first device whose scan record contains the last 6 characters of the third element of the code
     */
    private void connectWithBLETwo(List<JLGBluetoothManufacturerData> scanResults, String[] valueSplit) {

        // Matches on the last 6 characters of field 2; for a field "SN00123456", the first record
        // containing "123456" is connected.
        ArrayList<JLGBluetoothManufacturerData> arrayList = new ArrayList<>();

        isNotConnected = false;
        for (int i = 0; i < scanResults.size(); i++) {

            if (!scanResults.get(i).getScanRecord().contains(valueSplit[2].substring(valueSplit[2].length() - 6))) {
                isNotConnected = true;

            } else {
                arrayList.add(scanResults.get(i));
                bluetoothCallBacks.setSelectedScanResults(arrayList);

                bluetoothCallBacks.SetConnectedBleDevice(scanResults.get(i).getBluetoothDevice());
                bluetoothCallBacks.connectToDevice(scanResults.get(i).getBluetoothDevice(), JLGDataMatrixScanScreen.this);
                isNotConnected = false;
                break;
            }
        }

        if (isNotConnected || scanResults.isEmpty()) {
            runOnUiThread(this::machineNotFoundDialog);
        }

    }//END_connectWithBLETwo

    /**
     * Connects to the device whose third scan record field equals the machine id taken from the code
     */

    private void connectWithBLEThree(List<JLGBluetoothManufacturerData> scanResults, String SN) {

        // Only records with at least three comma fields count, and field 2 must equal the machine
        // id exactly; "a,b,CDEFGHIJ" matches "CDEFGHIJ", and "a,b" is skipped.
        ArrayList<JLGBluetoothManufacturerData> arrayList = new ArrayList<>();

        isNotConnected = false;

        for (int i = 0; i < scanResults.size(); i++) {
            if (!scanResults.get(i).getScanRecord().contains(",") || scanResults.get(i).getScanRecord().split(",").length <= 2) {
                isNotConnected = true;

            } else {
                if (scanResults.get(i).getScanRecord().split(",")[2].equals(SN)) {
                    arrayList.add(scanResults.get(i));
                    bluetoothCallBacks.setSelectedScanResults(arrayList);
                    bluetoothCallBacks.SetConnectedBleDevice(scanResults.get(i).getBluetoothDevice());
                    bluetoothCallBacks.connectToDevice(scanResults.get(i).getBluetoothDevice(), JLGDataMatrixScanScreen.this);
                    isNotConnected = false;
                    break;

                } else isNotConnected = true;
            }

        }

        if (isNotConnected || scanResults.isEmpty())
            runOnUiThread(JLGDataMatrixScanScreen.this::machineNotFoundDialog);


    }//End_connectWithBLEThree

    /**
     * Dismisses the dialog and dispatches on its issue string. Upgrade and decal issues start
     * their flows, and UPDATE opens the store. Every other issue, including empty ones,
     * disconnects and restarts the QR scan screen.
     */
    @Override
    public void callbackPositive(final View view, Dialog dialog, String issue) {

        dialog.dismiss();

        if(issue.equalsIgnoreCase(OTA_UPGRADE)){
            updateOTAUpgrade();

        }else if(issue.equalsIgnoreCase(OTA_GOLD_UPGRADE)){
            updateOTAGOLDUPGRADE();
        }else if(issue.equalsIgnoreCase(CONFIGURE_DECAL)){
           configureDecal();

        } else if (issue.equalsIgnoreCase(UPDATE)) {
            try {
                bluetoothCallBacks.setScanDone(false);
                bluetoothCallBacks.disconnectDevice();

                updateApp = true;

                startActivity(new Intent(ACTION_VIEW, Uri.parse(PLAY_STORE_URL)));
            } catch (Exception e) {
                Toast.makeText(JLGDataMatrixScanScreen.this.getApplicationContext(), getResources().getString(R.string.unable_to_connect), Toast.LENGTH_LONG).show();
                JLGCommonFunctions.logExceptions(e);
            }
        } else {
            bluetoothCallBacks.setScanDone(false);
            bluetoothCallBacks.disconnectDevice();

            Intent intent = new Intent(JLGDataMatrixScanScreen.this, JLGScanQRCodeScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        }

    }//END_callbackPositive

    /**
     * Sets the title to "wait", which the disconnect handler checks. The asset is cut into
     * 1024-byte packets and MTU-sized pieces kept in the singleton, and then the descriptor of
     * ...0701 is written.
     */
    private void updateOTAUpgrade() {

        progressBarWait.setVisibility(View.VISIBLE);
        textViewScanMSG.setText(getResources().getString(R.string.Upgrade_Stared));
        textViewScanTitle.setText(getResources().getString(R.string.wait));
        imageViewScanProgress.setImageResource(R.drawable.connected);


        List<byte[]> bytes = divideDataIntoByteArray("JLGBLE_v00.68.bin");

        divideDataIntoMTUSize(bytes);

        for (int i = 0; i < bluetoothCallBacks.getGattChars().size(); i++) {
            if (bluetoothCallBacks.getGattChars().get(i).getUuid().equals(UUID.fromString("357e0701-c4d6-408f-a80c-b64ef40ac0f3"))) {
                final BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothCallBacks.getGattChars().get(i);
                bluetoothCallBacks.writeDescriptor(bluetoothGattCharacteristic);
                break;

            }
        }

    }//END_updateOTAUpgrade


    /**
     * The same sequence as updateOTAUpgrade, with the gold-image asset; it is reached from its
     * dialog or 2000 ms after the post-BLE-upgrade reconnect.
     */
    private void updateOTAGOLDUPGRADE() {

        progressBarWait.setVisibility(View.VISIBLE);
        textViewScanMSG.setText(getResources().getString(R.string.Upgrade_Stared));
        textViewScanTitle.setText(getResources().getString(R.string.wait));
        imageViewScanProgress.setImageResource(R.drawable.connected);


        List<byte[]> bytes = divideDataIntoByteArray("JLG_BLE_00.69_GoldenImageOTA.bin");

        divideDataIntoMTUSize(bytes);

        for (int i = 0; i < bluetoothCallBacks.getGattChars().size(); i++) {
            if (bluetoothCallBacks.getGattChars().get(i).getUuid().equals(UUID.fromString("357e0701-c4d6-408f-a80c-b64ef40ac0f3"))) {
                final BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothCallBacks.getGattChars().get(i);
                bluetoothCallBacks.writeDescriptor(bluetoothGattCharacteristic);
                break;

            }
        }

    }//END_updateOTAGOLDUPGRADE

    /**
     * BLE firmware 0.34 or newer reads ...0201, whose data event leads to writeAuthPin; older
     * firmware gets the OTA upgrade offer instead.
     */
    private void configureDecal() {

        String[] firmwareString = bluetoothCallBacks.getFirmwareStringValue().split(",");
        String bleString = firmwareString[0].substring(firmwareString[0].length() - 4);
        double bleVersion = Double.parseDouble(bleString);

        if (bleVersion >= 0.34) {
            ArrayList<BluetoothGattCharacteristic> arrayList = new ArrayList<>(bluetoothCallBacks.getGattChars());
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).getUuid().equals(UUID.fromString("357e0201-c4d6-408f-a80c-b64ef40ac0f3"))) {
                    bluetoothCallBacks.readCharacteristics(arrayList.get(i));
                    break;
                }
            }

        }else {
            upgradeDialog = dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.OTA_firmwareUpgrade_desc),
                    getResources().getString(R.string.Upgrade), getResources().getString(R.string.cancel), true,
                    true, OTA_UPGRADE);
        }

    }

    /**
     * For "analyzerAEFound", the external page is opened and webview is set so onResume leaves for
     * the menu. For "modelNotFound" and the default case, the device is disconnected and the QR
     * scan screen restarts. For CONFIGURE_DECAL, pos is advanced and the device disconnected, so
     * the disconnect handler tries the next device.
     */
    @Override
    public void callbackNegative(View view, Dialog dialog, String issue) {

        if (issue.equalsIgnoreCase("analyzerAEFound")) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/en/destination/davincigo")));
                dialog.dismiss();
                webview = true;
                bluetoothCallBacks.setScanDone(false);
                bluetoothCallBacks.disconnectDevice();


            } catch (Exception e) {
                JLGCommonFunctions.logExceptions(e);
            }

        }
        else if (issue.equalsIgnoreCase("modelNotFound")) {

            Intent intent = new Intent(JLGDataMatrixScanScreen.this, JLGScanQRCodeScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            dialog.dismiss();
            bluetoothCallBacks.setScanDone(false);
            bluetoothCallBacks.disconnectDevice();
        }else if (issue.equalsIgnoreCase(CONFIGURE_DECAL)) {

            pos += 1;
            bluetoothCallBacks.disconnectDevice();
            if(decalDialog!= null)
            decalDialog.dismiss();
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Intent intent = new Intent(JLGDataMatrixScanScreen.this, JLGScanQRCodeScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            bluetoothCallBacks.setScanDone(false);
            bluetoothCallBacks.disconnectDevice();
        }
    }

    /**
     * Reads the whole asset, using available() as its size, stores "RFP,<size>" in the singleton
     * and cuts the data into 1024-byte packets. For example, 2500 bytes give packets of 1024, 1024
     * and 452. On IOException, whatever was built so far is returned.
     */
    private List<byte[]> divideDataIntoByteArray(String fileName) {
        int limit = 1024;
        List<byte[]> packets = new ArrayList<>();
        try (InputStream inputStream = getAssets().open(fileName)) {
            final String str = "RFP," + inputStream.available();
            bluetoothCallBacks.setValueRFP(str);

            final int totalBytes = inputStream.available();
            byte[] buffer = new byte[totalBytes];
            while (inputStream.read(buffer) > 0) {
                int fileSize = 0;
                while (fileSize < totalBytes) {
                    final int newFileSize = Math.min(totalBytes, fileSize + limit);
                    final byte[] newBuf = Arrays.copyOfRange(buffer, fileSize, newFileSize);
                    packets.add(newBuf);
                    fileSize = newFileSize;

                }

            }
        } catch (IOException e) {
            JLGCommonFunctions.logExceptions(e);
        }
        return packets;
    }//End_divideDataIntoByteArray


    /**
     * Each piece is MTU minus the 3-byte ATT header, grouped per packet. For example, an MTU of
     * 247 gives 244, so a 1024-byte packet becomes four pieces of 244 and one of 48.
     */
    private void divideDataIntoMTUSize(List<byte[]> packets) {

        int chunk = bluetoothCallBacks.getMaxMTU();
        chunk -= 3;

        List<List<byte[]>> values = new ArrayList<>();
        bluetoothCallBacks.setArrayOfValuesForOTAUpgrade(new ArrayList<>());
        for (int i = 0; i < packets.size(); i++) {
            final byte[] data = packets.get(i);
            int start = 0;
            List<byte[]> splitData = new ArrayList<>();

            while (start < data.length) {
                final int end = Math.min(data.length, start + chunk);
                byte[] value = Arrays.copyOfRange(data, start, end);
                splitData.add(value);
                start += chunk;
            }
            values.add(splitData);
        }
        bluetoothCallBacks.setArrayOfValuesForOTAUpgrade(values);

    }//End_divideDataIntoMTUSize

    /**
     * The empty body keeps the user on this screen; leaving is only through the dialogs and the
     * screen changes above.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }
}//END_JLGDataMatrixScanScreen
