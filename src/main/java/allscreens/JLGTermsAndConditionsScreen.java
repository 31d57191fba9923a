/*
 * Shows a localized terms-and-conditions page in a WebView. When the agree button is tapped on a
 * display measured at seven inches or less, it checks location settings and runtime permissions,
 * then opens JLGMenuScreen and finishes. onCreate picks one inline HTML document from the
 * text_type string and wires the button. The click path runs getTabSize, then hasGPSDevice, then
 * either enableLoc, whose settings resolution returns through onActivityResult, or
 * checkPermission, whose prompt returns through onRequestPermissionsResult. Refusals raise alerts
 * through the shared dialogJLG, and its callbacks, routed by a caller identity string, reopen a
 * permission prompt or a system settings screen.
 */
package allscreens;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.taldavex.mobilecontrol.R;

import dialogs.JLGDialog;
import dialogs.JLGDialogClickListener;

import java.util.ArrayList;
import java.util.List;

import utils.JLGCommonFunctions;

/**
 * Implements JLGDialogClickListener so the activity itself can be handed to dialogJLG. The
 * identity strings passed to each showDialog call are the values compared in callbackPositive and
 * callbackNegative, so the message constants below and those two methods must stay in step. If a
 * new alert's identity matches none of their branches, its buttons only dismiss it.
 */
public class JLGTermsAndConditionsScreen extends AppCompatActivity implements JLGDialogClickListener{
    /**
     * Assigned in onCreate before agreeToTermsConditions runs, because that method installs the
     * click listener on this field. If the order changed, or the layout lacked the buttonAgree id,
     * setOnClickListener would be called on null and onCreate would throw.
     */
    private Button buttonAgree;
    /**
     * Obtained in onCreate and read by onResume and by the agree click handler to log events.
     * onResume always follows onCreate in the activity lifecycle, so the field is set before
     * either reader runs.
     */
    private FirebaseAnalytics fireBaseAnalytics;
    /**
     * Replaced with a new client on every call to enableLoc, so each agree tap that reaches the
     * settings check builds and connects its own client. The suspension callback reconnects
     * through this field, so it acts on whichever client was built most recently, not necessarily
     * the one it was registered on.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Created at the end of onCreate and shared by every alert on this screen: the
     * location-service alert, the rationale alert, the per-permission alert and the display-size
     * alert. Button taps are only handled after onCreate returns, so no click path can reach it
     * while it is still null.
     */
    private JLGDialog dialogJLG;
    /**
     * Prefix of the identity built in accessForPermissionDenied by appending a full permission
     * name. callbackPositive tests it with contains and strips it with replace, so whatever
     * follows the prefix must be exactly one permission name. Example: this prefix followed by
     * android.permission.ACCESS_FINE_LOCATION becomes a request for that single permission.
     */
    private static final String LOCATION_PERMISSION_ALERT = "locationPermissionAlert";
    /**
     * Identity for the location-service alert raised when the settings resolution is cancelled in
     * onActivityResult or when enableLoc reports that settings cannot be changed. callbackNegative
     * matches it ignoring case and opens the system location source settings screen.
     */
    private static final String LOCATION_MSG = "locationAlert";
    /**
     * Identity for the alert shown when a permission is denied and the system no longer offers a
     * rationale for it. callbackNegative matches it ignoring case and opens this app's details
     * page in system settings, where the permission can still be granted by hand.
     */
    private static final String LOCATION_RATIONALE_MSG = "locRationaleAlert";
    /**
     * Request code shared by every runtime permission request here: the batch from checkPermission
     * or onActivityResult and the single re-request from callbackPositive.
     * onRequestPermissionsResult ignores any reply that carries a different code.
     */
    private static final int REQUEST_PERMISSION = 1;
    /**
     * Update interval in milliseconds, 30000 ms or thirty seconds, set on the LocationRequest that
     * enableLoc checks against the device settings.
     */
    private static final int LOCATION_INTERVAL = 30000;
    /**
     * Fastest interval in milliseconds, 5000 ms or five seconds, for the same checked
     * LocationRequest. It is below LOCATION_INTERVAL, as a fastest interval normally is.
     */
    private static final int LOCATION_FASTEST_INTERVAL = 5000;
    /**
     * Request code passed to startResolutionForResult when the location settings need a user
     * decision. onActivityResult reacts only to this code, so changing the value in one place
     * without the other would silently drop the resolution result.
     */
    private static final int REQUEST_LOCATION = 199;
    /**
     * Builds the screen in a fixed order: layout, WebView setup, one inline HTML document chosen
     * by language, then the agree listener and finally the shared dialog. The page text comes from
     * string literals in this class rather than from a URL, so the terms render without fetching
     * anything. Only the links inside the document point elsewhere.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide webViewTC, buttonAgree and progressBarTC. findViewById returns
        // null for an id the layout lacks, and the calls made on these views afterwards would then
        // throw.
        setContentView(R.layout.jlg_termsconditions_screen);

        // Held only in a local variable, so nothing outside onCreate touches the WebView after the
        // document is loaded into it.
        WebView webView = findViewById(R.id.webViewTC);
        buttonAgree = findViewById(R.id.buttonAgree);


        // A transparent background lets the layout's own background show through. The documents
        // set white heading and grey text colours but no page background of their own.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // Overlay scrollbars are drawn inside the padding over the content, so the long text keeps
        // its full width instead of giving up a scrollbar gutter.
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Made visible here and hidden again before onCreate returns. Both changes happen before
        // the first frame is drawn, and loadDataWithBaseURL does not block until rendering
        // finishes, so the bar does not follow the page's load progress.
        ProgressBar progressBar = findViewById(R.id.progressBarTC);
        progressBar.setVisibility(View.VISIBLE);

        // getInstance returns the app's shared analytics object. Assigning it here, before
        // onResume can run, is what lets onResume log without a null check.
        fireBaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Chooses the document by the exact, case-sensitive text of the text_type string resource,
        // resolved against the current configuration. A value that names no case falls to the
        // default English document. Every branch passes a null base URL, text/html as the mime
        // type, utf-8 as the encoding and an empty history URL. Without a WebViewClient, tapped
        // links are handed to the system to open rather than loaded in this view.
        switch (getResources().getString(R.string.text_type)) {

            case "Korean":
                // Korean text. Like every branch it embeds the same head: two font-face rules load
                // the app's bernino_sans_regular and bernino_sans_bold font resources, the bold
                // face for links, and links get an orange colour. The Hangul is real Unicode in
                // the literal, and the utf-8 argument is what keeps it intact when the WebView
                // decodes the data.
                webView.loadDataWithBaseURL(null,
                        "<!DOCTYPE html>\n" +
                        "<html><head><style type=\"text/css\"> @font-face {font-family: bernino-regular; src: url('file:///android_res/font/bernino_sans_regular.otf');  } body{font-family: 'bernino-regular'; font-size='16px'}  @font-face {font-family: bernino-bold; src: url('file:///android_res/font/bernino_sans_bold.otf');  } a{color:#FF5405;font-family: 'bernino-bold'; font-size='16px'}</style></head>" +
                        "            <body>\n" +
                        "            <h2 style=\"text-align:center;\"<strong><font color=\"#ffffff\">이용 약관</font></strong></h2><p><font size=\"3px\" color=\"#ACACAC\">이 JLG Mobile Control 앱을 사용하는 사람은 시저 리프트와 JLG Mobile Control 앱의 사용 방법에 대한 적절한 교육을 받았으며, 인증된 사람에게 장비와 JLG Mobile Control 앱을 모두 사용할 수 있는 권한을 받았습니다.\u00a0:</font></p>\n" +
                        "     <font color=\"#ACACAC\">\n" +
                        "            <ul type:\"circle\">\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\"> 이 JLG Mobile Control 앱을 사용하는 사람은 해당 운전자 설명서와 안전 설명서를 모두 읽고 이해했습니다.</font>\n" +
                        "           </li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\"> 이 JLG Mobile Control 앱을 사용하는 사람은 시저 리프트와 JLG Mobile Control 앱의 사용 방법에 대한 적절한 교육을 받았으며, 인증된 사람에게 장비와 JLG Mobile Control 앱을 모두 사용할 수 있는 권한을 받았습니다.\u00a0.</font>\n" +
                        "            </li>\n" +
                        "<li>JLG Mobile Control 앱을 사용하는 사람은 이 앱과 운전하는 장비에 관련된 모든 고용주, 지역 및 정부 규정을 읽고 이해하고 준수해야 합니다.</li>" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">사용자는 <a href=\"https://www.vendor.example/eula-mobile-control?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">JLG Mobile Control 앱 최종 사용자 라이선스 계약</a> 과 JLG <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">개인 정보 보호 정책 </a>의 적용을 받습니다.</font>\n" +
                        "            </li>\n" +
                        "            <li><font size=\"3px\" color=\"#ACACAC\">JLG Mobile Control 앱 최종 사용자 라이선스 계약::</font> <ul type:\"circle\">\n" +
                        "            <li class=\"b\">\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">인증된 사용자에게 JLG Mobile Control 앱을 사용할 수 있는 비독점적이며 양도와 구독이 불가능한 제한된 라이선스를 부여합니다.</font> </li>\n" +
                        "            <li> <font size=\"3px\" color=\"#ACACAC\">사용자가 라이선스의 범위를 넘어 소프트웨어 또는 (JLG 또는 기타 당사자의) 지적 재산을 직접 또는 간접적으로 수정하거나 사용하는 것을 금합니다. </font></li><li><font size=\"3px\" color=\"#ACACAC\"> 해당하는 모든 보증을 부인하며, JLG와 제휴사는 시스템 서비스 장애 또는 소프트웨어 오용으로 인한 개인 부상이나 재산 손상에 대한 어떠한 책임도 지지 않습니다. </font></li><li><font size=\"3px\" color=\"#ACACAC\">JLG는 언제든 최종 사용자 라이선스 계약의 조건을 일방적으로 변경할 수 있습니다.</font></li></ul><li><font size=\"3px\" color=\"#ACACAC\"> <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">JLG 개인 정보 보호 정책</a>은 JLG가 어떻게 데이터를 다루고 프라이버시를 보호하는지 설명합니다.\u00a0</font>\n" +
                        "            </li>\n" +
                        "            </ul></font>\n" +
                        "            </body>\n" +
                        "                  </html>", "text/html", "utf-8", "");
                break;
            case "English":
                // English text with the same wording as the default branch, so a text_type of
                // English and an unmatched value render the same page. A wording change made in
                // one of the two has to be repeated in the other to keep them the same.
                webView.loadDataWithBaseURL(null,
                        "<!DOCTYPE html>\n" +
                        "<html><head><style type=\"text/css\">@font-face {font-family: bernino-regular; src: url('file:///android_res/font/bernino_sans_regular.otf');  } body{font-family: 'bernino-regular'; font-size='16px'}  @font-face {font-family: bernino-bold; src: url('file:///android_res/font/bernino_sans_bold.otf');  } a{color:#FF5405;font-family: 'bernino-bold'; font-size='16px'}" +
                        " </style></head>" +
                        "            <body>\n" +
                        "            <h2 style=\"text-align:center;\"<strong><font color=\"#ffffff\">Terms and Conditions</font></strong></h2><p><font size=\"3px\" color=\"#ACACAC\">Unauthorized persons are not allowed to use this JLG Mobile Control App. By downloading, installing, and using the app, or clicking the \"I Agree\" button, you are acknowledging and agreeing that:</font></p>\n" +
                        "     <font color=\"#ACACAC\">\n" +
                        "            <ul type:\"circle\">\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Person using this </font>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">JLG</font>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\"> Mobile Control App has read and understood the appropriate Operator and Safety Manual in its entirety.</font>\n" +
                        "           </li>\n" +
                        "            <li><font size=\"3px\" color=\"#ACACAC\">Person using this </font>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">JLG</font>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\"> Mobile Control App has been properly trained in the use of the subject </font>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Scissor</font>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">lift and the </font>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">JLG</font>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\"> Mobile Control App, and has authorization from an authorized person to utilize both the equipment and the JLG Mobile Control App.</font>\n" +
                        "            </li>\n" +
                        "<li>Person using this Mobile Control App must read, understand, and obey all applicable employer, local, and governmental regulations as they pertain to your utilization and application of this app and the machine which is operating.</li>" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">You are subject to the <a href=\"https://www.vendor.example/eula-mobile-control?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">JLG Mobile Control App End User License Agreement</a> and the JLG <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">Privacy Policy.</a></font>\n" +
                        "            </li>\n" +
                        "            <li><font size=\"3px\" color=\"#ACACAC\">The JLG Mobile Control App End User License Agreement:</font> <ul type:\"circle\">\n" +
                        "            <li class=\"b\">\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Grants authorized users a non-exclusive, non-transferable, non-sublicensable limited license to use the JLG Mobile Control App. </font> </li>\n" +
                        "            <li> <font size=\"3px\" color=\"#ACACAC\">Prohibits that you directly or indirectly modify or use, beyond the scope of license, the software or any intellectual property (of JLG or other parties) therein.</font></li><li><font size=\"3px\" color=\"#ACACAC\"> Disclaims any applicable warranties, and provides that JLG and its affiliates will not be held responsible for any system service failure or misuse of the software that results in personal injury or property damage. </font></li><li><font size=\"3px\" color=\"#ACACAC\">Allows JLG to unilaterally change the terms of the End User License Agreement at any time.</font></li></ul><li><font size=\"3px\" color=\"#ACACAC\"> <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">The JLG Privacy Policy </a> explains how we treat data and protect privacy.</font>\n" +
                        "            </li>\n" +
                        "            </ul></font>\n" +
                        "            </body>\n" +
                        "                  </html>", "text/html", "utf-8", "");
                break;


            case "Sweden":

                webView.loadDataWithBaseURL(null,
                        "<!DOCTYPE html>\n" +
                        "<html><head><style type=\"text/css\"> @font-face {font-family: bernino-regular; src: url('file:///android_res/font/bernino_sans_regular.otf');  } body{font-family: 'bernino-regular'; font-size='16px'}  @font-face {font-family: bernino-bold; src: url('file:///android_res/font/bernino_sans_bold.otf');  } a{color:#FF5405;font-family: 'bernino-bold'; font-size='16px'}</style></head>" +
                        "            <body>\n" +
                        "            <h2 style=\"text-align:center;\"<strong><font color=\"#ffffff\">Användarvillkor</font></strong></h2><p><font size=\"3px\" color=\"#ACACAC\">Obehöriga personer får inte använda denna JLG Mobile Control-app.\u00a0 Genom att ladda ner, installera och använda appen, eller klicka på knappen ”Jag godkänner”, bekräftar du och samtycker till att:\u00a0:</font></p>\n" +
                        "     <font color=\"#ACACAC\">\n" +
                        "            <ul type:\"circle\">\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\"> Personen som använder appen JLG Mobile Control har läst och förstått lämplig användar- och säkerhetshandbok i sin helhet.</font>\n" +
                        "           </li>\n" +
                        "            <li>            <font size=\"3px\" color=\"#ACACAC\"> Personen som använder appen JLG Mobile Control har utbildats korrekt i användningen av saxlyft och appen JLG Mobile Control och har tillstånd från en behörig person att använda både utrustningen och appen JLG Mobile Control.\u00a0 </font>\n" +
                        "            </li>\n" +
                        " <li>Den person som använder appen JLG Mobile Control måste läsa, förstå och följa alla tillämpliga arbetsgivarföreskrifter och lokala och statliga föreskrifter när det gäller användningen och tillämpningen av den här appen och maskinen den styr.</li>" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Du omfattas av <a href=\"https://www.vendor.example/eula-mobile-control?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">licensavtalet för slutanvändare gällande appen JLG Mobile Control </a> och<a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">JLG:s sekretesspolicy.</a></font>\n" +
                        "            </li>\n" +
                        "            <li><font size=\"3px\" color=\"#ACACAC\">Licensavtalet för slutanvändare gällande appen JLG Mobile Control:</font> <ul type:\"circle\">\n" +
                        "            <li class=\"b\">\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Beviljar behöriga användare en icke-exklusiv, icke-överförbar, icke-underlicensierbar begränsad licens för att använda appen JLG Mobile Control. </font> </li>\n" +
                        "            <li> <font size=\"3px\" color=\"#ACACAC\">Förbjuder att du direkt eller indirekt ändrar eller använder, utöver licensens omfattning, programvaran eller någon immateriell egendom (som ägs av JLG eller andra parter) däri. </font></li><li><font size=\"3px\" color=\"#ACACAC\"> Frånsäger sig alla tillämpliga garantier och föreskriver att JLG och dess dotterbolag inte kommer att hållas ansvariga för något systemtjänstfel eller missbruk av programvaran som resulterar i personskada eller egendomsskada. </font></li><li><font size=\"3px\" color=\"#ACACAC\">Gör det möjligt för JLG att ensidigt ändra villkoren i licensavtalet för slutanvändare när som helst.</font></li></ul><li><font size=\"3px\" color=\"#ACACAC\"> <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">JLG:s sekretesspolicy </a> förklarar hur vi behandlar data och skyddar integriteten.\u00a0</font>\n" +
                        "            </li>\n" +
                        "            </ul></font>\n" +
                        "            </body>\n" +
                        "                  </html>", "text/html", "utf-8", "");

                break;

            case "German":

                // German text. The quotation marks around the agree label are typographic
                // characters inside the Java literal, so they need no escaping, unlike the
                // straight double quotes in the English branch, which are written with a
                // backslash.
                webView.loadDataWithBaseURL(null,
                        "<!DOCTYPE html>\n" +
                        "<html><head><style type=\"text/css\"> @font-face {font-family: bernino-regular; src: url('file:///android_res/font/bernino_sans_regular.otf');  } body{font-family: 'bernino-regular'; font-size='16px'}  @font-face {font-family: bernino-bold; src: url('file:///android_res/font/bernino_sans_bold.otf');  } a{color:#FF5405;font-family: 'bernino-bold'; font-size='16px'}</style></head>" +
                        "            <body>\n" +
                        "            <h2 style=\"text-align:center;\"<strong><font color=\"#ffffff\">Geschäftsbedingungen</font></strong></h2><p><font size=\"3px\" color=\"#ACACAC\">Die Nutzung der JLG Mobile Control App ist nur befugten Personen vorbehalten.\u00a0 Mit Download, Installation und Nutzung der App oder durch Klicken auf die Schaltfläche “Ich stimme zu” erkennen Sie das Folgende an bzw. stimmen dem Folgenden zu:\u00a0 </font></p>\n" +
                        "     <font color=\"#ACACAC\">\n" +
                        "            <ul type:\"circle\">\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\"> Die Person, die diese JLG Mobile Control App benutzt, hat das entsprechende Betriebs- und Sicherheitshandbuch vollständig gelesen und verstanden.</font>\n" +
                        "           </li>\n" +
                        "            <li>            <font size=\"3px\" color=\"#ACACAC\"> Die Person, die diese JLG Mobile Control App benutzt, wurde ordnungsgemäß in der Verwendung der entsprechenden Scherenarbeitsbühne und der JLG Mobile Control App geschult und ist von einer autorisierten Person zur Verwendung der Maschine und der JLG Mobile Control App berechtigt.\u00a0            </font>\n" +
                        "            </li>\n" +
                        "            <li>Die Person, die diese JLG Mobile Control App verwendet, muss alle geltenden arbeitgeberseitigen, lokalen und behördlichen Vorschriften lesen, verstehen und befolgen, die sich auf die Nutzung und Anwendung dieser App und die damit betriebene Maschine beziehen.</li>" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Sie unterliegen dem<a href=\"https://www.vendor.example/eula-mobile-control?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">Endbenutzerlizenzvertrag der JLG Mobile Control App</a> sowie der <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\"> Datenschutzerklärung </a> von JLG.</font>\n" +
                        "            </li>\n" +
                        "            <li><font size=\"3px\" color=\"#ACACAC\">Der Endbenutzerlizenzvertrag der JLG Mobile Control App:</font> <ul type:\"circle\">\n" +
                        "            <li class=\"b\">\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Gewährt autorisierten Benutzern eine nicht ausschließliche, nicht übertragbare, nicht unterlizenzierbare eingeschränkte Lizenz zur Nutzung der JLG Mobile Control App.            </font> </li>\n" +
                        "            <li> <font size=\"3px\" color=\"#ACACAC\">Verbietet die direkte oder indirekte Veränderung der Software oder des darin enthaltenen geistigen Eigentums (von JLG oder anderen Parteien) sowie die Nutzung der App über den Lizenzrahmen hinaus</font></li><li><font size=\"3px\" color=\"#ACACAC\"> Lehnt jegliche geltenden Garantieleistungen ab und sieht vor, dass JLG und die mit ihr verbundenen Unternehmen nicht für Systemausfälle oder Missbrauch der Software verantwortlich gemacht werden können, die zu Personen- oder Sachschäden führen</font></li><li><font size=\"3px\" color=\"#ACACAC\">Erlaubt JLG, die Bedingungen der Endbenutzerlizenzvereinbarung jederzeit einseitig zu ändern.\n" +
                        "</font></li></ul><li><font size=\"3px\" color=\"#ACACAC\"> <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">Die Datenschutzerklärung von JLG  </a> erläutert, wie wir mit Daten umgehen und die Privatsphäre schützen.</font>\n" +
                        "            </li>\n" +
                        "            </ul></font>\n" +
                        "            </body>\n" +
                        "                  </html>", "text/html", "utf-8", "");
                break;

            case "Italian":
                // Italian text. Its apostrophes are typographic right single quotes, so they
                // cannot end the single-quoted values in the CSS head. The straight quotes around
                // the button label are backslash-escaped for Java.
                webView.loadDataWithBaseURL(null,
                        "<!DOCTYPE html>\n" +
                        "<html><head><style type=\"text/css\"> @font-face {font-family: bernino-regular; src: url('file:///android_res/font/bernino_sans_regular.otf');  } body{font-family: 'bernino-regular'; font-size='16px'}  @font-face {font-family: bernino-bold; src: url('file:///android_res/font/bernino_sans_bold.otf');  } a{color:#FF5405;font-family: 'bernino-bold'; font-size='16px'}</style></head>" +
                        "            <body>\n" +
                        "            <h2 style=\"text-align:center;\"<strong><font color=\"#ffffff\">Termini e condizioni</font></strong></h2><p><font size=\"3px\" color=\"#ACACAC\">Alle persone non autorizzate non è consentito l’uso di questa app JLG Mobile Control.\u00a0 Scaricando, installando e utilizzando l’app o facendo clic sul pulsante \"Accetto\", l’utente riconosce e accetta che:\u00a0:</font></p>\n" +
                        "       <font color=\"#ACACAC\">\n" +
                        "            <ul type:\"circle\">\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\"> la persona che utilizza questa app JLG Mobile Control ha letto e compreso nella sua interezza il Manuale d’uso e di sicurezza appropriato;</font>\n" +
                        "           </li>\n" +
                        "            <li>            <font size=\"3px\" color=\"#ACACAC\"> la persona che utilizza questa app JLG Mobile Control è stata adeguatamente addestrata all’uso dell’apparecchio di sollevamento a forbice e dell’app JLG Mobile Control e possiede l’autorizzazione da parte di una persona autorizzata a utilizzare sia l’apparecchiatura sia l’app;</font>\n" +
                        "            </li>\n" +
                        "           <li>la persona che utilizza questa app JLG Mobile Control deve leggere, comprendere e rispettare tutte le normative applicabili del datore di lavoro, locali e governative relative all’utilizzo e all’applicazione di questa app e della macchina in uso. </li>" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Siete soggetti al<a href=\"https://www.vendor.example/eula-mobile-control?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">Contratto di licenza con l’utente finale dell’app JLG Mobile Control</a> e alla <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">Politica sulla privacy</a>di JLG.</font>\n" +
                        "            </li>\n" +
                        "            <li><font size=\"3px\" color=\"#ACACAC\">Il Contratto di licenza con l’utente finale dell’app JLG Mobile Control:</font> <ul type:\"circle\">\n" +
                        "            <li class=\"b\">\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">concede agli utenti autorizzati una licenza limitata non esclusiva, non trasferibile e non cedibile per utilizzare l’app JLG Mobile Control</font> </li>\n" +
                        "            <li> <font size=\"3px\" color=\"#ACACAC\">vieta modifiche o uso, diretti o indiretti, oltre l’ambito della licenza, del software o di qualsiasi proprietà intellettuale (di JLG o di altre parti) in esso contenuta</font></li><li><font size=\"3px\" color=\"#ACACAC\">disconosce qualsiasi garanzia applicabile e stabilisce che JLG e relative affiliate non vengono ritenute responsabili per qualsiasi problema del servizio di sistema o uso improprio del software che provochi lesioni personali o danni alla proprietà; </font></li><li><font size=\"3px\" color=\"#ACACAC\">consente a JLG di modificare unilateralmente i termini del Contratto di licenza con l’utente finale in qualsiasi momento.</font></li></ul><li><font size=\"3px\" color=\"#ACACAC\"> <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">La Politica sulla privacy di JLG</a>descrive il modo in cui trattiamo i dati e proteggiamo la privacy.\u00a0</font>\n" +
                        "            </li>\n" +
                        "            </ul></font>\n" +
                        "            </body>\n" +
                        "                  </html>", "text/html", "utf-8", "");
                break;

            case "Spanish":
                // Spanish text. The runs of leading spaces inside the first paragraph's font
                // element collapse under normal HTML whitespace rules, so they do not indent the
                // rendered sentence.
                webView.loadDataWithBaseURL(null,
                        "<!DOCTYPE html>\n" +
                        "<html><head><style type=\"text/css\"> @font-face {font-family: bernino-regular; src: url('file:///android_res/font/bernino_sans_regular.otf');  } body{font-family: 'bernino-regular'; font-size='16px'}  @font-face {font-family: bernino-bold; src: url('file:///android_res/font/bernino_sans_bold.otf');  } a{color:#FF5405;font-family: 'bernino-bold'; font-size='16px'}</style></head>" +
                        "            <body>\n" +
                        "            <h2 style=\"text-align:center;\"<strong><font color=\"#ffffff\">Términos y condiciones</font></strong></h2><p><font size=\"3px\" color=\"#ACACAC\">  Las personas no autorizadas no pueden utilizar esta aplicación JLG Mobile Control.\u00a0 Al descargar, instalar y utilizar la aplicación, o al hacer clic en el botón “Acepto”, reconoce y acepta lo siguiente:\u00a0</font></p>\n" +
                        "     <font color=\"#ACACAC\">\n" +
                        "            <ul type:\"circle\">\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\"> La persona que utiliza esta aplicación JLG Mobile Control ha leído y comprendido en su totalidad el Manual del operador y de seguridad correspondiente.</font>\n" +
                        "           </li>\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">La persona que utiliza esta aplicación JLG Mobile Control ha recibido la formación adecuada en el uso del elevador de tijera en cuestión y de la aplicación JLG Mobile Control, y tiene autorización de una persona autorizada para utilizar tanto el equipo como la aplicación JLG Mobile Control.\u00a0 </font>\n" +
                        "            </li>\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">La persona que utiliza esta aplicación JLG Mobile Control debe leer, entender y obedecer todas las regulaciones aplicables del empleador, locales y gubernamentales en lo que respecta a su utilización y empleo de esta aplicación y de la máquina que está operando.\n" +
                        " </font>\n" +
                        "            </li>\n" +
                        "            <li>Usted está sujeto al Acuerdo de Licencia de Usuarios Finales de la aplicación JLG Mobile Control y a la Política de Privacidad de JLG.</li>" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Estas sujeta a la <a href=\"https://www.vendor.example/eula-mobile-control?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">Acuerdo de licencia de usuario final de la aplicación JLG Mobile Control</a> Y la JLG <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">Política de privacidad.</a></font>\n" +
                        "            </li>\n" +
                        "            <li><font size=\"3px\" color=\"#ACACAC\">El Acuerdo de Licencia de Usuarios Finales de la aplicación JLG Mobile Control:</font> <ul type:\"circle\">\n" +
                        "            <li class=\"b\">\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Concede a los usuarios autorizados una licencia limitada no exclusiva, intransferible y que no puede sublicenciarse para utilizar la aplicación JLG Mobile Control.            </font> </li>\n" +
                        "            <li> <font size=\"3px\" color=\"#ACACAC\">Prohíbe que usted modifique o utilice, directa o indirectamente, más allá del alcance de la licencia, el software o cualquier propiedad intelectual (de JLG o de otras partes) en él. </font></li><li><font size=\"3px\" color=\"#ACACAC\"> Renuncia a cualquier garantía aplicable y establece que JLG y sus socios no serán responsables de ninguna falla de servicio del sistema ni del uso indebido del software que provoque lesiones personales o daños materiales. </font></li><li><font size=\"3px\" color=\"#ACACAC\">Permite a JLG cambiar unilateralmente los términos del Acuerdo de Licencia de Usuarios Finales en cualquier momento.</font></li></ul><li><font size=\"3px\" color=\"#ACACAC\"> <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">En la política de privacidad de JLG </a> se explica cómo manejamos los datos y protegemos la privacidad.\u00a0</font>\n" +
                        "            </li>\n" +
                        "            </ul></font>\n" +
                        "            </body>\n" +
                        "                  </html>", "text/html", "utf-8", "");
                break;

            case "Romanian":
                // Romanian text using comma-below letters such as ș and ț. Like every other
                // non-ASCII branch, it displays correctly only because the data is declared and
                // decoded as utf-8.
                webView.loadDataWithBaseURL(null,
                        "<!DOCTYPE html>\n" +
                        "<html><head><style type=\"text/css\"> @font-face {font-family: bernino-regular; src: url('file:///android_res/font/bernino_sans_regular.otf');  } body{font-family: 'bernino-regular'; font-size='16px'}  @font-face {font-family: bernino-bold; src: url('file:///android_res/font/bernino_sans_bold.otf');  } a{color:#FF5405;font-family: 'bernino-bold'; font-size='16px'}</style></head>" +
                        "            <body>\n" +
                        "            <h2 style=\"text-align:center;\"<strong><font color=\"#ffffff\">Termeni și condiții</font></strong></h2><p><font size=\"3px\" color=\"#ACACAC\">Persoanele neautorizate nu au voie să utilizeze această aplicație JLG Mobile Control.\u00a0 Prin descărcarea, instalarea și utilizarea aplicației sau prin apăsarea butonului “Sunt de acord”, recunoașteți și sunteți de acord că:\u00a0 </font></p>\n" +
                        "        <font color=\"#ACACAC\">\n" +
                        "            <ul type:\"circle\">\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Persoana care utilizează această aplicație JLG Mobile Control a citit și a înțeles în întregime manualul de operare și siguranță corespunzător.</font>\n" +
                        "           </li>\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Persoana care utilizează această aplicație JLG Mobile Control a fost instruită în mod corespunzător cu privire la utilizarea nacelei tip foarfecă în cauză și a aplicației JLG Mobile Control și are autorizație de la o persoană autorizată să utilizeze atât echipamentul, cât și aplicația JLG Mobile Control.\u00a0</font>\n" +
                        "            </li>\n" +
                        "             <li>Persoana care utilizează această aplicație JLG Mobile Control trebuie să citească, să înțeleagă și să respecte toate reglementările aplicabile ale angajatorului, locale și guvernamentale, în ceea ce privește utilizarea și aplicarea acestei aplicații și a utilajului pe care îl operează.</li>" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Sunteți supus <a href=\"https://www.vendor.example/eula-mobile-control?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">Acordului de licență pentru utilizatorul final al aplicației JLG Mobile Control</a> și <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">Politicii de confidențialitate</a> JLG.</font>\n" +
                        "            </li>\n" +
                        "            <li><font size=\"3px\" color=\"#ACACAC\">Acordul de licență pentru utilizatorul final al aplicației JLG Mobile Control:</font> <ul type:\"circle\">\n" +
                        "            <li class=\"b\">\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Acordă utilizatorilor autorizați o licență limitată neexclusivă, netransferabilă și care nu poate fi sublicențiată pentru a utiliza aplicația JLG Mobile Control. </font> </li>\n" +
                        "            <li> <font size=\"3px\" color=\"#ACACAC\">Vă interzice să modificați sau să utilizați, direct sau indirect, dincolo de domeniul de aplicare al licenței, software-ul sau orice proprietate intelectuală (a JLG sau a altor părți) din aceasta. </font></li>           <li><font size=\"3px\" color=\"#ACACAC\">Renunță la orice garanție aplicabilă și prevede că JLG și afiliații săi nu vor fi trași la răspundere pentru nicio defecțiune a serviciului de sistem sau pentru utilizarea necorespunzătoare a software-ului care are ca rezultat vătămări corporale sau daune materiale. </font></li><li><font size=\"3px\" color=\"#ACACAC\">Permite JLG să modifice unilateral termenii Acordului de licență pentru utilizatorul final în orice moment.</font></li></ul><li><font size=\"3px\" color=\"#ACACAC\"> <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">Politica de confidențialitate JLG </a> explică modul în care tratăm datele și protejăm confidențialitatea.\u00a0</font>\n" +
                        "            </li>\n" +
                        "            </ul></font>\n" +
                        "            </body>\n" +
                        "                  </html>", "text/html", "utf-8", "");
                break;

            case "Dutch":

                // Dutch text. Newlines inside the literal before some closing font tags are
                // rendered by the WebView as a single collapsed space, not as line breaks.
                webView.loadDataWithBaseURL(null,
                        "<!DOCTYPE html>\n" +
                        "<html><head><style type=\"text/css\"> @font-face {font-family: bernino-regular; src: url('file:///android_res/font/bernino_sans_regular.otf');  } body{font-family: 'bernino-regular'; font-size='16px'}  @font-face {font-family: bernino-bold; src: url('file:///android_res/font/bernino_sans_bold.otf');  } a{color:#FF5405;font-family: 'bernino-bold'; font-size='16px'}</style></head>" +
                        "            <body>\n" +
                        "            <h2 style=\"text-align:center;\"<strong><font color=\"#ffffff\">Algemene voorwaarden</font></strong></h2><p><font size=\"3px\" color=\"#ACACAC\">Het gebruik van deze JLG Mobile Control-app door onbevoegde personen is niet toegestaan.\u00a0 Door de app te downloaden, installeren en gebruiken of door op de knop Ik ga akkoord te klikken, erkent u en stemt u in met het volgende:\u00a0</font></p>\n" +
                        "     <font color=\"#ACACAC\">\n" +
                        "            <ul type:\"circle\">\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">De persoon die deze JLG Mobile Control-app gebruikt, heeft de bedienings- en veiligheidshandleiding volledig gelezen en begrepen.</font>\n" +
                        "           </li>\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\"> De persoon die deze JLG Mobile Control-app gebruikt is voldoende geschoold en getraind in het gebruik van de betreffende schaarhoogwerker en de JLG Mobile Control-app en heeft toestemming van een bevoegd persoon om de apparatuur en de JLG Mobile Control-app te gebruiken.\u00a0 </font>\n" +
                        "           </li>\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\"> De persoon die deze JLG Mobile Control-app gebruikt moet alle toepasselijke voorschriften van de werkgever en de plaatselijke en overheidsvoorschriften lezen, begrijpen en naleven indien deze betrekking hebben op het gebruik en de toepassing van deze app en de machine die wordt bediend.  </font>\n" +
                        "            </li>\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">U bent gebonden aan de <a href=\"https://www.vendor.example/eula-mobile-control?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">licentieovereenkomst voor eindgebruikers van de JLG Mobile Control-app</a> en het <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">privacybeleid.</a>van JLG.</font>\n" +
                        "            </li>\n" +
                        "            <li><font size=\"3px\" color=\"#ACACAC\">De licentieovereenkomst voor de eindgebruiker van de JLG Mobile Control-app:</font> <ul type:\"circle\">\n" +
                        "            <li class=\"b\">\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">verleent een niet-exclusieve, niet-overdraagbare, niet-sublicentieerbare, beperkte licentie voor het gebruik van de JLG Mobile Control-app. </font> </li>\n" +
                        "            <li> <font size=\"3px\" color=\"#ACACAC\">verbiedt het direct of indirect wijzigen of gebruiken van de software of intellectueel eigendom (van JLG of andere partijen) buiten het kader van de licentie.</font></li><li><font size=\"3px\" color=\"#ACACAC\">wijst alle toepasselijke garanties af en stelt dat JLG en zijn gelieerde ondernemingen niet verantwoordelijk kunnen worden gehouden voor storingen in de systeemservice of verkeerd gebruik van de software dat resulteert in lichamelijk letsel of materiële schade. </font></li><li><font size=\"3px\" color=\"#ACACAC\">staat JLG toe de voorwaarden van de licentieovereenkomst voor de eindgebruiker op elk moment eenzijdig te wijzigen.\n" +
                        "</font></li></ul><li><font size=\"3px\" color=\"#ACACAC\">In het  <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">privacybeleid van JLG</a>  wordt vermeld hoe we gegevens behandelen en de privacy beschermen.</font>\n" +
                        "            </li>\n" +
                        "            </ul></font>\n" +
                        "            </body>\n" +
                        "                  </html>", "text/html", "utf-8", "");
                break;

            case "Japan":

                // Japanese text, selected by the key Japan as it stands. Full-width punctuation
                // and the corner brackets around the button label are ordinary characters in the
                // literal and need no escaping.
                webView.loadDataWithBaseURL(null,
                        "<!DOCTYPE html>\n" +
                        "<html><head><style type=\"text/css\"> @font-face {font-family: bernino-regular; src: url('file:///android_res/font/bernino_sans_regular.otf');  } body{font-family: 'bernino-regular'; font-size='16px'}  @font-face {font-family: bernino-bold; src: url('file:///android_res/font/bernino_sans_bold.otf');  } a{color:#FF5405;font-family: 'bernino-bold'; font-size='16px'}</style></head>" +
                        "            <body>\n" +
                        "            <h2 style=\"text-align:center;\"<strong><font color=\"#ffffff\">ご利用条件</font></strong></h2><p><font size=\"3px\" color=\"#ACACAC\">許可されていない方が本JLG Mobile Controlアプリを使用することはできません。\u00a0 本アプリをダウンロード、インストール、使用すること、または「同意する」ボタンをクリックすることで、お客様は以下のことを承認し、同意したことになります。\u00a0</font></p>\n" +
                        "        <font color=\"#ACACAC\">\n" +
                        "            <ul type:\"circle\">\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">本JLG Mobile Controlアプリの使用者は、適切な「オペレータ用安全マニュアル」をすべて読み、理解しているものとします。</font>\n" +
                        "           </li>\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">本JLG Mobile Controlアプリの使用者は、対象となるシザーリフトおよびJLG Mobile Controlアプリの使用について適切なトレーニングを受けており、機器およびJLG Mobile Controlアプリの両方を使用する権限を持つ人から許可を得ているものとします。\u00a0 </font>\n" +
                        "            </li>\n" +
                        "             <li>本JLG Mobile Controlアプリの使用者は、本アプリの使用および適用と操作する機械に関連する、すべての該当する雇用者、地域、および政府の規則を読み、理解し、遵守する必要があります。</li>" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">お客様には、<a href=\"https://www.vendor.example/eula-mobile-control?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">JLG Mobile Controlアプリエンドユーザーライセンス契約</a> およびJLG プライバシーポリシー <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">が適用されます。</a></font>\n" +
                        "            </li>\n" +
                        "            <li><font size=\"3px\" color=\"#ACACAC\">JLG Mobile Controlアプリエンドユーザーライセンス契約：</font> <ul type:\"circle\">\n" +
                        "            <li class=\"b\">\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">許可されているユーザーに対し、JLG Mobile Controlアプリを使用するための非独占的、譲渡不能、サブライセンス不能な限定的ライセンスを付与します。 </font> </li>\n" +
                        "            <li> <font size=\"3px\" color=\"#ACACAC\">直接または間接を問わず、ライセンスの範囲を超えてソフトウェアまたはそれに含まれる（JLGまたは他者の）知的財産を変更あるいは使用することを禁止します。 </font></li>           <li><font size=\"3px\" color=\"#ACACAC\"> 適用されるいかなる保証も放棄し、システムサービス障害またはソフトウェアの誤用により人身事故または物的損害が発生しても、JLGおよびその関連会社は責任を負わないことを規定します </font></li><li><font size=\"3px\" color=\"#ACACAC\">JLGがエンドユーザーライセンス契約の条項をいつでも一方的に変更できるものとします。</font></li></ul><li><font size=\"3px\" color=\"#ACACAC\"> <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">JLGプライバシーポリシー </a> では、当社がどのようにデータを扱い、プライバシーを保護するかを説明しています。</font>\n" +
                        "            </li>\n" +
                        "            </ul></font>\n" +
                        "            </body>\n" +
                        "                  </html>", "text/html", "utf-8", "");
                break;

            case "Portuguese_Portugal":

                // European Portuguese text, keyed separately from Portuguese_Brazil so the two
                // variants can carry different wording. The key has to match text_type exactly,
                // underscore included, or the English default is shown.
                webView.loadDataWithBaseURL(null,
                        "<!DOCTYPE html>\n" +
                        "<html><head><style type=\"text/css\"> @font-face {font-family: bernino-regular; src: url('file:///android_res/font/bernino_sans_regular.otf');  } body{font-family: 'bernino-regular'; font-size='16px'}  @font-face {font-family: bernino-bold; src: url('file:///android_res/font/bernino_sans_bold.otf');  } a{color:#FF5405;font-family: 'bernino-bold'; font-size='16px'}</style></head>" +
                        "            <body>\n" +
                        "            <h2 style=\"text-align:center;\"<strong><font color=\"#ffffff\">Termos e Condições</font></strong></h2><p><font size=\"3px\" color=\"#ACACAC\">        Não é permitido a pessoas não autorizadas utilizarem esta aplicação JLG Mobile Control.\u00a0 Ao descarregar, instalar e usar a aplicação, ou clicar no botão “Concordo”, está a reconhecer e a concordar que:\u00a0 :</font></p>\n" +
                        "     <font color=\"#ACACAC\">\n" +
                        "            <ul type:\"circle\">\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\"> A pessoa que utiliza esta aplicação JLG Mobile Control leu e compreendeu na íntegra o Manual de Operação e Segurança apropriado.</font>\n" +
                        "           </li>\n" +
                        "            <li>            <font size=\"3px\" color=\"#ACACAC\"> A pessoa que utiliza esta aplicação JLG Mobile Control recebeu formação adequada na utilização do elevador pantográfico e da aplicação JLG Mobile Control, e recebeu autorização de uma pessoa autorizada para utilizar tanto o equipamento como a aplicação JLG Mobile Control.\u00a0  </font> </li>\n" +
                        "            <li>            <font size=\"3px\" color=\"#ACACAC\">A pessoa que utiliza esta aplicação JLG Mobile Control deve ler, compreender e cumprir todos os regulamentos do empregador, locais e governamentais aplicáveis, uma vez que dizem respeito à sua utilização e implementação desta aplicação e da máquina que está a controlar.</font>\n" +
                        "            </li>\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Está sujeito ao <a href=\"https://www.vendor.example/eula-mobile-control?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\"> Acordo de Licença de Utilizador Final da aplicação JLG Mobile Control </a> e à <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">Política de Privacidade</a>da JLG.</font>\n" +
                        "            </li>\n" +
                        "            <li><font size=\"3px\" color=\"#ACACAC\">O Acordo de Licença de Utilizador Final da aplicação JLG Mobile Control:</font> <ul type:\"circle\">\n" +
                        "            <li class=\"b\">\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Concede aos utilizadores autorizados uma licença limitada não exclusiva, não transferível e não sublicenciável para utilizar a aplicação JLG Mobile Control.</font> </li>\n" +
                        "            <li> <font size=\"3px\" color=\"#ACACAC\">Proíbe que o utilizador modifique ou utilize, direta ou indiretamente, fora do âmbito da licença, o software ou qualquer propriedade intelectual (da JLG ou de outras partes) do mesmo. </font></li><li><font size=\"3px\" color=\"#ACACAC\"> Renuncia a quaisquer garantias aplicáveis, e prevê que a JLG e as suas filiais não serão consideradas responsáveis por qualquer falha de serviço do sistema ou má utilização do software que resulte em danos pessoais ou danos materiais. </font></li><li><font size=\"3px\" color=\"#ACACAC\">Permite que a JLG altere unilateralmente os termos do Acordo de Licença de Utilizador Final a qualquer momento.</font></li></ul><li><font size=\"3px\" color=\"#ACACAC\"> <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">A Política de Privacidade da JLG </a>explica como tratamos os dados e protegemos a privacidade.</font>\n" +
                        "            </li>\n" +
                        "            </ul></font>\n" +
                        "            </body>\n" +
                        "                  </html>", "text/html", "utf-8", "");
                break;

            case "Danish":
                // Danish text. The button label is wrapped in straight single quotes, which are
                // valid inside a double-quoted Java literal and inside HTML text content.
                webView.loadDataWithBaseURL(null,
                        "<!DOCTYPE html>\n" +
                        "<html><head><style type=\"text/css\"> @font-face {font-family: bernino-regular; src: url('file:///android_res/font/bernino_sans_regular.otf');  } body{font-family: 'bernino-regular'; font-size='16px'}  @font-face {font-family: bernino-bold; src: url('file:///android_res/font/bernino_sans_bold.otf');  } a{color:#FF5405;font-family: 'bernino-bold'; font-size='16px'}</style></head>" +
                        "            <body>\n" +
                        "            <h2 style=\"text-align:center;\"<strong><font color=\"#ffffff\">Vilkår og betingelser</font></strong></h2><p><font size=\"3px\" color=\"#ACACAC\">Uautoriserede personer må ikke bruge JLG Mobile Control-appen.\u00a0 Ved at downloade, installere og bruge appen eller ved at klikke på knappen 'Jeg accepterer' anerkender og accepterer du, at:</font></p>\n" +
                        "        <font color=\"#ACACAC\">\n" +
                        "            <ul type:\"circle\">\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Den person, der bruger JLG Mobile Control-appen, har læst og forstået den relevante bruger- og sikkerhedshåndbog i sin helhed.</font>\n" +
                        "           </li>\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Den person, der bruger JLG Mobile Control-appen, er blevet korrekt uddannet i brugen af den pågældende sakselift og JLG Mobile Control-appen og har tilladelse fra en autoriseret person til at bruge både udstyret og JLG Mobile Control-appen.\u00a0 </font>\n" +
                        "            </li>\n" +
                        "             <li>Personer, der bruger JLG Mobile Control-appen, skal læse, forstå og overholde alle gældende arbejdsgiver-, lokale og statslige bestemmelser, som vedrører brug og anvendelse af denne app og den maskine, der betjenes. </li>" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Du er underlagt <a href=\"https://www.vendor.example/eula-mobile-control?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">slutbrugerlicensaftalen for JLG Mobile Control-appen</a> og JLG's <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">privatlivspolitik.</a></font>\n" +
                        "            </li>\n" +
                        "            <li><font size=\"3px\" color=\"#ACACAC\">Slutbrugerlicensaftale for JLG Mobile Control-appen:</font> <ul type:\"circle\">\n" +
                        "            <li class=\"b\">\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Giver autoriserede brugere en ikke-eksklusiv, ikke-overdragelig, ikke-underlicenserbar begrænset licens til at bruge JLG Mobile Control-appen. </font> </li>\n" +
                        "            <li> <font size=\"3px\" color=\"#ACACAC\">Forbyder, at du direkte eller indirekte ændrer eller bruger softwaren eller nogen intellektuel ejendom (fra JLG eller andre parter) i den på en måde, der overskrider licensens omfang. </font></li>           <li><font size=\"3px\" color=\"#ACACAC\">Fraskriver sig enhver gældende garanti og fastsætter, at JLG og dets associerede selskaber ikke kan holdes ansvarlige for fejl i systemtjenesten eller misbrug af softwaren, der resulterer i personskade eller materielle skader.  </font></li><li><font size=\"3px\" color=\"#ACACAC\">Giver JLG mulighed for til enhver tid ensidigt at ændre vilkårene i slutbrugerlicensaftalen.</font></li></ul><li><font size=\"3px\" color=\"#ACACAC\"> <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">JLG's privatlivspolitik</a> forklarer, hvordan vi behandler data og beskytter privatlivets fred.\u00a0</font>\n" +
                        "            </li>\n" +
                        "            </ul></font>\n" +
                        "            </body>\n" +
                        "                  </html>", "text/html", "utf-8", "");
                break;

            case "Finnish":
                // Finnish text. The wide runs of spaces between elements in this literal are
                // collapsed by the WebView, so the source indentation has no effect on layout.
                webView.loadDataWithBaseURL(null,
                        "<!DOCTYPE html>\n" +
                        "<html><head><style type=\"text/css\"> @font-face {font-family: bernino-regular; src: url('file:///android_res/font/bernino_sans_regular.otf');  } body{font-family: 'bernino-regular'; font-size='16px'}  @font-face {font-family: bernino-bold; src: url('file:///android_res/font/bernino_sans_bold.otf');  } a{color:#FF5405;font-family: 'bernino-bold'; font-size='16px'}</style></head>" +
                        "            <body>\n" +
                        "            <h2 style=\"text-align:center;\"<strong><font color=\"#ffffff\">Käyttöehdot</font></strong></h2><p><font size=\"3px\" color=\"#ACACAC\">         Asiaankuulumattomat henkilöt eivät saa käyttää tätä JLG Mobile Control -sovellusta.\u00a0 Lataamalla, asentamalla ja käyttämällä sovellusta tai napsauttamalla Hyväksyn-painiketta tiedostat ja hyväksyt seuraavat seikat:\u00a0:</font></p>\n" +
                        "         <font color=\"#ACACAC\">\n" +
                        "            <ul type:\"circle\">\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Tätä JLG Mobile Control -sovellusta käyttävä henkilö on lukenut ja ymmärtänyt asianmukaisen käyttö- ja turvallisuusohjeen kokonaisuudessaan.</font>\n" +
                        "           </li>\n" +
                        "            <li>            <font size=\"3px\" color=\"#ACACAC\"> Tätä JLG Mobile Control -sovellusta käyttävä henkilö on saanut asianmukaisen koulutuksen saksinostimen ja JLG Mobile Control -sovelluksen käyttöön. Lisäksi hän on saanut valtuutetulta henkilöltä sekä laitteiden että JLG Mobile Control -sovelluksen käyttöluvan.</font>\n" +
                        "            </li>\n" +
                        "         <li>Tätä JLG Mobile Control -sovellusta käyttävän henkilön on luettava ja ymmärrettävä kaikki sovellettavat työnantaja-, paikallis- ja viranomaismääräykset, jotka liittyvät tämän sovelluksen ja käytössä olevan koneen käyttöön ja soveltamiseen, ja noudatettava niitä.</li>" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Sinua koskeva<a href=\"https://www.vendor.example/eula-mobile-control?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">JLG Mobile Control -sovelluksen loppukäyttäjän lisenssisopimus</a>  ja JLG:n   <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">tietosuojakäytäntö.</a></font>\n" +
                        "            </li>\n" +
                        "            <li><font size=\"3px\" color=\"#ACACAC\">JLG Mobile Control -sovelluksen loppukäyttäjän lisenssisopimus:</font> <ul type:\"circle\">\n" +
                        "            <li class=\"b\">\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">antaa valtuutetuille käyttäjille JLG Mobile Control -sovelluksen käyttöä koskevan ei-yksinomaisen, rajoitetun käyttöoikeuden ilman oikeutta siirtää toiselle tai antaa alilisenssejä </font> </li>\n" +
                        "            <li> <font size=\"3px\" color=\"#ACACAC\">kieltää muuttamasta tai käyttämästä suoraan tai välillisesti, lisenssin soveltamisalan ulkopuolella, ohjelmistoa tai sen immateriaaliomaisuutta (JLG:n tai muiden osapuolten omistamaa) </font></li><li>          <font size=\"3px\" color=\"#ACACAC\"> ei anna mitään sovellettavia takuita, ja sopimuksen nojalla JLG ja sen tytäryhtiöt eivät ole vastuussa mistään järjestelmän toimintahäiriöistä tai ohjelmiston väärinkäytöstä  </font></li><li><font size=\"3px\" color=\"#ACACAC\">aiheutuneista henkilö- tai omaisuusvahingoista</font></li></ul>          <li><font size=\"3px\" color=\"#ACACAC\"> <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">JLG:n tietosuojakäytäntö </a> selittää, kuinka käsittelemme tietoja ja suojaamme yksityisyyttä.</font>\n" +
                        "            </li>\n" +
                        "            </ul></font>\n" +
                        "            </body>\n" +
                        "                  </html>", "text/html", "utf-8", "");
                break;

            case "Portuguese_Brazil":

                // Brazilian Portuguese text, chosen only by the exact key Portuguese_Brazil. A
                // text_type of plain Portuguese matches neither Portuguese branch and falls to the
                // English default.
                webView.loadDataWithBaseURL(null,
                        "<!DOCTYPE html>\n" +
                        "<html><head><style type=\"text/css\"> @font-face {font-family: bernino-regular; src: url('file:///android_res/font/bernino_sans_regular.otf');  } body{font-family: 'bernino-regular'; font-size='16px'}  @font-face {font-family: bernino-bold; src: url('file:///android_res/font/bernino_sans_bold.otf');  } a{color:#FF5405;font-family: 'bernino-bold'; font-size='16px'}</style></head>" +
                        "            <body>\n" +
                        "            <h2 style=\"text-align:center;\"<strong><font color=\"#ffffff\">Termos e condições</font></strong></h2><p><font size=\"3px\" color=\"#ACACAC\">Não é permitido o uso por pessoas não autorizadas deste aplicativo JLG Mobile Control.\u00a0 Ao baixar, instalar e usar o aplicativo, ou clicar no botão “Eu concordo”, você está reconhecendo e concordando com isso:</font></p>\n" +
                        "     <font color=\"#ACACAC\">\n" +
                        "            <ul type:\"circle\">\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">A pessoa que utiliza este aplicativo JLG Mobile Control leu e compreendeu completamente o Manual do Operador e Segurança apropriado.</font>\n" +
                        "           </li>\n" +
                        "            <li>            <font size=\"3px\" color=\"#ACACAC\">A pessoa que utiliza este aplicativo JLG Mobile Control foi devidamente treinada no uso do Elevador pantográfico e do aplicativo JLG Mobile Control e tem autorização de uma pessoa autorizada para utilizar tanto o equipamento como o aplicativo JLG Mobile Control.            </font>\n" +
                        "            </li>\n" +
                        "            <li>A pessoa que utiliza este aplicativo JLG Mobile Control deve ler, entender e obedecer a todos os regulamentos aplicáveis do empregador, locais e governamentais, uma vez que dizem respeito à sua utilização e aplicação deste aplicativo e à máquina que está operando.</li>" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Você está sujeito ao<a href=\"https://www.vendor.example/eula-mobile-control?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">Contrato de Licença de Usuário Final do Aplicativo JLG Mobile Control  </a> e à <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\"> Política de Privacidade da JLG. </a></font>\n" +
                        "            </li>\n" +
                        "            <li><font size=\"3px\" color=\"#ACACAC\">O Contrato de Licença de Usuário Final do Aplicativo JLG Mobile Control:</font> <ul type:\"circle\">\n" +
                        "            <li class=\"b\">\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Concede aos usuários autorizados uma licença limitada não exclusiva, intransferível e não sub-licenciável para usar o aplicativo JLG Mobile Control.            </font> </li>\n" +
                        "            <li> <font size=\"3px\" color=\"#ACACAC\">Proíbe que você modifique ou utilize, direta ou indiretamente além do âmbito da licença o software ou qualquer propriedade intelectual (da JLG ou de outras partes) nele contida.</font></li><li><font size=\"3px\" color=\"#ACACAC\"> Renuncia quaisquer garantias aplicáveis e informa que a JLG e suas afiliadas não serão consideradas responsáveis por qualquer falha de serviço do sistema ou uso indevido do software que resulte em ferimentos ou danos materiais.</font></li><li><font size=\"3px\" color=\"#ACACAC\">Permite que a JLG altere unilateralmente os termos do Contrato de Licença do Usuário Final a qualquer momento.</font></li></ul><li><font size=\"3px\" color=\"#ACACAC\"> <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">A Política de Privacidade da JLG  </a> explica como tratamos os dados e protegemos a privacidade.</font>\n" +
                        "            </li>\n" +
                        "            </ul></font>\n" +
                        "            </body>\n" +
                        "                  </html>", "text/html", "utf-8", "");
                break;

            case "French":
                webView.loadDataWithBaseURL(null,
                        "<!DOCTYPE html>\n" +
                        "<html><head><style type=\"text/css\"> @font-face {font-family: bernino-regular; src: url('file:///android_res/font/bernino_sans_regular.otf');  } body{font-family: 'bernino-regular'; font-size='16px'}  @font-face {font-family: bernino-bold; src: url('file:///android_res/font/bernino_sans_bold.otf');  } a{color:#FF5405;font-family: 'bernino-bold'; font-size='16px'}</style></head>" +
                        "            <body>\n" +
                        "            <h2 style=\"text-align:center;\"<strong><font color=\"#ffffff\">Modalités et conditions</font></strong></h2><p><font size=\"3px\" color=\"#ACACAC\"> Les personnes non habilitées ne sont pas autorisées à utiliser cette application JLG Mobile Control.\u00a0 Le téléchargement, l’installation et l’utilisation de l’application, ou le fait de cocher le bouton “J’accepte” vaut reconnaissance et acceptation de ce qui suit\u00a0:</font></p>\n" +
                        "     <font color=\"#ACACAC\">\n" +
                        "            <ul type:\"circle\">\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">La personne qui utilise cette application JLG Mobile Control a lu et compris le manuel d’utilisation et de sécurité approprié dans son intégralité.\n" +
                        " </font>\n" +
                        "           </li>\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">La personne qui utilise cette application JLG Mobile Control a été correctement formée à l’utilisation de l’élévateur à ciseaux et de l’application JLG Mobile Control, et elle a l’autorisation d’une personne autorisée pour utiliser à la fois l’équipement et l’application JLG Mobile Control.\u00a0\n" +
                        " </font>\n" +
                        "            </li>\n" +
                        "            <li>La personne qui utilise l’application JLG Mobile Control doit lire, comprendre et respecter toutes les réglementations applicables de l’employeur, locales et gouvernementales en ce qui concerne l’utilisation et l’application de cette application et de la machine qui fonctionne. </li>" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Vous êtes soumis à l’<a href=\"https://www.vendor.example/eula-mobile-control?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">accord de licence utilisateur de l’application JLG Mobile Control </a>et à la <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">politique de confidentialité</a> de JLG.</font>\n" +
                        "            </li>\n" +
                        "            <li><font size=\"3px\" color=\"#ACACAC\">L’accord de licence utilisateur de l’application JLG Mobile Control\u00a0:</font> <ul type:\"circle\">\n" +
                        "            <li class=\"b\">\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Accorde aux utilisateurs autorisés une licence limitée, non exclusive, non transférable et non sous-licenciable d’utilisation de l’application JLG Mobile Control.            </font> </li>\n" +
                        "            <li> <font size=\"3px\" color=\"#ACACAC\">Interdit de modifier ou d’utiliser directement ou indirectement, au-delà de la portée de la licence, le logiciel ou toute propriété intellectuelle (de JLG ou de tiers) qui s’y trouve.  </font></li><li><font size=\"3px\" color=\"#ACACAC\"> Renonce à toute garantie applicable, et prévoit que JLG et ses affiliés ne seront pas tenus responsables de toute défaillance de service système ou d'une mauvaise utilisation du logiciel entraînant des blessures ou des dommages matériels. </font></li><li><font size=\"3px\" color=\"#ACACAC\">Permet à JLG de modifier unilatéralement et à tout moment les termes de l’accord de licence utilisateur.</font></li></ul><li><font size=\"3px\" color=\"#ACACAC\">La <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">politique de confidentialité de JLG </a>  explique comment nous traitons les données et protégeons la confidentialité.\u00a0</font>\n" +
                        "            </li>\n" +
                        "            </ul></font>\n" +
                        "            </body>\n" +
                        "                  </html>", "text/html", "utf-8", "");
                break;

            case "Polish":
                webView.loadDataWithBaseURL(null,
                        "<!DOCTYPE html>\n" +
                        "<html><head><style type=\"text/css\"> @font-face {font-family: bernino-regular; src: url('file:///android_res/font/bernino_sans_regular.otf');  } body{font-family: 'bernino-regular'; font-size='16px'}  @font-face {font-family: bernino-bold; src: url('file:///android_res/font/bernino_sans_bold.otf');  } a{color:#FF5405;font-family: 'bernino-bold'; font-size='16px'}</style></head>" +
                        "            <body>\n" +
                        "            <h2 style=\"text-align:center;\"<strong><font color=\"#ffffff\">Zasady i\u00a0warunki</font></strong></h2><p><font size=\"3px\" color=\"#ACACAC\">  Osoby nieupoważnione nie mogą korzystać z\u00a0aplikacji JLG Mobile Control.\u00a0 Pobranie, zainstalowanie i\u00a0używanie aplikacji lub kliknięcie przycisku „Zgadzam się” oznacza  potwierdzenie i\u00a0zgodę na poniższe zasady:\u00a0:</font></p>\n" +
                        "     <font color=\"#ACACAC\">\n" +
                        "            <ul type:\"circle\">\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\"> Osoba korzystająca z\u00a0tej aplikacji JLG Mobile Control przeczytała i\u00a0zrozumiała w\u00a0całości odpowiednią Instrukcję obsługi i\u00a0bezpieczeństwa.</font>\n" +
                        "           </li>\n" +
                        "            <li>            <font size=\"3px\" color=\"#ACACAC\"> Osoba korzystająca z\u00a0aplikacji JLG Mobile Control została odpowiednio przeszkolona w\u00a0zakresie obsługi określonego podnośnika nożycowego i\u00a0aplikacji JLG Mobile Control oraz upoważniona przez osobę uprawnioną do korzystania z\u00a0urządzenia i\u00a0aplikacji JLG Mobile Control.\u00a0 </font>  </li>\n" +
                        "             <li>            <font size=\"3px\" color=\"#ACACAC\">Osoba używająca aplikacji JLG Mobile Control musi zapoznać się ze wszystkimi lokalnymi i\u00a0ustawowymi regulacjami prawnymi i\u00a0prawa pracy dotyczącymi użytkowania i\u00a0zastosowania tej aplikacji i\u00a0maszyny, zrozumieć je i\u00a0przestrzegać ich.</font>\n" +
                        "            </li>\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Użytkownik podlega zapisom<a href=\"https://www.vendor.example/eula-mobile-control?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">Umowy licencyjnej użytkownika końcowego aplikacji JLG Mobile Control</a> oraz<a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">Zasad ochrony prywatności firmy JLG.</a></font>\n" +
                        "            </li>\n" +
                        "            <li><font size=\"3px\" color=\"#ACACAC\">Umowa licencyjna użytkownika końcowego aplikacji JLG Mobile Control:</font> <ul type:\"circle\">\n" +
                        "            <li class=\"b\">\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Przyznaje autoryzowanym użytkownikom niewyłączną, nieprzenoszalną, niepodlegającą sublicencjonowaniu ograniczoną licencję na użytkowanie aplikacji JLG Mobile Control. </font> </li>\n" +
                        "            <li> <font size=\"3px\" color=\"#ACACAC\">Zabrania bezpośredniego lub pośredniego modyfikowania lub używania przekraczającego określony zakres licencji oprogramowania lub jakiejkolwiek zawartej w\u00a0nim własności intelektualnej (firmy JLG lub innych firm).</font></li><li><font size=\"3px\" color=\"#ACACAC\">Wyłącza wszelką odpowiedzialność z\u00a0tytułu stosownych gwarancji i\u00a0zapewnia, że firma JLG wraz z\u00a0jej oddziałami nie będzie ponosić odpowiedzialności za awarię systemu lub niewłaściwe użytkowanie oprogramowania, które spowoduje obrażenia ciała lub szkody materialne. </font></li><li><font size=\"3px\" color=\"#ACACAC\">Pozwala firmie JLG na jednostronną zmianę warunków Umowy licencyjnej użytkownika końcowego w\u00a0dowolnym momencie.</font></li></ul><li><font size=\"3px\" color=\"#ACACAC\"> <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">Zasady ochrony prywatności firmy JLG  </a>  wyjaśniają metody przetwarzania danych i\u00a0ochrony prywatności.\u00a0</font>\n" +
                        "            </li>\n" +
                        "            </ul></font>\n" +
                        "            </body>\n" +
                        "                  </html>", "text/html", "utf-8", "");
                break;

            case "Chinese":
                // Simplified Chinese text. It needs the utf-8 argument like the other non-Latin
                // branches. Under standard CSS font matching, glyphs the bernino fonts lack are
                // drawn with the WebView's fallback fonts.
                webView.loadDataWithBaseURL(null,
                        "<!DOCTYPE html>\n" +
                        "<html><head><style type=\"text/css\"> @font-face {font-family: bernino-regular; src: url('file:///android_res/font/bernino_sans_regular.otf');  } body{font-family: 'bernino-regular'; font-size='16px'}  @font-face {font-family: bernino-bold; src: url('file:///android_res/font/bernino_sans_bold.otf');  } a{color:#FF5405;font-family: 'bernino-bold'; font-size='16px'}</style></head>" +
                        "            <body>\n" +
                        "            <h2 style=\"text-align:center;\"<strong><font color=\"#ffffff\">条款和条件</font></strong></h2><p><font size=\"3px\" color=\"#ACACAC\">          未经授权人员不得使用此 JLG 可移动控制 应用程序。\u00a0 下载、安装和使用此应用程序，或单击“我同意”按钮，均表示您确认并同意：\u00a0 </font></p>\n" +
                        "        <font color=\"#ACACAC\">\n" +
                        "            <ul type:\"circle\">\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">使用此 JLG 可移动控制应用程序的人员已阅读并了解相应的《操作与安全手册》的全部内容。</font>\n" +
                        "           </li>\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">使用此 JLG 可移动控制 应用程序的人员已接受过有关使用该剪式高空作业平台和 JLG 可移动控制 应用程序的适当培训，并获得了授权人员的授权，可以使用该设备和 JLG 可移动控制 应用程序。\u00a0</font>\n" +
                        "            </li>\n" +
                        "             <li>使用此 JLG 可移动控制 应用程序的人员必须阅读、了解并遵守所有适用的雇主、地方和政府法规，这些法规与您使用和应用此应用程序和正在操作的机器息息相关。</li>" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">您必须遵守 <a href=\"https://www.vendor.example/eula-mobile-control?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">JLG 可移动控制</a> <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">应用程序最终用户许可协议和 JLG 隐私政策</a></font>\n" +
                        "            </li>\n" +
                        "            <li><font size=\"3px\" color=\"#ACACAC\">JLG 可移动控制 应用程序最终用户许可协议：</font> <ul type:\"circle\">\n" +
                        "            <li class=\"b\">\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">授予授权用户使用 JLG 可移动控制 应用程序的非独占、不可转让、不可转授权的有限许可。 </font> </li>\n" +
                        "            <li> <font size=\"3px\" color=\"#ACACAC\">禁止您超出许可范围直接或间接修改或使用该软件或其中的任何知识产权 JLG 或其他相关方的。 </font></li>           <li><font size=\"3px\" color=\"#ACACAC\">拒绝任何适用的担保，并规定 JLG 及其附属公司不对任何系统服务故障或软件滥用导致的人身伤害或财产损失负责。</font></li><li><font size=\"3px\" color=\"#ACACAC\">允许 JLG 随时单方面更改最终用户许可协议的条款。</font></li></ul><li><font size=\"3px\" color=\"#ACACAC\"> <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">JLG 隐 </a>私政策解释了我们是如何处理数据和保护隐私的。</font>\n" +
                        "            </li>\n" +
                        "            </ul></font>\n" +
                        "            </body>\n" +
                        "                  </html>", "text/html", "utf-8", "");
                break;

            case "Norwegian":
                // Norwegian text, the last named branch. Any text_type value not listed among the
                // cases continues to the default.
                webView.loadDataWithBaseURL(null,
                        "<!DOCTYPE html>\n" +
                        "<html><head><style type=\"text/css\"> @font-face {font-family: bernino-regular; src: url('file:///android_res/font/bernino_sans_regular.otf');  } body{font-family: 'bernino-regular'; font-size='16px'}  @font-face {font-family: bernino-bold; src: url('file:///android_res/font/bernino_sans_bold.otf');  } a{color:#FF5405;font-family: 'bernino-bold'; font-size='16px'}</style></head>" +
                        "            <body>\n" +
                        "            <h2 style=\"text-align:center;\"<strong><font color=\"#ffffff\">Vilkår</font></strong></h2><p><font size=\"3px\" color=\"#ACACAC\">Uautoriserte personer har ikke tillatelse til å bruke denne JLG Mobile Control-appen.\u00a0 Ved å laste ned, installere og bruke appen, eller klikke på knappen 'Jeg samtykker', bekrefter du at du samtykker til at:\u00a0 </font></p>\n" +
                        "        <font color=\"#ACACAC\">\n" +
                        "            <ul type:\"circle\">\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Personen som bruker denne JLG Mobile Control-appen, har lest og forstått hele den aktuelle bruker- og sikkerhetshåndboken.</font>\n" +
                        "           </li>\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Personen som bruker denne JLG Mobile Control-appen, har fått egnet opplæring i bruk av den aktuelle sakseliften og JLG Mobile Control-appen, og har autorisering fra en autorisert person til å bruke både utstyret og JLG Mobile Control-appen.</font>\n" +
                        "            </li>\n" +
                        "             <li>Personen som bruker denne JLG Mobile Control-appen, må lese, forstå og følge alle gjeldende bestemmelser fra arbeidsgiver, lokale og nasjonale myndigheter siden de gjelder for din bruk av denne appen og maskinen som den styrer. </li>" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Lisensavtalen for <a href=\"https://www.vendor.example/eula-mobile-control?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">sluttbruker for JLG Mobile Control-appen </a> og JLG<a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\"> personvernerklæring gjelder for deg.</a></font>\n" +
                        "            </li>\n" +
                        "            <li><font size=\"3px\" color=\"#ACACAC\">Lisensavtale for sluttbruker for JLG Mobile Control-appen:</font> <ul type:\"circle\">\n" +
                        "            <li class=\"b\">\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Gir autoriserte brukere en begrenset lisens som ikke er eksklusiv, overførbar eller underlisensierbar til bruk av JLG Mobile Control-appen.</font> </li>\n" +
                        "            <li> <font size=\"3px\" color=\"#ACACAC\">Forbyr at du direkte eller indirekte endrer eller bruker, ut over omfanget til lisensen, programvaren eller åndsverk (som tilhører JLG eller andre parter) i disse. </font></li>           <li><font size=\"3px\" color=\"#ACACAC\"> Fraskriver seg eventuelle gjeldende garantier og angir at JLG og deres assosierte selskaper ikke skal holdes ansvarlig for noen systemtjenestefeil eller misbruk av programvaren som fører til personskader eller skade på eiendom. </font></li><li><font size=\"3px\" color=\"#ACACAC\">Gir JLG rett til å ensidig endre vilkårene i lisensavtalen for sluttbruker når som helst.</font></li></ul><li><font size=\"3px\" color=\"#ACACAC\"> <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">JLGs personvernerklæring</a>forklarer hvordan vi behandler data og beskytter personvernet.\u00a0</font>\n" +
                        "            </li>\n" +
                        "            </ul></font>\n" +
                        "            </body>\n" +
                        "                  </html>", "text/html", "utf-8", "");
                break;

            default:
                // Fallback for every text_type value that no case names. It carries the same
                // English wording as the English branch, so the screen always shows some document.
                webView.loadDataWithBaseURL(null,
                        "<!DOCTYPE html>\n" +
                        "<html><head><style type=\"text/css\">@font-face {font-family: bernino-regular; src: url('file:///android_res/font/bernino_sans_regular.otf');  } body{font-family: 'bernino-regular'; font-size='16px'}  @font-face {font-family: bernino-bold; src: url('file:///android_res/font/bernino_sans_bold.otf');  } a{color:#FF5405;font-family: 'bernino-bold'; font-size='16px'} </style></head>" +
                        "            <body>\n" +
                        "            <h2 style=\"text-align:center;\"<strong><font color=\"#ffffff\">Terms and Conditions</font></strong></h2><p><font size=\"3px\" color=\"#ACACAC\">Unauthorized persons are not allowed to use this JLG Mobile Control App. By downloading, installing, and using the app, or clicking the \"I Agree\" button, you are acknowledging and agreeing that:</font></p>\n" +
                        "     <font color=\"#ACACAC\">\n" +
                        "            <ul type:\"circle\">\n" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Person using this </font>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">JLG</font>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\"> Mobile Control App has read and understood the appropriate Operator and Safety Manual in its entirety.</font>\n" +
                        "           </li>\n" +
                        "            <li><font size=\"3px\" color=\"#ACACAC\">Person using this </font>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">JLG</font>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\"> Mobile Control App has been properly trained in the use of the subject </font>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Scissor</font>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">lift and the </font>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">JLG</font>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\"> Mobile Control App, and has authorization from an authorized person to utilize both the equipment and the JLG Mobile Control App.</font>\n" +
                        "            </li>\n" +
                        "<li>Person using this Mobile Control App must read, understand, and obey all applicable employer, local, and governmental regulations as they pertain to your utilization and application of this app and the machine which is operating.</li>" +
                        "            <li>\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">You are subject to the <a href=\"https://www.vendor.example/eula-mobile-control?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">JLG Mobile Control App End User License Agreement</a> and the JLG <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">Privacy Policy.</a></font>\n" +
                        "            </li>\n" +
                        "            <li><font size=\"3px\" color=\"#ACACAC\">The JLG Mobile Control App End User License Agreement:</font> <ul type:\"circle\">\n" +
                        "            <li class=\"b\">\n" +
                        "            <font size=\"3px\" color=\"#ACACAC\">Grants authorized users a non-exclusive, non-transferable, non-sublicensable limited license to use the JLG Mobile Control App. </font> </li>\n" +
                        "            <li> <font size=\"3px\" color=\"#ACACAC\">Prohibits that you directly or indirectly modify or use, beyond the scope of license, the software or any intellectual property (of JLG or other parties) therein.</font></li><li><font size=\"3px\" color=\"#ACACAC\"> Disclaims any applicable warranties, and provides that JLG and its affiliates will not be held responsible for any system service failure or misuse of the software that results in personal injury or property damage. </font></li><li><font size=\"3px\" color=\"#ACACAC\">Allows JLG to unilaterally change the terms of the End User License Agreement at any time.</font></li></ul><li><font size=\"3px\" color=\"#ACACAC\"> <a href=\"https://www.vendor.example/privacy-policy?utm_source=Mobile_Control_App&utm_medium=terms_and_conditions_screen&utm_campaign=Mobile_Apps\">The JLG Privacy Policy </a> explains how we treat data and protect privacy.</font>\n" +
                        "            </li>\n" +
                        "            </ul></font>\n" +
                        "            </body>\n" +
                        "                  </html>", "text/html", "utf-8", "");
                break;
        }
        // Hidden before onCreate returns. Nothing waits for the page to finish loading, so a slow
        // render shows an empty WebView rather than the progress bar.
        progressBar.setVisibility(View.GONE);
        // Lets this one WebView accept third-party cookies. The setting is applied per WebView, so
        // it affects only content loaded into this instance. The inline documents contain no
        // script.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        // Attaches the agree listener once the button field is set. The dialog is created on the
        // next statement, which still comes before any tap because click handling starts only
        // after onCreate returns.
        agreeToTermsConditions();

        // This activity fills both constructor arguments. The class implements
        // JLGDialogClickListener, and its two callbacks handle the identities that showDialog
        // calls here pass in.
        dialogJLG = new JLGDialog(this, this);
    }

    /**
     * Estimates the physical diagonal in inches as the square root of (width / xdpi) squared plus
     * (height / ydpi) squared. Example: 1080 by 2340 pixels at 400 dpi on both axes gives 2.7 and
     * 5.85 inches, so sqrt(7.29 + 34.22) is about 6.44, which passes the seven-inch check. 1600 by
     * 2560 at 280 dpi gives 5.71 and 9.14, about 10.8, and is refused.
     */
    public double getTabSize() {

        // Both sides start at zero, so any exception leaves a diagonal of 0. The caller treats 0
        // as seven inches or less and lets the tap through.
        double tabDepth = 0;
        double tabWidth = 0;
        try {
            WindowManager windowManager = getWindowManager();
            //TABLET SIZE
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            Point point = new Point();
            // getRealSize is called through reflection and reports the full display size,
            // including areas such as the navigation bar that the app window may not cover. The
            // diagonal therefore reflects the whole panel. A missing method or a failed invoke
            // throws and lands in the catch below.
            Display.class.getMethod("getRealSize", Point.class).invoke(display, point);
            int mWidthPixels = point.x;
            int mHeightPixels = point.y;
            // A second DisplayMetrics supplies xdpi and ydpi, the physical pixels per inch along
            // each axis. They are floats, so the integer pixel counts divide without truncation:
            // 1080 / 400f gives 2.7, not 2.
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            tabWidth = Math.pow(mWidthPixels / metrics.xdpi, 2);
            tabDepth = Math.pow(mHeightPixels / metrics.ydpi, 2);

        } catch (Exception e) {
            // Only prints the trace. The method still returns normally, with both squares left at
            // zero when the failure came before they were set.
            e.printStackTrace();
        }
        // Combines the two squared side lengths by Pythagoras. After a failure both are 0, so the
        // result is sqrt(0), which is 0.
        double screenInches= Math.sqrt(tabWidth + tabDepth);
        return screenInches;
    }

    /**
     * Logs the screen event on every resume, not only the first. Coming back from a system
     * settings screen opened by callbackNegative therefore logs it again. The empty Bundle means
     * the event carries no parameters, and super.onResume must run first, as the framework
     * requires.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        fireBaseAnalytics.logEvent("JLGRCS_Terms_and_Conditions_Screen", bundle);

    }
    /**
     * Returns true only when the location service exists and its full provider list contains
     * NETWORK_PROVIDER, the same provider the agree handler tests with isProviderEnabled. A null
     * service or a null list gives false, which sends the caller toward checkPermission rather
     * than enableLoc.
     */
    private boolean hasGPSDevice(Context context) {
        JLGCommonFunctions.isNetworkAvailable(this);
        // Uses the context argument, which both callers in the agree handler supply as this
        // activity.
        final LocationManager mgr = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (mgr == null) {
            return false;
        }
        final List<String> providers = mgr.getAllProviders();
        if (providers == null) {
            return false;
        }

        // getAllProviders lists providers whether or not they are enabled. This answers whether
        // the device offers network location at all, while the caller tests separately whether it
        // is switched on.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Handles the reply from the settings resolution started in enableLoc. Other request codes
     * only reach the super call. On RESULT_OK it requests whichever permissions grantPermission
     * still finds missing. When none are missing nothing more happens, and the user stays here
     * until tapping agree again. On RESULT_CANCELED it raises the location alert, which
     * callbackNegative turns into the system location settings screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_LOCATION:
                switch (resultCode) {
                    case Activity.RESULT_OK: {
                        List<String> permissionList=grantPermission();
                        if (!permissionList.isEmpty()) {
                            // The list is copied into an array of matching size. The reply arrives
                            // in onRequestPermissionsResult under REQUEST_PERMISSION, the only
                            // place where this path can go on to the menu screen.
                            ActivityCompat.requestPermissions(JLGTermsAndConditionsScreen.this, permissionList.toArray(new String[permissionList.size()]), REQUEST_PERMISSION);
                        }
                        break;
                    }
                    case Activity.RESULT_CANCELED: {
                        // Same title, message, button text and identity as the
                        // SETTINGS_CHANGE_UNAVAILABLE branch in enableLoc, so a cancelled
                        // resolution and an unchangeable setting both end at the same location
                        // settings shortcut.
                        dialogJLG.showDialog(getResources().getString(R.string.locationService_needed_title),
                                getResources().getString(R.string.locationNotFound_msg), "", getResources().getString(R.string.Settings), true, true, LOCATION_MSG);
                        break;
                    }
                    default: {
                        break;
                    }
                }
                break;
        }
    }
    /**
     * Asks Google Play services whether the device location settings satisfy a balanced-power
     * request. When the user can change them, it shows the system resolution dialog, whose answer
     * comes back to onActivityResult under REQUEST_LOCATION. A GoogleApiClient is built and
     * connected as well, but the settings check goes through SettingsClient and is issued
     * immediately, without waiting for that client to connect.
     */
    private void enableLoc() {
        // Each call builds a new client and stores it in the field before connecting it. The
        // suspension callback below refers to the field, not to a captured client.
        googleApiClient = new GoogleApiClient.Builder(JLGTermsAndConditionsScreen.this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {

                    @Override
                    public void onConnected(Bundle bundle) {
                    }

                    @Override
                    public void onConnectionSuspended(int i) {
                        // Reconnects after a suspension through the field, which by then may hold
                        // a client from a later enableLoc call.
                        googleApiClient.connect();
                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {

                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {

                    }
                }).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        // Balanced power accuracy corresponds to block-level accuracy, which network location can
        // provide without GPS. The settings check asks whether the device can meet that level.
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // The two intervals only shape the request being checked. No location updates are
        // requested with it in this class.
        locationRequest.setInterval(LOCATION_INTERVAL);
        locationRequest.setFastestInterval(LOCATION_FASTEST_INTERVAL);
        // The builder wraps this single request, and checkLocationSettings evaluates the current
        // device settings against it.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // Always shows the resolution dialog without a Never option. Declining it on one tap does
        // not stop it from appearing on the next tap that reaches enableLoc.
        builder.setAlwaysShow(true);

        SettingsClient mSettingsClient = LocationServices.getSettingsClient(JLGTermsAndConditionsScreen.this);

        // The check is asynchronous. The listener runs later on the main thread, after enableLoc
        // has already returned.
        Task<LocationSettingsResponse> task = mSettingsClient.checkLocationSettings(builder.build());

        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {

            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                try {
                    // getResult with ApiException.class returns quietly when the settings already
                    // satisfy the request. In that case the listener ends without requesting
                    // permissions or navigating. On failure it throws the ApiException as a
                    // checked type, so its status code can be read below.
                    task.getResult(ApiException.class);
                } catch (ApiException exception) {
                    // Only two status codes are handled. Any other failure leaves the switch with
                    // no visible effect for the user.
                    switch (exception.getStatusCode()) {
                        // The user can change the settings, so the exception carries a resolution
                        // intent. For this status code it is a ResolvableApiException, which the
                        // cast below relies on.
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // Cast to a resolvable exception.
                                ResolvableApiException resolvable = (ResolvableApiException) exception;
                                // Show the dialog by calling startResolutionForResult(),
                                // and check the result in onActivityResult().
                                resolvable.startResolutionForResult(
                                        JLGTermsAndConditionsScreen.this,
                                        REQUEST_LOCATION);
                            } catch (IntentSender.SendIntentException e) {
                                // Ignore the error.
                            }
                            break;
                        // The settings cannot be changed from a dialog. The alert with the
                        // LOCATION_MSG identity offers the system location settings instead,
                        // through callbackNegative.
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            dialogJLG.showDialog(getResources().getString(R.string.locationService_needed_title),
                                    getResources().getString(R.string.locationNotFound_msg), "", getResources().getString(R.string.Settings), true, true, LOCATION_MSG);
                            break;
                    }
                }
            }
        });
    }
    /**
     * Walks the parallel permissions and grantResults arrays from a REQUEST_PERMISSION prompt and
     * stops at the first denial that has its own handler. It opens JLGMenuScreen only when
     * isGranted is still true after the loop. Empty arrays, which the system delivers when a
     * request is interrupted, skip the loop and leave isGranted false, so the screen stays as it
     * is.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            boolean isGranted = false;
            // Only missing permissions are requested, so index 0 is the first missing one in
            // grantPermission's order, not always coarse location. Example: on API 31 with coarse
            // and fine location already held, the arrays hold BLUETOOTH_SCAN then
            // BLUETOOTH_CONNECT. A grant of the scan permission at index 0 is what sets isGranted.
            for (int i = 0; i < permissions.length; i++) {
                String perms = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // A denied permission for which the system would not show a rationale, as
                    // after a permanent refusal, gets the rationale alert pointing to app
                    // settings, whatever the permission is. The loop then stops, so later entries
                    // are not examined.
                    if (!shouldShowRequestPermissionRationale(perms)) {
                        showRationaleLocation();
                        isGranted = false;
                        break;
                    } else if (Manifest.permission.ACCESS_FINE_LOCATION.equals(perms)) {
                        // Fine location was refused but can still be asked for. The alert's
                        // identity carries this permission name, and the immediate return means no
                        // navigation happens, even if other entries were granted.
                        accessForPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION);
                        return;
                    } else if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(perms)) {
                        // Coarse location is handled the same way. Its name is appended to the
                        // identity, so callbackPositive later re-requests coarse location alone.
                        accessForPermissionDenied(Manifest.permission.ACCESS_COARSE_LOCATION);
                        return;
                    }
                    // Any other denied permission that can still be asked for, such as a Bluetooth
                    // one, only clears the flag. A later granted entry does not set it again.
                    isGranted = false;
                } else if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    // Only a grant at index 0 sets the flag; later grants keep whatever value it
                    // already has. Example: scan granted and connect granted makes it true at
                    // index 0, and it stays true. Scan denied while still askable, then connect
                    // granted, leaves it false, so nothing navigates and no alert appears.
                    isGranted = (i == 0) || isGranted;
                }
            }
            // Reached after a full loop or a break. A break comes only from the rationale branch,
            // which sets the flag to false just before, so that path never navigates.
            if (isGranted) {
                getRequiredPermissions();
                // Opens the menu and finishes this activity, so back from the menu does not return
                // to the terms page. checkPermission uses the same pair of steps when nothing is
                // missing.
                Intent i = new Intent(JLGTermsAndConditionsScreen.this, JLGMenuScreen.class);
                startActivity(i);
                finish();
            }
        }
    }

    /**
     * Overrides back without calling super, so the back key does not finish the activity. It calls
     * JLGCommonFunctions.applicationExitDialog with this activity instead.
     */
    @Override
    public void onBackPressed() {
        JLGCommonFunctions.applicationExitDialog(JLGTermsAndConditionsScreen.this);
    }

    /**
     * Returns, in array order, the permissions from a fixed list that the app does not yet hold.
     * Normally the list is coarse location, fine location and external storage write. When device
     * and target SDK are both at least S, API level 31, storage is replaced by Bluetooth scan and
     * connect. Example: at API 31 with coarse held, the result is fine, scan, connect.
     */
    private List<String> grantPermission() {
        String[] listPermissionsNeeded = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // Both the device's SDK_INT and the app's targetSdkVersion must reach S. The Bluetooth
        // scan and connect runtime permissions apply only when both do.
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        if (((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S))
                && (targetSdkVersion >= Build.VERSION_CODES.S)) {
            listPermissionsNeeded = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
            };
        }

        // An empty result means everything in the list is already held. checkPermission treats
        // that as the signal to skip the system prompt and navigate, and onActivityResult treats
        // it as nothing left to ask.
        List<String> listPermission = new ArrayList<String>();
        for (String permission : listPermissionsNeeded) {
            // Each name is checked on its own, so a permission held from an earlier grant is left
            // out even when another location or Bluetooth permission is still missing.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                listPermission.add(permission);
            }
        }
        return listPermission;
    }
    /**
     * Raises the location alert with the LOCATION_RATIONALE_MSG identity. callbackNegative matches
     * it and opens this app's details page, where a permission the system no longer prompts for
     * can still be granted.
     */
    private void showRationaleLocation() {
        dialogJLG.showDialog(getResources().getString(R.string.locationNotFound_title),
                getResources().getString(R.string.locationNotFound_msg), "", getResources().getString(R.string.Settings), true, true, LOCATION_RATIONALE_MSG);
    }
    /**
     * Uses the same title, message and Settings label as showRationaleLocation. The identity is
     * LOCATION_PERMISSION_ALERT followed by the denied permission name, and the sixth argument is
     * false instead of true. callbackPositive strips the prefix and requests that permission
     * again.
     */
    private void accessForPermissionDenied(String reason) {
        dialogJLG.showDialog(getResources().getString(R.string.locationNotFound_title),
                getResources().getString(R.string.locationNotFound_msg), "", getResources().getString(R.string.Settings), true, false, LOCATION_PERMISSION_ALERT + reason);
    }

    /**
     * Attaches the agree handler. It checks the display size, logs the tap, then chooses between
     * the location settings check and the permission request, depending on the network provider.
     */
    private void agreeToTermsConditions() {
        buttonAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Seven inches or less proceeds. A larger estimate, such as about 10.8 in
                // getTabSize's tablet example, shows the tab_support alert instead. A failure
                // inside getTabSize returns 0 and therefore proceeds.
                if (getTabSize() <= 7) {
                    Bundle bundle = new Bundle();
                    // Logged only for displays that pass the size check. Taps refused as too large
                    // send no event.
                    fireBaseAnalytics.logEvent("JLGRCS_I_Agree_clicked", bundle);
                    // Fetched again on every tap. Only isProviderEnabled is used on it, for the
                    // same provider hasGPSDevice looks for.
                    LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    boolean isGpsSupported = hasGPSDevice(JLGTermsAndConditionsScreen.this);
                    // The toast only informs. Execution continues, and because hasGPSDevice is
                    // false again in the next condition, the tap goes to checkPermission.
                    if (!isGpsSupported){
                        Toast.makeText(JLGTermsAndConditionsScreen.this, getResources().getString(R.string.GPS_not_supported), Toast.LENGTH_SHORT).show();
                    }

                    // Code to check gps is enabled
                    if (!manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && (hasGPSDevice(JLGTermsAndConditionsScreen.this))) {
                        // The network provider exists but is switched off, so the settings check
                        // runs. Its resolution leads to onActivityResult and from there to the
                        // permission prompt.
                        enableLoc();
                    } else {
                        // The provider is either already enabled or not offered at all. The tap
                        // goes straight to the permission step, which navigates at once if nothing
                        // is missing.
                        checkPermission();
                    }
                } else {
                    // Passes empty strings for one button label and for the identity. An empty
                    // identity neither contains the alert prefix nor equals either message
                    // constant, so both callbacks only dismiss this alert.
                    dialogJLG.showDialog(getResources().getString(R.string.Alert),
                            getResources().getString(R.string.tab_support), "", "", true, false, "");

                }

            }
        });
    }
    /**
     * Requests whatever grantPermission still finds missing, and the reply goes to
     * onRequestPermissionsResult. When nothing is missing it opens JLGMenuScreen and finishes
     * immediately, without showing any system prompt.
     */
    private void checkPermission() {
        List<String> permissionList = grantPermission();
        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(JLGTermsAndConditionsScreen.this, permissionList.toArray(new String[permissionList.size()]), REQUEST_PERMISSION);
        } else {
            Intent i = new Intent(JLGTermsAndConditionsScreen.this, JLGMenuScreen.class);
            startActivity(i);
            finish();
        }
    }

    /**
     * Returns a tiered array. Bluetooth scan and connect when device and target SDK are both at
     * least S, API 31. Fine location alone when both are at least Q, API 29, but not S. Coarse
     * location alone otherwise. Example: a device at API 30 with target 33 gets the fine-location
     * array, because the S test needs both values.
     */
    private String[] getRequiredPermissions() {
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        if (((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S))
                && (targetSdkVersion >= Build.VERSION_CODES.S)) {
            return new String[]{
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
            };
        } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                && (targetSdkVersion >= Build.VERSION_CODES.Q)) {
            return new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION

            };
        } else {
            return new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION
            };
        }
    }

    /**
     * Dismisses first, then acts only on identities containing LOCATION_PERMISSION_ALERT. For
     * those it requests the single permission named after the prefix under REQUEST_PERMISSION, so
     * the answer loops back through onRequestPermissionsResult. Any other identity, including
     * LOCATION_MSG and LOCATION_RATIONALE_MSG, is only dismissed here.
     */
    @Override
    public void callbackPositive(View v, Dialog dialog, String callerIdentity) {
        dialog.dismiss();
        // contains is needed rather than equals, because the prefix is followed by a permission
        // name. replace removes the prefix and leaves, for the fine-location alert,
        // android.permission.ACCESS_FINE_LOCATION.
        if (callerIdentity.contains(LOCATION_PERMISSION_ALERT)) {
            // The identity carries the denied permission after the alert prefix
            ActivityCompat.requestPermissions(this,
                    new String[]{callerIdentity.replace(LOCATION_PERMISSION_ALERT, "")}, REQUEST_PERMISSION);
        }
    }

    /**
     * Dismisses first, then opens a system settings screen for the two identities that offer
     * Settings, comparing without regard to case. Returning from either screen resumes this
     * activity and logs the screen event again. No location or permission check runs until agree
     * is tapped again.
     */
    @Override
    public void callbackNegative(View v, Dialog dialog, String callerIdentity) {
        dialog.dismiss();
        if (callerIdentity.equalsIgnoreCase(LOCATION_MSG)) {
            // Open the system location settings
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } else if (callerIdentity.equalsIgnoreCase(LOCATION_RATIONALE_MSG)) {
            //Go to App Permission Settings Page
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // NEW_TASK starts the app details screen in its own task rather than inside this
            // activity's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A package-scheme URI carrying this app's package name tells the details screen which
            // app to show.
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }
    }

}
