/*
 * Gives typed access to the nine views of one inflated layout, so callers use fields instead of
 * their own findViewById calls. Either inflate overload inflates the layout and passes the root to
 * bind, and bind can also wrap a view tree that already exists. bind looks up each required id in
 * a fixed order. It then either builds the object through the private constructor or throws on the
 * first id it cannot find. Each instance holds only the views of the tree it was built from, and
 * nothing is shared between instances.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

/**
 * The constructor is private, so instances come only from bind, and every field is assigned once
 * there and never changes afterwards.
 */
public final class FragmentAccountSetupLanguageLearnBinding implements ViewBinding {
  /**
   * The root of the bound tree. bind casts it to LinearLayout, so a root of any other type fails
   * with ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null whenever an instance exists, because bind refuses to
   * construct one if any lookup returned null.
   */
  @NonNull
  public final ImageView fragmentAccountSetupLanguageLearnBackImageView;

  @NonNull
  public final MaterialButton fragmentAccountSetupLanguageLearnContinueButton;

  @NonNull
  public final MyCircleImageView fragmentAccountSetupLanguageLearnDotImageView;

  @NonNull
  public final LinearLayout fragmentAccountSetupLanguageLearnDotLayout;

  @NonNull
  public final LinearLayout fragmentAccountSetupLanguageLearnInnerLayout;

  @NonNull
  public final FrameLayout fragmentAccountSetupLanguageLearnOuterLayout;

  @NonNull
  public final CircularProgressIndicator fragmentAccountSetupLanguageLearnProgressBar;

  @NonNull
  public final RecyclerView fragmentAccountSetupLanguageLearnRecyclerView;

  @NonNull
  public final MaterialButton fragmentAccountSetupLanguageLearnSkipButton;

  /**
   * Arguments are positional and several share a type (two MaterialButtons, two LinearLayouts), so
   * the call in bind must keep this exact order or fields end up holding the wrong views.
   */
  private FragmentAccountSetupLanguageLearnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentAccountSetupLanguageLearnBackImageView,
      @NonNull MaterialButton fragmentAccountSetupLanguageLearnContinueButton,
      @NonNull MyCircleImageView fragmentAccountSetupLanguageLearnDotImageView,
      @NonNull LinearLayout fragmentAccountSetupLanguageLearnDotLayout,
      @NonNull LinearLayout fragmentAccountSetupLanguageLearnInnerLayout,
      @NonNull FrameLayout fragmentAccountSetupLanguageLearnOuterLayout,
      @NonNull CircularProgressIndicator fragmentAccountSetupLanguageLearnProgressBar,
      @NonNull RecyclerView fragmentAccountSetupLanguageLearnRecyclerView,
      @NonNull MaterialButton fragmentAccountSetupLanguageLearnSkipButton) {
    this.rootView = rootView;
    this.fragmentAccountSetupLanguageLearnBackImageView = fragmentAccountSetupLanguageLearnBackImageView;
    this.fragmentAccountSetupLanguageLearnContinueButton = fragmentAccountSetupLanguageLearnContinueButton;
    this.fragmentAccountSetupLanguageLearnDotImageView = fragmentAccountSetupLanguageLearnDotImageView;
    this.fragmentAccountSetupLanguageLearnDotLayout = fragmentAccountSetupLanguageLearnDotLayout;
    this.fragmentAccountSetupLanguageLearnInnerLayout = fragmentAccountSetupLanguageLearnInnerLayout;
    this.fragmentAccountSetupLanguageLearnOuterLayout = fragmentAccountSetupLanguageLearnOuterLayout;
    this.fragmentAccountSetupLanguageLearnProgressBar = fragmentAccountSetupLanguageLearnProgressBar;
    this.fragmentAccountSetupLanguageLearnRecyclerView = fragmentAccountSetupLanguageLearnRecyclerView;
    this.fragmentAccountSetupLanguageLearnSkipButton = fragmentAccountSetupLanguageLearnSkipButton;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, which an override may do, so callers
   * get the concrete root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no container to resolve against,
   * and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentAccountSetupLanguageLearnBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater so the root's layout params are built for it, but false is
   * always passed there; attaching happens only through addView below, and then parent must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentAccountSetupLanguageLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_setup_language_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a lookup fails the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSetupLanguageLearnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor call, leaving id
    // set to the id that failed. For example, if the back image view is found but the continue
    // button is not, id holds the continue button's id, the seven later lookups never run, and the
    // message names the continue button.
    missingId: {
      id = R.id.fragment_account_setup_language_learn_back_image_view;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and it returns null when the root is not a ViewGroup, so this first lookup then
      // fails.
      ImageView fragmentAccountSetupLanguageLearnBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupLanguageLearnBackImageView == null) {
        break missingId;
      }

      id = R.id.fragment_account_setup_language_learn_continue_button;
      MaterialButton fragmentAccountSetupLanguageLearnContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupLanguageLearnContinueButton == null) {
        break missingId;
      }

      id = R.id.fragment_account_setup_language_learn_dot_image_view;
      MyCircleImageView fragmentAccountSetupLanguageLearnDotImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupLanguageLearnDotImageView == null) {
        break missingId;
      }

      id = R.id.fragment_account_setup_language_learn_dot_layout;
      LinearLayout fragmentAccountSetupLanguageLearnDotLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupLanguageLearnDotLayout == null) {
        break missingId;
      }

      id = R.id.fragment_account_setup_language_learn_inner_layout;
      LinearLayout fragmentAccountSetupLanguageLearnInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupLanguageLearnInnerLayout == null) {
        break missingId;
      }

      id = R.id.fragment_account_setup_language_learn_outer_layout;
      FrameLayout fragmentAccountSetupLanguageLearnOuterLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupLanguageLearnOuterLayout == null) {
        break missingId;
      }

      id = R.id.fragment_account_setup_language_learn_progress_bar;
      CircularProgressIndicator fragmentAccountSetupLanguageLearnProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupLanguageLearnProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_account_setup_language_learn_recycler_view;
      RecyclerView fragmentAccountSetupLanguageLearnRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupLanguageLearnRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_account_setup_language_learn_skip_button;
      MaterialButton fragmentAccountSetupLanguageLearnSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupLanguageLearnSkipButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new FragmentAccountSetupLanguageLearnBinding((LinearLayout) rootView,
          fragmentAccountSetupLanguageLearnBackImageView,
          fragmentAccountSetupLanguageLearnContinueButton,
          fragmentAccountSetupLanguageLearnDotImageView,
          fragmentAccountSetupLanguageLearnDotLayout,
          fragmentAccountSetupLanguageLearnInnerLayout, fragmentAccountSetupLanguageLearnOuterLayout,
          fragmentAccountSetupLanguageLearnProgressBar,
          fragmentAccountSetupLanguageLearnRecyclerView,
          fragmentAccountSetupLanguageLearnSkipButton);
    }
    // getResourceName turns the numeric id into its full name in the package:type/entry form,
    // which is more readable in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent view is reported with NullPointerException, so a caller that wants to catch
    // this failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
