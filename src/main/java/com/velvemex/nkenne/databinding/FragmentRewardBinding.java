/*
 * Binds the reward layout under a FrameLayout root. It holds a badge image using the app's
 * MyCircleImageView, a close icon, a content text view and a button. The static inflate methods
 * build the layout and call bind. bind finds each child in field order and builds the binding only
 * when all four exist, otherwise it throws with the first missing id.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

/**
 * Instances are only ever made by bind with four verified views, so every field can be used
 * without a null check.
 */
public final class FragmentRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as MyCircleImageView, so the view under this id must be that class or one of its
   * subclasses for the lookup's cast to succeed.
   */
  @NonNull
  public final MyCircleImageView fragmentRewardBadgeImageView;

  @NonNull
  public final ImageView fragmentRewardCloseImageView;

  @NonNull
  public final MaterialTextView fragmentRewardContent;

  @NonNull
  public final MaterialButton fragmentRewardGotItButton;

  private FragmentRewardBinding(@NonNull FrameLayout rootView,
      @NonNull MyCircleImageView fragmentRewardBadgeImageView,
      @NonNull ImageView fragmentRewardCloseImageView,
      @NonNull MaterialTextView fragmentRewardContent,
      @NonNull MaterialButton fragmentRewardGotItButton) {
    this.rootView = rootView;
    this.fragmentRewardBadgeImageView = fragmentRewardBadgeImageView;
    this.fragmentRewardCloseImageView = fragmentRewardCloseImageView;
    this.fragmentRewardContent = fragmentRewardContent;
    this.fragmentRewardGotItButton = fragmentRewardGotItButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root for bind. A non-null parent only
    // contributes layout params until the explicit addView.
    View root = inflater.inflate(R.layout.fragment_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The lookup order is badge, close icon, content, then button. The first null leaves id set
      // to that view and ends the block.
      id = R.id.fragment_reward_badge_image_view;
      MyCircleImageView fragmentRewardBadgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardBadgeImageView == null) {
        break missingId;
      }

      id = R.id.fragment_reward_close_image_view;
      ImageView fragmentRewardCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardCloseImageView == null) {
        break missingId;
      }

      id = R.id.fragment_reward_content;
      MaterialTextView fragmentRewardContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardContent == null) {
        break missingId;
      }

      id = R.id.fragment_reward_got_it_button;
      MaterialButton fragmentRewardGotItButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardGotItButton == null) {
        break missingId;
      }

      // This is reached only after all four checks pass. The cast requires the inflated root to be
      // a FrameLayout.
      return new FragmentRewardBinding((FrameLayout) rootView, fragmentRewardBadgeImageView,
          fragmentRewardCloseImageView, fragmentRewardContent, fragmentRewardGotItButton);
    }
    // Turns the numeric id into its package:type/entry name, so the exception states which layout
    // id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
