/*
 * Holds typed references to the views of the fragment_auth layout, so callers reach them as fields
 * instead of repeating id lookups. Both inflate overloads build the view tree from that layout and
 * hand it to bind. bind finds each of eighteen child views by id, throws at the first one that is
 * absent, and otherwise passes all of them with the FrameLayout root to the private constructor.
 * Every field is final and set once there, so an instance never changes after creation. bind must
 * be given a FrameLayout root that contains every listed id, or binding fails.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentAuthBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fbIcon;

  @NonNull
  public final MaterialTextView fbTxt;

  @NonNull
  public final MaterialTextView fragmentAuthAlreadyHaveAnAccountTextView;

  @NonNull
  public final ImageView fragmentAuthBackImageView;

  @NonNull
  public final LinearLayout fragmentAuthCredentialTextLayout;

  @NonNull
  public final MaterialTextView fragmentAuthEmailButtonTextView;

  @NonNull
  public final LinearLayout fragmentAuthFacebookLayout;

  @NonNull
  public final LinearLayout fragmentAuthGoogleLayout;

  @NonNull
  public final MaterialTextView fragmentAuthMainTitleTextView;

  @NonNull
  public final LinearLayout fragmentAuthPrivacyPolicyLl;

  @NonNull
  public final MaterialTextView fragmentAuthPrivacyPolicyTextView;

  @NonNull
  public final MaterialTextView fragmentAuthSubtitleTextView;

  @NonNull
  public final MaterialTextView fragmentAuthTermsOfServiceTextView;

  @NonNull
  public final MaterialTextView fragmentAuthToolbarTitleTextView;

  @NonNull
  public final ImageView googleIcon;

  @NonNull
  public final MaterialTextView googleTxt;

  /**
   * Both progress bars are bound like any other view; nothing in this class changes their
   * visibility.
   */
  @NonNull
  public final ProgressBar progressBarFb;

  @NonNull
  public final ProgressBar progressBarGoogle;

  /**
   * Private, so instances come only from bind, which has already checked that none of the
   * arguments is null; it only stores references and performs no lookups.
   */
  private FragmentAuthBinding(@NonNull FrameLayout rootView, @NonNull ImageView fbIcon,
      @NonNull MaterialTextView fbTxt, @NonNull MaterialTextView fragmentAuthAlreadyHaveAnAccountTextView,
      @NonNull ImageView fragmentAuthBackImageView,
      @NonNull LinearLayout fragmentAuthCredentialTextLayout,
      @NonNull MaterialTextView fragmentAuthEmailButtonTextView,
      @NonNull LinearLayout fragmentAuthFacebookLayout, @NonNull LinearLayout fragmentAuthGoogleLayout,
      @NonNull MaterialTextView fragmentAuthMainTitleTextView,
      @NonNull LinearLayout fragmentAuthPrivacyPolicyLl,
      @NonNull MaterialTextView fragmentAuthPrivacyPolicyTextView,
      @NonNull MaterialTextView fragmentAuthSubtitleTextView,
      @NonNull MaterialTextView fragmentAuthTermsOfServiceTextView,
      @NonNull MaterialTextView fragmentAuthToolbarTitleTextView, @NonNull ImageView googleIcon,
      @NonNull MaterialTextView googleTxt, @NonNull ProgressBar progressBarFb,
      @NonNull ProgressBar progressBarGoogle) {
    this.rootView = rootView;
    this.fbIcon = fbIcon;
    this.fbTxt = fbTxt;
    this.fragmentAuthAlreadyHaveAnAccountTextView = fragmentAuthAlreadyHaveAnAccountTextView;
    this.fragmentAuthBackImageView = fragmentAuthBackImageView;
    this.fragmentAuthCredentialTextLayout = fragmentAuthCredentialTextLayout;
    this.fragmentAuthEmailButtonTextView = fragmentAuthEmailButtonTextView;
    this.fragmentAuthFacebookLayout = fragmentAuthFacebookLayout;
    this.fragmentAuthGoogleLayout = fragmentAuthGoogleLayout;
    this.fragmentAuthMainTitleTextView = fragmentAuthMainTitleTextView;
    this.fragmentAuthPrivacyPolicyLl = fragmentAuthPrivacyPolicyLl;
    this.fragmentAuthPrivacyPolicyTextView = fragmentAuthPrivacyPolicyTextView;
    this.fragmentAuthSubtitleTextView = fragmentAuthSubtitleTextView;
    this.fragmentAuthTermsOfServiceTextView = fragmentAuthTermsOfServiceTextView;
    this.fragmentAuthToolbarTitleTextView = fragmentAuthToolbarTitleTextView;
    this.googleIcon = googleIcon;
    this.googleTxt = googleTxt;
    this.progressBarFb = progressBarFb;
    this.progressBarGoogle = progressBarGoogle;
  }

  /**
   * Returns the exact view passed to bind, so after either inflate call it is the top of the
   * fragment_auth tree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the inflater has no container
   * from which to build layout params for the root.
   */
  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_auth and attaches it to parent only if asked; parent may be null only when
   * attachToParent is false, because addView is called on it otherwise.
   */
  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params, but attach is
    // always false here: attaching inside inflate would return the parent instead of the layout's
    // own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated tree lacks any required id, so removing or renaming an id in the
    // layout shows up at this call.
    return bind(root);
  }

  /**
   * Binds an existing view tree; rootView must be a FrameLayout that holds every id below,
   * otherwise this throws ClassCastException or NullPointerException respectively.
   */
  @NonNull
  public static FragmentAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id currently being looked up, so when a lookup returns null, the break
    // leaves it naming the missing view for the message built after the block.
    missingId: {
      // Lookups run in field order and stop at the first miss: if fbIcon and googleTxt were both
      // absent, only fbIcon would be reported.
      id = R.id.fbIcon;
      ImageView fbIcon = ViewBindings.findChildViewById(rootView, id);
      if (fbIcon == null) {
        break missingId;
      }

      id = R.id.fbTxt;
      MaterialTextView fbTxt = ViewBindings.findChildViewById(rootView, id);
      if (fbTxt == null) {
        break missingId;
      }

      id = R.id.fragment_auth_already_have_an_account_text_view;
      MaterialTextView fragmentAuthAlreadyHaveAnAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAuthAlreadyHaveAnAccountTextView == null) {
        break missingId;
      }

      id = R.id.fragment_auth_back_image_view;
      ImageView fragmentAuthBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAuthBackImageView == null) {
        break missingId;
      }

      id = R.id.fragment_auth_credential_text_layout;
      LinearLayout fragmentAuthCredentialTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAuthCredentialTextLayout == null) {
        break missingId;
      }

      id = R.id.fragment_auth_email_button_text_view;
      MaterialTextView fragmentAuthEmailButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAuthEmailButtonTextView == null) {
        break missingId;
      }

      id = R.id.fragment_auth_facebook_layout;
      LinearLayout fragmentAuthFacebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAuthFacebookLayout == null) {
        break missingId;
      }

      id = R.id.fragment_auth_google_layout;
      LinearLayout fragmentAuthGoogleLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAuthGoogleLayout == null) {
        break missingId;
      }

      id = R.id.fragment_auth_main_title_text_view;
      MaterialTextView fragmentAuthMainTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAuthMainTitleTextView == null) {
        break missingId;
      }

      id = R.id.fragment_auth_privacy_policy_ll;
      LinearLayout fragmentAuthPrivacyPolicyLl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAuthPrivacyPolicyLl == null) {
        break missingId;
      }

      id = R.id.fragment_auth_privacy_policy_text_view;
      MaterialTextView fragmentAuthPrivacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAuthPrivacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.fragment_auth_subtitle_text_view;
      MaterialTextView fragmentAuthSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAuthSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.fragment_auth_terms_of_service_text_view;
      MaterialTextView fragmentAuthTermsOfServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAuthTermsOfServiceTextView == null) {
        break missingId;
      }

      id = R.id.fragment_auth_toolbar_title_text_view;
      MaterialTextView fragmentAuthToolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAuthToolbarTitleTextView == null) {
        break missingId;
      }

      id = R.id.google_icon;
      ImageView googleIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleIcon == null) {
        break missingId;
      }

      id = R.id.google_txt;
      MaterialTextView googleTxt = ViewBindings.findChildViewById(rootView, id);
      if (googleTxt == null) {
        break missingId;
      }

      id = R.id.progress_bar_fb;
      ProgressBar progressBarFb = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFb == null) {
        break missingId;
      }

      id = R.id.progress_bar_google;
      ProgressBar progressBarGoogle = ViewBindings.findChildViewById(rootView, id);
      if (progressBarGoogle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast assumes the root of the layout
      // is a FrameLayout.
      return new FragmentAuthBinding((FrameLayout) rootView, fbIcon, fbTxt,
          fragmentAuthAlreadyHaveAnAccountTextView, fragmentAuthBackImageView,
          fragmentAuthCredentialTextLayout, fragmentAuthEmailButtonTextView,
          fragmentAuthFacebookLayout, fragmentAuthGoogleLayout, fragmentAuthMainTitleTextView,
          fragmentAuthPrivacyPolicyLl, fragmentAuthPrivacyPolicyTextView,
          fragmentAuthSubtitleTextView, fragmentAuthTermsOfServiceTextView,
          fragmentAuthToolbarTitleTextView, googleIcon, googleTxt, progressBarFb,
          progressBarGoogle);
    }
    // getResourceName returns the qualified name in the form package:id/entry, so a failed fbTxt
    // lookup yields a name ending in id/fbTxt.
    String missingId = rootView.getResources().getResourceName(id);
    // The type is NullPointerException even though no dereference failed; the message carries the
    // resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
