/*
 * Binds the edit-profile screen's layout to typed fields, using view binding with no data binding
 * runtime. inflate creates the view tree, then passes its root to bind. bind finds thirteen
 * required views below that root, one by one in a fixed order, and wraps one included layout in
 * its own SingleNativeLanguageItemViewBinding. If any lookup fails, the resource name of the first
 * missing id goes into a NullPointerException, so a partly populated binding is never returned.
 * The finished object only holds the references and gives back the root ScrollView through
 * getRoot.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

/**
 * Final and built through a private constructor, so bind is the only way to get an instance, and
 * all of its checks have passed by then.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * The ScrollView that bind was given; getRoot returns this same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialTextView fragmentEditProfileAddLearningLanguageTextView;

  @NonNull
  public final MaterialTextView fragmentEditProfileAddNativeLanguageTextView;

  @NonNull
  public final ImageView fragmentEditProfileBackImageView;

  /**
   * Typed as plain View, so any widget with this id matches, but only View methods are available
   * without a cast.
   */
  @NonNull
  public final View fragmentEditProfileChangeProfileTextView;

  @NonNull
  public final TextInputEditText fragmentEditProfileFullnameTextField;

  @NonNull
  public final MyCircleImageView fragmentEditProfileImageView;

  @NonNull
  public final TextInputEditText fragmentEditProfileInterestTextField;

  /**
   * Holds the nested binding that SingleNativeLanguageItemViewBinding.bind created over the
   * included view, not the view itself.
   */
  @NonNull
  public final SingleNativeLanguageItemViewBinding fragmentEditProfileLearningLanguageLayout;

  @NonNull
  public final RecyclerView fragmentEditProfileNativeLanguageRecyclerView;

  @NonNull
  public final ImageView fragmentEditProfileNavigationIconImageView;

  @NonNull
  public final TextInputEditText fragmentEditProfilePurposeLearningTextView;

  @NonNull
  public final MaterialButton fragmentEditProfileSaveButton;

  @NonNull
  public final TextInputEditText fragmentEditProfileZipCodeTextField;

  /**
   * Only bind calls this, and only after every argument has been found to be non-null.
   */
  private FragmentEditProfileBinding(@NonNull ScrollView rootView,
      @NonNull MaterialTextView fragmentEditProfileAddLearningLanguageTextView,
      @NonNull MaterialTextView fragmentEditProfileAddNativeLanguageTextView,
      @NonNull ImageView fragmentEditProfileBackImageView,
      @NonNull View fragmentEditProfileChangeProfileTextView,
      @NonNull TextInputEditText fragmentEditProfileFullnameTextField,
      @NonNull MyCircleImageView fragmentEditProfileImageView,
      @NonNull TextInputEditText fragmentEditProfileInterestTextField,
      @NonNull SingleNativeLanguageItemViewBinding fragmentEditProfileLearningLanguageLayout,
      @NonNull RecyclerView fragmentEditProfileNativeLanguageRecyclerView,
      @NonNull ImageView fragmentEditProfileNavigationIconImageView,
      @NonNull TextInputEditText fragmentEditProfilePurposeLearningTextView,
      @NonNull MaterialButton fragmentEditProfileSaveButton,
      @NonNull TextInputEditText fragmentEditProfileZipCodeTextField) {
    this.rootView = rootView;
    this.fragmentEditProfileAddLearningLanguageTextView = fragmentEditProfileAddLearningLanguageTextView;
    this.fragmentEditProfileAddNativeLanguageTextView = fragmentEditProfileAddNativeLanguageTextView;
    this.fragmentEditProfileBackImageView = fragmentEditProfileBackImageView;
    this.fragmentEditProfileChangeProfileTextView = fragmentEditProfileChangeProfileTextView;
    this.fragmentEditProfileFullnameTextField = fragmentEditProfileFullnameTextField;
    this.fragmentEditProfileImageView = fragmentEditProfileImageView;
    this.fragmentEditProfileInterestTextField = fragmentEditProfileInterestTextField;
    this.fragmentEditProfileLearningLanguageLayout = fragmentEditProfileLearningLanguageLayout;
    this.fragmentEditProfileNativeLanguageRecyclerView = fragmentEditProfileNativeLanguageRecyclerView;
    this.fragmentEditProfileNavigationIconImageView = fragmentEditProfileNavigationIconImageView;
    this.fragmentEditProfilePurposeLearningTextView = fragmentEditProfilePurposeLearningTextView;
    this.fragmentEditProfileSaveButton = fragmentEditProfileSaveButton;
    this.fragmentEditProfileZipCodeTextField = fragmentEditProfileZipCodeTextField;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and the inflater
    // then returns the layout's own root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    // When attachToParent is true, parent must not be null; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be the ScrollView at the top of fragment_edit_profile; every other view is
   * looked up among its descendants.
   */
  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in field order and stop at the first absent view. If both the back image view
    // and the save button are missing, only the back image view's id is reported.
    missingId: {
      id = R.id.fragment_edit_profile_add_learning_language_text_view;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view has the id; a view of a different type would fail at the assignment's
      // implicit cast.
      MaterialTextView fragmentEditProfileAddLearningLanguageTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditProfileAddLearningLanguageTextView == null) {
        break missingId;
      }

      id = R.id.fragment_edit_profile_add_native_language_text_view;
      MaterialTextView fragmentEditProfileAddNativeLanguageTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditProfileAddNativeLanguageTextView == null) {
        break missingId;
      }

      id = R.id.fragment_edit_profile_back_image_view;
      ImageView fragmentEditProfileBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditProfileBackImageView == null) {
        break missingId;
      }

      id = R.id.fragment_edit_profile_change_profile_text_view;
      View fragmentEditProfileChangeProfileTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditProfileChangeProfileTextView == null) {
        break missingId;
      }

      id = R.id.fragment_edit_profile_fullname_text_field;
      TextInputEditText fragmentEditProfileFullnameTextField = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditProfileFullnameTextField == null) {
        break missingId;
      }

      id = R.id.fragment_edit_profile_image_view;
      MyCircleImageView fragmentEditProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditProfileImageView == null) {
        break missingId;
      }

      id = R.id.fragment_edit_profile_interest_text_field;
      TextInputEditText fragmentEditProfileInterestTextField = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditProfileInterestTextField == null) {
        break missingId;
      }

      id = R.id.fragment_edit_profile_learning_language_layout;
      // Only the root of the included layout is required here; its own children are then checked
      // by SingleNativeLanguageItemViewBinding.bind, which may fail separately.
      View fragmentEditProfileLearningLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditProfileLearningLanguageLayout == null) {
        break missingId;
      }
      SingleNativeLanguageItemViewBinding binding_fragmentEditProfileLearningLanguageLayout = SingleNativeLanguageItemViewBinding.bind(fragmentEditProfileLearningLanguageLayout);

      id = R.id.fragment_edit_profile_native_language_recycler_view;
      RecyclerView fragmentEditProfileNativeLanguageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditProfileNativeLanguageRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_edit_profile_navigation_icon_image_view;
      ImageView fragmentEditProfileNavigationIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditProfileNavigationIconImageView == null) {
        break missingId;
      }

      id = R.id.fragment_edit_profile_purpose_learning_text_view;
      TextInputEditText fragmentEditProfilePurposeLearningTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditProfilePurposeLearningTextView == null) {
        break missingId;
      }

      id = R.id.fragment_edit_profile_save_button;
      MaterialButton fragmentEditProfileSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditProfileSaveButton == null) {
        break missingId;
      }

      id = R.id.fragment_edit_profile_zip_code_text_field;
      TextInputEditText fragmentEditProfileZipCodeTextField = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditProfileZipCodeTextField == null) {
        break missingId;
      }

      // rootView is cast to ScrollView at this point, so a root of any other type throws
      // ClassCastException even when all thirteen children are present.
      return new FragmentEditProfileBinding((ScrollView) rootView,
          fragmentEditProfileAddLearningLanguageTextView, fragmentEditProfileAddNativeLanguageTextView,
          fragmentEditProfileBackImageView, fragmentEditProfileChangeProfileTextView,
          fragmentEditProfileFullnameTextField, fragmentEditProfileImageView,
          fragmentEditProfileInterestTextField, binding_fragmentEditProfileLearningLanguageLayout,
          fragmentEditProfileNativeLanguageRecyclerView, fragmentEditProfileNavigationIconImageView,
          fragmentEditProfilePurposeLearningTextView, fragmentEditProfileSaveButton,
          fragmentEditProfileZipCodeTextField);
    }
    // Turns the numeric id left by the break into its package:type/entry resource name, so the
    // message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never get a binding with null fields, even though every field is
    // marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
