/*
 * Builds and shows a non-cancelable alert from the jlg_alert_dialog layout, filling in the title,
 * the message and two buttons. It routes each button press to a JLGDialogClickListener together
 * with a tag string that the caller supplies. Each showDialog call creates a new Dialog and
 * overwrites the stored one, so closeDialog and isDialogVisible act only on the most recently
 * shown dialog. The listener receives the button, the dialog it belongs to and the tag, so a
 * single listener can tell several dialogs apart.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldavex.mobilecontrol.R;

import java.util.Objects;

public class JLGDialog {

    private final Context context;
    private final JLGDialogClickListener dialogClickListener;
    /**
     * This holds only the latest dialog and is null until showDialog first runs; both query
     * methods check for that null.
     */
    private Dialog dialog;

    /**
     * Custom dialog implementation
     *
     * @param dialogClickListener
     * @param context
     */
    public JLGDialog(final JLGDialogClickListener dialogClickListener, Context context) {
        this.dialogClickListener = dialogClickListener;
        this.context = context;
    }

    /**
     * Show dialog with provided customizations
     *
     * @param title            --Title string
     * @param message          --Message string
     * @param positiveText     --Positive button text string
     * @param negativeText     --Negative button text string
     * @param showPositive     --Show positive button
     * @param showNegative     --Show negative button
     * @param onClickInterface --Tag passed back to the click callbacks
     */
    public Dialog showDialog(String title, String message, String positiveText, String negativeText, boolean showPositive, boolean showNegative, String onClickInterface) {

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is not cancelable, so a back press or a touch outside it does not dismiss it;
        // it stays open until code dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.jlg_alert_dialog);
        // The transparent window background lets the layout draw its own backdrop; requireNonNull
        // throws NullPointerException if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView titleTV = dialog.findViewById(R.id.textViewTitle);
        titleTV.setText(title);

        TextView messageTV = dialog.findViewById(R.id.textViewMessage);
        messageTV.setText(message);

        Button buttonNegative = dialog.findViewById(R.id.buttonNegative);
        Button buttonPositive = dialog.findViewById(R.id.buttonPositive);

        /**
         * for the AEFound dialog the option buttons are stacked and right aligned
         */
        if (onClickInterface.equals("analyzerAEFound")) {
            LinearLayout linear_layout = dialog.findViewById(R.id.linear_layout);
            linear_layout.setOrientation(LinearLayout.VERTICAL);
            linear_layout.setGravity(Gravity.END);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 10, 10, 10);
            buttonNegative.setLayoutParams(params);
            buttonPositive.setLayoutParams(params);
        }

        // An empty string keeps the text that the layout already gives the button. A null text
        // would throw NullPointerException here.
        if (!positiveText.equals("")) {
            buttonPositive.setText(positiveText);
        }

        if (!negativeText.equals("")) {
            buttonNegative.setText(negativeText);
        }

        // GONE removes a hidden button from the layout altogether, so it takes up no space in the
        // row.
        if (!showPositive) {
            buttonPositive.setVisibility(View.GONE);
        }

        if (!showNegative) {
            buttonNegative.setVisibility(View.GONE);
        }

        dialog.show();

        // Capturing the dialog in a local ties each click to this dialog, so a later showDialog
        // that replaces the field does not redirect the callbacks of earlier buttons.
        final Dialog shownDialog = dialog;
        buttonPositive.setOnClickListener(view -> dialogClickListener.callbackPositive(buttonPositive, shownDialog, onClickInterface));
        buttonNegative.setOnClickListener(view -> dialogClickListener.callbackNegative(buttonNegative, shownDialog, onClickInterface));
        return dialog;
    }

    /**
     * Close dialog
     */
    public void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Check if dialog is visible
     */
    public boolean isDialogVisible() {
        return dialog != null && dialog.isShowing();
    }
}
