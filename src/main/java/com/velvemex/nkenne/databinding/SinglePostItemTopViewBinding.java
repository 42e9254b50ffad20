/*
 * Binds the single_post_item_top_view layout to twelve typed view fields under a LinearLayout
 * root. Both inflate overloads inflate the layout detached, optionally add it to a parent by hand,
 * and hand the root to bind, which is also the entry point for a view inflated elsewhere. bind
 * fetches each child by id in a fixed sequence and builds the binding only once all twelve are
 * found. Otherwise it throws a NullPointerException naming the first id it could not find.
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
import com.dravilor.appcompat.socialview.widget.SocialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

/**
 * Its instances come only from bind, since the constructor is private.
 */
public final class SinglePostItemTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found from single_all_community_user_feed_online_offline_image_view, an id outside the
   * single_post_item_top_view prefix the other lookups use.
   */
  @NonNull
  public final ImageView singleAllCommunityUserFeedOnlineOfflineImageView;

  @NonNull
  public final MaterialTextView singlePostItemTopViewChiefTextView;

  /**
   * Typed as SocialTextView, so the layout must declare this id with that class; otherwise the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SocialTextView singlePostItemTopViewDescriptionTextView;

  @NonNull
  public final ImageView singlePostItemTopViewMoreOption;

  @NonNull
  public final ImageView singlePostItemTopViewPinImageView;

  @NonNull
  public final MaterialTextView singlePostItemTopViewPollLeftTextView;

  /**
   * This binding only finds the RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView singlePostItemTopViewPollOptionsRecyclerView;

  @NonNull
  public final LinearLayout singlePostItemTopViewProfilePictureLayout;

  @NonNull
  public final MaterialTextView singlePostItemTopViewTopicTextView;

  @NonNull
  public final MyCircleImageView singlePostItemTopViewUserImg;

  @NonNull
  public final MaterialTextView singlePostItemTopViewUserName;

  @NonNull
  public final MaterialTextView singlePostItemTopViewUserPostTime;

  /**
   * Takes views already checked for null by bind; the argument order must match the call in bind,
   * since several arguments share a type and a swap would still compile.
   */
  private SinglePostItemTopViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView singleAllCommunityUserFeedOnlineOfflineImageView,
      @NonNull MaterialTextView singlePostItemTopViewChiefTextView,
      @NonNull SocialTextView singlePostItemTopViewDescriptionTextView,
      @NonNull ImageView singlePostItemTopViewMoreOption,
      @NonNull ImageView singlePostItemTopViewPinImageView,
      @NonNull MaterialTextView singlePostItemTopViewPollLeftTextView,
      @NonNull RecyclerView singlePostItemTopViewPollOptionsRecyclerView,
      @NonNull LinearLayout singlePostItemTopViewProfilePictureLayout,
      @NonNull MaterialTextView singlePostItemTopViewTopicTextView,
      @NonNull MyCircleImageView singlePostItemTopViewUserImg,
      @NonNull MaterialTextView singlePostItemTopViewUserName,
      @NonNull MaterialTextView singlePostItemTopViewUserPostTime) {
    this.rootView = rootView;
    this.singleAllCommunityUserFeedOnlineOfflineImageView = singleAllCommunityUserFeedOnlineOfflineImageView;
    this.singlePostItemTopViewChiefTextView = singlePostItemTopViewChiefTextView;
    this.singlePostItemTopViewDescriptionTextView = singlePostItemTopViewDescriptionTextView;
    this.singlePostItemTopViewMoreOption = singlePostItemTopViewMoreOption;
    this.singlePostItemTopViewPinImageView = singlePostItemTopViewPinImageView;
    this.singlePostItemTopViewPollLeftTextView = singlePostItemTopViewPollLeftTextView;
    this.singlePostItemTopViewPollOptionsRecyclerView = singlePostItemTopViewPollOptionsRecyclerView;
    this.singlePostItemTopViewProfilePictureLayout = singlePostItemTopViewProfilePictureLayout;
    this.singlePostItemTopViewTopicTextView = singlePostItemTopViewTopicTextView;
    this.singlePostItemTopViewUserImg = singlePostItemTopViewUserImg;
    this.singlePostItemTopViewUserName = singlePostItemTopViewUserName;
    this.singlePostItemTopViewUserPostTime = singlePostItemTopViewUserPostTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePostItemTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the returned root has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePostItemTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root and not parent; parent is
    // passed only so the root's layout params match it.
    View root = inflater.inflate(R.layout.single_post_item_top_view, parent, false);
    // With a null parent, a true flag makes addView throw NullPointerException, so callers pass
    // true only together with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static SinglePostItemTopViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id still set to the failed id, and the code
    // after the block turns it into the error. For example, if the pin image is missing, the five
    // lookups before it succeed, id stays at single_post_item_top_view_pin_image_view, and that
    // name ends up in the message.
    missingId: {
      id = R.id.single_all_community_user_feed_online_offline_image_view;
      ImageView singleAllCommunityUserFeedOnlineOfflineImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleAllCommunityUserFeedOnlineOfflineImageView == null) {
        break missingId;
      }

      id = R.id.single_post_item_top_view_chief_text_view;
      MaterialTextView singlePostItemTopViewChiefTextView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemTopViewChiefTextView == null) {
        break missingId;
      }

      id = R.id.single_post_item_top_view_description_text_view;
      SocialTextView singlePostItemTopViewDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemTopViewDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.single_post_item_top_view_more_option;
      ImageView singlePostItemTopViewMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemTopViewMoreOption == null) {
        break missingId;
      }

      id = R.id.single_post_item_top_view_pin_image_view;
      ImageView singlePostItemTopViewPinImageView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemTopViewPinImageView == null) {
        break missingId;
      }

      id = R.id.single_post_item_top_view_poll_left_text_view;
      MaterialTextView singlePostItemTopViewPollLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemTopViewPollLeftTextView == null) {
        break missingId;
      }

      id = R.id.single_post_item_top_view_poll_options_recycler_view;
      RecyclerView singlePostItemTopViewPollOptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemTopViewPollOptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.single_post_item_top_view_profile_picture_layout;
      LinearLayout singlePostItemTopViewProfilePictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemTopViewProfilePictureLayout == null) {
        break missingId;
      }

      id = R.id.single_post_item_top_view_topic_text_view;
      MaterialTextView singlePostItemTopViewTopicTextView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemTopViewTopicTextView == null) {
        break missingId;
      }

      id = R.id.single_post_item_top_view_user_img;
      MyCircleImageView singlePostItemTopViewUserImg = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemTopViewUserImg == null) {
        break missingId;
      }

      id = R.id.single_post_item_top_view_user_name;
      MaterialTextView singlePostItemTopViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemTopViewUserName == null) {
        break missingId;
      }

      id = R.id.single_post_item_top_view_user_post_time;
      MaterialTextView singlePostItemTopViewUserPostTime = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemTopViewUserPostTime == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, not looked up by id; a root of any other type
      // throws ClassCastException here.
      return new SinglePostItemTopViewBinding((LinearLayout) rootView,
          singleAllCommunityUserFeedOnlineOfflineImageView, singlePostItemTopViewChiefTextView,
          singlePostItemTopViewDescriptionTextView, singlePostItemTopViewMoreOption,
          singlePostItemTopViewPinImageView, singlePostItemTopViewPollLeftTextView,
          singlePostItemTopViewPollOptionsRecyclerView, singlePostItemTopViewProfilePictureLayout,
          singlePostItemTopViewTopicTextView, singlePostItemTopViewUserImg,
          singlePostItemTopViewUserName, singlePostItemTopViewUserPostTime);
    }
    // Reached only through a break, so id always holds a real id that was searched for;
    // getResourceName expands it to its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
