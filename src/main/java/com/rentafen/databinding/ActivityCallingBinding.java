/*
 * Gives typed access to the activity_calling layout's ConstraintLayout root and eight of its child
 * views. inflate builds the view tree from the layout resource, optionally adds it to a parent and
 * hands it to bind. bind looks up each view by id in a fixed order and constructs the binding only
 * after all eight are found. If any lookup fails, bind throws instead, so every field of a
 * returned instance is non-null.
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

public final class ActivityCallingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardivewMute;

  @NonNull
  public final LinearLayout carviewSpeecker;

  /**
   * The field is typed as MaterialCardView, so the view with id img_leave_call must be one, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialCardView imgLeaveCall;

  @NonNull
  public final ImageView imgMic;

  @NonNull
  public final ImageView imgSpeecker;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtVertion;

  private ActivityCallingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardivewMute, @NonNull LinearLayout carviewSpeecker,
      @NonNull MaterialCardView imgLeaveCall, @NonNull ImageView imgMic,
      @NonNull ImageView imgSpeecker, @NonNull TextView txtDuration, @NonNull TextView txtUserName,
      @NonNull TextView txtVertion) {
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
  public static ActivityCallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; any attachment is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_calling, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump to the error path while id still holds the id
    // just tried.
    missingId: {
      // Lookups run in the order the fields are declared, and the first missing view ends the
      // search. If both img_mic and txt_duration are absent, the message names img_mic only.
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

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityCallingBinding((ConstraintLayout) rootView, cardivewMute, carviewSpeecker,
          imgLeaveCall, imgMic, imgSpeecker, txtDuration, txtUserName, txtVertion);
    }
    // getResourceName turns the id into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
