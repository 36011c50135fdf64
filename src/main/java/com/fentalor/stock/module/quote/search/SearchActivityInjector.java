/*
 * Adapts SearchActivity to the SlimInjector interface, so a recycler row is bound by
 * SearchActivity.bindPopularSearch. The activity is held in a final field set when the injector is
 * created, and onInject reads it from there each time.
 */
package com.fentalor.stock.module.quote.search;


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
    // The binding ignores data and passes null to bindPopularSearch.
    SearchActivity.bindPopularSearch(searchActivity, null, injector);
  }
}
