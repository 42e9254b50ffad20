/*
 * Holds direct references to every view of the share-post layout so callers reach them without
 * repeated id lookups. A caller gets an instance from one of the two inflate methods, which build
 * the tree from R.layout.fragment_share_post, or from bind when the tree already exists, and both
 * routes end in bind. bind looks up each required id under the root in a fixed order and wraps the
 * two included item layouts in their own binding classes. It then hands everything to the private
 * constructor. If any id is absent it throws instead of returning a partly filled object, so every
 * public field is non-null once an instance exists.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

/**
 * Instances are immutable: every field is assigned once in the private constructor, and bind is
 * the only place that calls it.
 */
public final class FragmentSharePostBinding implements ViewBinding {
  /**
   * Root of the whole tree; bind casts the view it receives to LinearLayout, so the layout's top
   * element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a raw view; the views inside the included bottom item layout are
   * reached through this object's own fields.
   */
  @NonNull
  public final SinglePostItemBottomViewBinding fragmentSharePostBottomShareItemView;

  @NonNull
  public final MaterialButton fragmentSharePostPostButton;

  @NonNull
  public final MaterialCardView fragmentSharePostSelectTopicLayout;

  @NonNull
  public final LinearLayout fragmentSharePostSelectTopicLayoutBackground;

  @NonNull
  public final ImageView fragmentSharePostSelectTopicLayoutDropdownIcon;

  @NonNull
  public final MaterialTextView fragmentSharePostSelectTopicLayoutTextView;

  @NonNull
  public final LinearLayout fragmentSharePostSharedCellView;

  @NonNull
  public final MaterialTextView fragmentSharePostShowReactionPostSharedCommentsTextView;

  @NonNull
  public final MaterialTextView fragmentSharePostShowReactionPostSharedCountTextView;

  @NonNull
  public final MaterialTextView fragmentSharePostShowReactionPostSharedShareTextView;

  /**
   * Nested binding for the included top item layout, built the same way as the bottom one.
   */
  @NonNull
  public final SinglePostItemTopViewBinding fragmentSharePostTopShareItemView;

  @NonNull
  public final TextInputEditText fragmentSharePostWhatsNewTextField;

  @NonNull
  public final ImageView toolTipIv;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentSharePostBinding(@NonNull LinearLayout rootView,
      @NonNull SinglePostItemBottomViewBinding fragmentSharePostBottomShareItemView,
      @NonNull MaterialButton fragmentSharePostPostButton,
      @NonNull MaterialCardView fragmentSharePostSelectTopicLayout,
      @NonNull LinearLayout fragmentSharePostSelectTopicLayoutBackground,
      @NonNull ImageView fragmentSharePostSelectTopicLayoutDropdownIcon,
      @NonNull MaterialTextView fragmentSharePostSelectTopicLayoutTextView,
      @NonNull LinearLayout fragmentSharePostSharedCellView,
      @NonNull MaterialTextView fragmentSharePostShowReactionPostSharedCommentsTextView,
      @NonNull MaterialTextView fragmentSharePostShowReactionPostSharedCountTextView,
      @NonNull MaterialTextView fragmentSharePostShowReactionPostSharedShareTextView,
      @NonNull SinglePostItemTopViewBinding fragmentSharePostTopShareItemView,
      @NonNull TextInputEditText fragmentSharePostWhatsNewTextField, @NonNull ImageView toolTipIv,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fragmentSharePostBottomShareItemView = fragmentSharePostBottomShareItemView;
    this.fragmentSharePostPostButton = fragmentSharePostPostButton;
    this.fragmentSharePostSelectTopicLayout = fragmentSharePostSelectTopicLayout;
    this.fragmentSharePostSelectTopicLayoutBackground = fragmentSharePostSelectTopicLayoutBackground;
    this.fragmentSharePostSelectTopicLayoutDropdownIcon = fragmentSharePostSelectTopicLayoutDropdownIcon;
    this.fragmentSharePostSelectTopicLayoutTextView = fragmentSharePostSelectTopicLayoutTextView;
    this.fragmentSharePostSharedCellView = fragmentSharePostSharedCellView;
    this.fragmentSharePostShowReactionPostSharedCommentsTextView = fragmentSharePostShowReactionPostSharedCommentsTextView;
    this.fragmentSharePostShowReactionPostSharedCountTextView = fragmentSharePostShowReactionPostSharedCountTextView;
    this.fragmentSharePostShowReactionPostSharedShareTextView = fragmentSharePostShowReactionPostSharedShareTextView;
    this.fragmentSharePostTopShareItemView = fragmentSharePostTopShareItemView;
    this.fragmentSharePostWhatsNewTextField = fragmentSharePostWhatsNewTextField;
    this.toolTipIv = toolTipIv;
    this.toolbar = toolbar;
  }

  /**
   * Returns the exact view that was passed to bind, the top of every view this binding refers to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller decides where it goes.
   */
  @NonNull
  public static FragmentSharePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; parent, when given, supplies the layout params for the root.
   */
  @NonNull
  public static FragmentSharePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is fixed at false so the inflater returns the layout root itself rather
    // than the parent; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_share_post, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, on the freshly inflated tree, so both inflate paths
    // produce the same result.
    return bind(root);
  }

  /**
   * Searches the descendants of rootView by id in declaration order, so when several views are
   * missing, the first one checked is the one reported.
   */
  @NonNull
  public static FragmentSharePostBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Found as a plain View because it is the root of an included layout; the nested binding is
      // built below only after the null check passes.
      id = R.id.fragment_share_post_bottom_share_item_view;
      View fragmentSharePostBottomShareItemView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSharePostBottomShareItemView == null) {
        break missingId;
      }
      SinglePostItemBottomViewBinding binding_fragmentSharePostBottomShareItemView = SinglePostItemBottomViewBinding.bind(fragmentSharePostBottomShareItemView);

      id = R.id.fragment_share_post_post_button;
      MaterialButton fragmentSharePostPostButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSharePostPostButton == null) {
        break missingId;
      }

      id = R.id.fragment_share_post_select_topic_layout;
      MaterialCardView fragmentSharePostSelectTopicLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSharePostSelectTopicLayout == null) {
        break missingId;
      }

      id = R.id.fragment_share_post_select_topic_layout_background;
      LinearLayout fragmentSharePostSelectTopicLayoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSharePostSelectTopicLayoutBackground == null) {
        break missingId;
      }

      id = R.id.fragment_share_post_select_topic_layout_dropdown_icon;
      ImageView fragmentSharePostSelectTopicLayoutDropdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSharePostSelectTopicLayoutDropdownIcon == null) {
        break missingId;
      }

      id = R.id.fragment_share_post_select_topic_layout_text_view;
      MaterialTextView fragmentSharePostSelectTopicLayoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSharePostSelectTopicLayoutTextView == null) {
        break missingId;
      }

      id = R.id.fragment_share_post_shared_cell_view;
      LinearLayout fragmentSharePostSharedCellView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSharePostSharedCellView == null) {
        break missingId;
      }

      id = R.id.fragment_share_post_show_reaction_post_shared_comments_text_view;
      MaterialTextView fragmentSharePostShowReactionPostSharedCommentsTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSharePostShowReactionPostSharedCommentsTextView == null) {
        break missingId;
      }

      id = R.id.fragment_share_post_show_reaction_post_shared_count_text_view;
      MaterialTextView fragmentSharePostShowReactionPostSharedCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSharePostShowReactionPostSharedCountTextView == null) {
        break missingId;
      }

      id = R.id.fragment_share_post_show_reaction_post_shared_share_text_view;
      MaterialTextView fragmentSharePostShowReactionPostSharedShareTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSharePostShowReactionPostSharedShareTextView == null) {
        break missingId;
      }

      // Like the bottom item, this included layout is looked up as a plain View and wrapped in
      // SinglePostItemTopViewBinding after the check.
      id = R.id.fragment_share_post_top_share_item_view;
      View fragmentSharePostTopShareItemView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSharePostTopShareItemView == null) {
        break missingId;
      }
      SinglePostItemTopViewBinding binding_fragmentSharePostTopShareItemView = SinglePostItemTopViewBinding.bind(fragmentSharePostTopShareItemView);

      id = R.id.fragment_share_post_whats_new_text_field;
      TextInputEditText fragmentSharePostWhatsNewTextField = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSharePostWhatsNewTextField == null) {
        break missingId;
      }

      id = R.id.toolTipIv;
      ImageView toolTipIv = ViewBindings.findChildViewById(rootView, id);
      if (toolTipIv == null) {
        break missingId;
      }

      // Last of fourteen lookups: if only the toolbar is absent, the break fires with id still set
      // to R.id.toolbar, and that is the name in the exception.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups pass, so a root of another type fails here
      // with ClassCastException rather than with the missing-view message.
      return new FragmentSharePostBinding((LinearLayout) rootView,
          binding_fragmentSharePostBottomShareItemView, fragmentSharePostPostButton,
          fragmentSharePostSelectTopicLayout, fragmentSharePostSelectTopicLayoutBackground,
          fragmentSharePostSelectTopicLayoutDropdownIcon, fragmentSharePostSelectTopicLayoutTextView,
          fragmentSharePostSharedCellView, fragmentSharePostShowReactionPostSharedCommentsTextView,
          fragmentSharePostShowReactionPostSharedCountTextView,
          fragmentSharePostShowReactionPostSharedShareTextView,
          binding_fragmentSharePostTopShareItemView, fragmentSharePostWhatsNewTextField, toolTipIv,
          toolbar);
    }
    // Reached only through a break, with id holding the first lookup that came back null;
    // getResourceName turns that int into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with a null field;
    // the message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
