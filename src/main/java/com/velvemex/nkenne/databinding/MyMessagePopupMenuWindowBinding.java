/*
 * Gives typed access to the two rows of the my_message_popup_menu_window layout, a copy row and a
 * remove row under a LinearLayout root. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks the rows up by id in order and either builds the binding or throws,
 * naming the first id it could not find. The constructor is private, so every instance has passed
 * that check.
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

public final class MyMessagePopupMenuWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout myMessagePopupMenuWindowCopyLayout;

  @NonNull
  public final LinearLayout myMessagePopupMenuWindowRemoveLayout;

  private MyMessagePopupMenuWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout myMessagePopupMenuWindowCopyLayout,
      @NonNull LinearLayout myMessagePopupMenuWindowRemoveLayout) {
    this.rootView = rootView;
    this.myMessagePopupMenuWindowCopyLayout = myMessagePopupMenuWindowCopyLayout;
    this.myMessagePopupMenuWindowRemoveLayout = myMessagePopupMenuWindowRemoveLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMessagePopupMenuWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMessagePopupMenuWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own root, not parent.
    // Attaching is then done by hand, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.my_message_popup_menu_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMessagePopupMenuWindowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's id when the block is left.
    int id;
    missingId: {
      id = R.id.my_message_popup_menu_window_copy_layout;
      LinearLayout myMessagePopupMenuWindowCopyLayout = ViewBindings.findChildViewById(rootView, id);
      if (myMessagePopupMenuWindowCopyLayout == null) {
        break missingId;
      }

      id = R.id.my_message_popup_menu_window_remove_layout;
      LinearLayout myMessagePopupMenuWindowRemoveLayout = ViewBindings.findChildViewById(rootView, id);
      if (myMessagePopupMenuWindowRemoveLayout == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, as the layout's root is; any other
      // view type throws ClassCastException.
      return new MyMessagePopupMenuWindowBinding((LinearLayout) rootView,
          myMessagePopupMenuWindowCopyLayout, myMessagePopupMenuWindowRemoveLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
