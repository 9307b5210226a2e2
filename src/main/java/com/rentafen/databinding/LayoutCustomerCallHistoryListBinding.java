/*
 * Gives typed access to the views of one customer call history row, so callers need no repeated id
 * lookups. Each inflate overload builds the row from its layout resource and then hands the root
 * to bind. Bind finds every required child by id and stops at the first one that is absent. The
 * resulting object never changes: the root and all child views are fixed when it is built, and
 * getRoot returns the same root that bind received.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;

public final class LayoutCustomerCallHistoryListBinding implements ViewBinding {
  /**
   * Root of the row. Bind casts the view it is given to LinearLayout, so a root of any other type
   * fails with ClassCastException and no instance is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMore111;

  @NonNull
  public final ImageView imgSyncStatus;

  @NonNull
  public final ImageView imgSyncStatus111;

  @NonNull
  public final LinearLayout lnrGoldView;

  /**
   * This is the same object as the root, because bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final LinearLayout lnrRating;

  @NonNull
  public final LinearLayout lnrSliverView;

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
   * The constructor is private, so instances come only from bind, which has already checked that
   * each argument is non-null.
   */
  private LayoutCustomerCallHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMore111, @NonNull ImageView imgSyncStatus,
      @NonNull ImageView imgSyncStatus111, @NonNull LinearLayout lnrGoldView,
      @NonNull LinearLayout lnrMain, @NonNull LinearLayout lnrRating,
      @NonNull LinearLayout lnrSliverView, @NonNull RatingBar rating, @NonNull TextView txtChanel,
      @NonNull TextView txtCreated, @NonNull TextView txtCustomerRegNo,
      @NonNull TextView txtDuration, @NonNull TextView txtGoldCoin, @NonNull TextView txtSilverCoin,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.imgMore111 = imgMore111;
    this.imgSyncStatus = imgSyncStatus;
    this.imgSyncStatus111 = imgSyncStatus111;
    this.lnrGoldView = lnrGoldView;
    this.lnrMain = lnrMain;
    this.lnrRating = lnrRating;
    this.lnrSliverView = lnrSliverView;
    this.rating = rating;
    this.txtChanel = txtChanel;
    this.txtCreated = txtCreated;
    this.txtCustomerRegNo = txtCustomerRegNo;
    this.txtDuration = txtDuration;
    this.txtGoldCoin = txtGoldCoin;
    this.txtSilverCoin = txtSilverCoin;
    this.txtStatus = txtStatus;
  }

  /**
   * Returns the root passed to bind, which the caller must add to a container itself unless
   * inflate attached it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no container to be resolved
   * against and the row stays detached.
   */
  @NonNull
  public static LayoutCustomerCallHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerCallHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the row's own root rather than
    // the parent. Passing parent still lets the inflater build layout parameters that suit it.
    View root = inflater.inflate(R.layout.layout_customer_call_history_list, parent, false);
    // Attaching is done here by hand. If attachToParent is true while parent is null, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids in a fixed order. Each step stores its id in id before searching, so
   * when a search returns null the labelled break leaves the block with id naming the missing
   * view.
   */
  @NonNull
  public static LayoutCustomerCallHistoryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup exits this block, so reaching the code after it means exactly one view
    // was not found.
    missingId: {
      id = R.id.img_more111;
      ImageView imgMore111 = ViewBindings.findChildViewById(rootView, id);
      if (imgMore111 == null) {
        break missingId;
      }

      id = R.id.img_sync_status;
      ImageView imgSyncStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgSyncStatus == null) {
        break missingId;
      }

      id = R.id.img_sync_status111;
      ImageView imgSyncStatus111 = ViewBindings.findChildViewById(rootView, id);
      if (imgSyncStatus111 == null) {
        break missingId;
      }

      id = R.id.lnr_gold_view;
      LinearLayout lnrGoldView = ViewBindings.findChildViewById(rootView, id);
      if (lnrGoldView == null) {
        break missingId;
      }

      // Takes the root itself rather than searching, because the search only looks beneath
      // rootView and would not match the root.
      LinearLayout lnrMain = (LinearLayout) rootView;

      id = R.id.lnrRating;
      LinearLayout lnrRating = ViewBindings.findChildViewById(rootView, id);
      if (lnrRating == null) {
        break missingId;
      }

      id = R.id.lnr_sliver_view;
      LinearLayout lnrSliverView = ViewBindings.findChildViewById(rootView, id);
      if (lnrSliverView == null) {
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

      // Example: if every view from img_more111 through txt_customer_reg_no is found but
      // txt_duration is not, id holds R.id.txt_duration when the break runs, and the message ends
      // with that resource's full name.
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

      // This line is reached only when every lookup returned a view, so every constructor argument
      // is non-null.
      return new LayoutCustomerCallHistoryListBinding((LinearLayout) rootView, imgMore111,
          imgSyncStatus, imgSyncStatus111, lnrGoldView, lnrMain, lnrRating, lnrSliverView, rating,
          txtChanel, txtCreated, txtCustomerRegNo, txtDuration, txtGoldCoin, txtSilverCoin,
          txtStatus);
    }
    // Turns the numeric id into its package:type/name form, so the exception points at the layout
    // entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
