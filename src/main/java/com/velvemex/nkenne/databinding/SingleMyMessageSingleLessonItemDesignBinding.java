/*
 * Holds the five views of the single lesson item layout: a shapeable image, title, level-lesson
 * and description texts, and a divider image, all under a LinearLayout root. Construction always
 * goes through bind, either called directly on an existing view or reached via the inflate
 * overloads. bind checks each child id in turn before calling the private constructor. A missing
 * child ends the process with an exception naming that id.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class SingleMyMessageSingleLessonItemDesignBinding implements ViewBinding {
  /**
   * Returned from getRoot with the narrower LinearLayout type, so callers can use it as a
   * LinearLayout without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView singleMyMessageSingleLessonItemDescriptionTextView;

  @NonNull
  public final ShapeableImageView singleMyMessageSingleLessonItemImageView;

  @NonNull
  public final MaterialTextView singleMyMessageSingleLessonItemLevelLessonTextView;

  @NonNull
  public final MaterialTextView singleMyMessageSingleLessonItemTitleTextView;

  @NonNull
  public final ImageView singleMyMessagesSingleLessonItemDividerImageView;

  /**
   * Only assigns the references as given; all lookup and validation happens in bind before this
   * runs.
   */
  private SingleMyMessageSingleLessonItemDesignBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView singleMyMessageSingleLessonItemDescriptionTextView,
      @NonNull ShapeableImageView singleMyMessageSingleLessonItemImageView,
      @NonNull MaterialTextView singleMyMessageSingleLessonItemLevelLessonTextView,
      @NonNull MaterialTextView singleMyMessageSingleLessonItemTitleTextView,
      @NonNull ImageView singleMyMessagesSingleLessonItemDividerImageView) {
    this.rootView = rootView;
    this.singleMyMessageSingleLessonItemDescriptionTextView = singleMyMessageSingleLessonItemDescriptionTextView;
    this.singleMyMessageSingleLessonItemImageView = singleMyMessageSingleLessonItemImageView;
    this.singleMyMessageSingleLessonItemLevelLessonTextView = singleMyMessageSingleLessonItemLevelLessonTextView;
    this.singleMyMessageSingleLessonItemTitleTextView = singleMyMessageSingleLessonItemTitleTextView;
    this.singleMyMessagesSingleLessonItemDividerImageView = singleMyMessagesSingleLessonItemDividerImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleMyMessageSingleLessonItemDesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleMyMessageSingleLessonItemDesignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent were passed straight through, inflate would return the parent instead of
    // the item root and bind would search the wrong view; attaching by hand below avoids that.
    View root = inflater.inflate(R.layout.single_my_message_single_lesson_item_design, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleMyMessageSingleLessonItemDesignBinding bind(@NonNull View rootView) {
    // Shared by all five lookups so that the code after the block knows which one failed.
    int id;
    missingId: {
      id = R.id.single_my_message_single_lesson_item_description_text_view;
      MaterialTextView singleMyMessageSingleLessonItemDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageSingleLessonItemDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.single_my_message_single_lesson_item_image_view;
      // findChildViewById takes its return type from the assignment, so a view with this id but of
      // another class fails with ClassCastException here rather than yielding null.
      ShapeableImageView singleMyMessageSingleLessonItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageSingleLessonItemImageView == null) {
        break missingId;
      }

      id = R.id.single_my_message_single_lesson_item_level_lesson_text_view;
      MaterialTextView singleMyMessageSingleLessonItemLevelLessonTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageSingleLessonItemLevelLessonTextView == null) {
        break missingId;
      }

      id = R.id.single_my_message_single_lesson_item_title_text_view;
      MaterialTextView singleMyMessageSingleLessonItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageSingleLessonItemTitleTextView == null) {
        break missingId;
      }

      id = R.id.single_my_messages_single_lesson_item_divider_image_view;
      ImageView singleMyMessagesSingleLessonItemDividerImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessagesSingleLessonItemDividerImageView == null) {
        break missingId;
      }

      return new SingleMyMessageSingleLessonItemDesignBinding((LinearLayout) rootView,
          singleMyMessageSingleLessonItemDescriptionTextView, singleMyMessageSingleLessonItemImageView,
          singleMyMessageSingleLessonItemLevelLessonTextView,
          singleMyMessageSingleLessonItemTitleTextView,
          singleMyMessagesSingleLessonItemDividerImageView);
    }
    // Example: if only the title text view is missing, the first three lookups succeed, id is left
    // at the title's id, the divider lookup is skipped, and the message ends with the title text
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
