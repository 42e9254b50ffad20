/*
 * Wraps the native language item layout, a LinearLayout holding a delete image, a circular logo
 * image and a title text. bind resolves those three children by id and stores them in public final
 * fields. The two inflate overloads only create the view tree before passing it to bind.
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

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

public final class SingleNativeLanguageItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other child fields, never null once the binding exists, because bind refuses to
   * construct it otherwise.
   */
  @NonNull
  public final ImageView customNativeLanguageItemDeleteImageView;

  @NonNull
  public final MyCircleImageView customNativeLanguageItemLogoImageView;

  @NonNull
  public final MaterialTextView customNativeLanguageItemTitleTextView;

  private SingleNativeLanguageItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customNativeLanguageItemDeleteImageView,
      @NonNull MyCircleImageView customNativeLanguageItemLogoImageView,
      @NonNull MaterialTextView customNativeLanguageItemTitleTextView) {
    this.rootView = rootView;
    this.customNativeLanguageItemDeleteImageView = customNativeLanguageItemDeleteImageView;
    this.customNativeLanguageItemLogoImageView = customNativeLanguageItemLogoImageView;
    this.customNativeLanguageItemTitleTextView = customNativeLanguageItemTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleNativeLanguageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's own XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleNativeLanguageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_native_language_item_view, parent, false);
    // Requires a non-null parent; addView places the item after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleNativeLanguageItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run delete, then logo, then title; the first that yields null leaves id pointing at
    // it and jumps past the return.
    missingId: {
      id = R.id.custom_native_language_item_delete_image_view;
      ImageView customNativeLanguageItemDeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (customNativeLanguageItemDeleteImageView == null) {
        break missingId;
      }

      id = R.id.custom_native_language_item_logo_image_view;
      MyCircleImageView customNativeLanguageItemLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (customNativeLanguageItemLogoImageView == null) {
        break missingId;
      }

      id = R.id.custom_native_language_item_title_text_view;
      MaterialTextView customNativeLanguageItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customNativeLanguageItemTitleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SingleNativeLanguageItemViewBinding((LinearLayout) rootView,
          customNativeLanguageItemDeleteImageView, customNativeLanguageItemLogoImageView,
          customNativeLanguageItemTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
