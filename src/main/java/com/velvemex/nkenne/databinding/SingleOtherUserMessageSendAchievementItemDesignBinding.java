/*
 * Binds one inflated row layout to typed fields for two text views, an inner linear layout and a
 * nested list, so callers reach those views through fields instead of repeated id lookups. Callers
 * either pass an already inflated view to bind, or call an inflate overload that inflates the
 * layout resource and then hands the result to bind. bind looks up each required id in a fixed
 * order and throws as soon as one is absent, so a binding object only exists when every field
 * holds a view.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

/**
 * Holds the root plus four child views, all final and set once in the private constructor, so
 * instances come only from bind.
 */
public final class SingleOtherUserMessageSendAchievementItemDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView singleOtherUserMessageAchievementTimeDesignTextView;

  @NonNull
  public final MaterialTextView singleOtherUserMessageAchievementsItemDesignNameTextView;

  @NonNull
  public final LinearLayout singleOtherUserMessageSendAchievementItemDesignLayout;

  @NonNull
  public final RecyclerView singleOtherUserMessageSendAchievementsItemRecyclerView;

  private SingleOtherUserMessageSendAchievementItemDesignBinding(
      @NonNull LinearLayout rootView,
      @NonNull MaterialTextView singleOtherUserMessageAchievementTimeDesignTextView,
      @NonNull MaterialTextView singleOtherUserMessageAchievementsItemDesignNameTextView,
      @NonNull LinearLayout singleOtherUserMessageSendAchievementItemDesignLayout,
      @NonNull RecyclerView singleOtherUserMessageSendAchievementsItemRecyclerView) {
    this.rootView = rootView;
    this.singleOtherUserMessageAchievementTimeDesignTextView = singleOtherUserMessageAchievementTimeDesignTextView;
    this.singleOtherUserMessageAchievementsItemDesignNameTextView = singleOtherUserMessageAchievementsItemDesignNameTextView;
    this.singleOtherUserMessageSendAchievementItemDesignLayout = singleOtherUserMessageSendAchievementItemDesignLayout;
    this.singleOtherUserMessageSendAchievementsItemRecyclerView = singleOtherUserMessageSendAchievementsItemRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleOtherUserMessageSendAchievementItemDesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleOtherUserMessageSendAchievementItemDesignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while false makes
    // inflate return the inflated root rather than the parent; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.single_other_user_message_send_achievement_item_design, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleOtherUserMessageSendAchievementItemDesignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      // Each lookup sets id before searching so that, on a break, id still names the view that was
      // not found.
      id = R.id.single_other_user_message_achievement_time_design_text_view;
      MaterialTextView singleOtherUserMessageAchievementTimeDesignTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageAchievementTimeDesignTextView == null) {
        break missingId;
      }

      id = R.id.single_other_user_message_achievements_item_design_name_text_view;
      MaterialTextView singleOtherUserMessageAchievementsItemDesignNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageAchievementsItemDesignNameTextView == null) {
        break missingId;
      }

      id = R.id.single_other_user_message_send_achievement_item_design_layout;
      LinearLayout singleOtherUserMessageSendAchievementItemDesignLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageSendAchievementItemDesignLayout == null) {
        break missingId;
      }

      id = R.id.single_other_user_message_send_achievements_item_recycler_view;
      RecyclerView singleOtherUserMessageSendAchievementsItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageSendAchievementsItemRecyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; rootView itself must be a LinearLayout,
      // otherwise the cast throws a ClassCastException.
      return new SingleOtherUserMessageSendAchievementItemDesignBinding((LinearLayout) rootView,
          singleOtherUserMessageAchievementTimeDesignTextView,
          singleOtherUserMessageAchievementsItemDesignNameTextView,
          singleOtherUserMessageSendAchievementItemDesignLayout,
          singleOtherUserMessageSendAchievementsItemRecyclerView);
    }
    // For example, if both text views are found but the inner layout is not, id still holds that
    // layout's id here and the message names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
