/*
 * Resolves the app's data-binding layouts in two directions. getDataBinder takes an Android layout
 * resource id and an inflated root view and returns the matching generated binding. getLayoutId
 * takes a root tag string and returns the resource id. INTERNAL_LAYOUT_ID_LOOKUP turns resource
 * ids into the local constants 1 to 11 that the switch dispatches on, while InnerLayoutIdLookup
 * serves the reverse tag lookup. InnerBrLookup turns bindable variable ids into their names, and
 * collectDependencies names the library's base-adapters mapper as this mapper's one dependency.
 */
package com.velvemex.nkenne;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.velvemex.nkenne.databinding.FragmentDemoGraphicsAgeBindingImpl;
import com.velvemex.nkenne.databinding.FragmentDemoGraphicsEducationBindingImpl;
import com.velvemex.nkenne.databinding.FragmentDemoGraphicsReasonBindingImpl;
import com.velvemex.nkenne.databinding.FragmentGoalAndReminderBindingImpl;
import com.velvemex.nkenne.databinding.FragmentNotificationReminderBindingImpl;
import com.velvemex.nkenne.databinding.FragmentProfileImagePreviewBindingImpl;
import com.velvemex.nkenne.databinding.FragmentSetYourGoalBindingImpl;
import com.velvemex.nkenne.databinding.ItemGoalReminderBindingImpl;
import com.velvemex.nkenne.databinding.ItemGoalsDaysBindingImpl;
import com.velvemex.nkenne.databinding.ItemMainGoalTimeBindingImpl;
import com.velvemex.nkenne.databinding.ItemSelectedDaysBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each data-binding layout of the app (root tag "layout/<name>_0") to its binding class, as
 * the data-binding compiler generates it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * left to mean "not one of these layouts". The values must stay distinct and positive for the >
   * 0 checks in both getDataBinder overloads to work.
   */
  private static final int LAYOUT_FRAGMENTDEMOGRAPHICSAGE = 1;

  private static final int LAYOUT_FRAGMENTDEMOGRAPHICSEDUCATION = 2;

  private static final int LAYOUT_FRAGMENTDEMOGRAPHICSREASON = 3;

  private static final int LAYOUT_FRAGMENTGOALANDREMINDER = 4;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONREMINDER = 5;

  private static final int LAYOUT_FRAGMENTPROFILEIMAGEPREVIEW = 6;

  private static final int LAYOUT_FRAGMENTSETYOURGOAL = 7;

  private static final int LAYOUT_ITEMGOALREMINDER = 8;

  private static final int LAYOUT_ITEMGOALSDAYS = 9;

  private static final int LAYOUT_ITEMMAINGOALTIME = 10;

  private static final int LAYOUT_ITEMSELECTEDDAYS = 11;

  /**
   * Keyed by R.layout resource id and valued by the local constants above. The capacity of 11
   * equals the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // A layout put here also needs a case in the single-view getDataBinder and a tag entry in
    // InnerLayoutIdLookup. Without the case, a view of that layout falls out of the switch and
    // gets null. Without the tag entry, getLayoutId returns 0 for its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvemex.nkenne.R.layout.fragment_demo_graphics_age, LAYOUT_FRAGMENTDEMOGRAPHICSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvemex.nkenne.R.layout.fragment_demo_graphics_education, LAYOUT_FRAGMENTDEMOGRAPHICSEDUCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvemex.nkenne.R.layout.fragment_demo_graphics_reason, LAYOUT_FRAGMENTDEMOGRAPHICSREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvemex.nkenne.R.layout.fragment_goal_and_reminder, LAYOUT_FRAGMENTGOALANDREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvemex.nkenne.R.layout.fragment_notification_reminder, LAYOUT_FRAGMENTNOTIFICATIONREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvemex.nkenne.R.layout.fragment_profile_image_preview, LAYOUT_FRAGMENTPROFILEIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvemex.nkenne.R.layout.fragment_set_your_goal, LAYOUT_FRAGMENTSETYOURGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvemex.nkenne.R.layout.item_goal_reminder, LAYOUT_ITEMGOALREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvemex.nkenne.R.layout.item_goals_days, LAYOUT_ITEMGOALSDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvemex.nkenne.R.layout.item_main_goal_time, LAYOUT_ITEMMAINGOALTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvemex.nkenne.R.layout.item_selected_days, LAYOUT_ITEMSELECTEDDAYS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the lookup yields 0, so the whole block is skipped and the
    // method returns null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked for null once, before the switch, so a known layout whose root view has
      // no tag throws a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTDEMOGRAPHICSAGE: {
          // The tag must match exactly. For example, the resource id of fragment_demo_graphics_age
          // maps to local 1, and only the tag layout/fragment_demo_graphics_age_0 yields a
          // FragmentDemoGraphicsAgeBindingImpl. Any other non-null tag, such as another layout's
          // tag, throws an IllegalArgumentException that quotes the received value. The other
          // cases follow the same pattern with their own layout names.
          if ("layout/fragment_demo_graphics_age_0".equals(tag)) {
            return new FragmentDemoGraphicsAgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_demo_graphics_age is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEMOGRAPHICSEDUCATION: {
          if ("layout/fragment_demo_graphics_education_0".equals(tag)) {
            return new FragmentDemoGraphicsEducationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_demo_graphics_education is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEMOGRAPHICSREASON: {
          if ("layout/fragment_demo_graphics_reason_0".equals(tag)) {
            return new FragmentDemoGraphicsReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_demo_graphics_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOALANDREMINDER: {
          if ("layout/fragment_goal_and_reminder_0".equals(tag)) {
            return new FragmentGoalAndReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goal_and_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONREMINDER: {
          if ("layout/fragment_notification_reminder_0".equals(tag)) {
            return new FragmentNotificationReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEIMAGEPREVIEW: {
          if ("layout/fragment_profile_image_preview_0".equals(tag)) {
            return new FragmentProfileImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETYOURGOAL: {
          if ("layout/fragment_set_your_goal_0".equals(tag)) {
            return new FragmentSetYourGoalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_your_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOALREMINDER: {
          if ("layout/item_goal_reminder_0".equals(tag)) {
            return new ItemGoalReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goal_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOALSDAYS: {
          if ("layout/item_goals_days_0".equals(tag)) {
            return new ItemGoalsDaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goals_days is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINGOALTIME: {
          if ("layout/item_main_goal_time_0".equals(tag)) {
            return new ItemMainGoalTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_goal_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTEDDAYS: {
          if ("layout/item_selected_days_0".equals(tag)) {
            return new ItemSelectedDaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selected_days is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids missing from the lookup, because each of the 11 local
    // constants has a case that either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload takes several root views, and only the tag of views[0] is read. A null or
    // empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    // The switch below has no cases. A known layout id with a tagged first view therefore still
    // returns null, and the only exception comes from a null tag on views[0].
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both return 0, so callers cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag. The ternary turns that null into 0, so no
    // NullPointerException is thrown when the Integer is unboxed to int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, 1 or 2, so an unknown BR id gives null
    // rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added to the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Id 0 is _all, the name data binding uses for a change to every property. Ids 1 and 2 are the
     * bindable names isChecked and name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isChecked");
      sKeys.put(2, "name");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The reverse of the tags compared in getDataBinder. Each key must equal, character for
     * character, the tag string checked there, or getLayoutId returns 0 for that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/fragment_demo_graphics_age_0", com.velvemex.nkenne.R.layout.fragment_demo_graphics_age);
      sKeys.put("layout/fragment_demo_graphics_education_0", com.velvemex.nkenne.R.layout.fragment_demo_graphics_education);
      sKeys.put("layout/fragment_demo_graphics_reason_0", com.velvemex.nkenne.R.layout.fragment_demo_graphics_reason);
      sKeys.put("layout/fragment_goal_and_reminder_0", com.velvemex.nkenne.R.layout.fragment_goal_and_reminder);
      sKeys.put("layout/fragment_notification_reminder_0", com.velvemex.nkenne.R.layout.fragment_notification_reminder);
      sKeys.put("layout/fragment_profile_image_preview_0", com.velvemex.nkenne.R.layout.fragment_profile_image_preview);
      sKeys.put("layout/fragment_set_your_goal_0", com.velvemex.nkenne.R.layout.fragment_set_your_goal);
      sKeys.put("layout/item_goal_reminder_0", com.velvemex.nkenne.R.layout.item_goal_reminder);
      sKeys.put("layout/item_goals_days_0", com.velvemex.nkenne.R.layout.item_goals_days);
      sKeys.put("layout/item_main_goal_time_0", com.velvemex.nkenne.R.layout.item_main_goal_time);
      sKeys.put("layout/item_selected_days_0", com.velvemex.nkenne.R.layout.item_selected_days);
    }
  }
}
