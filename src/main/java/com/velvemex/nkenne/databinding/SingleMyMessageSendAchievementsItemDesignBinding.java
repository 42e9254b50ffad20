/*
 * Provides typed handles to the single_my_message_send_achievements_item_design layout: a
 * sent-seen image, a time text, an inner layout, a RecyclerView and a total text. The inflate
 * overloads build the tree and pass its root to bind, which can also be called on an
 * already-inflated view. bind looks each child up in a fixed order and builds the binding only if
 * all five exist. Otherwise it throws naming the first ID not found. Nothing is stored beyond the
 * root and these view references.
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
 * Read-only after construction: every field is final, and the view fields are public and non-null
 * because bind refuses to build an instance with a missing child.
 */
public final class SingleMyMessageSendAchievementsItemDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView singleMyMessageSendAchievementsItemDesignSentSeenImageView;

  @NonNull
  public final MaterialTextView singleMyMessageSendAchievementsItemDesignTimeTextView;

  @NonNull
  public final LinearLayout singleMyMessageSendAchievementsItemLayout;

  /**
   * This class attaches no adapter or layout manager to this list, so its contents depend entirely
   * on the caller.
   */
  @NonNull
  public final RecyclerView singleMyMessageSendAchievementsItemRecyclerView;

  @NonNull
  public final MaterialTextView singleMyMessageSendAchievementsItemTotalTextView;

  /**
   * Only bind calls this, so each argument has already been found under its expected ID.
   */
  private SingleMyMessageSendAchievementsItemDesignBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView singleMyMessageSendAchievementsItemDesignSentSeenImageView,
      @NonNull MaterialTextView singleMyMessageSendAchievementsItemDesignTimeTextView,
      @NonNull LinearLayout singleMyMessageSendAchievementsItemLayout,
      @NonNull RecyclerView singleMyMessageSendAchievementsItemRecyclerView,
      @NonNull MaterialTextView singleMyMessageSendAchievementsItemTotalTextView) {
    this.rootView = rootView;
    this.singleMyMessageSendAchievementsItemDesignSentSeenImageView = singleMyMessageSendAchievementsItemDesignSentSeenImageView;
    this.singleMyMessageSendAchievementsItemDesignTimeTextView = singleMyMessageSendAchievementsItemDesignTimeTextView;
    this.singleMyMessageSendAchievementsItemLayout = singleMyMessageSendAchievementsItemLayout;
    this.singleMyMessageSendAchievementsItemRecyclerView = singleMyMessageSendAchievementsItemRecyclerView;
    this.singleMyMessageSendAchievementsItemTotalTextView = singleMyMessageSendAchievementsItemTotalTextView;
  }

  /**
   * The root LinearLayout holds the five bound views and is what a caller adds to the screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleMyMessageSendAchievementsItemDesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleMyMessageSendAchievementsItemDesignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true, parent must be non-null for
    // the addView that follows.
    View root = inflater.inflate(R.layout.single_my_message_send_achievements_item_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleMyMessageSendAchievementsItemDesignBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // A break from any of the five checks skips the constructor and reaches the throw with id
    // still set to the ID that was not found.
    missingId: {
      id = R.id.single_my_message_send_achievements_item_design_sent_seen_image_view;
      ImageView singleMyMessageSendAchievementsItemDesignSentSeenImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageSendAchievementsItemDesignSentSeenImageView == null) {
        break missingId;
      }

      id = R.id.single_my_message_send_achievements_item_design_time_text_view;
      MaterialTextView singleMyMessageSendAchievementsItemDesignTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageSendAchievementsItemDesignTimeTextView == null) {
        break missingId;
      }

      id = R.id.single_my_message_send_achievements_item_layout;
      LinearLayout singleMyMessageSendAchievementsItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageSendAchievementsItemLayout == null) {
        break missingId;
      }

      id = R.id.single_my_message_send_achievements_item_recycler_view;
      RecyclerView singleMyMessageSendAchievementsItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageSendAchievementsItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.single_my_message_send_achievements_item_total_text_view;
      MaterialTextView singleMyMessageSendAchievementsItemTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageSendAchievementsItemTotalTextView == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a LinearLayout
      // throws ClassCastException here.
      return new SingleMyMessageSendAchievementsItemDesignBinding((LinearLayout) rootView,
          singleMyMessageSendAchievementsItemDesignSentSeenImageView,
          singleMyMessageSendAchievementsItemDesignTimeTextView, singleMyMessageSendAchievementsItemLayout,
          singleMyMessageSendAchievementsItemRecyclerView, singleMyMessageSendAchievementsItemTotalTextView);
    }
    // When, for example, only the total text view is absent, the first four checks pass and the
    // message ends with package:id/single_my_message_send_achievements_item_total_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
