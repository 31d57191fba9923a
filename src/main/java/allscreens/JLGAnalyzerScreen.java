/*
 * Drives a remote-analyzer screen for a machine reached over Bluetooth LE. It sends framed
 * protobuf Envelope messages to one GATT characteristic and turns packets arriving from that same
 * characteristic into display lines, asset and model labels, and reader dumps. The tag on
 * toggleImage holds the mode: in analyzer mode the arrow, enter and escape buttons send navigation
 * commands and the device's top and bottom lines are mirrored; in reader mode four categories
 * (machine setup, personalities, diagnostics, fault log) are fetched one at a time. The tasks set
 * queues those categories, and each fetch runs a CountDownTimer while its chunks are appended to a
 * per-category hex string until the string ends in 03. Completion or timer expiry calls
 * checkNextData to start the next queued category, GATT and adapter events arrive through a
 * receiver registered in onResume, and busy or idle state is reported to the host through
 * BACK_ICON broadcasts.
 */
package allscreens;

import adapter.ExpandableListAdapter;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.taldavex.mobilecontrol.JLGBluetoothCallBacks;
import com.taldavex.mobilecontrol.R;

import dialogs.JLGDialog;
import dialogs.JLGDialogClickListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.spongycastle.util.encoders.Hex;

import protobuff.EnvelopeOuterClass;
import protobuff.analyzer.Analyzer;
import protobuff.requests.BasicRequestOuterClass;

import utils.BTARFile;
import utils.JLGCommonFunctions;

/**
 * Implements JLGDialogClickListener so the connection-lost and Bluetooth-alert dialogs opened
 * through dialogJLG report their button presses back here. The two dialogs are told apart by the
 * string tag passed to showDialog and compared ignoring case in the callbacks.
 */
public class JLGAnalyzerScreen extends Fragment implements JLGDialogClickListener {
    /**
     * Extra key on every BACK_ICON broadcast; this class sends the values "true", "false" and
     * "disable" under it, depending on mode switches, request starts and the end of the queue.
     */
    private static final String BACK_CLICK = "backClick";
    /**
     * Intent action used for all back-icon broadcasts sent with sendBroadcast in this class.
     */
    private static final String BACK_ICON = "backIcon";
    /**
     * Dialog tag for the Bluetooth-off alert; both dialog callbacks match methodName against it.
     */
    private static final String BLUETOOTH_ALERT_VALUE = "bluetoothAlert";
    /**
     * Dialog tag for the connection-lost dialog that gattDisconnected opens.
     */
    private static final String CONNECTION_LOST = "connectionLost";
    /**
     * Tick interval for every request timer; all onTick bodies are empty, so only the total length
     * and onFinish matter.
     */
    private static final long COUNTDOWN_INTERVAL = 1000;
    /**
     * Length in milliseconds of a single-tap horn pulse: horn on at the click, horn off this long
     * afterwards.
     */
    private static final int HORN_BATTERY_TIME_PERIOD = 500;
    /**
     * Pattern for getFileTime. It uses only digits, hyphens and one underscore, so the resulting
     * timestamp carries no slash or colon into the report file name.
     */
    private static final String dateFormat1 = "MM-dd-yyyy_HH-mm-ss";
    private TextView assetID, modelNumber, topLine, bottomLine;
    private LinearLayout readerIcon, btarLayout;
    private Context context;
    private ImageView escBtn, imageViewHorn, downArrow, leftArrow, rightArrow, enterBtn, topArrow, defaultImage, toggleImage;
    private JLGDialog dialogJLG;
    private ProgressBar progressBarHome;
    private JLGBluetoothCallBacks bluetoothCallBacks = null;
    private BluetoothAdapter bluetoothAdapter;
    private ArrayList<BluetoothGattCharacteristic> characteristicArrayList = new ArrayList<>();
    private ConstraintLayout analyzertoplayout, navigatorlayout;
    /**
     * Blink phase for blinkCharacter, incremented on each call; an even value draws the dark
     * background and an odd one the light background. Starting at 2 makes the first call odd, so
     * the first draw is light.
     */
    int count = 2;
    Handler handler = new Handler();
    /**
     * Last asset ID or serial number shown in the asset label. Empty means neither has arrived
     * yet, which is what lets setSerialNumber fill the label with the serial number or, failing
     * that, the BLE number.
     */
    private String assetData = "";
    /**
     * Asset and model label texts saved in onPause; once ToReload is false, writeProtoBufPin
     * writes them back instead of asking the device again.
     */
    private String oldAssetId = "";
    String oldModelNumber = "";
    /**
     * True until the first onPause. While true, writeProtoBufPin requests asset ID, service
     * connect and serial number from the device; afterwards it restores the saved labels.
     */
    private boolean ToReload = true;
    /**
     * Queue of reader categories still to fetch, keyed by their resource strings. LinkedHashSet
     * keeps insertion order, so checkNextData starts the oldest entry, and adding a category that
     * is already queued keeps one copy in its first place. A category leaves the set on any
     * response chunk of its type or when its timer fails.
     */
    LinkedHashSet<String> tasks = new LinkedHashSet<>();
    private LinearLayout RequestAllBtn, machineErrorLayout, personalitiesErrorLayout, faultErrorLayout, diagnosticsErrorLayout;
    private TextView machineTime, personalitiesTime, diagnosticsTime, faultLogTime;
    private LinearLayout machineLayout, personalitiesLayout, diagnosticsLayout, faultLogLayout;
    private TextView machineCompleteStatus, personalitiesCompleteStatus, diagnosticsCompleteStatus, faultLogCompleteStatus;
    private LinearLayout machineRequest, personalitiesRequest, diagnosticsRequest, faultLogRequest;
    private LinearLayout machineMoreLayout, personalitiesMoreLayout, diagnosticsMoreLayout, faultMoreLayout;
    private ImageView machineArrow, personalitiesArrow, diagnosticsArrow, faultLogArrow;
    ProgressBar machineProgressbar, personalitiesProgressbar, diagnosticsProgressbar, faultLogProgressbar;
    private ImageView machineImage_1, machineImage_2, personalitiesImage_1, personalitiesImage_2, diagnosticsImage_1, diagnosticsImage_2,
            faultLogImage_1, faultLogImage_2, downloadIcon;
    //ExpandableListview
    ExpandableListView expListView;
    ExpandableListAdapter listAdapter;
    List<String> listData;

    /**
     * Hex text of all machine-setup chunks since the last machineClick; the dump counts as
     * complete once it ends in 03. The three other hex strings follow the same rule for their
     * categories.
     */
    private String machineHexData = "";
    private String personalitiesHexData = "";

    /**
     * Per-category flags. Initiated is set by a chunk starting with 02, Loaded when the
     * accumulated hex ends in 03 after that, Failed when the timer runs out first. Each *Click
     * method resets all three for its own category.
     */
    private boolean isMachineLoaded = false;
    private boolean isMachineFailed = false;
    private boolean isPersonalitiesLoaded = false;
    private boolean isPersonalitiesFailed = false;
    private boolean isDiagnosticsLoaded = false;
    private boolean isDiagnosticsFailed = false;
    private boolean isFaultLogLoaded = false;
    private boolean isFaultLogFailed = false;
    private boolean isMachineInitiated = false;
    private boolean isPersonalitiesInitiated = false;
    private boolean isDiagnosticsInitiated = false;
    private boolean isFaultLogInitiated = false;
    /**
     * Timer lengths in milliseconds, 20000 by default. Starting personalities, diagnostics or
     * fault log while the link is down sets that length to 1; updateTime, a 02 start chunk for the
     * category and a GATT disconnect set 20000 again.
     */
    long millisInMachine = 20000;
    long millisInrPersonalities = 20000;
    long millisInDiagnostics = 20000;
    long millisInFaultLog = 20000;
    /**
     * Alarm service handle and the immutable "Exit" broadcast PendingIntent built in setup,
     * together with the receiver that handles "Exit".
     */
    AlarmManager am;
    PendingIntent pi;
    BroadcastReceiver broadcast;
    /**
     * Last string made by getTime, getSubTime or getFileTime; each call overwrites it.
     */
    String timeStamp;
    private TextView downloadBtnText;
    /**
     * Remote-control status bytes read from the callbacks singleton in onResume and handed to
     * setBTREMStatus.
     */
    private byte[] value;
    /**
     * Keeps onResume from registering mYourBroadcastReceiver a second time; onDetach clears it
     * after unregistering.
     */
    private boolean isGattReceiverRegistered = false;

    /**
     * SHORT date style with MEDIUM time style in the device locale, used for every time shown on
     * screen and in the share subject.
     */
    DateFormat localeDateFormat;
    /**
     * Backgrounds of the request and download buttons, cast to GradientDrawable in initViews4 so
     * their fill can switch between grey for busy or disabled and colorPrimary for ready.
     */
    GradientDrawable requestAllShape;
    GradientDrawable machineRequestShape;
    GradientDrawable personalitiesRequestShape;
    GradientDrawable diagnosticsRequestShape;
    GradientDrawable faultLogRequestShape;
    GradientDrawable downloadShape;
    /**
     * True while a Request All run is in progress. The completion and failure handlers then leave
     * the single-category buttons disabled; the fault log handlers, last in the queue, re-enable
     * all of them.
     */
    private boolean isRequestAllClicked = false;
    private LinearLayout downloadBtn;
    /**
     * Set when switching back to analyzer mode and cleared by every request start; while it is
     * true, getDeserializeData ignores reader responses.
     */
    private boolean isAnalyzer = false;
    View analyzer;
    /**
     * One timer per category. Each *Click cancels its own before creating a new one, so a stale
     * onFinish cannot mark a fresh request as failed.
     */
    private CountDownTimer timerMachine, timerFaultLog, timerPersonalities, timerDiagnostics;
    Runnable runnable;
    /**
     * Header names and the header-to-lines map built from reader hex by checkData and
     * updateFileData; the LinkedHashMap keeps headers in the order they first appeared.
     */
    List<String> listDataHeader;
    LinkedHashMap<String, List<String>> listDataChild;
    private String diagnosticsHexData = "";
    private String faultHexData = "";
    /**
     * Factory for the host; the fragment takes no arguments.
     */
    public static JLGAnalyzerScreen newInstance() {
        return new JLGAnalyzerScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resolves the shared Bluetooth callbacks singleton and its adapter. A failure is only
        // logged, which leaves bluetoothCallBacks null for every later call.
        try {
            bluetoothCallBacks = JLGBluetoothCallBacks.getInstance();
            bluetoothAdapter = bluetoothCallBacks.getAdapter();
            // The remote-mode exit flag on the singleton is cleared every time this fragment is
            // created.
            bluetoothCallBacks.setRemoteModeExit(false);
        } catch (Exception e) {
            JLGCommonFunctions.logExceptions(e);
        }
        // Installs a VM policy built with no detections, replacing any VM-wide StrictMode checks
        // set earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatfor = new SimpleDateFormat();
        // Locale-aware formatter shared by getTime and getSubTime.
        localeDateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM, Locale.getDefault());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view below is looked up from this root, so it must be assigned before any init
        // method runs.
        analyzer = inflater.inflate(R.layout.jlganalyzer_screen, container, false);
        // Order matters here: the navigation listeners need the views from initViews, and
        // initListener uses views and cached drawables from initViews3 and initViews4.
        initViews();
        initListners();
        initViews3();
        initViews4();
        initListener();
        // The three horn handlers share imageViewHorn; the touch handler forwards each event to
        // the view so that click and long click still fire.
        hornSingleClickMainScreen();
        hornLongClickMainScreen();
        hornTouchActionMainScreen();
        // The horn starts usable; the single-tap handler disables it only for the length of one
        // pulse.
        imageViewHorn.setEnabled(true);
        try {
            // Schedules the info requests and the analyzer start command; an exception is printed
            // and the view is still returned.
            writeProtoBufPin();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return analyzer;

    }


    /**
     * Actions delivered to mYourBroadcastReceiver: four GATT events and protoScan as plain
     * strings, plus the adapter state change from the platform.
     */
    private static IntentFilter gattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_GATT_CONNECTED");
        intentFilter.addAction("ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction("ACTION_DATA_AVAILABLE");
        intentFilter.addAction("protoScan");
        return intentFilter;
    }

    /**
     * Finds the analyzer-mode views. progressBarHome comes from the activity's layout rather than
     * this fragment's view, so it depends on the host layout containing progressBarMain.
     */
    private void initViews() {
        defaultImage = analyzer.findViewById(R.id.defaultimage);
        downArrow = analyzer.findViewById(R.id.downArrow);
        leftArrow = analyzer.findViewById(R.id.leftArrow);

        rightArrow = analyzer.findViewById(R.id.rightArrow);
        enterBtn = analyzer.findViewById(R.id.enterBtn);
        topArrow = analyzer.findViewById(R.id.topArrow);

        escBtn = analyzer.findViewById(R.id.escBtn);
        imageViewHorn = analyzer.findViewById(R.id.hornBtn);
        assetID = analyzer.findViewById(R.id.assetID);
        modelNumber = analyzer.findViewById(R.id.modelNumber);
        topLine = analyzer.findViewById(R.id.topLine);
        bottomLine =analyzer.findViewById(R.id.bottomLine);
        readerIcon = analyzer.findViewById(R.id.readerIcon);
        btarLayout = analyzer.findViewById(R.id.btarLayout);
        toggleImage = analyzer.findViewById(R.id.toggleImage);
        // The dialog reports its button presses back to this fragment through
        // JLGDialogClickListener.
        dialogJLG = new JLGDialog(this, getContext());
        progressBarHome = getActivity().findViewById(R.id.progressBarMain);
        // The tag on toggleImage is the mode flag: remote_enable means analyzer mode, doc_enable
        // means reader mode. Code elsewhere casts it to Integer, so it must always hold a drawable
        // id.
        toggleImage.setTag(R.drawable.remote_enable);
        analyzertoplayout = analyzer.findViewById(R.id.analyzertoplayout);
        navigatorlayout = analyzer.findViewById(R.id.navigatorlayout);
        machineProgressbar = analyzer.findViewById(R.id.machineProgressBar);
        personalitiesProgressbar = analyzer.findViewById(R.id.personslityProgressBar);
        diagnosticsProgressbar = analyzer.findViewById(R.id.diagnosticProgressBar);
        faultLogProgressbar = analyzer.findViewById(R.id.faultProgressBar);
    }

    /**
     * Each navigation button sends its AnalyzerCommand once, on ACTION_DOWN, and swaps the shared
     * control image to show which button is held. Release or cancel only restores the default
     * image, so holding a button does not repeat the command. Returning true consumes the gesture
     * so the up or cancel event is still delivered here.
     */
    private void initListners() {
        downArrow.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Analyzer.AnalyzerMessage analyzerMessage = new Analyzer.AnalyzerMessage();
                    analyzerMessage.setCommand(Analyzer.AnalyzerMessage.AnalyzerCommand.AC_DOWN);
                    defaultImage.setImageResource(R.drawable.controldownarrow);
                    // The command goes out through the same framed write as every other Envelope.
                    updateData(analyzerMessage);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    defaultImage.setImageResource(R.drawable.controlbuttondefault);
                    break;
            }
            return true;
        });
        leftArrow.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    defaultImage.setImageResource(R.drawable.controlleftarrow);
                    Analyzer.AnalyzerMessage analyzerMessage = new Analyzer.AnalyzerMessage();
                    analyzerMessage.setCommand(Analyzer.AnalyzerMessage.AnalyzerCommand.AC_LEFT);
                    updateData(analyzerMessage);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    defaultImage.setImageResource(R.drawable.controlbuttondefault);
                    break;
            }
            return true;
        });
        rightArrow.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    defaultImage.setImageResource(R.drawable.controrightarrow);
                    Analyzer.AnalyzerMessage analyzerMessage = new Analyzer.AnalyzerMessage();
                    analyzerMessage.setCommand(Analyzer.AnalyzerMessage.AnalyzerCommand.AC_RIGHT);
                    updateData(analyzerMessage);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    defaultImage.setImageResource(R.drawable.controlbuttondefault);
                    break;
            }
            return true;
        });
        topArrow.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    defaultImage.setImageResource(R.drawable.controluparrow);
                    Analyzer.AnalyzerMessage analyzerMessage = new Analyzer.AnalyzerMessage();
                    analyzerMessage.setCommand(Analyzer.AnalyzerMessage.AnalyzerCommand.AC_UP);
                    updateData(analyzerMessage);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    defaultImage.setImageResource(R.drawable.controlbuttondefault);
                    break;
            }
            return true;
        });
        enterBtn.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    defaultImage.setImageResource(R.drawable.controlbuttonenter);
                    Analyzer.AnalyzerMessage analyzerMessage = new Analyzer.AnalyzerMessage();
                    analyzerMessage.setCommand(Analyzer.AnalyzerMessage.AnalyzerCommand.AC_ENTER);
                    updateData(analyzerMessage);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    defaultImage.setImageResource(R.drawable.controlbuttondefault);
                    break;
            }
            return true;
        });
        // Escape follows the same press-only rule; its pressed image is the escape variant.
        escBtn.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    defaultImage.setImageResource(R.drawable.controlescarrow);
                    Analyzer.AnalyzerMessage analyzerMessage = new Analyzer.AnalyzerMessage();
                    analyzerMessage.setCommand(Analyzer.AnalyzerMessage.AnalyzerCommand.AC_ESCAPE);
                    updateData(analyzerMessage);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    defaultImage.setImageResource(R.drawable.controlbuttondefault);
                    break;
            }
            return true;
        });
    }

    /**
     * Finds the per-category views. machineErrorLayout is found here and the other three error
     * layouts in initViews4, so both methods must run before any error layout is shown.
     */
    private void initViews3() {
        machineArrow = analyzer.findViewById(R.id.machineArrow);
        personalitiesArrow = analyzer.findViewById(R.id.personalitiesArrow);
        diagnosticsArrow = analyzer.findViewById(R.id.diagnosticsArrow);
        faultLogArrow = analyzer.findViewById(R.id.faultLogArrow);

        machineErrorLayout = analyzer.findViewById(R.id.machineErrorLayout);
        personalitiesMoreLayout = analyzer.findViewById(R.id.personalitiesMoreLayout);
        faultMoreLayout = analyzer.findViewById(R.id.faultMoreLayout);
        diagnosticsMoreLayout = analyzer.findViewById(R.id.diagnosticsMoreLayout);
        machineMoreLayout = analyzer.findViewById(R.id.machineMoreLayout);

        // The Request views are the buttons that start a single-category fetch; the Layout views
        // are their rows, enabled and disabled together with them.
        machineRequest = analyzer.findViewById(R.id.MachineRequest);
        personalitiesRequest = analyzer.findViewById(R.id.personalitiesRequest);
        diagnosticsRequest = analyzer.findViewById(R.id.diagnosticsRequest);
        faultLogRequest = analyzer.findViewById(R.id.faultLogRequest);
        machineImage_1 = analyzer.findViewById(R.id.machineImage_1);
        machineImage_2 = analyzer.findViewById(R.id.machineImage_2);
        machineCompleteStatus = analyzer.findViewById(R.id.machineCompleteStatus);
        personalitiesCompleteStatus = analyzer.findViewById(R.id.personalitieCompleteStatus);
        machineLayout = analyzer.findViewById(R.id.machineLayout);
        personalitiesLayout = analyzer.findViewById(R.id.personalitiesLayout);
        diagnosticsLayout = analyzer.findViewById(R.id.diagnosticsLayout);
        faultLogLayout = analyzer.findViewById(R.id.faultLogLayout);
    }

    /**
     * Finds the remaining views and sets the initial state: three category rows start disabled,
     * three arrows get the sidearrow tag, and the button backgrounds are cached for later
     * recolouring.
     */
    private void initViews4() {
        personalitiesErrorLayout = analyzer.findViewById(R.id.personalitiesErrorLayout);
        diagnosticsErrorLayout = analyzer.findViewById(R.id.diagnosticsErrorLayout);
        faultErrorLayout = analyzer.findViewById(R.id.faultErrorLayout);

        machineTime = analyzer.findViewById(R.id.machineTime);
        personalitiesTime = analyzer.findViewById(R.id.personalitiesTime);
        diagnosticsTime = analyzer.findViewById(R.id.diagnosticsTime);
        faultLogTime = analyzer.findViewById(R.id.faultLogTime);
        RequestAllBtn = analyzer.findViewById(R.id.RequestAllBtn);
        downloadBtn = analyzer.findViewById(R.id.DownloadBtn);
        downloadBtnText =analyzer.findViewById(R.id.downloadBtnText);
        imageViewHorn = analyzer.findViewById(R.id.hornBtn);
        personalitiesImage_1 = analyzer.findViewById(R.id.personalitieImage_1);
        personalitiesImage_2 = analyzer.findViewById(R.id.personalitieImage_2);
        diagnosticsImage_1 = analyzer.findViewById(R.id.diagnosticsImage_1);
        diagnosticsImage_2 = analyzer.findViewById(R.id.diagnosticsImage_2);
        diagnosticsCompleteStatus = analyzer.findViewById(R.id.diagnosticsCompleteStatus);
        faultLogCompleteStatus = analyzer.findViewById(R.id.faultLogCompleteStatus);
        faultLogImage_1 = analyzer.findViewById(R.id.faultLogImage_1);
        faultLogImage_2 = analyzer.findViewById(R.id.faultLogImage_2);
        downloadIcon = analyzer.findViewById(R.id.downloadIcon);
        expListView = analyzer.findViewById(R.id.expandableListView);
        // faultLogLayout is not disabled here, so it starts enabled while the other three rows
        // start disabled.
        machineLayout.setEnabled(false);
        personalitiesLayout.setEnabled(false);
        diagnosticsLayout.setEnabled(false);
        // The arrow tags mirror the arrow images; the completion and failure code switches both to
        // downarrow together.
        personalitiesArrow.setTag(R.drawable.sidearrow);
        diagnosticsArrow.setTag(R.drawable.sidearrow);
        machineArrow.setTag(R.drawable.sidearrow);
        // Each cast needs the layout background to be a GradientDrawable; any other drawable type
        // throws ClassCastException here and onCreateView never returns the view.
        requestAllShape = (GradientDrawable) RequestAllBtn.getBackground();
        machineRequestShape = (GradientDrawable) machineRequest.getBackground();
        personalitiesRequestShape = (GradientDrawable) personalitiesRequest.getBackground();
        diagnosticsRequestShape = (GradientDrawable) diagnosticsRequest.getBackground();
        faultLogRequestShape = (GradientDrawable) faultLogRequest.getBackground();
        faultLogRequestShape = (GradientDrawable) faultLogRequest.getBackground();
        downloadShape = (GradientDrawable) downloadBtn.getBackground();
        // Request All and Download start in the ready colour; the per-category buttons keep their
        // layout colour until an enable or disable method recolours them.
        requestAllShape.setColor(getActivity().getResources().getColor(R.color.colorPrimary));
        downloadShape.setColor(getActivity().getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Called from onAttach. Registers a receiver for the "Exit" action on the attached context and
     * builds an immutable PendingIntent carrying that same action, plus the AlarmManager handle.
     * The receiver is unregistered in onDetach.
     */
    private void setup() {
        broadcast = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {


                try {
                    // Acts only in reader mode, that is when the tag is not remote_enable, and
                    // only with an empty queue, so a category transfer that is queued or in flight
                    // is never interrupted.
                    if ((Integer) toggleImage.getTag() != R.drawable.remote_enable) {
                        if (tasks.isEmpty()) {
                            // Same switch-back as the reader icon's else branch: analyzer flag on,
                            // host told back is not clicked, toggle and layouts restored to
                            // analyzer mode.
                            isAnalyzer = true;
                            Intent intent1 = new Intent();
                            intent1.setAction(BACK_ICON);
                            intent1.putExtra(BACK_CLICK, "false");

                            getContext().sendBroadcast(intent1);

                            toggleImage.setImageResource(R.drawable.analyzer_icon_new);
                            toggleImage.setTag(R.drawable.remote_enable);
                            btarLayout.setVisibility(View.GONE);
                            analyzertoplayout.setVisibility(View.VISIBLE);
                            navigatorlayout.setVisibility(View.VISIBLE);

                            // The start command goes out 100 ms later, after the view changes
                            // above have been made.
                            new Handler().postDelayed(() -> setData("analyzerMessage_start"), 100);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        };
        // Registered on the context passed to onAttach; onDetach unregisters it through
        // getActivity, which is the same host.
        context.registerReceiver(broadcast, new IntentFilter("Exit"));
        // FLAG_IMMUTABLE keeps the wrapped "Exit" intent from being filled in by whoever fires the
        // PendingIntent.
        pi = PendingIntent.getBroadcast(getContext(), 0, new Intent("Exit"), PendingIntent.FLAG_IMMUTABLE);
        am = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);

    }

    /**
     * Wires the reader-mode controls. The screen starts in analyzer mode with empty header and
     * line structures, which checkData and updateFileData fill later.
     */
    private void initListener() {
        btarLayout.setVisibility(View.GONE);
        analyzertoplayout.setVisibility(View.VISIBLE);
        navigatorlayout.setVisibility(View.VISIBLE);
        listDataHeader = new ArrayList<>();
        listDataChild = new LinkedHashMap<String, List<String>>();
        readerIcon.setOnClickListener(v -> {
            // Analyzer to reader: show the reader layout, tell the host back is allowed, drop the
            // queue, cancel every timer, re-enable all request buttons, stop the analyzer stream,
            // and repaint each row from stored data.
            if ((Integer) toggleImage.getTag() == R.drawable.remote_enable) {
                toggleImage.setImageResource(R.drawable.analyzer_icon_pressed);
                toggleImage.setTag(R.drawable.doc_enable);
                btarLayout.setVisibility(View.VISIBLE);
                analyzertoplayout.setVisibility(View.GONE);
                navigatorlayout.setVisibility(View.GONE);


                Intent intent = new Intent();
                intent.setAction(BACK_ICON);
                intent.putExtra(BACK_CLICK, "true");

                getContext().sendBroadcast(intent);
                // The queue is emptied and the timers cancelled before anything else, so no
                // earlier request can fail or advance the queue after the switch.
                tasks.clear();
                if (timerMachine != null) {
                    timerMachine.cancel();
                }
                if (timerPersonalities != null) {
                    timerPersonalities.cancel();
                }
                if (timerDiagnostics != null) {
                    timerDiagnostics.cancel();
                }
                if (timerFaultLog != null) {
                    timerFaultLog.cancel();
                }


                // Request All and all four category buttons become available even if a batch was
                // running when the mode switched.
                RequestAllBtn.setEnabled(true);
                enableMachineBtn();
                enablePersonalitiesBtn();
                enableDiagnosticsBtn();
                enableFaultLogBtn();

                // The stop command is posted 100 ms later, while checkDataStatus repaints the rows
                // right away.
                new Handler().postDelayed(() -> setData("analyzerMessage_stop"), 100);
                checkDataStatus();
            } else {
                // Reader to analyzer is allowed only when no category is queued or in flight. With
                // work pending the host is told to keep back disabled and the mode stays
                // unchanged.
                if (tasks.isEmpty()) {
                    Intent intent = new Intent();
                    intent.setAction(BACK_ICON);
                    intent.putExtra(BACK_CLICK, "false");
                    getContext().sendBroadcast(intent);


                    isAnalyzer = true;
                    toggleImage.setImageResource(R.drawable.analyzer_icon_new);
                    toggleImage.setTag(R.drawable.remote_enable);
                    btarLayout.setVisibility(View.GONE);
                    analyzertoplayout.setVisibility(View.VISIBLE);
                    navigatorlayout.setVisibility(View.VISIBLE);


                    new Handler().postDelayed(() -> setData("analyzerMessage_start"), 100);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(BACK_ICON);
                    intent.putExtra(BACK_CLICK, "disable");
                    getContext().sendBroadcast(intent);
                }
            }
        });
        // The detail screen gets its data through the callbacks singleton rather than intent
        // extras, so all three setters must run before startActivity.
        machineMoreLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), JLGBTARMoreMainScreen.class);
            bluetoothCallBacks.setReaderHexData(machineHexData);
            bluetoothCallBacks.setReaderDataType(getActivity().getResources().getString(R.string.machine_setup));
            bluetoothCallBacks.setReaderTime(machineTime.getText().toString());
            startActivity(intent);
        });
        // Personalities passes its own hex, resource label and update time the same way.
        personalitiesMoreLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), JLGBTARMoreMainScreen.class);
            bluetoothCallBacks.setReaderHexData(personalitiesHexData);
            bluetoothCallBacks.setReaderDataType(getActivity().getResources().getString(R.string.personalities));
            bluetoothCallBacks.setReaderTime(personalitiesTime.getText().toString());
            startActivity(intent);
        });
        diagnosticsMoreLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), JLGBTARMoreMainScreen.class);
            bluetoothCallBacks.setReaderHexData(diagnosticsHexData);
            bluetoothCallBacks.setReaderDataType(getActivity().getResources().getString(R.string.diagnostics));
            bluetoothCallBacks.setReaderTime(diagnosticsTime.getText().toString());
            startActivity(intent);
        });
        // Fault log passes the literal "Fault Log" as its data type, while the other three pass
        // resource strings.
        faultMoreLayout.setOnClickListener(v -> {
            bluetoothCallBacks.setReaderHexData(faultHexData);
            bluetoothCallBacks.setReaderDataType("Fault Log");
            bluetoothCallBacks.setReaderTime(faultLogTime.getText().toString());
            Intent intent = new Intent(getActivity(), JLGBTARMoreMainScreen.class);
            startActivity(intent);
        });
        // Single-category request. The row is stamped and shown in progress at once. If the queue
        // is empty nothing is in flight, so the fetch starts now in single mode; otherwise the
        // category is only queued and checkNextData starts it when the running one ends. The add
        // after machineClick leaves one copy because tasks is a set.
        machineRequest.setOnClickListener(v -> {
            machineTime.setText(getTime());
            disableMachineBtn();
            disableMachineBtnArrows();
            machineProgressbar.setVisibility(View.VISIBLE);
            machineImage_1.setImageResource(R.drawable.completebar);
            machineImage_2.setImageResource(R.drawable.progress_bar);
            machineCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
            ArrayList<String> reader = new ArrayList<>(tasks);
            if (reader.size() <= 0) {
                isRequestAllClicked = false;
                machineClick();
            }
            tasks.add(getActivity().getResources().getString(R.string.machine_setup));

        });
        // Same start-or-queue rule as machine setup, for personalities; the row is shown in
        // progress even when it is only queued.
        personalitiesRequest.setOnClickListener(v -> {
            personalitiesTime.setText(getTime());
            disablePersonalitiesBtn();
            disablePersonalitiesBtnArrows();
            personalitiesImage_1.setImageResource(R.drawable.completebar);
            personalitiesImage_2.setImageResource(R.drawable.progress_bar);
            personalitiesProgressbar.setVisibility(View.VISIBLE);
            personalitiesCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
            ArrayList<String> reader = new ArrayList<>(tasks);


            if (reader.size() <= 0) {
                isRequestAllClicked = false;
                personalitiesClick();
            }
            tasks.add(getActivity().getResources().getString(R.string.personalities));
        });
        // Same start-or-queue rule for diagnostics.
        diagnosticsRequest.setOnClickListener(v -> {
            diagnosticsTime.setText(getTime());
            disableDiagnosticsBtn();
            disableDiagnosticsBtnArrows();
            diagnosticsImage_1.setImageResource(R.drawable.completebar);
            diagnosticsImage_2.setImageResource(R.drawable.progress_bar);
            diagnosticsProgressbar.setVisibility(View.VISIBLE);
            diagnosticsCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
            ArrayList<String> reader = new ArrayList<>(tasks);

            if (reader.size() <= 0) {
                isRequestAllClicked = false;
                diagnosticsClick();
            }
            tasks.add(getActivity().getResources().getString(R.string.diagnostics));

        });

        // Same start-or-queue rule for fault log, queued under the faults resource string.
        faultLogRequest.setOnClickListener(v -> {
            faultLogTime.setText(getTime());
            disableFaultLogBtn();
            disableFaultLogArrows();
            faultLogImage_1.setImageResource(R.drawable.completebar);
            faultLogImage_2.setImageResource(R.drawable.progress_bar);
            faultLogProgressbar.setVisibility(View.VISIBLE);
            faultLogCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
            ArrayList<String> reader = new ArrayList<>(tasks);

            if (reader.size() <= 0) {
                isRequestAllClicked = false;
                faultLogClick();
            }
            tasks.add(getActivity().getResources().getString(R.string.faults));


        });

        // Request All marks a batch run, greys every button, resets all four times and timer
        // lengths, shows every row in progress, queues the four categories and starts machine
        // setup. The others follow one by one as each completion or timeout calls checkNextData.
        RequestAllBtn.setOnClickListener(v -> {
            try {
                isRequestAllClicked = true;
                RequestAllBtn.setEnabled(false);
                requestAllShape.setColor(getActivity().getResources().getColor(R.color.grey));
                toggleImage.setImageAlpha(150);
                // Clearing the analyzer flag lets getDeserializeData accept the reader responses
                // that follow.
                isAnalyzer =false;
                updateTime();
                disableMachineBtn();
                disableMachineBtnArrows();
                disablePersonalitiesBtn();
                disablePersonalitiesBtnArrows();
                disableDiagnosticsBtn();
                disableDiagnosticsBtnArrows();
                disableFaultLogBtn();
                disableFaultLogArrows();
                setSentIcon();
                // updateTask must run before machineClick so that, once machine setup leaves the
                // queue, personalities is at its head.
                updateTask();

                machineClick();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Builds and shares a text report. Earlier report data is deleted first, the file name is
        // the model text after its colon plus a file timestamp and .txt, and the download controls
        // stay disabled until the delayed share.
        downloadBtnText.setOnClickListener(v -> {
            try {
                BTARFile.deleteData(context);
                String fileName = "";
                // For model text with no colon, info[1] throws, the exception is printed and
                // fileName stays empty.
                String[] info = modelNumber.getText().toString().split(":");
                try {
                    fileName = info[1].trim() + "_" + getFileTime() + ".txt";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Both the button and its text are disabled and greyed, so a second tap cannot
                // start another report during the delay.
                downloadBtn.setEnabled(false);
                downloadBtnText.setEnabled(false);
                downloadBtnText.setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
                downloadIcon.setImageResource(R.drawable.downloadicondisabled);

                // Header lines go in first: model, asset, then a one-space spacer line;
                // setBTARFileData appends the four category sections after them.
                BTARFile.saveData(modelNumber.getText().toString(), fileName, context);
                BTARFile.saveData(assetID.getText().toString(), fileName, context);
                BTARFile.saveData(" ", fileName, context);
                setBTARFileData(fileName);

                String finalFileName = fileName;
                // Sharing waits 800 ms after the writes, then restores the download controls to
                // their enabled look.
                new Handler().postDelayed(() -> {
                    shareData(finalFileName);
                    downloadBtn.setEnabled(true);
                    downloadBtnText.setEnabled(true);
                    downloadBtnText.setTextColor(Color.WHITE);
                    downloadIcon.setImageResource(R.drawable.downloadicon);
                }, 800);


            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Repaints every category row from stored state when reader mode opens. A category with no
     * data that has not failed is reset to idle with its time cleared; a loaded one shows the
     * complete bar and its details link. A failed category matches neither branch, so its failure
     * display stays, and data without a load is left as it is.
     */
    public void checkDataStatus() {
        if (machineHexData.equalsIgnoreCase("") && !isMachineFailed) {
            machineImage_1.setImageResource(R.drawable.progress_bar);
            machineImage_2.setImageResource(R.drawable.progress_bar);
            machineProgressbar.setVisibility(View.GONE);
            disableMachineBtnArrows();
            machineTime.setText("");
            machineCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
        } else {
            if (isMachineLoaded) {
                machineProgressbar.setVisibility(View.GONE);
                machineRequestShape.setColor(getActivity().getResources().getColor(R.color.colorPrimary));
                machineErrorLayout.setVisibility(View.GONE);
                machineImage_1.setImageResource(R.drawable.progress_bar);
                machineImage_2.setImageResource(R.drawable.completebar);
                machineCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
                machineMoreLayout.setVisibility(View.VISIBLE);
                machineArrow.setImageResource(R.drawable.downarrow);
                machineArrow.setTag(R.drawable.downarrow);
            }
        }
        if (personalitiesHexData.equalsIgnoreCase("") && !isPersonalitiesFailed) {
            personalitiesImage_1.setImageResource(R.drawable.progress_bar);
            personalitiesImage_2.setImageResource(R.drawable.progress_bar);
            personalitiesProgressbar.setVisibility(View.GONE);
            disablePersonalitiesBtnArrows();
            personalitiesTime.setText("");
            personalitiesCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
        } else {
            if (isPersonalitiesLoaded) {

                personalitiesErrorLayout.setVisibility(View.GONE);
                personalitiesImage_1.setImageResource(R.drawable.progress_bar);
                personalitiesImage_2.setImageResource(R.drawable.completebar);
                personalitiesProgressbar.setVisibility(View.GONE);
                personalitiesCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
                personalitiesRequestShape.setColor(getActivity().getResources().getColor(R.color.colorPrimary));
                personalitiesMoreLayout.setVisibility(View.VISIBLE);
                personalitiesArrow.setImageResource(R.drawable.downarrow);
                personalitiesArrow.setTag(R.drawable.downarrow);
            }
        }

        if (diagnosticsHexData.equalsIgnoreCase("") && !isDiagnosticsFailed) {
            diagnosticsImage_1.setImageResource(R.drawable.progress_bar);
            diagnosticsImage_2.setImageResource(R.drawable.progress_bar);
            diagnosticsProgressbar.setVisibility(View.GONE);
            disableDiagnosticsBtnArrows();
            diagnosticsTime.setText("");
            diagnosticsCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
        } else {
            if (isDiagnosticsLoaded) {
                diagnosticsErrorLayout.setVisibility(View.GONE);
                diagnosticsImage_1.setImageResource(R.drawable.progress_bar);
                diagnosticsImage_2.setImageResource(R.drawable.completebar);
                diagnosticsProgressbar.setVisibility(View.GONE);
                diagnosticsCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
                // Only the diagnostics branch re-enables its request button here; the others rely
                // on the enable calls made just before checkDataStatus.
                diagnosticsRequest.setEnabled(true);
                diagnosticsRequestShape.setColor(getActivity().getResources().getColor(R.color.colorPrimary));
                diagnosticsMoreLayout.setVisibility(View.VISIBLE);
                diagnosticsArrow.setImageResource(R.drawable.downarrow);
                diagnosticsArrow.setTag(R.drawable.downarrow);
            }
        }

        if (faultHexData.equalsIgnoreCase("") && !isFaultLogFailed) {
            faultLogImage_1.setImageResource(R.drawable.progress_bar);
            faultLogImage_2.setImageResource(R.drawable.progress_bar);
            faultLogProgressbar.setVisibility(View.GONE);
            disableFaultLogArrows();
            faultLogTime.setText("");
            faultLogCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
        } else {
            if (isFaultLogLoaded) {
                faultErrorLayout.setVisibility(View.GONE);
                faultLogImage_1.setImageResource(R.drawable.progress_bar);
                faultLogImage_2.setImageResource(R.drawable.completebar);
                faultLogProgressbar.setVisibility(View.GONE);
                faultLogProgressbar.setVisibility(View.GONE);
                faultLogCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
                faultMoreLayout.setVisibility(View.VISIBLE);
                faultLogArrow.setImageResource(R.drawable.downarrow);
                faultLogArrow.setTag(R.drawable.downarrow);
            }
        }
    }

    /*
     * Sent command  for update  control to app
     * **/

    public void updateData(Analyzer.AnalyzerMessage analyzerMessage) {

        // Wraps one navigation command in an Envelope; sendData then frames and writes it.
        EnvelopeOuterClass.Envelope envAnalyzerMessage = new EnvelopeOuterClass.Envelope();
        envAnalyzerMessage.setAnalyzerMessage(analyzerMessage);
        sendData(envAnalyzerMessage);
    }

    @Override
    public void onAttach(Context context) {
        // Keeps the context for file writes, model lookups and the context != null checks that
        // stop timers and callbacks from touching views after detach; setup registers the Exit
        // receiver against it.
        super.onAttach(context);
        this.context = context;
        setup();
    }

    @Override
    public void onDetach() {
        // Context is cleared first, so timer and handler callbacks that run later see the fragment
        // as gone; then both receivers are unregistered. The GATT receiver is the one registered
        // in onResume.
        super.onDetach();
        context = null;
        getActivity().unregisterReceiver(broadcast);
        getActivity().unregisterReceiver(mYourBroadcastReceiver);
        isGattReceiverRegistered = false;
    }

    /**
     * Before the first pause it asks for asset ID at 200 ms, service connect at 300 ms and serial
     * number at 400 ms, spacing the writes apart. After a pause it puts back the labels saved in
     * onPause instead.
     */
    public void writeProtoBufPin() {

        if (ToReload) {
            /**
             * Send the data in UI thread
             */
            new Handler().postDelayed(() -> setData("INFO_ASSET_ID"), 200);
        } else {
            assetID.setText(oldAssetId);
        }
        if (ToReload) {
            /**
             * Send the data in UI thread
             */
            new Handler().postDelayed(() -> setData("SERVICE_CONNECT"), 300);
        } else {
            modelNumber.setText(oldModelNumber);
        }
        if (ToReload) {
            /**
             * Send the data in UI thread
             */
            new Handler().postDelayed(() -> setData("INFO_SERIAL_NUMBER"), 400);
        } else {
            assetID.setText(oldAssetId);
        }
        // Sent on every call, so each caller, including service discovery, protoScan and
        // onCreateView, restarts the analyzer stream.
        new Handler().postDelayed(() -> setData("analyzerMessage_start"), 600);


    }

    /**
     * Turns a request key into an Envelope and sends it. The reader keys are the literal names
     * "Machine Setup", "Personalities", "Diagnostics" and "Fault Log", which the *Click methods
     * pass directly; any key not listed sends nothing.
     */
    public void setData(String message) {
        EnvelopeOuterClass.Envelope envelope = new EnvelopeOuterClass.Envelope();
        BasicRequestOuterClass.BasicRequest basicRequest = new BasicRequestOuterClass.BasicRequest();
        switch (message) {
            // The three info keys share one BasicRequest that differs only in its request type,
            // placed in the Envelope's request field.
            case "SERVICE_CONNECT":
                basicRequest.setRequestType(BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES.SERVICE_CONNECT);
                envelope.setRequest(basicRequest);
                sendData(envelope);

                break;

            case "INFO_ASSET_ID":
                basicRequest.setRequestType(BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES.INFO_ASSET_ID);
                envelope.setRequest(basicRequest);
                sendData(envelope);

                break;

            case "INFO_SERIAL_NUMBER":
                basicRequest.setRequestType(BasicRequestOuterClass.BasicRequest.BASIC_REQUEST_TYPES.INFO_SERIAL_NUMBER);
                envelope.setRequest(basicRequest);
                sendData(envelope);

                break;

            // Analyzer start and stop go in the Envelope's analyzer message field; the reader
            // requests below use its RarDump field with a menu type.
            case "analyzerMessage_start":
                EnvelopeOuterClass.Envelope env = new EnvelopeOuterClass.Envelope();

                Analyzer.AnalyzerMessage ReqAnalyzer = new Analyzer.AnalyzerMessage();
                ReqAnalyzer.setCommand(Analyzer.AnalyzerMessage.AnalyzerCommand.AC_START);
                env.setAnalyzerMessage(ReqAnalyzer);
                sendData(env);
                break;

                case "analyzerMessage_stop":
                EnvelopeOuterClass.Envelope envStop = new EnvelopeOuterClass.Envelope();

                Analyzer.AnalyzerMessage stopAnalyzer = new Analyzer.AnalyzerMessage();
                stopAnalyzer.setCommand(Analyzer.AnalyzerMessage.AnalyzerCommand.AC_STOP);
                envStop.setAnalyzerMessage(stopAnalyzer);
                sendData(envStop);
                break;

            // The "None" key sends a RarDump with menu type NONE; no caller in this class passes
            // it.
            case "None":
                EnvelopeOuterClass.Envelope envelopeNone = new EnvelopeOuterClass.Envelope();

                Analyzer.RarDump rarDumpNone = new Analyzer.RarDump();
                rarDumpNone.setMenuRequest(Analyzer.RarDump.RarMenuType.NONE);
                envelopeNone.setRarDumpMessage(rarDumpNone);
                sendData(envelopeNone);
                break;

            case "Machine Setup":
                EnvelopeOuterClass.Envelope envelopeMachine = new EnvelopeOuterClass.Envelope();

                Analyzer.RarDump rarDumpNone1 = new Analyzer.RarDump();
                rarDumpNone1.setMenuRequest(Analyzer.RarDump.RarMenuType.MACHINE_SETUP);
                envelopeMachine.setRarDumpMessage(rarDumpNone1);
                sendData(envelopeMachine);
                break;

            case "Personalities":
                EnvelopeOuterClass.Envelope envelopePersonalities = new EnvelopeOuterClass.Envelope();

                Analyzer.RarDump rarDump = new Analyzer.RarDump();
                rarDump.setMenuRequest(Analyzer.RarDump.RarMenuType.PERSONALITIES);
                envelopePersonalities.setRarDumpMessage(rarDump);
                sendData(envelopePersonalities);
                break;


            case "Diagnostics":
                EnvelopeOuterClass.Envelope envelopeDiagnostics = new EnvelopeOuterClass.Envelope();

                Analyzer.RarDump rarDumpDiagnostics = new Analyzer.RarDump();
                rarDumpDiagnostics.setMenuRequest(Analyzer.RarDump.RarMenuType.DIAGNOSTICS);
                envelopeDiagnostics.setRarDumpMessage(rarDumpDiagnostics);
                sendData(envelopeDiagnostics);
                break;

            case "Fault Log":
                EnvelopeOuterClass.Envelope envelopeFaultLog = new EnvelopeOuterClass.Envelope();

                Analyzer.RarDump rarDumpFaultLog = new Analyzer.RarDump();
                rarDumpFaultLog.setMenuRequest(Analyzer.RarDump.RarMenuType.FAULTS);
                envelopeFaultLog.setRarDumpMessage(rarDumpFaultLog);
                sendData(envelopeFaultLog);
                break;

        }
    }

    /**
     * Send any data through Envelope
     */
    public void sendData(EnvelopeOuterClass.Envelope envelope) {
        // The length comes from getSerializedSize and the bytes from toByteArray; writeData reads
        // only its third argument.
        int size = envelope.getSerializedSize();
        writeData(size, envelope.toByteArray(), envelope.toByteArray());
    }

    /**
     * Write data
     */
    public void writeData(int size, byte[] byteArray, byte[] byteArray1) {
        byte[] unsignedByte = new byte[1];
        unsignedByte[0] = (byte) size;
        byte[] byteHead = new byte[]{0};

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            outputStream.write(unsignedByte);
            outputStream.write(byteHead);
            outputStream.write(byteArray1);
            byteArray1 = outputStream.toByteArray();

        } catch (IOException e) {
            JLGCommonFunctions.logExceptions(e);
        }
        byte[] byteArray2 = byteArray1;
        try {
            // Works on a copy of the cached characteristic list and writes to the first match
            // only. Before service discovery has filled the list, nothing matches and nothing is
            // sent.
            ArrayList<BluetoothGattCharacteristic> gattCharacteristics =
                    new ArrayList<>(bluetoothCallBacks.getGattChars());
            for (int i = 0; i < gattCharacteristics.size(); i++) {
                if (gattCharacteristics.get(i).getUuid().equals(UUID.fromString("357e0601-c4d6-408f-a80c-b64ef40ac0f3"))) {
                    BluetoothGattCharacteristic characteristic = gattCharacteristics.get(i);
                    characteristic.setValue(byteArray2);
                    // The characteristic write is followed by a descriptor write on the same
                    // characteristic, both through the singleton.
                    bluetoothCallBacks.writeCharacteristics(characteristic);
                    bluetoothCallBacks.writeDescriptor(characteristic);
                    break;
                }
            }
        } catch (Exception e) {
            JLGCommonFunctions.logExceptions(e);
        }
    }
    /**
     * Reads status bytes 7 to 10. When the singleton reports a disconnect it only clears the
     * back-pressed and emergency-stop flags, and the pattern 1,1,0,0 changes nothing. Otherwise
     * the home progress bar is hidden, and the horn is enabled only when bytes 7 and 8 are
     * non-zero and bytes 9 and 10 are not 1: 2,2,0,0 enables it, 0,0,1,1 only hides the bar.
     * Arrays shorter than 11 bytes or null throw and are logged.
     */
    public void setBTREMStatus(byte[] data) {
        try {
            if (bluetoothCallBacks.getIsDisconnected().equalsIgnoreCase("true")) {
                bluetoothCallBacks.setBackPressedManiScreen(false);
                bluetoothCallBacks.setEmergencyStop(false);
            } else if (data[7] != 1 || data[8] != 1 || data[9] != 0 || data[10] != 0) {
                if (data[7] != 0 && data[8] != 0 && data[9] != 1 && data[10] != 1) {
                    imageViewHorn.setEnabled(true);
                    if (progressBarHome != null) {
                        if (progressBarHome.getVisibility() == View.VISIBLE) {
                            progressBarHome.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (progressBarHome != null) {
                        if (progressBarHome.getVisibility() == View.VISIBLE) {
                            progressBarHome.setVisibility(View.GONE);
                        }
                    }
                }
            }

        } catch (Exception e) {
            JLGCommonFunctions.logExceptions(e);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        value = bluetoothCallBacks.getRemoteControlStatusValue();
        // Registered on the first resume after attach; onDetach unregisters it.
        if (!isGattReceiverRegistered) {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
            ContextCompat.registerReceiver(getActivity(), mYourBroadcastReceiver, gattUpdateIntentFilter(),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
            isGattReceiverRegistered = true;
        }
        int isOnline = bluetoothCallBacks.getIsConnected();
        if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
            if (isOnline != 2) {
                reConnect();
            }
        }
        if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
            bluetoothAlert();
        }
        // The top display line is blanked on every resume until the device sends a new one.
        topLine.setText("");

    }
    /**
     * Handles adapter state, GATT events and incoming characteristic data. It is registered
     * without a handler, so it runs on the main thread and updates views directly.
     */
    private final BroadcastReceiver mYourBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case BluetoothAdapter.ACTION_STATE_CHANGED:
                        // Adapter turned on: show progress and ask the host activity to connect;
                        // the cast throws and is logged when the host is not a JLGBTAMainScreen.
                        // Adapter turned off: drop the connection state.
                        if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
                            if (progressBarHome != null) {
                                progressBarHome.setVisibility(View.VISIBLE);
                            }
                            try {
                                ((JLGBTAMainScreen) getActivity()).connectToDevice();
                            } catch (Exception e) {
                                JLGCommonFunctions.logExceptions(e);
                            }
                        } else if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
                            disconnected();
                        }
                        break;
                    // A broadcast whose action is this characteristic UUID re-applies the status
                    // bytes saved in onResume.
                    case "357e0309-c4d6-408f-a80c-b64ef40ac0f3":
                        setBTREMStatus(value);
                        break;
                    case "protoScan":
                        writeProtoBufPin();
                        break;
                    // The characteristic cache must be filled before writeProtoBufPin, because
                    // every write looks its target up in that cache.
                    case "ACTION_GATT_SERVICES_DISCOVERED":
                        getAllGattServices();
                        writeProtoBufPin();
                        break;
                    // Link restored: hide every spinner, enable all request buttons, stamp times,
                    // return each row to idle, drop the queue and restore the toggle. In reader
                    // mode the host is also told back is allowed.
                    case "ACTION_GATT_CONNECTED":

                        // getActivity is null after detach, so this branch then touches nothing.
                        if (getActivity() != null) {
                            machineProgressbar.setVisibility(View.GONE);
                            personalitiesProgressbar.setVisibility(View.GONE);
                            diagnosticsProgressbar.setVisibility(View.GONE);
                            faultLogProgressbar.setVisibility(View.GONE);

                            RequestAllBtn.setEnabled(true);
                            requestAllShape.setColor(getActivity().getResources().getColor(R.color.colorPrimary));

                            enableMachineBtn();
                            enablePersonalitiesBtn();
                            enableDiagnosticsBtn();
                            enableFaultLogBtn();
                            // updateTime also puts all four timer lengths back to 20000 ms,
                            // undoing the 1 ms shortcut used while disconnected.
                            updateTime();
                            disableMachineBtnArrows();
                            disablePersonalitiesBtnArrows();
                            disableDiagnosticsBtnArrows();
                            disableFaultLogArrows();
                            tasks.clear();
                            toggleImage.setImageAlpha(250);
                            if ((Integer) toggleImage.getTag() != R.drawable.remote_enable) {
                                Intent fragmentIntent = new Intent();
                                fragmentIntent.setAction(BACK_ICON);
                                fragmentIntent.putExtra(BACK_CLICK, "true");
                                getContext().sendBroadcast(fragmentIntent);
                            }


                        }
                        break;
                    // Link lost: drop the queue, set state 0, clear both display lines and
                    // schedule the connection-lost dialog, then reset timer lengths and disable
                    // every request control. The two steps sit in separate try blocks so a failure
                    // in the first does not skip the second.
                    case "ACTION_GATT_DISCONNECTED":
                        tasks.clear();
                        JLGBluetoothCallBacks.getInstance().setIsConnected(0);
                        try {
                            disconnected();
                            topLine.setText("");
                            bottomLine.setText("");
                            gattDisconnected();
                        } catch (Exception e) {
                            JLGCommonFunctions.logExceptions(e);
                        }
                        try {
                            millisInMachine = 20000;
                            millisInrPersonalities = 20000;
                            millisInDiagnostics = 20000;
                            millisInFaultLog = 20000;
                            RequestAllBtn.setEnabled(false);
                            requestAllShape.setColor(getActivity().getResources().getColor(R.color.grey));
                            disableMachineBtn();
                            disablePersonalitiesBtn();
                            disableDiagnosticsBtn();
                            disableFaultLogBtn();
                            toggleImage.setImageAlpha(250);
                            machineProgressbar.setVisibility(View.GONE);
                            personalitiesProgressbar.setVisibility(View.GONE);
                            diagnosticsProgressbar.setVisibility(View.GONE);
                            faultLogProgressbar.setVisibility(View.GONE);
                            if ((Integer) toggleImage.getTag() != R.drawable.remote_enable) {
                                Intent fragmentIntent = new Intent();
                                fragmentIntent.setAction(BACK_ICON);
                                fragmentIntent.putExtra(BACK_CLICK, "true");
                                getContext().sendBroadcast(fragmentIntent);
                            }
                        } catch (Exception e) {
                            JLGCommonFunctions.logExceptions(e);
                        }

                        break;
                    case "ACTION_DATA_AVAILABLE":
                        // requireNonNull throws when the intent has no extras; UUID_DATA names the
                        // source characteristic and EXTRA_DATA holds the raw bytes.
                        String intentData = Objects.requireNonNull(intent.getExtras()).getString("UUID_DATA");
                        final byte[] txValue = intent.getExtras().getByteArray("EXTRA_DATA");
                        actionDataAvailable(intentData, txValue);
                        break;
                }
            }
        }
    };

    /**
     * Flattens the characteristics of every discovered service into one list, stored both in the
     * singleton, which writeData and writeHorn read, and in characteristicArrayList, which
     * writeAuthPin reads. It then issues one read of the first characteristic with UUID 00002a26.
     * With no services it returns before touching either list.
     */
    public void getAllGattServices() {
        List<BluetoothGattService> gattServices = bluetoothCallBacks.getSupportedGattServices();
        if (gattServices == null) return;
        bluetoothCallBacks.setGattChars(new ArrayList<>());
        characteristicArrayList = new ArrayList<>();
        for (BluetoothGattService gattServiceQuery : gattServices) {
            characteristicArrayList.addAll(gattServiceQuery.getCharacteristics());
        }
        bluetoothCallBacks.setGattChars(characteristicArrayList);
        for (int i = 0; i < characteristicArrayList.size(); i++) {
            if (characteristicArrayList.get(i).getUuid().equals(UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb"))) {
                BluetoothGattCharacteristic characteristic = characteristicArrayList.get(i);
                bluetoothCallBacks.readCharacteristics(characteristic);
                break;
            }
        }
    }

    /**
     * Routes incoming bytes by source characteristic: 357e0601 carries framed protobuf, 357e0201
     * bytes go to writeAuthPin, and 357e0309 hides the home progress bar and repeats the info and
     * start requests. Other UUIDs and a null UUID are ignored.
     */
    public void actionDataAvailable(String intentData, byte[] txValue) {
        if (intentData != null) {
            if ("357e0601-c4d6-408f-a80c-b64ef40ac0f3".equals(intentData)) {
                if (txValue != null) {
                    getDeserializeData(txValue);
                }
            }
            if (intentData.equals("357e0201-c4d6-408f-a80c-b64ef40ac0f3")) writeAuthPin(txValue);
            if (intentData.equals("357e0309-c4d6-408f-a80c-b64ef40ac0f3")) {
                progressBarHome.setVisibility(View.GONE);
                writeProtoBufPin();
            }

        }
    }

    /**
     * The value from getUInt32 becomes authFreshness in hex. Results under eight digits are
     * re-formatted zero-padded, so 0x1A2B gives "00001A2B"; only this padded form is upper case,
     * while eight-digit values keep the lower case of Long.toHexString.
     */
    public void writeAuthPin(byte[] bytes) {
        String authFreshness = Long.toHexString(JLGCommonFunctions.getUInt32(bytes));
        if (authFreshness.toCharArray().length < 8) {
            authFreshness = String.format("%1$08X", JLGCommonFunctions.getUInt32(bytes));
        }
        bluetoothCallBacks.setAuthFreshness(authFreshness);
        // The BLE number is the second comma-separated field of the first selected scan record, or
        // its last six characters when there is no comma. It must parse as a decimal long for the
        // formatting below.
        String bleNumber = bluetoothCallBacks.getSelectedScanResults().get(0).getScanRecord().contains(",") ?
                bluetoothCallBacks.getSelectedScanResults().get(0).getScanRecord().split(",")[1] :
                bluetoothCallBacks.getSelectedScanResults().get(0).getScanRecord().substring(bluetoothCallBacks.getSelectedScanResults()
                        .get(0).getScanRecord().length() - 6);
        // Rewrites the decimal string as eight zero-padded hex digits. 123456 is 0x1e240, which
        // gives "0001e240".
        bleNumber = String.format("%08x", Long.parseLong(bleNumber));
        bluetoothCallBacks.setAuthPin(bleNumber);
        // The eight hex digits are converted by hexStringToByteArray and written to the 357e0202
        // characteristic found in the list built by getAllGattServices; with that list empty
        // nothing is written.
        byte[] authPinBytes = JLGCommonFunctions.hexStringToByteArray(bleNumber);
        for (int i = 0; i < characteristicArrayList.size(); i++) {
            if (characteristicArrayList.get(i).getUuid().equals(UUID.fromString("357e0202-c4d6-408f-a80c-b64ef40ac0f3"))) {
                characteristicArrayList.get(i).setValue(authPinBytes);
                characteristicArrayList.get(i).setWriteType(characteristicArrayList.get(i).getWriteType());

                BluetoothGattCharacteristic characteristic = characteristicArrayList.get(i);
                characteristic.setValue(authPinBytes);

                bluetoothCallBacks.writeCharacteristics(characteristic);
                break;
            }
        }
    }

    /**
     * Posted with a 1 ms delay so the check runs after the current broadcast has been handled. The
     * dialog opens only if the link is still not connected and the fragment is still attached, and
     * any open dialog is closed first so only one shows.
     */
    public void gattDisconnected() {
        new Handler().postDelayed(() -> {
            if (bluetoothCallBacks.getIsConnected() != 2) {
                if (context != null) {
                    dialogJLG.closeDialog();
                    dialogJLG.showDialog(getActivity().getResources().getString(R.string.connectionLost_title),
                            getActivity().getResources().getString(R.string.connectionLost_msg), getActivity().getResources().getString(R.string.retry),
                            getActivity().getResources().getString(R.string.ok), true, true,
                            CONNECTION_LOST);

                }
            }
        }, 1);
    }

    /**
     * Tap: disables the button, sends horn on, and after HORN_BATTERY_TIME_PERIOD sends horn off
     * and enables it again. Disabling stops a second tap from overlapping the pulse.
     */
    private void hornSingleClickMainScreen() {
        imageViewHorn.setOnClickListener(v -> {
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
     * Long press sends horn on and leaves it on; returning true consumes the long click, so no
     * click follows. The touch handler below sends horn off on release.
     */
    private void hornLongClickMainScreen() {
        imageViewHorn.setOnLongClickListener(v -> {
            imageViewHorn.setImageResource(R.drawable.horn_button_pressed);
            writeHorn(1);
            return true;
        });
    }

    /**
     * Passes each event to the view's own onTouchEvent first, which is what lets the click and
     * long-click listeners fire even though this listener returns true. Every release sends horn
     * off and marks the long press done, so after a tap the off value is written on release and
     * again when the tap's delay ends.
     */
    private void hornTouchActionMainScreen() {
        imageViewHorn.setOnTouchListener((v, event) -> {
            v.onTouchEvent(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                imageViewHorn.setImageResource(R.drawable.horn_button);
                bluetoothCallBacks.setLongPressedHornStatus("done");
                writeHorn(0);
            }
            return true;
        });
    }

    /**
     * Writes value as one unsigned byte at offset 0 of the 357e0307 characteristic, the first
     * match in a copy of the cached list; 1 and 0 are the on and off values used by the horn
     * handlers.
     */
    private void writeHorn(int value) {
        ArrayList<BluetoothGattCharacteristic> gattCharacteristics =
                new ArrayList<>(bluetoothCallBacks.getGattChars());
        for (int i = 0; i < gattCharacteristics.size(); i++) {
            if (gattCharacteristics.get(i).getUuid()
                    .equals(UUID.fromString("357e0307-c4d6-408f-a80c-b64ef40ac0f3"))) {
                BluetoothGattCharacteristic characteristic = gattCharacteristics.get(i);
                characteristic.setValue(value, BluetoothGattCharacteristic.FORMAT_UINT8, 0);

                bluetoothCallBacks.writeCharacteristics(characteristic);
                break;
            }
        }
    }

    /**
     * Disconnects only when the state is 2, then sets the state to 0 in every case.
     */
    public void disconnected() {
        if (bluetoothCallBacks.getIsConnected() == 2) {
            bluetoothCallBacks.disconnectDevice();
        }
        JLGBluetoothCallBacks.getInstance().setIsConnected(0);
        bluetoothCallBacks.setIsConnected(0);
    }

    /**
     * Shows the asset ID with its label and keeps the raw ID in assetData. The label text, label
     * included, is broken into lines of 20 characters: 25 characters give 20, a newline and 5; 45
     * give 20, 20 and 5. Envelopes without an asset ID leave everything unchanged.
     */
    private void setAssetID(EnvelopeOuterClass.Envelope envelope) {
        if (envelope.getMachineInfo().hasAssetId()) {
            String assetId = getResources().getString(R.string.asset_id) + " "
                    + envelope.getMachineInfo().getAssetId();
            assetID.setText(assetId);
            assetData = envelope.getMachineInfo().getAssetId();
            try {
                String value =assetID.getText().toString();
                int size1 =assetID.getText().toString().length();
                if(size1>20){
                    String value1 =value.substring(0, 20)+"\n"
                            +value.substring(20);
                    assetID.setText(value1);
                    // Over 40 characters the two-line text is replaced by the three-line one,
                    // always cut from the unbroken original string.
                    if(size1>40){
                        String value11 =value.substring(0, 20)+"\n"
                                +value.substring(20,40)+"\n"
                                +value.substring(40);
                        assetID.setText(value11);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The serial number fills the label only when no asset ID has been seen. When neither has, the
     * label shows the BLE number taken from the scan record as in writeAuthPin. This runs for
     * every parsed envelope, and a throw from the scan-record lookup reaches getDeserializeData's
     * outer catch, which skips the analyzer and reader handling for that envelope.
     */
    private void setSerialNumber(EnvelopeOuterClass.Envelope envelope) {
        if (envelope.getMachineInfo().hasSerialNumber()) {
            if (assetData.equalsIgnoreCase("")) {
                String serialNumber = getResources().getString(R.string.machine_number)
                        + envelope.getMachineInfo().getSerialNumber();
                assetID.setText(serialNumber);
                assetData = envelope.getMachineInfo().getSerialNumber();
            }
        }
        String bleNumber = bluetoothCallBacks.getSelectedScanResults().get(0).getScanRecord().contains(",") ?
                bluetoothCallBacks.getSelectedScanResults().get(0).getScanRecord().split(",")[1] :
                bluetoothCallBacks.getSelectedScanResults().get(0).getScanRecord().substring(bluetoothCallBacks.getSelectedScanResults()
                        .get(0).getScanRecord().length() - 6);
        if (assetData.equalsIgnoreCase("")) {
            String ble = getResources().getString(R.string.ble_number) +
                    bleNumber;
            assetID.setText(ble);
        }
    }

    /**
     * Only envelopes whose ServiceConnect part carries a vehicle type update the model label.
     */
    public void setModel(EnvelopeOuterClass.Envelope envelope) {
        if (envelope.getServiceConnect().hasVehicleType()) {
            updateModel(envelope.getServiceConnect().getVehicleType(), envelope.getServiceConnect().getVehicleModel());
        }
    }

    /**
     * Maps vehicle types 0, 1 and 2 to three model families, each resolved from the model number
     * by a JLGCommonFunctions lookup; any other type shows the unknown string. The label is
     * modeltxt, a space and the model, and the report and share code split it at ':' and use the
     * second part.
     */
    public void updateModel(int vehicleType, int vehicleModel) {
        String model = getResources().getString(R.string.unknown);
        String scissor_type = String.valueOf(vehicleType);
        String scissor_Model = String.valueOf(vehicleModel);
        String modelNumberValue ="";
        // Both numbers are switched on as strings: type 2 with model 5 gives the family
        // "AllElectricScissor" and the model string "5" for its lookup.
        switch (scissor_type) {
            case "0":

                modelNumberValue = "Electric Scissor";
                break;
            case "1":

                modelNumberValue = "Engine Scissor";
                break;
            case "2":

                modelNumberValue = "AllElectricScissor";
                break;
            default:
                modelNumberValue = " ";
                model = getResources().getString(R.string.unknown);
                break;
        }
        if (modelNumberValue.equalsIgnoreCase("Electric Scissor")) {
            model = JLGCommonFunctions.updateElectricScissor(context, scissor_Model);
        }

        if (modelNumberValue.equalsIgnoreCase("Engine Scissor")) {
            model = JLGCommonFunctions.updateEngineScissor(context, scissor_Model);
        }

        if (modelNumberValue.equalsIgnoreCase("AllElectricScissor")) {
            model = JLGCommonFunctions.updateAllElectricScissor(context, scissor_Model);
        }

        String modelText = getActivity().getResources().getString(R.string.modeltxt) + " "
                + model;
        modelNumber.setText(modelText);
    }

    /**
     * Closes any dialog and shows progress, then reconnects to the stored device only when not
     * connected and the adapter is on; otherwise the progress bar stays visible until another
     * event hides it.
     */
    private void reConnect() {
        dialogJLG.closeDialog();
        progressBarHome.setVisibility(View.VISIBLE);
        if (bluetoothCallBacks.getIsConnected() != 2) {
            if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
                bluetoothCallBacks.setScanScreenBackPressed(false);
                bluetoothCallBacks.connectToDevice(bluetoothCallBacks.getConnectedBleDevice(), getActivity());
            }
        }
    }

    /**
     * Replaces any open dialog with the Bluetooth-off alert tagged BLUETOOTH_ALERT_VALUE; its
     * first button label is empty.
     */
    public void bluetoothAlert() {
        dialogJLG.closeDialog();
        dialogJLG.showDialog(getActivity().getResources().getString(R.string.Alert),
                getActivity().getResources().getString(R.string.bluetooth_alert),
                "", getActivity().getResources().getString(R.string.Settings), true, true, BLUETOOTH_ALERT_VALUE);

    }

    @Override
    public void callbackPositive(View v, Dialog dialog, String methodName) {
        if (methodName.equalsIgnoreCase(CONNECTION_LOST)) {
            try {
                dialog.dismiss();
                if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
                    reConnect();
                } else {
                    bluetoothAlert();
                }
            } catch (Exception e) {
                JLGCommonFunctions.logExceptions(e);
            }
        }
        if (methodName.equalsIgnoreCase(BLUETOOTH_ALERT_VALUE)) {
            if (progressBarHome != null) {
                progressBarHome.setVisibility(View.GONE);
                getActivity().finish();
            }

        }
    }

    @Override
    public void callbackNegative(View v, Dialog dialog, String methodName) {
        if (methodName.equalsIgnoreCase(CONNECTION_LOST)) {
            dialogJLG.closeDialog();
            try {
                dialog.dismiss();
            } catch (Exception e) {
                JLGCommonFunctions.logExceptions(e);
            }
        }
        if (methodName.equalsIgnoreCase(BLUETOOTH_ALERT_VALUE)) {
            dialogJLG.closeDialog();
            if (progressBarHome != null) {
                progressBarHome.setVisibility(View.GONE);
            }
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Appends the four category sections in fixed order. Each gets a blank line and a header
     * marked with the character from the HTML entity; the update time and parsed content follow
     * only when the category is loaded and has data, so an empty or failed category leaves just
     * its header.
     */
    private void setBTARFileData(String fileName) {

        BTARFile.saveData("", fileName, context);
        BTARFile.saveData(Html.fromHtml("&#10132") + " " +
                getActivity().getResources().getString(R.string.machine_setup), fileName, context);
        if (!machineHexData.equals("") && isMachineLoaded) {
            BTARFile.saveData(getActivity().getResources().getString(R.string.status_updated_time) + " " +
                    machineTime.getText().toString(), fileName, context);
            updateFileData(machineHexData, fileName);
        }
        BTARFile.saveData("", fileName, context);
        BTARFile.saveData(Html.fromHtml("&#10132") + " " +
                getActivity().getResources().getString(R.string.personalities), fileName, context);
        if (!personalitiesHexData.equals("") && isPersonalitiesLoaded) {
            BTARFile.saveData(getActivity().getResources().getString(R.string.status_updated_time) + " " +
                    personalitiesTime.getText().toString(), fileName, context);
            updateFileData(personalitiesHexData, fileName);
        }
        BTARFile.saveData("", fileName, context);
        BTARFile.saveData(Html.fromHtml("&#10132") + " " +
                getActivity().getResources().getString(R.string.diagnostics), fileName, context);
        if (!diagnosticsHexData.equals("") && isDiagnosticsLoaded) {
            BTARFile.saveData(getActivity().getResources().getString(R.string.status_updated_time) + " " +
                    diagnosticsTime.getText().toString(), fileName, context);
            updateFileData(diagnosticsHexData, fileName);
        }
        BTARFile.saveData("", fileName, context);
        BTARFile.saveData(Html.fromHtml("&#10132") + " " +
                getActivity().getResources().getString(R.string.faults), fileName, context);
        if (!faultHexData.equals("") && isFaultLogLoaded) {
            BTARFile.saveData(getActivity().getResources().getString(R.string.status_updated_time) + " " +
                    faultLogTime.getText().toString(), fileName, context);
            updateFileData(faultHexData, fileName);
        }
    }


    /**
     * Parses one category's hex dump into headers and lines and appends them to the report. The
     * first and last hex pairs are dropped; for a dump that opened with 02 and closed with 03
     * these are the two markers. The rest is split on "0d", and each segment becomes a header or a
     * line as decided by removeValue9, converted with hexToAsciiString1.
     */
    public void updateFileData(String data, String fileName) {
        // The shared header structures are cleared here, so whatever checkData built from live
        // chunks is replaced by this dump's content.
        listDataHeader.clear();
        listDataChild.clear();
        // The dump must be at least four hex digits long, or substring throws; setBTARFileData
        // calls this only for non-empty loaded data, which ends in 03 after a 02 chunk.
        String data1 = data.substring(2, data.length() - 2);
        String[] arrayValue = data1.split("0d");

        String listHeaderValue ="";

        for (String value : arrayValue) {
            String headervalue = value;
            String asscii = JLGCommonFunctions.hexToAsciiString1(headervalue);
            // Segment "414243" has no 09 and starts a header; segment "09313233" becomes the line
            // made from "313233" under the latest header.
            String value9 = removeValue9(headervalue);
            if (value9.equalsIgnoreCase("")) {
                listData = new ArrayList<>();
                listDataHeader.add(asscii);
                // A repeated header name replaces the earlier list in the map while keeping the
                // key's first position, so only the later lines are written for it.
                listDataChild.put(asscii, listData);
                listHeaderValue=asscii;
            } else {
                value9 = JLGCommonFunctions.hexToAsciiString1(value9);
                listData.add(value9);
                listDataChild.put(listHeaderValue, listData);
            }
        }
        // Each header is written flush and each of its lines after five spaces; the console prints
        // repeat the same output.
        for (Map.Entry<String, List<String>> entry : listDataChild.entrySet()) {
            String key = entry.getKey();
            List<String> values = entry.getValue();
            System.out.println("Key: " + key);
            BTARFile.saveData("" + key, fileName, context);
            for (String value : values) {
                System.out.print(value + " ");
                BTARFile.saveData("     " + value, fileName, context);
            }
        }
    }


    /**
     * Gives all four rows the same start time and puts every timer length back to 20000 ms; called
     * for Request All and when the link comes back.
     */
    public void updateTime() {
        machineTime.setText(getTime());
        personalitiesTime.setText(getTime());
        diagnosticsTime.setText(getTime());
        faultLogTime.setText(getTime());

        millisInMachine = 20000;
        millisInrPersonalities = 20000;
        millisInDiagnostics = 20000;
        millisInFaultLog = 20000;
    }

    /**
     * In-progress display for all four rows, shown before a Request All run starts.
     */
    public void setSentIcon() {
        machineImage_1.setImageResource(R.drawable.completebar);
        machineImage_2.setImageResource(R.drawable.progress_bar);
        machineProgressbar.setVisibility(View.VISIBLE);
        machineCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
        personalitiesImage_1.setImageResource(R.drawable.completebar);
        personalitiesImage_2.setImageResource(R.drawable.progress_bar);
        personalitiesCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
        personalitiesProgressbar.setVisibility(View.VISIBLE);
        diagnosticsImage_1.setImageResource(R.drawable.completebar);
        diagnosticsImage_2.setImageResource(R.drawable.progress_bar);
        diagnosticsCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
        diagnosticsProgressbar.setVisibility(View.VISIBLE);
        faultLogImage_1.setImageResource(R.drawable.completebar);
        faultLogImage_2.setImageResource(R.drawable.progress_bar);
        faultLogProgressbar.setVisibility(View.VISIBLE);
        faultLogCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
    }

    /**
     * Queue order is the Request All order: machine setup, personalities, diagnostics, fault log.
     */
    public void updateTask() {
        tasks.clear();
        tasks.add(getActivity().getResources().getString(R.string.machine_setup));
        tasks.add(getActivity().getResources().getString(R.string.personalities));
        tasks.add(getActivity().getResources().getString(R.string.diagnostics));
        tasks.add(getActivity().getResources().getString(R.string.faults));
    }

    /**
     * Shares the report file through an ACTION_SEND intent. The subject holds the untrimmed model
     * text after the colon and the current time; the body holds a resource line and the trimmed
     * model text.
     */
    public void shareData(String fileName) {
        String modelNumberText = "";
        String[] info = modelNumber.getText().toString().split(":");
        try {
            modelNumberText = info[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        String subject = getResources().getString(R.string.anayzer_reader) + modelNumberText + " - " + getSubTime();
        String emailData = getResources().getString(R.string.see_attached_analyzer) + " \n "+ modelNumberText.trim();
        try {
            // The file is looked up in the AndroidBTAR folder under the app's external files dir,
            // which has to be where BTARFile wrote it, and exposed through the app's FileProvider
            // authority, which must match the provider declared in the manifest.
            File root = new File(context.getExternalFilesDir("AndroidBTAR"), fileName);
            Uri uri = FileProvider.getUriForFile(getContext(), "com.taldavex.mobilecontrol.provider", root);
            Intent emailIntent3 = new Intent(Intent.ACTION_SEND);
            emailIntent3.putExtra(Intent.EXTRA_SUBJECT, subject);
            emailIntent3.putExtra(Intent.EXTRA_TEXT, emailData);
            emailIntent3.putExtra(Intent.EXTRA_STREAM, uri);
            // The message/rfc822 type makes the chooser offer mail apps.
            emailIntent3.setType("message/rfc822");
            startActivity(emailIntent3);
        } catch (Exception e) {
            JLGCommonFunctions.logExceptions(e);
        }

    }

    /**
     * Busy state for machine setup: dims the toggle, disables the request button and its row,
     * greys the button and tells the host back is disabled. The other three disable*Btn methods do
     * the same for their category.
     */
    public void disableMachineBtn() {
        toggleImage.setImageAlpha(150);
        machineRequest.setEnabled(false);
        machineLayout.setEnabled(false);
        machineRequestShape.setColor(getActivity().getResources().getColor(R.color.grey));
        Intent intent = new Intent();
        intent.setAction(BACK_ICON);
        intent.putExtra(BACK_CLICK, "disable");
        getContext().sendBroadcast(intent);
    }

    /**
     * getTime and getSubTime both return the current time in localeDateFormat and also keep it in
     * timeStamp.
     */
    public String getTime() {
        Date today = new Date();
        timeStamp = localeDateFormat.format(today);
        return timeStamp;
    }

    public String getSubTime() {
        Date today = new Date();
        timeStamp = localeDateFormat.format(today);
        return timeStamp;
    }

    /**
     * File-name timestamp in dateFormat1, formatted with the default locale.
     */
    public String getFileTime() {
        timeStamp = new SimpleDateFormat(dateFormat1).format(new Date());
        return timeStamp;
    }

    /**
     * Idle display for machine setup: both bar images plain, side arrow image and tag, error and
     * details hidden. Unlike the other three arrows methods it leaves the spinner as it is.
     */
    public void disableMachineBtnArrows() {
        machineImage_1.setImageResource(R.drawable.progress_bar);
        machineImage_2.setImageResource(R.drawable.progress_bar);
        machineCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
        machineArrow.setImageResource(R.drawable.sidearrow);
        machineArrow.setTag(R.drawable.sidearrow);
        machineErrorLayout.setVisibility(View.GONE);
        machineMoreLayout.setVisibility(View.GONE);
    }

    /**
     * Ready state: request button and row enabled and the button in colorPrimary; the toggle's
     * alpha is left as it is.
     */
    public void enableMachineBtn() {
        machineRequest.setEnabled(true);
        machineLayout.setEnabled(true);
        machineRequestShape.setColor(getActivity().getResources().getColor(R.color.colorPrimary));
    }

    public void disablePersonalitiesBtn() {
        toggleImage.setImageAlpha(150);
        personalitiesRequest.setEnabled(false);
        personalitiesLayout.setEnabled(false);
        personalitiesRequestShape.setColor(getActivity().getResources().getColor(R.color.grey));
        Intent intent = new Intent();
        intent.setAction(BACK_ICON);
        intent.putExtra(BACK_CLICK, "disable");
        getContext().sendBroadcast(intent);
    }

    public void disablePersonalitiesBtnArrows() {
        personalitiesImage_1.setImageResource(R.drawable.progress_bar);
        personalitiesImage_2.setImageResource(R.drawable.progress_bar);
        personalitiesCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
        personalitiesProgressbar.setVisibility(View.GONE);
        personalitiesArrow.setImageResource(R.drawable.sidearrow);
        personalitiesArrow.setTag(R.drawable.sidearrow);
        personalitiesErrorLayout.setVisibility(View.GONE);
        personalitiesMoreLayout.setVisibility(View.GONE);
    }

    public void enablePersonalitiesBtn() {
        personalitiesRequest.setEnabled(true);
        personalitiesLayout.setEnabled(true);
        personalitiesRequestShape.setColor(getActivity().getResources().getColor(R.color.colorPrimary));
    }

    public void disableDiagnosticsBtn() {
        toggleImage.setImageAlpha(150);
        diagnosticsRequest.setEnabled(false);
        diagnosticsLayout.setEnabled(false);
        diagnosticsRequestShape.setColor(getActivity().getResources().getColor(R.color.grey));
        Intent intent = new Intent();
        intent.setAction(BACK_ICON);
        intent.putExtra(BACK_CLICK, "disable");
        getContext().sendBroadcast(intent);
    }

    public void disableDiagnosticsBtnArrows() {
        diagnosticsImage_1.setImageResource(R.drawable.progress_bar);
        diagnosticsImage_2.setImageResource(R.drawable.progress_bar);
        diagnosticsProgressbar.setVisibility(View.GONE);
        diagnosticsCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
        diagnosticsArrow.setImageResource(R.drawable.sidearrow);
        diagnosticsArrow.setTag(R.drawable.sidearrow);
        diagnosticsErrorLayout.setVisibility(View.GONE);
        diagnosticsMoreLayout.setVisibility(View.GONE);
    }

    public void enableDiagnosticsBtn() {
        diagnosticsRequest.setEnabled(true);
        diagnosticsLayout.setEnabled(true);
        diagnosticsRequestShape.setColor(getActivity().getResources().getColor(R.color.colorPrimary));
    }


    public void disableFaultLogBtn() {
        toggleImage.setImageAlpha(150);
        faultLogRequest.setEnabled(false);
        faultLogLayout.setEnabled(false);
        faultLogRequestShape.setColor(getActivity().getResources().getColor(R.color.grey));
        Intent intent = new Intent();
        intent.setAction(BACK_ICON);
        intent.putExtra(BACK_CLICK, "disable");
        getContext().sendBroadcast(intent);
    }

    public void disableFaultLogArrows() {
        faultLogImage_1.setImageResource(R.drawable.progress_bar);
        faultLogImage_2.setImageResource(R.drawable.progress_bar);
        faultLogProgressbar.setVisibility(View.GONE);
        faultLogCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
        faultLogArrow.setImageResource(R.drawable.sidearrow);
        faultLogArrow.setTag(R.drawable.sidearrow);
        faultErrorLayout.setVisibility(View.GONE);
        faultMoreLayout.setVisibility(View.GONE);
    }

    public void enableFaultLogBtn() {
        faultLogRequest.setEnabled(true);
        faultLogLayout.setEnabled(true);
        faultLogRequestShape.setColor(getActivity().getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Starts a machine setup fetch: cancels the old timer, shows the row in progress, resets the
     * three flags, makes sure the category is queued, clears the parsed structures and old hex,
     * sends the request and starts the timer. Unlike the other three starts, its timer keeps the
     * full length when the link is down.
     */
    public void machineClick() {
        if (timerMachine != null) {
            timerMachine.cancel();
        }
        toggleImage.setImageAlpha(150);
        isAnalyzer = false;
        machineImage_1.setImageResource(R.drawable.completebar);
        machineImage_2.setImageResource(R.drawable.progress_bar);
        machineCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
        machineProgressbar.setVisibility(View.VISIBLE);
        isMachineLoaded = false;
        isMachineFailed = false;
        isMachineInitiated = false;
        tasks.add(getActivity().getResources().getString(R.string.machine_setup));
        listDataHeader.clear();
        listDataChild.clear();
        machineHexData = "";
        setData("Machine Setup");
        startMachineTimer();
    }

    public void startMachineTimer() {
        // The timer counts from the send, and each 02 start chunk for this category restarts it
        // with a fresh 20000 ms, so a dump must open within 20 s and finish within 20 s of its
        // latest start chunk.
        timerMachine = new CountDownTimer(millisInMachine, COUNTDOWN_INTERVAL) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                // Expiry without completion marks failure, takes the category off the queue and
                // moves on. The failure display uses the failed bar, down arrow and error layout;
                // the request button comes back only outside a Request All run.
                if (!isMachineLoaded) {
                    if (context != null) {
                        isMachineFailed = true;

                        machineImage_1.setImageResource(R.drawable.progress_bar);
                        machineImage_2.setImageResource(R.drawable.failedbar);
                        machineProgressbar.setVisibility(View.GONE);
                        machineCompleteStatus.setText(getActivity().getResources().getString(R.string.failed));
                        machineErrorLayout.setVisibility(View.VISIBLE);
                        machineArrow.setImageResource(R.drawable.downarrow);
                        machineArrow.setTag(R.drawable.downarrow);
                        try {
                            tasks.remove(getActivity().getResources().getString(R.string.machine_setup));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        machineTime.setText(getTime());
                        if (!isRequestAllClicked) {
                            machineRequest.setEnabled(true);
                            machineRequestShape.setColor(getActivity().getResources().getColor(R.color.colorPrimary));
                        }
                        checkNextData();
                    }
                }
            }
        }.start();
    }

    /**
     * Starts the category at the head of the queue, which is the next one because completed and
     * failed categories leave the queue before calling here. With an empty queue it ends the run:
     * the toggle returns to full opacity and the host is told back is allowed.
     */
    public void checkNextData() {

        ArrayList<String> reader = new ArrayList<>(tasks);
        // The non-short-circuit & evaluates both sides; with context null the else branch also
        // does nothing.
        if (reader.size() > 0 & context != null) {
            toggleImage.setImageAlpha(150);
            if (reader.get(0).equalsIgnoreCase(getActivity().getResources().getString(R.string.machine_setup))) {
                machineClick();
            }
            if (reader.get(0).equalsIgnoreCase(getActivity().getResources().getString(R.string.personalities))) {
                personalitiesClick();
            }
            if (reader.get(0).equalsIgnoreCase(getActivity().getResources().getString(R.string.diagnostics))) {
                diagnosticsClick();
            }
            if (reader.get(0).equalsIgnoreCase(getActivity().getResources().getString(R.string.faults))) {
                faultLogClick();
            }

        } else {
            if (context != null) {
                toggleImage.setImageAlpha(250);
                Intent intent = new Intent();
                intent.setAction(BACK_ICON);
                intent.putExtra(BACK_CLICK, "true");
                getContext().sendBroadcast(intent);
            }
        }
    }

    /**
     * Personalities counterpart of machineClick: same reset, queue, send and timer steps for its
     * own fields.
     */
    public void personalitiesClick() {

        if (timerPersonalities != null) {
            timerPersonalities.cancel();
        }
        isAnalyzer = false;
        personalitiesImage_1.setImageResource(R.drawable.completebar);
        personalitiesImage_2.setImageResource(R.drawable.progress_bar);
        personalitiesProgressbar.setVisibility(View.VISIBLE);
        personalitiesCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
        isPersonalitiesLoaded = false;
        isPersonalitiesInitiated = false;
        isPersonalitiesFailed = false;

        tasks.add(getActivity().getResources().getString(R.string.personalities));
        listDataHeader.clear();
        listDataChild.clear();
        personalitiesHexData = "";

        setData("Personalities");
        startPersonalitiesTimer();
    }

    private void startPersonalitiesTimer() {
        // With the link down the 1 ms timer fails the request almost at once, so a queued batch
        // runs through to its end quickly.
        if (bluetoothCallBacks.getIsConnected() != 2) {
            millisInrPersonalities = 1;
        }
        timerPersonalities = new CountDownTimer(millisInrPersonalities, COUNTDOWN_INTERVAL) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                if (!isPersonalitiesLoaded) {
                    if (context != null) {
                        OnPersonalitiesFailure();
                    }
                }
            }
        }.start();
    }

    /**
     * Failure display for personalities. The row is re-enabled in every case and the request
     * button only outside a Request All run; the category then leaves the queue and the next one
     * starts.
     */
    public void OnPersonalitiesFailure() {
        personalitiesLayout.setEnabled(true);
        personalitiesImage_1.setImageResource(R.drawable.progress_bar);
        personalitiesImage_2.setImageResource(R.drawable.failedbar);
        personalitiesProgressbar.setVisibility(View.GONE);
        personalitiesCompleteStatus.setText(getActivity().getResources().getString(R.string.failed));
        if (!isRequestAllClicked) {
            personalitiesRequest.setEnabled(true);
            personalitiesRequestShape.setColor(getActivity().getResources().getColor(R.color.colorPrimary));
        }

        isPersonalitiesFailed = true;
        personalitiesErrorLayout.setVisibility(View.VISIBLE);
        personalitiesArrow.setImageResource(R.drawable.downarrow);
        personalitiesArrow.setTag(R.drawable.downarrow);
        try {
            tasks.remove(getActivity().getResources().getString(R.string.personalities));

        } catch (Exception e) {
            e.printStackTrace();
        }
        personalitiesTime.setText(getTime());
        checkNextData();
    }

    /**
     * Diagnostics counterpart of machineClick, with the disconnected shortcut in its timer.
     */
    public void diagnosticsClick() {
        isAnalyzer = false;
        if (timerDiagnostics != null) {
            timerDiagnostics.cancel();
        }
        diagnosticsImage_1.setImageResource(R.drawable.completebar);
        diagnosticsImage_2.setImageResource(R.drawable.progress_bar);
        diagnosticsProgressbar.setVisibility(View.VISIBLE);
        diagnosticsCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
        isDiagnosticsLoaded = false;
        isDiagnosticsInitiated = false;
        isDiagnosticsFailed = false;
        tasks.add(getActivity().getResources().getString(R.string.diagnostics));
        listDataHeader.clear();
        listDataChild.clear();
        diagnosticsHexData = "";
        setData("Diagnostics");
        startDiagnosticsTimer();
    }

    private void startDiagnosticsTimer() {
        if (bluetoothCallBacks.getIsConnected() != 2) {
            millisInDiagnostics = 1;
        }
        timerDiagnostics = new CountDownTimer(millisInDiagnostics, COUNTDOWN_INTERVAL) {
            public void onTick(long millisUntilFinished) {

            }

            // Same failure steps as machine setup, for diagnostics: failed bar, error layout, down
            // arrow, time stamp, leave the queue, move on.
            public void onFinish() {
                if (!isDiagnosticsLoaded) {
                    if (context != null) {
                        if (!isRequestAllClicked) {
                            diagnosticsRequest.setEnabled(true);
                            diagnosticsRequestShape.setColor(getActivity().getResources().getColor(R.color.colorPrimary));
                        }
                        isDiagnosticsFailed = true;
                        diagnosticsImage_1.setImageResource(R.drawable.progress_bar);
                        diagnosticsImage_2.setImageResource(R.drawable.failedbar);
                        diagnosticsProgressbar.setVisibility(View.GONE);
                        diagnosticsCompleteStatus.setText(getActivity().getResources().getString(R.string.failed));
                        diagnosticsErrorLayout.setVisibility(View.VISIBLE);
                        diagnosticsArrow.setImageResource(R.drawable.downarrow);
                        diagnosticsArrow.setTag(R.drawable.downarrow);
                        diagnosticsTime.setText(getTime());
                        try {
                            tasks.remove(getActivity().getResources().getString(R.string.diagnostics));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        checkNextData();
                    }
                }

            }
        }.start();
    }

    /**
     * Fault log counterpart of machineClick.
     */
    public void faultLogClick() {
        isAnalyzer = false;
        if (timerFaultLog != null) {
            timerFaultLog.cancel();
        }
        faultLogImage_1.setImageResource(R.drawable.completebar);
        faultLogImage_2.setImageResource(R.drawable.progress_bar);
        faultLogProgressbar.setVisibility(View.VISIBLE);
        faultLogCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
        isFaultLogLoaded = false;
        isFaultLogInitiated = false;
        isFaultLogFailed = false;
        tasks.add(getActivity().getResources().getString(R.string.faults));
        listDataHeader.clear();
        listDataChild.clear();
        faultHexData = "";
        setData("Fault Log");
        startFaultLog();
    }

    private void startFaultLog() {
        if (bluetoothCallBacks.getIsConnected() != 2) {
            millisInFaultLog = 1;
        }
        timerFaultLog = new CountDownTimer(millisInFaultLog, COUNTDOWN_INTERVAL) {
            public void onTick(long millisUntilFinished) {

            }

            // Fault log is last in a Request All run, so its failure ends the batch: Request All
            // becomes available again and, in batch mode, so do all four category buttons.
            // checkIsConnected then disables them all again if the link is down.
            public void onFinish() {
                if (!isFaultLogLoaded) {
                    if (context != null) {
                        RequestAllBtn.setEnabled(true);
                        requestAllShape.setColor(getActivity().getResources().getColor(R.color.colorPrimary));

                        isFaultLogFailed = true;
                        faultLogImage_1.setImageResource(R.drawable.progress_bar);
                        faultLogImage_2.setImageResource(R.drawable.failedbar);
                        faultLogProgressbar.setVisibility(View.GONE);
                        faultLogCompleteStatus.setText(getActivity().getResources().getString(R.string.failed));
                        if (!isRequestAllClicked) {
                            faultLogLayout.setEnabled(true);
                            faultLogRequest.setEnabled(true);
                            faultLogRequestShape.setColor(getActivity().getResources().getColor(R.color.colorPrimary));
                        } else {
                            enableDiagnosticsBtn();
                            enablePersonalitiesBtn();
                            enableMachineBtn();
                            enableFaultLogBtn();
                        }
                        faultErrorLayout.setVisibility(View.VISIBLE);
                        faultLogArrow.setImageResource(R.drawable.downarrow);
                        faultLogArrow.setTag(R.drawable.downarrow);
                        try {
                            tasks.remove(getActivity().getResources().getString(R.string.faults));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        faultLogTime.setText(getTime());
                        checkNextData();
                        checkIsConnected();

                    }
                }
            }
        }.start();
    }

    /**
     * With the link down, returns every request control to its disabled look.
     */
    private void checkIsConnected() {
        if (bluetoothCallBacks.getIsConnected() != 2) {
            RequestAllBtn.setEnabled(false);
            requestAllShape.setColor(getActivity().getResources().getColor(R.color.grey));
            disableMachineBtn();
            disablePersonalitiesBtn();
            disableDiagnosticsBtn();
            disableFaultLogBtn();
        }
    }

    /**
     * Get Deserialize Data
     */
    public void getDeserializeData(byte[] data) {
        if (data.length > 2) {
            List<String> byteList = new ArrayList<String>();
            for (int b = 0; b < data.length; b++) {
                if (b > 1) {
                    byteList.add("" + data[b]);
                }
            }
            byte[] byteArray = new byte[byteList.size()]; //Length value
            for (int b = 0; b < byteList.size(); b++) {
                byteArray[b] = (byte) Integer.parseInt(byteList.get(b));
            }
            EnvelopeOuterClass.Envelope envelope;
            try {
                envelope = EnvelopeOuterClass.Envelope.parseFrom(byteArray);
                // Asset ID is handled before serial number so that setSerialNumber already sees an
                // asset ID from the same envelope.
                setAssetID(envelope);
                setModel(envelope);
                setSerialNumber(envelope);
                if (envelope.getAnalyzerMessage().hasAnalyzerData()) {
                    setAnalyzerData(envelope, data);
                }
                // Reader responses are ignored while the analyzer flag is set, and reader parsing
                // errors are printed without stopping this handler.
                if (envelope.getRarDumpMessage().hasMenuResponse()&&!isAnalyzer) {
                    try {
                        getReaderData(envelope);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                // A parse failure is logged and the packet is discarded.
                JLGCommonFunctions.logExceptions(e);
            }
        }
    }

    /**
     * Mirrors one device display line. The line bytes are hex-encoded and each pair turned back
     * into a char of value 0 to 255, so "41" gives 4 * 16 + 1 = 65. The bottom line then goes
     * through getBlinking with the whole raw packet, which may redraw it with a blinking
     * character.
     */
    private void setAnalyzerData(EnvelopeOuterClass.Envelope envelope, byte[] data) {
        if (envelope.getAnalyzerMessage().getAnalyzerData().getLineType() ==
                Analyzer.AnalyzerMessage.AnalyzerLine.AnalyzerLineType.BOTTOM_LINE) {

            String value = hex(envelope.getAnalyzerMessage().getAnalyzerData().getLineData().toByteArray());
            StringBuilder output = new StringBuilder();
            char[] hex = value.toCharArray();
            int len = hex.length;
            for (int i = 0; i < len - 1; i += 2)
                output.append((char) (Character.digit(hex[i], 16) * 16 + Character.digit(hex[i + 1], 16)));

            bottomLine.setText(output);
            getBlinking(data);
        }
        if (envelope.getAnalyzerMessage().getAnalyzerData().getLineType() ==
                Analyzer.AnalyzerMessage.AnalyzerLine.AnalyzerLineType.TOP_LINE) {
            String value = hex(envelope.getAnalyzerMessage().getAnalyzerData().getLineData().toByteArray());
            StringBuilder output = new StringBuilder();
            char[] hex = value.toCharArray();
            int len = hex.length;
            for (int i = 0; i < len - 1; i += 2)
                output.append((char) (Character.digit(hex[i], 16) * 16 + Character.digit(hex[i + 1], 16)));
            topLine.setText(output);
        }
    }

    /**
     * Looks for a blink-marked digit in the raw packet. A byte 0xB0 to 0xB9 at an even hex index
     * is replaced in the caller's array by the ASCII digit 0x30 to 0x39, and the display text is
     * rebuilt from the changed packet minus its first 8 and last 2 bytes. Byte 0xB3 at packet
     * index 12 gives hex index 24, byte 12, digit '3' and display position 4.
     */
    public void getBlinking(byte[] data) {
        String[] array = {"b0", "b1", "b2", "b3", "b4", "b5", "b6", "b7", "b8", "b9", "B0", "B1", "B2", "B3", "B4", "B5", "B6", "B7"
                , "B8", "B9"};

        String value = hex(data);
        // Only the first occurrence of each pattern is checked; patterns handled later see the
        // replacements already made in data.
        for (int i = 0; i < 20; i++) {
            int blinkingValue = 0;
            String s = array[i];
            if (value.contains(s)) {
                int indexData = value.indexOf(s);
                // An odd index means the pattern straddles two bytes, as in the hex "1b05", and is
                // skipped.
                if (indexData % 2 == 0) {
                    int oddDigit = 0;
                    oddDigit = indexData / 2;
                    switch (s) {
                        case "b0":
                            // blinkingValue holds the digit's char code, 48 to 57, the same value
                            // written into the marked byte.
                            blinkingValue = '0';
                            data[oddDigit] = 48;
                            break;
                        case "b1":
                            blinkingValue = '1';
                            data[oddDigit] = 49;
                            break;
                        case "b2":
                            blinkingValue = '2';
                            data[oddDigit] = 50;
                            break;
                        case "b3":
                            blinkingValue = '3';

                            data[oddDigit] = 51;
                            break;
                        case "b4":
                            blinkingValue = '4';
                            data[oddDigit] = 52;
                            break;
                        case "b5":
                            blinkingValue = '5';
                            data[oddDigit] = 53;
                            break;
                        case "b6":
                            data[oddDigit] = 54;
                            blinkingValue = '6';
                            break;
                        case "b7":
                            data[oddDigit] = 55;
                            blinkingValue = '7';
                            break;
                        case "b8":
                            data[oddDigit] = 56;
                            blinkingValue = '8';
                            break;
                        case "b9":
                            data[oddDigit] = 57;
                            blinkingValue = '9';
                            break;
                    }
                    String display = hex(data);
                    // Drops 16 hex digits, 8 bytes, from the front and 4 hex digits, 2 bytes, from
                    // the end before the text conversion.
                    display = JLGCommonFunctions.hexToAsciiString1(display.substring(16, display.length() - 4));

                    if (runnable != null) {
                        handler.removeCallbacks(runnable);
                    }
                    // The position is relative to the trimmed text, hence the byte index minus 8.
                    blinkCharacter(oddDigit - 8, display, blinkingValue);
                }
            }
        }
    }

    /**
     * Hex-encodes with the Spongy Castle encoder, which writes lower-case digits; getBlinking's
     * lower-case patterns depend on that.
     */
    public static String hex(byte[] array) {
        byte[] encode = Hex.encode(array);
        return new String(encode);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared here so that writeProtoBufPin, on return, restores the labels saved below
        // instead of querying the device.
        ToReload = false;

        handler.removeCallbacks(runnable);
        oldModelNumber = modelNumber.getText().toString();
        oldAssetId = assetID.getText().toString();
    }

    /**
     * Alternates the background of the character at the given position to make it blink
     */
    private void blinkCharacter(int position, String text, int blinkChar) {
        count++;
        // Update the TextView
        SpannableString spannable = new SpannableString(text);
        if (spannable.length() > position) {
            if (count % 2 == 0 && blinkChar != 0) {
                spannable.setSpan(new BackgroundColorSpan(Color.parseColor("#000000")), position, position + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else {
                spannable.setSpan(new BackgroundColorSpan(Color.parseColor("#FFF2F2F2")), position, position + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        bottomLine.setText(spannable);
    }

    /**
     * Handles one reader chunk. The response bytes become lower-case hex so the marker checks are
     * case-free. A chunk whose first byte is 02 opens a transfer: its category is flagged
     * initiated, shown in progress and its timer restarted with the full 20000 ms. Every chunk,
     * start or not, then goes to checkData.
     */
    private void getReaderData(EnvelopeOuterClass.Envelope envelope) {
        String value = JLGCommonFunctions.bytesToHex(envelope.getRarDumpMessage().getMenuResponse().getResponseData().toByteArray());
        value = value.toLowerCase();
        // Response data shorter than one byte makes substring throw; getDeserializeData catches
        // and prints it.
        String value1  = value.substring(0,2);
        if (value1.contains("02")) {
            if (envelope.getRarDumpMessage().getMenuResponse().getResponseType() == Analyzer.RarDump.RarMenuType.MACHINE_SETUP) {
                machineImage_1.setImageResource(R.drawable.completebar);
                machineImage_2.setImageResource(R.drawable.progress_bar);
                machineProgressbar.setVisibility(View.VISIBLE);
                isMachineInitiated = true;

                // The restart happens only when a timer exists, that is after this category was
                // requested at least once.
                if (timerMachine != null) {
                    timerMachine.cancel();
                    millisInMachine = 20000;
                    startMachineTimer();
                }
            }
            if (envelope.getRarDumpMessage().getMenuResponse().getResponseType() == Analyzer.RarDump.RarMenuType.PERSONALITIES) {
                personalitiesImage_1.setImageResource(R.drawable.completebar);
                personalitiesImage_2.setImageResource(R.drawable.progress_bar);
                personalitiesProgressbar.setVisibility(View.VISIBLE);
                personalitiesCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
                isPersonalitiesInitiated = true;

                if (timerPersonalities != null) {
                    timerPersonalities.cancel();
                    millisInrPersonalities = 20000;
                    startPersonalitiesTimer();
                }
            }
            if (envelope.getRarDumpMessage().getMenuResponse().getResponseType() == Analyzer.RarDump.RarMenuType.DIAGNOSTICS) {
                diagnosticsImage_1.setImageResource(R.drawable.completebar);
                diagnosticsImage_2.setImageResource(R.drawable.progress_bar);
                diagnosticsProgressbar.setVisibility(View.VISIBLE);
                diagnosticsCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
                isDiagnosticsInitiated = true;

                if (timerDiagnostics != null) {
                    timerDiagnostics.cancel();
                    millisInDiagnostics = 20000;
                    startDiagnosticsTimer();
                }
            }
            if (envelope.getRarDumpMessage().getMenuResponse().getResponseType() == Analyzer.RarDump.RarMenuType.FAULTS) {
                isFaultLogInitiated = true;

                faultLogImage_1.setImageResource(R.drawable.completebar);
                faultLogImage_2.setImageResource(R.drawable.progress_bar);
                faultLogProgressbar.setVisibility(View.VISIBLE);
                faultLogCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));

                // A fault log start chunk also makes Request All available again.
                RequestAllBtn.setEnabled(true);
                requestAllShape.setColor(getActivity().getResources().getColor(R.color.colorPrimary));

                if (timerFaultLog != null) {
                    timerFaultLog.cancel();
                    millisInFaultLog = 20000;
                    startFaultLog();
                }
            }
        }
        try {
        checkData(envelope,value);}
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Adds this chunk's headers and lines to the shared structures with the same 0d and 09 rules
     * as updateFileData, but without trimming markers, and builds a fresh list adapter. The chunk
     * then goes to all four category handlers, each acting only when the response type is its own.
     */
    private void checkData(EnvelopeOuterClass.Envelope envelope, String data) {
        String listHeaderValue ="";
        String fault = data;
        String[] arrayValue = data.split("0d");

        for (String value : arrayValue) {
            String headervalue = value;
            String asscii = JLGCommonFunctions.hexToAsciiString1(headervalue);
            String value9 = removeValue9(headervalue);
            if (value9.equalsIgnoreCase("")) {
                listData = new ArrayList<>();
                listDataHeader.add(asscii);
                listDataChild.put(asscii, listData);
                listHeaderValue=asscii;
            } else {
                value9 = JLGCommonFunctions.hexToAsciiString1(value9);
                listData.add(value9);
                listDataChild.put(listHeaderValue, listData);
            }
        }

        listAdapter = new ExpandableListAdapter(getContext(), listDataHeader, listDataChild);
        try {
            setMachineSetUpData(envelope,fault);
            setPersonalitiesData(envelope,fault);
            setDiagnosticsData(envelope,fault);
            setFaultLogData(envelope,fault);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Appends the chunk and takes machine setup off the queue on any chunk of this type, not only
     * at completion. When the accumulated hex ends in 03 after a 02 start, the category completes:
     * finished display, flags, time, next queued category, then its timer cancelled. Chunks 02aabb
     * and cc03 add up to 02aabbcc03 and complete; without the 02 chunk the timer fails the
     * category instead.
     */
    private void setMachineSetUpData(EnvelopeOuterClass.Envelope envelope, String fault) {
        if (envelope.getRarDumpMessage().getMenuResponse().getResponseType() == Analyzer.RarDump.RarMenuType.MACHINE_SETUP) {
            machineHexData = machineHexData + fault;
            try {
                tasks.remove(getActivity().getResources().getString(R.string.machine_setup));

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (machineHexData.substring(machineHexData.length() - 2).equalsIgnoreCase("03")) {
                if (isMachineInitiated) {
                    machineImage_1.setImageResource(R.drawable.progress_bar);
                    machineImage_2.setImageResource(R.drawable.completebar);
                    machineProgressbar.setVisibility(View.GONE);
                    machineCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
                    if (!isRequestAllClicked) {
                        machineRequestShape.setColor(getActivity().getResources().getColor(R.color.colorPrimary));
                        machineRequest.setEnabled(true);
                        machineLayout.setEnabled(true);
                    }
                    isMachineLoaded = true;
                    isMachineFailed = false;
                    machineMoreLayout.setVisibility(View.VISIBLE);
                    machineArrow.setImageResource(R.drawable.downarrow);
                    machineArrow.setTag(R.drawable.downarrow);
                    machineTime.setText(getTime());
                    checkNextData();
                    if (timerMachine != null) {
                    timerMachine.cancel();}
                }
            }
            // The envelope's response data is cleared once machine setup has used it.
            envelope.getRarDumpMessage().getMenuResponse().clearResponseData();
        }
    }

    /**
     * Personalities counterpart of setMachineSetUpData; outside a batch it also re-enables the row
     * together with the request button.
     */
    private void setPersonalitiesData(EnvelopeOuterClass.Envelope envelope, String fault) {
        if (envelope.getRarDumpMessage().getMenuResponse().getResponseType() == Analyzer.RarDump.RarMenuType.PERSONALITIES) {
            personalitiesHexData = personalitiesHexData + fault;
            try {
                tasks.remove(getActivity().getResources().getString(R.string.personalities));

            } catch (Exception e) {
                e.printStackTrace();
            }

            if (personalitiesHexData.substring(personalitiesHexData.length() - 2).equalsIgnoreCase("03")) {
                if (isPersonalitiesInitiated) {
                    personalitiesImage_1.setImageResource(R.drawable.progress_bar);
                    personalitiesImage_2.setImageResource(R.drawable.completebar);
                    personalitiesProgressbar.setVisibility(View.GONE);
                    personalitiesCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
                    if (!isRequestAllClicked) {
                        personalitiesLayout.setEnabled(true);
                        personalitiesRequest.setEnabled(true);
                        personalitiesRequestShape.setColor(getActivity().getResources().getColor(R.color.colorPrimary));
                    }

                    isPersonalitiesLoaded = true;
                    isPersonalitiesFailed = false;
                    personalitiesMoreLayout.setVisibility(View.VISIBLE);
                    personalitiesArrow.setImageResource(R.drawable.downarrow);
                    personalitiesArrow.setTag(R.drawable.downarrow);
                    personalitiesTime.setText(getTime());
                    checkNextData();
                    if (timerPersonalities != null) {
                    timerPersonalities.cancel();}
                }
            }
        }
    }

    /**
     * Diagnostics counterpart of setMachineSetUpData, with the same queue removal, 03 end check
     * and initiated requirement.
     */
    private void setDiagnosticsData(EnvelopeOuterClass.Envelope envelope, String fault) {
        if (envelope.getRarDumpMessage().getMenuResponse().getResponseType() == Analyzer.RarDump.RarMenuType.DIAGNOSTICS) {

            diagnosticsHexData = diagnosticsHexData + fault;
            try {
                tasks.remove(getActivity().getResources().getString(R.string.diagnostics));

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (diagnosticsHexData.substring(diagnosticsHexData.length() - 2).equalsIgnoreCase("03")) {
                if (isDiagnosticsInitiated) {
                    diagnosticsImage_1.setImageResource(R.drawable.progress_bar);
                    diagnosticsImage_2.setImageResource(R.drawable.completebar);
                    diagnosticsProgressbar.setVisibility(View.GONE);
                    diagnosticsCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
                    if (!isRequestAllClicked) {
                        diagnosticsRequest.setEnabled(true);
                        diagnosticsLayout.setEnabled(true);
                        diagnosticsRequestShape.setColor(getActivity().getResources().getColor(R.color.colorPrimary));
                    }

                    isDiagnosticsFailed = false;
                    isDiagnosticsLoaded = true;
                    diagnosticsMoreLayout.setVisibility(View.VISIBLE);
                    diagnosticsArrow.setImageResource(R.drawable.downarrow);
                    diagnosticsArrow.setTag(R.drawable.downarrow);
                    diagnosticsTime.setText(getTime());
                    checkNextData();
                    if (timerDiagnostics != null) {
                        timerDiagnostics.cancel();
                    }
                }
            }
        }
    }

    /**
     * Fault log counterpart. Its completion also ends a Request All run, so in batch mode every
     * category button becomes available again.
     */
    private void setFaultLogData(EnvelopeOuterClass.Envelope envelope, String fault) {
        if (envelope.getRarDumpMessage().getMenuResponse().getResponseType() == Analyzer.RarDump.RarMenuType.FAULTS) {

            faultHexData = faultHexData + fault;
            try {
                tasks.remove(getActivity().getResources().getString(R.string.faults));

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (faultHexData.substring(faultHexData.length() - 2).equalsIgnoreCase("03")) {
                if (isFaultLogInitiated) {

                    faultLogImage_1.setImageResource(R.drawable.progress_bar);
                    faultLogImage_2.setImageResource(R.drawable.completebar);
                    faultLogProgressbar.setVisibility(View.GONE);
                    faultLogCompleteStatus.setText(getActivity().getResources().getString(R.string.complete));
                    if (!isRequestAllClicked) {
                        faultLogLayout.setEnabled(true);
                        faultLogRequest.setEnabled(true);
                        faultLogRequestShape.setColor(getActivity().getResources().getColor(R.color.colorPrimary));
                    } else {
                        enableDiagnosticsBtn();
                        enablePersonalitiesBtn();
                        enableMachineBtn();
                        faultLogLayout.setEnabled(true);
                        faultLogRequest.setEnabled(true);
                        faultLogRequestShape.setColor(getActivity().getResources().getColor(R.color.colorPrimary));
                    }
                    isFaultLogLoaded = true;
                    isFaultLogFailed = false;
                    faultMoreLayout.setVisibility(View.VISIBLE);
                    faultLogArrow.setImageResource(R.drawable.downarrow);
                    faultLogArrow.setTag(R.drawable.downarrow);
                    faultLogTime.setText(getTime());
                    checkNextData();
                    if (timerFaultLog != null) {
                        timerFaultLog.cancel();
                    }
                }
            }
        }
    }

    /**
     * Returns the segment with every "09" removed when it contains one, else an empty string;
     * callers treat empty as a header. A segment that is exactly "09" also comes back empty and so
     * becomes a header.
     */
    private String removeValue9(String data) {
        if(data.contains("09")){
            return data.replace("09", "");
        }else {
            return "";
        }

    }


}
