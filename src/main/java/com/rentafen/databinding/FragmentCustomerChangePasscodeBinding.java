/*
 * Binds the four views of the fragment_customer_change_passcode layout, whose root is a
 * NestedScrollView rather than a FrameLayout. inflate ends in bind, and bind checks btn_next,
 * et_confirm_otp_1, et_otp_1 and img_app_icon in that order, throwing with the name of the first
 * it cannot find.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;

public final class FragmentCustomerChangePasscodeBinding implements ViewBinding {
  /**
   * Typed NestedScrollView, so getRoot returns the scroll container itself and bind requires the
   * inflated root to be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etConfirmOtp1;

  @NonNull
  public final EditText etOtp1;

  @NonNull
  public final ImageView imgAppIcon;

  private FragmentCustomerChangePasscodeBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnNext, @NonNull EditText etConfirmOtp1, @NonNull EditText etOtp1,
      @NonNull ImageView imgAppIcon) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etConfirmOtp1 = etConfirmOtp1;
    this.etOtp1 = etOtp1;
    this.imgAppIcon = imgAppIcon;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerChangePasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true;
   * parent must be non-null in that case.
   */
  @NonNull
  public static FragmentCustomerChangePasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer_change_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerChangePasscodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if a required view is missing.
    int id;
    // Setting id before each lookup lets a break report the missing view; for example, with
    // et_confirm_otp_1 absent, btn_next passes and the exception names et_confirm_otp_1 without
    // et_otp_1 being checked.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_confirm_otp_1;
      EditText etConfirmOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmOtp1 == null) {
        break missingId;
      }

      id = R.id.et_otp_1;
      EditText etOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp1 == null) {
        break missingId;
      }

      id = R.id.img_app_icon;
      ImageView imgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a NestedScrollView, even when
      // all four lookups found their views.
      return new FragmentCustomerChangePasscodeBinding((NestedScrollView) rootView, btnNext,
          etConfirmOtp1, etOtp1, imgAppIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
