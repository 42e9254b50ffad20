/*
 * Wraps the single_quick_match_item_view layout, whose root is a LinearLayout, and exposes four of
 * its child views as non-null fields: an image, a radio button, a circular image and a title text
 * view. Both inflate overloads end in bind. Bind looks the children up by id in a fixed order and
 * only then calls the private constructor, so no instance exists with a child missing. The first
 * id that is not found stops the lookup and raises a NullPointerException naming that resource.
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

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

public final class SingleQuickMatchItemViewBinding implements ViewBinding {
  /**
   * Layout root, kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView singleQuickMatchItemDoneErrorImageView;

  @NonNull
  public final MaterialRadioButton singleQuickMatchItemRadioButton;

  @NonNull
  public final MyCircleImageView singleQuickMatchItemSoundEmojiImageView;

  @NonNull
  public final MaterialTextView singleQuickMatchItemTitleTextView;

  private SingleQuickMatchItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView singleQuickMatchItemDoneErrorImageView,
      @NonNull MaterialRadioButton singleQuickMatchItemRadioButton,
      @NonNull MyCircleImageView singleQuickMatchItemSoundEmojiImageView,
      @NonNull MaterialTextView singleQuickMatchItemTitleTextView) {
    this.rootView = rootView;
    this.singleQuickMatchItemDoneErrorImageView = singleQuickMatchItemDoneErrorImageView;
    this.singleQuickMatchItemRadioButton = singleQuickMatchItemRadioButton;
    this.singleQuickMatchItemSoundEmojiImageView = singleQuickMatchItemSoundEmojiImageView;
    this.singleQuickMatchItemTitleTextView = singleQuickMatchItemTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleQuickMatchItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleQuickMatchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only supplies layout params, and attaching
    // is done by hand below. When attachToParent is true, parent must be non-null because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.single_quick_match_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleQuickMatchItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If the first two views are found but the
      // sound emoji image is absent, id still holds
      // R.id.single_quick_match_item_sound_emoji_image_view when the block is left.
      id = R.id.single_quick_match_item_done_error_image_view;
      ImageView singleQuickMatchItemDoneErrorImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleQuickMatchItemDoneErrorImageView == null) {
        break missingId;
      }

      id = R.id.single_quick_match_item_radio_button;
      MaterialRadioButton singleQuickMatchItemRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (singleQuickMatchItemRadioButton == null) {
        break missingId;
      }

      id = R.id.single_quick_match_item_sound_emoji_image_view;
      MyCircleImageView singleQuickMatchItemSoundEmojiImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleQuickMatchItemSoundEmojiImageView == null) {
        break missingId;
      }

      id = R.id.single_quick_match_item_title_text_view;
      MaterialTextView singleQuickMatchItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleQuickMatchItemTitleTextView == null) {
        break missingId;
      }

      // Even with all four children found, this cast throws ClassCastException if rootView is not
      // a LinearLayout.
      return new SingleQuickMatchItemViewBinding((LinearLayout) rootView,
          singleQuickMatchItemDoneErrorImageView, singleQuickMatchItemRadioButton,
          singleQuickMatchItemSoundEmojiImageView, singleQuickMatchItemTitleTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
