/*
 * Gives typed access to the six views of the single_my_message_send_profile_item_design layout,
 * whose root is a LinearLayout. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated view to bind. Both paths end in bind, which looks up every
 * required child by id and only then calls the private constructor. The resulting object holds
 * final references, so the views it exposes are the ones found at bind time.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

public final class SingleMyMessageSendProfileItemDesignBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it with the LinearLayout type
   * it was cast to in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView singleMyMessageSendProfileItemDesignSentSeenImageView;

  @NonNull
  public final MaterialTextView singleMyMessageSendProfileItemDesignTimeTextView;

  @NonNull
  public final MyCircleImageView singleMyMessageSendProfileItemDesignUserImageView;

  @NonNull
  public final LinearLayout singleMyMessageSendProfileItemLayout;

  @NonNull
  public final MaterialTextView singleMyMessageSendProfileItemLevelLessonTextView;

  @NonNull
  public final MaterialTextView singleMyMessageSendProfileItemNameTextView;

  /**
   * Private, so bind is the only way to build an instance; bind has already null-checked every
   * argument, which is what keeps the NonNull field annotations true.
   */
  private SingleMyMessageSendProfileItemDesignBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView singleMyMessageSendProfileItemDesignSentSeenImageView,
      @NonNull MaterialTextView singleMyMessageSendProfileItemDesignTimeTextView,
      @NonNull MyCircleImageView singleMyMessageSendProfileItemDesignUserImageView,
      @NonNull LinearLayout singleMyMessageSendProfileItemLayout,
      @NonNull MaterialTextView singleMyMessageSendProfileItemLevelLessonTextView,
      @NonNull MaterialTextView singleMyMessageSendProfileItemNameTextView) {
    this.rootView = rootView;
    this.singleMyMessageSendProfileItemDesignSentSeenImageView = singleMyMessageSendProfileItemDesignSentSeenImageView;
    this.singleMyMessageSendProfileItemDesignTimeTextView = singleMyMessageSendProfileItemDesignTimeTextView;
    this.singleMyMessageSendProfileItemDesignUserImageView = singleMyMessageSendProfileItemDesignUserImageView;
    this.singleMyMessageSendProfileItemLayout = singleMyMessageSendProfileItemLayout;
    this.singleMyMessageSendProfileItemLevelLessonTextView = singleMyMessageSendProfileItemLevelLessonTextView;
    this.singleMyMessageSendProfileItemNameTextView = singleMyMessageSendProfileItemNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the inflated root is not added to any view
   * group.
   */
  @NonNull
  public static SingleMyMessageSendProfileItemDesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleMyMessageSendProfileItemDesignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can resolve the root's layout params against it;
    // attaching is forced off here and done by hand below, so bind always receives the item root
    // rather than the parent.
    View root = inflater.inflate(R.layout.single_my_message_send_profile_item_design, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleMyMessageSendProfileItemDesignBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Lookups run in this order and the first null result breaks out; for example, if the
    // sent-seen image is found but the time text view is not, id is left at the time view's id and
    // the remaining four lookups never run.
    missingId: {
      id = R.id.single_my_message_send_profile_item_design_sent_seen_image_view;
      ImageView singleMyMessageSendProfileItemDesignSentSeenImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageSendProfileItemDesignSentSeenImageView == null) {
        break missingId;
      }

      id = R.id.single_my_message_send_profile_item_design_time_text_view;
      MaterialTextView singleMyMessageSendProfileItemDesignTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageSendProfileItemDesignTimeTextView == null) {
        break missingId;
      }

      id = R.id.single_my_message_send_profile_item_design_user_image_view;
      MyCircleImageView singleMyMessageSendProfileItemDesignUserImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageSendProfileItemDesignUserImageView == null) {
        break missingId;
      }

      id = R.id.single_my_message_send_profile_item_layout;
      LinearLayout singleMyMessageSendProfileItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageSendProfileItemLayout == null) {
        break missingId;
      }

      id = R.id.single_my_message_send_profile_item_level_lesson_text_view;
      MaterialTextView singleMyMessageSendProfileItemLevelLessonTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageSendProfileItemLevelLessonTextView == null) {
        break missingId;
      }

      id = R.id.single_my_message_send_profile_item_name_text_view;
      MaterialTextView singleMyMessageSendProfileItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageSendProfileItemNameTextView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // bound view is not a LinearLayout.
      return new SingleMyMessageSendProfileItemDesignBinding((LinearLayout) rootView,
          singleMyMessageSendProfileItemDesignSentSeenImageView,
          singleMyMessageSendProfileItemDesignTimeTextView,
          singleMyMessageSendProfileItemDesignUserImageView, singleMyMessageSendProfileItemLayout,
          singleMyMessageSendProfileItemLevelLessonTextView,
          singleMyMessageSendProfileItemNameTextView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
