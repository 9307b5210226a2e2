/*
 * Binds the counselor shimmer layout: twelve descendants of the LinearLayout root, plus the root
 * itself, are resolved into a holder of final fields. inflate loads
 * R.layout.layout_shimmer_counselor and delegates to bind, which may also be called on an existing
 * root. The lookups run in a fixed order and stop at the first miss, so the exception names only
 * that one id even if several are missing. The root reaches the holder twice, as rootView behind
 * getRoot and as the public lnrMain field, and both are the same object.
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
import com.google.android.material.card.MaterialCardView;

public final class LayoutShimmerCounselorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout lnrCall;

  @NonNull
  public final MaterialCardView lnrCounilorMain;

  /**
   * Same object as rootView: bind takes it from the root instead of searching by id.
   */
  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final LinearLayout lnrUser;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView txtCate;

  @NonNull
  public final TextView txtCoins;

  @NonNull
  public final TextView txtOnlineStatus;

  @NonNull
  public final TextView txtPrimaryLang;

  @NonNull
  public final TextView txtSecondaryLang;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUserName;

  /**
   * Argument order must match the constructor call at the end of bind. Several neighbouring
   * parameters share the TextView type, so swapping two of them would compile and quietly bind the
   * wrong views.
   */
  private LayoutShimmerCounselorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgUser, @NonNull LinearLayout lnrCall,
      @NonNull MaterialCardView lnrCounilorMain, @NonNull LinearLayout lnrMain,
      @NonNull LinearLayout lnrUser, @NonNull RatingBar rating, @NonNull TextView txtCate,
      @NonNull TextView txtCoins, @NonNull TextView txtOnlineStatus,
      @NonNull TextView txtPrimaryLang, @NonNull TextView txtSecondaryLang,
      @NonNull TextView txtTitle, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.lnrCall = lnrCall;
    this.lnrCounilorMain = lnrCounilorMain;
    this.lnrMain = lnrMain;
    this.lnrUser = lnrUser;
    this.rating = rating;
    this.txtCate = txtCate;
    this.txtCoins = txtCoins;
    this.txtOnlineStatus = txtOnlineStatus;
    this.txtPrimaryLang = txtPrimaryLang;
    this.txtSecondaryLang = txtSecondaryLang;
    this.txtTitle = txtTitle;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerCounselorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerCounselorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself; the parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.layout_shimmer_counselor, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerCounselorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id breaks out
    // of the block and is reported by name below.
    int id;
    missingId: {
      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.lnr_call;
      LinearLayout lnrCall = ViewBindings.findChildViewById(rootView, id);
      if (lnrCall == null) {
        break missingId;
      }

      id = R.id.lnr_counilor_main;
      MaterialCardView lnrCounilorMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrCounilorMain == null) {
        break missingId;
      }

      // The root is not looked up, because ViewBindings.findChildViewById searches only inside the
      // root's children and would never match an id on the root itself. This cast runs before the
      // remaining lookups, so a root that is not a LinearLayout throws ClassCastException even
      // when later children are also missing.
      LinearLayout lnrMain = (LinearLayout) rootView;

      id = R.id.lnr_user;
      LinearLayout lnrUser = ViewBindings.findChildViewById(rootView, id);
      if (lnrUser == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.txt_cate;
      TextView txtCate = ViewBindings.findChildViewById(rootView, id);
      if (txtCate == null) {
        break missingId;
      }

      id = R.id.txt_coins;
      TextView txtCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtCoins == null) {
        break missingId;
      }

      id = R.id.txt_online_status;
      TextView txtOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtOnlineStatus == null) {
        break missingId;
      }

      id = R.id.txt_primary_lang;
      TextView txtPrimaryLang = ViewBindings.findChildViewById(rootView, id);
      if (txtPrimaryLang == null) {
        break missingId;
      }

      id = R.id.txt_secondary_lang;
      TextView txtSecondaryLang = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondaryLang == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // The root is cast again here; both casts yield the same object, so getRoot() and lnrMain
      // are identical.
      return new LayoutShimmerCounselorBinding((LinearLayout) rootView, imgUser, lnrCall,
          lnrCounilorMain, lnrMain, lnrUser, rating, txtCate, txtCoins, txtOnlineStatus,
          txtPrimaryLang, txtSecondaryLang, txtTitle, txtUserName);
    }
    // Maps the id of the failed lookup to its name; e.g. a layout missing only txt_coins produces
    // Missing required view with ID: package:id/txt_coins.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
