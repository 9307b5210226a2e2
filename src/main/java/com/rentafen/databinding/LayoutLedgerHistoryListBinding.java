/*
 * Gives typed access to the views of one ledger history row. The inflate overloads create the row
 * from its layout resource and always finish in bind. Bind finds the required children by id and
 * throws, naming the first missing one, before any instance exists. All references are final and
 * set once.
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

public final class LayoutLedgerHistoryListBinding implements ViewBinding {
  /**
   * Root of the row. Bind casts the supplied view to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrGoldView;

  /**
   * This is the same object as the root, because bind assigns the cast root here instead of
   * looking it up.
   */
  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final LinearLayout lnrSliverView;

  @NonNull
  public final TextView txtCreated;

  @NonNull
  public final TextView txtGoldCoin;

  @NonNull
  public final TextView txtNartion;

  @NonNull
  public final TextView txtSilverCoin;

  /**
   * The constructor is private, so instances come only from bind after every view has been found.
   */
  private LayoutLedgerHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnrGoldView, @NonNull LinearLayout lnrMain,
      @NonNull LinearLayout lnrSliverView, @NonNull TextView txtCreated,
      @NonNull TextView txtGoldCoin, @NonNull TextView txtNartion,
      @NonNull TextView txtSilverCoin) {
    this.rootView = rootView;
    this.lnrGoldView = lnrGoldView;
    this.lnrMain = lnrMain;
    this.lnrSliverView = lnrSliverView;
    this.txtCreated = txtCreated;
    this.txtGoldCoin = txtGoldCoin;
    this.txtNartion = txtNartion;
    this.txtSilverCoin = txtSilverCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLedgerHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLedgerHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the row root comes back. The parent is used only
    // for its layout parameters.
    View root = inflater.inflate(R.layout.layout_ledger_history_list, parent, false);
    // If attachToParent is true with a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLedgerHistoryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block with id still holding the id just searched, and the
    // code after the block reports that id.
    missingId: {
      id = R.id.lnr_gold_view;
      LinearLayout lnrGoldView = ViewBindings.findChildViewById(rootView, id);
      if (lnrGoldView == null) {
        break missingId;
      }

      // Takes the root as is, because the child search looks only below rootView.
      LinearLayout lnrMain = (LinearLayout) rootView;

      id = R.id.lnr_sliver_view;
      LinearLayout lnrSliverView = ViewBindings.findChildViewById(rootView, id);
      if (lnrSliverView == null) {
        break missingId;
      }

      id = R.id.txt_created;
      TextView txtCreated = ViewBindings.findChildViewById(rootView, id);
      if (txtCreated == null) {
        break missingId;
      }

      id = R.id.txt_gold_coin;
      TextView txtGoldCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldCoin == null) {
        break missingId;
      }

      // Example: if txt_nartion is absent while the earlier views exist, id equals
      // R.id.txt_nartion at the break, and the message names that entry.
      id = R.id.txt_nartion;
      TextView txtNartion = ViewBindings.findChildViewById(rootView, id);
      if (txtNartion == null) {
        break missingId;
      }

      id = R.id.txt_silver_coin;
      TextView txtSilverCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtSilverCoin == null) {
        break missingId;
      }

      return new LayoutLedgerHistoryListBinding((LinearLayout) rootView, lnrGoldView, lnrMain,
          lnrSliverView, txtCreated, txtGoldCoin, txtNartion, txtSilverCoin);
    }
    // Converts the numeric id to its full resource name so the error identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
