/*
 * Wraps layout_connecting_popup, exposing only its RelativeLayout root; bind looks up no children,
 * so it just checks for null and casts.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentafen.R;

public final class LayoutConnectingPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutConnectingPopupBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which throws on a null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_connecting_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectingPopupBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so without this check a null root would be stored and getRoot would
    // break its non-null contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RelativeLayout.
    return new LayoutConnectingPopupBinding((RelativeLayout) rootView);
  }
}
