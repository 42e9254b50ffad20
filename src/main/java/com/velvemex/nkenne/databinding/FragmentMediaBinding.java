/*
 * Binds the views of the media screen layout into one object of typed, non-null references. The
 * two inflate methods inflate the layout and end in bind, or a caller can pass an already inflated
 * root to bind directly. bind looks up ten child views by ID in a fixed order. It either returns a
 * fully populated instance or throws naming the first ID it could not find, so a holder never
 * exists with a view missing. The root must be a FrameLayout, and every field is final and set
 * once by the private constructor.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

/**
 * Instances come only from bind, because the constructor is private; each public field then refers
 * to a view inside the tree that getRoot returns.
 */
public final class FragmentMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout allMediaFragmentLayout;

  @NonNull
  public final LinearLayout fragmentMediaAllOfflineLayout;

  @NonNull
  public final MaterialTextView fragmentMediaAllTextView;

  @NonNull
  public final FragmentContainerView fragmentMediaFragmentContainerView;

  @NonNull
  public final MaterialTextView fragmentMediaOfflineTextView;

  @NonNull
  public final MaterialButton fragmentMediaShareButton;

  @NonNull
  public final ImageView fragmentNkenneAfrobeatsBackImageView;

  @NonNull
  public final RecyclerView fragmentNkenneAfrobeatsRecyclerView;

  @NonNull
  public final FrameLayout mediaFragmentMainLayout;

  @NonNull
  public final FrameLayout neknneAfrobeatVerticalListView;

  /**
   * Stores the references as given without any check; the null checks happen in bind, its only
   * caller.
   */
  private FragmentMediaBinding(@NonNull final FrameLayout rootView,
      @NonNull final LinearLayout allMediaFragmentLayout,
      @NonNull final LinearLayout fragmentMediaAllOfflineLayout,
      @NonNull final MaterialTextView fragmentMediaAllTextView,
      @NonNull final FragmentContainerView fragmentMediaFragmentContainerView,
      @NonNull final MaterialTextView fragmentMediaOfflineTextView,
      @NonNull final MaterialButton fragmentMediaShareButton,
      @NonNull final ImageView fragmentNkenneAfrobeatsBackImageView,
      @NonNull final RecyclerView fragmentNkenneAfrobeatsRecyclerView,
      @NonNull final FrameLayout mediaFragmentMainLayout,
      @NonNull final FrameLayout neknneAfrobeatVerticalListView) {
    this.rootView = rootView;
    this.allMediaFragmentLayout = allMediaFragmentLayout;
    this.fragmentMediaAllOfflineLayout = fragmentMediaAllOfflineLayout;
    this.fragmentMediaAllTextView = fragmentMediaAllTextView;
    this.fragmentMediaFragmentContainerView = fragmentMediaFragmentContainerView;
    this.fragmentMediaOfflineTextView = fragmentMediaOfflineTextView;
    this.fragmentMediaShareButton = fragmentMediaShareButton;
    this.fragmentNkenneAfrobeatsBackImageView = fragmentNkenneAfrobeatsBackImageView;
    this.fragmentNkenneAfrobeatsRecyclerView = fragmentNkenneAfrobeatsRecyclerView;
    this.mediaFragmentMainLayout = mediaFragmentMainLayout;
    this.neknneAfrobeatVerticalListView = neknneAfrobeatVerticalListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true, because an attaching
    // LayoutInflater.inflate returns the parent instead of the inflated layout, and bind needs the
    // layout's own root. The parent is still passed so the root gets layout parameters that suit
    // that container.
    final View root = inflater.inflate(R.layout.fragment_media, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it; the
    // view is added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // id is assigned before each lookup, so after a break it holds exactly the ID that failed;
    // with two views missing, only the one checked earlier is reported.
    missingId: {
      id = R.id.all_media_fragment_layout;
      // Each result is cast to its declared type on assignment, so a view that exists but has
      // another class throws ClassCastException instead of taking the missing-view path.
      final LinearLayout allMediaFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (allMediaFragmentLayout == null) {
        break missingId;
      }

      id = R.id.fragment_media_all_offline_layout;
      final LinearLayout fragmentMediaAllOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMediaAllOfflineLayout == null) {
        break missingId;
      }

      id = R.id.fragment_media_all_text_view;
      final MaterialTextView fragmentMediaAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMediaAllTextView == null) {
        break missingId;
      }

      id = R.id.fragment_media_fragment_container_view;
      final FragmentContainerView fragmentMediaFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMediaFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.fragment_media_offline_text_view;
      final MaterialTextView fragmentMediaOfflineTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMediaOfflineTextView == null) {
        break missingId;
      }

      id = R.id.fragment_media_share_button;
      final MaterialButton fragmentMediaShareButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMediaShareButton == null) {
        break missingId;
      }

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

      id = R.id.media_fragment_main_layout;
      final FrameLayout mediaFragmentMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaFragmentMainLayout == null) {
        break missingId;
      }

      id = R.id.neknne_afrobeat_vertical_list_view;
      final FrameLayout neknneAfrobeatVerticalListView = ViewBindings.findChildViewById(rootView, id);
      if (neknneAfrobeatVerticalListView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; a root that is not a FrameLayout fails this
      // cast with ClassCastException.
      return new FragmentMediaBinding((FrameLayout) rootView, allMediaFragmentLayout,
          fragmentMediaAllOfflineLayout, fragmentMediaAllTextView,
          fragmentMediaFragmentContainerView, fragmentMediaOfflineTextView,
          fragmentMediaShareButton, fragmentNkenneAfrobeatsBackImageView,
          fragmentNkenneAfrobeatsRecyclerView, mediaFragmentMainLayout, neknneAfrobeatVerticalListView);
    }
    // getResourceName turns the numeric ID into a string of the form package:id/entry, for example
    // one ending in :id/media_fragment_main_layout, so the message names the view as it appears in
    // the layout.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
