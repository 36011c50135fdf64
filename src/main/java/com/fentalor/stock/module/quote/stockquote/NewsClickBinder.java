/*
 * Renders one AI news entry into the fragment's AI panel when a report tab is clicked, using the
 * NewsItem stored in the clicked view's tag. If the item has non-empty content, its title, update
 * time and HTML body are shown. Otherwise the empty layout is shown, with an update time taken
 * from the item's publish time or, failing that, the current time.
 */
package com.fentalor.stock.module.quote.stockquote;

import kotlin.jvm.functions.Function1;

import android.text.Html;
import android.view.View;

import com.fentalor.stock.R;
import com.fentalor.stock.module.ai.bean.NewsItem;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.DateUtil;

import kotlin.Unit;

/**
 * Implemented as a raw Kotlin Function1 so the fragment's tab click handlers can call it through
 * invoke with the clicked view.
 */
class NewsClickBinder implements Function1 {

    final StockCashFlowFragment fragment;

    NewsClickBinder(StockCashFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object object) {
        // The argument must be a View; any other object makes this cast throw.
        return bindNewsItem((View) object);
    }

    /**
     * Needs the fragment's aiBinding to be non-null, which holds only after the AI stub has been
     * inflated. Always returns null; the Unit type is unused.
     */
    public Unit bindNewsItem(View newsItem) {
        // The tag is read on every click, so it reflects whatever NewsItem the trading response
        // last stored on this tab; null or empty content falls through to the empty state.
        if (newsItem.getTag() != null && newsItem.getTag() instanceof NewsItem &&
                ((NewsItem) newsItem.getTag()).getNews_content() != null &&
                !((NewsItem) newsItem.getTag()).getNews_content().isEmpty()) {
            fragment.getAiBinding().groupAiContent.setVisibility(View.VISIBLE);
            fragment.getAiBinding().layoutAiEmpty.setVisibility(View.GONE);
            NewsItem newsItemBean = (NewsItem) newsItem.getTag();
            fragment.getAiBinding().tvAiTitle.setText(newsItemBean.getNews_title());
            fragment.getAiBinding().tvAiDesc.setText(
                    ResourceUtils.getFormattedString(R.string.update_datetime,
                            newsItemBean.getPublish_time()));
            // Html.fromHtml turns the content's markup into styled text instead of showing raw
            // tags.
            fragment.getAiBinding().tvAiContent.setText(
                    Html.fromHtml(newsItemBean.getNews_content()));
            return null;
        }
        fragment.getAiBinding().groupAiContent.setVisibility(View.GONE);
        fragment.getAiBinding().layoutAiEmpty.setVisibility(View.VISIBLE);
        // Only a NewsItem tag can supply a publish time; a missing or empty time, or any other tag
        // including null, falls back to the current time.
        if (newsItem.getTag() instanceof NewsItem) {
            String publishTime = ((NewsItem) newsItem.getTag()).getPublish_time();
            if (publishTime != null && !publishTime.isEmpty()) {
                fragment.getAiBinding().tvAiUpdateTime.setText(
                        ResourceUtils.getFormattedString(R.string.update_datetime, publishTime));
            } else {
                fragment.getAiBinding().tvAiUpdateTime.setText(
                        ResourceUtils.getFormattedString(R.string.update_datetime,
                                DateUtil.getNowTime_yyyy_MM_dd_HH_mm_ss()));
            }
        } else {
            fragment.getAiBinding().tvAiUpdateTime.setText(
                    ResourceUtils.getFormattedString(R.string.update_datetime,
                            DateUtil.getNowTime_yyyy_MM_dd_HH_mm_ss()));
        }
        return null;
    }
}
