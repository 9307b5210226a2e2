/*
 * Wraps the fragment_ledger_history layout, whose root is a FrameLayout, exposing seven required
 * views: an app bar with title and back image, two LinearLayouts and a RecyclerView. The inflate
 * overloads create the tree and pass the root to bind. bind resolves the ids in a fixed order and
 * builds the object only if all seven resolve; otherwise it throws a NullPointerException naming
 * the first id that is absent. Fields are set once and never change.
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

public final class FragmentLedgerHistoryBinding implements ViewBinding {
  /**
   * bind casts the tree root to FrameLayout, so another root class fails with ClassCastException.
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

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind constructs instances, and it does so after null-checking every view.
   */
  private FragmentLedgerHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView appbarTitle, @NonNull ImageView imgBack,
      @NonNull LinearLayout lnrNoResultFound, @NonNull LinearLayout lnrViewMain,
      @NonNull RecyclerView rcyHistory, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.appbarTitle = appbarTitle;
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
  public static FragmentLedgerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLedgerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately so the inflater
    // returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_ledger_history, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLedgerHistoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.appbar;
      // The lookup covers descendants of rootView, not rootView itself; a view found with another
      // class makes the assignment throw ClassCastException.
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

      // All seven lookups returned non-null by this point.
      return new FragmentLedgerHistoryBinding((FrameLayout) rootView, appbar, appbarTitle, imgBack,
          lnrNoResultFound, lnrViewMain, rcyHistory, toolbar);
    }
    // The name takes the form package:id/rcy_history; when several views are absent, the earliest
    // in lookup order is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
