/*
 * Wraps the fragment_edit_profile layout, a FrameLayout root, and gives typed access to ten
 * required views, among them an AppBarLayout and an androidx Toolbar. inflate creates the tree and
 * delegates to bind, which resolves the ids from appbar through toolbar in order. It returns an
 * instance only when every id resolves; otherwise it throws a NullPointerException naming the
 * first id that is absent. The object holds nothing but these view references, each set once in
 * the constructor.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * bind casts the tree root to FrameLayout, so a layout with another root class fails there with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView appbarTitle;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etState;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout lnrViewMain;

  @NonNull
  public final RecyclerView rcyNativeLang;

  @NonNull
  public final RecyclerView rcyOtherLang;

  /**
   * Typed as the androidx.appcompat Toolbar; a layout using another Toolbar class under this id
   * fails at the assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after all eleven arguments have passed its null
   * checks.
   */
  private FragmentEditProfileBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TextView appbarTitle, @NonNull Button btnNext, @NonNull EditText etName,
      @NonNull EditText etState, @NonNull ImageView imgBack, @NonNull LinearLayout lnrViewMain,
      @NonNull RecyclerView rcyNativeLang, @NonNull RecyclerView rcyOtherLang,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.appbarTitle = appbarTitle;
    this.btnNext = btnNext;
    this.etName = etName;
    this.etState = etState;
    this.imgBack = imgBack;
    this.lnrViewMain = lnrViewMain;
    this.rcyNativeLang = rcyNativeLang;
    this.rcyOtherLang = rcyOtherLang;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the step below, so the inflater returns the layout root and not
    // parent; passing parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.appbar;
      // Each lookup searches the descendants of rootView rather than rootView itself, and the
      // assignment throws ClassCastException if the view found is not the declared class.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.appbar_title;
      TextView appbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appbarTitle == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_state;
      EditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lnr_view_main;
      LinearLayout lnrViewMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrViewMain == null) {
        break missingId;
      }

      id = R.id.rcy_native_lang;
      RecyclerView rcyNativeLang = ViewBindings.findChildViewById(rootView, id);
      if (rcyNativeLang == null) {
        break missingId;
      }

      id = R.id.rcy_other_lang;
      RecyclerView rcyOtherLang = ViewBindings.findChildViewById(rootView, id);
      if (rcyOtherLang == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded.
      return new FragmentEditProfileBinding((FrameLayout) rootView, appbar, appbarTitle, btnNext,
          etName, etState, imgBack, lnrViewMain, rcyNativeLang, rcyOtherLang, toolbar);
    }
    // Gives a name of the form package:id/img_back; if img_back and toolbar were both absent,
    // img_back is reported because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
