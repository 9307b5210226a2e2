/*
 * Binds the fragment_customer_purchase_history layout, whose FrameLayout root holds eight required
 * views, among them the app bar parts, a RecyclerView and two LinearLayouts. inflate builds the
 * tree and hands its root to bind. bind checks each id in field order and either returns a fully
 * populated instance or throws a NullPointerException naming the first absent view.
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
import com.google.android.material.card.MaterialCardView;

public final class FragmentCustomerPurchaseHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView appbarTitle;

  @NonNull
  public final MaterialCardView carviewAddCoins;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout lnrNoResultFound;

  @NonNull
  public final LinearLayout lnrViewMain;

  @NonNull
  public final RecyclerView rcyHistory;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only by bind. lnrNoResultFound and lnrViewMain are adjacent LinearLayout parameters, so
   * swapping them in bind's call would still compile and bind each field to the other view.
   */
  private FragmentCustomerPurchaseHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView appbarTitle,
      @NonNull MaterialCardView carviewAddCoins, @NonNull ImageView imgBack,
      @NonNull LinearLayout lnrNoResultFound, @NonNull LinearLayout lnrViewMain,
      @NonNull RecyclerView rcyHistory, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.appbarTitle = appbarTitle;
    this.carviewAddCoins = carviewAddCoins;
    this.imgBack = imgBack;
    this.lnrNoResultFound = lnrNoResultFound;
    this.lnrViewMain = lnrViewMain;
    this.rcyHistory = rcyHistory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's root, not the parent. The parent,
    // when given, only supplies LayoutParams, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_customer_purchase_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerPurchaseHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // appbar, img_back, lnr_view_main and toolbar are also looked up by the account binding, and
      // carview_add_coins by the home binding. Since each search stays beneath rootView, the views
      // found here always come from this tree.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // appbarTitle is a TextView with its own id, separate from the AppBarLayout found above. A
      // view under appbar_title of any other class throws ClassCastException on assignment.
      id = R.id.appbar_title;
      TextView appbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appbarTitle == null) {
        break missingId;
      }

      id = R.id.carview_add_coins;
      MaterialCardView carviewAddCoins = ViewBindings.findChildViewById(rootView, id);
      if (carviewAddCoins == null) {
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

      // The root cast to FrameLayout runs only after all eight lookups succeed; a root of any
      // other class throws ClassCastException.
      return new FragmentCustomerPurchaseHistoryBinding((FrameLayout) rootView, appbar, appbarTitle,
          carviewAddCoins, imgBack, lnrNoResultFound, lnrViewMain, rcyHistory, toolbar);
    }
    // Only a break reaches this point. The message carries the full resource name, e.g.
    // "com.rentafen:id/rcy_history".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
