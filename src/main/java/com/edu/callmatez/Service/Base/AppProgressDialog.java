/*
 * A non-cancelable, untitled dialog that holds a spinning indeterminate progress bar on a
 * transparent window background. Both constructors run init to build the view. show displays the
 * dialog only when the stored context is an Activity that is neither finishing nor destroyed, and
 * logs a BadTokenException rather than throwing it. dismiss acts only on a window that is showing,
 * and logs an IllegalArgumentException instead of throwing it.
 */
package com.edu.callmatez.Service.Base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.rentafen.R;
import com.edu.callmatez.Utils.AppLogger;

public class AppProgressDialog extends Dialog {
    private Context context;
    private ProgressBar progressBar;

    /**
     * Factory that sets non-cancelable; init already does the same, so the dialog ends up
     * non-cancelable either way.
     */
    public static AppProgressDialog ctor(Context context) {
        AppProgressDialog dialog = new AppProgressDialog(context);
        dialog.setCancelable(false);
        return dialog;
    }

    public AppProgressDialog(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AppProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    private void init() {
        // Must run before setContentView, because the platform rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_progress_bar);
        progressBar = findViewById(R.id.progress);
        progressBar.setIndeterminate(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
    }

    @Override
    public void show() {
        // Checked before super.show so a window is never added to an Activity that is closing or
        // gone.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                // Activity is not valid, do not show the dialog
                return;
            }
        } else {
            // Only an activity context can host the dialog
            return;
        }
        try {
            super.show();
        } catch (WindowManager.BadTokenException e) {
            // Handle the exception gracefully
            AppLogger.log("AppProgressDialog", Log.ERROR, "Error showing dialog: " + e);
        }
    }

    @Override
    public void dismiss() {
        try {
            // Guarding on isShowing turns repeated dismiss calls into no-ops.
            if (getWindow() != null && isShowing()) {
                super.dismiss();
            }
        } catch (IllegalArgumentException e) {
            AppLogger.log("AppProgressDialog", Log.ERROR, "Error dismissing dialog: " + e);
        }
    }

}
