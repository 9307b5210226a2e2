/*
 * Binds layout_counselor_list into a holder of seventeen public views plus the root. inflate
 * builds the tree and bind resolves sixteen children by id in a fixed order; lnrMain is taken from
 * the root itself. The first absent id ends bind with a NullPointerException naming that resource.
 * Only if all are found is the holder constructed.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutCounselorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout lnrCall;

  @NonNull
  public final LinearLayout lnrClickHere;

  @NonNull
  public final LinearLayout lnrCounilorMain;

  /**
   * The same object getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout lnrMain;

  /**
   * Declared as a MaterialCardView, not a LinearLayout, so the view under lnr_promation_main must
   * be a MaterialCardView.
   */
  @NonNull
  public final MaterialCardView lnrPromationMain;

  @NonNull
  public final LinearLayout lnrUser;

  @NonNull
  public final MaterialCardView mcvProfile;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView txtCate;

  @NonNull
  public final TextView txtCoins;

  @NonNull
  public final TextView txtOnlineStatus;

  @NonNull
  public final TextView txtPrimaryLang;

  @NonNull
  public final TextView txtPromotionDis;

  @NonNull
  public final TextView txtSecondaryLang;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUserName;

  /**
   * Private, so instances come only from bind, which guarantees each argument is non-null.
   */
  private LayoutCounselorListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgUser,
      @NonNull LinearLayout lnrCall, @NonNull LinearLayout lnrClickHere,
      @NonNull LinearLayout lnrCounilorMain, @NonNull LinearLayout lnrMain,
      @NonNull MaterialCardView lnrPromationMain, @NonNull LinearLayout lnrUser,
      @NonNull MaterialCardView mcvProfile, @NonNull RatingBar rating, @NonNull TextView txtCate,
      @NonNull TextView txtCoins, @NonNull TextView txtOnlineStatus,
      @NonNull TextView txtPrimaryLang, @NonNull TextView txtPromotionDis,
      @NonNull TextView txtSecondaryLang, @NonNull TextView txtTitle,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.lnrCall = lnrCall;
    this.lnrClickHere = lnrClickHere;
    this.lnrCounilorMain = lnrCounilorMain;
    this.lnrMain = lnrMain;
    this.lnrPromationMain = lnrPromationMain;
    this.lnrUser = lnrUser;
    this.mcvProfile = mcvProfile;
    this.rating = rating;
    this.txtCate = txtCate;
    this.txtCoins = txtCoins;
    this.txtOnlineStatus = txtOnlineStatus;
    this.txtPrimaryLang = txtPrimaryLang;
    this.txtPromotionDis = txtPromotionDis;
    this.txtSecondaryLang = txtSecondaryLang;
    this.txtTitle = txtTitle;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCounselorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCounselorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_counselor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCounselorListBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out with its id, which is reported below.
    int id;
    // Children are checked in the order of the fields. If lnr_click_here and txt_promotion_dis are
    // both absent, id is R.id.lnr_click_here at the break, so only that one is named in the
    // message.
    missingId: {
      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.lnr_call;
      LinearLayout lnrCall = ViewBindings.findChildViewById(rootView, id);
      if (lnrCall == null) {
        break missingId;
      }

      id = R.id.lnr_click_here;
      LinearLayout lnrClickHere = ViewBindings.findChildViewById(rootView, id);
      if (lnrClickHere == null) {
        break missingId;
      }

      id = R.id.lnr_counilor_main;
      LinearLayout lnrCounilorMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrCounilorMain == null) {
        break missingId;
      }

      // This is the root, so there is no lookup and id is not updated; later lookups set id before
      // searching, so failures are still reported correctly. A non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout lnrMain = (LinearLayout) rootView;

      id = R.id.lnr_promation_main;
      // The found view is cast to MaterialCardView on assignment; a view of another class under
      // this id throws ClassCastException rather than a missing-view error.
      MaterialCardView lnrPromationMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrPromationMain == null) {
        break missingId;
      }

      id = R.id.lnr_user;
      LinearLayout lnrUser = ViewBindings.findChildViewById(rootView, id);
      if (lnrUser == null) {
        break missingId;
      }

      id = R.id.mcvProfile;
      MaterialCardView mcvProfile = ViewBindings.findChildViewById(rootView, id);
      if (mcvProfile == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.txt_cate;
      TextView txtCate = ViewBindings.findChildViewById(rootView, id);
      if (txtCate == null) {
        break missingId;
      }

      id = R.id.txt_coins;
      TextView txtCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtCoins == null) {
        break missingId;
      }

      id = R.id.txt_online_status;
      TextView txtOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtOnlineStatus == null) {
        break missingId;
      }

      id = R.id.txt_primary_lang;
      TextView txtPrimaryLang = ViewBindings.findChildViewById(rootView, id);
      if (txtPrimaryLang == null) {
        break missingId;
      }

      id = R.id.txt_promotion_dis;
      TextView txtPromotionDis = ViewBindings.findChildViewById(rootView, id);
      if (txtPromotionDis == null) {
        break missingId;
      }

      id = R.id.txt_secondary_lang;
      TextView txtSecondaryLang = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondaryLang == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed, so every field of the holder is non-null.
      return new LayoutCounselorListBinding((LinearLayout) rootView, imgUser, lnrCall,
          lnrClickHere, lnrCounilorMain, lnrMain, lnrPromationMain, lnrUser, mcvProfile, rating,
          txtCate, txtCoins, txtOnlineStatus, txtPrimaryLang, txtPromotionDis, txtSecondaryLang,
          txtTitle, txtUserName);
    }
    // Maps the failed id to its resource name, in the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
