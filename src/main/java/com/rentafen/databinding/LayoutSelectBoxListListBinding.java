/*
 * Binds the select-box list layout, whose LinearLayout root holds a MaterialCardView and a title
 * TextView, to a holder with one field per view. Both inflate overloads go through the
 * three-argument form. That form inflates R.layout.layout_select_box_list_list, optionally adds
 * the result to the parent and then calls bind. bind checks the card first and the title second,
 * so when both are absent only carview_bg is named in the exception.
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
import com.google.android.material.card.MaterialCardView;

public final class LayoutSelectBoxListListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView carviewBg;

  @NonNull
  public final TextView txtTitle;

  private LayoutSelectBoxListListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView carviewBg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.carviewBg = carviewBg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectBoxListListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectBoxListListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root that bind expects; attaching,
    // if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.layout_select_box_list_list, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectBoxListListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id breaks out
    // of the block and is reported by name below.
    int id;
    missingId: {
      id = R.id.carview_bg;
      MaterialCardView carviewBg = ViewBindings.findChildViewById(rootView, id);
      if (carviewBg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root of any type other than LinearLayout fails
      // here with ClassCastException.
      return new LayoutSelectBoxListListBinding((LinearLayout) rootView, carviewBg, txtTitle);
    }
    // The id left in id is the one whose lookup failed; e.g. a layout without the title yields
    // package:id/txt_title in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
