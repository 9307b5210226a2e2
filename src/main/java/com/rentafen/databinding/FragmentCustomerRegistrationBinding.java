/*
 * Wraps the fragment_customer_registration layout, whose root is a ScrollView, in one object whose
 * public fields give typed access to nine required child views. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up each child by id in a fixed order and builds
 * the object only when all nine are found; otherwise it throws, naming the first id that is
 * absent. bind can also be called directly on a tree inflated elsewhere.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;

public final class FragmentCustomerRegistrationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the tree root to ScrollView, so a layout whose root is another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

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
   * Private, so bind is the only way to build an instance and every field has already passed
   * bind's null check.
   */
  private FragmentCustomerRegistrationBinding(@NonNull ScrollView rootView, @NonNull Button btnNext,
      @NonNull EditText etConfirmOtp1, @NonNull EditText etName, @NonNull EditText etOtp1,
      @NonNull EditText etState, @NonNull ImageView imgAppIcon, @NonNull LinearLayout lnrMainReg,
      @NonNull RecyclerView rcyNativeLang, @NonNull RecyclerView rcyOtherLang) {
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
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while the fixed
    // false keeps inflate returning the layout root rather than parent; attaching is done below
    // instead.
    View root = inflater.inflate(R.layout.fragment_customer_registration, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerRegistrationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_next;
      // The search covers the descendants of rootView, not rootView itself; if the view with this
      // id is of another class, the assignment throws ClassCastException.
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

      // Reached only when all nine lookups returned non-null.
      return new FragmentCustomerRegistrationBinding((ScrollView) rootView, btnNext,
          etConfirmOtp1, etName, etOtp1, etState, imgAppIcon, lnrMainReg, rcyNativeLang,
          rcyOtherLang);
    }
    // The name has the form package:id/et_name; if et_name and et_state were both absent, the
    // message names et_name, the first one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
