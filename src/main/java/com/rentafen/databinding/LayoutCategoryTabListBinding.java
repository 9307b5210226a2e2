/*
 * Wraps the layout_category_tab_list layout in one immutable holder. inflate builds the view tree
 * and passes its root to bind, which finds the card and title children and stores them beside the
 * LinearLayout root. Callers then reach those views through the public fields and getRoot.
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

public final class LayoutCategoryTabListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView carviewBg;

  @NonNull
  public final TextView txtTitle;

  private LayoutCategoryTabListBinding(@NonNull LinearLayout rootView,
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
  public static LayoutCategoryTabListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView below, which
    // throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_category_tab_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryTabListBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out with its id, which is reported below.
    int id;
    // carview_bg is checked before txt_title, so when both are absent only carview_bg is named.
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutCategoryTabListBinding((LinearLayout) rootView, carviewBg, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
