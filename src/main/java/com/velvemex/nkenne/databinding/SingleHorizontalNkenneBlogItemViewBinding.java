/*
 * Binds the views of a horizontal blog item layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind can also be called directly on a root inflated elsewhere; it resolves four child views by
 * id and throws with the resource name of the first one missing. A returned binding only holds
 * view references and keeps no other state.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * on a returned binding is non-null.
 */
public final class SingleHorizontalNkenneBlogItemViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialTextView singleHorizontalNkenneBlogItemAddedTextView;

  public final ShapeableImageView singleHorizontalNkenneBlogItemImageView;

  public final ImageView singleHorizontalNkenneBlogItemShareImageView;

  public final MaterialTextView singleHorizontalNkenneBlogItemTitleTextView;

  private SingleHorizontalNkenneBlogItemViewBinding(LinearLayout rootView,
      MaterialTextView singleHorizontalNkenneBlogItemAddedTextView,
      ShapeableImageView singleHorizontalNkenneBlogItemImageView,
      ImageView singleHorizontalNkenneBlogItemShareImageView,
      MaterialTextView singleHorizontalNkenneBlogItemTitleTextView) {
    this.rootView = rootView;
    this.singleHorizontalNkenneBlogItemAddedTextView = singleHorizontalNkenneBlogItemAddedTextView;
    this.singleHorizontalNkenneBlogItemImageView = singleHorizontalNkenneBlogItemImageView;
    this.singleHorizontalNkenneBlogItemShareImageView = singleHorizontalNkenneBlogItemShareImageView;
    this.singleHorizontalNkenneBlogItemTitleTextView = singleHorizontalNkenneBlogItemTitleTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SingleHorizontalNkenneBlogItemViewBinding inflate(LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout params are not applied, and the caller
    // must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  public static SingleHorizontalNkenneBlogItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. Attaching is done
    // by addView below when asked; a true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.single_horizontal_nkenne_blog_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SingleHorizontalNkenneBlogItemViewBinding bind(View rootView) {
    // id holds the view currently looked up so a failure can report which one is missing.
    int id;
    // Each lookup sets id before searching, and any null result breaks out of this labeled block,
    // skipping the return. The throw below is therefore reached only with the id of the first
    // missing view. For example, if both the image and title views were absent, only the image
    // view's name would be reported.
    missingId: {
      id = R.id.single_horizontal_nkenne_blog_item_added_text_view;
      MaterialTextView singleHorizontalNkenneBlogItemAddedTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleHorizontalNkenneBlogItemAddedTextView == null) {
        break missingId;
      }

      id = R.id.single_horizontal_nkenne_blog_item_image_view;
      ShapeableImageView singleHorizontalNkenneBlogItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleHorizontalNkenneBlogItemImageView == null) {
        break missingId;
      }

      id = R.id.single_horizontal_nkenne_blog_item_share_image_view;
      ImageView singleHorizontalNkenneBlogItemShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleHorizontalNkenneBlogItemShareImageView == null) {
        break missingId;
      }

      id = R.id.single_horizontal_nkenne_blog_item_title_text_view;
      MaterialTextView singleHorizontalNkenneBlogItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleHorizontalNkenneBlogItemTitleTextView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayout.
      return new SingleHorizontalNkenneBlogItemViewBinding((LinearLayout) rootView,
          singleHorizontalNkenneBlogItemAddedTextView, singleHorizontalNkenneBlogItemImageView,
          singleHorizontalNkenneBlogItemShareImageView, singleHorizontalNkenneBlogItemTitleTextView);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
