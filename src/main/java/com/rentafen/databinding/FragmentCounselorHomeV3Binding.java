/*
 * Gives typed access to the child views of the fragment_counselor_home_v3 layout through final
 * fields on one object. Both inflate overloads build the tree and route its root into bind. bind
 * looks up sixteen child views by ID, one after another, and passes them with the root to the
 * private constructor. A missing child aborts with an exception naming the first absent ID, so
 * every field of a returned instance is non-null. Several IDs also appear in the
 * fragment_counselor_home binding, but setOnlineBtn is a MaterialButton here rather than an
 * ImageView, so code moved between the two layouts must follow the type change.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentCounselorHomeV3Binding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires this layout's root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields are assigned only in the constructor, each from a view bind already checked to be
   * non-null, and all of them lie inside the tree under rootView.
   */
  @NonNull
  public final TextView IamReadyBtn;

  @NonNull
  public final MaterialCardView IamReadyBtnLayout;

  @NonNull
  public final MaterialButton callHistoryBtn;

  @NonNull
  public final TextView counselorStatusTxt;

  @NonNull
  public final TextView idSwitch;

  @NonNull
  public final MaterialCardView idSwitchLayout;

  @NonNull
  public final SwitchCompat idSwitchToggleBtn;

  @NonNull
  public final ImageView imgAccount;

  @NonNull
  public final ImageView imgAccount1;

  @NonNull
  public final LinearLayout lnrViewMain;

  @NonNull
  public final RecyclerView recentCallsList;

  @NonNull
  public final MaterialButton refreshBtn;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialButton setOnlineBtn;

  @NonNull
  public final TextView txtAppversion;

  @NonNull
  public final MaterialButton viewStatusBtn;

  /**
   * Private, so instances exist only after bind has resolved all sixteen views.
   */
  private FragmentCounselorHomeV3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView IamReadyBtn, @NonNull MaterialCardView IamReadyBtnLayout,
      @NonNull MaterialButton callHistoryBtn, @NonNull TextView counselorStatusTxt,
      @NonNull TextView idSwitch, @NonNull MaterialCardView idSwitchLayout,
      @NonNull SwitchCompat idSwitchToggleBtn, @NonNull ImageView imgAccount,
      @NonNull ImageView imgAccount1, @NonNull LinearLayout lnrViewMain,
      @NonNull RecyclerView recentCallsList, @NonNull MaterialButton refreshBtn,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialButton setOnlineBtn,
      @NonNull TextView txtAppversion, @NonNull MaterialButton viewStatusBtn) {
    this.rootView = rootView;
    this.IamReadyBtn = IamReadyBtn;
    this.IamReadyBtnLayout = IamReadyBtnLayout;
    this.callHistoryBtn = callHistoryBtn;
    this.counselorStatusTxt = counselorStatusTxt;
    this.idSwitch = idSwitch;
    this.idSwitchLayout = idSwitchLayout;
    this.idSwitchToggleBtn = idSwitchToggleBtn;
    this.imgAccount = imgAccount;
    this.imgAccount1 = imgAccount1;
    this.lnrViewMain = lnrViewMain;
    this.recentCallsList = recentCallsList;
    this.refreshBtn = refreshBtn;
    this.refreshLayout = refreshLayout;
    this.setOnlineBtn = setOnlineBtn;
    this.txtAppversion = txtAppversion;
    this.viewStatusBtn = viewStatusBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCounselorHomeV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is neither attached nor given parent-derived
    // layout params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounselorHomeV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value, and parent still supplies
    // layout params. Attaching manually afterwards leaves bind working on that root rather than on
    // the parent.
    View root = inflater.inflate(R.layout.fragment_counselor_home_v3, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounselorHomeV3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Lookup order matters for the error. If callHistoryBtn is found but counselorStatusTxt is
    // not, the break leaves id set to R.id.counselorStatusTxt, and that one name is reported even
    // if later views are missing too.
    missingId: {
      id = R.id.IamReadyBtn;
      TextView IamReadyBtn = ViewBindings.findChildViewById(rootView, id);
      if (IamReadyBtn == null) {
        break missingId;
      }

      id = R.id.IamReadyBtnLayout;
      MaterialCardView IamReadyBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (IamReadyBtnLayout == null) {
        break missingId;
      }

      id = R.id.callHistoryBtn;
      // The returned view takes the declared type, here MaterialButton. A view of a different
      // class with this ID causes ClassCastException at this assignment, not a null result.
      MaterialButton callHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryBtn == null) {
        break missingId;
      }

      id = R.id.counselorStatusTxt;
      TextView counselorStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (counselorStatusTxt == null) {
        break missingId;
      }

      id = R.id.idSwitch;
      TextView idSwitch = ViewBindings.findChildViewById(rootView, id);
      if (idSwitch == null) {
        break missingId;
      }

      id = R.id.idSwitchLayout;
      MaterialCardView idSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (idSwitchLayout == null) {
        break missingId;
      }

      id = R.id.idSwitchToggleBtn;
      // Declared as SwitchCompat, so the view under this ID must be that class or a subclass of
      // it.
      SwitchCompat idSwitchToggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (idSwitchToggleBtn == null) {
        break missingId;
      }

      id = R.id.img_account;
      ImageView imgAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgAccount == null) {
        break missingId;
      }

      id = R.id.img_account1;
      // img_account1 and img_account are separate IDs, and both must be present for binding to
      // succeed.
      ImageView imgAccount1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAccount1 == null) {
        break missingId;
      }

      id = R.id.lnr_view_main;
      LinearLayout lnrViewMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrViewMain == null) {
        break missingId;
      }

      id = R.id.recentCallsList;
      RecyclerView recentCallsList = ViewBindings.findChildViewById(rootView, id);
      if (recentCallsList == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      MaterialButton refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.setOnlineBtn;
      // MaterialButton in this layout, unlike the ImageView the other home binding expects for the
      // same ID.
      MaterialButton setOnlineBtn = ViewBindings.findChildViewById(rootView, id);
      if (setOnlineBtn == null) {
        break missingId;
      }

      id = R.id.txt_appversion;
      TextView txtAppversion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppversion == null) {
        break missingId;
      }

      id = R.id.viewStatusBtn;
      MaterialButton viewStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentCounselorHomeV3Binding((LinearLayout) rootView, IamReadyBtn,
          IamReadyBtnLayout, callHistoryBtn, counselorStatusTxt, idSwitch, idSwitchLayout,
          idSwitchToggleBtn, imgAccount, imgAccount1, lnrViewMain, recentCallsList, refreshBtn,
          refreshLayout, setOnlineBtn, txtAppversion, viewStatusBtn);
    }
    // Only reachable by a break, so id holds the failing ID, which getResourceName converts into a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
