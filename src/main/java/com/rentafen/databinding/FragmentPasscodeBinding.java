/*
 * Collects the seven child views of fragment_passcode into one object: the passcode field, the
 * next button, the help card and the four text views for mobile number, forgotten passcode,
 * privacy and terms. inflate inflates the layout and hands the root to bind. bind checks the ids
 * one by one and returns the binding only if all seven are found. Otherwise the first missing id
 * is reported in a NullPointerException, and the screen never receives a binding with a null
 * field.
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
 * Binding for fragment_passcode with a LinearLayout root. All seven child views are required.
 */
public final class FragmentPasscodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cardRechargeHelp;

  @NonNull
  public final TextView displayMob;

  @NonNull
  public final TextView txtForgottPasscode;

  @NonNull
  public final EditText txtOtp1;

  @NonNull
  public final TextView txtPrivacy;

  @NonNull
  public final TextView txtTerms;

  private FragmentPasscodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull CardView cardRechargeHelp, @NonNull TextView displayMob,
      @NonNull TextView txtForgottPasscode, @NonNull EditText txtOtp1,
      @NonNull TextView txtPrivacy, @NonNull TextView txtTerms) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cardRechargeHelp = cardRechargeHelp;
    this.displayMob = displayMob;
    this.txtForgottPasscode = txtForgottPasscode;
    this.txtOtp1 = txtOtp1;
    this.txtPrivacy = txtPrivacy;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout params
    // come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here, because false stops inflate
    // from adding it. The addView below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasscodeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups go in alphabetical field order; the first null result skips every later lookup.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.card_recharge_help;
      CardView cardRechargeHelp = ViewBindings.findChildViewById(rootView, id);
      if (cardRechargeHelp == null) {
        break missingId;
      }

      id = R.id.displayMob;
      TextView displayMob = ViewBindings.findChildViewById(rootView, id);
      if (displayMob == null) {
        break missingId;
      }

      id = R.id.txt_forgott_passcode;
      TextView txtForgottPasscode = ViewBindings.findChildViewById(rootView, id);
      if (txtForgottPasscode == null) {
        break missingId;
      }

      // The passcode field is an EditText with the id txt_otp_1. A view with that id that is not
      // an EditText would fail in the cast inside findChildViewById, not in the null check.
      id = R.id.txt_otp_1;
      EditText txtOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (txtOtp1 == null) {
        break missingId;
      }

      id = R.id.txt_privacy;
      TextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      // Reached only when all seven were found, so every public field is non-null. The cast throws
      // ClassCastException if the view passed in is not the layout's LinearLayout root.
      return new FragmentPasscodeBinding((LinearLayout) rootView, btnNext, cardRechargeHelp,
          displayMob, txtForgottPasscode, txtOtp1, txtPrivacy, txtTerms);
    }
    // id keeps the value of the lookup that broke out; for example, a layout lacking txt_privacy
    // is reported by that id after the first five succeed. getResourceName expands it to
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
