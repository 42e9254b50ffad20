/*
 * Binds a reply item layout made of a nested list and an included comment item at its top. bind
 * first requires the list, then finds the included view and hands it to
 * SinglePostCommentItemViewBinding.bind, so the top part is checked for all thirteen of its own
 * views before this binding is built. The result exposes the list directly and the top part as its
 * own binding object.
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

import com.velvemex.nkenne.R;

public final class SinglePostCommentReplyItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView singlePostCommentReplyItemRecyclerView;

  /**
   * Unlike the other fields, this holds a whole child binding, so the top part's views are reached
   * through that binding's own fields and its root through its getRoot.
   */
  @NonNull
  public final SinglePostCommentItemViewBinding singlePostCommentReplyItemTopLayout;

  private SinglePostCommentReplyItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView singlePostCommentReplyItemRecyclerView,
      @NonNull SinglePostCommentItemViewBinding singlePostCommentReplyItemTopLayout) {
    this.rootView = rootView;
    this.singlePostCommentReplyItemRecyclerView = singlePostCommentReplyItemRecyclerView;
    this.singlePostCommentReplyItemTopLayout = singlePostCommentReplyItemTopLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePostCommentReplyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePostCommentReplyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_post_comment_reply_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePostCommentReplyItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      id = R.id.single_post_comment_reply_item_recycler_view;
      RecyclerView singlePostCommentReplyItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostCommentReplyItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.single_post_comment_reply_item_top_layout;
      // Typed as plain View because only the root of the included layout is needed here; the
      // nested bind below casts it to MaterialCardView.
      View singlePostCommentReplyItemTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (singlePostCommentReplyItemTopLayout == null) {
        break missingId;
      }
      // If a view inside the included layout is missing, the NullPointerException comes from the
      // nested bind and names that inner view, not an id of this layout.
      SinglePostCommentItemViewBinding binding_singlePostCommentReplyItemTopLayout = SinglePostCommentItemViewBinding.bind(singlePostCommentReplyItemTopLayout);

      // rootView must be a LinearLayout, otherwise the cast throws a ClassCastException.
      return new SinglePostCommentReplyItemViewBinding((LinearLayout) rootView,
          singlePostCommentReplyItemRecyclerView, binding_singlePostCommentReplyItemTopLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
