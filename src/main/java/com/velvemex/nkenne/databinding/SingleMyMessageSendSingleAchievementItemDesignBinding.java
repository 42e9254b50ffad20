/*
 * Binds the achievement item layout, whose LinearLayout root holds a mask image, a mask text and a
 * divider image. The inflate overloads create the view tree and pass it to bind. bind fetches the
 * three children by id in a fixed order and builds the instance only if none of them is missing;
 * otherwise it throws with the name of the first absent id.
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

public final class SingleMyMessageSendSingleAchievementItemDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView singleMyMessageSendSingleAchievementItemMaskImageView;

  @NonNull
  public final MaterialTextView singleMyMessageSendSingleAchievementItemMaskTextView;

  /**
   * Its id constant, single_my_messages_single_lesson_item_divider_image_view, is the same one the
   * lesson item binding looks up for its own divider.
   */
  @NonNull
  public final ImageView singleMyMessagesSingleLessonItemDividerImageView;

  private SingleMyMessageSendSingleAchievementItemDesignBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView singleMyMessageSendSingleAchievementItemMaskImageView,
      @NonNull MaterialTextView singleMyMessageSendSingleAchievementItemMaskTextView,
      @NonNull ImageView singleMyMessagesSingleLessonItemDividerImageView) {
    this.rootView = rootView;
    this.singleMyMessageSendSingleAchievementItemMaskImageView = singleMyMessageSendSingleAchievementItemMaskImageView;
    this.singleMyMessageSendSingleAchievementItemMaskTextView = singleMyMessageSendSingleAchievementItemMaskTextView;
    this.singleMyMessagesSingleLessonItemDividerImageView = singleMyMessagesSingleLessonItemDividerImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, which leaves the root unattached and without
   * parent-derived layout params.
   */
  @NonNull
  public static SingleMyMessageSendSingleAchievementItemDesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleMyMessageSendSingleAchievementItemDesignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps layout params from
    // the parent, while bind still receives the item root itself rather than the parent that an
    // attached inflate would return.
    View root = inflater.inflate(R.layout.single_my_message_send_single_achievement_item_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleMyMessageSendSingleAchievementItemDesignBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups stop at the first absent view; id is left holding that view's id, which
    // the code after the block turns into the exception message.
    missingId: {
      id = R.id.single_my_message_send_single_achievement_item_mask_image_view;
      ImageView singleMyMessageSendSingleAchievementItemMaskImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageSendSingleAchievementItemMaskImageView == null) {
        break missingId;
      }

      id = R.id.single_my_message_send_single_achievement_item_mask_text_view;
      MaterialTextView singleMyMessageSendSingleAchievementItemMaskTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageSendSingleAchievementItemMaskTextView == null) {
        break missingId;
      }

      id = R.id.single_my_messages_single_lesson_item_divider_image_view;
      ImageView singleMyMessagesSingleLessonItemDividerImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessagesSingleLessonItemDividerImageView == null) {
        break missingId;
      }

      // Only reached once every lookup has returned non-null.
      return new SingleMyMessageSendSingleAchievementItemDesignBinding((LinearLayout) rootView,
          singleMyMessageSendSingleAchievementItemMaskImageView,
          singleMyMessageSendSingleAchievementItemMaskTextView,
          singleMyMessagesSingleLessonItemDividerImageView);
    }
    // A missing view is reported as a NullPointerException carrying the full resource name of its
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
