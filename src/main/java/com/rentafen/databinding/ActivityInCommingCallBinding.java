/*
 * Binds the activity_in_comming_call layout, whose root is a LinearLayout, to twelve typed fields
 * for its child views. Callers either use an inflate overload, which inflates the layout, attaches
 * it to a parent only on request and calls bind, or call bind on a view already inflated from this
 * layout. bind checks every id in turn and returns a binding only when all twelve views are
 * present. The first absent one makes it throw a NullPointerException naming that id, so no
 * binding exists with a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;

public final class ActivityInCommingCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout beforeCallLayout;

  @NonNull
  public final ImageView bluetoothButton;

  @NonNull
  public final ImageView callCutButton;

  @NonNull
  public final TextView calltimerText;

  @NonNull
  public final TextView customerInfoText;

  @NonNull
  public final ImageView imgAnswerCall;

  @NonNull
  public final ImageView imgCallCut;

  @NonNull
  public final ImageView imgSpeaker;

  @NonNull
  public final LinearLayout lnrAfterCallLayout;

  @NonNull
  public final LinearLayout lnrBluetooth;

  @NonNull
  public final ImageView micButton;

  @NonNull
  public final TextView txtVertion;

  private ActivityInCommingCallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout beforeCallLayout, @NonNull ImageView bluetoothButton,
      @NonNull ImageView callCutButton, @NonNull TextView calltimerText,
      @NonNull TextView customerInfoText, @NonNull ImageView imgAnswerCall,
      @NonNull ImageView imgCallCut, @NonNull ImageView imgSpeaker,
      @NonNull LinearLayout lnrAfterCallLayout, @NonNull LinearLayout lnrBluetooth,
      @NonNull ImageView micButton, @NonNull TextView txtVertion) {
    this.rootView = rootView;
    this.beforeCallLayout = beforeCallLayout;
    this.bluetoothButton = bluetoothButton;
    this.callCutButton = callCutButton;
    this.calltimerText = calltimerText;
    this.customerInfoText = customerInfoText;
    this.imgAnswerCall = imgAnswerCall;
    this.imgCallCut = imgCallCut;
    this.imgSpeaker = imgSpeaker;
    this.lnrAfterCallLayout = lnrAfterCallLayout;
    this.lnrBluetooth = lnrBluetooth;
    this.micButton = micButton;
    this.txtVertion = txtVertion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInCommingCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no parent-derived layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInCommingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root, not parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.activity_in_comming_call, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInCommingCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup; a break leaves it holding the id that failed, which the
    // code after the block reports.
    missingId: {
      // The ids mix camelCase and snake_case names, so each lookup uses the exact id the layout
      // declares, such as beforeCallLayout here and img_answer_call below.
      id = R.id.beforeCallLayout;
      LinearLayout beforeCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (beforeCallLayout == null) {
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

      id = R.id.calltimerText;
      TextView calltimerText = ViewBindings.findChildViewById(rootView, id);
      if (calltimerText == null) {
        break missingId;
      }

      id = R.id.customerInfoText;
      TextView customerInfoText = ViewBindings.findChildViewById(rootView, id);
      if (customerInfoText == null) {
        break missingId;
      }

      id = R.id.img_answer_call;
      ImageView imgAnswerCall = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswerCall == null) {
        break missingId;
      }

      id = R.id.img_call_cut;
      ImageView imgCallCut = ViewBindings.findChildViewById(rootView, id);
      if (imgCallCut == null) {
        break missingId;
      }

      id = R.id.imgSpeaker;
      ImageView imgSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeaker == null) {
        break missingId;
      }

      id = R.id.lnrAfterCallLayout;
      LinearLayout lnrAfterCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnrAfterCallLayout == null) {
        break missingId;
      }

      id = R.id.lnrBluetooth;
      LinearLayout lnrBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (lnrBluetooth == null) {
        break missingId;
      }

      // Order matters only for the error. If micButton and txt_vertion are both missing, the
      // search stops at micButton and only it is named.
      id = R.id.micButton;
      ImageView micButton = ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.txt_vertion;
      TextView txtVertion = ViewBindings.findChildViewById(rootView, id);
      if (txtVertion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new ActivityInCommingCallBinding((LinearLayout) rootView, beforeCallLayout,
          bluetoothButton, callCutButton, calltimerText, customerInfoText, imgAnswerCall, imgCallCut,
          imgSpeaker, lnrAfterCallLayout, lnrBluetooth, micButton, txtVertion);
    }
    // The id is turned into its resource name so the message identifies the view instead of
    // showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
