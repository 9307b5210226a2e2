/*
 * Wraps the fragment_first_intro layout, a FrameLayout root with three required child views, in an
 * object with typed fields. inflate builds the tree and hands it to bind, which returns the object
 * only when all three ids are found under the root. Otherwise it throws a NullPointerException
 * naming the first id that is absent.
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

public final class FragmentFirstIntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgLanguage;

  @NonNull
  public final LinearLayout lnrButton;

  @NonNull
  public final TextView txtDescription;

  /**
   * Private, so bind is the only caller and every argument has been null-checked.
   */
  private FragmentFirstIntroBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgLanguage,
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
  public static FragmentFirstIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the layout root as the return value; when attachToParent is true, the next
    // step attaches it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_first_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstIntroBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.img_language;
      // Searches below rootView only; a view of another class under this id throws
      // ClassCastException at the assignment.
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

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentFirstIntroBinding((FrameLayout) rootView, imgLanguage, lnrButton,
          txtDescription);
    }
    // With lnr_button and txt_description both absent, the message names lnr_button, the earlier
    // lookup, in the form package:id/lnr_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
