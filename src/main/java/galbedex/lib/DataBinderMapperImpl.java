/*
 * Maps this module's layout resources to their binding classes for the data binding runtime.
 * getDataBinder turns a layout resource id into a local code from 1 to 9 through layoutIds, checks
 * the root view's tag string and builds the matching binding. getLayoutId runs the other way, from
 * tag string to resource id through LayoutTagIds, and convertBrIdToString names the four BR
 * variable ids. Both tables and the switch must list the same nine layouts with the same tags, or
 * a layout resolves in one direction only. Lookups for other libraries are left to the mapper
 * returned by collectDependencies.
 */
package galbedex.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import galbedex.lib.databinding.BasemoduleInputRefundReasonDialogBindingImpl;
import galbedex.lib.databinding.BasemoduleRefundActivityBindingImpl;
import galbedex.lib.databinding.BasemoduleWebviewActivityBindingImpl;
import galbedex.lib.databinding.MyRefundRequestActivityBindingImpl;
import galbedex.lib.databinding.PermissionFragmentBindingImpl;
import galbedex.lib.databinding.PermissionItemBindingImpl;
import galbedex.lib.databinding.RecommendAppFragmentBindingImpl;
import galbedex.lib.databinding.RefundFragmentBindingImpl;
import galbedex.lib.databinding.RefundRequestItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not in this module.
   */
  private static final int inputRefundReasonDialogLayout = 1;

  private static final int refundActivityLayout = 2;

  private static final int webviewActivityLayout = 3;

  private static final int myRefundRequestActivityLayout = 4;

  private static final int permissionFragmentLayout = 5;

  private static final int permissionItemLayout = 6;

  private static final int recommendAppFragmentLayout = 7;

  private static final int refundFragmentLayout = 8;

  private static final int refundRequestItemLayout = 9;

  /**
   * Capacity 9 matches the nine entries put below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(9);

  static {
    layoutIds.put(R.layout.basemodule_input_refund_reason_dialog, inputRefundReasonDialogLayout);
    layoutIds.put(R.layout.basemodule_refund_activity, refundActivityLayout);
    layoutIds.put(R.layout.basemodule_webview_activity, webviewActivityLayout);
    layoutIds.put(R.layout.my_refund_request_activity, myRefundRequestActivityLayout);
    layoutIds.put(R.layout.permission_fragment, permissionFragmentLayout);
    layoutIds.put(R.layout.permission_item, permissionItemLayout);
    layoutIds.put(R.layout.recommend_app_fragment, recommendAppFragmentLayout);
    layoutIds.put(R.layout.refund_fragment, refundFragmentLayout);
    layoutIds.put(R.layout.refund_request_item, refundRequestItemLayout);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Binding lookups this mapper cannot answer can be answered by this mapper from the base
    // adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id outside 0 to 3, and the check below passes that null
    // on unchanged.
    String tmpBrId = BrIdNames.brIdNames.get(localId);
    if (tmpBrId == null) {
      return null;
    }
    return tmpBrId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.permission_item maps to 6, and the switch then expects the tag
    // "layout/permission_item_0" and returns a PermissionItemBindingImpl. An unknown layout id
    // maps to 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag throws RuntimeException here, while a tag with the wrong string throws
      // IllegalArgumentException in its case below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  inputRefundReasonDialogLayout: {
          if ("layout/basemodule_input_refund_reason_dialog_0".equals(tag)) {
            return new BasemoduleInputRefundReasonDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basemodule_input_refund_reason_dialog is invalid. Received: " + tag);
        }
        case  refundActivityLayout: {
          if ("layout/basemodule_refund_activity_0".equals(tag)) {
            return new BasemoduleRefundActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basemodule_refund_activity is invalid. Received: " + tag);
        }
        case  webviewActivityLayout: {
          if ("layout/basemodule_webview_activity_0".equals(tag)) {
            return new BasemoduleWebviewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basemodule_webview_activity is invalid. Received: " + tag);
        }
        case  myRefundRequestActivityLayout: {
          if ("layout/my_refund_request_activity_0".equals(tag)) {
            return new MyRefundRequestActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_refund_request_activity is invalid. Received: " + tag);
        }
        case  permissionFragmentLayout: {
          if ("layout/permission_fragment_0".equals(tag)) {
            return new PermissionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_fragment is invalid. Received: " + tag);
        }
        case  permissionItemLayout: {
          if ("layout/permission_item_0".equals(tag)) {
            return new PermissionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_item is invalid. Received: " + tag);
        }
        case  recommendAppFragmentLayout: {
          if ("layout/recommend_app_fragment_0".equals(tag)) {
            return new RecommendAppFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_app_fragment is invalid. Received: " + tag);
        }
        case  refundFragmentLayout: {
          if ("layout/refund_fragment_0".equals(tag)) {
            return new RefundFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refund_fragment is invalid. Received: " + tag);
        }
        case  refundRequestItemLayout: {
          if ("layout/refund_request_item_0".equals(tag)) {
            return new RefundRequestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refund_request_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside this module.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value getDataBinder treats as no layout.
    // Example: "layout/refund_fragment_0" gives R.layout.refund_fragment.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagIds.layoutTagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // This variant takes several root views. It returns null for a null or empty array or a
    // foreign layout; otherwise it only checks that the first view has a tag and still returns
    // null, since no layout of this module is bound from several roots here.
    if(view == null || view.length == 0 || layoutIds.get(layoutId) <= 0) {
      return null;
    }
    if (view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class BrIdNames {
    /**
     * Index is the BR id and the value is its variable name; capacity 4 matches the four entries.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(4);
    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "allowed");
      brIdNames.put(2, "item");
      brIdNames.put(3, "viewModel");
    }
  }

  private static class LayoutTagIds {
    /**
     * Keys are the root tags that getDataBinder checks, and values are the layout resource ids,
     * the reverse of layoutIds' direction.
     */
    static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(9);

    static {
      layoutTagIds.put("layout/basemodule_input_refund_reason_dialog_0", R.layout.basemodule_input_refund_reason_dialog);
      layoutTagIds.put("layout/basemodule_refund_activity_0", R.layout.basemodule_refund_activity);
      layoutTagIds.put("layout/basemodule_webview_activity_0", R.layout.basemodule_webview_activity);
      layoutTagIds.put("layout/my_refund_request_activity_0", R.layout.my_refund_request_activity);
      layoutTagIds.put("layout/permission_fragment_0", R.layout.permission_fragment);
      layoutTagIds.put("layout/permission_item_0", R.layout.permission_item);
      layoutTagIds.put("layout/recommend_app_fragment_0", R.layout.recommend_app_fragment);
      layoutTagIds.put("layout/refund_fragment_0", R.layout.refund_fragment);
      layoutTagIds.put("layout/refund_request_item_0", R.layout.refund_request_item);
    }
  }
}
