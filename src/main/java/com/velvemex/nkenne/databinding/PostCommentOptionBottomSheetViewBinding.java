/*
 * Holds typed references to the views of the post comment option bottom sheet: a LinearLayout root
 * with a cancel ImageView and two LinearLayout rows. The layout is built by either inflate
 * overload, both of which end in bind, or an existing view tree is passed to bind directly. bind
 * looks up each child by id in a fixed order and throws at the first one that is absent. Otherwise
 * it hands every found view to the private constructor, so the public fields are never null.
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

import com.velvemex.nkenne.R;

public final class PostCommentOptionBottomSheetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView postCommentOptionBottomSheetCancelImageView;

  @NonNull
  public final LinearLayout postCommentOptionBottomSheetDeleteCommentLayout;

  @NonNull
  public final LinearLayout postCommentOptionBottomSheetEditCommentLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private PostCommentOptionBottomSheetViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView postCommentOptionBottomSheetCancelImageView,
      @NonNull LinearLayout postCommentOptionBottomSheetDeleteCommentLayout,
      @NonNull LinearLayout postCommentOptionBottomSheetEditCommentLayout) {
    this.rootView = rootView;
    this.postCommentOptionBottomSheetCancelImageView = postCommentOptionBottomSheetCancelImageView;
    this.postCommentOptionBottomSheetDeleteCommentLayout = postCommentOptionBottomSheetDeleteCommentLayout;
    this.postCommentOptionBottomSheetEditCommentLayout = postCommentOptionBottomSheetEditCommentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostCommentOptionBottomSheetViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, and it is left detached
    // for the caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostCommentOptionBottomSheetViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and is done below with addView. This way the returned root
    // is the inflated view itself rather than the parent.
    View root = inflater.inflate(R.layout.post_comment_option_bottom_sheet_view, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostCommentOptionBottomSheetViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null lookup breaks out of this block with id still holding the missing view's id, and
    // the code after the block turns that id into the exception text.
    missingId: {
      id = R.id.post_comment_option_bottom_sheet_cancel_image_view;
      ImageView postCommentOptionBottomSheetCancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (postCommentOptionBottomSheetCancelImageView == null) {
        break missingId;
      }

      id = R.id.post_comment_option_bottom_sheet_delete_comment_layout;
      LinearLayout postCommentOptionBottomSheetDeleteCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (postCommentOptionBottomSheetDeleteCommentLayout == null) {
        break missingId;
      }

      id = R.id.post_comment_option_bottom_sheet_edit_comment_layout;
      LinearLayout postCommentOptionBottomSheetEditCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (postCommentOptionBottomSheetEditCommentLayout == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new PostCommentOptionBottomSheetViewBinding((LinearLayout) rootView,
          postCommentOptionBottomSheetCancelImageView,
          postCommentOptionBottomSheetDeleteCommentLayout,
          postCommentOptionBottomSheetEditCommentLayout);
    }
    // getResourceName yields the full package:type/entry name, so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
