/*
 * Binds the chat room layout to typed fields for its FrameLayout root and nine child views, among
 * them a RecyclerView, a ShimmerFrameLayout and a search text field. Either inflate overload
 * inflates the layout and hands the root to bind. bind resolves the nine ids one after another and
 * constructs the binding only if none is missing; otherwise it reports the first id that failed.
 * The fields are final and assigned only in the private constructor, so a binding cannot be built
 * with a missing view.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmemtChatRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout fragmentChatMainLayout;

  @NonNull
  public final RecyclerView fragmentChatRecyclerView;

  @NonNull
  public final MaterialTextView fragmentChatRoomCancelTextView;

  @NonNull
  public final ImageView fragmentChatRoomClearImageView;

  /**
   * A second FrameLayout inside the tree, separate from rootView; bind finds it by its own id, not
   * by the root's.
   */
  @NonNull
  public final FrameLayout fragmentChatRoomEmptyLayout;

  @NonNull
  public final MaterialTextView fragmentChatRoomNoSearchTextView;

  @NonNull
  public final LinearLayout fragmentChatRoomSearchUserLayout;

  @NonNull
  public final ShimmerFrameLayout fragmentChatRoomShimmerLayout;

  @NonNull
  public final TextInputEditText fragmentChatSearchChatTextField;

  /**
   * Reachable only from bind, which has already null-checked every argument it passes here.
   */
  private FragmemtChatRoomBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout fragmentChatMainLayout, @NonNull RecyclerView fragmentChatRecyclerView,
      @NonNull MaterialTextView fragmentChatRoomCancelTextView,
      @NonNull ImageView fragmentChatRoomClearImageView,
      @NonNull FrameLayout fragmentChatRoomEmptyLayout,
      @NonNull MaterialTextView fragmentChatRoomNoSearchTextView,
      @NonNull LinearLayout fragmentChatRoomSearchUserLayout,
      @NonNull ShimmerFrameLayout fragmentChatRoomShimmerLayout,
      @NonNull TextInputEditText fragmentChatSearchChatTextField) {
    this.rootView = rootView;
    this.fragmentChatMainLayout = fragmentChatMainLayout;
    this.fragmentChatRecyclerView = fragmentChatRecyclerView;
    this.fragmentChatRoomCancelTextView = fragmentChatRoomCancelTextView;
    this.fragmentChatRoomClearImageView = fragmentChatRoomClearImageView;
    this.fragmentChatRoomEmptyLayout = fragmentChatRoomEmptyLayout;
    this.fragmentChatRoomNoSearchTextView = fragmentChatRoomNoSearchTextView;
    this.fragmentChatRoomSearchUserLayout = fragmentChatRoomSearchUserLayout;
    this.fragmentChatRoomShimmerLayout = fragmentChatRoomShimmerLayout;
    this.fragmentChatSearchChatTextField = fragmentChatSearchChatTextField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Gives back the stored root on every call; nothing is re-inflated or looked up again.
    return rootView;
  }

  @NonNull
  public static FragmemtChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmemtChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the inflater returns the layout
    // root itself rather than parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragmemt_chat_room, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmemtChatRoomBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      // The nine lookups run in this order and stop at the first null. For example, if only the
      // shimmer layout is absent, the first seven succeed and id ends as the shimmer layout id,
      // while the search text field is never looked up.
      id = R.id.fragment_chat_main_layout;
      LinearLayout fragmentChatMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatMainLayout == null) {
        break missingId;
      }

      id = R.id.fragment_chat_recycler_view;
      RecyclerView fragmentChatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_chat_room_cancel_text_view;
      MaterialTextView fragmentChatRoomCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatRoomCancelTextView == null) {
        break missingId;
      }

      id = R.id.fragment_chat_room_clear_image_view;
      ImageView fragmentChatRoomClearImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatRoomClearImageView == null) {
        break missingId;
      }

      id = R.id.fragment_chat_room_empty_layout;
      FrameLayout fragmentChatRoomEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatRoomEmptyLayout == null) {
        break missingId;
      }

      id = R.id.fragment_chat_room_no_search_text_view;
      MaterialTextView fragmentChatRoomNoSearchTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatRoomNoSearchTextView == null) {
        break missingId;
      }

      id = R.id.fragment_chat_room_search_user_layout;
      LinearLayout fragmentChatRoomSearchUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatRoomSearchUserLayout == null) {
        break missingId;
      }

      id = R.id.fragment_chat_room_shimmer_layout;
      ShimmerFrameLayout fragmentChatRoomShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatRoomShimmerLayout == null) {
        break missingId;
      }

      id = R.id.fragment_chat_search_chat_text_field;
      TextInputEditText fragmentChatSearchChatTextField = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatSearchChatTextField == null) {
        break missingId;
      }

      // Only reached after all nine lookups found views; a root that is not a FrameLayout fails
      // this cast with ClassCastException.
      return new FragmemtChatRoomBinding((FrameLayout) rootView, fragmentChatMainLayout,
          fragmentChatRecyclerView, fragmentChatRoomCancelTextView, fragmentChatRoomClearImageView,
          fragmentChatRoomEmptyLayout, fragmentChatRoomNoSearchTextView,
          fragmentChatRoomSearchUserLayout, fragmentChatRoomShimmerLayout,
          fragmentChatSearchChatTextField);
    }
    // Converts id, the one that failed, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
