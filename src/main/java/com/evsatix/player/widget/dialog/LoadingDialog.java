/*
 * A dialog with a text line and a close button: the caller's listener handles the close click, and
 * showLoading sets the text before showing the dialog.
 */
package com.evsatix.player.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.extramovies.R;

public class LoadingDialog extends Dialog {
    private final TextView message;

    public LoadingDialog(Context context, View.OnClickListener closeListener) {
        super(context);
        setContentView(R.layout.dialog_loading);
        message = findViewById(R.id.tv_loading);
        // Nothing here dismisses the dialog on close; that is up to closeListener.
        findViewById(R.id.btn_close).setOnClickListener(closeListener);
    }

    public void showLoading(String text) {
        message.setText(text);
        show();
    }

    public boolean isShow() {
        return isShowing();
    }
}
