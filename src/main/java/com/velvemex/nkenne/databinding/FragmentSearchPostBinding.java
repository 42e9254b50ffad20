/*
 * Gives typed access to the views of the fragment_search_post layout, whose root is a FrameLayout
 * holding a fading snackbar, a no-post message, a progress indicator, a list, a topic selector row
 * with its icon and label, a shimmer placeholder and a text field. The inflate overloads inflate
 * the layout unattached, optionally add it to the parent, and then call bind. bind finds each of
 * the nine children in a fixed order and throws on the first one missing. The shimmer child is not
 * stored as a plain view. It is wrapped in its own nested binding, so callers reach its inner
 * views through that nested object.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.FadingSnackBar;

public final class FragmentSearchPostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FadingSnackBar fragmentSearchPostFadingSnackbar;

  @NonNull
  public final MaterialTextView fragmentSearchPostNoPostTextView;

  @NonNull
  public final CircularProgressIndicator fragmentSearchPostProgressBar;

  @NonNull
  public final RecyclerView fragmentSearchPostRecyclerView;

  @NonNull
  public final LinearLayout fragmentSearchPostSelectTopicLayout;

  @NonNull
  public final ImageView fragmentSearchPostSelectTopicLayoutDropdownIcon;

  @NonNull
  public final MaterialTextView fragmentSearchPostSelectTopicLayoutTextView;

  /**
   * Unlike the other fields, this holds another binding whose root is the shimmer view found by
   * id, not the view itself.
   */
  @NonNull
  public final SinglePostShimmerItemViewBinding fragmentSearchPostShimmerLayout;

  @NonNull
  public final TextInputEditText fragmentSearchPostTextField;

  private FragmentSearchPostBinding(@NonNull FrameLayout rootView,
      @NonNull FadingSnackBar fragmentSearchPostFadingSnackbar,
      @NonNull MaterialTextView fragmentSearchPostNoPostTextView,
      @NonNull CircularProgressIndicator fragmentSearchPostProgressBar,
      @NonNull RecyclerView fragmentSearchPostRecyclerView,
      @NonNull LinearLayout fragmentSearchPostSelectTopicLayout,
      @NonNull ImageView fragmentSearchPostSelectTopicLayoutDropdownIcon,
      @NonNull MaterialTextView fragmentSearchPostSelectTopicLayoutTextView,
      @NonNull SinglePostShimmerItemViewBinding fragmentSearchPostShimmerLayout,
      @NonNull TextInputEditText fragmentSearchPostTextField) {
    this.rootView = rootView;
    this.fragmentSearchPostFadingSnackbar = fragmentSearchPostFadingSnackbar;
    this.fragmentSearchPostNoPostTextView = fragmentSearchPostNoPostTextView;
    this.fragmentSearchPostProgressBar = fragmentSearchPostProgressBar;
    this.fragmentSearchPostRecyclerView = fragmentSearchPostRecyclerView;
    this.fragmentSearchPostSelectTopicLayout = fragmentSearchPostSelectTopicLayout;
    this.fragmentSearchPostSelectTopicLayoutDropdownIcon = fragmentSearchPostSelectTopicLayoutDropdownIcon;
    this.fragmentSearchPostSelectTopicLayoutTextView = fragmentSearchPostSelectTopicLayoutTextView;
    this.fragmentSearchPostShimmerLayout = fragmentSearchPostShimmerLayout;
    this.fragmentSearchPostTextField = fragmentSearchPostTextField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the new view. Attaching is done
    // manually below.
    View root = inflater.inflate(R.layout.fragment_search_post, parent, false);
    // A true attachToParent with a null parent fails at addView, because nothing here checks for
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPostBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the message after a break names the missing view.
    int id;
    // Every null lookup breaks out of this labeled block, passing over the return to the throw at
    // its end.
    missingId: {
      id = R.id.fragment_search_post_fading_snackbar;
      // The lookup is typed to the custom FadingSnackBar, so the layout's view with this id must
      // be of that class or the assignment fails.
      FadingSnackBar fragmentSearchPostFadingSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchPostFadingSnackbar == null) {
        break missingId;
      }

      id = R.id.fragment_search_post_no_post_text_view;
      MaterialTextView fragmentSearchPostNoPostTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchPostNoPostTextView == null) {
        break missingId;
      }

      id = R.id.fragment_search_post_progress_bar;
      CircularProgressIndicator fragmentSearchPostProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchPostProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_search_post_recycler_view;
      RecyclerView fragmentSearchPostRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchPostRecyclerView == null) {
        break missingId;
      }

      // The row container and its two inner views are looked up separately by id, so each one
      // needs its own id in the layout.
      id = R.id.fragment_search_post_select_topic_layout;
      LinearLayout fragmentSearchPostSelectTopicLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchPostSelectTopicLayout == null) {
        break missingId;
      }

      id = R.id.fragment_search_post_select_topic_layout_dropdown_icon;
      ImageView fragmentSearchPostSelectTopicLayoutDropdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchPostSelectTopicLayoutDropdownIcon == null) {
        break missingId;
      }

      id = R.id.fragment_search_post_select_topic_layout_text_view;
      MaterialTextView fragmentSearchPostSelectTopicLayoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchPostSelectTopicLayoutTextView == null) {
        break missingId;
      }

      id = R.id.fragment_search_post_shimmer_layout;
      // Found as a plain View, because what this id names is only used as the root handed to the
      // nested binding.
      View fragmentSearchPostShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchPostShimmerLayout == null) {
        break missingId;
      }
      // Built before the text field lookup. If the text field is missing, this nested binding is
      // created and then discarded when the method throws.
      SinglePostShimmerItemViewBinding binding_fragmentSearchPostShimmerLayout = SinglePostShimmerItemViewBinding.bind(fragmentSearchPostShimmerLayout);

      id = R.id.fragment_search_post_text_field;
      TextInputEditText fragmentSearchPostTextField = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchPostTextField == null) {
        break missingId;
      }

      // The root cast to FrameLayout happens only after every lookup succeeds, so a wrong root
      // type raises ClassCastException, not the missing-view error.
      return new FragmentSearchPostBinding((FrameLayout) rootView,
          fragmentSearchPostFadingSnackbar, fragmentSearchPostNoPostTextView,
          fragmentSearchPostProgressBar, fragmentSearchPostRecyclerView,
          fragmentSearchPostSelectTopicLayout, fragmentSearchPostSelectTopicLayoutDropdownIcon,
          fragmentSearchPostSelectTopicLayoutTextView, binding_fragmentSearchPostShimmerLayout,
          fragmentSearchPostTextField);
    }
    // Resolves the numeric id to its resource name. For example, a missing text field gives a
    // message ending in id/fragment_search_post_text_field.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even if later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
