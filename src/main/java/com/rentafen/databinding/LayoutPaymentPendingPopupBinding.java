/*
 * Gives typed access to the payment-pending popup's root and its two required child views. The
 * inflate overloads create the layout and pass its root to bind. Bind checks both ids in order and
 * throws on the first one missing.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutPaymentPendingPopupBinding implements ViewBinding {
  /**
   * Root of the popup. Bind casts it to RelativeLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnPaymentHistory;

  @NonNull
  public final CardView cardviewPaymentPending;

  /**
   * The constructor is private, so instances come only from bind after both lookups have
   * succeeded.
   */
  private LayoutPaymentPendingPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnPaymentHistory, @NonNull CardView cardviewPaymentPending) {
    this.rootView = rootView;
    this.btnPaymentHistory = btnPaymentHistory;
    this.cardviewPaymentPending = cardviewPaymentPending;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentPendingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentPendingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the popup root is returned. The parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_payment_pending_popup, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentPendingPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btn_payment_history is missing, the break happens with id equal to that id, so
    // cardview_payment_pending is never searched and the error names only the button.
    missingId: {
      id = R.id.btn_payment_history;
      MaterialButton btnPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentHistory == null) {
        break missingId;
      }

      id = R.id.cardview_payment_pending;
      CardView cardviewPaymentPending = ViewBindings.findChildViewById(rootView, id);
      if (cardviewPaymentPending == null) {
        break missingId;
      }

      return new LayoutPaymentPendingPopupBinding((RelativeLayout) rootView, btnPaymentHistory,
          cardviewPaymentPending);
    }
    // Converts the id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
