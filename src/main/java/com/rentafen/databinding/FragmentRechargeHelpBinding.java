/*
 * Inflates the fragment_recharge_help layout and binds its three TextViews, all with camelCase
 * IDs, to final fields next to the FrameLayout root. inflate passes the new root to bind. bind
 * resolves the IDs in order and throws on the first absent one, so an instance exists only when
 * all three views are present.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;

public final class FragmentRechargeHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtAdsDescription;

  @NonNull
  public final TextView txtAdsSupportLink;

  @NonNull
  public final TextView txtAdsTitle;

  private FragmentRechargeHelpBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtAdsDescription, @NonNull TextView txtAdsSupportLink,
      @NonNull TextView txtAdsTitle) {
    this.rootView = rootView;
    this.txtAdsDescription = txtAdsDescription;
    this.txtAdsSupportLink = txtAdsSupportLink;
    this.txtAdsTitle = txtAdsTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately so that bind receives
    // the inflated view, not the parent.
    View root = inflater.inflate(R.layout.fragment_recharge_help, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeHelpBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Checked in the order description, support link, title; if the description is absent, the
      // other two are never looked up.
      id = R.id.txtAdsDescription;
      TextView txtAdsDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtAdsDescription == null) {
        break missingId;
      }

      id = R.id.txtAdsSupportLink;
      TextView txtAdsSupportLink = ViewBindings.findChildViewById(rootView, id);
      if (txtAdsSupportLink == null) {
        break missingId;
      }

      id = R.id.txtAdsTitle;
      TextView txtAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAdsTitle == null) {
        break missingId;
      }

      // The cast runs only after all three lookups; a root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view error.
      return new FragmentRechargeHelpBinding((FrameLayout) rootView,
                      txtAdsDescription, txtAdsSupportLink, txtAdsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing txtAdsTitle yields "Missing required view with ID:
    // com.rentafen:id/txtAdsTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
