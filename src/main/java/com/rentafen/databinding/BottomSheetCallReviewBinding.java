/*
 * Gives typed access to the bottom_sheet_call_review layout: its LinearLayout root, the
 * carviewSubmit CardView, the etReason EditText and the rating RatingBar. The inflate overloads
 * inflate the layout and call bind. bind checks the three ids in that order and returns a binding
 * only when all are found, throwing on the first one that is absent.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;

public final class BottomSheetCallReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView carviewSubmit;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final RatingBar rating;

  private BottomSheetCallReviewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView carviewSubmit, @NonNull EditText etReason, @NonNull RatingBar rating) {
    this.rootView = rootView;
    this.carviewSubmit = carviewSubmit;
    this.etReason = etReason;
    this.rating = rating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCallReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCallReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root, which is what bind must be given.
    View root = inflater.inflate(R.layout.bottom_sheet_call_review, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCallReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.carview_submit;
      CardView carviewSubmit = ViewBindings.findChildViewById(rootView, id);
      if (carviewSubmit == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.rating;
      // rating is looked up last, so its absence is reported only when carview_submit and
      // et_reason were both found.
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      return new BottomSheetCallReviewBinding((LinearLayout) rootView, carviewSubmit, etReason,
          rating);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
