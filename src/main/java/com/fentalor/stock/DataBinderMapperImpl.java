/*
 * Resolves data-binding objects for five layouts of this app. A layout resource id is first mapped
 * to a small local code. The view's tag, which must take the form layout/..._0 (for example
 * layout/view_stock_chip_0), then selects the binding class. getLayoutId runs the other way, from
 * a tag string to a resource id, and convertBrIdToString turns a bindable property id into its
 * name. Lookups that miss return null or 0, and collectDependencies supplies the data-binding
 * library's base adapter mapper as a further mapper.
 */
package com.fentalor.stock;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentalor.stock.databinding.ActivityChipDetailBindingImpl;
import com.fentalor.stock.databinding.ActivityTickDealBindingImpl;
import com.fentalor.stock.databinding.ItemMarketEntranceBindingImpl;
import com.fentalor.stock.databinding.LayoutChipDistributionBindingImpl;
import com.fentalor.stock.databinding.ViewStockChipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYCHIPDETAIL = 1;

  private static final int LAYOUT_ACTIVITYTICKDEAL = 2;

  private static final int LAYOUT_ITEMMARKETENTRANCE = 3;

  private static final int LAYOUT_LAYOUTCHIPDISTRIBUTION = 4;

  private static final int LAYOUT_VIEWSTOCKCHIP = 5;

  /**
   * Maps R.layout ids to the local codes above; the capacity matches the five entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fentalor.stock.R.layout.activity_chip_detail, LAYOUT_ACTIVITYCHIPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fentalor.stock.R.layout.activity_tick_deal, LAYOUT_ACTIVITYTICKDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fentalor.stock.R.layout.item_market_entrance, LAYOUT_ITEMMARKETENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fentalor.stock.R.layout.layout_chip_distribution, LAYOUT_LAYOUTCHIPDISTRIBUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fentalor.stock.R.layout.view_stock_chip, LAYOUT_VIEWSTOCKCHIP);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a one-element list holding the base adapters mapper from the data-binding library,
    // the only dependency declared.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 here and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag on a known layout throws rather than returning null, and a tag that does not
      // match throws IllegalArgumentException naming the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHIPDETAIL: {
          if ("layout/activity_chip_detail_0".equals(tag)) {
            return new ActivityChipDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chip_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKDEAL: {
          if ("layout/activity_tick_deal_0".equals(tag)) {
            return new ActivityTickDealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tick_deal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMARKETENTRANCE: {
          if ("layout/item_market_entrance_0".equals(tag)) {
            return new ItemMarketEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_market_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHIPDISTRIBUTION: {
          if ("layout/layout_chip_distribution_0".equals(tag)) {
            return new LayoutChipDistributionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chip_distribution is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTOCKCHIP: {
          if ("layout/view_stock_chip_0".equals(tag)) {
            // The view_stock_chip binding takes an array of root views, so the single view is
            // wrapped in one; the other layouts take the view directly.
            return new ViewStockChipBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_stock_chip is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input yields null before any lookup, and only the first view's tag is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only view_stock_chip is built from several root views; any other known layout falls out of
      // the switch and returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWSTOCKCHIP: {
          if ("layout/view_stock_chip_0".equals(tag)) {
            return new ViewStockChipBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_stock_chip is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag maps to 0; for example layout/view_stock_chip_0 gives
    // R.layout.view_stock_chip, while an unlisted tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 8.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Index 0, _all, stands for every bindable property; indices 1 to 8 hold the property names in
   * alphabetical order.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "chipData");
      sKeys.put(2, "chipDetail");
      sKeys.put(3, "data");
      sKeys.put(4, "handlers");
      sKeys.put(5, "market");
      sKeys.put(6, "quoteInfo");
      sKeys.put(7, "stock");
      sKeys.put(8, "viewModel");
    }
  }

  /**
   * Tag-to-layout table behind getLayoutId; its keys are the same tag strings that getDataBinder
   * checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_chip_detail_0", com.fentalor.stock.R.layout.activity_chip_detail);
      sKeys.put("layout/activity_tick_deal_0", com.fentalor.stock.R.layout.activity_tick_deal);
      sKeys.put("layout/item_market_entrance_0", com.fentalor.stock.R.layout.item_market_entrance);
      sKeys.put("layout/layout_chip_distribution_0", com.fentalor.stock.R.layout.layout_chip_distribution);
      sKeys.put("layout/view_stock_chip_0", com.fentalor.stock.R.layout.view_stock_chip);
    }
  }
}
