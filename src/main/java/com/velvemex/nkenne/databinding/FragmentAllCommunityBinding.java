/*
 * Gives typed access to the views of the fragment_all_community layout, whose root is a
 * FrameLayout. inflate creates the tree from that layout and hands it to bind, and bind can also
 * be called on a tree inflated elsewhere. bind searches the root for fourteen IDs in a fixed order
 * and builds the binding only if every one resolves. Otherwise it throws a NullPointerException
 * that names the first ID it could not find. The resulting object does not change and only holds
 * references into that one tree.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

/**
 * Final, with a private constructor, so instances come only from bind or inflate. As a ViewBinding
 * it exposes its root through getRoot.
 */
public final class FragmentAllCommunityBinding implements ViewBinding {
  /**
   * Typed as FrameLayout. bind casts the root it receives to this class, so a layout whose top
   * element is another type fails at that cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The fourteen public fields are final and are assigned once from bind's lookups, so each one
   * refers to a view that was present under the root at binding time.
   */
  @NonNull
  public final LinearLayout fragmentAllCommunityAddButtonLayout;

  @NonNull
  public final MaterialButton fragmentAllCommunityChatNowButton;

  /**
   * Spelled favorite, unlike the favourite fields that follow. Each name matches the exact
   * resource ID that bind uses for it.
   */
  @NonNull
  public final RecyclerView fragmentAllCommunityFavoriteUserRecyclerView;

  @NonNull
  public final LinearLayout fragmentAllCommunityFavouriteUserLayout;

  /**
   * This is one of three ShimmerFrameLayout fields from the Facebook Shimmer library. bind accepts
   * each only if the layout declares that class for its ID.
   */
  @NonNull
  public final ShimmerFrameLayout fragmentAllCommunityFavouriteUserShimmerLayout;

  @NonNull
  public final ShimmerFrameLayout fragmentAllCommunityFavouriteUserShimmerTextLayout;

  @NonNull
  public final MaterialTextView fragmentAllCommunityFavouriteUserText;

  @NonNull
  public final ImageView fragmentAllCommunityGoodResultClearImageView;

  @NonNull
  public final LinearLayout fragmentAllCommunityGoodResultLayout;

  @NonNull
  public final RecyclerView fragmentAllCommunityRecyclerView;

  @NonNull
  public final LinearLayout fragmentAllCommunitySearchLayout;

  @NonNull
  public final MaterialTextView fragmentAllCommunitySearchTextView;

  @NonNull
  public final ShimmerFrameLayout fragmentAllCommunityShimmerLayout;

  /**
   * Its ID, fragment_all_community_swipeRefreshLayout, puts camelCase into an otherwise snake_case
   * name, and bind refers to it in exactly that form.
   */
  @NonNull
  public final SwipeRefreshLayout fragmentAllCommunitySwipeRefreshLayout;

  /**
   * Assigns the arguments without checking them. bind has already turned any null into an
   * exception, so the NonNull annotations hold for every field.
   */
  private FragmentAllCommunityBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout fragmentAllCommunityAddButtonLayout,
      @NonNull MaterialButton fragmentAllCommunityChatNowButton,
      @NonNull RecyclerView fragmentAllCommunityFavoriteUserRecyclerView,
      @NonNull LinearLayout fragmentAllCommunityFavouriteUserLayout,
      @NonNull ShimmerFrameLayout fragmentAllCommunityFavouriteUserShimmerLayout,
      @NonNull ShimmerFrameLayout fragmentAllCommunityFavouriteUserShimmerTextLayout,
      @NonNull MaterialTextView fragmentAllCommunityFavouriteUserText,
      @NonNull ImageView fragmentAllCommunityGoodResultClearImageView,
      @NonNull LinearLayout fragmentAllCommunityGoodResultLayout,
      @NonNull RecyclerView fragmentAllCommunityRecyclerView,
      @NonNull LinearLayout fragmentAllCommunitySearchLayout,
      @NonNull MaterialTextView fragmentAllCommunitySearchTextView,
      @NonNull ShimmerFrameLayout fragmentAllCommunityShimmerLayout,
      @NonNull SwipeRefreshLayout fragmentAllCommunitySwipeRefreshLayout) {
    this.rootView = rootView;
    this.fragmentAllCommunityAddButtonLayout = fragmentAllCommunityAddButtonLayout;
    this.fragmentAllCommunityChatNowButton = fragmentAllCommunityChatNowButton;
    this.fragmentAllCommunityFavoriteUserRecyclerView = fragmentAllCommunityFavoriteUserRecyclerView;
    this.fragmentAllCommunityFavouriteUserLayout = fragmentAllCommunityFavouriteUserLayout;
    this.fragmentAllCommunityFavouriteUserShimmerLayout = fragmentAllCommunityFavouriteUserShimmerLayout;
    this.fragmentAllCommunityFavouriteUserShimmerTextLayout = fragmentAllCommunityFavouriteUserShimmerTextLayout;
    this.fragmentAllCommunityFavouriteUserText = fragmentAllCommunityFavouriteUserText;
    this.fragmentAllCommunityGoodResultClearImageView = fragmentAllCommunityGoodResultClearImageView;
    this.fragmentAllCommunityGoodResultLayout = fragmentAllCommunityGoodResultLayout;
    this.fragmentAllCommunityRecyclerView = fragmentAllCommunityRecyclerView;
    this.fragmentAllCommunitySearchLayout = fragmentAllCommunitySearchLayout;
    this.fragmentAllCommunitySearchTextView = fragmentAllCommunitySearchTextView;
    this.fragmentAllCommunityShimmerLayout = fragmentAllCommunityShimmerLayout;
    this.fragmentAllCommunitySwipeRefreshLayout = fragmentAllCommunitySwipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed to bind, which is the top of the tree that every public field
    // belongs to.
    return rootView;
  }

  @NonNull
  public static FragmentAllCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout_* attributes produce no
    // LayoutParams until the root is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create LayoutParams for the root. attachToRoot
    // is false so the call returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_all_community, parent, false);
    // Attaching happens after inflation and before binding. A true attachToParent with a null
    // parent fails at addView, so callers must supply a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllCommunityBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so it still holds the failing ID when control
    // leaves the labeled block.
    int id;
    // A failed check breaks out of this labeled block, which skips the constructor call and falls
    // through to the exception. The order of the checks decides which ID is reported when several
    // are missing.
    missingId: {
      id = R.id.fragment_all_community_add_button_layout;
      // ViewBindings.findChildViewById returns null when no view under the root has the ID. The
      // result is cast to the declared local type, so a view of a different class throws
      // ClassCastException instead of reaching the missing-ID path.
      LinearLayout fragmentAllCommunityAddButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllCommunityAddButtonLayout == null) {
        break missingId;
      }

      id = R.id.fragment_all_community_chat_now_button;
      MaterialButton fragmentAllCommunityChatNowButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllCommunityChatNowButton == null) {
        break missingId;
      }

      id = R.id.fragment_all_community_favorite_user_recycler_view;
      RecyclerView fragmentAllCommunityFavoriteUserRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllCommunityFavoriteUserRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_all_community_favourite_user_layout;
      LinearLayout fragmentAllCommunityFavouriteUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllCommunityFavouriteUserLayout == null) {
        break missingId;
      }

      id = R.id.fragment_all_community_favourite_user_shimmer_layout;
      ShimmerFrameLayout fragmentAllCommunityFavouriteUserShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllCommunityFavouriteUserShimmerLayout == null) {
        break missingId;
      }

      id = R.id.fragment_all_community_favourite_user_shimmer_text_layout;
      ShimmerFrameLayout fragmentAllCommunityFavouriteUserShimmerTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllCommunityFavouriteUserShimmerTextLayout == null) {
        break missingId;
      }

      id = R.id.fragment_all_community_favourite_user_text;
      MaterialTextView fragmentAllCommunityFavouriteUserText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllCommunityFavouriteUserText == null) {
        break missingId;
      }

      id = R.id.fragment_all_community_good_result_clear_image_view;
      ImageView fragmentAllCommunityGoodResultClearImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllCommunityGoodResultClearImageView == null) {
        break missingId;
      }

      id = R.id.fragment_all_community_good_result_layout;
      LinearLayout fragmentAllCommunityGoodResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllCommunityGoodResultLayout == null) {
        break missingId;
      }

      id = R.id.fragment_all_community_recycler_view;
      RecyclerView fragmentAllCommunityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllCommunityRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_all_community_search_layout;
      LinearLayout fragmentAllCommunitySearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllCommunitySearchLayout == null) {
        break missingId;
      }

      id = R.id.fragment_all_community_search_text_view;
      MaterialTextView fragmentAllCommunitySearchTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllCommunitySearchTextView == null) {
        break missingId;
      }

      id = R.id.fragment_all_community_shimmer_layout;
      ShimmerFrameLayout fragmentAllCommunityShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllCommunityShimmerLayout == null) {
        break missingId;
      }

      id = R.id.fragment_all_community_swipeRefreshLayout;
      SwipeRefreshLayout fragmentAllCommunitySwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllCommunitySwipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast of the root to FrameLayout
      // happens here, after the child lookups.
      return new FragmentAllCommunityBinding((FrameLayout) rootView,
          fragmentAllCommunityAddButtonLayout, fragmentAllCommunityChatNowButton,
          fragmentAllCommunityFavoriteUserRecyclerView, fragmentAllCommunityFavouriteUserLayout,
          fragmentAllCommunityFavouriteUserShimmerLayout,
          fragmentAllCommunityFavouriteUserShimmerTextLayout,
          fragmentAllCommunityFavouriteUserText, fragmentAllCommunityGoodResultClearImageView,
          fragmentAllCommunityGoodResultLayout, fragmentAllCommunityRecyclerView,
          fragmentAllCommunitySearchLayout, fragmentAllCommunitySearchTextView,
          fragmentAllCommunityShimmerLayout, fragmentAllCommunitySwipeRefreshLayout);
    }
    // For example, if only the search text view is absent, the first eleven lookups pass and id
    // becomes R.id.fragment_all_community_search_text_view. That lookup returns null, so
    // getResourceName yields a name ending in id/fragment_all_community_search_text_view for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller cannot get a binding with unset fields. The
    // message carries the readable ID name rather than the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
