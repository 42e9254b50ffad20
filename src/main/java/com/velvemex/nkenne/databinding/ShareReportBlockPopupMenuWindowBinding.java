/*
 * Gives typed access to a popup menu layout whose root and three child rows are all LinearLayouts.
 * inflate builds the view tree from the layout resource and can add it to a parent, then hands the
 * tree to bind. bind resolves each child by id in a fixed order and either builds the binding or
 * throws, naming the first id it could not find. All fields are final and set once in the private
 * constructor, so a binding never holds a partial set of views.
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

import com.velvemex.nkenne.R;

public final class ShareReportBlockPopupMenuWindowBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it so callers can show or
   * attach the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found in bind under share_report_block_popup_menu_block_user_layout; bind throws before
   * construction if it is absent.
   */
  @NonNull
  public final LinearLayout shareReportBlockPopupMenuBlockUserLayout;

  @NonNull
  public final LinearLayout shareReportBlockPopupMenuReportAbuseLayout;

  @NonNull
  public final LinearLayout shareReportBlockPopupMenuShareProfileLayout;

  /**
   * Private so that instances come only from bind, after every child has been found.
   */
  private ShareReportBlockPopupMenuWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shareReportBlockPopupMenuBlockUserLayout,
      @NonNull LinearLayout shareReportBlockPopupMenuReportAbuseLayout,
      @NonNull LinearLayout shareReportBlockPopupMenuShareProfileLayout) {
    this.rootView = rootView;
    this.shareReportBlockPopupMenuBlockUserLayout = shareReportBlockPopupMenuBlockUserLayout;
    this.shareReportBlockPopupMenuReportAbuseLayout = shareReportBlockPopupMenuReportAbuseLayout;
    this.shareReportBlockPopupMenuShareProfileLayout = shareReportBlockPopupMenuShareProfileLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareReportBlockPopupMenuWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareReportBlockPopupMenuWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.share_report_block_popup_menu_window, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareReportBlockPopupMenuWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookups run block-user, report-abuse, share-profile, and stop at the first null, so
    // later ids are not checked once one is missing.
    missingId: {
      id = R.id.share_report_block_popup_menu_block_user_layout;
      LinearLayout shareReportBlockPopupMenuBlockUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareReportBlockPopupMenuBlockUserLayout == null) {
        break missingId;
      }

      id = R.id.share_report_block_popup_menu_report_abuse_layout;
      LinearLayout shareReportBlockPopupMenuReportAbuseLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareReportBlockPopupMenuReportAbuseLayout == null) {
        break missingId;
      }

      id = R.id.share_report_block_popup_menu_share_profile_layout;
      LinearLayout shareReportBlockPopupMenuShareProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareReportBlockPopupMenuShareProfileLayout == null) {
        break missingId;
      }

      // The cast succeeds only if the root view is a LinearLayout; any other type throws
      // ClassCastException.
      return new ShareReportBlockPopupMenuWindowBinding((LinearLayout) rootView,
          shareReportBlockPopupMenuBlockUserLayout, shareReportBlockPopupMenuReportAbuseLayout,
          shareReportBlockPopupMenuShareProfileLayout);
    }
    // Example: if block-user is found but report-abuse is not, id still holds the report-abuse id,
    // so the message ends with "id/share_report_block_popup_menu_report_abuse_layout" in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
