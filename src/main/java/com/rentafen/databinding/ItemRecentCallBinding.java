/*
 * Inflates the item_recent_call layout, whose root is a CardView, and binds two LinearLayouts and
 * five TextViews from it to final fields. Both inflate overloads end in bind. bind looks each ID
 * up in a fixed order and throws on the first absent one, so every field of a returned instance
 * holds a view. An instance holds only these references, so each inflated root needs its own
 * binding.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;

public final class ItemRecentCallBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout lnrGoldView;

  @NonNull
  public final LinearLayout lnrSliverView;

  @NonNull
  public final TextView txtCustomerRegNo;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtGoldCoin;

  @NonNull
  public final TextView txtSilverCoin;

  @NonNull
  public final TextView txtStatus;

  /**
   * Called only from bind after all seven lookups succeed; several parameters are TextViews, so
   * the argument order in bind must match these parameters exactly.
   */
  private ItemRecentCallBinding(@NonNull CardView rootView, @NonNull LinearLayout lnrGoldView,
      @NonNull LinearLayout lnrSliverView, @NonNull TextView txtCustomerRegNo,
      @NonNull TextView txtDuration, @NonNull TextView txtGoldCoin, @NonNull TextView txtSilverCoin,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.lnrGoldView = lnrGoldView;
    this.lnrSliverView = lnrSliverView;
    this.txtCustomerRegNo = txtCustomerRegNo;
    this.txtDuration = txtDuration;
    this.txtGoldCoin = txtGoldCoin;
    this.txtSilverCoin = txtSilverCoin;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent for its layout_ attributes; the caller must add it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a container as parent with attachToParent false gives the root that container's
    // layout params without adding it, and bind still runs on the root.
    View root = inflater.inflate(R.layout.item_recent_call, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentCallBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Checked first: if lnr_gold_view and txt_status are both absent, only lnr_gold_view is
      // reported.
      id = R.id.lnr_gold_view;
      LinearLayout lnrGoldView = ViewBindings.findChildViewById(rootView, id);
      if (lnrGoldView == null) {
        break missingId;
      }

      // The ID is used exactly as declared in the layout, spelling included.
      id = R.id.lnr_sliver_view;
      LinearLayout lnrSliverView = ViewBindings.findChildViewById(rootView, id);
      if (lnrSliverView == null) {
        break missingId;
      }

      id = R.id.txt_customer_reg_no;
      TextView txtCustomerRegNo = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerRegNo == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txt_gold_coin;
      TextView txtGoldCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldCoin == null) {
        break missingId;
      }

      id = R.id.txt_silver_coin;
      TextView txtSilverCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtSilverCoin == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The CardView cast runs only after all seven lookups; any other root type throws
      // ClassCastException here.
      return new ItemRecentCallBinding((CardView) rootView, lnrGoldView, lnrSliverView,
          txtCustomerRegNo, txtDuration, txtGoldCoin, txtSilverCoin, txtStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing txt_duration yields "Missing required view with ID:
    // com.rentafen:id/txt_duration", propagated uncaught through inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
