package sony.tv.sonylivguide.livetv.sonyliv.Splash;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * The "please wait" dialog shown while an interstitial ad loads.
 */
public class LoadingDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built anew on each create; ProgressDialog defaults to a spinner, so no progress value is
        // set.
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        return dialog;
    }
}
