/*
 * Holds typed references to the views of the fragment_post_images_preview layout, so callers reach
 * them without repeated lookups. An instance comes from inflate, which inflates the layout and
 * passes its root to bind, or from calling bind directly on a root that is already inflated. bind
 * looks up seventeen descendant views by resource id in a fixed order. Only if every lookup finds
 * a view does it pass them, with the root, to the private constructor, which stores them in final
 * fields. If any lookup fails, no instance is created and a NullPointerException naming the
 * missing id is thrown instead.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

/**
 * Every field is final and set once in the private constructor, so an instance never changes which
 * views it points to after bind returns it.
 */
public final class FragmentPostImagesPreviewBinding implements ViewBinding {
  /**
   * The FrameLayout that was passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is non-null in any constructed instance, because bind refuses to build
   * the binding unless every lookup returned a view.
   */
  @NonNull
  public final LinearLayout fragmentImagePreviewBottomLayout;

  @NonNull
  public final MyCircleImageView fragmentPostImageOnlineOfflineStatusView;

  @NonNull
  public final MaterialTextView fragmentPostImagePreviewPostDescriptionTextView;

  @NonNull
  public final MaterialTextView fragmentPostImagesDateTimeTextView;

  @NonNull
  public final MyCircleImageView fragmentPostImagesImagePreviewUserImageView;

  @NonNull
  public final LinearLayout fragmentPostImagesPreviewCommentLayout;

  @NonNull
  public final WormDotsIndicator fragmentPostImagesPreviewDotsIndicator;

  @NonNull
  public final LinearLayout fragmentPostImagesPreviewLikeLayout;

  @NonNull
  public final MaterialTextView fragmentPostImagesPreviewPostTagTextView;

  @NonNull
  public final ImageView fragmentPostImagesPreviewReactionImageView;

  @NonNull
  public final MaterialTextView fragmentPostImagesPreviewReactionTextView;

  @NonNull
  public final LinearLayout fragmentPostImagesPreviewShareLayout;

  @NonNull
  public final LinearLayout fragmentPostImagesPreviewUserLayout;

  @NonNull
  public final ViewPager2 fragmentPostImagesPreviewViewPager;

  @NonNull
  public final MaterialTextView fragmentPostImagesUserNameTextView;

  @NonNull
  public final AppBarLayout postImagesPreviewFragmentAppbarLayout;

  /**
   * Found by the generic id toolbar rather than a layout-specific one; the post listing binding
   * looks up the same id in its own layout.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only way to create an instance; it stores the arguments without
   * checking them and relies on bind having already rejected nulls.
   */
  private FragmentPostImagesPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout fragmentImagePreviewBottomLayout,
      @NonNull MyCircleImageView fragmentPostImageOnlineOfflineStatusView,
      @NonNull MaterialTextView fragmentPostImagePreviewPostDescriptionTextView,
      @NonNull MaterialTextView fragmentPostImagesDateTimeTextView,
      @NonNull MyCircleImageView fragmentPostImagesImagePreviewUserImageView,
      @NonNull LinearLayout fragmentPostImagesPreviewCommentLayout,
      @NonNull WormDotsIndicator fragmentPostImagesPreviewDotsIndicator,
      @NonNull LinearLayout fragmentPostImagesPreviewLikeLayout,
      @NonNull MaterialTextView fragmentPostImagesPreviewPostTagTextView,
      @NonNull ImageView fragmentPostImagesPreviewReactionImageView,
      @NonNull MaterialTextView fragmentPostImagesPreviewReactionTextView,
      @NonNull LinearLayout fragmentPostImagesPreviewShareLayout,
      @NonNull LinearLayout fragmentPostImagesPreviewUserLayout,
      @NonNull ViewPager2 fragmentPostImagesPreviewViewPager,
      @NonNull MaterialTextView fragmentPostImagesUserNameTextView,
      @NonNull AppBarLayout postImagesPreviewFragmentAppbarLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fragmentImagePreviewBottomLayout = fragmentImagePreviewBottomLayout;
    this.fragmentPostImageOnlineOfflineStatusView = fragmentPostImageOnlineOfflineStatusView;
    this.fragmentPostImagePreviewPostDescriptionTextView = fragmentPostImagePreviewPostDescriptionTextView;
    this.fragmentPostImagesDateTimeTextView = fragmentPostImagesDateTimeTextView;
    this.fragmentPostImagesImagePreviewUserImageView = fragmentPostImagesImagePreviewUserImageView;
    this.fragmentPostImagesPreviewCommentLayout = fragmentPostImagesPreviewCommentLayout;
    this.fragmentPostImagesPreviewDotsIndicator = fragmentPostImagesPreviewDotsIndicator;
    this.fragmentPostImagesPreviewLikeLayout = fragmentPostImagesPreviewLikeLayout;
    this.fragmentPostImagesPreviewPostTagTextView = fragmentPostImagesPreviewPostTagTextView;
    this.fragmentPostImagesPreviewReactionImageView = fragmentPostImagesPreviewReactionImageView;
    this.fragmentPostImagesPreviewReactionTextView = fragmentPostImagesPreviewReactionTextView;
    this.fragmentPostImagesPreviewShareLayout = fragmentPostImagesPreviewShareLayout;
    this.fragmentPostImagesPreviewUserLayout = fragmentPostImagesPreviewUserLayout;
    this.fragmentPostImagesPreviewViewPager = fragmentPostImagesPreviewViewPager;
    this.fragmentPostImagesUserNameTextView = fragmentPostImagesUserNameTextView;
    this.postImagesPreviewFragmentAppbarLayout = postImagesPreviewFragmentAppbarLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same FrameLayout instance on every call, namely the view that was handed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the inflater has no container from
   * which to build layout parameters for the root, and nothing is attached.
   */
  @NonNull
  public static FragmentPostImagesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is then called on
   * it.
   */
  @NonNull
  public static FragmentPostImagesPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when attaching is requested,
    // because with true the inflater would return parent instead of the layout's own top view, and
    // bind would search the wrong root. Passing parent still lets the inflater build layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.fragment_post_images_preview, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, means bind below always receives the layout root whatever
      // attachToParent is.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root already inflated from this layout; that root must be a FrameLayout, or the cast
   * at the end throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static FragmentPostImagesPreviewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Lookups run in the order listed. The first null exits the block, so later views are not
    // searched, and only that first missing id is reported even if several are absent.
    missingId: {
      id = R.id.fragment_image_preview_bottom_layout;
      // findChildViewById searches below rootView and returns the view cast to the local's type. A
      // view of another class under this id fails with ClassCastException at this assignment
      // rather than taking the missing-view path.
      LinearLayout fragmentImagePreviewBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentImagePreviewBottomLayout == null) {
        break missingId;
      }

      id = R.id.fragment_post_image_online_offline_status_view;
      MyCircleImageView fragmentPostImageOnlineOfflineStatusView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostImageOnlineOfflineStatusView == null) {
        break missingId;
      }

      id = R.id.fragment_post_image_preview_post_description_text_view;
      MaterialTextView fragmentPostImagePreviewPostDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostImagePreviewPostDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.fragment_post_images_date_time_text_view;
      MaterialTextView fragmentPostImagesDateTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostImagesDateTimeTextView == null) {
        break missingId;
      }

      id = R.id.fragment_post_images_image_preview_user_image_view;
      MyCircleImageView fragmentPostImagesImagePreviewUserImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostImagesImagePreviewUserImageView == null) {
        break missingId;
      }

      id = R.id.fragment_post_images_preview_comment_layout;
      LinearLayout fragmentPostImagesPreviewCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostImagesPreviewCommentLayout == null) {
        break missingId;
      }

      id = R.id.fragment_post_images_preview_dots_indicator;
      WormDotsIndicator fragmentPostImagesPreviewDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostImagesPreviewDotsIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_post_images_preview_like_layout;
      LinearLayout fragmentPostImagesPreviewLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostImagesPreviewLikeLayout == null) {
        break missingId;
      }

      id = R.id.fragment_post_images_preview_post_tag_text_view;
      MaterialTextView fragmentPostImagesPreviewPostTagTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostImagesPreviewPostTagTextView == null) {
        break missingId;
      }

      id = R.id.fragment_post_images_preview_reaction_image_view;
      ImageView fragmentPostImagesPreviewReactionImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostImagesPreviewReactionImageView == null) {
        break missingId;
      }

      id = R.id.fragment_post_images_preview_reaction_text_view;
      MaterialTextView fragmentPostImagesPreviewReactionTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostImagesPreviewReactionTextView == null) {
        break missingId;
      }

      id = R.id.fragment_post_images_preview_share_layout;
      LinearLayout fragmentPostImagesPreviewShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostImagesPreviewShareLayout == null) {
        break missingId;
      }

      id = R.id.fragment_post_images_preview_user_layout;
      LinearLayout fragmentPostImagesPreviewUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostImagesPreviewUserLayout == null) {
        break missingId;
      }

      id = R.id.fragment_post_images_preview_view_pager;
      ViewPager2 fragmentPostImagesPreviewViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostImagesPreviewViewPager == null) {
        break missingId;
      }

      id = R.id.fragment_post_images_user_name_text_view;
      MaterialTextView fragmentPostImagesUserNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostImagesUserNameTextView == null) {
        break missingId;
      }

      id = R.id.post_images_preview_fragment_appbar_layout;
      AppBarLayout postImagesPreviewFragmentAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (postImagesPreviewFragmentAppbarLayout == null) {
        break missingId;
      }

      // Trace: if every view but the toolbar is present, sixteen checks pass, id equals
      // R.id.toolbar when the break happens, and the thrown message ends with that id's resource
      // name.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast assumes the layout's root
      // element is a FrameLayout.
      return new FragmentPostImagesPreviewBinding((FrameLayout) rootView,
          fragmentImagePreviewBottomLayout, fragmentPostImageOnlineOfflineStatusView,
          fragmentPostImagePreviewPostDescriptionTextView, fragmentPostImagesDateTimeTextView,
          fragmentPostImagesImagePreviewUserImageView, fragmentPostImagesPreviewCommentLayout,
          fragmentPostImagesPreviewDotsIndicator, fragmentPostImagesPreviewLikeLayout,
          fragmentPostImagesPreviewPostTagTextView, fragmentPostImagesPreviewReactionImageView,
          fragmentPostImagesPreviewReactionTextView, fragmentPostImagesPreviewShareLayout,
          fragmentPostImagesPreviewUserLayout, fragmentPostImagesPreviewViewPager,
          fragmentPostImagesUserNameTextView, postImagesPreviewFragmentAppbarLayout, toolbar);
    }
    // getResourceName returns the fully qualified package:type/entry name, so the message shows
    // the id's name rather than a bare integer. It throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partially bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
