/*
 * Holds a list of HkStockNews items. The list starts empty, so getNewsList returns a non-null list
 * unless a caller passes null to setNewsList.
 */
package com.fentalor.stock.module.quote.api.bean;

import androidx.annotation.Keep;

import com.fentalor.stock.module.quote.stockquote.api.bean.HkStockNews;

import java.util.ArrayList;
import java.util.List;

@Keep
public class NewsListBean {
  private List<HkStockNews> newsList = new ArrayList();

  public List<HkStockNews> getNewsList() {
    return this.newsList;
  }

  public void setNewsList(List<HkStockNews> newsList) {
    this.newsList = newsList;
  }
}
