/*
 * Wraps the fragment_login layout, a RelativeLayout root, and gives typed access to nine required
 * views, four of them EditTexts. Both inflate overloads end in bind. bind resolves each id in
 * order and returns an instance only when all of them resolve; the first absent id is named in a
 * NullPointerException. bind can also be applied to a tree inflated elsewhere, provided its root
 * is a RelativeLayout.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot with its exact type; bind's cast makes any other root class fail with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText edtCountryCode;

  @NonNull
  public final EditText edtCountryCodePrefix;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView imgAppIcon;

  @NonNull
  public final CardView rechargeHelpCard;

  @NonNull
  public final TextView txtCountryCode;

  @NonNull
  public final TextView txtRechargeHelp;

  /**
   * Private, so every instance comes from bind and all ten arguments are non-null.
   */
  private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull EditText edtCountryCode, @NonNull EditText edtCountryCodePrefix,
      @NonNull EditText edtPhone, @NonNull EditText etPhoneNumber, @NonNull ImageView imgAppIcon,
      @NonNull CardView rechargeHelpCard, @NonNull TextView txtCountryCode,
      @NonNull TextView txtRechargeHelp) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edtCountryCode = edtCountryCode;
    this.edtCountryCodePrefix = edtCountryCodePrefix;
    this.edtPhone = edtPhone;
    this.etPhoneNumber = etPhoneNumber;
    this.imgAppIcon = imgAppIcon;
    this.rechargeHelpCard = rechargeHelpCard;
    this.txtCountryCode = txtCountryCode;
    this.txtRechargeHelp = txtRechargeHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent; the caller is responsible for adding getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the return value the layout root instead of parent, while parent still
    // yields the root's layout params; attachment happens below if requested.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_next;
      // Searches the descendants of rootView only; a view of another class under this id makes the
      // assignment throw ClassCastException.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edt_country_code;
      EditText edtCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCountryCode == null) {
        break missingId;
      }

      id = R.id.edt_country_code_prefix;
      EditText edtCountryCodePrefix = ViewBindings.findChildViewById(rootView, id);
      if (edtCountryCodePrefix == null) {
        break missingId;
      }

      // This id is written in camel case, so a missing view here is reported as
      // package:id/edtPhone.
      id = R.id.edtPhone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.img_app_icon;
      ImageView imgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      id = R.id.recharge_help_card;
      CardView rechargeHelpCard = ViewBindings.findChildViewById(rootView, id);
      if (rechargeHelpCard == null) {
        break missingId;
      }

      id = R.id.txt_country_code;
      TextView txtCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryCode == null) {
        break missingId;
      }

      id = R.id.txt_recharge_help;
      TextView txtRechargeHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtRechargeHelp == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new FragmentLoginBinding((RelativeLayout) rootView, btnNext, edtCountryCode,
          edtCountryCodePrefix, edtPhone, etPhoneNumber, imgAppIcon, rechargeHelpCard,
          txtCountryCode, txtRechargeHelp);
    }
    // Turns the id into a name of the form package:id/btn_next; if btn_next and edt_country_code
    // were both absent, only btn_next is named, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
