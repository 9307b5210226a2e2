/*
 * Binds the counselor blocking-list screen to typed references. inflate loads
 * fragment_counselor_bloking_list and passes its root to bind. bind looks up seven required views:
 * the app bar with its title, back image and toolbar; a list; and two LinearLayouts, one of them
 * the no-result panel. It stores them with the FrameLayout root in final fields, or throws on the
 * first missing id. Callers reach every view through these fields, and each field lies in the tree
 * returned by getRoot.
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

public final class FragmentCounselorBlokingListBinding implements ViewBinding {

  /**
   * FrameLayout root. It is the same view that bind received, cast to this type.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final AppBarLayout appbar;

  @NonNull public final TextView appbarTitle;

  @NonNull public final ImageView imgBack;

  @NonNull public final LinearLayout lnrNoResultFound;

  @NonNull public final LinearLayout lnrViewMain;

  @NonNull public final RecyclerView rcyHistory;

  @NonNull public final Toolbar toolbar;

  /**
   * Private, so an instance exists only after bind has found all seven views; none of the fields
   * is null.
   */
  private FragmentCounselorBlokingListBinding(@NonNull FrameLayout rootView,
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
  public static FragmentCounselorBlokingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounselorBlokingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added by addView below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_counselor_bloking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounselorBlokingListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the failed view. For
      // example, with rcy_history absent, the five earlier lookups succeed and the message names
      // the rcy_history entry.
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

      // The RecyclerView must exist in the layout, or binding fails here before toolbar is
      // checked.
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

      // ClassCastException results if the root is not a FrameLayout, even though all children were
      // found.
      return new FragmentCounselorBlokingListBinding((FrameLayout) rootView, appbar, appbarTitle,
          imgBack, lnrNoResultFound, lnrViewMain, rcyHistory, toolbar);
    }
    // Reached only after a break. getResourceName turns the int id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
