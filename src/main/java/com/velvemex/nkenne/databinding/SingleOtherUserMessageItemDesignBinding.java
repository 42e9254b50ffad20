/*
 * Gives typed access to the two MaterialTextViews inside the row inflated from
 * R.layout.single_other_user_message_item_design, whose root is a LinearLayout. Both inflate
 * methods create the tree and pass it to bind. bind finds each text view by id and either builds
 * the binding or throws, naming the first id it could not find.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class SingleOtherUserMessageItemDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView singleOtherUserMessageItemDesignMessageTextView;

  @NonNull
  public final MaterialTextView singleOtherUserMessageItemDesignTimeTextView;

  /**
   * Reachable only from bind, so both text view fields are always non-null once a binding exists.
   */
  private SingleOtherUserMessageItemDesignBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView singleOtherUserMessageItemDesignMessageTextView,
      @NonNull MaterialTextView singleOtherUserMessageItemDesignTimeTextView) {
    this.rootView = rootView;
    this.singleOtherUserMessageItemDesignMessageTextView = singleOtherUserMessageItemDesignMessageTextView;
    this.singleOtherUserMessageItemDesignTimeTextView = singleOtherUserMessageItemDesignTimeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleOtherUserMessageItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the row itself, then adds it to
   * parent only when asked. A true flag with a null parent fails at addView.
   */
  @NonNull
  public static SingleOtherUserMessageItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_other_user_message_item_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleOtherUserMessageItemDesignBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw below. The message text view is checked
    // before the time text view, so if both are absent only the first is named.
    missingId: {
      id = R.id.single_other_user_message_item_design_message_text_view;
      MaterialTextView singleOtherUserMessageItemDesignMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageItemDesignMessageTextView == null) {
        break missingId;
      }

      id = R.id.single_other_user_message_item_design_time_text_view;
      MaterialTextView singleOtherUserMessageItemDesignTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageItemDesignTimeTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new SingleOtherUserMessageItemDesignBinding((LinearLayout) rootView,
          singleOtherUserMessageItemDesignMessageTextView,
          singleOtherUserMessageItemDesignTimeTextView);
    }
    // For example "Missing required view with ID:
    // com.velvemex.nkenne:id/single_other_user_message_item_design_time_text_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
