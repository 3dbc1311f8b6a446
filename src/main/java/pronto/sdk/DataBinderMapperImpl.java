/*
 * Maps layout resource ids and root view tags to binding classes for one bound layout,
 * activity_pronto_webview. A resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP
 * into a local constant, and only a positive result is acted on. For that layout, the root view's
 * tag must equal the expected string before ActivityProntoWebviewBindingImpl is built. getLayoutId
 * runs the reverse way, from tag to resource id. collectDependencies adds the base-adapter mapper
 * alongside this one.
 */
package pronto.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pronto.sdk.databinding.ActivityProntoWebviewBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not in this table.
   */
  private static final int LAYOUT_ACTIVITYPRONTOWEBVIEW = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(pronto.sdk.R.layout.activity_pronto_webview, LAYOUT_ACTIVITYPRONTOWEBVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPRONTOWEBVIEW: {
          // The tag is the layout name plus a _0 suffix. Any other non-null tag on a known layout
          // throws instead of returning null.
          if ("layout/activity_pronto_webview_0".equals(tag)) {
            return new ActivityProntoWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pronto_webview is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read. The switch below has no cases, so
    // even a tagged known layout falls through to null.
    if(views == null || views.length == 0) {
      return null;
    }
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
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, matching the absent-key value of the forward lookup. For example,
    // "layout/activity_pronto_webview_0" yields R.layout.activity_pronto_webview.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored, returning "_all". Any other id, such as 55, gets null from
    // SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_pronto_webview_0", pronto.sdk.R.layout.activity_pronto_webview);
    }
  }
}
