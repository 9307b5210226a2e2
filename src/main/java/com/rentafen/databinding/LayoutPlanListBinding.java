/*
 * Gives typed access to one plan list row. The inflate overloads create the row and pass the root
 * to bind. Bind first takes the root as a LinearLayout, then finds four required text views by id
 * and throws on the first one missing. All references are final once set.
 */
package com.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentafen.R;

public final class LayoutPlanListBinding implements ViewBinding {
  /**
   * Root of the row. The same object is also exposed as lnrMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCoins;

  @NonNull
  public final TextView txtGst;

  @NonNull
  public final TextView txtPackageName;

  /**
   * The constructor is private, so instances come only from bind after every text view has been
   * found.
   */
  private LayoutPlanListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnrMain,
      @NonNull TextView txtAmount, @NonNull TextView txtCoins, @NonNull TextView txtGst,
      @NonNull TextView txtPackageName) {
    this.rootView = rootView;
    this.lnrMain = lnrMain;
    this.txtAmount = txtAmount;
    this.txtCoins = txtCoins;
    this.txtGst = txtGst;
    this.txtPackageName = txtPackageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the row root is returned. The parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_plan_list, parent, false);
    // If attachToParent is true with a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked. Id has no value yet, but no break can occur
      // until it is assigned.
      LinearLayout lnrMain = (LinearLayout) rootView;

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_coins;
      TextView txtCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtCoins == null) {
        break missingId;
      }

      id = R.id.txt_gst;
      TextView txtGst = ViewBindings.findChildViewById(rootView, id);
      if (txtGst == null) {
        break missingId;
      }

      // Example: if txt_amount, txt_coins and txt_gst are found but txt_package_name is not, id
      // holds R.id.txt_package_name when the break runs.
      id = R.id.txt_package_name;
      TextView txtPackageName = ViewBindings.findChildViewById(rootView, id);
      if (txtPackageName == null) {
        break missingId;
      }

      return new LayoutPlanListBinding((LinearLayout) rootView, lnrMain, txtAmount, txtCoins,
          txtGst, txtPackageName);
    }
    // Converts the id into its full resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
