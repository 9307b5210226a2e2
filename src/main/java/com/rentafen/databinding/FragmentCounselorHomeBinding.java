/*
 * Gives typed access to the child views of the fragment_counselor_home layout, so callers reach
 * each one through a final field instead of looking it up. Either inflate overload builds the view
 * tree and hands its root to bind. bind finds the thirteen child views by ID in a fixed order and
 * passes them, with the root, to the private constructor. If a child is missing, binding stops
 * with an exception naming the first missing ID, so a returned object always has every field set.
 * The root must be a LinearLayout, because bind casts it to one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentCounselorHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once in the constructor from a view that bind found,
   * so it always points into the same tree that getRoot returns.
   */
  @NonNull
  public final TextView IamReadyBtn;

  @NonNull
  public final MaterialCardView IamReadyBtnLayout;

  @NonNull
  public final LinearLayout goldCoinBlock;

  @NonNull
  public final TextView idSwitch;

  @NonNull
  public final ImageView imgAccount;

  @NonNull
  public final MaterialCardView lnrRechargeHelp;

  @NonNull
  public final LinearLayout lnrViewMain;

  @NonNull
  public final RecyclerView rcyHistory;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView setOnlineBtn;

  @NonNull
  public final TextView txtAppversion;

  @NonNull
  public final TextView txtGoldCoin;

  @NonNull
  public final TextView txtSilverCoins;

  /**
   * Private, so bind, which has already checked every view, is the only way to get an instance.
   */
  private FragmentCounselorHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView IamReadyBtn, @NonNull MaterialCardView IamReadyBtnLayout,
      @NonNull LinearLayout goldCoinBlock, @NonNull TextView idSwitch,
      @NonNull ImageView imgAccount, @NonNull MaterialCardView lnrRechargeHelp,
      @NonNull LinearLayout lnrViewMain, @NonNull RecyclerView rcyHistory,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView setOnlineBtn,
      @NonNull TextView txtAppversion, @NonNull TextView txtGoldCoin,
      @NonNull TextView txtSilverCoins) {
    this.rootView = rootView;
    this.IamReadyBtn = IamReadyBtn;
    this.IamReadyBtnLayout = IamReadyBtnLayout;
    this.goldCoinBlock = goldCoinBlock;
    this.idSwitch = idSwitch;
    this.imgAccount = imgAccount;
    this.lnrRechargeHelp = lnrRechargeHelp;
    this.lnrViewMain = lnrViewMain;
    this.rcyHistory = rcyHistory;
    this.refreshLayout = refreshLayout;
    this.setOnlineBtn = setOnlineBtn;
    this.txtAppversion = txtAppversion;
    this.txtGoldCoin = txtGoldCoin;
    this.txtSilverCoins = txtSilverCoins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCounselorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere; the caller must add getRoot to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounselorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the parent is only used to compute the root's
    // layout params. The root is added by hand below, which means bind still receives the layout's
    // own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_counselor_home, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounselorHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // The lookups run in the order written. For example, if the first four views exist but
    // img_account does not, id still holds R.id.img_account at the break, and that is the name
    // reported.
    missingId: {
      id = R.id.IamReadyBtn;
      // findChildViewById returns the view as the type of the variable it is assigned to, so a
      // view of another class under this ID fails with ClassCastException rather than yielding
      // null.
      TextView IamReadyBtn = ViewBindings.findChildViewById(rootView, id);
      if (IamReadyBtn == null) {
        break missingId;
      }

      id = R.id.IamReadyBtnLayout;
      MaterialCardView IamReadyBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (IamReadyBtnLayout == null) {
        break missingId;
      }

      id = R.id.goldCoinBlock;
      LinearLayout goldCoinBlock = ViewBindings.findChildViewById(rootView, id);
      if (goldCoinBlock == null) {
        break missingId;
      }

      id = R.id.idSwitch;
      TextView idSwitch = ViewBindings.findChildViewById(rootView, id);
      if (idSwitch == null) {
        break missingId;
      }

      id = R.id.img_account;
      ImageView imgAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgAccount == null) {
        break missingId;
      }

      id = R.id.lnr_recharge_help;
      MaterialCardView lnrRechargeHelp = ViewBindings.findChildViewById(rootView, id);
      if (lnrRechargeHelp == null) {
        break missingId;
      }

      id = R.id.lnr_view_main;
      LinearLayout lnrViewMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrViewMain == null) {
        break missingId;
      }

      id = R.id.rcy_history;
      RecyclerView rcyHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcyHistory == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.setOnlineBtn;
      ImageView setOnlineBtn = ViewBindings.findChildViewById(rootView, id);
      if (setOnlineBtn == null) {
        break missingId;
      }

      id = R.id.txt_appversion;
      TextView txtAppversion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppversion == null) {
        break missingId;
      }

      id = R.id.txt_gold_coin;
      TextView txtGoldCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldCoin == null) {
        break missingId;
      }

      id = R.id.txt_silver_coins;
      TextView txtSilverCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtSilverCoins == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout, for instance
      // the root of some other layout.
      return new FragmentCounselorHomeBinding((LinearLayout) rootView, IamReadyBtn,
          IamReadyBtnLayout, goldCoinBlock, idSwitch, imgAccount, lnrRechargeHelp, lnrViewMain,
          rcyHistory, refreshLayout, setOnlineBtn, txtAppversion, txtGoldCoin, txtSilverCoins);
    }
    // Reached only through a break, so id always holds the ID that failed. getResourceName turns
    // that integer into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
