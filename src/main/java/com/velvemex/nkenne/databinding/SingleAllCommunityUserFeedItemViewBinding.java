/*
 * Gives typed access to a feed item layout with a LinearLayout root and nine children: a
 * MaterialCardView, four MaterialTextViews, a MyCircleImageView, a RecyclerView, a nested
 * LinearLayout and an ImageView. inflate turns the layout resource into a view tree, adds it to a
 * parent when asked, and passes the root to bind. bind looks up the nine children by id in a fixed
 * order. It stops at the first one missing and throws with that id's resource name, so the
 * constructor only ever receives a complete set. The constructor is private and only bind calls
 * it. Each field is final, so a binding keeps the same views for its whole life.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

public final class SingleAllCommunityUserFeedItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup returns a MaterialCardView, so the view under this id must be one, or the
   * assignment in bind fails with a cast error.
   */
  @NonNull
  public final MaterialCardView singleAllCommunityUserFeedItemMessageLayout;

  @NonNull
  public final MaterialTextView singleAllCommunityUserFeedItemViewDescriptionTextView;

  @NonNull
  public final MyCircleImageView singleAllCommunityUserFeedItemViewImageView;

  @NonNull
  public final MaterialTextView singleAllCommunityUserFeedItemViewInterestTextView;

  /**
   * The binding only holds this reference; nothing here sets an adapter or layout manager, so
   * callers must do that before it shows any rows.
   */
  @NonNull
  public final RecyclerView singleAllCommunityUserFeedItemViewLanguageRecyclerView;

  /**
   * A LinearLayout found by id below the root, and a separate field from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout singleAllCommunityUserFeedItemViewLayout;

  @NonNull
  public final MaterialTextView singleAllCommunityUserFeedItemViewNameTextView;

  /**
   * A plain ImageView found under the online/offline image id, kept apart from the
   * MyCircleImageView field.
   */
  @NonNull
  public final ImageView singleAllCommunityUserFeedOnlineOfflineImageView;

  @NonNull
  public final MaterialTextView singleAllCommunityUserFeedOnlineOfflineTextView;

  /**
   * The parameter order matches the field order and the lookup order in bind; callers can only
   * reach it through bind.
   */
  private SingleAllCommunityUserFeedItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView singleAllCommunityUserFeedItemMessageLayout,
      @NonNull MaterialTextView singleAllCommunityUserFeedItemViewDescriptionTextView,
      @NonNull MyCircleImageView singleAllCommunityUserFeedItemViewImageView,
      @NonNull MaterialTextView singleAllCommunityUserFeedItemViewInterestTextView,
      @NonNull RecyclerView singleAllCommunityUserFeedItemViewLanguageRecyclerView,
      @NonNull LinearLayout singleAllCommunityUserFeedItemViewLayout,
      @NonNull MaterialTextView singleAllCommunityUserFeedItemViewNameTextView,
      @NonNull ImageView singleAllCommunityUserFeedOnlineOfflineImageView,
      @NonNull MaterialTextView singleAllCommunityUserFeedOnlineOfflineTextView) {
    this.rootView = rootView;
    this.singleAllCommunityUserFeedItemMessageLayout = singleAllCommunityUserFeedItemMessageLayout;
    this.singleAllCommunityUserFeedItemViewDescriptionTextView = singleAllCommunityUserFeedItemViewDescriptionTextView;
    this.singleAllCommunityUserFeedItemViewImageView = singleAllCommunityUserFeedItemViewImageView;
    this.singleAllCommunityUserFeedItemViewInterestTextView = singleAllCommunityUserFeedItemViewInterestTextView;
    this.singleAllCommunityUserFeedItemViewLanguageRecyclerView = singleAllCommunityUserFeedItemViewLanguageRecyclerView;
    this.singleAllCommunityUserFeedItemViewLayout = singleAllCommunityUserFeedItemViewLayout;
    this.singleAllCommunityUserFeedItemViewNameTextView = singleAllCommunityUserFeedItemViewNameTextView;
    this.singleAllCommunityUserFeedOnlineOfflineImageView = singleAllCommunityUserFeedOnlineOfflineImageView;
    this.singleAllCommunityUserFeedOnlineOfflineTextView = singleAllCommunityUserFeedOnlineOfflineTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleAllCommunityUserFeedItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no layout params come from a container and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleAllCommunityUserFeedItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item's own root, which bind casts; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.single_all_community_user_feed_item_view, parent, false);
    if (attachToParent) {
      // An attachToParent of true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleAllCommunityUserFeedItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookups run card, description, image, interest, languages, inner layout, name, online
    // image, online text. Each one runs only if all earlier ones succeeded.
    missingId: {
      id = R.id.single_all_community_user_feed_item_message_layout;
      MaterialCardView singleAllCommunityUserFeedItemMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleAllCommunityUserFeedItemMessageLayout == null) {
        break missingId;
      }

      id = R.id.single_all_community_user_feed_item_view_description_text_view;
      MaterialTextView singleAllCommunityUserFeedItemViewDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleAllCommunityUserFeedItemViewDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.single_all_community_user_feed_item_view_image_view;
      MyCircleImageView singleAllCommunityUserFeedItemViewImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleAllCommunityUserFeedItemViewImageView == null) {
        break missingId;
      }

      id = R.id.single_all_community_user_feed_item_view_interest_text_view;
      MaterialTextView singleAllCommunityUserFeedItemViewInterestTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleAllCommunityUserFeedItemViewInterestTextView == null) {
        break missingId;
      }

      // The lookup returns a RecyclerView, so the view under this id must be one.
      id = R.id.single_all_community_user_feed_item_view_language_recycler_view;
      RecyclerView singleAllCommunityUserFeedItemViewLanguageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (singleAllCommunityUserFeedItemViewLanguageRecyclerView == null) {
        break missingId;
      }

      // A lookup that returns the root itself would not count, because this id is resolved below
      // rootView.
      id = R.id.single_all_community_user_feed_item_view_layout;
      LinearLayout singleAllCommunityUserFeedItemViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleAllCommunityUserFeedItemViewLayout == null) {
        break missingId;
      }

      id = R.id.single_all_community_user_feed_item_view_name_text_view;
      MaterialTextView singleAllCommunityUserFeedItemViewNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleAllCommunityUserFeedItemViewNameTextView == null) {
        break missingId;
      }

      id = R.id.single_all_community_user_feed_online_offline_image_view;
      ImageView singleAllCommunityUserFeedOnlineOfflineImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleAllCommunityUserFeedOnlineOfflineImageView == null) {
        break missingId;
      }

      id = R.id.single_all_community_user_feed_online_offline_text_view;
      MaterialTextView singleAllCommunityUserFeedOnlineOfflineTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleAllCommunityUserFeedOnlineOfflineTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all nine
      // lookups have succeeded.
      return new SingleAllCommunityUserFeedItemViewBinding((LinearLayout) rootView,
          singleAllCommunityUserFeedItemMessageLayout,
          singleAllCommunityUserFeedItemViewDescriptionTextView,
          singleAllCommunityUserFeedItemViewImageView,
          singleAllCommunityUserFeedItemViewInterestTextView,
          singleAllCommunityUserFeedItemViewLanguageRecyclerView,
          singleAllCommunityUserFeedItemViewLayout, singleAllCommunityUserFeedItemViewNameTextView,
          singleAllCommunityUserFeedOnlineOfflineImageView,
          singleAllCommunityUserFeedOnlineOfflineTextView);
    }
    // Example: if the first five lookups succeed but
    // single_all_community_user_feed_item_view_layout is absent, id holds that sixth id when the
    // block is left. The message then ends with
    // "id/single_all_community_user_feed_item_view_layout", and the name text and both online
    // views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
