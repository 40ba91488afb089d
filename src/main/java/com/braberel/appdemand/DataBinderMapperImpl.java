/*
 * Resolves Android data-binding layouts to their binding classes. A layout resource id is first
 * narrowed to a local number from 1 to 22 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * switches on that number, checks the root view's tag against the expected "layout/<name>_0"
 * string and builds the matching binding. getLayoutId runs the other way, from such a tag back to
 * the resource id via InnerLayoutIdLookup, and convertBrIdToString maps binding variable ids to
 * names via InnerBrLookup. All tables are static and filled once when the class loads, and
 * collectDependencies adds two library mappers alongside this one.
 */
package com.braberel.appdemand;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braberel.appdemand.databinding.ActivityAboutMeBindingImpl;
import com.braberel.appdemand.databinding.ActivityAddedPushBindingImpl;
import com.braberel.appdemand.databinding.ActivityClassifyAppBindingImpl;
import com.braberel.appdemand.databinding.ActivityCorrelationDocBindingImpl;
import com.braberel.appdemand.databinding.ActivityDetailsBindingImpl;
import com.braberel.appdemand.databinding.ActivityDevPushBindingImpl;
import com.braberel.appdemand.databinding.ActivityDocDetails1BindingImpl;
import com.braberel.appdemand.databinding.ActivityDocDetails2BindingImpl;
import com.braberel.appdemand.databinding.ActivityDocDetails3BindingImpl;
import com.braberel.appdemand.databinding.ActivityDocDetails4BindingImpl;
import com.braberel.appdemand.databinding.ActivityDocDetails5BindingImpl;
import com.braberel.appdemand.databinding.ActivityFeedBackBindingImpl;
import com.braberel.appdemand.databinding.ActivityLoginDaohang19BindingImpl;
import com.braberel.appdemand.databinding.ActivityMainBindingImpl;
import com.braberel.appdemand.databinding.ActivityPrivacyBindingImpl;
import com.braberel.appdemand.databinding.ActivityRecordBindingImpl;
import com.braberel.appdemand.databinding.ActivityShareAppBindingImpl;
import com.braberel.appdemand.databinding.ActivitySplLaunchBindingImpl;
import com.braberel.appdemand.databinding.FragmentCooperationinformationBindingImpl;
import com.braberel.appdemand.databinding.FragmentMainBindingImpl;
import com.braberel.appdemand.databinding.FragmentMineBindingImpl;
import com.braberel.appdemand.databinding.FragmentRecordBindingImpl;
import com.yyddappdemandnew.appdemandnew.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The same 22 layouts appear in four places: a local constant, an INTERNAL_LAYOUT_ID_LOOKUP entry,
 * a switch case in getDataBinder and an InnerLayoutIdLookup entry. Adding or renaming a layout
 * means changing all four, with the identical tag string in the last two.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept free
   * to mean the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYABOUTME = 1;

  private static final int LAYOUT_ACTIVITYADDEDPUSH = 2;

  private static final int LAYOUT_ACTIVITYCLASSIFYAPP = 3;

  private static final int LAYOUT_ACTIVITYCORRELATIONDOC = 4;

  private static final int LAYOUT_ACTIVITYDETAILS = 5;

  private static final int LAYOUT_ACTIVITYDEVPUSH = 6;

  private static final int LAYOUT_ACTIVITYDOCDETAILS1 = 7;

  private static final int LAYOUT_ACTIVITYDOCDETAILS2 = 8;

  private static final int LAYOUT_ACTIVITYDOCDETAILS3 = 9;

  private static final int LAYOUT_ACTIVITYDOCDETAILS4 = 10;

  private static final int LAYOUT_ACTIVITYDOCDETAILS5 = 11;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 12;

  private static final int LAYOUT_ACTIVITYLOGINDAOHANG19 = 13;

  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYPRIVACY = 15;

  private static final int LAYOUT_ACTIVITYRECORD = 16;

  private static final int LAYOUT_ACTIVITYSHAREAPP = 17;

  private static final int LAYOUT_ACTIVITYSPLLAUNCH = 18;

  private static final int LAYOUT_FRAGMENTCOOPERATIONINFORMATION = 19;

  private static final int LAYOUT_FRAGMENTMAIN = 20;

  private static final int LAYOUT_FRAGMENTMINE = 21;

  private static final int LAYOUT_FRAGMENTRECORD = 22;

  /**
   * Maps R.layout resource ids, which are large and not contiguous, to the small local ids above
   * so getDataBinder can switch on them; the initial capacity of 22 equals the number of entries
   * put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Example: R.layout.activity_main is stored with value 14, which later selects the
    // LAYOUT_ACTIVITYMAIN case; a resource id put twice would keep only the last local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_me, LAYOUT_ACTIVITYABOUTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_added_push, LAYOUT_ACTIVITYADDEDPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classify_app, LAYOUT_ACTIVITYCLASSIFYAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_correlation_doc, LAYOUT_ACTIVITYCORRELATIONDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details, LAYOUT_ACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_push, LAYOUT_ACTIVITYDEVPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doc_details1, LAYOUT_ACTIVITYDOCDETAILS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doc_details2, LAYOUT_ACTIVITYDOCDETAILS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doc_details3, LAYOUT_ACTIVITYDOCDETAILS3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doc_details4, LAYOUT_ACTIVITYDOCDETAILS4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doc_details5, LAYOUT_ACTIVITYDOCDETAILS5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_daohang19, LAYOUT_ACTIVITYLOGINDAOHANG19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_app, LAYOUT_ACTIVITYSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spl_launch, LAYOUT_ACTIVITYSPLLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cooperationinformation, LAYOUT_FRAGMENTCOOPERATIONINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record, LAYOUT_FRAGMENTRECORD);
  }

  /**
   * Returns null when layoutId is absent from the table, because the lookup then yields 0 and
   * skips the switch. For a known layout, the root view must carry a tag equal to that layout's
   * exact string, otherwise an exception is thrown. Example: R.layout.fragment_mine becomes 21,
   * the tag must be "layout/fragment_mine_0", and the result is a new FragmentMineBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once before the switch, so an untagged view fails with RuntimeException
      // for every known layout, ahead of any per-layout string comparison.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTME: {
          // equals is called on the literal, so a tag that is not a String just fails the
          // comparison and reaches the throw below instead of causing a cast error.
          if ("layout/activity_about_me_0".equals(tag)) {
            return new ActivityAboutMeBindingImpl(component, view);
          }
          // The received tag is put in the message so a mismatch between the inflated view and the
          // requested layout id can be seen directly.
          throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDEDPUSH: {
          if ("layout/activity_added_push_0".equals(tag)) {
            return new ActivityAddedPushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_added_push is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSIFYAPP: {
          if ("layout/activity_classify_app_0".equals(tag)) {
            return new ActivityClassifyAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classify_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCORRELATIONDOC: {
          if ("layout/activity_correlation_doc_0".equals(tag)) {
            return new ActivityCorrelationDocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_correlation_doc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILS: {
          if ("layout/activity_details_0".equals(tag)) {
            return new ActivityDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVPUSH: {
          if ("layout/activity_dev_push_0".equals(tag)) {
            return new ActivityDevPushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dev_push is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCDETAILS1: {
          if ("layout/activity_doc_details1_0".equals(tag)) {
            return new ActivityDocDetails1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doc_details1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCDETAILS2: {
          if ("layout/activity_doc_details2_0".equals(tag)) {
            return new ActivityDocDetails2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doc_details2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCDETAILS3: {
          if ("layout/activity_doc_details3_0".equals(tag)) {
            return new ActivityDocDetails3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doc_details3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCDETAILS4: {
          if ("layout/activity_doc_details4_0".equals(tag)) {
            return new ActivityDocDetails4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doc_details4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCDETAILS5: {
          if ("layout/activity_doc_details5_0".equals(tag)) {
            return new ActivityDocDetails5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doc_details5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINDAOHANG19: {
          if ("layout/activity_login_daohang19_0".equals(tag)) {
            return new ActivityLoginDaohang19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_daohang19 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORD: {
          if ("layout/activity_record_0".equals(tag)) {
            return new ActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREAPP: {
          if ("layout/activity_share_app_0".equals(tag)) {
            return new ActivityShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLLAUNCH: {
          if ("layout/activity_spl_launch_0".equals(tag)) {
            return new ActivitySplLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spl_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOOPERATIONINFORMATION: {
          if ("layout/fragment_cooperationinformation_0".equals(tag)) {
            return new FragmentCooperationinformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cooperationinformation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // The switch has no default, which holds because the table only ever yields 1 to 22 or 0,
        // and 0 never enters the switch.
        case  LAYOUT_FRAGMENTRECORD: {
          if ("layout/fragment_record_0".equals(tag)) {
            return new FragmentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layout ids; every known case above either returns a binding or
    // throws.
    return null;
  }

  /**
   * Variant for bindings whose root is several views; only the first view's tag is consulted. A
   * null or empty array returns null at once, which also prevents reading views[0] out of bounds.
   * For a known layout whose first view has no tag it throws; every other path, including tagged
   * views of known layouts, returns null, since no layout in the table has a case here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: an exact tag such as "layout/activity_record_0"
   * yields R.layout.activity_record. Null and unrecognised tags both return 0. The Integer is
   * unboxed only after the null test, so an unknown tag does not raise NullPointerException.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is registered, with the name "_all"; SparseArray.get returns null for any other id,
   * and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding the mappers of two library modules, so their layouts
   * resolve through their own tables; the capacity of 2 matches the two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable id to name table; its capacity is 1 because only the catch-all id 0 is
   * present.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the same tag strings tested in getDataBinder and values are R.layout ids. Together
   * with INTERNAL_LAYOUT_ID_LOOKUP this lets a tag go to a resource id and then to a local id, so
   * the two tables must list the same layouts.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/activity_about_me_0", R.layout.activity_about_me);
      sKeys.put("layout/activity_added_push_0", R.layout.activity_added_push);
      sKeys.put("layout/activity_classify_app_0", R.layout.activity_classify_app);
      sKeys.put("layout/activity_correlation_doc_0", R.layout.activity_correlation_doc);
      sKeys.put("layout/activity_details_0", R.layout.activity_details);
      sKeys.put("layout/activity_dev_push_0", R.layout.activity_dev_push);
      sKeys.put("layout/activity_doc_details1_0", R.layout.activity_doc_details1);
      sKeys.put("layout/activity_doc_details2_0", R.layout.activity_doc_details2);
      sKeys.put("layout/activity_doc_details3_0", R.layout.activity_doc_details3);
      sKeys.put("layout/activity_doc_details4_0", R.layout.activity_doc_details4);
      sKeys.put("layout/activity_doc_details5_0", R.layout.activity_doc_details5);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_login_daohang19_0", R.layout.activity_login_daohang19);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_record_0", R.layout.activity_record);
      sKeys.put("layout/activity_share_app_0", R.layout.activity_share_app);
      sKeys.put("layout/activity_spl_launch_0", R.layout.activity_spl_launch);
      sKeys.put("layout/fragment_cooperationinformation_0", R.layout.fragment_cooperationinformation);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_record_0", R.layout.fragment_record);
    }
  }
}
