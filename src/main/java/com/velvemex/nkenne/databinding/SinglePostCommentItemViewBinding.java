/*
 * Binds one comment item layout, whose root is a card view, to typed fields for thirteen child
 * views: five text views, an editable text field, two buttons, a circular image view and four
 * linear layouts. The inflate overloads produce the view and pass it to bind, which looks up every
 * id in turn and throws at the first one it cannot find. Besides direct use, this bind is also
 * called by SinglePostCommentReplyItemViewBinding on the included top part of a reply item, so the
 * same checks run there.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

/**
 * All thirteen public view fields are final and non-null after construction, because the only
 * constructor is private and is called from bind after every lookup has succeeded.
 */
public final class SinglePostCommentItemViewBinding implements ViewBinding {
  /**
   * The root is a card view rather than a linear layout, so getRoot returns a MaterialCardView and
   * bind casts to that type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout singlePostCommentItemViewBackgroundLayout;

  @NonNull
  public final MaterialButton singlePostCommentItemViewCancelBtn;

  @NonNull
  public final MaterialTextView singlePostCommentItemViewChiefTextView;

  @NonNull
  public final TextInputEditText singlePostCommentItemViewCommentEditText;

  @NonNull
  public final MaterialTextView singlePostCommentItemViewCommentTextView;

  @NonNull
  public final LinearLayout singlePostCommentItemViewEditLayout;

  @NonNull
  public final MaterialTextView singlePostCommentItemViewIsEditedTextView;

  @NonNull
  public final LinearLayout singlePostCommentItemViewReplyLayout;

  @NonNull
  public final MaterialTextView singlePostCommentItemViewTimeTextView;

  @NonNull
  public final MaterialButton singlePostCommentItemViewUpdateBtn;

  @NonNull
  public final MyCircleImageView singlePostCommentItemViewUserImageView;

  @NonNull
  public final LinearLayout singlePostCommentItemViewUserLayout;

  @NonNull
  public final MaterialTextView singlePostCommentItemViewUserNameTextView;

  /**
   * Several parameters share a type (five text views, four layouts, two buttons), so the compiler
   * cannot catch two of them being swapped; the argument order in bind must match this list
   * exactly.
   */
  private SinglePostCommentItemViewBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout singlePostCommentItemViewBackgroundLayout,
      @NonNull MaterialButton singlePostCommentItemViewCancelBtn,
      @NonNull MaterialTextView singlePostCommentItemViewChiefTextView,
      @NonNull TextInputEditText singlePostCommentItemViewCommentEditText,
      @NonNull MaterialTextView singlePostCommentItemViewCommentTextView,
      @NonNull LinearLayout singlePostCommentItemViewEditLayout,
      @NonNull MaterialTextView singlePostCommentItemViewIsEditedTextView,
      @NonNull LinearLayout singlePostCommentItemViewReplyLayout,
      @NonNull MaterialTextView singlePostCommentItemViewTimeTextView,
      @NonNull MaterialButton singlePostCommentItemViewUpdateBtn,
      @NonNull MyCircleImageView singlePostCommentItemViewUserImageView,
      @NonNull LinearLayout singlePostCommentItemViewUserLayout,
      @NonNull MaterialTextView singlePostCommentItemViewUserNameTextView) {
    this.rootView = rootView;
    this.singlePostCommentItemViewBackgroundLayout = singlePostCommentItemViewBackgroundLayout;
    this.singlePostCommentItemViewCancelBtn = singlePostCommentItemViewCancelBtn;
    this.singlePostCommentItemViewChiefTextView = singlePostCommentItemViewChiefTextView;
    this.singlePostCommentItemViewCommentEditText = singlePostCommentItemViewCommentEditText;
    this.singlePostCommentItemViewCommentTextView = singlePostCommentItemViewCommentTextView;
    this.singlePostCommentItemViewEditLayout = singlePostCommentItemViewEditLayout;
    this.singlePostCommentItemViewIsEditedTextView = singlePostCommentItemViewIsEditedTextView;
    this.singlePostCommentItemViewReplyLayout = singlePostCommentItemViewReplyLayout;
    this.singlePostCommentItemViewTimeTextView = singlePostCommentItemViewTimeTextView;
    this.singlePostCommentItemViewUpdateBtn = singlePostCommentItemViewUpdateBtn;
    this.singlePostCommentItemViewUserImageView = singlePostCommentItemViewUserImageView;
    this.singlePostCommentItemViewUserLayout = singlePostCommentItemViewUserLayout;
    this.singlePostCommentItemViewUserNameTextView = singlePostCommentItemViewUserNameTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card view given to bind.
    return rootView;
  }

  @NonNull
  public static SinglePostCommentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller is then responsible for adding
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePostCommentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the card view itself, which bind requires;
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.single_post_comment_item_view, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers that attach must pass
    // a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePostCommentItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // Thirteen lookups follow in field-name order; the first that returns null leaves the block
    // with id naming that view, and later ones are not attempted.
    missingId: {
      id = R.id.single_post_comment_item_view_background_layout;
      LinearLayout singlePostCommentItemViewBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (singlePostCommentItemViewBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.single_post_comment_item_view_cancel_btn;
      MaterialButton singlePostCommentItemViewCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (singlePostCommentItemViewCancelBtn == null) {
        break missingId;
      }

      id = R.id.single_post_comment_item_view_chief_text_view;
      MaterialTextView singlePostCommentItemViewChiefTextView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostCommentItemViewChiefTextView == null) {
        break missingId;
      }

      id = R.id.single_post_comment_item_view_comment_edit_text;
      TextInputEditText singlePostCommentItemViewCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (singlePostCommentItemViewCommentEditText == null) {
        break missingId;
      }

      id = R.id.single_post_comment_item_view_comment_text_view;
      MaterialTextView singlePostCommentItemViewCommentTextView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostCommentItemViewCommentTextView == null) {
        break missingId;
      }

      id = R.id.single_post_comment_item_view_edit_layout;
      LinearLayout singlePostCommentItemViewEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (singlePostCommentItemViewEditLayout == null) {
        break missingId;
      }

      // Reporting follows this order: for example, if both the is-edited text view and the time
      // text view were absent, the message would name the is-edited one, because it is checked
      // first.
      id = R.id.single_post_comment_item_view_is_edited_text_view;
      MaterialTextView singlePostCommentItemViewIsEditedTextView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostCommentItemViewIsEditedTextView == null) {
        break missingId;
      }

      id = R.id.single_post_comment_item_view_reply_layout;
      LinearLayout singlePostCommentItemViewReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (singlePostCommentItemViewReplyLayout == null) {
        break missingId;
      }

      id = R.id.single_post_comment_item_view_time_text_view;
      MaterialTextView singlePostCommentItemViewTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostCommentItemViewTimeTextView == null) {
        break missingId;
      }

      id = R.id.single_post_comment_item_view_update_btn;
      MaterialButton singlePostCommentItemViewUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (singlePostCommentItemViewUpdateBtn == null) {
        break missingId;
      }

      // The result is assigned to a MyCircleImageView variable, so a view of another type with
      // this id fails with a ClassCastException rather than being reported as a missing view.
      id = R.id.single_post_comment_item_view_user_image_view;
      MyCircleImageView singlePostCommentItemViewUserImageView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostCommentItemViewUserImageView == null) {
        break missingId;
      }

      id = R.id.single_post_comment_item_view_user_layout;
      LinearLayout singlePostCommentItemViewUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (singlePostCommentItemViewUserLayout == null) {
        break missingId;
      }

      id = R.id.single_post_comment_item_view_user_name_text_view;
      MaterialTextView singlePostCommentItemViewUserNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostCommentItemViewUserNameTextView == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; the cast to MaterialCardView throws a
      // ClassCastException if rootView is some other type.
      return new SinglePostCommentItemViewBinding((MaterialCardView) rootView,
          singlePostCommentItemViewBackgroundLayout, singlePostCommentItemViewCancelBtn,
          singlePostCommentItemViewChiefTextView, singlePostCommentItemViewCommentEditText,
          singlePostCommentItemViewCommentTextView, singlePostCommentItemViewEditLayout,
          singlePostCommentItemViewIsEditedTextView, singlePostCommentItemViewReplyLayout,
          singlePostCommentItemViewTimeTextView, singlePostCommentItemViewUpdateBtn,
          singlePostCommentItemViewUserImageView, singlePostCommentItemViewUserLayout,
          singlePostCommentItemViewUserNameTextView);
    }
    // getResourceName expands the integer id into its full package, type and entry name, so the
    // exception message points at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
