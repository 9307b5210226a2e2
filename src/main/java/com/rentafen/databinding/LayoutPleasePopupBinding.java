/*
 * Wraps the popup layout's root, which has no child references, so the binding only supplies that
 * root for the caller to attach or show.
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

public final class LayoutPleasePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutPleasePopupBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPleasePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPleasePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the popup's own root comes back. The parent only
    // supplies layout parameters, and a true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_please_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPleasePopupBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so this explicit check makes a null
    // argument fail here with a clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new LayoutPleasePopupBinding((RelativeLayout) rootView);
  }
}
