/*
 * Exposes the views of the inflated fragment_on_boarding layout (a ViewPager with its TabLayout, a
 * next button and a help row) as final fields that a screen reads directly. Either inflate
 * overload inflates the layout and hands it to bind. bind finds each child by id, then returns a
 * complete binding or throws for the first one that is absent. getRoot returns the LinearLayout to
 * put on screen.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rentafen.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_on_boarding with a LinearLayout root. All four child views are required.
 */
public final class FragmentOnBoardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrRechargeHelp;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentOnBoardingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnrRechargeHelp, @NonNull Button nextButton,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.lnrRechargeHelp = lnrRechargeHelp;
    this.nextButton = nextButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching on its own, while a non-null parent still shapes the
    // root's layout params. attachToParent true requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The first lookup that returns null ends the block, so later views are not searched.
      id = R.id.lnr_recharge_help;
      LinearLayout lnrRechargeHelp = ViewBindings.findChildViewById(rootView, id);
      if (lnrRechargeHelp == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only when every view was found is a binding built, so all four public fields are non-null.
      // The cast throws ClassCastException if rootView is not itself a LinearLayout.
      return new FragmentOnBoardingBinding((LinearLayout) rootView, lnrRechargeHelp, nextButton,
          tabLayout, viewPager);
    }
    // After a break, id still names the lookup that failed; for example it is R.id.tabLayout when
    // the first two views were found. getResourceName turns that into the package:type/name form
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
