/*
 * Binds one inflated row layout to typed fields for a circular image view, an inner linear layout
 * and three text views, so callers use fields rather than id lookups. Both inflate overloads end
 * in bind, which checks five required ids one after another and stops at the first one not found.
 * A missing view becomes a NullPointerException whose message carries that view's resource name,
 * so a returned binding has all five fields set.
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
import com.velvemex.nkenne.customView.MyCircleImageView;

/**
 * Instances exist only through bind, since the constructor is private; the root is kept private
 * and exposed through getRoot.
 */
public final class SingleOtherUserMessageSendProfileItemDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCircleImageView singleOtherUserMessageSendProfileItemDesignUserImageView;

  @NonNull
  public final LinearLayout singleOtherUserMessageSendProfileItemLayout;

  @NonNull
  public final MaterialTextView singleOtherUserMessageSendProfileItemLevelLessonTextView;

  @NonNull
  public final MaterialTextView singleOtherUserMessageSendProfileItemNameTextView;

  @NonNull
  public final MaterialTextView singleOtherUserMessageSendProfileTimeDesignTextView;

  private SingleOtherUserMessageSendProfileItemDesignBinding(@NonNull LinearLayout rootView,
      @NonNull MyCircleImageView singleOtherUserMessageSendProfileItemDesignUserImageView,
      @NonNull LinearLayout singleOtherUserMessageSendProfileItemLayout,
      @NonNull MaterialTextView singleOtherUserMessageSendProfileItemLevelLessonTextView,
      @NonNull MaterialTextView singleOtherUserMessageSendProfileItemNameTextView,
      @NonNull MaterialTextView singleOtherUserMessageSendProfileTimeDesignTextView) {
    this.rootView = rootView;
    this.singleOtherUserMessageSendProfileItemDesignUserImageView = singleOtherUserMessageSendProfileItemDesignUserImageView;
    this.singleOtherUserMessageSendProfileItemLayout = singleOtherUserMessageSendProfileItemLayout;
    this.singleOtherUserMessageSendProfileItemLevelLessonTextView = singleOtherUserMessageSendProfileItemLevelLessonTextView;
    this.singleOtherUserMessageSendProfileItemNameTextView = singleOtherUserMessageSendProfileItemNameTextView;
    this.singleOtherUserMessageSendProfileTimeDesignTextView = singleOtherUserMessageSendProfileTimeDesignTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind, already cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static SingleOtherUserMessageSendProfileItemDesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root then has no layout params from a
    // container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleOtherUserMessageSendProfileItemDesignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the row itself and not the parent, which bind needs
    // as its root; parent is still used for layout params.
    View root = inflater.inflate(R.layout.single_other_user_message_send_profile_item_design, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleOtherUserMessageSendProfileItemDesignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with id
    // already set.
    missingId: {
      // The image view is looked up first, so when several views are absent the message names this
      // one before the others.
      id = R.id.single_other_user_message_send_profile_item_design_user_image_view;
      MyCircleImageView singleOtherUserMessageSendProfileItemDesignUserImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageSendProfileItemDesignUserImageView == null) {
        break missingId;
      }

      id = R.id.single_other_user_message_send_profile_item_layout;
      LinearLayout singleOtherUserMessageSendProfileItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageSendProfileItemLayout == null) {
        break missingId;
      }

      id = R.id.single_other_user_message_send_profile_item_level_lesson_text_view;
      MaterialTextView singleOtherUserMessageSendProfileItemLevelLessonTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageSendProfileItemLevelLessonTextView == null) {
        break missingId;
      }

      id = R.id.single_other_user_message_send_profile_item_name_text_view;
      MaterialTextView singleOtherUserMessageSendProfileItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageSendProfileItemNameTextView == null) {
        break missingId;
      }

      id = R.id.single_other_user_message_send_profile_time_design_text_view;
      MaterialTextView singleOtherUserMessageSendProfileTimeDesignTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageSendProfileTimeDesignTextView == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views; rootView must itself be a LinearLayout
      // or the cast fails with a ClassCastException.
      return new SingleOtherUserMessageSendProfileItemDesignBinding((LinearLayout) rootView,
          singleOtherUserMessageSendProfileItemDesignUserImageView,
          singleOtherUserMessageSendProfileItemLayout,
          singleOtherUserMessageSendProfileItemLevelLessonTextView,
          singleOtherUserMessageSendProfileItemNameTextView,
          singleOtherUserMessageSendProfileTimeDesignTextView);
    }
    // For instance, with the image view and inner layout present but the level lesson text view
    // absent, id holds that text view's id, and getResourceName turns it into the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
