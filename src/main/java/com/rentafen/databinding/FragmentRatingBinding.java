/*
 * Inflates the fragment_rating layout and binds three child views (an ImageView, a RecyclerView
 * and a SwipeRefreshLayout) together with the FrameLayout root. inflate always hands the new root
 * to bind. bind returns an instance only when all three IDs resolve, and otherwise throws naming
 * the first ID that did not.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;

public final class FragmentRatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgAccount;

  @NonNull
  public final RecyclerView rcyRatingList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Only bind calls this, after all three lookups have returned non-null views.
   */
  private FragmentRatingBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgAccount,
      @NonNull RecyclerView rcyRatingList, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.imgAccount = imgAccount;
    this.rcyRatingList = rcyRatingList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; bind always runs on the inflated root, whether or
    // not it is added to parent below.
    View root = inflater.inflate(R.layout.fragment_rating, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Checked first, so a root lacking all three children reports img_account.
      id = R.id.img_account;
      ImageView imgAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgAccount == null) {
        break missingId;
      }

      id = R.id.rcyRatingList;
      RecyclerView rcyRatingList = ViewBindings.findChildViewById(rootView, id);
      if (rcyRatingList == null) {
        break missingId;
      }

      // This ID is camelCase, so a failure message reads "com.rentafen:id/refreshLayout".
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentRatingBinding((FrameLayout) rootView, imgAccount, rcyRatingList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing img_account yields "Missing required view with ID:
    // com.rentafen:id/img_account".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
