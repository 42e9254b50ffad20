/*
 * Binds the row inflated from R.layout.single_other_user_message_location_item_design: a
 * LinearLayout root holding an inner LinearLayout, two MaterialTextViews and a ShapeableImageView.
 * Inflating and binding are split. inflate produces the view tree, and bind locates the four
 * children by id one after another. It returns a binding only if all four exist, and otherwise
 * throws a NullPointerException carrying the resource name of the first absent one. Fields are
 * final and set once, so a binding stays tied to a single inflated row.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class SingleOtherUserMessageLocationItemDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout singleOtherUserMessageLocationItemDesignLayout;

  @NonNull
  public final MaterialTextView singleOtherUserMessageLocationItemDesignNameTextView;

  /**
   * A Material ShapeableImageView; this binding only holds the reference and sets no image or
   * shape on it.
   */
  @NonNull
  public final ShapeableImageView singleOtherUserMessageLocationItemImageView;

  @NonNull
  public final MaterialTextView singleOtherUserMessageLocationTimeDesignTextView;

  /**
   * Private; bind is its only caller and has already verified that all four views are non-null.
   */
  private SingleOtherUserMessageLocationItemDesignBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout singleOtherUserMessageLocationItemDesignLayout,
      @NonNull MaterialTextView singleOtherUserMessageLocationItemDesignNameTextView,
      @NonNull ShapeableImageView singleOtherUserMessageLocationItemImageView,
      @NonNull MaterialTextView singleOtherUserMessageLocationTimeDesignTextView) {
    this.rootView = rootView;
    this.singleOtherUserMessageLocationItemDesignLayout = singleOtherUserMessageLocationItemDesignLayout;
    this.singleOtherUserMessageLocationItemDesignNameTextView = singleOtherUserMessageLocationItemDesignNameTextView;
    this.singleOtherUserMessageLocationItemImageView = singleOtherUserMessageLocationItemImageView;
    this.singleOtherUserMessageLocationTimeDesignTextView = singleOtherUserMessageLocationTimeDesignTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleOtherUserMessageLocationItemDesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters during inflation, and attaching is done separately with
   * addView, so bind always receives the row root and not the parent. Passing attachToParent true
   * with a null parent throws at addView.
   */
  @NonNull
  public static SingleOtherUserMessageLocationItemDesignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_other_user_message_location_item_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleOtherUserMessageLocationItemDesignBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup leaves this block via break, bypassing the return. Ids are checked top to
    // bottom, so the earliest missing one is reported.
    missingId: {
      id = R.id.single_other_user_message_location_item_design_layout;
      LinearLayout singleOtherUserMessageLocationItemDesignLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageLocationItemDesignLayout == null) {
        break missingId;
      }

      id = R.id.single_other_user_message_location_item_design_name_text_view;
      MaterialTextView singleOtherUserMessageLocationItemDesignNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageLocationItemDesignNameTextView == null) {
        break missingId;
      }

      id = R.id.single_other_user_message_location_item_image_view;
      ShapeableImageView singleOtherUserMessageLocationItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageLocationItemImageView == null) {
        break missingId;
      }

      id = R.id.single_other_user_message_location_time_design_text_view;
      MaterialTextView singleOtherUserMessageLocationTimeDesignTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageLocationTimeDesignTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different root type throws
      // ClassCastException here.
      return new SingleOtherUserMessageLocationItemDesignBinding((LinearLayout) rootView,
          singleOtherUserMessageLocationItemDesignLayout,
          singleOtherUserMessageLocationItemDesignNameTextView,
          singleOtherUserMessageLocationItemImageView,
          singleOtherUserMessageLocationTimeDesignTextView);
    }
    // For a missing image this reads "Missing required view with ID:
    // com.velvemex.nkenne:id/single_other_user_message_location_item_image_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
