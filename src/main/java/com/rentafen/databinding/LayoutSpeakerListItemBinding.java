/*
 * Binds the speaker list item layout. Its LinearLayout root is exposed both through getRoot and as
 * lnrSpeakerListItem, and its one TextView child is found by id. Both inflate overloads inflate
 * R.layout.layout_speaker_list_item and end in bind, which can also wrap a root inflated
 * elsewhere.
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

public final class LayoutSpeakerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, so this field and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout lnrSpeakerListItem;

  @NonNull
  public final TextView txtSpeakerType;

  private LayoutSpeakerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnrSpeakerListItem, @NonNull TextView txtSpeakerType) {
    this.rootView = rootView;
    this.lnrSpeakerListItem = lnrSpeakerListItem;
    this.txtSpeakerType = txtSpeakerType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeakerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeakerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the new root; the parent only lends its layout
    // params.
    View root = inflater.inflate(R.layout.layout_speaker_list_item, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeakerListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id breaks out
    // of the block and is reported by name below.
    int id;
    missingId: {
      // The root doubles as lnrSpeakerListItem; it is cast rather than looked up because the id
      // lookup only searches below the root. The cast comes first, so a wrong root type fails with
      // ClassCastException before txtSpeakerType is checked.
      LinearLayout lnrSpeakerListItem = (LinearLayout) rootView;

      id = R.id.txtSpeakerType;
      TextView txtSpeakerType = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeakerType == null) {
        break missingId;
      }

      return new LayoutSpeakerListItemBinding((LinearLayout) rootView, lnrSpeakerListItem,
          txtSpeakerType);
    }
    // Only the txtSpeakerType lookup can break out, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
