/*
 * Inflates the fragment_plan_details layout and keeps typed references to nineteen of its views,
 * plus the root, so callers read views from fields instead of looking them up by ID. Both inflate
 * overloads end in bind. bind looks up every required child by ID and either returns a fully
 * populated instance or throws, so an instance never exists with a missing view. An instance holds
 * only these final references and changes no state after construction.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class FragmentPlanDetailsBinding implements ViewBinding {
  /**
   * The layout's outermost view, exposed only through getRoot; bind casts it to FrameLayout, so
   * the layout's root must be that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnPayNow;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView imgAppIcon;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMyAccount;

  @NonNull
  public final LinearLayout lnrEmail;

  @NonNull
  public final LinearLayout lnrViewMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCoins;

  @NonNull
  public final TextView txtErrorMsg;

  @NonNull
  public final TextView txtGst;

  @NonNull
  public final TextView txtPlanAmount;

  @NonNull
  public final TextView txtPlanCoins;

  @NonNull
  public final TextView txtPlanGst;

  @NonNull
  public final TextView txtPlanName;

  @NonNull
  public final TextView txtTaxAmount;

  @NonNull
  public final TextView txtTotalAmount;

  private FragmentPlanDetailsBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Button btnPayNow, @NonNull EditText etEmail, @NonNull ImageView imgAppIcon,
      @NonNull ImageView imgBack, @NonNull ImageView imgMyAccount, @NonNull LinearLayout lnrEmail,
      @NonNull LinearLayout lnrViewMain, @NonNull Toolbar toolbar, @NonNull TextView txtAmount,
      @NonNull TextView txtCoins, @NonNull TextView txtErrorMsg, @NonNull TextView txtGst,
      @NonNull TextView txtPlanAmount, @NonNull TextView txtPlanCoins, @NonNull TextView txtPlanGst,
      @NonNull TextView txtPlanName, @NonNull TextView txtTaxAmount,
      @NonNull TextView txtTotalAmount) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnPayNow = btnPayNow;
    this.etEmail = etEmail;
    this.imgAppIcon = imgAppIcon;
    this.imgBack = imgBack;
    this.imgMyAccount = imgMyAccount;
    this.lnrEmail = lnrEmail;
    this.lnrViewMain = lnrViewMain;
    this.toolbar = toolbar;
    this.txtAmount = txtAmount;
    this.txtCoins = txtCoins;
    this.txtErrorMsg = txtErrorMsg;
    this.txtGst = txtGst;
    this.txtPlanAmount = txtPlanAmount;
    this.txtPlanCoins = txtPlanCoins;
    this.txtPlanGst = txtPlanGst;
    this.txtPlanName = txtPlanName;
    this.txtTaxAmount = txtTaxAmount;
    this.txtTotalAmount = txtTotalAmount;
  }

  /**
   * Narrows the return type from the View promised by ViewBinding to FrameLayout, so callers get
   * FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes are dropped and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type;
    // attaching is left false here because inflating with attach set returns the parent, and bind
    // needs the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_plan_details, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws here even though the root may already have been added to
    // parent above.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, not only one from inflate; with both appbar and
   * toolbar absent, appbar is checked first, so only appbar is named and toolbar is never looked
   * up.
   */
  @NonNull
  public static FragmentPlanDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // The labeled block ends in a return, so control reaches the code after it only through a
    // break, with id still holding the failed ID.
    missingId: {
      // id is reassigned before each lookup so that at any break it names exactly the view that
      // was not found.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_pay_now;
      Button btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.img_app_icon;
      ImageView imgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_my_account;
      ImageView imgMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgMyAccount == null) {
        break missingId;
      }

      id = R.id.lnr_email;
      LinearLayout lnrEmail = ViewBindings.findChildViewById(rootView, id);
      if (lnrEmail == null) {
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

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_coins;
      TextView txtCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtCoins == null) {
        break missingId;
      }

      id = R.id.txt_error_msg;
      TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      id = R.id.txt_gst;
      TextView txtGst = ViewBindings.findChildViewById(rootView, id);
      if (txtGst == null) {
        break missingId;
      }

      id = R.id.txt_plan_amount;
      TextView txtPlanAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanAmount == null) {
        break missingId;
      }

      id = R.id.txt_plan_coins;
      TextView txtPlanCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanCoins == null) {
        break missingId;
      }

      id = R.id.txt_plan_gst;
      TextView txtPlanGst = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanGst == null) {
        break missingId;
      }

      id = R.id.txt_plan_name;
      TextView txtPlanName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanName == null) {
        break missingId;
      }

      id = R.id.txt_tax_amount;
      TextView txtTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTaxAmount == null) {
        break missingId;
      }

      id = R.id.txt_total_amount;
      TextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      // The cast happens only after all nineteen lookups succeed; a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentPlanDetailsBinding((FrameLayout) rootView, appbar, btnPayNow, etEmail,
          imgAppIcon, imgBack, imgMyAccount, lnrEmail, lnrViewMain, toolbar, txtAmount, txtCoins,
          txtErrorMsg, txtGst, txtPlanAmount, txtPlanCoins, txtPlanGst, txtPlanName, txtTaxAmount,
          txtTotalAmount);
    }
    // getResourceName gives package:type/entry. If only txt_gst is missing, the message ends with
    // "com.rentafen:id/txt_gst".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in bind catches this, so it propagates through either inflate overload to the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
