/*
 * Gives typed access to the single RecyclerView of the fragment_counselor_listing layout. inflate
 * builds the tree and calls bind, which finds the list by ID and wraps it with the FrameLayout
 * root. A missing list raises an exception naming its ID.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;

public final class FragmentCounselorListingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rcyCounselor;

  private FragmentCounselorListingBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rcyCounselor) {
    this.rootView = rootView;
    this.rcyCounselor = rcyCounselor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCounselorListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounselorListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root reaches bind; when attachToParent is true the
    // root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_counselor_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounselorListingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // With one required view, rcy_counselor is the only ID this error can name.
    missingId: {
      id = R.id.rcy_counselor;
      RecyclerView rcyCounselor = ViewBindings.findChildViewById(rootView, id);
      if (rcyCounselor == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so passing a view of another type throws
      // ClassCastException.
      return new FragmentCounselorListingBinding((FrameLayout) rootView, rcyCounselor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
