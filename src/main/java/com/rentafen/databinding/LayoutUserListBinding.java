/*
 * Binds the user-list layout, a LinearLayout root holding a user-name TextView, to a holder. In
 * that holder lnrMain is the root itself and txtUserName is found by id. inflate loads
 * R.layout.layout_user_list and hands the root to bind. bind then needs only one lookup and throws
 * a NullPointerException naming txt_user_name if that view is absent.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;

public final class LayoutUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and getRoot(), exposed as a separate public field.
   */
  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final TextView txtUserName;

  private LayoutUserListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnrMain,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.lnrMain = lnrMain;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_user_list, parent, false);
    // Requires a non-null parent when attachToParent is true; the view is added after inflation so
    // bind still gets the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id breaks out
    // of the block and is reported by name below.
    int id;
    missingId: {
      // Cast rather than looked up, since the id lookup only searches the root's descendants; a
      // non-LinearLayout root fails here with ClassCastException.
      LinearLayout lnrMain = (LinearLayout) rootView;

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      return new LayoutUserListBinding((LinearLayout) rootView, lnrMain, txtUserName);
    }
    // Only txt_user_name can be missing at this point, so it is the id named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
