/*
 * Gives typed access to the nine views of one inflated layout, including a title text view and a
 * second LinearLayout that wraps the progress indicator. Both inflate overloads inflate the layout
 * resource and then pass the root to bind, and bind can also wrap a tree inflated elsewhere. bind
 * resolves each id in declaration order and either calls the private constructor with every view
 * or throws on the first id that resolves to nothing. Instances share no state, and each one
 * refers only to the views of its own tree.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

/**
 * Only bind can construct this class, so a caller always receives an instance whose nine view
 * fields are all filled.
 */
public final class FragmentAccountSetupLanguageSelectionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the incoming view to LinearLayout, so a tree rooted
   * in any other type throws ClassCastException at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is final and set once by the constructor; replacing a view
   * in the layout later does not update it.
   */
  @NonNull
  public final MaterialButton fragmentAccountSetupLanguageSelectionContinueButton;

  @NonNull
  public final MyCircleImageView fragmentAccountSetupLanguageSelectionDotImageView;

  @NonNull
  public final LinearLayout fragmentAccountSetupLanguageSelectionInnerLayout;

  @NonNull
  public final FrameLayout fragmentAccountSetupLanguageSelectionOuterLayout;

  @NonNull
  public final CircularProgressIndicator fragmentAccountSetupLanguageSelectionProgressBar;

  @NonNull
  public final LinearLayout fragmentAccountSetupLanguageSelectionProgressLayout;

  @NonNull
  public final RecyclerView fragmentAccountSetupLanguageSelectionRecyclerView;

  @NonNull
  public final MaterialButton fragmentAccountSetupLanguageSelectionSkipButton;

  @NonNull
  public final MaterialTextView fragmentAccountSetupLanguageSelectionTitleTextView;

  /**
   * The parameter order mirrors the lookup order in bind; two MaterialButtons and two
   * LinearLayouts are adjacent by type, so reordering arguments would still compile but would bind
   * the wrong views.
   */
  private FragmentAccountSetupLanguageSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton fragmentAccountSetupLanguageSelectionContinueButton,
      @NonNull MyCircleImageView fragmentAccountSetupLanguageSelectionDotImageView,
      @NonNull LinearLayout fragmentAccountSetupLanguageSelectionInnerLayout,
      @NonNull FrameLayout fragmentAccountSetupLanguageSelectionOuterLayout,
      @NonNull CircularProgressIndicator fragmentAccountSetupLanguageSelectionProgressBar,
      @NonNull LinearLayout fragmentAccountSetupLanguageSelectionProgressLayout,
      @NonNull RecyclerView fragmentAccountSetupLanguageSelectionRecyclerView,
      @NonNull MaterialButton fragmentAccountSetupLanguageSelectionSkipButton,
      @NonNull MaterialTextView fragmentAccountSetupLanguageSelectionTitleTextView) {
    this.rootView = rootView;
    this.fragmentAccountSetupLanguageSelectionContinueButton = fragmentAccountSetupLanguageSelectionContinueButton;
    this.fragmentAccountSetupLanguageSelectionDotImageView = fragmentAccountSetupLanguageSelectionDotImageView;
    this.fragmentAccountSetupLanguageSelectionInnerLayout = fragmentAccountSetupLanguageSelectionInnerLayout;
    this.fragmentAccountSetupLanguageSelectionOuterLayout = fragmentAccountSetupLanguageSelectionOuterLayout;
    this.fragmentAccountSetupLanguageSelectionProgressBar = fragmentAccountSetupLanguageSelectionProgressBar;
    this.fragmentAccountSetupLanguageSelectionProgressLayout = fragmentAccountSetupLanguageSelectionProgressLayout;
    this.fragmentAccountSetupLanguageSelectionRecyclerView = fragmentAccountSetupLanguageSelectionRecyclerView;
    this.fragmentAccountSetupLanguageSelectionSkipButton = fragmentAccountSetupLanguageSelectionSkipButton;
    this.fragmentAccountSetupLanguageSelectionTitleTextView = fragmentAccountSetupLanguageSelectionTitleTextView;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so LinearLayout methods can be called
   * on the result without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() into a
   * container, and root layout_ attributes are not applied without a parent to resolve them.
   */
  @NonNull
  public static FragmentAccountSetupLanguageSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater create layout params suited to it, while the hard-coded false
   * defers attaching. When attachToParent is true a null parent makes addView throw
   * NullPointerException, so attaching requires a real container.
   */
  @NonNull
  public static FragmentAccountSetupLanguageSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_setup_language_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after the optional addView, so a failing bind can leave the root attached to
    // parent even though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSetupLanguageSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null check breaks out of this block with id still holding the failed lookup's id. For
    // example, if the progress layout is absent, id equals its id, the recycler view, skip button
    // and title lookups are skipped, and the thrown message names the progress layout.
    missingId: {
      id = R.id.fragment_account_setup_language_selection_continue_button;
      // findChildViewById looks only at descendants of rootView, not at rootView itself, and
      // yields null for a root that is not a ViewGroup, which ends bind at this first lookup.
      MaterialButton fragmentAccountSetupLanguageSelectionContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupLanguageSelectionContinueButton == null) {
        break missingId;
      }

      id = R.id.fragment_account_setup_language_selection_dot_image_view;
      MyCircleImageView fragmentAccountSetupLanguageSelectionDotImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupLanguageSelectionDotImageView == null) {
        break missingId;
      }

      id = R.id.fragment_account_setup_language_selection_inner_layout;
      LinearLayout fragmentAccountSetupLanguageSelectionInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupLanguageSelectionInnerLayout == null) {
        break missingId;
      }

      id = R.id.fragment_account_setup_language_selection_outer_layout;
      FrameLayout fragmentAccountSetupLanguageSelectionOuterLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupLanguageSelectionOuterLayout == null) {
        break missingId;
      }

      id = R.id.fragment_account_setup_language_selection_progress_bar;
      CircularProgressIndicator fragmentAccountSetupLanguageSelectionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupLanguageSelectionProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_account_setup_language_selection_progress_layout;
      LinearLayout fragmentAccountSetupLanguageSelectionProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupLanguageSelectionProgressLayout == null) {
        break missingId;
      }

      id = R.id.fragment_account_setup_language_selection_recycler_view;
      RecyclerView fragmentAccountSetupLanguageSelectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupLanguageSelectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_account_setup_language_selection_skip_button;
      MaterialButton fragmentAccountSetupLanguageSelectionSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupLanguageSelectionSkipButton == null) {
        break missingId;
      }

      id = R.id.fragment_account_setup_language_selection_title_text_view;
      MaterialTextView fragmentAccountSetupLanguageSelectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupLanguageSelectionTitleTextView == null) {
        break missingId;
      }

      // Runs only when every one of the nine lookups found its view.
      return new FragmentAccountSetupLanguageSelectionBinding((LinearLayout) rootView,
          fragmentAccountSetupLanguageSelectionContinueButton,
          fragmentAccountSetupLanguageSelectionDotImageView,
          fragmentAccountSetupLanguageSelectionInnerLayout,
          fragmentAccountSetupLanguageSelectionOuterLayout,
          fragmentAccountSetupLanguageSelectionProgressBar,
          fragmentAccountSetupLanguageSelectionProgressLayout,
          fragmentAccountSetupLanguageSelectionRecyclerView,
          fragmentAccountSetupLanguageSelectionSkipButton,
          fragmentAccountSetupLanguageSelectionTitleTextView);
    }
    // Converts the failed id into its package:type/entry resource name so the message identifies
    // the view by name rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException rather than a checked exception, so callers are
    // not forced to handle it and it propagates out of inflate as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
