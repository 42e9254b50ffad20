/*
 * Holds typed references to the three child views of the fragment_followers layout: an empty-list
 * text view, a circular progress indicator and a RecyclerView. Either inflate overload inflates
 * the layout and passes the root to bind, which looks each child up by ID and builds the object
 * only if all three exist; otherwise it throws a NullPointerException naming the missing ID. The
 * root must be a FrameLayout because bind casts it.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentFollowersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView fragmentFollowerNoFollowerPeopleTextView;

  @NonNull
  public final CircularProgressIndicator fragmentFollowersProgressBar;

  @NonNull
  public final RecyclerView fragmentFollowersRecyclerView;

  /**
   * Private, so only bind creates instances, once every lookup returned non-null.
   */
  private FragmentFollowersBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView fragmentFollowerNoFollowerPeopleTextView,
      @NonNull CircularProgressIndicator fragmentFollowersProgressBar,
      @NonNull RecyclerView fragmentFollowersRecyclerView) {
    this.rootView = rootView;
    this.fragmentFollowerNoFollowerPeopleTextView = fragmentFollowerNoFollowerPeopleTextView;
    this.fragmentFollowersProgressBar = fragmentFollowersProgressBar;
    this.fragmentFollowersRecyclerView = fragmentFollowersRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root comes back; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_followers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowersBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup, so the error reports it; e.g. a missing progress bar
    // with the text view present reports fragment_followers_progress_bar.
    missingId: {
      id = R.id.fragment_follower_no_follower_people_text_view;
      MaterialTextView fragmentFollowerNoFollowerPeopleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFollowerNoFollowerPeopleTextView == null) {
        break missingId;
      }

      id = R.id.fragment_followers_progress_bar;
      CircularProgressIndicator fragmentFollowersProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFollowersProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_followers_recycler_view;
      RecyclerView fragmentFollowersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFollowersRecyclerView == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if bind was given a different root type.
      return new FragmentFollowersBinding((FrameLayout) rootView,
          fragmentFollowerNoFollowerPeopleTextView, fragmentFollowersProgressBar,
          fragmentFollowersRecyclerView);
    }
    // The resource name, not the integer ID, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
