/*
 * Wraps the single_search_item_view layout, a LinearLayout root, and exposes a circular image, an
 * inner LinearLayout and a name text view as non-null fields. Either inflate overload inflates the
 * layout and then relies on bind to find the three children by id. Bind creates the binding
 * through the private constructor only after every lookup has returned a view. Otherwise it throws
 * a NullPointerException naming the first id that could not be found.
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

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

public final class SingleSearchItemViewBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCircleImageView singleSearchItemViewImageView;

  /**
   * Bound as a container only: its own children are not looked up, so code that needs them must
   * find them itself.
   */
  @NonNull
  public final LinearLayout singleSearchItemViewMessageLayout;

  @NonNull
  public final MaterialTextView singleSearchItemViewNameTextView;

  private SingleSearchItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull MyCircleImageView singleSearchItemViewImageView,
      @NonNull LinearLayout singleSearchItemViewMessageLayout,
      @NonNull MaterialTextView singleSearchItemViewNameTextView) {
    this.rootView = rootView;
    this.singleSearchItemViewImageView = singleSearchItemViewImageView;
    this.singleSearchItemViewMessageLayout = singleSearchItemViewMessageLayout;
    this.singleSearchItemViewNameTextView = singleSearchItemViewNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSearchItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleSearchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, if any, only supplies layout params. With
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.single_search_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSearchItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run image, message layout, name. If the image view is missing, the block is left
      // at once with id set to R.id.single_search_item_view_image_view.
      id = R.id.single_search_item_view_image_view;
      MyCircleImageView singleSearchItemViewImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleSearchItemViewImageView == null) {
        break missingId;
      }

      id = R.id.single_search_item_view_message_layout;
      LinearLayout singleSearchItemViewMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleSearchItemViewMessageLayout == null) {
        break missingId;
      }

      id = R.id.single_search_item_view_name_text_view;
      MaterialTextView singleSearchItemViewNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleSearchItemViewNameTextView == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed and throws ClassCastException
      // if the root is not a LinearLayout.
      return new SingleSearchItemViewBinding((LinearLayout) rootView, singleSearchItemViewImageView,
          singleSearchItemViewMessageLayout, singleSearchItemViewNameTextView);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
