/*
 * Holds typed references to the views of the fragment_customer_home_with_single_a_p_i layout, so
 * callers reach them through fields instead of id lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds the fourteen required views in a fixed order and
 * throws a NullPointerException naming the first one it can't find. Only bind calls the private
 * constructor, so every public field of a returned instance is non-null and final. getRoot returns
 * the same root view, typed as a FrameLayout.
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

public final class FragmentCustomerHomeWithSingleAPIBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose override narrows the return type from
   * View to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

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

  /**
   * Field names follow the ids bind looks up: snake_case ids such as txt_coins become txtCoins,
   * while camel-case ids such as refreshLayout and txtBalanceBrownsCoin keep their form.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerCategory;

  @NonNull
  public final ShimmerFrameLayout shimmerCounsilor;

  @NonNull
  public final TextView txtAppversion;

  @NonNull
  public final TextView txtBalanceBrownsCoin;

  @NonNull
  public final TextView txtCoins;

  /**
   * Private, so every instance comes from bind after its null checks. Three ImageView and three
   * TextView parameters, plus two each of MaterialCardView, RecyclerView and ShimmerFrameLayout,
   * sit among the rest, so a swapped argument in bind's call would still compile and bind the
   * wrong view.
   */
  private FragmentCustomerHomeWithSingleAPIBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView carviewAddCoins, @NonNull ImageView imgAccount,
      @NonNull ImageView imgFreeCoin, @NonNull ImageView imgUpdatecoince,
      @NonNull MaterialCardView lnrRechargeHelp, @NonNull LinearLayout lnrViewMain,
      @NonNull RecyclerView rcyCounselor, @NonNull RecyclerView rcyLoanType,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ShimmerFrameLayout shimmerCategory,
      @NonNull ShimmerFrameLayout shimmerCounsilor, @NonNull TextView txtAppversion,
      @NonNull TextView txtBalanceBrownsCoin, @NonNull TextView txtCoins) {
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
    this.txtBalanceBrownsCoin = txtBalanceBrownsCoin;
    this.txtCoins = txtCoins;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflated root gets no LayoutParams from its layout attributes and is
   * left unattached for the caller to add.
   */
  @NonNull
  public static FragmentCustomerHomeWithSingleAPIBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerHomeWithSingleAPIBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: given true, inflate would return the parent instead of
    // the layout root, and bind would then search and cast the wrong view. The parent only
    // supplies LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_customer_home_with_single_a_p_i, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerHomeWithSingleAPIBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    missingId: {
      // Lookups stop at the first miss, so their order decides what is reported: with both
      // img_account and txt_coins absent, the message names img_account because it is checked
      // earlier.
      id = R.id.carview_add_coins;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException here instead of reaching the null check.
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

      id = R.id.txtBalanceBrownsCoin;
      TextView txtBalanceBrownsCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceBrownsCoin == null) {
        break missingId;
      }

      id = R.id.txt_coins;
      TextView txtCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtCoins == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; any other root type throws ClassCastException, and
      // only after all fourteen lookups have passed.
      return new FragmentCustomerHomeWithSingleAPIBinding((FrameLayout) rootView, carviewAddCoins,
          imgAccount, imgFreeCoin, imgUpdatecoince, lnrRechargeHelp, lnrViewMain, rcyCounselor,
          rcyLoanType, refreshLayout, shimmerCategory, shimmerCounsilor, txtAppversion,
          txtBalanceBrownsCoin, txtCoins);
    }
    // Reached only through a break. getResourceName gives the full name, e.g.
    // "com.rentafen:id/txt_coins", so the message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
