/*
 * Binds the rating-list layout to typed view references. An inflate call builds the view tree from
 * R.layout.layout_rating_list and hands its root to bind. bind finds the rating bar and four text
 * views by id and stores them, with the root, in one holder whose fields are final. bind can also
 * be called directly on a root inflated elsewhere. Either path fails with a NullPointerException
 * naming the first absent id, so a caller never receives a holder with a null field.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;

public final class LayoutRatingListBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView txtChannelName;

  @NonNull
  public final TextView txtCustomerName;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtReview;

  /**
   * Only bind calls this, after every child lookup has succeeded, so each field is set once and is
   * never null.
   */
  private LayoutRatingListBinding(@NonNull LinearLayout rootView, @NonNull RatingBar rating,
      @NonNull TextView txtChannelName, @NonNull TextView txtCustomerName, @NonNull TextView txtDate,
      @NonNull TextView txtReview) {
    this.rootView = rootView;
    this.rating = rating;
    this.txtChannelName = txtChannelName;
    this.txtCustomerName = txtCustomerName;
    this.txtDate = txtDate;
    this.txtReview = txtReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; use the three-argument
    // overload when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but attachToRoot stays false.
    // LayoutInflater then returns the inflated root rather than the parent, and that root is what
    // bind must receive.
    View root = inflater.inflate(R.layout.layout_rating_list, parent, false);
    // Passing attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id breaks out
    // of the block and is reported by name below.
    int id;
    missingId: {
      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.txtChannelName;
      TextView txtChannelName = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelName == null) {
        break missingId;
      }

      id = R.id.txtCustomerName;
      TextView txtCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerName == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtReview;
      TextView txtReview = ViewBindings.findChildViewById(rootView, id);
      if (txtReview == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException, and only after all five children were found.
      return new LayoutRatingListBinding((LinearLayout) rootView, rating, txtChannelName,
          txtCustomerName, txtDate, txtReview);
    }
    // Turns the failing id into a resource name of the form package:id/entry, e.g.
    // package:id/txtDate when only the date view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
