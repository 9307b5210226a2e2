/*
 * Holds typed references to the views of the fragment_counselor_status layout so callers reach
 * them without repeated lookups. Both inflate methods inflate that layout and end in bind, and
 * callers with an already inflated tree can call bind directly. bind searches for twenty-four
 * child views in a fixed order and throws naming the first one it cannot find. Otherwise it passes
 * them all to the private constructor. The object only stores these references and the root and
 * keeps no other state.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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

/**
 * Implementing ViewBinding lets generic code read the root through getRoot without knowing this
 * concrete type.
 */
public final class FragmentCounselorStatusBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed only through getRoot, which returns it
   * typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is final and set once by the constructor, so a binding keeps pointing at
   * the views found by its own bind call; inflating the layout again needs a new binding.
   */
  @NonNull
  public final TextView idSwitch;

  @NonNull
  public final ImageView imgAccount;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout lnrCall;

  @NonNull
  public final LinearLayout lnrCounilorMain;

  /**
   * Typed as MaterialCardView even though the lnr-prefixed fields around it are LinearLayout; bind
   * checks this type when it assigns the lookup result.
   */
  @NonNull
  public final MaterialCardView lnrRechargeHelp;

  @NonNull
  public final LinearLayout lnrUser;

  @NonNull
  public final LinearLayout lnrViewMain;

  @NonNull
  public final MaterialCardView mcvProfile;

  @NonNull
  public final TextView onlineStatMessage;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final RecyclerView rcyCounselor;

  @NonNull
  public final RecyclerView rcyLoanType;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerCategory;

  @NonNull
  public final ShimmerFrameLayout shimmerCounsilor;

  @NonNull
  public final TextView txtCate;

  @NonNull
  public final TextView txtCoins;

  @NonNull
  public final TextView txtOnlineOffline;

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
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null there.
   */
  private FragmentCounselorStatusBinding(@NonNull FrameLayout rootView, @NonNull TextView idSwitch,
      @NonNull ImageView imgAccount, @NonNull ImageView imgUser, @NonNull LinearLayout lnrCall,
      @NonNull LinearLayout lnrCounilorMain, @NonNull MaterialCardView lnrRechargeHelp,
      @NonNull LinearLayout lnrUser, @NonNull LinearLayout lnrViewMain,
      @NonNull MaterialCardView mcvProfile, @NonNull TextView onlineStatMessage,
      @NonNull RatingBar rating, @NonNull RecyclerView rcyCounselor,
      @NonNull RecyclerView rcyLoanType, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ShimmerFrameLayout shimmerCategory, @NonNull ShimmerFrameLayout shimmerCounsilor,
      @NonNull TextView txtCate, @NonNull TextView txtCoins, @NonNull TextView txtOnlineOffline,
      @NonNull TextView txtOnlineStatus, @NonNull TextView txtPrimaryLang,
      @NonNull TextView txtSecondaryLang, @NonNull TextView txtTitle,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.idSwitch = idSwitch;
    this.imgAccount = imgAccount;
    this.imgUser = imgUser;
    this.lnrCall = lnrCall;
    this.lnrCounilorMain = lnrCounilorMain;
    this.lnrRechargeHelp = lnrRechargeHelp;
    this.lnrUser = lnrUser;
    this.lnrViewMain = lnrViewMain;
    this.mcvProfile = mcvProfile;
    this.onlineStatMessage = onlineStatMessage;
    this.rating = rating;
    this.rcyCounselor = rcyCounselor;
    this.rcyLoanType = rcyLoanType;
    this.refreshLayout = refreshLayout;
    this.shimmerCategory = shimmerCategory;
    this.shimmerCounsilor = shimmerCounsilor;
    this.txtCate = txtCate;
    this.txtCoins = txtCoins;
    this.txtOnlineOffline = txtOnlineOffline;
    this.txtOnlineStatus = txtOnlineStatus;
    this.txtPrimaryLang = txtPrimaryLang;
    this.txtSecondaryLang = txtSecondaryLang;
    this.txtTitle = txtTitle;
    this.txtUserName = txtUserName;
  }

  /**
   * Returns the same root view on every call, the view bind was given.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's XML layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentCounselorStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false so it can still build layout parameters
   * from parent, then attaches by hand; when attachToParent is true, parent must be non-null or
   * addView fails.
   */
  @NonNull
  public static FragmentCounselorStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_counselor_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a FrameLayout; the constructor call casts rootView, so
   * a different root type throws ClassCastException only after all lookups succeed.
   */
  @NonNull
  public static FragmentCounselorStatusBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if a required view is missing.
    int id;
    // Each step writes its ID into id before searching, so breaking out leaves id naming exactly
    // the view that was absent; the block cannot end normally because its last statement returns.
    missingId: {
      id = R.id.idSwitch;
      // findChildViewById searches below rootView and returns null when no view has this ID; the
      // result is cast to TextView on assignment, so a view of another class with this ID throws
      // ClassCastException here instead of reaching the null check.
      TextView idSwitch = ViewBindings.findChildViewById(rootView, id);
      if (idSwitch == null) {
        break missingId;
      }

      id = R.id.img_account;
      ImageView imgAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgAccount == null) {
        break missingId;
      }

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
      LinearLayout lnrCounilorMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrCounilorMain == null) {
        break missingId;
      }

      id = R.id.lnr_recharge_help;
      MaterialCardView lnrRechargeHelp = ViewBindings.findChildViewById(rootView, id);
      if (lnrRechargeHelp == null) {
        break missingId;
      }

      id = R.id.lnr_user;
      LinearLayout lnrUser = ViewBindings.findChildViewById(rootView, id);
      if (lnrUser == null) {
        break missingId;
      }

      id = R.id.lnr_view_main;
      LinearLayout lnrViewMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrViewMain == null) {
        break missingId;
      }

      id = R.id.mcvProfile;
      MaterialCardView mcvProfile = ViewBindings.findChildViewById(rootView, id);
      if (mcvProfile == null) {
        break missingId;
      }

      id = R.id.online_stat_message;
      TextView onlineStatMessage = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatMessage == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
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

      id = R.id.txtOnlineOffline;
      TextView txtOnlineOffline = ViewBindings.findChildViewById(rootView, id);
      if (txtOnlineOffline == null) {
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

      // Reached only when all twenty-four lookups returned non-null; argument order must match the
      // constructor's parameter order, since many neighbouring parameters share a type and a swap
      // would still compile.
      return new FragmentCounselorStatusBinding((FrameLayout) rootView, idSwitch, imgAccount,
          imgUser, lnrCall, lnrCounilorMain, lnrRechargeHelp, lnrUser, lnrViewMain, mcvProfile,
          onlineStatMessage, rating, rcyCounselor, rcyLoanType, refreshLayout, shimmerCategory,
          shimmerCounsilor, txtCate, txtCoins, txtOnlineOffline, txtOnlineStatus, txtPrimaryLang,
          txtSecondaryLang, txtTitle, txtUserName);
    }
    // Example: if img_user is absent, id still holds the img_user ID after the first two lookups
    // succeed, and getResourceName turns it into a name in package:id/img_user form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported even when several are absent, because
    // the search stops at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
