/*
 * Gives typed access to the views of the onboarding layout. The inflate overloads create the
 * layout and then call bind. Bind looks up each required child by id and throws on the first one
 * it cannot find. The root and all child references are final once built.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;

public final class LayoutOnBoardingBinding implements ViewBinding {
  /**
   * Root of the layout. Bind casts it to FrameLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final CardView cardViewSkip;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView skip;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so every instance comes from bind after its lookups have
   * succeeded.
   */
  private LayoutOnBoardingBinding(@NonNull FrameLayout rootView, @NonNull Button btnFinish,
      @NonNull CardView cardViewSkip, @NonNull TextView description, @NonNull ImageView image,
      @NonNull ImageView skip, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.cardViewSkip = cardViewSkip;
    this.description = description;
    this.image = image;
    this.skip = skip;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the layout's own root is returned. The parent
    // only shapes its layout parameters.
    View root = inflater.inflate(R.layout.layout_on_boarding, parent, false);
    // Attaching is done by hand here. A true flag with a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnBoardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a null result breaks out with id naming the missing
    // view.
    missingId: {
      id = R.id.btnFinish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.cardViewSkip;
      CardView cardViewSkip = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSkip == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Example: if skip is missing but every earlier view exists, the break leaves id equal to
      // R.id.skip, and the message names that resource.
      id = R.id.skip;
      ImageView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all six lookups succeed, so a missing view is
      // reported before a wrong root type is.
      return new LayoutOnBoardingBinding((FrameLayout) rootView, btnFinish, cardViewSkip,
          description, image, skip, title);
    }
    // Converts the id into its full resource name so the exception points at the absent layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
