/*
 * Inflates the fragment_second_intro layout and binds an ImageView, a LinearLayout and a TextView
 * from it to final fields beside the FrameLayout root. Both inflate overloads end in bind. bind
 * looks up the three IDs in order and either returns a complete instance or throws naming the
 * first missing ID.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;

public final class FragmentSecondIntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgLanguage;

  @NonNull
  public final LinearLayout lnrButton;

  @NonNull
  public final TextView txtDescription;

  /**
   * Only bind reaches this, and only when all three views were found, so no field is ever null.
   */
  private FragmentSecondIntroBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgLanguage,
      @NonNull LinearLayout lnrButton, @NonNull TextView txtDescription) {
    this.rootView = rootView;
    this.imgLanguage = imgLanguage;
    this.lnrButton = lnrButton;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params alone; the view is attached afterwards so that bind
    // gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_second_intro, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondIntroBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // First lookup: if img_language and txt_description are both absent, only img_language is
      // reported.
      id = R.id.img_language;
      ImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguage == null) {
        break missingId;
      }

      id = R.id.lnr_button;
      LinearLayout lnrButton = ViewBindings.findChildViewById(rootView, id);
      if (lnrButton == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookups, so a root of another type fails here with
      // ClassCastException.
      return new FragmentSecondIntroBinding((FrameLayout) rootView, imgLanguage, lnrButton,
          txtDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing lnr_button yields "Missing required view with ID:
    // com.rentafen:id/lnr_button".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
