/*
 * Binds the podcast screen's layout to typed fields. inflate turns the layout resource into a view
 * tree, then bind resolves the back image view and the recycler view by ID beneath that root and
 * wraps them with the root in an immutable holder. A view that cannot be found stops binding with
 * an exception instead of leaving a null field.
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

public final class FragmentNkennePodcastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fragmentNkennePodcastBackImageView;

  @NonNull
  public final RecyclerView fragmentNkennePodcastRecyclerView;

  private FragmentNkennePodcastBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fragmentNkennePodcastBackImageView,
      @NonNull RecyclerView fragmentNkennePodcastRecyclerView) {
    this.rootView = rootView;
    this.fragmentNkennePodcastBackImageView = fragmentNkennePodcastBackImageView;
    this.fragmentNkennePodcastRecyclerView = fragmentNkennePodcastRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNkennePodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so nothing is attached and the root carries no parent layout
    // parameters until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNkennePodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only shapes layout parameters, and
    // it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_nkenne_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNkennePodcastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup must succeed before the next runs; on the first miss id keeps that view's ID.
    // For example, a missing back image leaves id at the back image ID and the recycler lookup
    // never happens.
    missingId: {
      id = R.id.fragment_nkenne_podcast_back_image_view;
      ImageView fragmentNkennePodcastBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNkennePodcastBackImageView == null) {
        break missingId;
      }

      id = R.id.fragment_nkenne_podcast_recycler_view;
      RecyclerView fragmentNkennePodcastRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNkennePodcastRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new FragmentNkennePodcastBinding((FrameLayout) rootView,
          fragmentNkennePodcastBackImageView, fragmentNkennePodcastRecyclerView);
    }
    // getResourceName returns the ID's full name in package:type/entry form, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
