/*
 * Builds a modal dialog from the custom_dailog layout. A case-insensitive params key decides which
 * of the title, message, cancel button and divider are shown. Both buttons cancel the dialog and
 * then hand the same key to the IDialogListener, so one listener can tell several dialogs apart.
 */
package com.caldelia.ganeshmantra.customviews;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.caldelia.ganeshmantra.R;
import com.caldelia.ganeshmantra.Utils;
import com.caldelia.ganeshmantra.interfaces.IDialogListener;

public class CustomDialog extends Dialog {

    /**
     * May be null; both click handlers check it before calling.
     */
    private IDialogListener dialogListener;

    public CustomDialog(FragmentActivity context, IDialogListener dailog, String titel, String msg, final String params, boolean topCircleVisiblity) {
        super(context, R.style.newDialog);

        // Each button gets one fifth of the screen width, e.g. (int)(1080 * 0.20f) = 216 pixels on
        // a 1080-pixel screen.
        int btnWidth = (int) (Utils.getScreenWidth(getContext()) * 0.20f);

        // Keeps the soft keyboard hidden while the dialog is shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.custom_dailog);

        this.dialogListener = dailog;
        TextView _msg = findViewById(R.id.msg);
        TextView  _cancel = findViewById(R.id.cancel);
        TextView _titel = findViewById(R.id.title);
        View _view = findViewById(R.id.view);
        TextView _ok = findViewById(R.id.ok);
        _ok.getLayoutParams().width = btnWidth;
        _cancel.getLayoutParams().width = btnWidth;



        // params must not be null, since equalsIgnoreCase is called on it. A key matching no
        // branch leaves each view as the layout declares it.
        if (params.equalsIgnoreCase("Logout")) {

            _cancel.setVisibility(View.VISIBLE);
            _titel.setVisibility(View.VISIBLE);
            _msg.setVisibility(View.GONE);

        }else if (params.equalsIgnoreCase("SCHOOL_LIST")){

            _cancel.setVisibility(View.GONE);
            _view.setVisibility(View.GONE);
            _titel.setVisibility(View.GONE);
            _msg.setVisibility(View.VISIBLE);
        } else if ((params.equalsIgnoreCase("Login"))) {
            _titel.setVisibility(View.GONE);
            _cancel.setVisibility(View.GONE);
            _view.setVisibility(View.GONE);

        } else if (params.equalsIgnoreCase("NO_BUS_ASSIGNED")) {
            _msg.setVisibility(View.GONE);
            _titel.setVisibility(View.VISIBLE);
            _cancel.setVisibility(View.GONE);
            _view.setVisibility(View.GONE);
        }
        else if (params.equalsIgnoreCase("ONFAILED") || params.equalsIgnoreCase("ONEXCEPTION")) {

            _cancel.setVisibility(View.GONE);
            _view.setVisibility(View.GONE);
            _titel.setVisibility(View.GONE);

        } else if (params.equalsIgnoreCase("PERMISSION") || params.equalsIgnoreCase("ONEXCEPTION")) {

            _cancel.setVisibility(View.GONE);
            _view.setVisibility(View.GONE);
            _titel.setVisibility(View.GONE);

        } else if (params.equalsIgnoreCase("ONFAILED_BOOKINGCONFIRM") || params.equalsIgnoreCase("ONFAILED_BOOKINGCONFIRM")) {

            _cancel.setVisibility(View.GONE);
            _view.setVisibility(View.GONE);
            _titel.setVisibility(View.GONE);

        }
        // Runs after the key branches, so a null or empty title hides the title even for Logout. A
        // non-empty title is set but stays hidden wherever a branch hid it.
        if (titel != null && !titel.equals("")) {
            _titel.setText(titel);

        } else {
            _titel.setVisibility(View.GONE);
        }

        // A null or empty message keeps whatever text the layout holds.
        if (msg != null && !msg.equals("")) {
            _msg.setText(msg);
        }
        _cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled before the listener is told.
                cancel();
                if (dialogListener != null)
                    dialogListener.onCancelPress(params);
            }
        });
        _ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                if (dialogListener != null) {
                    // The second argument is always an empty string here.
                    dialogListener.onYesPress(params,"");
                }
            }
        });


    }

}
