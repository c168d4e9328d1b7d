/*
 * A titleless dialog inflated from note_dialog whose only state is the constructor's message.
 * onCreate puts the message into the text view and wires the OK button.
 */
package com.IxneDor.suraharrahman.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.IxneDor.suraharrahman.R;

/**
 * Shows a message with an OK button that closes it.
 */
public class NoteDialog extends Dialog {

    private final String message;

    public NoteDialog(Activity activity, String message) {
        super(activity);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, because the window rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.note_dialog);
        ((TextView) findViewById(R.id.tv_note)).setText(message);
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
