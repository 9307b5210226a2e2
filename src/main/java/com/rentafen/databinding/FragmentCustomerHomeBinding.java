/*
 * Binds the views of the fragment_customer_home layout, a FrameLayout root with thirteen child
 * views, into public final fields. Callers inflate through either inflate overload, both ending in
 * bind, or call bind on a tree they inflated themselves. bind walks the child IDs in a fixed order
 * and stops at the first one not found, throwing with its resource name. Otherwise it builds the
 * binding through the private constructor, which only stores the references.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class FragmentCustomerHomeBinding implements ViewBinding {
  /**
   * Private root kept for getRoot; it is the exact view object passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both this field and lnrRechargeHelp are MaterialCardView; the assignment casts in bind check
   * that the views found under these IDs are cards.
   */
  @NonNull
  public final MaterialCardView carviewAddCoins;

  @NonNull
  public final ImageView imgAccount;

  @NonNull
  public final ImageView imgFreeCoin;

  @NonNull
  public final ImageView imgUpdatecoince;

  @NonNull
  public final MaterialCardView lnrRechargeHelp;

  @NonNull
  public final LinearLayout lnrViewMain;

  @NonNull
  public final RecyclerView rcyCounselor;

  @NonNull
  public final RecyclerView rcyLoanType;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * ShimmerFrameLayout comes from the Facebook shimmer library; these two fields hold separate
   * instances found under different IDs.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerCategory;

  @NonNull
  public final ShimmerFrameLayout shimmerCounsilor;

  @NonNull
  public final TextView txtAppversion;

  @NonNull
  public final TextView txtCoins;

  private FragmentCustomerHomeBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView carviewAddCoins, @NonNull ImageView imgAccount,
      @NonNull ImageView imgFreeCoin, @NonNull ImageView imgUpdatecoince,
      @NonNull MaterialCardView lnrRechargeHelp, @NonNull LinearLayout lnrViewMain,
      @NonNull RecyclerView rcyCounselor, @NonNull RecyclerView rcyLoanType,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ShimmerFrameLayout shimmerCategory,
      @NonNull ShimmerFrameLayout shimmerCounsilor, @NonNull TextView txtAppversion,
      @NonNull TextView txtCoins) {
    this.rootView = rootView;
    this.carviewAddCoins = carviewAddCoins;
    this.imgAccount = imgAccount;
    this.imgFreeCoin = imgFreeCoin;
    this.imgUpdatecoince = imgUpdatecoince;
    this.lnrRechargeHelp = lnrRechargeHelp;
    this.lnrViewMain = lnrViewMain;
    this.rcyCounselor = rcyCounselor;
    this.rcyLoanType = rcyLoanType;
    this.refreshLayout = refreshLayout;
    this.shimmerCategory = shimmerCategory;
    this.shimmerCounsilor = shimmerCounsilor;
    this.txtAppversion = txtAppversion;
    this.txtCoins = txtCoins;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attaching.
   */
  @NonNull
  public static FragmentCustomerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and then calling addView gives the root parent-based layout
   * parameters; a null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static FragmentCustomerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root after it may already be added to parent, so a binding failure leaves
    // the root attached.
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if a required view is missing.
    int id;
    // Each ID is stored in id before its lookup, so a break leaves the ID of the missing view;
    // lookups after the first missing one never run.
    missingId: {
      id = R.id.carview_add_coins;
      // Returns null only when no view below rootView has this ID; a view of another class with
      // this ID throws ClassCastException at this assignment.
      MaterialCardView carviewAddCoins = ViewBindings.findChildViewById(rootView, id);
      if (carviewAddCoins == null) {
        break missingId;
      }

      id = R.id.img_account;
      ImageView imgAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgAccount == null) {
        break missingId;
      }

      id = R.id.img_free_coin;
      ImageView imgFreeCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgFreeCoin == null) {
        break missingId;
      }

      id = R.id.img_updatecoince;
      ImageView imgUpdatecoince = ViewBindings.findChildViewById(rootView, id);
      if (imgUpdatecoince == null) {
        break missingId;
      }

      id = R.id.lnr_recharge_help;
      MaterialCardView lnrRechargeHelp = ViewBindings.findChildViewById(rootView, id);
      if (lnrRechargeHelp == null) {
        break missingId;
      }

      id = R.id.lnr_view_main;
      LinearLayout lnrViewMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrViewMain == null) {
        break missingId;
      }

      id = R.id.rcy_counselor;
      RecyclerView rcyCounselor = ViewBindings.findChildViewById(rootView, id);
      if (rcyCounselor == null) {
        break missingId;
      }

      id = R.id.rcy_loan_type;
      RecyclerView rcyLoanType = ViewBindings.findChildViewById(rootView, id);
      if (rcyLoanType == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_category;
      ShimmerFrameLayout shimmerCategory = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategory == null) {
        break missingId;
      }

      id = R.id.shimmer_counsilor;
      ShimmerFrameLayout shimmerCounsilor = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCounsilor == null) {
        break missingId;
      }

      id = R.id.txt_appversion;
      TextView txtAppversion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppversion == null) {
        break missingId;
      }

      id = R.id.txt_coins;
      TextView txtCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtCoins == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters exactly; neighbours share types,
      // such as the two RecyclerView and two ShimmerFrameLayout arguments, so a swap would
      // compile.
      return new FragmentCustomerHomeBinding((FrameLayout) rootView, carviewAddCoins, imgAccount,
          imgFreeCoin, imgUpdatecoince, lnrRechargeHelp, lnrViewMain, rcyCounselor, rcyLoanType,
          refreshLayout, shimmerCategory, shimmerCounsilor, txtAppversion, txtCoins);
    }
    // Example: if only txt_coins is missing, all twelve earlier lookups pass, id holds the
    // txt_coins ID, and the message names it in package:id/txt_coins form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
