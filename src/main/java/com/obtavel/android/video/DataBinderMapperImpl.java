/*
 * Data binding lookup for the single layout record_layout. A layout id is turned into a local key,
 * the view's tag is checked, and a CameraBindingImpl is created for it. getLayoutId does the
 * reverse lookup from tag to layout id. collectDependencies chains the base adapters mapper so its
 * layouts resolve as well. Any other layout id yields null or 0.
 */
package com.obtavel.android.video;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int RECORD_LAYOUT_KEY = 1;

  /**
   * SparseIntArray.get returns 0 for absent keys, so local keys start at 1 and a result above 0
   * means the layout is known.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(1);
  static {
    layoutIds.put(com.obtavel.android.video.ResourceIds.LayoutRes.record_layout, RECORD_LAYOUT_KEY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name; any other id returns null from the SparseArray.
    return BrIdNames.namesById.get(localId);
  }

  private static class BrIdNames {
    static final SparseArray<String> namesById = new SparseArray<>(1);
    static {
        namesById.put(0, "_all");
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies the layout variant; a known layout without a tag throws instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  RECORD_LAYOUT_KEY: {
          // Any tag other than this exact variant string throws IllegalArgumentException, which
          // includes the received tag.
          if("layout/record_layout_0".equals(tag)) {
            return new com.obtavel.android.video.databinding.CameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.idsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class LayoutTagMap {
    static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(1);
    static {
      idsByTag.put("layout/record_layout_0", com.obtavel.android.video.ResourceIds.LayoutRes.record_layout);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This variant returns null in every case: for a null or empty array, for an unknown layout,
    // and after checking the first view's tag for a known layout, where a missing tag throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
