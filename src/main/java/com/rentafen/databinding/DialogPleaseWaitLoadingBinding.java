/*
 * Binds a loading-dialog layout that has no required child views. The binding holds only the
 * RelativeLayout root, which getRoot returns.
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

public final class DialogPleaseWaitLoadingBinding implements ViewBinding {

  @NonNull private final RelativeLayout rootView;

  private DialogPleaseWaitLoadingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPleaseWaitLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPleaseWaitLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView when asked.
    View root = inflater.inflate(R.layout.dialog_please_wait_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPleaseWaitLoadingBinding bind(@NonNull View rootView) {
    // There are no children to check, so the only failures are a null view, caught here, and a
    // root that is not a RelativeLayout, which fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogPleaseWaitLoadingBinding((RelativeLayout) rootView);
  }
}
