package com.fentalor.stock.module.quote.search;

import android.support.v4.media.smu_2;

import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.recycler.inject.IViewInjector;

public final class SearchActivityInjector implements SlimInjector {
  public final SearchActivity searchActivity;

  public SearchActivityInjector(SearchActivity searchActivity) {
    this.searchActivity = searchActivity;
  }

  @Override
  public final void onInject(Object data, IViewInjector injector) {
    SearchActivity searchActivity = this.searchActivity;
    // Called on data only for its effect. The binding itself ignores data and passes null to
    // bindPopularSearch.
    smu_2.smu(data);
    SearchActivity.bindPopularSearch(searchActivity, null, injector);
  }
}
