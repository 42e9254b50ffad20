/*
 * Binds a FrameLayout layout that holds a back ImageView and a RecyclerView into a holder with a
 * typed field for each. It uses the same two IDs and view types that the media binding also looks
 * up. inflate hands the inflated root to bind. bind checks the image first and the list second and
 * throws naming the first one missing, so a returned holder always has both.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvemex.nkenne.R;

public final class FragmentNkenneAfrobeatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fragmentNkenneAfrobeatsBackImageView;

  @NonNull
  public final RecyclerView fragmentNkenneAfrobeatsRecyclerView;

  private FragmentNkenneAfrobeatBinding(@NonNull final FrameLayout rootView,
      @NonNull final ImageView fragmentNkenneAfrobeatsBackImageView,
      @NonNull final RecyclerView fragmentNkenneAfrobeatsRecyclerView) {
    this.rootView = rootView;
    this.fragmentNkenneAfrobeatsBackImageView = fragmentNkenneAfrobeatsBackImageView;
    this.fragmentNkenneAfrobeatsRecyclerView = fragmentNkenneAfrobeatsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNkenneAfrobeatBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNkenneAfrobeatBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, reaches bind;
    // attachToParent true then needs a non-null parent for addView.
    final View root = inflater.inflate(R.layout.fragment_nkenne_afrobeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNkenneAfrobeatBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // id is set before each lookup so a break leaves it naming the failed view; if both are
    // missing, the back image is reported.
    missingId: {
      id = R.id.fragment_nkenne_afrobeats_back_image_view;
      final ImageView fragmentNkenneAfrobeatsBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNkenneAfrobeatsBackImageView == null) {
        break missingId;
      }

      id = R.id.fragment_nkenne_afrobeats_recycler_view;
      final RecyclerView fragmentNkenneAfrobeatsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNkenneAfrobeatsRecyclerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException, after both
      // lookups succeeded.
      return new FragmentNkenneAfrobeatBinding((FrameLayout) rootView,
          fragmentNkenneAfrobeatsBackImageView, fragmentNkenneAfrobeatsRecyclerView);
    }
    // Converts the failing ID into its package:id/name form, such as one ending in
    // :id/fragment_nkenne_afrobeats_recycler_view, for the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
