/*
 * Wraps the views of the community layout behind typed final fields: a FrameLayout holding seven
 * required children, among them a fragment container and a FadingSnackBar. The inflate overloads
 * build the tree from the layout resource and pass its root to bind. bind looks up each child by
 * id in a fixed order, then either constructs the holder or throws with the first id it could not
 * find. Nothing is shared or changed after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.FadingSnackBar;

/**
 * A held instance always has all seven views, because the only path to the constructor runs
 * through bind's null checks.
 */
public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout fragmentCommunityAllNearbyLayout;

  @NonNull
  public final MaterialTextView fragmentCommunityAllTextView;

  /**
   * Held only as a view; this class neither adds nor looks up any fragment inside it.
   */
  @NonNull
  public final FragmentContainerView fragmentCommunityContainerView;

  @NonNull
  public final FadingSnackBar fragmentCommunityFadingSnackbar;

  @NonNull
  public final MaterialTextView fragmentCommunityForumTextView;

  @NonNull
  public final MaterialTextView fragmentCommunityNearbyTextView;

  @NonNull
  public final ImageView searchIv;

  private FragmentCommunityBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout fragmentCommunityAllNearbyLayout,
      @NonNull MaterialTextView fragmentCommunityAllTextView,
      @NonNull FragmentContainerView fragmentCommunityContainerView,
      @NonNull FadingSnackBar fragmentCommunityFadingSnackbar,
      @NonNull MaterialTextView fragmentCommunityForumTextView,
      @NonNull MaterialTextView fragmentCommunityNearbyTextView, @NonNull ImageView searchIv) {
    this.rootView = rootView;
    this.fragmentCommunityAllNearbyLayout = fragmentCommunityAllNearbyLayout;
    this.fragmentCommunityAllTextView = fragmentCommunityAllTextView;
    this.fragmentCommunityContainerView = fragmentCommunityContainerView;
    this.fragmentCommunityFadingSnackbar = fragmentCommunityFadingSnackbar;
    this.fragmentCommunityForumTextView = fragmentCommunityForumTextView;
    this.fragmentCommunityNearbyTextView = fragmentCommunityNearbyTextView;
    this.searchIv = searchIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. parent only supplies layout params here,
    // and attaching happens next.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the code after it can name the lookup that failed.
    int id;
    // Any null lookup breaks out of this block. The return inside is reached only when all seven
    // views were found.
    missingId: {
      // Checks run in this order and stop at the first null. If both this layout and searchIv are
      // missing, the message names this layout's id.
      id = R.id.fragment_community_all_nearby_layout;
      LinearLayout fragmentCommunityAllNearbyLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityAllNearbyLayout == null) {
        break missingId;
      }

      id = R.id.fragment_community_all_text_view;
      MaterialTextView fragmentCommunityAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityAllTextView == null) {
        break missingId;
      }

      id = R.id.fragment_community_container_view;
      // A view found under this id that is not a FragmentContainerView fails the assignment's cast
      // with ClassCastException, not with the missing-view message.
      FragmentContainerView fragmentCommunityContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityContainerView == null) {
        break missingId;
      }

      id = R.id.fragment_community_fading_snackbar;
      FadingSnackBar fragmentCommunityFadingSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityFadingSnackbar == null) {
        break missingId;
      }

      id = R.id.fragment_community_forum_text_view;
      MaterialTextView fragmentCommunityForumTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityForumTextView == null) {
        break missingId;
      }

      id = R.id.fragment_community_nearby_text_view;
      MaterialTextView fragmentCommunityNearbyTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityNearbyTextView == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      return new FragmentCommunityBinding((FrameLayout) rootView, fragmentCommunityAllNearbyLayout,
          fragmentCommunityAllTextView, fragmentCommunityContainerView,
          fragmentCommunityFadingSnackbar, fragmentCommunityForumTextView,
          fragmentCommunityNearbyTextView, searchIv);
    }
    // For example "com.velvemex.nkenne:id/searchIv" when the search icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
