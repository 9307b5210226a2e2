/*
 * Wraps the fragment_customer_registration_v3 layout, whose root is a NestedScrollView, and
 * exposes nine required child views as public final fields. The inflate overloads create the tree
 * and pass its root to bind. bind resolves each id in turn and constructs the object only when all
 * of them resolve; the first failed lookup ends the search and is reported in a
 * NullPointerException. Code that already holds an inflated tree can call bind on it directly.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;

public final class FragmentCustomerRegistrationV3Binding implements ViewBinding {
  /**
   * Returned by getRoot with its exact type; bind casts the tree root to NestedScrollView, so any
   * other root class throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etConfirmOtp1;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etOtp1;

  @NonNull
  public final EditText etState;

  @NonNull
  public final ImageView imgAppIcon;

  @NonNull
  public final LinearLayout lnrMainReg;

  @NonNull
  public final RecyclerView rcyNativeLang;

  @NonNull
  public final RecyclerView rcyOtherLang;

  /**
   * Only bind calls this, after checking each view for null, so no field of an instance can be
   * null.
   */
  private FragmentCustomerRegistrationV3Binding(@NonNull NestedScrollView rootView,
      @NonNull Button btnNext, @NonNull EditText etConfirmOtp1, @NonNull EditText etName,
      @NonNull EditText etOtp1, @NonNull EditText etState, @NonNull ImageView imgAppIcon,
      @NonNull LinearLayout lnrMainReg, @NonNull RecyclerView rcyNativeLang,
      @NonNull RecyclerView rcyOtherLang) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etConfirmOtp1 = etConfirmOtp1;
    this.etName = etName;
    this.etOtp1 = etOtp1;
    this.etState = etState;
    this.imgAppIcon = imgAppIcon;
    this.lnrMainReg = lnrMainReg;
    this.rcyNativeLang = rcyNativeLang;
    this.rcyOtherLang = rcyOtherLang;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerRegistrationV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot() in the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerRegistrationV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always declined here so that inflate returns the layout root itself; parent is
    // still passed so its layout params apply to the root.
    View root = inflater.inflate(R.layout.fragment_customer_registration_v3, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerRegistrationV3Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_next;
      // Searches only below rootView; a view with this id but another class makes the assignment
      // throw ClassCastException.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_confirm_otp_1;
      EditText etConfirmOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmOtp1 == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_otp_1;
      EditText etOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp1 == null) {
        break missingId;
      }

      id = R.id.et_state;
      EditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.img_app_icon;
      ImageView imgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      id = R.id.lnr_main_reg;
      LinearLayout lnrMainReg = ViewBindings.findChildViewById(rootView, id);
      if (lnrMainReg == null) {
        break missingId;
      }

      id = R.id.rcy_native_lang;
      RecyclerView rcyNativeLang = ViewBindings.findChildViewById(rootView, id);
      if (rcyNativeLang == null) {
        break missingId;
      }

      id = R.id.rcy_other_lang;
      RecyclerView rcyOtherLang = ViewBindings.findChildViewById(rootView, id);
      if (rcyOtherLang == null) {
        break missingId;
      }

      // Every lookup above succeeded by this point, so all arguments are non-null.
      return new FragmentCustomerRegistrationV3Binding((NestedScrollView) rootView, btnNext,
          etConfirmOtp1, etName, etOtp1, etState, imgAppIcon, lnrMainReg, rcyNativeLang,
          rcyOtherLang);
    }
    // Produces a name of the form package:id/btn_next for the id that broke out; with several
    // views absent, only the earliest in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
