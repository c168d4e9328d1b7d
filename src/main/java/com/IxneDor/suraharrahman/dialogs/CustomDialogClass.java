/*
 * A titleless dialog built from the custom_dialog layout; it keeps the activity that opened it, an
 * image resource and a package name. All three buttons share one click handler, which acts on the
 * button and then dismisses the dialog. Only the yes button finishes the activity, and the
 * download button hands the package to MainActivity's store helper.
 */
package com.IxneDor.suraharrahman.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.IxneDor.suraharrahman.R;
import com.IxneDor.suraharrahman.activities.MainActivity;

/**
 * The exit dialog: shows one listed app, and leaves, stays, or opens that app's store page.
 */
public class CustomDialogClass extends Dialog implements View.OnClickListener {

    private final Activity activity;
    private final int appImage;
    private final String packageName;

    public CustomDialogClass(Activity activity, int appImage, String packageName) {
        super(activity);
        this.activity = activity;
        this.appImage = appImage;
        this.packageName = packageName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the window rejects feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);
        ((ImageView) findViewById(R.id.iv_app)).setImageResource(appImage);
        findViewById(R.id.btn_download).setOnClickListener(this);
        // A null package hides the picture and the download button, so the dialog then only asks
        // whether to leave or stay.
        if (packageName == null) {
            findViewById(R.id.iv_app).setVisibility(View.GONE);
            findViewById(R.id.btn_download).setVisibility(View.GONE);
        }
        findViewById(R.id.btn_yes).setOnClickListener(this);
        findViewById(R.id.btn_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                activity.finish();
                break;
            case R.id.btn_no:
                break;
            case R.id.btn_download:
                MainActivity.getInstance().GoToAppStore(packageName);
                break;
        }
        // Every branch ends by closing the dialog, and so does an id the switch doesn't list.
        dismiss();
    }
}
