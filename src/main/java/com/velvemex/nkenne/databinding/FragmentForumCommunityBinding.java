/*
 * Holds typed references into the fragment_forum_community layout: an ImageView named createBtn, a
 * RecyclerView, a search row's image and text views, a SwipeRefreshLayout, and a nested shimmer
 * item held as its own binding rather than as a view. Both inflate overloads feed the inflated
 * root to bind, which looks up the six IDs in order, binds the shimmer child through
 * SinglePostShimmerItemViewBinding.bind, and only then constructs the object. A missing ID throws
 * a NullPointerException naming it, and the root must be a FrameLayout.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentForumCommunityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * An ImageView despite the Btn suffix, so click handling attaches to the image view itself.
   */
  @NonNull
  public final ImageView createBtn;

  @NonNull
  public final RecyclerView fragmentForumCommunityRecyclerView;

  @NonNull
  public final ImageView fragmentForumCommunitySearchLayoutImageView;

  /**
   * The search row is exposed as a separate image view and text view; the binding wires no
   * listeners between them.
   */
  @NonNull
  public final MaterialTextView fragmentForumCommunitySearchLayoutSearchPostTextView;

  @NonNull
  public final SwipeRefreshLayout fragmentForumCommunitySwipeRefreshLayout;

  /**
   * Typed as another binding, not a View, because the shimmer layout is bound separately and
   * reached through that binding's own fields.
   */
  @NonNull
  public final SinglePostShimmerItemViewBinding fragmentForumPostShimmerLayout;

  /**
   * Private; bind is the only path that creates instances, after every reference has been
   * resolved.
   */
  private FragmentForumCommunityBinding(@NonNull FrameLayout rootView, @NonNull ImageView createBtn,
      @NonNull RecyclerView fragmentForumCommunityRecyclerView,
      @NonNull ImageView fragmentForumCommunitySearchLayoutImageView,
      @NonNull MaterialTextView fragmentForumCommunitySearchLayoutSearchPostTextView,
      @NonNull SwipeRefreshLayout fragmentForumCommunitySwipeRefreshLayout,
      @NonNull SinglePostShimmerItemViewBinding fragmentForumPostShimmerLayout) {
    this.rootView = rootView;
    this.createBtn = createBtn;
    this.fragmentForumCommunityRecyclerView = fragmentForumCommunityRecyclerView;
    this.fragmentForumCommunitySearchLayoutImageView = fragmentForumCommunitySearchLayoutImageView;
    this.fragmentForumCommunitySearchLayoutSearchPostTextView = fragmentForumCommunitySearchLayoutSearchPostTextView;
    this.fragmentForumCommunitySwipeRefreshLayout = fragmentForumCommunitySwipeRefreshLayout;
    this.fragmentForumPostShimmerLayout = fragmentForumPostShimmerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the new root is returned; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_forum_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumCommunityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null, leaving id set to that view's
    // resource ID for the error path.
    missingId: {
      // The only ID here without the fragment_forum_community or fragment_forum prefix; it still
      // must exist beneath this root.
      id = R.id.createBtn;
      ImageView createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.fragment_forum_community_recycler_view;
      RecyclerView fragmentForumCommunityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForumCommunityRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_forum_community_search_layout_image_view;
      ImageView fragmentForumCommunitySearchLayoutImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForumCommunitySearchLayoutImageView == null) {
        break missingId;
      }

      id = R.id.fragment_forum_community_search_layout_search_post_text_view;
      MaterialTextView fragmentForumCommunitySearchLayoutSearchPostTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForumCommunitySearchLayoutSearchPostTextView == null) {
        break missingId;
      }

      id = R.id.fragment_forum_community_swipe_refresh_layout;
      SwipeRefreshLayout fragmentForumCommunitySwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForumCommunitySwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.fragment_forum_post_shimmer_layout;
      // Fetched as a plain View because it is handed straight to the nested binding's bind rather
      // than stored.
      View fragmentForumPostShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForumPostShimmerLayout == null) {
        break missingId;
      }
      // The nested bind runs on the found view, so the shimmer binding's references come from that
      // child rather than from this root.
      SinglePostShimmerItemViewBinding binding_fragmentForumPostShimmerLayout = SinglePostShimmerItemViewBinding.bind(fragmentForumPostShimmerLayout);

      // Casting to FrameLayout throws ClassCastException for any other root type, even with all
      // children found.
      return new FragmentForumCommunityBinding((FrameLayout) rootView, createBtn,
          fragmentForumCommunityRecyclerView, fragmentForumCommunitySearchLayoutImageView,
          fragmentForumCommunitySearchLayoutSearchPostTextView,
          fragmentForumCommunitySwipeRefreshLayout, binding_fragmentForumPostShimmerLayout);
    }
    // Converts the ID left by the break into its package:type/entry name so the message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
