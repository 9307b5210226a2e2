/*
 * Binds the fragment_customer_payment_pending layout, a RelativeLayout root holding two required
 * views: a MaterialButton and a CardView. inflate creates the tree and passes its root to bind.
 * bind checks btn_payment_history before cardview_payment_pending and throws a
 * NullPointerException naming the first one that is absent. Otherwise it returns an instance whose
 * final fields hold both views.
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

public final class FragmentCustomerPaymentPendingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnPaymentHistory;

  @NonNull
  public final CardView cardviewPaymentPending;

  private FragmentCustomerPaymentPendingBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentCustomerPaymentPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerPaymentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer_payment_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerPaymentPendingBinding bind(@NonNull View rootView) {
    int id;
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

      // The cast requires the root to be a RelativeLayout; another root type throws
      // ClassCastException here.
      return new FragmentCustomerPaymentPendingBinding((RelativeLayout) rootView, btnPaymentHistory,
          cardviewPaymentPending);
    }
    // Reached only through a break, with id left at the failing lookup. If both views were absent,
    // the message would name btn_payment_history, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
