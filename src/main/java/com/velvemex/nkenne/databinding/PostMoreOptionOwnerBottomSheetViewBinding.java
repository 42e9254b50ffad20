/*
 * Binds the owner variant of the post more-option bottom sheet: a LinearLayout root with a cancel
 * ImageView and four LinearLayout rows for delete, edit, save and unsave. Inflating through either
 * inflate method and calling bind directly lead to the same place. bind resolves the five children
 * in declaration order and either returns a binding with every field set or throws
 * NullPointerException naming the first absent id.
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

public final class PostMoreOptionOwnerBottomSheetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView postMoreOptionOwnerBottomSheetCancelImageView;

  @NonNull
  public final LinearLayout postMoreOptionOwnerBottomSheetDeletePostLayout;

  @NonNull
  public final LinearLayout postMoreOptionOwnerBottomSheetEditPostLayout;

  @NonNull
  public final LinearLayout postMoreOptionOwnerBottomSheetSavePostLayout;

  @NonNull
  public final LinearLayout postMoreOptionOwnerBottomSheetUnsavePostLayout;

  /**
   * Private; bind supplies the root and the five views only after each has passed its null check.
   */
  private PostMoreOptionOwnerBottomSheetViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView postMoreOptionOwnerBottomSheetCancelImageView,
      @NonNull LinearLayout postMoreOptionOwnerBottomSheetDeletePostLayout,
      @NonNull LinearLayout postMoreOptionOwnerBottomSheetEditPostLayout,
      @NonNull LinearLayout postMoreOptionOwnerBottomSheetSavePostLayout,
      @NonNull LinearLayout postMoreOptionOwnerBottomSheetUnsavePostLayout) {
    this.rootView = rootView;
    this.postMoreOptionOwnerBottomSheetCancelImageView = postMoreOptionOwnerBottomSheetCancelImageView;
    this.postMoreOptionOwnerBottomSheetDeletePostLayout = postMoreOptionOwnerBottomSheetDeletePostLayout;
    this.postMoreOptionOwnerBottomSheetEditPostLayout = postMoreOptionOwnerBottomSheetEditPostLayout;
    this.postMoreOptionOwnerBottomSheetSavePostLayout = postMoreOptionOwnerBottomSheetSavePostLayout;
    this.postMoreOptionOwnerBottomSheetUnsavePostLayout = postMoreOptionOwnerBottomSheetUnsavePostLayout;
  }

  /**
   * Returns the LinearLayout that was passed to bind or produced by inflate, typed as LinearLayout
   * rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostMoreOptionOwnerBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostMoreOptionOwnerBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate always gets false, so it returns the layout's own root; attaching happens in the
    // branch below.
    View root = inflater.inflate(R.layout.post_more_option_owner_bottom_sheet_view, parent, false);
    // A null parent together with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostMoreOptionOwnerBottomSheetViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides which error is reported. If both the edit and unsave rows were missing,
    // the edit row's id is named because it is checked first.
    missingId: {
      id = R.id.post_more_option_owner_bottom_sheet_cancel_image_view;
      ImageView postMoreOptionOwnerBottomSheetCancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (postMoreOptionOwnerBottomSheetCancelImageView == null) {
        break missingId;
      }

      id = R.id.post_more_option_owner_bottom_sheet_delete_post_layout;
      LinearLayout postMoreOptionOwnerBottomSheetDeletePostLayout = ViewBindings.findChildViewById(rootView, id);
      if (postMoreOptionOwnerBottomSheetDeletePostLayout == null) {
        break missingId;
      }

      id = R.id.post_more_option_owner_bottom_sheet_edit_post_layout;
      LinearLayout postMoreOptionOwnerBottomSheetEditPostLayout = ViewBindings.findChildViewById(rootView, id);
      if (postMoreOptionOwnerBottomSheetEditPostLayout == null) {
        break missingId;
      }

      id = R.id.post_more_option_owner_bottom_sheet_save_post_layout;
      LinearLayout postMoreOptionOwnerBottomSheetSavePostLayout = ViewBindings.findChildViewById(rootView, id);
      if (postMoreOptionOwnerBottomSheetSavePostLayout == null) {
        break missingId;
      }

      id = R.id.post_more_option_owner_bottom_sheet_unsave_post_layout;
      LinearLayout postMoreOptionOwnerBottomSheetUnsavePostLayout = ViewBindings.findChildViewById(rootView, id);
      if (postMoreOptionOwnerBottomSheetUnsavePostLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PostMoreOptionOwnerBottomSheetViewBinding((LinearLayout) rootView,
          postMoreOptionOwnerBottomSheetCancelImageView,
          postMoreOptionOwnerBottomSheetDeletePostLayout,
          postMoreOptionOwnerBottomSheetEditPostLayout,
          postMoreOptionOwnerBottomSheetSavePostLayout,
          postMoreOptionOwnerBottomSheetUnsavePostLayout);
    }
    // id still holds the value from the failed lookup when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
