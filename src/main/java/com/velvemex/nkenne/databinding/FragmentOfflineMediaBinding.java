/*
 * Ties the views of the fragment_offline_media layout to typed fields so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and passes the root to
 * bind. bind finds each required view by ID under that root and then builds the object through the
 * private constructor; bind can also be called on a view that already exists. The root must be a
 * LinearLayout and all seven child IDs must be present, or bind throws before any object exists.
 * After that the fields never change, so one instance matches its view tree for as long as that
 * tree is kept.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentOfflineMediaBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the one view here not found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView fragmentOfflineMediaClearStorageTextView;

  @NonNull
  public final MaterialTextView fragmentOfflineMediaNknennePodcastTextView;

  @NonNull
  public final LinearLayout fragmentOfflineMediaNoPodcastLayout;

  @NonNull
  public final CircularProgressIndicator fragmentOfflineMediaPodcastProgressBar;

  @NonNull
  public final RecyclerView fragmentOfflineMediaRecyclerView;

  @NonNull
  public final LinearLayout fragmentOfflineMediaStorageMediaLayout;

  @NonNull
  public final MaterialTextView fragmentOfflineMediaTotalStorageTextView;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null once an
   * instance exists.
   */
  private FragmentOfflineMediaBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView fragmentOfflineMediaClearStorageTextView,
      @NonNull MaterialTextView fragmentOfflineMediaNknennePodcastTextView,
      @NonNull LinearLayout fragmentOfflineMediaNoPodcastLayout,
      @NonNull CircularProgressIndicator fragmentOfflineMediaPodcastProgressBar,
      @NonNull RecyclerView fragmentOfflineMediaRecyclerView,
      @NonNull LinearLayout fragmentOfflineMediaStorageMediaLayout,
      @NonNull MaterialTextView fragmentOfflineMediaTotalStorageTextView) {
    this.rootView = rootView;
    this.fragmentOfflineMediaClearStorageTextView = fragmentOfflineMediaClearStorageTextView;
    this.fragmentOfflineMediaNknennePodcastTextView = fragmentOfflineMediaNknennePodcastTextView;
    this.fragmentOfflineMediaNoPodcastLayout = fragmentOfflineMediaNoPodcastLayout;
    this.fragmentOfflineMediaPodcastProgressBar = fragmentOfflineMediaPodcastProgressBar;
    this.fragmentOfflineMediaRecyclerView = fragmentOfflineMediaRecyclerView;
    this.fragmentOfflineMediaStorageMediaLayout = fragmentOfflineMediaStorageMediaLayout;
    this.fragmentOfflineMediaTotalStorageTextView = fragmentOfflineMediaTotalStorageTextView;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed more narrowly than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Gives an unattached view with no parent, so the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentOfflineMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind receives the layout's own root rather than
    // the parent; parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_offline_media, parent, false);
    // Passing true with a null parent fails here with a NullPointerException, after inflation has
    // already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineMediaBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the code after this block, which turns the ID held at
    // that moment into the error message.
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view; if both the recycler view
      // and the total storage text view were missing, only the recycler view's ID would be
      // reported.
      id = R.id.fragment_offline_media_clear_storage_text_view;
      MaterialTextView fragmentOfflineMediaClearStorageTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOfflineMediaClearStorageTextView == null) {
        break missingId;
      }

      id = R.id.fragment_offline_media_nknenne_podcast_text_view;
      MaterialTextView fragmentOfflineMediaNknennePodcastTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOfflineMediaNknennePodcastTextView == null) {
        break missingId;
      }

      id = R.id.fragment_offline_media_no_podcast_layout;
      LinearLayout fragmentOfflineMediaNoPodcastLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOfflineMediaNoPodcastLayout == null) {
        break missingId;
      }

      id = R.id.fragment_offline_media_podcast_progress_bar;
      CircularProgressIndicator fragmentOfflineMediaPodcastProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOfflineMediaPodcastProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_offline_media_recycler_view;
      RecyclerView fragmentOfflineMediaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOfflineMediaRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_offline_media_storage_media_layout;
      LinearLayout fragmentOfflineMediaStorageMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOfflineMediaStorageMediaLayout == null) {
        break missingId;
      }

      id = R.id.fragment_offline_media_total_storage_text_view;
      MaterialTextView fragmentOfflineMediaTotalStorageTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOfflineMediaTotalStorageTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // every child was found.
      return new FragmentOfflineMediaBinding((LinearLayout) rootView,
          fragmentOfflineMediaClearStorageTextView, fragmentOfflineMediaNknennePodcastTextView,
          fragmentOfflineMediaNoPodcastLayout, fragmentOfflineMediaPodcastProgressBar,
          fragmentOfflineMediaRecyclerView, fragmentOfflineMediaStorageMediaLayout,
          fragmentOfflineMediaTotalStorageTextView);
    }
    // getResourceName yields the full package:type/entry name, so the message shows the ID as
    // written in the layout rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
