/*
 * Binds the views of the fragment_customer_call_history layout, whose root is a FrameLayout, into
 * eight public final fields. The inflate overloads inflate the layout and pass it to bind. bind
 * looks up each child view by ID in order and either throws naming the first missing one or passes
 * all of them to the private constructor.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentCustomerCallHistoryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; typed FrameLayout because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView appbarTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout lnrNoResultFound;

  @NonNull
  public final LinearLayout lnrViewMain;

  @NonNull
  public final RecyclerView rcyHistory;

  /**
   * Declared as the androidx appcompat Toolbar, so a framework android.widget.Toolbar with this ID
   * would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAppversion;

  private FragmentCustomerCallHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView appbarTitle, @NonNull ImageView imgBack,
      @NonNull LinearLayout lnrNoResultFound, @NonNull LinearLayout lnrViewMain,
      @NonNull RecyclerView rcyHistory, @NonNull Toolbar toolbar, @NonNull TextView txtAppversion) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.appbarTitle = appbarTitle;
    this.imgBack = imgBack;
    this.lnrNoResultFound = lnrNoResultFound;
    this.lnrViewMain = lnrViewMain;
    this.rcyHistory = rcyHistory;
    this.toolbar = toolbar;
    this.txtAppversion = txtAppversion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the inflater only uses parent for layout parameters;
   * attaching happens through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentCustomerCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer_call_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerCallHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if a required view is missing.
    int id;
    // id is updated before each search so that a break reports the view that was not found; a view
    // of the wrong class fails its cast at assignment rather than breaking.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.appbar_title;
      TextView appbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appbarTitle == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lnr_no_result_found;
      LinearLayout lnrNoResultFound = ViewBindings.findChildViewById(rootView, id);
      if (lnrNoResultFound == null) {
        break missingId;
      }

      id = R.id.lnr_view_main;
      LinearLayout lnrViewMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrViewMain == null) {
        break missingId;
      }

      id = R.id.rcy_history;
      RecyclerView rcyHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcyHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_appversion;
      TextView txtAppversion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppversion == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast throws ClassCastException if
      // the tree's root is not a FrameLayout.
      return new FragmentCustomerCallHistoryBinding((FrameLayout) rootView, appbar, appbarTitle,
          imgBack, lnrNoResultFound, lnrViewMain, rcyHistory, toolbar, txtAppversion);
    }
    // Example: if rcy_history is missing, the first five lookups pass, id holds the rcy_history
    // ID, and the message ends with its full name in package:id/rcy_history form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
