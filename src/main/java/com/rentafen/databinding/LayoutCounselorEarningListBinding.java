/*
 * Binds layout_counselor_earning_list into a holder of fifteen public views plus the root. inflate
 * builds the tree and bind resolves fourteen children by id in a fixed order; lnrMain is the root
 * itself and needs no lookup. The first absent id stops bind and becomes a NullPointerException
 * naming that resource. Otherwise one holder is returned with every field non-null.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutCounselorEarningListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgSyncStatus;

  @NonNull
  public final LinearLayout lnrGoldView;

  /**
   * The same object getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final LinearLayout lnrSliverView;

  @NonNull
  public final MaterialButton processBtn;

  @NonNull
  public final RelativeLayout processBtnLayout;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView txtChanel;

  @NonNull
  public final TextView txtCreated;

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
   * Private, so instances come only from bind, which has checked that every argument is non-null.
   */
  private LayoutCounselorEarningListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMore, @NonNull ImageView imgSyncStatus,
      @NonNull LinearLayout lnrGoldView, @NonNull LinearLayout lnrMain,
      @NonNull LinearLayout lnrSliverView, @NonNull MaterialButton processBtn,
      @NonNull RelativeLayout processBtnLayout, @NonNull RatingBar rating,
      @NonNull TextView txtChanel, @NonNull TextView txtCreated,
      @NonNull TextView txtCustomerRegNo, @NonNull TextView txtDuration,
      @NonNull TextView txtGoldCoin, @NonNull TextView txtSilverCoin, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.imgSyncStatus = imgSyncStatus;
    this.lnrGoldView = lnrGoldView;
    this.lnrMain = lnrMain;
    this.lnrSliverView = lnrSliverView;
    this.processBtn = processBtn;
    this.processBtnLayout = processBtnLayout;
    this.rating = rating;
    this.txtChanel = txtChanel;
    this.txtCreated = txtCreated;
    this.txtCustomerRegNo = txtCustomerRegNo;
    this.txtDuration = txtDuration;
    this.txtGoldCoin = txtGoldCoin;
    this.txtSilverCoin = txtSilverCoin;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCounselorEarningListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCounselorEarningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches, and it throws on a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_counselor_earning_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCounselorEarningListBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out with its id, which is reported below.
    int id;
    // The order of the checks decides what is reported. If img_sync_status and txt_status are both
    // missing, the block breaks with id equal to R.id.img_sync_status, and txt_status is never
    // searched.
    missingId: {
      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_sync_status;
      ImageView imgSyncStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgSyncStatus == null) {
        break missingId;
      }

      id = R.id.lnr_gold_view;
      LinearLayout lnrGoldView = ViewBindings.findChildViewById(rootView, id);
      if (lnrGoldView == null) {
        break missingId;
      }

      // This is the root itself, so no lookup is done and id is left as it was; each later lookup
      // sets id first, so reporting stays correct. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout lnrMain = (LinearLayout) rootView;

      id = R.id.lnr_sliver_view;
      LinearLayout lnrSliverView = ViewBindings.findChildViewById(rootView, id);
      if (lnrSliverView == null) {
        break missingId;
      }

      // Views are found anywhere below the root, so processBtn is located whether or not it sits
      // inside processBtnLayout; both are required.
      id = R.id.processBtn;
      // The lookup's result is cast to the variable's type, so a view of another class under this
      // id throws ClassCastException instead of a missing-view error.
      MaterialButton processBtn = ViewBindings.findChildViewById(rootView, id);
      if (processBtn == null) {
        break missingId;
      }

      id = R.id.processBtnLayout;
      RelativeLayout processBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (processBtnLayout == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.txt_chanel;
      TextView txtChanel = ViewBindings.findChildViewById(rootView, id);
      if (txtChanel == null) {
        break missingId;
      }

      id = R.id.txt_created;
      TextView txtCreated = ViewBindings.findChildViewById(rootView, id);
      if (txtCreated == null) {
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

      // Reached only after all fourteen lookups succeed, which is what allows every field to be
      // non-null.
      return new LayoutCounselorEarningListBinding((LinearLayout) rootView, imgMore, imgSyncStatus,
          lnrGoldView, lnrMain, lnrSliverView, processBtn, processBtnLayout, rating, txtChanel,
          txtCreated, txtCustomerRegNo, txtDuration, txtGoldCoin, txtSilverCoin, txtStatus);
    }
    // Converts the failed id into its resource name, in the form package:id/entry, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
