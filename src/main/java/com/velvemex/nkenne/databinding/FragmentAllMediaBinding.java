/*
 * Gives typed, non-null access to the views of the fragment_all_media layout. inflate inflates
 * that layout and passes its root to bind, and bind can also wrap a view that was inflated
 * elsewhere. bind looks up twenty-one required IDs one after another, and the constructor runs
 * only after all of them are found. The first missing ID ends the lookups and is reported by name
 * in a NullPointerException. Three of the references are held only as plain View, and two pairs of
 * shimmer containers with near-identical names are separate IDs that must both exist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

/**
 * As a ViewBinding, the root can be retrieved generically through getRoot, while the public fields
 * give direct access to each child.
 */
public final class FragmentAllMediaBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as FrameLayout, matching the cast made in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * All public fields are final and filled once by the private constructor with references that
   * bind has checked are non-null.
   */
  @NonNull
  public final FrameLayout fragmentAllMediaAllAfrobeatsLayout;

  /**
   * Four fields are ShimmerFrameLayout containers. Their names differ only in prefix, each maps to
   * its own ID, and bind requires every one of them.
   */
  @NonNull
  public final ShimmerFrameLayout fragmentAllMediaAllAfrobeatsShimmeringLayout;

  @NonNull
  public final FrameLayout fragmentAllMediaAllBlogLayout;

  /**
   * Distinct from fragmentAllMediaBlogsShimmeringLayout below: the two hold different IDs,
   * fragment_all_media_all_blog_shimmering_layout and fragment_all_media_blogs_shimmering_layout.
   */
  @NonNull
  public final ShimmerFrameLayout fragmentAllMediaAllBlogShimmeringLayout;

  @NonNull
  public final LinearLayout fragmentAllMediaAllNkenneAfrobeatsLayout;

  @NonNull
  public final LinearLayout fragmentAllMediaAllNkenneBlogsLayout;

  /**
   * Not the same view as fragmentAllMediaPodcastShimmeringLayout; each field is bound from its own
   * ID, all_podcast versus podcast.
   */
  @NonNull
  public final ShimmerFrameLayout fragmentAllMediaAllPodcastShimmeringLayout;

  @NonNull
  public final LinearLayout fragmentAllMediaAllPodcastsLayout;

  @NonNull
  public final FrameLayout fragmentAllMediaAllPodcastsTitleLayout;

  @NonNull
  public final ShimmerFrameLayout fragmentAllMediaBlogsShimmeringLayout;

  @NonNull
  public final ImageView fragmentAllMediaClearImageView;

  @NonNull
  public final RecyclerView fragmentAllMediaNkenneAfrobeatsRecyclerView;

  @NonNull
  public final RecyclerView fragmentAllMediaNkenneBlogsRecyclerView;

  @NonNull
  public final LinearLayout fragmentAllMediaNoInternetConnectionLayout;

  @NonNull
  public final RecyclerView fragmentAllMediaPodcastRecyclerView;

  @NonNull
  public final ShimmerFrameLayout fragmentAllMediaPodcastShimmeringLayout;

  @NonNull
  public final MaterialTextView fragmentAllMediaTryAgainTextView;

  @NonNull
  public final LinearLayout fragmentMediaOfflinePodcastLayout;

  /**
   * Typed only as View, so callers must cast before using text or image methods. These three IDs
   * carry the single_horizontal_nkenne_blog_item prefix, yet they are looked up in this layout's
   * tree like the others.
   */
  @NonNull
  public final View singleHorizontalNkenneBlogItemAddedTextView;

  @NonNull
  public final View singleHorizontalNkenneBlogItemImageView;

  @NonNull
  public final View singleHorizontalNkenneBlogItemTitleTextView;

  /**
   * Private, so bind is the only path to an instance and its non-null checks cannot be bypassed.
   */
  private FragmentAllMediaBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentAllMediaAllAfrobeatsLayout,
      @NonNull ShimmerFrameLayout fragmentAllMediaAllAfrobeatsShimmeringLayout,
      @NonNull FrameLayout fragmentAllMediaAllBlogLayout,
      @NonNull ShimmerFrameLayout fragmentAllMediaAllBlogShimmeringLayout,
      @NonNull LinearLayout fragmentAllMediaAllNkenneAfrobeatsLayout,
      @NonNull LinearLayout fragmentAllMediaAllNkenneBlogsLayout,
      @NonNull ShimmerFrameLayout fragmentAllMediaAllPodcastShimmeringLayout,
      @NonNull LinearLayout fragmentAllMediaAllPodcastsLayout,
      @NonNull FrameLayout fragmentAllMediaAllPodcastsTitleLayout,
      @NonNull ShimmerFrameLayout fragmentAllMediaBlogsShimmeringLayout,
      @NonNull ImageView fragmentAllMediaClearImageView,
      @NonNull RecyclerView fragmentAllMediaNkenneAfrobeatsRecyclerView,
      @NonNull RecyclerView fragmentAllMediaNkenneBlogsRecyclerView,
      @NonNull LinearLayout fragmentAllMediaNoInternetConnectionLayout,
      @NonNull RecyclerView fragmentAllMediaPodcastRecyclerView,
      @NonNull ShimmerFrameLayout fragmentAllMediaPodcastShimmeringLayout,
      @NonNull MaterialTextView fragmentAllMediaTryAgainTextView,
      @NonNull LinearLayout fragmentMediaOfflinePodcastLayout,
      @NonNull View singleHorizontalNkenneBlogItemAddedTextView,
      @NonNull View singleHorizontalNkenneBlogItemImageView,
      @NonNull View singleHorizontalNkenneBlogItemTitleTextView) {
    this.rootView = rootView;
    this.fragmentAllMediaAllAfrobeatsLayout = fragmentAllMediaAllAfrobeatsLayout;
    this.fragmentAllMediaAllAfrobeatsShimmeringLayout = fragmentAllMediaAllAfrobeatsShimmeringLayout;
    this.fragmentAllMediaAllBlogLayout = fragmentAllMediaAllBlogLayout;
    this.fragmentAllMediaAllBlogShimmeringLayout = fragmentAllMediaAllBlogShimmeringLayout;
    this.fragmentAllMediaAllNkenneAfrobeatsLayout = fragmentAllMediaAllNkenneAfrobeatsLayout;
    this.fragmentAllMediaAllNkenneBlogsLayout = fragmentAllMediaAllNkenneBlogsLayout;
    this.fragmentAllMediaAllPodcastShimmeringLayout = fragmentAllMediaAllPodcastShimmeringLayout;
    this.fragmentAllMediaAllPodcastsLayout = fragmentAllMediaAllPodcastsLayout;
    this.fragmentAllMediaAllPodcastsTitleLayout = fragmentAllMediaAllPodcastsTitleLayout;
    this.fragmentAllMediaBlogsShimmeringLayout = fragmentAllMediaBlogsShimmeringLayout;
    this.fragmentAllMediaClearImageView = fragmentAllMediaClearImageView;
    this.fragmentAllMediaNkenneAfrobeatsRecyclerView = fragmentAllMediaNkenneAfrobeatsRecyclerView;
    this.fragmentAllMediaNkenneBlogsRecyclerView = fragmentAllMediaNkenneBlogsRecyclerView;
    this.fragmentAllMediaNoInternetConnectionLayout = fragmentAllMediaNoInternetConnectionLayout;
    this.fragmentAllMediaPodcastRecyclerView = fragmentAllMediaPodcastRecyclerView;
    this.fragmentAllMediaPodcastShimmeringLayout = fragmentAllMediaPodcastShimmeringLayout;
    this.fragmentAllMediaTryAgainTextView = fragmentAllMediaTryAgainTextView;
    this.fragmentMediaOfflinePodcastLayout = fragmentMediaOfflinePodcastLayout;
    this.singleHorizontalNkenneBlogItemAddedTextView = singleHorizontalNkenneBlogItemAddedTextView;
    this.singleHorizontalNkenneBlogItemImageView = singleHorizontalNkenneBlogItemImageView;
    this.singleHorizontalNkenneBlogItemTitleTextView = singleHorizontalNkenneBlogItemTitleTextView;
  }

  /**
   * Returns the root given to bind, narrowed from View to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching; the caller is responsible for adding the root
   * to a container and giving it layout params.
   */
  @NonNull
  public static FragmentAllMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called directly.
   */
  @NonNull
  public static FragmentAllMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false so LayoutInflater can derive the root's layout params
    // from a non-null parent without attaching; attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.fragment_all_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws after the root has already been added to parent
    // when attachToParent was true.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout holding all twenty-one IDs among its descendants. The
   * FrameLayout cast is only checked at the end, after every lookup has succeeded.
   */
  @NonNull
  public static FragmentAllMediaBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; id then holds that view's ID for the error.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return and reaching the throw
    // with id still set to the failed ID. For instance, if the blog recycler view is absent, the
    // first twelve lookups pass and the message names
    // fragment_all_media_nkenne_blogs_recycler_view.
    missingId: {
      // Lookups run in the constructor's parameter order, so only the first missing ID is reported
      // even when several are absent.
      id = R.id.fragment_all_media_all_afrobeats_layout;
      // findChildViewById searches rootView's children and their subtrees, so an ID on rootView
      // itself is never matched here.
      FrameLayout fragmentAllMediaAllAfrobeatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllMediaAllAfrobeatsLayout == null) {
        break missingId;
      }

      id = R.id.fragment_all_media_all_afrobeats_shimmering_layout;
      ShimmerFrameLayout fragmentAllMediaAllAfrobeatsShimmeringLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllMediaAllAfrobeatsShimmeringLayout == null) {
        break missingId;
      }

      id = R.id.fragment_all_media_all_blog_layout;
      FrameLayout fragmentAllMediaAllBlogLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllMediaAllBlogLayout == null) {
        break missingId;
      }

      id = R.id.fragment_all_media_all_blog_shimmering_layout;
      ShimmerFrameLayout fragmentAllMediaAllBlogShimmeringLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllMediaAllBlogShimmeringLayout == null) {
        break missingId;
      }

      id = R.id.fragment_all_media_all_nkenne_afrobeats_layout;
      LinearLayout fragmentAllMediaAllNkenneAfrobeatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllMediaAllNkenneAfrobeatsLayout == null) {
        break missingId;
      }

      id = R.id.fragment_all_media_all_nkenne_blogs_layout;
      LinearLayout fragmentAllMediaAllNkenneBlogsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllMediaAllNkenneBlogsLayout == null) {
        break missingId;
      }

      id = R.id.fragment_all_media_all_podcast_shimmering_layout;
      ShimmerFrameLayout fragmentAllMediaAllPodcastShimmeringLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllMediaAllPodcastShimmeringLayout == null) {
        break missingId;
      }

      id = R.id.fragment_all_media_all_podcasts_layout;
      LinearLayout fragmentAllMediaAllPodcastsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllMediaAllPodcastsLayout == null) {
        break missingId;
      }

      id = R.id.fragment_all_media_all_podcasts_title_layout;
      FrameLayout fragmentAllMediaAllPodcastsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllMediaAllPodcastsTitleLayout == null) {
        break missingId;
      }

      id = R.id.fragment_all_media_blogs_shimmering_layout;
      ShimmerFrameLayout fragmentAllMediaBlogsShimmeringLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllMediaBlogsShimmeringLayout == null) {
        break missingId;
      }

      id = R.id.fragment_all_media_clear_image_view;
      ImageView fragmentAllMediaClearImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllMediaClearImageView == null) {
        break missingId;
      }

      id = R.id.fragment_all_media_nkenne_afrobeats_recycler_view;
      RecyclerView fragmentAllMediaNkenneAfrobeatsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllMediaNkenneAfrobeatsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_all_media_nkenne_blogs_recycler_view;
      RecyclerView fragmentAllMediaNkenneBlogsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllMediaNkenneBlogsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_all_media_no_internet_connection_layout;
      LinearLayout fragmentAllMediaNoInternetConnectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllMediaNoInternetConnectionLayout == null) {
        break missingId;
      }

      id = R.id.fragment_all_media_podcast_recycler_view;
      RecyclerView fragmentAllMediaPodcastRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllMediaPodcastRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_all_media_podcast_shimmering_layout;
      ShimmerFrameLayout fragmentAllMediaPodcastShimmeringLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllMediaPodcastShimmeringLayout == null) {
        break missingId;
      }

      id = R.id.fragment_all_media_try_again_text_view;
      MaterialTextView fragmentAllMediaTryAgainTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllMediaTryAgainTextView == null) {
        break missingId;
      }

      id = R.id.fragment_media_offline_podcast_layout;
      LinearLayout fragmentMediaOfflinePodcastLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMediaOfflinePodcastLayout == null) {
        break missingId;
      }

      // Declared as View, so any view class carrying this ID satisfies the lookup. The typed
      // lookups above are different: a view of another class under their ID fails with
      // ClassCastException at the assignment.
      id = R.id.single_horizontal_nkenne_blog_item_added_text_view;
      View singleHorizontalNkenneBlogItemAddedTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleHorizontalNkenneBlogItemAddedTextView == null) {
        break missingId;
      }

      id = R.id.single_horizontal_nkenne_blog_item_image_view;
      View singleHorizontalNkenneBlogItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleHorizontalNkenneBlogItemImageView == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-one references are non-null.
      id = R.id.single_horizontal_nkenne_blog_item_title_text_view;
      View singleHorizontalNkenneBlogItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleHorizontalNkenneBlogItemTitleTextView == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the root is another ViewGroup, even
      // though every child was found.
      return new FragmentAllMediaBinding((FrameLayout) rootView, fragmentAllMediaAllAfrobeatsLayout,
          fragmentAllMediaAllAfrobeatsShimmeringLayout, fragmentAllMediaAllBlogLayout,
          fragmentAllMediaAllBlogShimmeringLayout, fragmentAllMediaAllNkenneAfrobeatsLayout,
          fragmentAllMediaAllNkenneBlogsLayout, fragmentAllMediaAllPodcastShimmeringLayout,
          fragmentAllMediaAllPodcastsLayout, fragmentAllMediaAllPodcastsTitleLayout,
          fragmentAllMediaBlogsShimmeringLayout, fragmentAllMediaClearImageView,
          fragmentAllMediaNkenneAfrobeatsRecyclerView, fragmentAllMediaNkenneBlogsRecyclerView,
          fragmentAllMediaNoInternetConnectionLayout, fragmentAllMediaPodcastRecyclerView,
          fragmentAllMediaPodcastShimmeringLayout, fragmentAllMediaTryAgainTextView,
          fragmentMediaOfflinePodcastLayout, singleHorizontalNkenneBlogItemAddedTextView,
          singleHorizontalNkenneBlogItemImageView, singleHorizontalNkenneBlogItemTitleTextView);
    }
    // getResourceName expands the int ID to its package:type/entry name, so the error points at
    // the layout ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the ID named, rather than returning a partial binding, keeps every public
    // field non-null for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
