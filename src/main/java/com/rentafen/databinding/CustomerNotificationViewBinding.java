/*
 * Binds a notification layout that has a LinearLayout root and four required child views: two
 * images for the call controls, an icon and a title. inflate loads customer_notification_view and
 * passes the root to bind. bind finds each child by id, then builds the binding, or throws
 * NullPointerException naming the first id it could not find.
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

public final class CustomerNotificationViewBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView imgCallCut;

  @NonNull public final ImageView imgCallUp;

  @NonNull public final ImageView notificationIcon;

  @NonNull public final TextView notificationTitle;

  /**
   * Called only from bind, after every view has been found, so each field is non-null.
   */
  private CustomerNotificationViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCallCut, @NonNull ImageView imgCallUp,
      @NonNull ImageView notificationIcon, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.imgCallCut = imgCallCut;
    this.imgCallUp = imgCallUp;
    this.notificationIcon = notificationIcon;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is attached by the explicit addView below,
    // and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.customer_notification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerNotificationViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Example: if notification_icon is missing, the two call-image lookups succeed, id becomes
      // R.id.notification_icon, and the break sends control to the throw with that id.
      id = R.id.img_call_cut;
      ImageView imgCallCut = ViewBindings.findChildViewById(rootView, id);
      if (imgCallCut == null) {
        break missingId;
      }

      id = R.id.img_call_up;
      ImageView imgCallUp = ViewBindings.findChildViewById(rootView, id);
      if (imgCallUp == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CustomerNotificationViewBinding((LinearLayout) rootView, imgCallCut, imgCallUp,
          notificationIcon, notificationTitle);
    }
    // This is reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
