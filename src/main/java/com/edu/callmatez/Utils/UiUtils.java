/*
 * Gathers the dialogs the screens share. Two button dialogs report through PopUpCallBack, a list
 * picker reports through DataPorter, and a connecting dialog reports its life through
 * DialogCallback. Each dialog method builds and shows a new dialog on every call and keeps no
 * reference to it. Closing is left to the buttons, a list tap, or the caller holding the dialog
 * from DialogOn. getInstance hands out a single lazily made instance, while hideKeyboard is
 * static.
 */
package com.edu.callmatez.Utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;

import com.edu.callmatez.Activity.SuperActivity;
import com.edu.callmatez.Model.KeyValueModel;
import com.edu.callmatez.Utils.CallBack.DataPorter;
import com.edu.callmatez.Utils.CallBack.PopUpCallBack;
import com.rentafen.databinding.LayoutConnectingPopupBinding;
import com.rentafen.databinding.LayoutPopupListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialogs and small view helpers shared by the screens.
 */
public class UiUtils {
    private static UiUtils _self;

    /**
     * The instance holds no fields besides _self, so every caller gets the same behaviour from it.
     */
    public static UiUtils getInstance() {
        if (_self == null) {
            _self = new UiUtils();
        }
        return _self;
    }

    public interface DialogCallback {
        void DialogOn(Dialog dialog);

        void DialogOf();
    }

    public static void hideKeyboard(SuperActivity activity) {
        // The focused view supplies the window token; when nothing has focus, the decor view of
        // the same window is used instead.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard even if the user opened it explicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A copy of the view drawn at a quarter of its size, used as a dimmed dialog background. A view
     * not laid out yet gives a 1x1 bitmap.
     */
    public Bitmap createBlurredBitmap(View view, Context context) {
        // Example: a 1080 by 1920 view gives a 270 by 480 bitmap; integer division by 4 drops any
        // remainder.
        int width = Math.max(1, view.getWidth() / 4);
        int height = Math.max(1, view.getHeight() / 4);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by the same quarter makes the full-size view fit the smaller bitmap
        // when drawn.
        canvas.scale(0.25f, 0.25f);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * OK calls onOK, Cancel calls onCancel. The callers' id is not used here.
     */
    public void showConfirm(int id, String message, PopUpCallBack popUpCallBack, SuperActivity activity) {
        // Each button runs its callback, and the dialog then closes by itself; closing with back
        // or an outside tap calls neither callback.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> popUpCallBack.onOK())
                .setNegativeButton("Cancel", (dialog, which) -> popUpCallBack.onCancel())
                .show();
    }

    /**
     * Same two callbacks as showConfirm, with a title added.
     */
    public void showSimpleAlert(SuperActivity activity, String title, String message, PopUpCallBack popUpCallBack) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> popUpCallBack.onOK())
                .setNegativeButton("Cancel", (dialog, which) -> popUpCallBack.onCancel())
                .show();
    }

    /**
     * Lists the items; a tap reports successData(tag, item) and closes the list. An item with value2
     * (a country from proceesKeyValue: keyName is its id) shows "value (value2)"; others show keyName.
     */
    public void showPopUpWithList(SuperActivity activity, String tag, List<KeyValueModel> items, DataPorter dataPorter) {
        Dialog dialog = new Dialog(activity);
        LayoutPopupListBinding binding = LayoutPopupListBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        List<String> labels = new ArrayList<>();
        for (KeyValueModel item : items) {
            // An item whose value2 is null shows only keyName; when value2 is set, keyName is not
            // shown at all.
            labels.add(item.value2 != null ? item.value + " (" + item.value2 + ")" : item.keyName);
        }
        // Labels keep the order of items, so one position indexes both lists.
        binding.listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, labels));
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            // successData runs before dismiss, so the callback runs while the dialog is still
            // open.
            dataPorter.successData(tag, items.get(position));
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * DialogOn gets the dialog once it is shown (the caller dismisses it); DialogOf runs when it is
     * dismissed.
     */
    public void showConnectingPopup(SuperActivity activity, DialogCallback dialogCallback) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(LayoutConnectingPopupBinding.inflate(activity.getLayoutInflater()).getRoot());
        // The lambda passes the outer dialog, which is the same object as its parameter d.
        dialog.setOnShowListener(d -> dialogCallback.DialogOn(dialog));
        dialog.setOnDismissListener(d -> dialogCallback.DialogOf());
        dialog.show();
    }
}
