/*
 * Binds the nearby community layout, with a FrameLayout root, into one holder of typed references
 * to thirteen views. Among them are a RecyclerView, a SwipeRefreshLayout, a ShimmerFrameLayout,
 * two ImageViews, and several layouts and text views. inflate produces the root and passes it to
 * bind. bind checks each ID in declaration order and either builds the holder from all thirteen or
 * throws naming the first ID it could not resolve. The fields are final and public, and none can
 * be null once bind returns, so callers read them directly without checks.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

/**
 * Created only through bind; each field refers to a view found under the root that getRoot
 * returns.
 */
public final class FragmentNearbyCommunityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView customUserNearYouLayoutUserRecyclerView;

  @NonNull
  public final ImageView fragmentNearbyCommunityCurrentLocationImageView;

  @NonNull
  public final ImageView fragmentNearbyCommunityExpandMapImageView;

  @NonNull
  public final LinearLayout fragmentNearbyCommunityLocationTextLayout;

  @NonNull
  public final MaterialTextView fragmentNearbyCommunityLocationTextView;

  @NonNull
  public final FrameLayout fragmentNearbyCommunityMapView;

  @NonNull
  public final FrameLayout fragmentNearbyCommunityNearbyLayout;

  @NonNull
  public final SwipeRefreshLayout fragmentNearbySwipeRefreshLayout;

  @NonNull
  public final MaterialTextView fragmentNearybyCommunityNearTextView;

  @NonNull
  public final LinearLayout noDataLl;

  @NonNull
  public final LinearLayout permissionDeniedLl;

  @NonNull
  public final TextView settingTv;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Takes the root and the thirteen views in the order bind finds them and stores them unchanged,
   * with no checks of its own.
   */
  private FragmentNearbyCommunityBinding(@NonNull final FrameLayout rootView,
      @NonNull final RecyclerView customUserNearYouLayoutUserRecyclerView,
      @NonNull final ImageView fragmentNearbyCommunityCurrentLocationImageView,
      @NonNull final ImageView fragmentNearbyCommunityExpandMapImageView,
      @NonNull final LinearLayout fragmentNearbyCommunityLocationTextLayout,
      @NonNull final MaterialTextView fragmentNearbyCommunityLocationTextView,
      @NonNull final FrameLayout fragmentNearbyCommunityMapView,
      @NonNull final FrameLayout fragmentNearbyCommunityNearbyLayout,
      @NonNull final SwipeRefreshLayout fragmentNearbySwipeRefreshLayout,
      @NonNull final MaterialTextView fragmentNearybyCommunityNearTextView,
      @NonNull final LinearLayout noDataLl, @NonNull final LinearLayout permissionDeniedLl,
      @NonNull final TextView settingTv, @NonNull final ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.customUserNearYouLayoutUserRecyclerView = customUserNearYouLayoutUserRecyclerView;
    this.fragmentNearbyCommunityCurrentLocationImageView = fragmentNearbyCommunityCurrentLocationImageView;
    this.fragmentNearbyCommunityExpandMapImageView = fragmentNearbyCommunityExpandMapImageView;
    this.fragmentNearbyCommunityLocationTextLayout = fragmentNearbyCommunityLocationTextLayout;
    this.fragmentNearbyCommunityLocationTextView = fragmentNearbyCommunityLocationTextView;
    this.fragmentNearbyCommunityMapView = fragmentNearbyCommunityMapView;
    this.fragmentNearbyCommunityNearbyLayout = fragmentNearbyCommunityNearbyLayout;
    this.fragmentNearbySwipeRefreshLayout = fragmentNearbySwipeRefreshLayout;
    this.fragmentNearybyCommunityNearTextView = fragmentNearybyCommunityNearTextView;
    this.noDataLl = noDataLl;
    this.permissionDeniedLl = permissionDeniedLl;
    this.settingTv = settingTv;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearbyCommunityBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearbyCommunityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is never passed to the inflater, because an attaching inflate returns the
    // parent rather than the layout root that bind expects.
    final View root = inflater.inflate(R.layout.fragment_nearby_community, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearbyCommunityBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // Order only affects the failure: when several views are missing, the one nearest the top of
    // this block is named. For example, a missing recycler view is reported ahead of a missing
    // settingTv.
    missingId: {
      id = R.id.custom_user_near_you_layout_user_recycler_view;
      // The result is cast to the declared type on assignment, so a view that exists under this ID
      // with an unrelated class throws ClassCastException rather than the missing-view exception.
      final RecyclerView customUserNearYouLayoutUserRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customUserNearYouLayoutUserRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_nearby_community_current_location_image_view;
      final ImageView fragmentNearbyCommunityCurrentLocationImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNearbyCommunityCurrentLocationImageView == null) {
        break missingId;
      }

      id = R.id.fragment_nearby_community_expand_map_image_view;
      final ImageView fragmentNearbyCommunityExpandMapImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNearbyCommunityExpandMapImageView == null) {
        break missingId;
      }

      id = R.id.fragment_nearby_community_location_text_layout;
      final LinearLayout fragmentNearbyCommunityLocationTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNearbyCommunityLocationTextLayout == null) {
        break missingId;
      }

      id = R.id.fragment_nearby_community_location_text_view;
      final MaterialTextView fragmentNearbyCommunityLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNearbyCommunityLocationTextView == null) {
        break missingId;
      }

      id = R.id.fragment_nearby_community_map_view;
      final FrameLayout fragmentNearbyCommunityMapView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNearbyCommunityMapView == null) {
        break missingId;
      }

      id = R.id.fragment_nearby_community_nearby_layout;
      final FrameLayout fragmentNearbyCommunityNearbyLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNearbyCommunityNearbyLayout == null) {
        break missingId;
      }

      id = R.id.fragment_nearby_swipe_refresh_layout;
      final SwipeRefreshLayout fragmentNearbySwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNearbySwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.fragment_nearyby_community_near_text_view;
      final MaterialTextView fragmentNearybyCommunityNearTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNearybyCommunityNearTextView == null) {
        break missingId;
      }

      id = R.id.no_data_ll;
      final LinearLayout noDataLl = ViewBindings.findChildViewById(rootView, id);
      if (noDataLl == null) {
        break missingId;
      }

      id = R.id.permission_denied_ll;
      final LinearLayout permissionDeniedLl = ViewBindings.findChildViewById(rootView, id);
      if (permissionDeniedLl == null) {
        break missingId;
      }

      id = R.id.settingTv;
      // Declared as a plain TextView, so any TextView subclass at this ID passes. The two text
      // fields above must be MaterialTextView or the assignment's cast fails.
      final TextView settingTv = ViewBindings.findChildViewById(rootView, id);
      if (settingTv == null) {
        break missingId;
      }

      // This is the last lookup, so getting past it means none of the thirteen views was null.
      id = R.id.shimmerLayout;
      final ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups; a root of another type fails
      // with ClassCastException at this point.
      return new FragmentNearbyCommunityBinding((FrameLayout) rootView,
          customUserNearYouLayoutUserRecyclerView, fragmentNearbyCommunityCurrentLocationImageView,
          fragmentNearbyCommunityExpandMapImageView, fragmentNearbyCommunityLocationTextLayout,
          fragmentNearbyCommunityLocationTextView, fragmentNearbyCommunityMapView,
          fragmentNearbyCommunityNearbyLayout, fragmentNearbySwipeRefreshLayout,
          fragmentNearybyCommunityNearTextView, noDataLl, permissionDeniedLl, settingTv,
          shimmerLayout);
    }
    // getResourceName gives a name ending in, for example, :id/shimmerLayout, which the next line
    // appends to the fixed message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
