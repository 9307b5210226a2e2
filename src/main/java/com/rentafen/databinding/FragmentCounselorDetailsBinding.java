/*
 * Binds the counselor details screen to typed references. inflate loads fragment_counselor_details
 * and passes its root to bind. bind resolves thirteen required views: text fields for the profile
 * details, a profile image, a RatingBar and three LinearLayouts. It stores them with the
 * FrameLayout root in final fields. If any view is absent, bind throws NullPointerException naming
 * the first missing id, so a partially bound instance never exists.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;

public final class FragmentCounselorDetailsBinding implements ViewBinding {

  /**
   * Root returned by getRoot. It is the view bind received, cast to FrameLayout.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final TextView about;

  @NonNull public final ImageView imgProfile;

  @NonNull public final TextView language;

  @NonNull public final LinearLayout lnrCall;

  @NonNull public final LinearLayout lnrRating;

  @NonNull public final LinearLayout lnrViewMain;

  @NonNull public final TextView name;

  @NonNull public final TextView qualification;

  /**
   * Typed as RatingBar, so the view with id rating must be one. The lookup returns it as this
   * type.
   */
  @NonNull public final RatingBar rating;

  @NonNull public final TextView title;

  @NonNull public final TextView txtCate;

  @NonNull public final TextView txtJobType;

  @NonNull public final TextView txtPerMin;

  /**
   * Called only from bind, after each of the thirteen lookups has returned a non-null view.
   */
  private FragmentCounselorDetailsBinding(@NonNull FrameLayout rootView, @NonNull TextView about,
      @NonNull ImageView imgProfile, @NonNull TextView language, @NonNull LinearLayout lnrCall,
      @NonNull LinearLayout lnrRating, @NonNull LinearLayout lnrViewMain, @NonNull TextView name,
      @NonNull TextView qualification, @NonNull RatingBar rating, @NonNull TextView title,
      @NonNull TextView txtCate, @NonNull TextView txtJobType, @NonNull TextView txtPerMin) {
    this.rootView = rootView;
    this.about = about;
    this.imgProfile = imgProfile;
    this.language = language;
    this.lnrCall = lnrCall;
    this.lnrRating = lnrRating;
    this.lnrViewMain = lnrViewMain;
    this.name = name;
    this.qualification = qualification;
    this.rating = rating;
    this.title = title;
    this.txtCate = txtCate;
    this.txtJobType = txtJobType;
    this.txtPerMin = txtPerMin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCounselorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounselorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call, and the parent only shapes layout params. A true
    // attachToParent then calls addView, which fails if the parent is null.
    View root = inflater.inflate(R.layout.fragment_counselor_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounselorDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookup order sets which id is reported when several are missing. With both about and
      // title absent, only about is named.
      id = R.id.about;
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      // The ids are spelled as in the layout, some with underscores, such as lnr_call, and some
      // without, such as lnrRating. The field names drop the underscores.
      id = R.id.lnr_call;
      LinearLayout lnrCall = ViewBindings.findChildViewById(rootView, id);
      if (lnrCall == null) {
        break missingId;
      }

      id = R.id.lnrRating;
      LinearLayout lnrRating = ViewBindings.findChildViewById(rootView, id);
      if (lnrRating == null) {
        break missingId;
      }

      id = R.id.lnr_view_main;
      LinearLayout lnrViewMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrViewMain == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.qualification;
      TextView qualification = ViewBindings.findChildViewById(rootView, id);
      if (qualification == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_cate;
      TextView txtCate = ViewBindings.findChildViewById(rootView, id);
      if (txtCate == null) {
        break missingId;
      }

      id = R.id.txtJobType;
      TextView txtJobType = ViewBindings.findChildViewById(rootView, id);
      if (txtJobType == null) {
        break missingId;
      }

      // Final lookup. If it succeeds, all thirteen views were found and control reaches the
      // return.
      id = R.id.txtPerMin;
      TextView txtPerMin = ViewBindings.findChildViewById(rootView, id);
      if (txtPerMin == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentCounselorDetailsBinding((FrameLayout) rootView, about, imgProfile, language,
          lnrCall, lnrRating, lnrViewMain, name, qualification, rating, title, txtCate, txtJobType,
          txtPerMin);
    }
    // id holds the value from the lookup that broke out of the block. getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
