/*
 * Binds the counselor earnings screen to typed references. inflate loads
 * fragment_counselor_earning and passes the root to bind. bind looks up eight required views and
 * stores them with the FrameLayout root in final fields, or throws on the first missing id. Seven
 * of these ids are the ones the blocking-list binding uses, and txt_appversion is added here. Each
 * binding searches only under the root it is given, so the shared ids do not interfere.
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

public final class FragmentCounselorEarningBinding implements ViewBinding {

  /**
   * Root returned by getRoot. It is the view passed to bind, cast to FrameLayout.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final AppBarLayout appbar;

  @NonNull public final TextView appbarTitle;

  @NonNull public final ImageView imgBack;

  @NonNull public final LinearLayout lnrNoResultFound;

  @NonNull public final LinearLayout lnrViewMain;

  @NonNull public final RecyclerView rcyHistory;

  @NonNull public final Toolbar toolbar;

  @NonNull public final TextView txtAppversion;

  /**
   * Private, so instances exist only after bind has found all eight views; none of the fields is
   * null.
   */
  private FragmentCounselorEarningBinding(@NonNull FrameLayout rootView,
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
  public static FragmentCounselorEarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounselorEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by addView below when
    // requested, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_counselor_earning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounselorEarningBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is assigned before every lookup so that a break leaves the failing id in it. For
      // example, if appbar is absent, the very first lookup breaks and the message names appbar.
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

      // The one lookup the blocking-list binding does not have. A layout without txt_appversion
      // fails here even when the other seven views are present.
      id = R.id.txt_appversion;
      TextView txtAppversion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppversion == null) {
        break missingId;
      }

      // ClassCastException is thrown if the root is not a FrameLayout.
      return new FragmentCounselorEarningBinding((FrameLayout) rootView, appbar, appbarTitle,
          imgBack, lnrNoResultFound, lnrViewMain, rcyHistory, toolbar, txtAppversion);
    }
    // Reached only through a break, with id set by the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
