/*
 * Binds the customer calling screen's layout to typed view references. inflate loads the layout
 * and passes its root to bind. bind looks up eight required child views by id and stops at the
 * first one that is absent. When all eight are found, it stores them with the ConstraintLayout
 * root in final fields. Callers then reach the child views through those fields and the whole tree
 * through getRoot, and all of them belong to one inflated tree.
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
import com.google.android.material.card.MaterialCardView;

public final class CustomerCallingActivityBinding implements ViewBinding {

  /**
   * Root of the bound tree. It can only be set through bind, because the constructor is private,
   * so every instance has passed all of bind's lookups.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final LinearLayout cardivewMute;

  @NonNull public final LinearLayout carviewSpeecker;

  @NonNull public final MaterialCardView imgLeaveCall;

  @NonNull public final ImageView imgMic;

  @NonNull public final ImageView imgSpeecker;

  @NonNull public final TextView txtDuration;

  @NonNull public final TextView txtUserName;

  @NonNull public final TextView txtVertion;

  /**
   * Only bind calls this, and only after each argument has been found, so none of the public
   * fields ends up null.
   */
  private CustomerCallingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardivewMute, @NonNull LinearLayout carviewSpeecker,
      @NonNull MaterialCardView imgLeaveCall, @NonNull ImageView imgMic,
      @NonNull ImageView imgSpeecker, @NonNull TextView txtDuration,
      @NonNull TextView txtUserName, @NonNull TextView txtVertion) {
    this.rootView = rootView;
    this.cardivewMute = cardivewMute;
    this.carviewSpeecker = carviewSpeecker;
    this.imgLeaveCall = imgLeaveCall;
    this.imgMic = imgMic;
    this.imgSpeecker = imgSpeecker;
    this.txtDuration = txtDuration;
    this.txtUserName = txtUserName;
    this.txtVertion = txtVertion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerCallingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerCallingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params; attaching is always
    // false here and is done by hand below. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.customer_calling_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerCallingActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is reassigned before every lookup so that after a break it holds the id that failed.
      // For example, if img_mic is absent, the first three lookups succeed, id ends as
      // R.id.img_mic, and the exception names that entry.
      id = R.id.cardivew_mute;
      LinearLayout cardivewMute = ViewBindings.findChildViewById(rootView, id);
      if (cardivewMute == null) {
        break missingId;
      }

      id = R.id.carview_speecker;
      LinearLayout carviewSpeecker = ViewBindings.findChildViewById(rootView, id);
      if (carviewSpeecker == null) {
        break missingId;
      }

      id = R.id.img_leave_call;
      MaterialCardView imgLeaveCall = ViewBindings.findChildViewById(rootView, id);
      if (imgLeaveCall == null) {
        break missingId;
      }

      id = R.id.img_mic;
      ImageView imgMic = ViewBindings.findChildViewById(rootView, id);
      if (imgMic == null) {
        break missingId;
      }

      id = R.id.img_speecker;
      ImageView imgSpeecker = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeecker == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txt_vertion;
      TextView txtVertion = ViewBindings.findChildViewById(rootView, id);
      if (txtVertion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, even
      // when every child was found.
      return new CustomerCallingActivityBinding((ConstraintLayout) rootView, cardivewMute,
          carviewSpeecker, imgLeaveCall, imgMic, imgSpeecker, txtDuration, txtUserName,
          txtVertion);
    }
    // getResourceName turns the int id into its package:type/entry name, which makes the message
    // readable, for example ending in id/img_mic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
