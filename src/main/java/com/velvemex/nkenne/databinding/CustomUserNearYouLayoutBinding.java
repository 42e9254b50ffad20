/*
 * Holds typed references to a title text view and a RecyclerView, both found among the descendants
 * of a NestedScrollView root. inflate loads the layout and passes its root to bind, which resolves
 * both children by id and fails naming the first one it cannot find.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

/**
 * getRoot returns the NestedScrollView, so a caller placing this layout adds that scroll view,
 * with the title and list somewhere inside it.
 */
public final class CustomUserNearYouLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialTextView customUserNearYouLayoutTitleTextView;

  @NonNull
  public final RecyclerView customUserNearYouLayoutUserRecyclerView;

  private CustomUserNearYouLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialTextView customUserNearYouLayoutTitleTextView,
      @NonNull RecyclerView customUserNearYouLayoutUserRecyclerView) {
    this.rootView = rootView;
    this.customUserNearYouLayoutTitleTextView = customUserNearYouLayoutTitleTextView;
    this.customUserNearYouLayoutUserRecyclerView = customUserNearYouLayoutUserRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomUserNearYouLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomUserNearYouLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then attaching by hand keeps the returned view as the layout
    // root, which bind needs for its cast to NestedScrollView.
    View root = inflater.inflate(R.layout.custom_user_near_you_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomUserNearYouLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The title is checked before the list, so if both are absent only the title's id is reported.
    missingId: {
      id = R.id.custom_user_near_you_layout_title_text_view;
      MaterialTextView customUserNearYouLayoutTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customUserNearYouLayoutTitleTextView == null) {
        break missingId;
      }

      id = R.id.custom_user_near_you_layout_user_recycler_view;
      RecyclerView customUserNearYouLayoutUserRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customUserNearYouLayoutUserRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a NestedScrollView.
      return new CustomUserNearYouLayoutBinding((NestedScrollView) rootView,
          customUserNearYouLayoutTitleTextView, customUserNearYouLayoutUserRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
