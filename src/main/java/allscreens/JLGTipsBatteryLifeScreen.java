/*
 * Shows a fixed, translated list of battery-care tips in a WebView, and keeps the screen open only
 * while the Bluetooth link is usable. onCreate reads a serial number from the launching intent,
 * wires the cancel button and points the shared Bluetooth callback instance at this activity and
 * its adapter. It then registers a receiver that finishes the activity when the adapter is off or
 * a GATT-disconnected broadcast arrives, stops a running background timer and renders the tips
 * page. The page language comes from a string resource, which is mapped to a numeric index; the
 * matching translation is spliced between shared HTML fragments. The receiver registered in
 * onCreate is unregistered in onDestroy, and the serial number is passed on to the serial screen
 * when the user cancels.
 */
package allscreens;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.taldavex.mobilecontrol.JLGBluetoothCallBacks;
import com.taldavex.mobilecontrol.R;

import utils.JLGCommonFunctions;
import utils.JLGTimerTaskClass;

/**
 * Back presses are swallowed, so the screen closes itself only through the cancel handler or
 * mReceiver, and both of them call finish().
 */
public class JLGTipsBatteryLifeScreen extends AppCompatActivity {

    /**
     * Intent extra key used for two things: reading the serial number in onCreate and putting it
     * on the intent for the serial screen, so the value leaves under the same name it arrived
     * with.
     */
    private static final String SERIAL_NUMBER = "serialNumber";
    /**
     * Null when the launching intent carried no serial number; the value is passed on unchanged,
     * even if null, when the user cancels, and this screen never parses or shows it.
     */
    private String bleSerialNum;
    /**
     * Assigned in initBle only when BLUETOOTH_SERVICE returns a manager, otherwise it stays null;
     * mReceiver reads its live state on each adapter state-change broadcast.
     */
    private BluetoothAdapter bluetoothAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: the layout must be set before initViews and initWebView look up
        // views, and initBle must run before the receiver is registered so bluetoothAdapter is
        // already assigned when the first state-change broadcast can arrive.
        super.onCreate(savedInstanceState);
        // This layout must contain the cancelTxt and webViewTC views that the init methods look
        // up.
        setContentView(R.layout.jlgtips_battery_life_screen);
        // getStringExtra returns null if the extra is absent, and nothing here checks for that.
        this.bleSerialNum = getIntent().getStringExtra(SERIAL_NUMBER);
        // The click handler reads bleSerialNum when it is clicked, not when it is wired, so it
        // passes on the value set just above.
        initViews();
        // Has to run before registration because mReceiver calls getState on the adapter field
        // that initBle assigns.
        initBle();
        // RECEIVER_NOT_EXPORTED stops other apps from sending to this receiver, while system
        // adapter-state broadcasts still arrive, so the two GATT actions get through only when
        // sent from within this app. Each instance registers once here, and the single
        // unregisterReceiver call in onDestroy undoes it.
        ContextCompat.registerReceiver(this, mReceiver, gattUpdateIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED);
        // The shared timer's background run is stopped when this screen opens, but only if its
        // flag says it was started; nothing on this screen restarts it.
        if (JLGTimerTaskClass.getInstance().hasStartedBackground == true) {
            JLGTimerTaskClass.getInstance().stopBackGroundTimer();
        }
        // Runs last, after the receiver is live; any exception inside is caught and logged, so the
        // page setup cannot make onCreate throw.
        initWebView();
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {

    }

    /**
     * Gives the shared callback instance this activity as its context and the device's Bluetooth
     * adapter, so that code using that instance works against this screen.
     */
    private void initBle(){
        final JLGBluetoothCallBacks obj=JLGBluetoothCallBacks.getInstance();
        obj.setContext(this);
        // Get a reference to the BluetoothAdapter through BluetoothManager.
        final BluetoothManager bluetoothManager =
                (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // getSystemService can return null when the service is unavailable; the adapter field then
        // keeps its null.
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
        // Called even when no manager was found, so the callback instance may receive a null
        // adapter.
        obj.setAdapter(bluetoothAdapter);
    }

    // Closes the screen when Bluetooth is turned off or the GATT connection drops
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Runs on the main thread for each broadcast that matches gattUpdateIntentFilter. An
        // intent carries one action, so at most one of the two checks fires per broadcast, and a
        // GATT-connected broadcast matches neither and leaves the screen open.
        @Override
        public void onReceive(Context context, Intent intent) {
            // getAction returns null for an intent without an action, which is why each equals
            // call is guarded.
            final String action = intent.getAction();
            if (action != null && action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // Reads the adapter's current state instead of the state extra in the intent, and
                // only STATE_OFF closes the screen. For example, a broadcast that arrives while
                // the adapter still reports STATE_TURNING_OFF is ignored, and a later one that
                // finds STATE_OFF finishes the activity.
                if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
                    JLGTipsBatteryLifeScreen.this.finish();
                }
            }
            // Matched by its exact string, so the sender must use this action name. The intent's
            // extras are not read, so any disconnect broadcast with this action closes the screen.
            if (action != null && action.equals("ACTION_GATT_DISCONNECTED")) {
                JLGTipsBatteryLifeScreen.this.finish();
            }
        }
    };

    /**
     * Builds the filter for mReceiver from two app-defined GATT action strings plus the system
     * adapter-state action. It is static because it reads no instance state, and it makes a new
     * filter on each call.
     */
    private static IntentFilter gattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        // Registered, but onReceive takes no action for it.
        intentFilter.addAction("ACTION_GATT_CONNECTED");
        intentFilter.addAction("ACTION_GATT_DISCONNECTED");
        // The only system action in the filter; onReceive checks the adapter directly when it
        // arrives.
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return intentFilter;
    }

    /**
     * Wires the cancel text, which opens the serial screen and finishes this one. Together with
     * the swallowed back press, it is the user's only way out.
     */
    private void initViews() {
        TextView cancel = findViewById(R.id.cancelTxt);
        cancel.setOnClickListener(v -> {
            // Explicit intent to the serial screen, carrying the serial number under the key it
            // arrived with.
            Intent serialScreen = new Intent(JLGTipsBatteryLifeScreen.this, JLGSerialScreen.class);
            serialScreen.putExtra(SERIAL_NUMBER, bleSerialNum);
            startActivity(serialScreen);
            // Calling finish() after startActivity removes this screen from the back stack, so
            // going back from the serial screen does not return here.
            finish();
        });
    }

    /**
     * Builds the page in two steps. The text_type resource is first mapped to an index, and the
     * index then picks a translation that is spliced between the shared HTML fragments and loaded
     * into the WebView. Each branch makes exactly one loadDataWithBaseURL call, and anything
     * thrown along the way is logged instead of crashing the activity.
     */
    private void initWebView(){
        try {
            // Comes from a string resource, so its value follows the resource qualifiers Android
            // picks for the device configuration. It must exactly match one of the names in the
            // first switch, case included, or the English default is shown.
            final String text_type = this.getResources().getString(R.string.text_type);
            // Holds the assembled HTML; only the numbered cases fill it, while the default branch
            // passes its markup straight to the WebView.
            String text="";
            // If the layout lacks this view, the next call throws a NullPointerException, the
            // catch at the end logs it, and no page is shown.
            WebView mWebView = findViewById(R.id.webViewTC);
            mWebView.setBackgroundColor(Color.TRANSPARENT);
            mWebView.getSettings().setLoadsImagesAutomatically(true);
            mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            // This later call overrides the transparent background set above, so the page ends up
            // on white.
            mWebView.setBackgroundColor(Color.WHITE);
            // HTML fragments shared by every translation of the tips page
            String header = "<!DOCTYPE html>\n" +
                    "<p class=\"p1\" style=\"text-align: center;\"><span style=\"font-size: 16pt; color: #000000;\"><strong>";
            // Closes the bold title and its paragraph, then opens the bullet list and the first
            // item's two nested spans. Each following fragment must close exactly the spans the
            // one before it left open, because the translations are dropped in between them
            // without escaping.
            String boby = "</strong></span></p><ul><li class=\"p3\"><span style=\"font-size: 14pt; color: #000000;\"><span class=\"s1\">";
            // Closes the first item's two spans and opens the second item with the same two-span
            // nesting.
            String link = "</span></span></li><li class=\"p3\"><span style=\"font-size: 14pt; color: #000000;\"><span class=\"s1\">";
            // Closes two spans but opens only one, with the class and style on a single span;
            // listItem1 and footer then close and open one span each.
            String listItem = "</span></span></li><li class=\"p3\"><span class=\"s1\" style=\"font-size: 14pt; color: #000000;\">";
            String listItem1 = "</span></li><li class=\"p3\"><span class=\"s1\" style=\"font-size: 14pt; color: #000000;\">";
            // Despite its name, this opens the fifth and last bullet item; the list itself is
            // closed by footer1.
            String footer = "</span></li> <li class=\"p3\"><span class=\"s1\" style=\"font-size: 14pt; color: #000000;\">";
            // Ends the fifth item and the list, adds a line break, and opens a centered paragraph
            // for the sentence that introduces the link.
            String footer1 = "</span></li></ul><br><p class=\"p3\" style=\"text-align: center;\"><span style=\"font-size: 14pt; color: #000000;\"><span class=\"s1\">";
            // Closes the centered paragraph and appends a left-aligned paragraph with a colored
            // hyperlink whose visible text repeats its target address, so every translation shows
            // the same link.
            String footer2 = "</span></span></p><p class=\"p3\" style=\"text-align: left;\"><span style=\"font-size: 14pt; color: #000000;\"><span class=\"s1\">" +
                    "<a href=https://www.battery-tips.example/advancedbatterymonitoringsystem?utm_source=Mobile_Control_App&utm_medium=charging_practices_screen&utm_campaign=Mobile_Apps><font color=\"#FF5405\">https://www.battery-tips.example/advancedbatterymonitoringsystem?utm_source=Mobile_Control_App&utm_medium=charging_practices_screen&utm_campaign=Mobile_Apps" +
                    "</span></span></p>";
            // -1 stands for any text_type not listed below; it falls to the default branch of the
            // second switch, which shows the English page.
            int state = -1;
            // A String switch compares with equals, so matching is exact and case-sensitive; a
            // null text_type would throw a NullPointerException here, which the catch absorbs.
            switch (text_type) {
                // The seventeen names map in order to indexes 0 to 16, one for each translation
                // case below; an index with no matching case would fall to the default branch and
                // show English.
                case "English":
                    state = 0;
                    break;
                case "Portuguese_Brazil":
                    state = 1;
                    break;
                case "German":
                    state = 2;
                    break;
                case "Sweden":
                    state = 3;
                    break;
                case "Finnish":
                    state = 4;
                    break;
                case "Italian":
                    state = 5;
                    break;
                case "Korean":
                    state = 6;
                    break;
                case "Dutch":
                    state = 7;
                    break;
                case "Polish":
                    state = 8;
                    break;
                case "Portuguese_Portugal":
                    state = 9;
                    break;
                case "Spanish":
                    state = 10;
                    break;
                case "Danish":
                    state = 11;
                    break;
                case "French":
                    state = 12;
                    break;
                case "Japan":
                    state = 13;
                    break;
                case "Norwegian":
                    state = 14;
                    break;
                case "Romanian":
                    state = 15;
                    break;
                case "Chinese":
                    state = 16;
                    break;

            }
            // Each numbered case joins, in this fixed order: header, title, boby, item one, link,
            // item two, listItem, item three, listItem1, item four, footer, item five, footer1,
            // the link-intro sentence, footer2. For example, text_type "German" maps to 2, and
            // case 2 fills those seven text slots with its German strings.
            switch (state) {
                // Index 0 is English; the default branch shows the same English text, built
                // inline.
                case 0:
                    text = header +
                            "Tips for Improved Battery Life" +
                            boby +
                            "It is considered a best practice to maintain an 80% State of Charge (SoC) or higher at all times, as shown by the green region on the cycle charts." +
                            link +
                            "Allowing SoC to drop below 20% drastically reduces the battery life, as shown by the red region on the cycle charts." +
                            listItem +
                            "Flooded lead acid batteries can freeze when discharged in cold climates." +
                            listItem1 +
                            "Allowing the water level in flooded lead acid batteries to fall below threshold will cause irreversible capacity loss." +
                            footer +
                            "Ensure that only distilled water is added to batteries." +
                            footer1 +
                            "For more detailed information, please visit JLG Mobile Control at " +
                            footer2;
                    // A null base URL loads the page with about:blank as its base, and the data is
                    // declared as text/html in UTF-8 so the accented and non-Latin translations
                    // come through. The empty last argument is the history URL.
                    mWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", "");
                    break;

                // Same structure as case 0, with only the seven text slots changed. Cases 1 and 9
                // share their title, but their items are separate strings, so each case must be
                // edited on its own.
                case 1:
                    text = header +
                            "Dicas para melhorar a vida útil da bateria" +
                            boby +
                            "Manter um Estado da carga (SoC) de 80% ou mais a todo momento é considerado uma prática recomendada, como mostrado na região verde nos gráficos do ciclo." +
                            link +
                            "Permitir que o SoC fique abaixo de 20% reduz drasticamente a vida útil da bateria, como mostrado na região vermelha nos gráficos de ciclo." +
                            listItem +
                            "As baterias de chumbo-ácido inundadas podem congelar quando descarregadas em climas frios." +
                            listItem1 +
                            "Permitir que o nível da água nas baterias de chumbo-ácido inundadas fique abaixo do limite causará uma perda de capacidade irreversível." +
                            footer +
                            "Assegure-se de que somente água destilada é adicionada às baterias." +
                            footer1 +
                            "Para obter informações detalhadas, acesse JLG Mobile Control em " +
                            footer2;
                    mWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", "");
                    break;

                // A newline inside a text slot, like the one ending item four here, renders as
                // ordinary whitespace in HTML and does not break the list.
                case 2:
                    text = header +
                            "Tipps zur Verlängerung der Batterielebensdauer" +
                            boby +
                            "Es gilt als bewährte Praxis, stets einen Ladezustand von 80\u00a0% oder mehr aufrechtzuerhalten, wie der grüne Bereich in den Zyklusdiagrammen zeigt." +
                            link +
                            "Wenn der Wert des Ladezustands unter 20\u00a0% fällt, verkürzt sich die Lebensdauer der Batterie drastisch, wie der rote Bereich in den Zyklusdiagrammen zeigt." +
                            listItem +
                            "Geflutete Bleisäurebatterien können einfrieren, wenn sie in kalten Umgebungen entladen werden." +
                            listItem1 +
                            "Wenn der Wasserstand in gefluteten Bleisäurebatterien unter den Grenzwert fällt, führt dies zu einem irreversiblen Verlust der Ladekapazität.\n" +
                            footer +
                            "Achten Sie darauf, dass den Batterien nur destilliertes Wasser zugeführt wird." +
                            footer1 +
                            "Für weitere Informationen besuchen Sie bitte JLG Mobile Control unter " +
                            footer2;
                    mWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", "");
                    break;

                case 3:
                    text = header +
                            "Tips för förbättrad batteritid" +
                            boby +
                            "Det anses vara bästa praxis att upprätthålla ett laddningstillstånd på 80 % eller högre hela tiden, vilket visas av det gröna området på cykeldiagrammen." +
                            link +
                            "Om laddningstillståndet tillåts sjunka till under 20 % minskar batteriets livslängd drastiskt, vilket visas av det röda området på cykeldiagrammen." +
                            listItem +
                            "Översvämmade blysyrabatterier kan frysa när de laddas ur i kalla klimat." +
                            listItem1 +
                            "Om vattennivån i översvämmade blysyrabatterier sjunker under tröskelvärdet kommer det att orsaka oåterkallelig kapacitetsförlust." +
                            footer +
                            "Se till att endast destillerat vatten tillsätts i batterierna." +
                            footer1 +
                            "För mer detaljerad information, besök JLG Mobile Control på" +
                            footer2;
                    mWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", "");
                    break;

                case 4:
                    text = header +
                            "Vinkkejä akun keston parantamiseen" +
                            boby +
                            "Akun varaustaso on aina hyvä pitää vähintään 80\u00a0%:ssa, kuten syklikaavioiden vihreä alue osoittaa." +
                            link +
                            "Jos varaustaso laskee alle 20\u00a0%:iin, akun käyttöikä lyhenee huomattavasti, kuten syklikaavioiden punainen alue osoittaa." +
                            listItem +
                            "Avonaiset lyijyhappoakut voivat jäätyä, kun ne tyhjentyvät kylmässä ilmassa." +
                            listItem1 +
                            "Mikäli avonaisen lyijyhappoakun vesitaso pääsee laskemaan kynnysrajan alapuolelle, kapasiteetti menetetään peruuttamattomasti asti." +
                            footer +
                            "Varmista, että akkuihin lisätään vain tislattua vettä." +
                            footer1 +
                            "Lisätietoja on JLG Mobile Control -sivulla osoitteessa" +
                            footer2;
                    mWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", "");
                    break;

                // The extra " " added after the link-intro sentence merges with that sentence's
                // own trailing space when rendered, since HTML collapses runs of whitespace.
                case 5:
                    text = header +
                            "Suggerimenti per aumentare la durata della batteria" +
                            boby +
                            "Si considera ottimale il mantenimento costante di uno stato di carica almeno all’80%, come mostrato dall’area in verde sui diagrammi del ciclo." +
                            link +
                            "Se lo stato di carica scende al di sotto del 20%, la durata della batteria si riduce drasticamente, come mostrato dall’area in rosso sui diagrammi del ciclo." +
                            listItem +
                            "Le batterie piombo-acido possono congelare se scaricate in presenza di basse temperature." +
                            listItem1 +
                            "Se il livello dell’acqua nelle batterie piombo-acido scenda al di sotto della soglia, la perdita di capacità sarà irreversibile." +
                            footer +
                            "Assicurarsi che alle batterie venga aggiunta solo acqua distillata." +
                            footer1 +
                            "Per informazioni più dettagliate, visitare il sito JLG Mobile Control: " + " " +
                            footer2;
                    mWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", "");
                    break;

                case 6:
                    text = header +
                            "배터리 수명 개선을 위한 팁" +
                            boby +
                            "주기 차트의 녹색 영역에 보이는 것처럼 80% 이상의 SoC(충전 상태)를 항상 유지하는 것이 좋은 방법입니다." +
                            link +
                            "충전 상태가 20% 미만으로 떨어지면 주기 차트의 빨간색 영역에 보이는 것처럼 배터리 수명이 크게 줄어듭니다." +
                            listItem +
                            "침수식 납산 배터리는 추운 날씨에서 방전되면 얼 수 있습니다.." +
                            listItem1 +
                            "침수식 납산 배터리의 수위가 임계값 아래로 떨어지면 되돌릴 수 없는 용량 손실이 발생합니다." +
                            footer +
                            "증류수만 배터리에 첨가해야 합니다." +
                            footer1 +
                            "자세한 내용을 보려면 다음 주소의 JLG Mobile Control에 방문하십시오." +
                            footer2;
                    mWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", "");
                    break;

                case 7:
                    text = header +
                            "Tips voor een langere levensduur van accu" +
                            boby +
                            "Een effectieve methode is de laadstations altijd boven de 80% houden, zoals aangegeven in het groene gebied van de cyclustabellen." +
                            link +
                            "Als het laadstation onder de 20% komt, vermindert dit de levensduur van de accu drastisch, zoals aangegeven in het rode gebied in de cyclustabellen." +
                            listItem +
                            "Natte loodzwavelzuuraccu's kunnen bevriezen als ze worden ontladen bij lage temperaturen." +
                            listItem1 +
                            "Als het waterpeil in natte loodzwavelzuuraccu's onder de drempelwaarde valt, kan dit resulteren in onomkeerbaar capaciteitsverlies." +
                            footer +
                            "Zorg ervoor dat accu’s uitsluitend met gedestilleerd water worden bijgevuld." +
                            footer1 +
                            "Ga voor verdere informatie naar JLG Mobile Control via " +
                            footer2;
                    mWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", "");
                    break;

                case 8:
                    text = header +
                            "Wskazówki dotyczące poprawy żywotności akumulatorów" +
                            boby +
                            "Za najlepszą zasadę uznaje się utrzymywanie przez cały czas poziomu naładowania (ang. State of Charge, SoC) na poziomie 80% lub wyższym, co obrazuje zielony obszar na wykresach cyklu. " +
                            link +
                            "Dopuszczenie do spadku poziomu naładowania (SoC) poniżej 20% drastycznie skraca czas pracy akumulatora, co obrazuje czerwony obszar na wykresach cyklu." +
                            listItem +
                            "Mokre akumulatory kwasowo-ołowiowe mogą zamarzać po rozładowaniu w\u00a0niskich temperaturach." +
                            listItem1 +
                            "Dopuszczenie do spadku poziomu wody w\u00a0mokrych akumulatorach kwasowo-ołowiowych poniżej określonego progu spowoduje nieodwracalną utratę pojemności." +
                            footer +
                            "Pamiętaj, aby do akumulatorów dolewać wyłącznie wodę destylowaną." +
                            footer1 +
                            "W celu uzyskania bardziej szczegółowych informacji należy odwiedzić stronę aplikacji JLG Mobile Control pod adresem " +
                            footer2;
                    mWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", "");
                    break;

                case 9:
                    text = header +
                            "Dicas para melhorar a vida útil da bateria" +
                            boby +
                            "É considerada uma melhor prática manter um estado de carga (SoC) de 80% ou mais em todos os momentos, como mostra a região verde nas tabelas de ciclo." +
                            link +
                            "Permitir que o SoC baixe para menos de 20% reduz drasticamente a vida útil da bateria, como mostra a região vermelha nas tabelas de ciclos." +
                            listItem +
                            "As baterias de ácido de chumbo inundadas podem congelar quando descarregadas em climas frios." +
                            listItem1 +
                            "Permitir que o nível da água em baterias de ácido de chumbo inundadas desça abaixo do limiar causará perda irreversível da capacidade." +
                            footer +
                            "Assegure-se de que apenas é adicionada água destilada às baterias." +
                            footer1 +
                            "Para obter informações mais detalhadas, visite o JLG Mobile Control em " +
                            footer2;
                    mWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", "");
                    break;

                case 10:
                    text = header +
                            "Consejos para mejorar la duración de la batería" +
                            boby +
                            "Se considera una buena práctica mantener un estado de carga (SoC) del 80\u00a0% o superior en todo momento, como se muestra en la región verde de los gráficos de ciclos." +
                            link +
                            "Permitir que el SoC sea menor que el 20\u00a0% reduce drásticamente la vida útil de la batería, como se muestra en la región roja de los gráficos de ciclos." +
                            listItem +
                            "Las baterías de plomo ácido pueden congelarse cuando se descargan en climas fríos." +
                            listItem1 +
                            "Permitir que el nivel de agua en las baterías de plomo ácido sea menor que el límite causará una pérdida irreversible de capacidad." +
                            footer +
                            "Asegúrese de que solo se añada agua destilada a las pilas." +
                            footer1 +
                            "Para obtener información más detallada, visite JLG Mobile Control en" +
                            footer2;
                    mWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", "");
                    break;

                case 11:
                    text = header +
                            "Tips til bedre batterilevetid" +
                            boby +
                            "Det anses for at være bedste praksis at opretholde en konstant opladningstilstand på 80 % (SoC) eller derover, som vist ved det grønne område på cyklusdiagrammerne." +
                            link +
                            "Hvis SoC falder til under 20 %, reduceres batteriets levetid drastisk, som det fremgår af det røde område på cyklusdiagrammerne." +
                            listItem +
                            "Fyldte blybatterier kan fryse, når de aflades i kolde klimaer." +
                            listItem1 +
                            "Hvis vandstanden i oversvømmede blybatterier falder under tærskelværdien, vil det medføre irreversibelt kapacitetstab." +
                            footer +
                            "Sørg for, at der kun tilsættes destilleret vand til batterierne." +
                            footer1 +
                            "For mere detaljerede oplysninger kan du besøge JLG Mobile Control på " +
                            footer2;
                    mWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", "");
                    break;

                case 12:
                    text = header +
                            "Conseils pour améliorer l’autonomie de la batterie" +
                            boby +
                            "Est considéré comme une bonne pratique de maintenir un état de charge (SoC) de 80\u00a0% ou plus à tout moment, comme le montre la zone verte sur les graphiques de cycle." +
                            link +
                            "Laisser le Soc descendre en dessous de 20\u00a0% réduit considérablement l’autonomie de la batterie, comme le montre la zone rouge sur les graphiques de cycle." +
                            listItem +
                            "Les batteries au plomb à électrolyte liquide peuvent geler lorsqu’elles sont déchargées dans des climats froids." +
                            listItem1 +
                            "Laisser le niveau d’eau dans les batteries au plomb à électrolyte liquide tomber sous le seuil entraîne une perte de capacité irréversible." +
                            footer +
                            "Ajouter uniquement de l’eau distillée dans les batteries." +
                            footer1 +
                            "Pour obtenir des informations plus détaillées, veuillez consulter le site JLG Mobile Control à l’adresse" +
                            footer2;
                    mWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", "");
                    break;

                case 13:
                    text = header +
                            "バッテリー寿命を延ばすコツ" +
                            boby +
                            "サイクルチャートに緑色で示されている、80％以上の充電状態（SoC）を常に維持することが最善の方法と考えられています。" +
                            link +
                            "サイクルチャートに赤色で示されているように、SoCが20％以下になるとバッテリー寿命は大幅に短くなります。" +
                            listItem +
                            "浸水鉛蓄電池は、寒冷地で放電すると凍結することがあります。" +
                            listItem1 +
                            "浸水鉛蓄電池の水位がしきい値を下回ると、不可逆的な容量低下を引き起こします。" +
                            footer +
                            "バッテリーには必ず蒸留水を追加してください。" +
                            footer1 +
                            "詳細については、JLG Mobile Controlのサイトをご覧ください： " +
                            footer2;
                    mWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", "");
                    break;

                case 14:
                    text = header +
                            "Tips for forbedret batterilevetid" +
                            boby +
                            "Det er ansett som beste praksis å opprettholde et ladenivå på 80 % eller høyere til enhver tid, som vist med det grønne området i syklusdiagrammene." +
                            link +
                            "Hvis ladenivået kommer under 20 %, reduseres batterilevetiden betydelig, som vist med det røde området i syklusdiagrammene." +
                            listItem +
                            "Oversvømte blysyrebatterier kan fryse når de er utladet i kaldt klima." +
                            listItem1 +
                            "Hvis vannivået i oversvømte blysyrebatterier faller under terskelen, vil det føre til irreversibelt tap av kapasitet." +
                            footer +
                            "Sørg for at kun destillert vann tilsettes batteriene." +
                            footer1 +
                            "Du finner mer detaljert informasjon ved å gå til JLG Mobile Control på" +
                            footer2;
                    mWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", "");
                    break;

                case 15:
                    text = header +
                            "Sfaturi pentru \u00eembun\u0103t\u0103\u021birea duratei de via\u021b\u0103 a bateriei" +
                            boby +
                            "Este considerat\u0103 cea mai bun\u0103 practic\u0103 s\u0103 se men\u021bin\u0103 o stare de \u00eenc\u0103rcare (SoC) de 80% sau mai mare \u00een permanen\u021b\u0103, a\u0219a cum se arat\u0103 \u00een zona verde de pe graficele ciclurilor." +
                            link +
                            "Dac\u0103 se permite ca SoC s\u0103 scad\u0103 sub 20%, durata de via\u021b\u0103 a bateriei se reduce drastic, dup\u0103 cum arat\u0103 regiunea ro\u0219ie de pe graficele ciclurilor." +
                            listItem +
                            "Bateriile inundate cu plumb-acid pot \u00eenghe\u021ba atunci c\u00e2nd sunt desc\u0103rcate \u00een climatele reci." +
                            listItem1 +
                            "Dac\u0103 se permite ca nivelul apei din bateriile cu plumb-acid inundate s\u0103 scad\u0103 sub prag, se va produce o pierdere ireversibil\u0103 de capacitate." +
                            footer +
                            "Asigura\u021bi-v\u0103 c\u0103 \u00een baterii se adaug\u0103 numai ap\u0103 distilat\u0103." +
                            footer1 +
                            "Pentru informa\u021bii mai detaliate, v\u0103 rug\u0103m s\u0103 vizita\u021bi JLG Mobile Control la adresa " +
                            footer2;
                    mWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", "");
                    break;

                case 16:
                    text = header +
                            "延长电池寿命的提示" +
                            boby +
                            "最佳做法是在任何时候都保持 80% 或更高的充电状态 (SoC)，如充电循环图上的绿色区域所示。" +
                            link +
                            "充电状态下降到 20% 以下，会大大缩短电池寿命，如充电循环图上的红色区域所示。" +
                            listItem +
                            "富液式铅酸电池在寒冷气候下放电时可能会冻住。" +
                            listItem1 +
                            "富液式铅酸电池的水位低于\u9608值，将导致不可逆转的电容损失。" +
                            footer +
                            "请确保只在电池中加入蒸馏水。" +
                            footer1 +
                            "更多详细信息，请访问 JLG Mobile Control 的网站： " +
                            footer2;
                    mWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", "");
                    break;
                // Reached when text_type matched none of the names. It writes the English page
                // inline instead of using the fragments, so its markup has to be kept in step with
                // them by hand; its text matches case 0.
                default:
                    // Bypasses the text variable, which stays empty in this branch; the other
                    // arguments match those used in each numbered case.
                    mWebView.loadDataWithBaseURL(null, "<!DOCTYPE html>\n" +
                            "<p class=\"p1\" style=\"text-align: center;\"><span style=\"font-size: 16pt; color: #000000;\"><strong>" +
                            "Tips for Improved Battery Life</strong></span></p>" +
                            "<ul><li class=\"p3\"><span style=\"font-size: 14pt; color: #000000;\"><span class=\"s1\">" +
                            "It is considered a best practice to maintain an 80% State of Charge (SoC) or higher at all times, as shown by the green region on the cycle charts." +
                            "</span></span></li><li class=\"p3\"><span style=\"font-size: 14pt; color: #000000;\"><span class=\"s1\">" +
                            "Allowing SoC to drop below 20% drastically reduces the battery life, as shown by the red region on the cycle charts." +
                            "</span></span></li><li class=\"p3\"><span class=\"s1\" style=\"font-size: 14pt; color: #000000;\">" +
                            "Flooded lead acid batteries can freeze when discharged in cold climates." +
                            "</span></li><li class=\"p3\"><span class=\"s1\" style=\"font-size: 14pt; color: #000000;\">" +
                            "Allowing the water level in flooded lead acid batteries to fall below threshold will cause irreversible capacity loss." +
                            "</span></li> <li class=\"p3\"><span class=\"s1\" style=\"font-size: 14pt; color: #000000;\">" +
                            "Ensure that only distilled water is added to batteries." +
                            "</span></li></ul>" +
                            "<br>" +
                            "<p class=\"p3\" style=\"text-align: center;\"><span style=\"font-size: 14pt; color: #000000;\"><span class=\"s1\">" +
                            "For more detailed information, please visit JLG Mobile Control at " +
                            "</span></span></p>" +
                            "<p class=\"p3\" style=\"text-align: left;\"><span style=\"font-size: 14pt; color: #000000;\"><span class=\"s1\">" +
                            "<a href=https://www.battery-tips.example/advancedbatterymonitoringsystem?utm_source=Mobile_Control_App&utm_medium=charging_practices_screen&utm_campaign=Mobile_Apps><font color=\"#FF5405\">https://www.battery-tips.example/advancedbatterymonitoringsystem?utm_source=Mobile_Control_App&utm_medium=charging_practices_screen&utm_campaign=Mobile_Apps" +
                            "</span></span></p>"
                            , "text/html", "utf-8", "");
                    break;
            }
        }catch (Exception e){
            // Catches any Exception from view lookup, resource reads and WebView setup. After
            // logging, the screen stays open with whatever the WebView had loaded, which may be
            // nothing.
            JLGCommonFunctions.logExceptions(e);
        }
    }

    /**
     * Unregisters the receiver added in onCreate so that no broadcast reaches a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on the registration in onCreate having taken place.
        unregisterReceiver(mReceiver);
    }
}
