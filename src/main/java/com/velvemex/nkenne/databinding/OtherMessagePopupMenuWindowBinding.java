/*
 * Gives typed access to the other_message_popup_menu_window layout, a copy row and a report-abuse
 * row under a LinearLayout root. inflate builds the tree, adds it to a parent on request, and
 * passes the root to bind. bind checks both ids in order and either returns the binding or throws
 * with the name of the first id not found.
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

public final class OtherMessagePopupMenuWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout otherMessagePopupMenuWindowCopyLayout;

  @NonNull
  public final LinearLayout otherMessagePopupMenuWindowReportAbuseLayout;

  private OtherMessagePopupMenuWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout otherMessagePopupMenuWindowCopyLayout,
      @NonNull LinearLayout otherMessagePopupMenuWindowReportAbuseLayout) {
    this.rootView = rootView;
    this.otherMessagePopupMenuWindowCopyLayout = otherMessagePopupMenuWindowCopyLayout;
    this.otherMessagePopupMenuWindowReportAbuseLayout = otherMessagePopupMenuWindowReportAbuseLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherMessagePopupMenuWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherMessagePopupMenuWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.other_message_popup_menu_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherMessagePopupMenuWindowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's id when the block is left.
    int id;
    // If both rows are missing, only the copy row's id is reported, because the search stops at
    // the first failure.
    missingId: {
      id = R.id.other_message_popup_menu_window_copy_layout;
      LinearLayout otherMessagePopupMenuWindowCopyLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherMessagePopupMenuWindowCopyLayout == null) {
        break missingId;
      }

      id = R.id.other_message_popup_menu_window_report_abuse_layout;
      LinearLayout otherMessagePopupMenuWindowReportAbuseLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherMessagePopupMenuWindowReportAbuseLayout == null) {
        break missingId;
      }

      return new OtherMessagePopupMenuWindowBinding((LinearLayout) rootView,
          otherMessagePopupMenuWindowCopyLayout, otherMessagePopupMenuWindowReportAbuseLayout);
    }
    // For example, a layout lacking the report-abuse row produces a message ending in
    // com.velvemex.nkenne:id/other_message_popup_menu_window_report_abuse_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
