package utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;

import com.taldavex.mobilecontrol.R;

import dialogs.JLGDialog;
import dialogs.JLGDialogClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Static helpers shared by the screens: byte and hex conversions for the BLE data, the battery
 * image and model names, the date conversion and the network check.
 */
public class JLGCommonFunctions {
    private static final String TAG = "JLGCommonFunctions";

    public static void logExceptions(Exception e) {
        Log.e(TAG, "Exception", e);
    }

    /**
     * The first 4 bytes as an unsigned 32-bit number, most significant byte first, so the hex
     * form of the result is the bytes in the order received.
     */
    public static long getUInt32(byte[] bytes) {
        return ((bytes[0] & 0xFFL) << 24) | ((bytes[1] & 0xFFL) << 16) | ((bytes[2] & 0xFFL) << 8) | (bytes[3] & 0xFFL);
    }

    /**
     * Two hex digits make one byte, in order. An odd-length string gets one leading '0' first,
     * so "0001e24" becomes 00 00 1e 24.
     */
    public static byte[] hexStringToByteArray(String hex) {
        if (hex.length() % 2 != 0) {
            hex = "0" + hex;
        }
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) ((Character.digit(hex.charAt(2 * i), 16) << 4) + Character.digit(hex.charAt(2 * i + 1), 16));
        }
        return data;
    }

    // Two uppercase hex digits per byte, no separators.
    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02X", b));
        }
        return builder.toString();
    }

    // One character per hex pair; a trailing single digit is ignored.
    public static String hexToAsciiString1(String hex) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < hex.length() - 1; i += 2) {
            builder.append((char) Integer.parseInt(hex.substring(i, i + 2), 16));
        }
        return builder.toString();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Asks whether to exit: Yes closes every activity of the app, No only closes the dialog.
     */
    public static void applicationExitDialog(Activity activity) {
        JLGDialog dialogJLG = new JLGDialog(new JLGDialogClickListener() {
            @Override
            public void callbackPositive(View v, Dialog dialog, String onClickView) {
                dialog.dismiss();
                activity.finishAffinity();
            }

            @Override
            public void callbackNegative(View v, Dialog dialog, String onClickView) {
                dialog.dismiss();
            }
        }, activity);
        dialogJLG.showDialog(activity.getString(R.string.Alert), activity.getString(R.string.exit_app_msg),
                activity.getString(R.string.yes), activity.getString(R.string.no), true, true, "appExit");
    }

    // "M/d/yyyy" as epoch seconds at local midnight of that day.
    public static int toTimeStamp(String date) throws ParseException {
        return (int) (new SimpleDateFormat("M/d/yyyy", Locale.US).parse(date).getTime() / 1000);
    }

    /**
     * Drawable name for the state of charge; 255 means no state of charge.
     */
    public static String getBatteryImage(int soc) {
        if (soc == 255) {
            return "nosoc";
        } else if (soc <= 5) {
            return "fivepercentage";
        } else if (soc <= 20) {
            return "fivetotwenty";
        } else if (soc <= 40) {
            return "twentytofourty";
        } else if (soc <= 60) {
            return "fourtytosixty";
        } else if (soc <= 80) {
            return "sixtytoeighty";
        }
        return "eightytohundred";
    }

    public static String updateElectricScissor(Context context, String code) {
        return getModel(context, R.array.electric_scissor_models, code);
    }

    public static String updateEngineScissor(Context context, String code) {
        return getModel(context, R.array.engine_scissor_models, code);
    }

    public static String updateAllElectricScissor(Context context, String code) {
        return getModel(context, R.array.all_electric_scissor_models, code);
    }

    // The model code is the index into the table; an empty entry or a code outside it is unknown.
    private static String getModel(Context context, int tableId, String code) {
        String[] models = context.getResources().getStringArray(tableId);
        try {
            int index = Integer.parseInt(code);
            if (index >= 0 && index < models.length && !models[index].isEmpty()) {
                return models[index];
            }
        } catch (NumberFormatException e) {
            logExceptions(e);
        }
        return context.getString(R.string.unknown);
    }
}
