/*
 * Binds the tutor layout to typed fields: a root LinearLayout, a chat button and a language text
 * view. inflate creates the view tree, and bind checks that both children exist before building
 * the object. If one is missing, bind throws with that view's resource name.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentLanguageLearnTutorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton fragmentLanguageLearnTutorChatNowButton;

  @NonNull
  public final MaterialTextView fragmentLanguageLearnTutorLanguageTextView;

  private FragmentLanguageLearnTutorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton fragmentLanguageLearnTutorChatNowButton,
      @NonNull MaterialTextView fragmentLanguageLearnTutorLanguageTextView) {
    this.rootView = rootView;
    this.fragmentLanguageLearnTutorChatNowButton = fragmentLanguageLearnTutorChatNowButton;
    this.fragmentLanguageLearnTutorLanguageTextView = fragmentLanguageLearnTutorLanguageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root is detached and has no layout
   * params derived from a parent.
   */
  @NonNull
  public static FragmentLanguageLearnTutorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageLearnTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching happens below through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_language_learn_tutor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are two lookups, the button and then the text view. A missing button is reported even if
   * the text view is missing too, because the block is left at the first null.
   */
  @NonNull
  public static FragmentLanguageLearnTutorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragment_language_learn_tutor_chat_now_button;
      MaterialButton fragmentLanguageLearnTutorChatNowButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLanguageLearnTutorChatNowButton == null) {
        break missingId;
      }

      id = R.id.fragment_language_learn_tutor_language_text_view;
      MaterialTextView fragmentLanguageLearnTutorLanguageTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLanguageLearnTutorLanguageTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new FragmentLanguageLearnTutorBinding((LinearLayout) rootView,
          fragmentLanguageLearnTutorChatNowButton, fragmentLanguageLearnTutorLanguageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
