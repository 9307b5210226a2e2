/*
 * Binds a second calling-screen layout to typed references. inflate loads
 * customer_calling_v1_activity and passes its root to bind. bind resolves eight required child
 * views, stores them with the ConstraintLayout root in final fields, and throws on the first one
 * that is absent. This layout uses the same txt_duration id as the other calling layout. The
 * shared id only means each binding finds the like-named view in the tree it is given, because
 * each bind searches only under its own rootView.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;

public final class CustomerCallingV1ActivityBinding implements ViewBinding {

  /**
   * Returned by getRoot. It is the same object that bind received, cast to ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView CounselorProfilePic;

  @NonNull public final ImageView bluetoothButton;

  @NonNull public final ImageView callCutButton;

  @NonNull public final TextView couselorNameText;

  @NonNull public final LinearLayout lnrBluetooth;

  @NonNull public final ImageView micButton;

  @NonNull public final ImageView speakerButton;

  @NonNull public final TextView txtDuration;

  /**
   * Private constructor, reached only from bind once all eight views are non-null.
   */
  private CustomerCallingV1ActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView CounselorProfilePic, @NonNull ImageView bluetoothButton,
      @NonNull ImageView callCutButton, @NonNull TextView couselorNameText,
      @NonNull LinearLayout lnrBluetooth, @NonNull ImageView micButton,
      @NonNull ImageView speakerButton, @NonNull TextView txtDuration) {
    this.rootView = rootView;
    this.CounselorProfilePic = CounselorProfilePic;
    this.bluetoothButton = bluetoothButton;
    this.callCutButton = callCutButton;
    this.couselorNameText = couselorNameText;
    this.lnrBluetooth = lnrBluetooth;
    this.micButton = micButton;
    this.speakerButton = speakerButton;
    this.txtDuration = txtDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerCallingV1ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerCallingV1ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call, so the view is added to the parent only by the
    // explicit addView below. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.customer_calling_v1_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerCallingV1ActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. If both
      // CounselorProfilePic and micButton are absent, only CounselorProfilePic is named, because
      // the first break ends the block.
      id = R.id.CounselorProfilePic;
      ImageView CounselorProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (CounselorProfilePic == null) {
        break missingId;
      }

      id = R.id.bluetoothButton;
      ImageView bluetoothButton = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothButton == null) {
        break missingId;
      }

      id = R.id.callCutButton;
      ImageView callCutButton = ViewBindings.findChildViewById(rootView, id);
      if (callCutButton == null) {
        break missingId;
      }

      id = R.id.couselorNameText;
      TextView couselorNameText = ViewBindings.findChildViewById(rootView, id);
      if (couselorNameText == null) {
        break missingId;
      }

      id = R.id.lnrBluetooth;
      LinearLayout lnrBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (lnrBluetooth == null) {
        break missingId;
      }

      id = R.id.micButton;
      ImageView micButton = ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.speakerButton;
      ImageView speakerButton = ViewBindings.findChildViewById(rootView, id);
      if (speakerButton == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all eight views resolved under rootView.
      id = R.id.txt_duration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CustomerCallingV1ActivityBinding((ConstraintLayout) rootView,
          CounselorProfilePic, bluetoothButton, callCutButton, couselorNameText, lnrBluetooth,
          micButton, speakerButton, txtDuration);
    }
    // id still holds the failing lookup's value here, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
