/*
 * Binds layout_customer_block_list into a holder of five public views plus the root. inflate
 * builds the tree; bind looks up four children by id in order and uses the root itself as lnrMain.
 * The first absent id ends bind with a NullPointerException naming that resource.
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

public final class LayoutCustomerBlockListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMore;

  /**
   * The same object getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final TextView txtCreated;

  @NonNull
  public final TextView txtCustomerRegNo;

  @NonNull
  public final TextView txtReason;

  private LayoutCustomerBlockListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMore,
      @NonNull LinearLayout lnrMain, @NonNull TextView txtCreated,
      @NonNull TextView txtCustomerRegNo, @NonNull TextView txtReason) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.lnrMain = lnrMain;
    this.txtCreated = txtCreated;
    this.txtCustomerRegNo = txtCustomerRegNo;
    this.txtReason = txtReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches, and it throws on a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_customer_block_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerBlockListBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out with its id, which is reported below.
    int id;
    // img_more is checked first. If it and txt_reason are both missing, id equals R.id.img_more at
    // the break, so only img_more is reported.
    missingId: {
      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      // This is the root, so there is no lookup and id keeps the img_more value; the later lookups
      // overwrite id before searching. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout lnrMain = (LinearLayout) rootView;

      id = R.id.txt_created;
      TextView txtCreated = ViewBindings.findChildViewById(rootView, id);
      if (txtCreated == null) {
        break missingId;
      }

      id = R.id.txt_customer_reg_no;
      TextView txtCustomerRegNo = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerRegNo == null) {
        break missingId;
      }

      id = R.id.txt_reason;
      TextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so every field is non-null.
      return new LayoutCustomerBlockListBinding((LinearLayout) rootView, imgMore, lnrMain,
          txtCreated, txtCustomerRegNo, txtReason);
    }
    // Turns the failed id into its resource name, in the form package:id/entry, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
