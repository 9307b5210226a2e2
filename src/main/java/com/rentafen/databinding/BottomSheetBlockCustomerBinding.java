/*
 * Binds the bottom_sheet_block_customer layout, whose root is a LinearLayout, to the carviewSubmit
 * CardView and the etReason EditText. Callers inflate it through one of the inflate overloads or
 * call bind on an existing view. bind looks up carview_submit first and et_reason second, and
 * throws on the first one that is absent.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;

public final class BottomSheetBlockCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView carviewSubmit;

  @NonNull
  public final EditText etReason;

  private BottomSheetBlockCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull CardView carviewSubmit, @NonNull EditText etReason) {
    this.rootView = rootView;
    this.carviewSubmit = carviewSubmit;
    this.etReason = etReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBlockCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBlockCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.bottom_sheet_block_customer, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBlockCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.carview_submit;
      CardView carviewSubmit = ViewBindings.findChildViewById(rootView, id);
      if (carviewSubmit == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      // Casting to LinearLayout requires this layout's root to be one; otherwise
      // ClassCastException is thrown.
      return new BottomSheetBlockCustomerBinding((LinearLayout) rootView, carviewSubmit, etReason);
    }
    // id still holds the failed lookup's id, so if carview_submit and et_reason are both missing,
    // the message names carview_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
