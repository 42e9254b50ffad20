/*
 * Wraps an inflated horizontal item layout as five typed child views under a LinearLayout root,
 * created only through inflate or bind. The one-argument inflate passes a null parent and does not
 * attach. The three-argument form inflates against a parent and optionally adds the view to it,
 * and both forms end in bind. bind looks up each id in a fixed order, stops at the first one
 * missing and throws with its resource name; otherwise it passes all five views to the private
 * constructor.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class SingleHorizontalNkenneAfrobeatsItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the same child search as the others, so overlay_icon must be a descendant of the
   * root, not the root itself.
   */
  @NonNull
  public final ImageView overlayIcon;

  @NonNull
  public final MaterialTextView singleHorizontalNkenneAfrobeatsItemDescTextView;

  /**
   * A ShapeableImageView from the Material library. The lookup casts to it on assignment, so the
   * layout entry must be that class or a subclass.
   */
  @NonNull
  public final ShapeableImageView singleHorizontalNkenneAfrobeatsItemImageView;

  @NonNull
  public final MaterialTextView singleHorizontalNkenneAfrobeatsItemTimeTextView;

  @NonNull
  public final MaterialTextView singleHorizontalNkenneAfrobeatsItemTitleTextView;

  private SingleHorizontalNkenneAfrobeatsItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView overlayIcon,
      @NonNull MaterialTextView singleHorizontalNkenneAfrobeatsItemDescTextView,
      @NonNull ShapeableImageView singleHorizontalNkenneAfrobeatsItemImageView,
      @NonNull MaterialTextView singleHorizontalNkenneAfrobeatsItemTimeTextView,
      @NonNull MaterialTextView singleHorizontalNkenneAfrobeatsItemTitleTextView) {
    this.rootView = rootView;
    this.overlayIcon = overlayIcon;
    this.singleHorizontalNkenneAfrobeatsItemDescTextView = singleHorizontalNkenneAfrobeatsItemDescTextView;
    this.singleHorizontalNkenneAfrobeatsItemImageView = singleHorizontalNkenneAfrobeatsItemImageView;
    this.singleHorizontalNkenneAfrobeatsItemTimeTextView = singleHorizontalNkenneAfrobeatsItemTimeTextView;
    this.singleHorizontalNkenneAfrobeatsItemTitleTextView = singleHorizontalNkenneAfrobeatsItemTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleHorizontalNkenneAfrobeatsItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no layout params from a parent until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleHorizontalNkenneAfrobeatsItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says. The parent only shapes layout
    // params and addView below does the attaching, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.single_horizontal_nkenne_afrobeats_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleHorizontalNkenneAfrobeatsItemViewBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block with one exit for all failures. Each break skips the return and lands on the
    // error code below, with id still set to the id just searched.
    missingId: {
      id = R.id.overlay_icon;
      ImageView overlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (overlayIcon == null) {
        break missingId;
      }

      id = R.id.single_horizontal_nkenne_afrobeats_item_desc_text_view;
      MaterialTextView singleHorizontalNkenneAfrobeatsItemDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleHorizontalNkenneAfrobeatsItemDescTextView == null) {
        break missingId;
      }

      id = R.id.single_horizontal_nkenne_afrobeats_item_image_view;
      ShapeableImageView singleHorizontalNkenneAfrobeatsItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleHorizontalNkenneAfrobeatsItemImageView == null) {
        break missingId;
      }

      id = R.id.single_horizontal_nkenne_afrobeats_item_time_text_view;
      MaterialTextView singleHorizontalNkenneAfrobeatsItemTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleHorizontalNkenneAfrobeatsItemTimeTextView == null) {
        break missingId;
      }

      id = R.id.single_horizontal_nkenne_afrobeats_item_title_text_view;
      MaterialTextView singleHorizontalNkenneAfrobeatsItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleHorizontalNkenneAfrobeatsItemTitleTextView == null) {
        break missingId;
      }

      // The cast runs only after every child lookup succeeds, so a root that is not a LinearLayout
      // but has all the ids raises ClassCastException here. Three arguments are MaterialTextViews,
      // so their order must follow the constructor's parameter order.
      return new SingleHorizontalNkenneAfrobeatsItemViewBinding((LinearLayout) rootView,
          overlayIcon, singleHorizontalNkenneAfrobeatsItemDescTextView,
          singleHorizontalNkenneAfrobeatsItemImageView,
          singleHorizontalNkenneAfrobeatsItemTimeTextView,
          singleHorizontalNkenneAfrobeatsItemTitleTextView);
    }
    // Turns the failing id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
