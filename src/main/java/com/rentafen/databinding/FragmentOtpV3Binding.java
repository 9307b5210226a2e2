/*
 * Gives a screen direct typed access to the six child views of fragment_otp_v3: three EditTexts,
 * two TextViews and a Button. Either inflate overload inflates the layout and passes the root to
 * bind. bind resolves each view by id in a fixed order and returns a binding only when every one
 * is present. Otherwise it throws a NullPointerException naming the first absent id, and no partly
 * filled binding ever exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;

/**
 * Binding for fragment_otp_v3 with a LinearLayout root. All six child views are required.
 */
public final class FragmentOtpV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etConfirmOtp1;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final EditText etOtp1;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtResendOtp;

  private FragmentOtpV3Binding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etConfirmOtp1, @NonNull EditText etOtp, @NonNull EditText etOtp1,
      @NonNull TextView txtMobile, @NonNull TextView txtResendOtp) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etConfirmOtp1 = etConfirmOtp1;
    this.etOtp = etOtp;
    this.etOtp1 = etOtp1;
    this.txtMobile = txtMobile;
    this.txtResendOtp = txtResendOtp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpV3Binding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so nothing is attached and the root
    // gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, and only when asked. With
    // attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_otp_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpV3Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The six lookups run in field order; the id is reassigned before each one so the exception
      // below can report it.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // et_confirm_otp_1 is looked up before et_otp, so if both are absent the message names the
      // confirm field.
      id = R.id.et_confirm_otp_1;
      EditText etConfirmOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmOtp1 == null) {
        break missingId;
      }

      id = R.id.et_otp;
      EditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.et_otp_1;
      EditText etOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp1 == null) {
        break missingId;
      }

      id = R.id.txt_mobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txt_resend_otp;
      TextView txtResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (txtResendOtp == null) {
        break missingId;
      }

      // All six lookups succeeded when control gets here. The cast requires the view passed to
      // bind to be the LinearLayout root of fragment_otp_v3.
      return new FragmentOtpV3Binding((LinearLayout) rootView, btnNext, etConfirmOtp1, etOtp,
          etOtp1, txtMobile, txtResendOtp);
    }
    // Only a break reaches this line, with id left at the failed lookup; a layout without et_otp_1
    // stops at the fourth lookup and is reported by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
