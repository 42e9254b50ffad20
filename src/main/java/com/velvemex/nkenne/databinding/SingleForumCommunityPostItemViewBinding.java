/*
 * Turns one inflated forum post item layout, rooted in a LinearLayout, into an object of final,
 * typed view references. Both inflate overloads end in bind, which searches for each required
 * child id in a fixed order, wraps four included sub-layouts through the bind methods of
 * SinglePostItemTopViewBinding and SinglePostItemBottomViewBinding, and passes all results to the
 * private constructor. At the first id not found, bind stops and throws with that id's resource
 * name, so an instance exists only when every field has been filled. Fields are set once and never
 * reassigned.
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

public final class SingleForumCommunityPostItemViewBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to LinearLayout; getRoot returns this object, and it is the
   * view to add to a parent or hand to a host.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout singleForumCommunityPostItemAdminLayout;

  /**
   * A nested binding for an included sub-layout rather than a plain view, so the views inside that
   * include are reached through its own fields. This field and
   * singleForumCommunityPostItemSharedItemBottomView are separate instances of the same binding
   * type, each wrapping a different included view.
   */
  @NonNull
  public final SinglePostItemBottomViewBinding singleForumCommunityPostItemBottomView;

  @NonNull
  public final LinearLayout singleForumCommunityPostItemCommentLayout;

  @NonNull
  public final MaterialTextView singleForumCommunityPostItemCommentsCountText;

  /**
   * Also a nested binding; it and singleForumCommunityPostItemSharedItemTopView are two instances
   * of one type, built over two different included views.
   */
  @NonNull
  public final SinglePostItemTopViewBinding singleForumCommunityPostItemParentView;

  @NonNull
  public final LinearLayout singleForumCommunityPostItemReaction;

  @NonNull
  public final MaterialTextView singleForumCommunityPostItemReactionCountText;

  @NonNull
  public final LinearLayout singleForumCommunityPostItemShareLayout;

  @NonNull
  public final LinearLayout singleForumCommunityPostItemShareLayoutParentView;

  @NonNull
  public final MaterialTextView singleForumCommunityPostItemSharedCountText;

  @NonNull
  public final SinglePostItemBottomViewBinding singleForumCommunityPostItemSharedItemBottomView;

  @NonNull
  public final SinglePostItemTopViewBinding singleForumCommunityPostItemSharedItemTopView;

  /**
   * This image view and the ones suffixed 1 to 3 come from four distinct ids, so they are four
   * separate views even though they share a type and a name stem.
   */
  @NonNull
  public final ImageView singleForumCommunityPostItemShowReaction;

  @NonNull
  public final ImageView singleForumCommunityPostItemShowReaction1;

  @NonNull
  public final ImageView singleForumCommunityPostItemShowReaction2;

  @NonNull
  public final ImageView singleForumCommunityPostItemShowReaction3;

  @NonNull
  public final MaterialTextView singleForumCommunityPostItemShowReactionPostSharedCommentsTextView;

  @NonNull
  public final MaterialTextView singleForumCommunityPostItemShowReactionPostSharedCountTextView;

  @NonNull
  public final ImageView singleForumCommunityPostItemShowReactionPostSharedIconImageView;

  @NonNull
  public final MaterialTextView singleForumCommunityPostItemShowReactionPostSharedShareTextView;

  @NonNull
  public final MaterialTextView singleForumCommunityPostItemShowReactionText;

  @NonNull
  public final ImageView singleForumCommunityPostSharedItemViewIcon;

  /**
   * Private, so an instance comes only from bind after every lookup has succeeded. It stores its
   * arguments unchanged in parameter order, so adding a view means adding a field, a parameter, an
   * assignment and an argument at the same position in bind's constructor call.
   */
  private SingleForumCommunityPostItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout singleForumCommunityPostItemAdminLayout,
      @NonNull SinglePostItemBottomViewBinding singleForumCommunityPostItemBottomView,
      @NonNull LinearLayout singleForumCommunityPostItemCommentLayout,
      @NonNull MaterialTextView singleForumCommunityPostItemCommentsCountText,
      @NonNull SinglePostItemTopViewBinding singleForumCommunityPostItemParentView,
      @NonNull LinearLayout singleForumCommunityPostItemReaction,
      @NonNull MaterialTextView singleForumCommunityPostItemReactionCountText,
      @NonNull LinearLayout singleForumCommunityPostItemShareLayout,
      @NonNull LinearLayout singleForumCommunityPostItemShareLayoutParentView,
      @NonNull MaterialTextView singleForumCommunityPostItemSharedCountText,
      @NonNull SinglePostItemBottomViewBinding singleForumCommunityPostItemSharedItemBottomView,
      @NonNull SinglePostItemTopViewBinding singleForumCommunityPostItemSharedItemTopView,
      @NonNull ImageView singleForumCommunityPostItemShowReaction,
      @NonNull ImageView singleForumCommunityPostItemShowReaction1,
      @NonNull ImageView singleForumCommunityPostItemShowReaction2,
      @NonNull ImageView singleForumCommunityPostItemShowReaction3,
      @NonNull MaterialTextView singleForumCommunityPostItemShowReactionPostSharedCommentsTextView,
      @NonNull MaterialTextView singleForumCommunityPostItemShowReactionPostSharedCountTextView,
      @NonNull ImageView singleForumCommunityPostItemShowReactionPostSharedIconImageView,
      @NonNull MaterialTextView singleForumCommunityPostItemShowReactionPostSharedShareTextView,
      @NonNull MaterialTextView singleForumCommunityPostItemShowReactionText,
      @NonNull ImageView singleForumCommunityPostSharedItemViewIcon) {
    this.rootView = rootView;
    this.singleForumCommunityPostItemAdminLayout = singleForumCommunityPostItemAdminLayout;
    this.singleForumCommunityPostItemBottomView = singleForumCommunityPostItemBottomView;
    this.singleForumCommunityPostItemCommentLayout = singleForumCommunityPostItemCommentLayout;
    this.singleForumCommunityPostItemCommentsCountText = singleForumCommunityPostItemCommentsCountText;
    this.singleForumCommunityPostItemParentView = singleForumCommunityPostItemParentView;
    this.singleForumCommunityPostItemReaction = singleForumCommunityPostItemReaction;
    this.singleForumCommunityPostItemReactionCountText = singleForumCommunityPostItemReactionCountText;
    this.singleForumCommunityPostItemShareLayout = singleForumCommunityPostItemShareLayout;
    this.singleForumCommunityPostItemShareLayoutParentView = singleForumCommunityPostItemShareLayoutParentView;
    this.singleForumCommunityPostItemSharedCountText = singleForumCommunityPostItemSharedCountText;
    this.singleForumCommunityPostItemSharedItemBottomView = singleForumCommunityPostItemSharedItemBottomView;
    this.singleForumCommunityPostItemSharedItemTopView = singleForumCommunityPostItemSharedItemTopView;
    this.singleForumCommunityPostItemShowReaction = singleForumCommunityPostItemShowReaction;
    this.singleForumCommunityPostItemShowReaction1 = singleForumCommunityPostItemShowReaction1;
    this.singleForumCommunityPostItemShowReaction2 = singleForumCommunityPostItemShowReaction2;
    this.singleForumCommunityPostItemShowReaction3 = singleForumCommunityPostItemShowReaction3;
    this.singleForumCommunityPostItemShowReactionPostSharedCommentsTextView = singleForumCommunityPostItemShowReactionPostSharedCommentsTextView;
    this.singleForumCommunityPostItemShowReactionPostSharedCountTextView = singleForumCommunityPostItemShowReactionPostSharedCountTextView;
    this.singleForumCommunityPostItemShowReactionPostSharedIconImageView = singleForumCommunityPostItemShowReactionPostSharedIconImageView;
    this.singleForumCommunityPostItemShowReactionPostSharedShareTextView = singleForumCommunityPostItemShowReactionPostSharedShareTextView;
    this.singleForumCommunityPostItemShowReactionText = singleForumCommunityPostItemShowReactionText;
    this.singleForumCommunityPostSharedItemViewIcon = singleForumCommunityPostSharedItemViewIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very LinearLayout stored by the constructor, with no new lookup.
    return rootView;
  }

  @NonNull
  public static SingleForumCommunityPostItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the inflater builds no layout params from a
    // parent, and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleForumCommunityPostItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater can build
    // layout params that suit it, and the optional attach happens next through addView. When
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.single_forum_community_post_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a layout that lacks a required
    // id fails here with bind's exception.
    return bind(root);
  }

  /**
   * Checks and wraps a view tree that is already inflated. Each lookup uses
   * ViewBindings.findChildViewById, which searches below rootView and returns null when nothing
   * has the id. The result goes straight into a typed local, so a view that has the right id but
   * an incompatible class raises ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static SingleForumCommunityPostItemViewBinding bind(@NonNull View rootView) {
    // Holds the id being searched. It is assigned before each search, so after a break it still
    // names the id that failed. For example, if the comments count text is absent, the break
    // leaves id at R.id.single_forum_community_post_item_comments_count_text and the message names
    // that entry.
    int id;
    // A labeled block that gives every failed lookup a single exit. Any break skips the return and
    // lands on the error code below; getting through all lookups returns the new binding.
    missingId: {
      id = R.id.single_forum_community_post_item_admin_layout;
      LinearLayout singleForumCommunityPostItemAdminLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleForumCommunityPostItemAdminLayout == null) {
        break missingId;
      }

      id = R.id.single_forum_community_post_item_bottom_view;
      View singleForumCommunityPostItemBottomView = ViewBindings.findChildViewById(rootView, id);
      if (singleForumCommunityPostItemBottomView == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, so a failure inside that include
      // surfaces from SinglePostItemBottomViewBinding.bind before any later lookups in this method
      // run.
      SinglePostItemBottomViewBinding binding_singleForumCommunityPostItemBottomView = SinglePostItemBottomViewBinding.bind(singleForumCommunityPostItemBottomView);

      id = R.id.single_forum_community_post_item_comment_layout;
      LinearLayout singleForumCommunityPostItemCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleForumCommunityPostItemCommentLayout == null) {
        break missingId;
      }

      id = R.id.single_forum_community_post_item_comments_count_text;
      MaterialTextView singleForumCommunityPostItemCommentsCountText = ViewBindings.findChildViewById(rootView, id);
      if (singleForumCommunityPostItemCommentsCountText == null) {
        break missingId;
      }

      id = R.id.single_forum_community_post_item_parent_view;
      View singleForumCommunityPostItemParentView = ViewBindings.findChildViewById(rootView, id);
      if (singleForumCommunityPostItemParentView == null) {
        break missingId;
      }
      // Same pattern for the top-view include: it is found as a plain View and then wrapped by its
      // own binding class.
      SinglePostItemTopViewBinding binding_singleForumCommunityPostItemParentView = SinglePostItemTopViewBinding.bind(singleForumCommunityPostItemParentView);

      id = R.id.single_forum_community_post_item_reaction;
      LinearLayout singleForumCommunityPostItemReaction = ViewBindings.findChildViewById(rootView, id);
      if (singleForumCommunityPostItemReaction == null) {
        break missingId;
      }

      id = R.id.single_forum_community_post_item_reaction_count_text;
      MaterialTextView singleForumCommunityPostItemReactionCountText = ViewBindings.findChildViewById(rootView, id);
      if (singleForumCommunityPostItemReactionCountText == null) {
        break missingId;
      }

      id = R.id.single_forum_community_post_item_share_layout;
      LinearLayout singleForumCommunityPostItemShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleForumCommunityPostItemShareLayout == null) {
        break missingId;
      }

      id = R.id.single_forum_community_post_item_share_layout_parent_view;
      LinearLayout singleForumCommunityPostItemShareLayoutParentView = ViewBindings.findChildViewById(rootView, id);
      if (singleForumCommunityPostItemShareLayoutParentView == null) {
        break missingId;
      }

      id = R.id.single_forum_community_post_item_shared_count_text;
      MaterialTextView singleForumCommunityPostItemSharedCountText = ViewBindings.findChildViewById(rootView, id);
      if (singleForumCommunityPostItemSharedCountText == null) {
        break missingId;
      }

      id = R.id.single_forum_community_post_item_shared_item_bottom_view;
      View singleForumCommunityPostItemSharedItemBottomView = ViewBindings.findChildViewById(rootView, id);
      if (singleForumCommunityPostItemSharedItemBottomView == null) {
        break missingId;
      }
      // The shared-item includes use the same two binding types as the main post's top and bottom
      // views but bind different included views, so the two pairs never share an instance.
      SinglePostItemBottomViewBinding binding_singleForumCommunityPostItemSharedItemBottomView = SinglePostItemBottomViewBinding.bind(singleForumCommunityPostItemSharedItemBottomView);

      id = R.id.single_forum_community_post_item_shared_item_top_view;
      View singleForumCommunityPostItemSharedItemTopView = ViewBindings.findChildViewById(rootView, id);
      if (singleForumCommunityPostItemSharedItemTopView == null) {
        break missingId;
      }
      SinglePostItemTopViewBinding binding_singleForumCommunityPostItemSharedItemTopView = SinglePostItemTopViewBinding.bind(singleForumCommunityPostItemSharedItemTopView);

      // The reaction images are checked in the order show_reaction, then _1, _2 and _3, and only
      // the first one missing is reported.
      id = R.id.single_forum_community_post_item_show_reaction;
      ImageView singleForumCommunityPostItemShowReaction = ViewBindings.findChildViewById(rootView, id);
      if (singleForumCommunityPostItemShowReaction == null) {
        break missingId;
      }

      id = R.id.single_forum_community_post_item_show_reaction_1;
      ImageView singleForumCommunityPostItemShowReaction1 = ViewBindings.findChildViewById(rootView, id);
      if (singleForumCommunityPostItemShowReaction1 == null) {
        break missingId;
      }

      id = R.id.single_forum_community_post_item_show_reaction_2;
      ImageView singleForumCommunityPostItemShowReaction2 = ViewBindings.findChildViewById(rootView, id);
      if (singleForumCommunityPostItemShowReaction2 == null) {
        break missingId;
      }

      id = R.id.single_forum_community_post_item_show_reaction_3;
      ImageView singleForumCommunityPostItemShowReaction3 = ViewBindings.findChildViewById(rootView, id);
      if (singleForumCommunityPostItemShowReaction3 == null) {
        break missingId;
      }

      id = R.id.single_forum_community_post_item_show_reaction_post_shared_comments_text_view;
      MaterialTextView singleForumCommunityPostItemShowReactionPostSharedCommentsTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleForumCommunityPostItemShowReactionPostSharedCommentsTextView == null) {
        break missingId;
      }

      id = R.id.single_forum_community_post_item_show_reaction_post_shared_count_text_view;
      MaterialTextView singleForumCommunityPostItemShowReactionPostSharedCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleForumCommunityPostItemShowReactionPostSharedCountTextView == null) {
        break missingId;
      }

      id = R.id.single_forum_community_post_item_show_reaction_post_shared_icon_image_view;
      ImageView singleForumCommunityPostItemShowReactionPostSharedIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleForumCommunityPostItemShowReactionPostSharedIconImageView == null) {
        break missingId;
      }

      id = R.id.single_forum_community_post_item_show_reaction_post_shared_share_text_view;
      MaterialTextView singleForumCommunityPostItemShowReactionPostSharedShareTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleForumCommunityPostItemShowReactionPostSharedShareTextView == null) {
        break missingId;
      }

      id = R.id.single_forum_community_post_item_show_reaction_text;
      MaterialTextView singleForumCommunityPostItemShowReactionText = ViewBindings.findChildViewById(rootView, id);
      if (singleForumCommunityPostItemShowReactionText == null) {
        break missingId;
      }

      id = R.id.single_forum_community_post_shared_item_view_icon;
      ImageView singleForumCommunityPostSharedItemViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (singleForumCommunityPostSharedItemViewIcon == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all lookups, so a root of another class
      // passes every search and then throws ClassCastException. Several parameters share a type,
      // so a swapped argument would still compile; the order must match the constructor's
      // parameter list exactly.
      return new SingleForumCommunityPostItemViewBinding((LinearLayout) rootView,
          singleForumCommunityPostItemAdminLayout, binding_singleForumCommunityPostItemBottomView,
          singleForumCommunityPostItemCommentLayout, singleForumCommunityPostItemCommentsCountText,
          binding_singleForumCommunityPostItemParentView, singleForumCommunityPostItemReaction,
          singleForumCommunityPostItemReactionCountText, singleForumCommunityPostItemShareLayout,
          singleForumCommunityPostItemShareLayoutParentView,
          singleForumCommunityPostItemSharedCountText,
          binding_singleForumCommunityPostItemSharedItemBottomView,
          binding_singleForumCommunityPostItemSharedItemTopView,
          singleForumCommunityPostItemShowReaction, singleForumCommunityPostItemShowReaction1,
          singleForumCommunityPostItemShowReaction2, singleForumCommunityPostItemShowReaction3,
          singleForumCommunityPostItemShowReactionPostSharedCommentsTextView,
          singleForumCommunityPostItemShowReactionPostSharedCountTextView,
          singleForumCommunityPostItemShowReactionPostSharedIconImageView,
          singleForumCommunityPostItemShowReactionPostSharedShareTextView,
          singleForumCommunityPostItemShowReactionText,
          singleForumCommunityPostSharedItemViewIcon);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the resource name appended, so the caller learns which
    // required view the layout lacks instead of hitting a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
