/*
 * Gives typed access to the seventeen required views of the fragment_customer_my_account layout,
 * whose root is a LinearLayout. The inflate overloads create the tree and delegate to bind. bind
 * looks each view up beneath the root in the order the fields are declared, then builds the
 * instance through the private constructor. The first id that can't be found ends the lookup with
 * a NullPointerException, so no partly filled binding is ever returned. Fields are final and set
 * once, so an instance keeps pointing at the tree it was bound to.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

public final class FragmentCustomerMyAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialCardView cardivewLedger;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout lnrAbout;

  @NonNull
  public final LinearLayout lnrCallHistory;

  @NonNull
  public final LinearLayout lnrPrivacy;

  @NonNull
  public final LinearLayout lnrProfile;

  @NonNull
  public final LinearLayout lnrPurchaseHistory;

  @NonNull
  public final LinearLayout lnrSignOut;

  @NonNull
  public final LinearLayout lnrViewMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCoinBalance;

  @NonNull
  public final TextView txtLoginId;

  @NonNull
  public final TextView txtRegDate;

  @NonNull
  public final TextView txtRegNo;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtVersion;

  /**
   * Only bind calls this. Seven LinearLayout and six TextView parameters share their types, so
   * bind's call is checked only by position: swapping lnrPrivacy and lnrProfile, for example,
   * would compile and bind the wrong views.
   */
  private FragmentCustomerMyAccountBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialCardView cardivewLedger,
      @NonNull ImageView imgBack, @NonNull LinearLayout lnrAbout,
      @NonNull LinearLayout lnrCallHistory, @NonNull LinearLayout lnrPrivacy,
      @NonNull LinearLayout lnrProfile, @NonNull LinearLayout lnrPurchaseHistory,
      @NonNull LinearLayout lnrSignOut, @NonNull LinearLayout lnrViewMain,
      @NonNull Toolbar toolbar, @NonNull TextView txtCoinBalance, @NonNull TextView txtLoginId,
      @NonNull TextView txtRegDate, @NonNull TextView txtRegNo, @NonNull TextView txtUserName,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cardivewLedger = cardivewLedger;
    this.imgBack = imgBack;
    this.lnrAbout = lnrAbout;
    this.lnrCallHistory = lnrCallHistory;
    this.lnrPrivacy = lnrPrivacy;
    this.lnrProfile = lnrProfile;
    this.lnrPurchaseHistory = lnrPurchaseHistory;
    this.lnrSignOut = lnrSignOut;
    this.lnrViewMain = lnrViewMain;
    this.toolbar = toolbar;
    this.txtCoinBalance = txtCoinBalance;
    this.txtLoginId = txtLoginId;
    this.txtRegDate = txtRegDate;
    this.txtRegNo = txtRegNo;
    this.txtUserName = txtUserName;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root is returned unattached and
    // without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the only place the layout resource is named. bind accepts any view, so binding a
    // tree from another layout still compiles and fails at its first absent id.
    View root = inflater.inflate(R.layout.fragment_customer_my_account, parent, false);
    // Attaching happens here rather than inside inflate so that the value passed to bind stays the
    // layout root. Passing true with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerMyAccountBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.appbar;
      // The generic result is cast to AppBarLayout on assignment, so a view with this id but of
      // another class throws ClassCastException before the null check runs.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cardivew_ledger;
      MaterialCardView cardivewLedger = ViewBindings.findChildViewById(rootView, id);
      if (cardivewLedger == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lnr_about;
      LinearLayout lnrAbout = ViewBindings.findChildViewById(rootView, id);
      if (lnrAbout == null) {
        break missingId;
      }

      id = R.id.lnr_call_history;
      LinearLayout lnrCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (lnrCallHistory == null) {
        break missingId;
      }

      id = R.id.lnr_privacy;
      LinearLayout lnrPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (lnrPrivacy == null) {
        break missingId;
      }

      id = R.id.lnr_profile;
      LinearLayout lnrProfile = ViewBindings.findChildViewById(rootView, id);
      if (lnrProfile == null) {
        break missingId;
      }

      id = R.id.lnr_purchase_history;
      LinearLayout lnrPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (lnrPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.lnr_sign_out;
      LinearLayout lnrSignOut = ViewBindings.findChildViewById(rootView, id);
      if (lnrSignOut == null) {
        break missingId;
      }

      id = R.id.lnr_view_main;
      LinearLayout lnrViewMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrViewMain == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so a toolbar elsewhere in the window,
      // such as one owned by the host, doesn't satisfy this lookup.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_coin_balance;
      TextView txtCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinBalance == null) {
        break missingId;
      }

      id = R.id.txtLoginId;
      TextView txtLoginId = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginId == null) {
        break missingId;
      }

      id = R.id.txt_reg_date;
      TextView txtRegDate = ViewBindings.findChildViewById(rootView, id);
      if (txtRegDate == null) {
        break missingId;
      }

      id = R.id.txt_reg_no;
      TextView txtRegNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRegNo == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The cast then requires the root
      // itself to be a LinearLayout, or a ClassCastException is thrown.
      return new FragmentCustomerMyAccountBinding((LinearLayout) rootView, appbar, cardivewLedger,
          imgBack, lnrAbout, lnrCallHistory, lnrPrivacy, lnrProfile, lnrPurchaseHistory, lnrSignOut,
          lnrViewMain, toolbar, txtCoinBalance, txtLoginId, txtRegDate, txtRegNo, txtUserName,
          txtVersion);
    }
    // Only a break reaches this point. For a missing toolbar, the message ends with
    // "com.rentafen:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
