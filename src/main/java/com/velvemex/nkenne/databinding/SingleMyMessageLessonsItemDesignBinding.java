/*
 * Wraps the single_my_message_lessons_item_design layout in typed fields: a sent-seen image, a
 * RecyclerView, a total-lesson text, a time text and an inner layout. Callers reach it through
 * inflate, which builds the tree and hands its root to bind, or through bind directly on a view
 * they inflated themselves. bind resolves the five children in a fixed order and stops at the
 * first one that is missing, reporting its resource name. No state is kept beyond the root and the
 * five view references.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

/**
 * All fields are final and set once in the constructor, so a binding always points at the single
 * tree it was built from; to show a different inflated view, call bind again.
 */
public final class SingleMyMessageLessonsItemDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView singleMyMessageLessonsItemDesignSentSeenImageView;

  /**
   * This class sets no adapter or layout manager on this list; whatever fills it has to configure
   * it after binding.
   */
  @NonNull
  public final RecyclerView singleMyMessageLessonsItemRecyclerView;

  @NonNull
  public final MaterialTextView singleMyMessageLessonsItemTotalLessonTextView;

  @NonNull
  public final MaterialTextView singleMyMessageSendLessonsItemDesignTimeTextView;

  @NonNull
  public final LinearLayout singleMyMessageSendLessonsItemLayout;

  /**
   * Reached only from bind, after each view has been checked against null.
   */
  private SingleMyMessageLessonsItemDesignBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView singleMyMessageLessonsItemDesignSentSeenImageView,
      @NonNull RecyclerView singleMyMessageLessonsItemRecyclerView,
      @NonNull MaterialTextView singleMyMessageLessonsItemTotalLessonTextView,
      @NonNull MaterialTextView singleMyMessageSendLessonsItemDesignTimeTextView,
      @NonNull LinearLayout singleMyMessageSendLessonsItemLayout) {
    this.rootView = rootView;
    this.singleMyMessageLessonsItemDesignSentSeenImageView = singleMyMessageLessonsItemDesignSentSeenImageView;
    this.singleMyMessageLessonsItemRecyclerView = singleMyMessageLessonsItemRecyclerView;
    this.singleMyMessageLessonsItemTotalLessonTextView = singleMyMessageLessonsItemTotalLessonTextView;
    this.singleMyMessageSendLessonsItemDesignTimeTextView = singleMyMessageSendLessonsItemDesignTimeTextView;
    this.singleMyMessageSendLessonsItemLayout = singleMyMessageSendLessonsItemLayout;
  }

  /**
   * Returns the LinearLayout that bind received, which is the top of the inflated tree and the
   * view to attach to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleMyMessageLessonsItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so no container-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleMyMessageLessonsItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, and attachment happens through addView instead; parent
    // may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.single_my_message_lessons_item_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleMyMessageLessonsItemDesignBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block past the constructor call, leaving id set to the
    // failing ID so one throw below serves all five checks.
    missingId: {
      id = R.id.single_my_message_lessons_item_design_sent_seen_image_view;
      ImageView singleMyMessageLessonsItemDesignSentSeenImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageLessonsItemDesignSentSeenImageView == null) {
        break missingId;
      }

      id = R.id.single_my_message_lessons_item_recycler_view;
      RecyclerView singleMyMessageLessonsItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageLessonsItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.single_my_message_lessons_item_total_lesson_text_view;
      MaterialTextView singleMyMessageLessonsItemTotalLessonTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageLessonsItemTotalLessonTextView == null) {
        break missingId;
      }

      id = R.id.single_my_message_send_lessons_item_design_time_text_view;
      MaterialTextView singleMyMessageSendLessonsItemDesignTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageSendLessonsItemDesignTimeTextView == null) {
        break missingId;
      }

      id = R.id.single_my_message_send_lessons_item_layout;
      LinearLayout singleMyMessageSendLessonsItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageSendLessonsItemLayout == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a LinearLayout ends
      // in ClassCastException rather than the missing-view error.
      return new SingleMyMessageLessonsItemDesignBinding((LinearLayout) rootView,
          singleMyMessageLessonsItemDesignSentSeenImageView, singleMyMessageLessonsItemRecyclerView,
          singleMyMessageLessonsItemTotalLessonTextView,
          singleMyMessageSendLessonsItemDesignTimeTextView, singleMyMessageSendLessonsItemLayout);
    }
    // If the recycler view is the first one absent, id equals its ID and the message ends with
    // package:id/single_my_message_lessons_item_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
