/*
 * Inflates the fragment_plans_list layout and binds seven of its views, including a RecyclerView
 * and a SwipeRefreshLayout, to final fields beside the FrameLayout root. Both inflate overloads
 * route through bind. bind checks each ID in a fixed order and throws on the first one it cannot
 * find, so every field of a returned instance is non-null.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPlansListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMyAccount;

  @NonNull
  public final LinearLayout lnrViewMain;

  @NonNull
  public final RecyclerView rcyPlans;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind once all seven lookups have returned views; the argument order there
   * must match these parameters.
   */
  private FragmentPlansListBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView imgBack, @NonNull ImageView imgMyAccount,
      @NonNull LinearLayout lnrViewMain, @NonNull RecyclerView rcyPlans,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.imgBack = imgBack;
    this.imgMyAccount = imgMyAccount;
    this.lnrViewMain = lnrViewMain;
    this.rcyPlans = rcyPlans;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlansListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and its layout_ attributes
    // have no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens on the next line so that bind
    // receives the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_plans_list, parent, false);
    // A null parent with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlansListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: with img_back and rcy_plans both absent, id
      // still holds img_back at the break, so only img_back is named.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      id = R.id.lnr_view_main;
      LinearLayout lnrViewMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrViewMain == null) {
        break missingId;
      }

      id = R.id.rcy_plans;
      RecyclerView rcyPlans = ViewBindings.findChildViewById(rootView, id);
      if (rcyPlans == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a FrameLayout fails with
      // ClassCastException, not a missing-view message.
      return new FragmentPlansListBinding((FrameLayout) rootView, appbar, imgBack, imgMyAccount,
          lnrViewMain, rcyPlans, swipeRefresh, toolbar);
    }
    // If only toolbar is missing, the message ends with "com.rentafen:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here and reaches the caller through both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
