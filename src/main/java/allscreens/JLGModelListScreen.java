/*
 * Builds a list of machine models from the latest Bluetooth scan results, grouped into series, and
 * lets the user confirm or cancel it. onCreate takes the scan results from the shared
 * JLGBluetoothCallBacks instance and passes them to getSeriesData. That method sorts each model
 * string into a series set by substring, and updateListview then turns every set into one
 * SeriesData entry for the header adapter. The Done button starts disabled and is switched on or
 * off by a "ModelDone" broadcast. Done and Cancel both set flags on the shared callbacks object
 * before closing the screen, so the screen that opened this one can tell which path was taken.
 */
package allscreens;

import adapter.ModelListHeaderAdapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.taldavex.mobilecontrol.JLGBluetoothCallBacks;
import com.taldavex.mobilecontrol.R;

import getset.JLGBluetoothManufacturerData;
import getset.JLGModelData;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class JLGModelListScreen extends AppCompatActivity {
    private RecyclerView recyclerViewEs, recyclerViewRs;
    /**
     * Per-series model lists filled by the get...Seriesdata methods. They are fields and only ever
     * appended to, so calling updateListview a second time would list every model twice in each
     * series.
     */
    private final List<JLGModelData> esArrayList = new ArrayList<>();
    private final List<JLGModelData> rsArrayList = new ArrayList<>();
    private final List<JLGModelData> aeArrayList = new ArrayList<>();
    private final List<JLGModelData> unkArrayList = new ArrayList<>();
    private final List<JLGModelData> rtArrayList = new ArrayList<>();
    private final List<JLGModelData> ertArrayList = new ArrayList<>();
    private final List<JLGModelData> noModelArrayList = new ArrayList<>();
    private JLGBluetoothCallBacks bluetoothCallBacks = null;
    private TextView mCancel, mDone;
    /**
     * One SeriesData per series, added in the order updateListview calls the builders. This list
     * is handed to ModelListHeaderAdapter.
     */
    private final List<JLGModelData.SeriesData> modelDataList = new ArrayList<>();
    /**
     * Each LinkedHashSet drops repeated model strings and keeps the order they were first seen. If
     * two scan results report "ES1932", only one row appears, and it sits where the first one was
     * scanned.
     */
    private Set<String> hashSetEs = new LinkedHashSet<>();
    private Set<String> hashSetR = new LinkedHashSet<>();
    private Set<String> hashSetAE = new LinkedHashSet<>();
    private Set<String> hashSetUnk = new LinkedHashSet<>();
    private Set<String> hashSetRT = new LinkedHashSet<>();
    private Set<String> hashSetNomodel = new LinkedHashSet<>();
    private Set<String> hashSetErt = new LinkedHashSet<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jlgmodel_list_screen);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        initViews();
        // The callbacks object is shared across screens. Its scan results feed getSeriesData, and
        // its model flags are read after this screen finishes.
        bluetoothCallBacks = JLGBluetoothCallBacks.getInstance();
        bluetoothCallBacks.setContext(this);
        recyclerViewEs.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        recyclerViewRs.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // The layout managers must be set before getSeriesData, because getSeriesData ends in
        // updateListview, which attaches the adapter.
        getSeriesData();

        // Registered here and unregistered in onDestroy. The receiver enables or disables Done
        // from the broadcast's EXTRA_DATA value.
        registerReceiver(receiver, new IntentFilter("ModelDone"));

        initListners();
        mFirebaseAnalytics.logEvent("JLG_Model_list_Screen", new Bundle());


    }


    public void initViews() {
        recyclerViewEs = findViewById(R.id.recyclerViewEs);
        recyclerViewRs = findViewById(R.id.recyclerViewRs);
        mCancel = findViewById(R.id.cancelTxt);
        mDone = findViewById(R.id.doneTxt);
        // Done stays disabled and dimmed until a "ModelDone" broadcast with a status other than
        // "0" arrives.
        mDone.setEnabled(false);
        mDone.setAlpha(0.7f);


    }

    public void initListners() {

        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDone.setAlpha(1.0f);
                // Done clears the cancel flag, and Cancel sets it. Both set fromModel so the
                // screen that opened this one knows a choice was made here.
                bluetoothCallBacks.setModelCancel(false);
                bluetoothCallBacks.setFromModel(true);
                finish();
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bluetoothCallBacks.setFromModel(true);
                bluetoothCallBacks.setModelCancel(true);
                finish();
            }
        });

    }

    /**
     * Adds each string in data to aeArrayList. It sets the series name only when that list is not
     * empty, then builds one ModelListData per entry. The model list is attached inside the loop,
     * so when the set is empty a SeriesData with no name and no model list is still added to
     * modelDataList. For example, {"AE1"} gives the AE series name followed by a space and the
     * Series string, with one model number, "AE1".
     */
    public void getAeSeriesdata(Set<String> data) {
        List<JLGModelData.SeriesData.ModelListData> modelListData = new ArrayList<>();
        JLGModelData.SeriesData seriesData = new JLGModelData.SeriesData();
        for (String item : data) {
            JLGModelData aeModels = new JLGModelData();
            aeModels.setModelName(item);
            aeArrayList.add(aeModels);

        }
        if (!aeArrayList.isEmpty()) {
            String aeSeries = getResources().getString(R.string.AE_Series) + " " + getResources().getString(R.string.Series);
            seriesData.setSeriesName(aeSeries);
        }

        for (int j = 0; j < aeArrayList.size(); j++) {
            JLGModelData.SeriesData.ModelListData modelList = new JLGModelData.SeriesData.ModelListData();
            modelList.setModelNumber(aeArrayList.get(j).getModelName());
            modelListData.add(modelList);
            seriesData.setModelList(modelListData);
        }
        modelDataList.add(seriesData);

    }

    /**
     * Same steps as getAeSeriesdata, using esArrayList and the ES series name.
     */
    public void getEsSeriesdata(Set<String> data) {
        List<JLGModelData.SeriesData.ModelListData> modelListData = new ArrayList<>();
        JLGModelData.SeriesData seriesData = new JLGModelData.SeriesData();
        for (String item : data) {
            JLGModelData esModels = new JLGModelData();
            esModels.setModelName(item);
            esArrayList.add(esModels);
        }
        if (!esArrayList.isEmpty()) {
            String esSeries = getResources().getString(R.string.ES_Series) + " " + getResources().getString(R.string.Series);
            seriesData.setSeriesName(esSeries);
        }
        for (int j = 0; j < esArrayList.size(); j++) {
            JLGModelData.SeriesData.ModelListData modelList = new JLGModelData.SeriesData.ModelListData();
            modelList.setModelNumber(esArrayList.get(j).getModelName());
            modelListData.add(modelList);
            seriesData.setModelList(modelListData);
        }
        modelDataList.add(seriesData);

    }

    /**
     * Same steps for the plain R series. This set only holds models containing "R" that contain
     * neither "ERT" nor "RT".
     */
    public void getRSeriesdata(Set<String> data) {
        List<JLGModelData.SeriesData.ModelListData> modelListData = new ArrayList<>();
        JLGModelData.SeriesData seriesData = new JLGModelData.SeriesData();
        for (String item : data) {
            JLGModelData rsModels = new JLGModelData();
            rsModels.setModelName(item);
            rsArrayList.add(rsModels);
        }
        if (!rsArrayList.isEmpty()) {
            String rSeries = getResources().getString(R.string.R_Series) + " " + getResources().getString(R.string.Series);
            seriesData.setSeriesName(rSeries);
        }
        for (int j = 0; j < rsArrayList.size(); j++) {
            JLGModelData.SeriesData.ModelListData modelList = new JLGModelData.SeriesData.ModelListData();
            modelList.setModelNumber(rsArrayList.get(j).getModelName());
            modelListData.add(modelList);
            seriesData.setModelList(modelListData);
        }
        modelDataList.add(seriesData);

    }

    /**
     * Same steps, except the name joins the unknown string and the Series string with a comma
     * instead of a space.
     */
    public void getUnkSeriesdata(Set<String> data) {
        List<JLGModelData.SeriesData.ModelListData> modelListData = new ArrayList<>();
        JLGModelData.SeriesData seriesData = new JLGModelData.SeriesData();
        for (String item : data) {
            JLGModelData unkModel = new JLGModelData();
            unkModel.setModelName(item);
            unkArrayList.add(unkModel);
        }
        if (!unkArrayList.isEmpty()) {
            String unkSeries = getResources().getString(R.string.unknown) + "," + getResources().getString(R.string.Series);
            seriesData.setSeriesName(unkSeries);
        }
        for (int j = 0; j < unkArrayList.size(); j++) {
            JLGModelData.SeriesData.ModelListData modelList = new JLGModelData.SeriesData.ModelListData();
            modelList.setModelNumber(unkArrayList.get(j).getModelName());
            modelListData.add(modelList);
            seriesData.setModelList(modelListData);
        }
        modelDataList.add(seriesData);


    }

    /**
     * Same steps for models that contain "RT" but not "ERT".
     */
    public void getRtSeriesdata(Set<String> data) {
        List<JLGModelData.SeriesData.ModelListData> modelListData = new ArrayList<>();
        JLGModelData.SeriesData seriesData = new JLGModelData.SeriesData();
        for (String item : data) {
            JLGModelData rtModel = new JLGModelData();
            rtModel.setModelName(item);
            rtArrayList.add(rtModel);
        }
        if (!rtArrayList.isEmpty()) {
            String rtSeries = getResources().getString(R.string.RT_Series) + " " + getResources().getString(R.string.Series);
            seriesData.setSeriesName(rtSeries);
        }
        for (int j = 0; j < rtArrayList.size(); j++) {
            JLGModelData.SeriesData.ModelListData modelList = new JLGModelData.SeriesData.ModelListData();
            modelList.setModelNumber(rtArrayList.get(j).getModelName());
            modelListData.add(modelList);
            seriesData.setModelList(modelListData);
        }
        modelDataList.add(seriesData);

    }

    /**
     * Same steps as the unknown series, also joining with a comma, for models that contain the
     * No_Model resource string.
     */
    public void getNoModelSeriesdata(Set<String> data) {
        List<JLGModelData.SeriesData.ModelListData> modelListData = new ArrayList<>();
        JLGModelData.SeriesData seriesData = new JLGModelData.SeriesData();
        for (String item : data) {
            JLGModelData nomodelDevices = new JLGModelData();
            nomodelDevices.setModelName(item);
            noModelArrayList.add(nomodelDevices);
        }
        if (!noModelArrayList.isEmpty()) {
            String nomodelDevices = getResources().getString(R.string.No_Model) + "," + getResources().getString(R.string.Series);
            seriesData.setSeriesName(nomodelDevices);
        }
        for (int j = 0; j < noModelArrayList.size(); j++) {
            JLGModelData.SeriesData.ModelListData modelList = new JLGModelData.SeriesData.ModelListData();
            modelList.setModelNumber(noModelArrayList.get(j).getModelName());
            modelListData.add(modelList);
            seriesData.setModelList(modelListData);
        }
        modelDataList.add(seriesData);


    }

    /**
     * Same steps for models containing "ERT".
     */
    public void getErtSeriesdata(Set<String> data) {
        List<JLGModelData.SeriesData.ModelListData> modelListData = new ArrayList<>();
        JLGModelData.SeriesData seriesData = new JLGModelData.SeriesData();
        for (String item : data) {
            JLGModelData errModels = new JLGModelData();
            errModels.setModelName(item);
            ertArrayList.add(errModels);
        }
        if (!ertArrayList.isEmpty()) {
            String errSeries = getResources().getString(R.string.ERT_Series) + " " + getResources().getString(R.string.Series);
            seriesData.setSeriesName(errSeries);
        }
        for (int j = 0; j < ertArrayList.size(); j++) {
            JLGModelData.SeriesData.ModelListData modelList = new JLGModelData.SeriesData.ModelListData();
            modelList.setModelNumber(ertArrayList.get(j).getModelName());
            modelListData.add(modelList);
            seriesData.setModelList(modelListData);
        }
        modelDataList.add(seriesData);

    }

    public void getSeriesData() {
        // Works on a copy of the scan results, so adding the demo record below changes only this
        // list.
        ArrayList<JLGBluetoothManufacturerData> scanResult = new ArrayList<>(bluetoothCallBacks.getScanResults());
        // In demo mode one fixed record with model "ERT2669" is appended. That model alone makes
        // the ERT series non-empty.
        if (bluetoothCallBacks.getDemo()) {
            JLGBluetoothManufacturerData bluetoothManufacturerData = new JLGBluetoothManufacturerData();
            bluetoothManufacturerData.setBatteryImg("fivepercentage");
            bluetoothManufacturerData.setAssetId("assetID12345");
            bluetoothManufacturerData.setModel("ERT2669");
            bluetoothManufacturerData.setPlugImg("connectedplug");
            bluetoothManufacturerData.setBatteryPercentage("80%");
            bluetoothManufacturerData.setWarning(true);
            bluetoothManufacturerData.setBatteryValue(80);
            bluetoothManufacturerData.setBatteryImg("eightytohundred");
            bluetoothCallBacks.setScanResults(scanResult);
            scanResult.add(bluetoothManufacturerData);
        }
        for (int i = 0; i < scanResult.size(); i++) {
            // Records with a null model are skipped. Other models are trimmed before matching, so
            // spaces around a model never stop a match.
            if (scanResult.get(i).getModel() != null) {
                String modelNumber = scanResult.get(i).getModel().trim();
                JLGModelData modelName = new JLGModelData();
                // The checks below are independent, case-sensitive substring tests, not exclusive
                // branches. A single model can land in several sets, for example one containing
                // both "ES" and "R" is added to the ES set and to one of the R-family sets.
                if (modelNumber.contains("ES")) {
                    modelName.setModelName(modelNumber);
                    hashSetEs.add(modelNumber);
                }
                if (modelNumber.contains("R")) {
                    updateRSeries(modelNumber, modelName);
                }
                updateOtherSeries(modelNumber, modelName);
            }
        }
        updateListview();
    }

    /**
     * "ERT" must be tested before "RT", because every "ERT" model also contains "RT". For example,
     * "ERT2669" goes to the ERT set, "RT1" to RT, and "R3246" falls through to R.
     */
    public void updateRSeries(String modelNumber, JLGModelData modelName) {
        if (modelNumber.contains("ERT")) {
            modelName.setModelName(modelNumber);
            hashSetErt.add(modelNumber);
        } else if (modelNumber.contains("RT")) {
            modelName.setModelName(modelNumber);
            hashSetRT.add(modelNumber);
        } else {
            modelName.setModelName(modelNumber);
            hashSetR.add(modelNumber);
        }

    }

    /**
     * The unknown and no-model labels are matched against string resources, so the text that
     * matches follows the device's resource locale. All three tests run, so one model can join
     * more than one of these sets.
     */
    public void updateOtherSeries(String modelNumber, JLGModelData modelName) {
        if (modelNumber.contains("AE")) {
            modelName.setModelName(modelNumber);
            hashSetAE.add(modelNumber);
        }
        if (modelNumber.contains(getResources().getString(R.string.unknown))) {
            modelName.setModelName(modelNumber);
            hashSetUnk.add(modelNumber);
        }
        if (modelNumber.contains(getResources().getString(R.string.No_Model))) {
            modelName.setModelName(modelNumber);
            hashSetNomodel.add(modelNumber);
        }
    }

    /**
     * Series appear in the order they are added here: AE, ERT, ES, RT, R, unknown, no-model.
     */
    public void updateListview() {
        getAeSeriesdata(hashSetAE);
        getErtSeriesdata(hashSetErt);
        getEsSeriesdata(hashSetEs);
        getRtSeriesdata(hashSetRT);
        getRSeriesdata(hashSetR);
        getUnkSeriesdata(hashSetUnk);
        getNoModelSeriesdata(hashSetNomodel);
        // Only recyclerViewEs is given the adapter. The adapter shows every series, including the
        // empty entries that the builders still add.
        ModelListHeaderAdapter headerAdapter = new ModelListHeaderAdapter(getApplicationContext(), modelDataList);
        recyclerViewEs.setAdapter(headerAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate. Without this call the receiver would stay
        // registered after the activity is gone.
        unregisterReceiver(receiver);
    }

    /**
     * Does not call super, so the back key leaves the screen open. The user has to leave through
     * Done or Cancel, which set the callback flags.
     */
    @Override
    public void onBackPressed() {


    }

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared without regard to case. Intents with no action are ignored.
            String action = intent.getAction();
            if (action != null) {
                if (action.equalsIgnoreCase("ModelDone")) {
                    Bundle extras = intent.getExtras();
                    // Throws a NullPointerException if a "ModelDone" intent arrives with no
                    // extras.
                    Objects.requireNonNull(extras);
                    String status = extras.getString("EXTRA_DATA");
                    // Only the exact status "0" disables Done, at alpha 0.5, which is dimmer than
                    // the 0.7 set in initViews. Any other status enables it at full opacity with
                    // white text.
                    if (status.equalsIgnoreCase("0")) {
                        mDone.setEnabled(false);
                        mDone.setAlpha(0.5f);
                    } else {
                        mDone.setAlpha(1.0f);
                        mDone.setTextColor(ContextCompat.getColor(JLGModelListScreen.this, R.color.white));
                        mDone.setEnabled(true);
                    }
                }
            }
        }
    };


}
