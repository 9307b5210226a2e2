/*
 * Holds typed references to the child views of fragment_login_v3, so a screen can use the phone
 * field, country code text, next button and help card without looking them up. Both inflate
 * overloads inflate the layout and pass it to bind. bind looks up each child by id and either
 * returns a binding with all four or throws, naming the first id it could not find. getRoot
 * returns the LinearLayout that the screen displays.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;

/**
 * Binding for fragment_login_v3 with a LinearLayout root. All four child views are required.
 */
public final class FragmentLoginV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final CardView rechargeHelpCard;

  @NonNull
  public final TextView txtCountryCode;

  private FragmentLoginV3Binding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etPhoneNumber, @NonNull CardView rechargeHelpCard,
      @NonNull TextView txtCountryCode) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPhoneNumber = etPhoneNumber;
    this.rechargeHelpCard = rechargeHelpCard;
    this.txtCountryCode = txtCountryCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginV3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the attributes layout_width and layout_height on the root are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params without attaching. Attaching
    // happens below only on request, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_login_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginV3Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the message names btn_next
      // before any of the others.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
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

      // Reached only after all four lookups succeed, so a caller never gets a binding with a null
      // field. The cast requires the given view to be the LinearLayout root itself, not a child of
      // it.
      return new FragmentLoginV3Binding((LinearLayout) rootView, btnNext, etPhoneNumber,
          rechargeHelpCard, txtCountryCode);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, a
    // layout without et_phone_number stops at the second lookup, and getResourceName gives that
    // id's full package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
