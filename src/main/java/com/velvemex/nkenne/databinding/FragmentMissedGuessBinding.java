/*
 * Binds the missed-guess layout, a FrameLayout holding two MaterialTextViews, into a holder with
 * one typed field for each. inflate produces the root and passes it to bind. bind looks up the
 * subtitle first and the title second and throws naming the first ID not found, so a returned
 * holder always has both views.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentMissedGuessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView fragmentMissedGuessSubtitleTextView;

  @NonNull
  public final MaterialTextView fragmentMissedGuessTitleTextView;

  private FragmentMissedGuessBinding(@NonNull final FrameLayout rootView,
      @NonNull final MaterialTextView fragmentMissedGuessSubtitleTextView,
      @NonNull final MaterialTextView fragmentMissedGuessTitleTextView) {
    this.rootView = rootView;
    this.fragmentMissedGuessSubtitleTextView = fragmentMissedGuessSubtitleTextView;
    this.fragmentMissedGuessTitleTextView = fragmentMissedGuessTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissedGuessBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissedGuessBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater does not attach, so bind receives the layout root rather than the parent. The
    // parent only supplies layout parameters and must be non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_missed_guess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissedGuessBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // If both text views are missing, the subtitle ID is the one reported, because it is checked
    // first.
    missingId: {
      id = R.id.fragment_missed_guess_subtitle_text_view;
      final MaterialTextView fragmentMissedGuessSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMissedGuessSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.fragment_missed_guess_title_text_view;
      final MaterialTextView fragmentMissedGuessTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMissedGuessTitleTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails this cast with ClassCastException,
      // even after both views were found.
      return new FragmentMissedGuessBinding((FrameLayout) rootView,
          fragmentMissedGuessSubtitleTextView, fragmentMissedGuessTitleTextView);
    }
    // Resolves the failing numeric ID to its package:id/name string so the exception message names
    // the view instead of a bare number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
