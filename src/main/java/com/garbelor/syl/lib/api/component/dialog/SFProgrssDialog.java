/*
 * A loading dialog that can only be built through its factory, which sets the sf_progress_dialog
 * layout; setMessage writes into that layout's message view.
 */
package com.garbelor.syl.lib.api.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.garbelor.syl.lib.R;

/**
 * The loading dialog: a spinner with a message.
 */
public class SFProgrssDialog extends Dialog {

    private SFProgrssDialog(Context context) {
        super(context);
    }

    public static SFProgrssDialog createProgrssDialog(Context context) {
        SFProgrssDialog dialog = new SFProgrssDialog(context);
        // The layout has to be set here, before setMessage looks up sf_progress_message.
        dialog.setContentView(R.layout.sf_progress_dialog);
        return dialog;
    }

    public void setMessage(String message) {
        ((TextView) findViewById(R.id.sf_progress_message)).setText(message);
    }
}
