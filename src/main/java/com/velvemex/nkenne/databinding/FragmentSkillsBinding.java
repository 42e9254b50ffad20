/*
 * Binds the fragment_skills layout, whose root must be a LinearLayout, to three typed child
 * references: a text view, a RecyclerView and a circular progress indicator. inflate creates the
 * tree and delegates to bind. bind resolves the children in order and either returns a complete
 * binding or throws, naming the first missing id.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentSkillsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView fragmentSkillsImprovedTextView;

  @NonNull
  public final RecyclerView fragmentSkillsRecyclerView;

  @NonNull
  public final CircularProgressIndicator fragmentSkillsResultIndicator;

  private FragmentSkillsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView fragmentSkillsImprovedTextView,
      @NonNull RecyclerView fragmentSkillsRecyclerView,
      @NonNull CircularProgressIndicator fragmentSkillsResultIndicator) {
    this.rootView = rootView;
    this.fragmentSkillsImprovedTextView = fragmentSkillsImprovedTextView;
    this.fragmentSkillsRecyclerView = fragmentSkillsRecyclerView;
    this.fragmentSkillsResultIndicator = fragmentSkillsResultIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the layout params; attaching is done below, so the root passed to
    // bind is the layout's own root.
    View root = inflater.inflate(R.layout.fragment_skills, parent, false);
    // Passing true with a null parent fails at the addView call, before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the two FrameLayout-rooted bindings, the root cast at construction here is to
   * LinearLayout. A root of another type therefore throws ClassCastException, even if all three
   * ids are present.
   */
  @NonNull
  public static FragmentSkillsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.fragment_skills_improved_text_view;
      MaterialTextView fragmentSkillsImprovedTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSkillsImprovedTextView == null) {
        break missingId;
      }

      id = R.id.fragment_skills_recycler_view;
      RecyclerView fragmentSkillsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSkillsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_skills_result_indicator;
      CircularProgressIndicator fragmentSkillsResultIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSkillsResultIndicator == null) {
        break missingId;
      }

      return new FragmentSkillsBinding((LinearLayout) rootView, fragmentSkillsImprovedTextView,
          fragmentSkillsRecyclerView, fragmentSkillsResultIndicator);
    }
    // Reached only via a break. For example, a missing result indicator yields a message ending in
    // id/fragment_skills_result_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
