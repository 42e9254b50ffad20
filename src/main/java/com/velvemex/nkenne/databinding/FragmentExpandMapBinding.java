/*
 * Gives the expand-map screen typed access to its back image, its current-location image and its
 * title text without repeated view lookups. Both inflate overloads build the fragment_expand_map
 * layout and pass its root to bind. bind finds each required child by ID and stops at the first
 * one that is absent. getRoot then returns the FrameLayout root for use as the fragment's view.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentExpandMapBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to FrameLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fragmentExpandMapBackImageView;

  @NonNull
  public final ImageView fragmentExpandMapCurrentLocationImageView;

  @NonNull
  public final MaterialTextView fragmentExpandMapTitleTextView;

  private FragmentExpandMapBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fragmentExpandMapBackImageView,
      @NonNull ImageView fragmentExpandMapCurrentLocationImageView,
      @NonNull MaterialTextView fragmentExpandMapTitleTextView) {
    this.rootView = rootView;
    this.fragmentExpandMapBackImageView = fragmentExpandMapBackImageView;
    this.fragmentExpandMapCurrentLocationImageView = fragmentExpandMapCurrentLocationImageView;
    this.fragmentExpandMapTitleTextView = fragmentExpandMapTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpandMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent. The inflater then has no container to build layout parameters from, and the
    // root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpandMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater lets it build matching layout parameters, while the false
    // flag leaves attaching to the next line. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_expand_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpandMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being tried. When a lookup returns null, the break skips the
    // constructor and the code below reports that ID, which is the first missing view in this
    // order.
    missingId: {
      id = R.id.fragment_expand_map_back_image_view;
      ImageView fragmentExpandMapBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExpandMapBackImageView == null) {
        break missingId;
      }

      id = R.id.fragment_expand_map_current_location_image_view;
      ImageView fragmentExpandMapCurrentLocationImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExpandMapCurrentLocationImageView == null) {
        break missingId;
      }

      id = R.id.fragment_expand_map_title_text_view;
      MaterialTextView fragmentExpandMapTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExpandMapTitleTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed, so every field of the binding is non-null.
      return new FragmentExpandMapBinding((FrameLayout) rootView, fragmentExpandMapBackImageView,
          fragmentExpandMapCurrentLocationImageView, fragmentExpandMapTitleTextView);
    }
    // getResourceName turns the int ID into its package:type/entry form, e.g.
    // com.velvemex.nkenne:id/fragment_expand_map_title_text_view, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
