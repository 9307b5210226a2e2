/*
 * Gives typed access to the twenty-two child views of the fragment_counselor_my_account layout,
 * from an app bar and toolbar to several row containers and text views. The inflate overloads
 * create the tree and pass its root to bind. bind resolves each child by ID in a fixed sequence
 * and hands them, with the root, to the private constructor. The first ID that cannot be found
 * stops binding with an exception, so every field of a returned instance is non-null. The root
 * must be a LinearLayout, as bind casts it.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

public final class FragmentCounselorMyAccountBinding implements ViewBinding {
  /**
   * Exposed only through getRoot and cast from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final, set once by the constructor from a view bind already found, and
   * refers to a view within the tree under rootView.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialCardView carviewLedger;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout lnrAbout;

  @NonNull
  public final LinearLayout lnrBlockingList;

  @NonNull
  public final LinearLayout lnrCallHistory;

  @NonNull
  public final LinearLayout lnrCounsellorList;

  /**
   * Backed by R.id.lnr_fourced_status, while the text field txtFourcedStatus below uses
   * R.id.txtFourcedStatus. The IDs mix underscore and camel-case styles, but the field names are
   * camel case either way.
   */
  @NonNull
  public final LinearLayout lnrFourcedStatus;

  @NonNull
  public final LinearLayout lnrMyStarRating;

  @NonNull
  public final LinearLayout lnrPrivacy;

  @NonNull
  public final LinearLayout lnrSignOut;

  @NonNull
  public final LinearLayout lnrViewMain;

  /**
   * Typed as the androidx.appcompat Toolbar, so the view under R.id.toolbar must be that class or
   * a subclass of it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCoinPerMin;

  @NonNull
  public final TextView txtEmpId;

  @NonNull
  public final TextView txtFourcedStatus;

  @NonNull
  public final TextView txtGoldCoinBalance;

  @NonNull
  public final TextView txtRegDate;

  @NonNull
  public final TextView txtRegNo;

  @NonNull
  public final TextView txtSilverCoinBalance;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtVersion;

  /**
   * Private, so the only route to an instance is bind, after all twenty-two lookups have
   * succeeded.
   */
  private FragmentCounselorMyAccountBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialCardView carviewLedger,
      @NonNull ImageView imgBack, @NonNull LinearLayout lnrAbout,
      @NonNull LinearLayout lnrBlockingList, @NonNull LinearLayout lnrCallHistory,
      @NonNull LinearLayout lnrCounsellorList, @NonNull LinearLayout lnrFourcedStatus,
      @NonNull LinearLayout lnrMyStarRating, @NonNull LinearLayout lnrPrivacy,
      @NonNull LinearLayout lnrSignOut, @NonNull LinearLayout lnrViewMain, @NonNull Toolbar toolbar,
      @NonNull TextView txtCoinPerMin, @NonNull TextView txtEmpId, @NonNull TextView txtFourcedStatus,
      @NonNull TextView txtGoldCoinBalance, @NonNull TextView txtRegDate, @NonNull TextView txtRegNo,
      @NonNull TextView txtSilverCoinBalance, @NonNull TextView txtUserName,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.carviewLedger = carviewLedger;
    this.imgBack = imgBack;
    this.lnrAbout = lnrAbout;
    this.lnrBlockingList = lnrBlockingList;
    this.lnrCallHistory = lnrCallHistory;
    this.lnrCounsellorList = lnrCounsellorList;
    this.lnrFourcedStatus = lnrFourcedStatus;
    this.lnrMyStarRating = lnrMyStarRating;
    this.lnrPrivacy = lnrPrivacy;
    this.lnrSignOut = lnrSignOut;
    this.lnrViewMain = lnrViewMain;
    this.toolbar = toolbar;
    this.txtCoinPerMin = txtCoinPerMin;
    this.txtEmpId = txtEmpId;
    this.txtFourcedStatus = txtFourcedStatus;
    this.txtGoldCoinBalance = txtGoldCoinBalance;
    this.txtRegDate = txtRegDate;
    this.txtRegNo = txtRegNo;
    this.txtSilverCoinBalance = txtSilverCoinBalance;
    this.txtUserName = txtUserName;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCounselorMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is attached nowhere and gets no container layout params; the
    // caller is responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounselorMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false, so the inflater returns this layout's root and not the
    // parent, and parent only contributes layout params. The manual addView below handles
    // attaching.
    View root = inflater.inflate(R.layout.fragment_counselor_my_account, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounselorMyAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // The lookups run top to bottom. If appbar through lnr_call_history are found but
    // lnrCounsellorList is not, id stays R.id.lnrCounsellorList at the break, and that is the
    // single ID named, even if later views are also absent.
    missingId: {
      id = R.id.appbar;
      // findChildViewById yields the view as the declared class, so a view of a different type
      // under this ID fails with ClassCastException here instead of returning null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.carview_ledger;
      // Declared as MaterialCardView, so the layout's view under R.id.carview_ledger must be that
      // class or a subclass.
      MaterialCardView carviewLedger = ViewBindings.findChildViewById(rootView, id);
      if (carviewLedger == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lnr_about;
      LinearLayout lnrAbout = ViewBindings.findChildViewById(rootView, id);
      if (lnrAbout == null) {
        break missingId;
      }

      id = R.id.lnr_blocking_list;
      LinearLayout lnrBlockingList = ViewBindings.findChildViewById(rootView, id);
      if (lnrBlockingList == null) {
        break missingId;
      }

      id = R.id.lnr_call_history;
      LinearLayout lnrCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (lnrCallHistory == null) {
        break missingId;
      }

      id = R.id.lnrCounsellorList;
      // This ID is written in camel case, unlike R.id.lnr_call_history above, so renaming it in
      // the layout means changing the constant used here.
      LinearLayout lnrCounsellorList = ViewBindings.findChildViewById(rootView, id);
      if (lnrCounsellorList == null) {
        break missingId;
      }

      id = R.id.lnr_fourced_status;
      LinearLayout lnrFourcedStatus = ViewBindings.findChildViewById(rootView, id);
      if (lnrFourcedStatus == null) {
        break missingId;
      }

      id = R.id.lnrMyStarRating;
      LinearLayout lnrMyStarRating = ViewBindings.findChildViewById(rootView, id);
      if (lnrMyStarRating == null) {
        break missingId;
      }

      id = R.id.lnr_privacy;
      LinearLayout lnrPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (lnrPrivacy == null) {
        break missingId;
      }

      id = R.id.lnr_sign_out;
      LinearLayout lnrSignOut = ViewBindings.findChildViewById(rootView, id);
      if (lnrSignOut == null) {
        break missingId;
      }

      id = R.id.lnr_view_main;
      LinearLayout lnrViewMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrViewMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtCoinPerMin;
      TextView txtCoinPerMin = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinPerMin == null) {
        break missingId;
      }

      id = R.id.txtEmpId;
      TextView txtEmpId = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpId == null) {
        break missingId;
      }

      id = R.id.txtFourcedStatus;
      TextView txtFourcedStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtFourcedStatus == null) {
        break missingId;
      }

      id = R.id.txt_gold_coin_balance;
      TextView txtGoldCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldCoinBalance == null) {
        break missingId;
      }

      id = R.id.txt_reg_date;
      TextView txtRegDate = ViewBindings.findChildViewById(rootView, id);
      if (txtRegDate == null) {
        break missingId;
      }

      id = R.id.txt_reg_no;
      TextView txtRegNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRegNo == null) {
        break missingId;
      }

      id = R.id.txt_silver_coin_balance;
      TextView txtSilverCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtSilverCoinBalance == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind was given a root of another type.
      return new FragmentCounselorMyAccountBinding((LinearLayout) rootView, appbar, carviewLedger,
          imgBack, lnrAbout, lnrBlockingList, lnrCallHistory, lnrCounsellorList, lnrFourcedStatus,
          lnrMyStarRating, lnrPrivacy, lnrSignOut, lnrViewMain, toolbar, txtCoinPerMin, txtEmpId,
          txtFourcedStatus, txtGoldCoinBalance, txtRegDate, txtRegNo, txtSilverCoinBalance,
          txtUserName, txtVersion);
    }
    // Reached only by a break, so id holds the ID that was not found; getResourceName converts it
    // to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
