/*
 * Binds the comment screen's views under a LinearLayout root: the input field, send button, reply
 * banner, list, empty-state text, progress indicator and toolbar. Both inflate overloads load
 * R.layout.fragment_post_comment and forward the root to bind, and callers with an existing view
 * call bind directly. bind resolves each of the eleven child IDs in turn and builds the instance
 * only when all are present. Otherwise it throws with the missing ID's resource name. The fields
 * are final and public, so callers use them directly for as long as the view tree lives.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

/**
 * As a ViewBinding, the root reached through getRoot is the one a fragment's onCreateView returns,
 * typically.
 */
@SuppressWarnings("deprecation")
public final class FragmentPostCommentBinding implements ViewBinding {
  /**
   * Kept private, with getRoot the only accessor; bind supplies it after casting the passed view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentPostCommentCommentReplyEditTextLayout;

  @NonNull
  public final FrameLayout fragmentPostCommentInnerCenterView;

  @NonNull
  public final TextInputEditText fragmentPostCommentInputEditText;

  @NonNull
  public final MaterialTextView fragmentPostCommentNoCommentTextView;

  @NonNull
  public final CircularProgressIndicator fragmentPostCommentProgressIndicator;

  @NonNull
  public final RecyclerView fragmentPostCommentRecyclerView;

  /**
   * Bound alongside its cancel and name text views, so callers can change the visibility of the
   * whole reply row or set its text separately.
   */
  @NonNull
  public final LinearLayout fragmentPostCommentReplyingLayout;

  @NonNull
  public final MaterialTextView fragmentPostCommentReplyingToCancelTextView;

  @NonNull
  public final MaterialTextView fragmentPostCommentReplyingToNameText;

  @NonNull
  public final ImageView fragmentPostCommentSendCommentImageView;

  /**
   * Unlike the other views, this one is found under the plain R.id.toolbar, so bind takes the
   * first match for that ID in the subtree.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Reachable only from bind, and only once all eleven lookups have succeeded, so no field is ever
   * null.
   */
  private FragmentPostCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentPostCommentCommentReplyEditTextLayout,
      @NonNull FrameLayout fragmentPostCommentInnerCenterView,
      @NonNull TextInputEditText fragmentPostCommentInputEditText,
      @NonNull MaterialTextView fragmentPostCommentNoCommentTextView,
      @NonNull CircularProgressIndicator fragmentPostCommentProgressIndicator,
      @NonNull RecyclerView fragmentPostCommentRecyclerView,
      @NonNull LinearLayout fragmentPostCommentReplyingLayout,
      @NonNull MaterialTextView fragmentPostCommentReplyingToCancelTextView,
      @NonNull MaterialTextView fragmentPostCommentReplyingToNameText,
      @NonNull ImageView fragmentPostCommentSendCommentImageView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fragmentPostCommentCommentReplyEditTextLayout = fragmentPostCommentCommentReplyEditTextLayout;
    this.fragmentPostCommentInnerCenterView = fragmentPostCommentInnerCenterView;
    this.fragmentPostCommentInputEditText = fragmentPostCommentInputEditText;
    this.fragmentPostCommentNoCommentTextView = fragmentPostCommentNoCommentTextView;
    this.fragmentPostCommentProgressIndicator = fragmentPostCommentProgressIndicator;
    this.fragmentPostCommentRecyclerView = fragmentPostCommentRecyclerView;
    this.fragmentPostCommentReplyingLayout = fragmentPostCommentReplyingLayout;
    this.fragmentPostCommentReplyingToCancelTextView = fragmentPostCommentReplyingToCancelTextView;
    this.fragmentPostCommentReplyingToNameText = fragmentPostCommentReplyingToNameText;
    this.fragmentPostCommentSendCommentImageView = fragmentPostCommentSendCommentImageView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the concrete LinearLayout type, so no cast is needed for LinearLayout calls.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing no parent and false, so the returned tree is detached and its root
   * layout params are not resolved against a parent.
   */
  @NonNull
  public static FragmentPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate hands back the layout root itself, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_post_comment, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException; callers
    // must pass a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root that is a LinearLayout with all eleven IDs in its subtree; a root of any other
   * type throws a ClassCastException at the return.
   */
  @NonNull
  public static FragmentPostCommentBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block, so on a break it keeps the ID that was not found.
    int id;
    // Any null lookup jumps past the return to the exception. For example, a layout lacking the
    // recycler view breaks at that step, and the six views found before it are discarded.
    missingId: {
      id = R.id.fragment_post_comment_comment_reply_edit_text_layout;
      LinearLayout fragmentPostCommentCommentReplyEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostCommentCommentReplyEditTextLayout == null) {
        break missingId;
      }

      id = R.id.fragment_post_comment_inner_center_view;
      FrameLayout fragmentPostCommentInnerCenterView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostCommentInnerCenterView == null) {
        break missingId;
      }

      id = R.id.fragment_post_comment_input_edit_text;
      TextInputEditText fragmentPostCommentInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostCommentInputEditText == null) {
        break missingId;
      }

      id = R.id.fragment_post_comment_no_comment_text_view;
      MaterialTextView fragmentPostCommentNoCommentTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostCommentNoCommentTextView == null) {
        break missingId;
      }

      id = R.id.fragment_post_comment_progress_indicator;
      CircularProgressIndicator fragmentPostCommentProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostCommentProgressIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_post_comment_recycler_view;
      RecyclerView fragmentPostCommentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostCommentRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_post_comment_replying_layout;
      LinearLayout fragmentPostCommentReplyingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostCommentReplyingLayout == null) {
        break missingId;
      }

      id = R.id.fragment_post_comment_replying_to_cancel_text_view;
      MaterialTextView fragmentPostCommentReplyingToCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostCommentReplyingToCancelTextView == null) {
        break missingId;
      }

      id = R.id.fragment_post_comment_replying_to_name_text;
      MaterialTextView fragmentPostCommentReplyingToNameText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostCommentReplyingToNameText == null) {
        break missingId;
      }

      id = R.id.fragment_post_comment_send_comment_image_view;
      ImageView fragmentPostCommentSendCommentImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostCommentSendCommentImageView == null) {
        break missingId;
      }

      // The last lookup, so a missing toolbar is reported only when every earlier ID was found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPostCommentBinding((LinearLayout) rootView,
          fragmentPostCommentCommentReplyEditTextLayout, fragmentPostCommentInnerCenterView,
          fragmentPostCommentInputEditText, fragmentPostCommentNoCommentTextView,
          fragmentPostCommentProgressIndicator, fragmentPostCommentRecyclerView,
          fragmentPostCommentReplyingLayout, fragmentPostCommentReplyingToCancelTextView,
          fragmentPostCommentReplyingToNameText, fragmentPostCommentSendCommentImageView, toolbar);
    }
    // Converts the failed ID to its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
