/*
 * Binds the category shimmer layout, a LinearLayout root containing one MaterialCardView, to a
 * holder exposing the card and the root. inflate loads R.layout.layout_simmer_effect_category,
 * adds it to the parent only on request, and passes the new root to bind. The card is the only
 * child looked up, so lnr_counilor_main is the only id that can appear in the missing-view
 * exception.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutSimmerEffectCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView lnrCounilorMain;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout lnrMain;

  private LayoutSimmerEffectCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView lnrCounilorMain, @NonNull LinearLayout lnrMain) {
    this.rootView = rootView;
    this.lnrCounilorMain = lnrCounilorMain;
    this.lnrMain = lnrMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimmerEffectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimmerEffectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is handled below so that the inflated
    // root, not the parent, is bound.
    View root = inflater.inflate(R.layout.layout_simmer_effect_category, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimmerEffectCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id breaks out
    // of the block and is reported by name below.
    int id;
    missingId: {
      id = R.id.lnr_counilor_main;
      MaterialCardView lnrCounilorMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrCounilorMain == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it cannot be missing; a root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout lnrMain = (LinearLayout) rootView;

      return new LayoutSimmerEffectCategoryBinding((LinearLayout) rootView, lnrCounilorMain,
          lnrMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
