/*
 * Gives typed access to the views of one customer purchase history row. The inflate overloads
 * build the row from its layout resource and pass the root to bind. Bind resolves each required
 * child by id and throws on the first one that is missing. The root and every child reference are
 * final, so one instance always describes the same inflated row.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class LayoutCustomerPurchaseHistoryListBinding implements ViewBinding {
  /**
   * Root of the row. Bind casts it to LinearLayout, so a layout whose root is another type throws
   * ClassCastException once that cast is reached.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a MaterialButton, so the layout entry with this id must be that class or a
   * subclass, or the typed lookup fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton CheckStatusBtn;

  @NonNull
  public final RelativeLayout CheckStatusBtnLayout;

  @NonNull
  public final MaterialCardView carviewStatus;

  /**
   * This refers to the same object as the root, because bind uses the cast root here rather than a
   * child search.
   */
  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final LinearLayout lnrSatus;

  @NonNull
  public final TextView txtCoins;

  @NonNull
  public final TextView txtPlanName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTime;

  /**
   * The constructor is private, so every instance is built by bind after all of its lookups have
   * succeeded.
   */
  private LayoutCustomerPurchaseHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton CheckStatusBtn, @NonNull RelativeLayout CheckStatusBtnLayout,
      @NonNull MaterialCardView carviewStatus, @NonNull LinearLayout lnrMain,
      @NonNull LinearLayout lnrSatus, @NonNull TextView txtCoins, @NonNull TextView txtPlanName,
      @NonNull TextView txtPrice, @NonNull TextView txtStatus, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.CheckStatusBtn = CheckStatusBtn;
    this.CheckStatusBtnLayout = CheckStatusBtnLayout;
    this.carviewStatus = carviewStatus;
    this.lnrMain = lnrMain;
    this.lnrSatus = lnrSatus;
    this.txtCoins = txtCoins;
    this.txtPlanName = txtPlanName;
    this.txtPrice = txtPrice;
    this.txtStatus = txtStatus;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerPurchaseHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerPurchaseHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can give the root matching layout parameters. Attaching
    // is left to the next step, so the returned view is always the row root.
    View root = inflater.inflate(R.layout.layout_customer_purchase_history_list, parent, false);
    // If attachToParent is true but parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerPurchaseHistoryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id first, so a null result breaks out with id set to the view
    // that could not be found.
    missingId: {
      id = R.id.CheckStatusBtn;
      MaterialButton CheckStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (CheckStatusBtn == null) {
        break missingId;
      }

      id = R.id.CheckStatusBtnLayout;
      RelativeLayout CheckStatusBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (CheckStatusBtnLayout == null) {
        break missingId;
      }

      id = R.id.carview_status;
      MaterialCardView carviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (carviewStatus == null) {
        break missingId;
      }

      // Uses the root directly, because the child search does not test rootView itself.
      LinearLayout lnrMain = (LinearLayout) rootView;

      id = R.id.lnr_satus;
      LinearLayout lnrSatus = ViewBindings.findChildViewById(rootView, id);
      if (lnrSatus == null) {
        break missingId;
      }

      id = R.id.txt_coins;
      TextView txtCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtCoins == null) {
        break missingId;
      }

      id = R.id.txt_plan_name;
      TextView txtPlanName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanName == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, so no argument here is null.
      return new LayoutCustomerPurchaseHistoryListBinding((LinearLayout) rootView, CheckStatusBtn,
          CheckStatusBtnLayout, carviewStatus, lnrMain, lnrSatus, txtCoins, txtPlanName, txtPrice,
          txtStatus, txtTime);
    }
    // Example: if carview_status is missing, the break happens with id equal to
    // R.id.carview_status, and the exception names that resource, not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
