package dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Receives button clicks from JLGDialog. onClickView is the tag that was given to showDialog.
 */
public interface JLGDialogClickListener {
    //function for positive button click listener
    void callbackPositive(View v, Dialog dialog, String onClickView);

    //function for negative button click listener
    void callbackNegative(View v, Dialog dialog, String onClickView);
}
