/*
 * Shows a paged news list for the view model's stock, filtered by a language tag, with load-more
 * paging and a state layout for loading, empty, error and success. Paging uses a cursor: the
 * publish time of the last item received is sent with the next request, and a null cursor asks for
 * the first page. A fresh load (the initial load, a reload or a language change) resets the cursor
 * and replaces the list. Load-more keeps the cursor and appends to the list. At most one request
 * is live, since each load disposes the previous one. Rows grey their titles once read, and a tap
 * marks the item and opens its detail screen.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.IPOLoader;
import com.fentalor.stock.module.quote.api.response.HkStockNewsResponse;
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment;
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel;
import com.fentalor.stock.module.quote.stockquote.api.bean.HkStockNews;
import com.fentalor.stock.module.quote.stockquote.views.LanguageSelectionView;
import com.fentalor.stock.module.web.InfoDetailActivity;
import com.fentalor.stock.utils.ColorUtils2;
import com.fentalor.stock.utils.GlideUtil;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.recycler.inject.IViewInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.common.Global;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.DateUtil;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import observer.ResponseObserver;

import kotlin.Unit;

import app.db.NewsStateManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class NewsFragment extends BaseStockTabFragment {
    // 对View、viewmodel、数据的引用
    protected SmartRefreshLayout refreshLayout;

    protected RecyclerView recyclerView;

    protected StateLayout stateLayout;

    private LanguageSelectionView languageSelectionView;

    private StockDetailViewModel viewModel;

    private SlimAdapter adapter;

    // 加载资讯的入参
    private final int pageSize = 30;

    /**
     * Publish time of the last item on the newest non-empty page, as a string; it is reset to null
     * before each fresh load.
     */
    private String lastPublishTime;

    /**
     * Replaced by the response list on a fresh load and extended with addAll on load-more, so
     * after a reload it is the response's own list object.
     */
    private List<HkStockNews> newsList = new ArrayList<>();

    /**
     * Sent to the loader with each request; it starts as 3 when the app language type is 3,
     * otherwise 1, and then follows the selection view.
     */
    private int languageTag;

    private IPOLoader newsLoader;

    /**
     * The live request's subscription, disposed before a new request starts so that a superseded
     * response cannot overwrite newer data.
     */
    private Disposable newsDisposable;

    @Override
    public int getTabKey() {
        return 100;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_news;
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);

        // Same ancestor search as the other stock tabs: falls back to this fragment when no
        // StockDetailFragment parent exists.
        Fragment fragment = this;
        while (fragment != null) {
            fragment = fragment.getParentFragment();
            if (fragment instanceof StockDetailFragment) {
                break;
            }
        }
        viewModel = new ViewModelProvider(fragment == null ? this : fragment).get(StockDetailViewModel.class);
        languageSelectionView = view.findViewById(R.id.language_selection_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        stateLayout = view.findViewById(R.id.state_view);

        newsLoader = new IPOLoader();

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(lom -> onLoadMore(lom));
        stateLayout.setOnReloadListener(
                () -> onReload()

        );
        setupRecyclerView();

        if (Global.getAppLangType() == 3) {
            languageTag = 3;
        } else {
            languageTag = 1;
        }
        languageSelectionView.setSelectedTag(languageTag);
        languageSelectionView.setSelectedCallback(tag -> onLanguageSelected(tag));

        lastPublishTime = null;
        // Type 1 is neither TYPE_RELOAD nor TYPE_LOAD_MORE, so it takes the fresh-load path: the
        // list is replaced, the view scrolls to the top, and empty or error states are shown.
        loadNews(1);
    }

    /**
     * Returns null for the Kotlin Unit callback; the cursor is cleared so the new language starts
     * from its first page.
     */
    private Unit onLanguageSelected(Integer integer) {
        stateLayout.showLoadingView();
        lastPublishTime = null;
        languageTag = integer;
        loadNews(TYPE_RELOAD);
        return null;
    }

    /**
     * Keeps lastPublishTime, so the request continues after the last item already shown.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        loadNews(TYPE_LOAD_MORE);
    }

    private void onReload() {
        stateLayout.showLoadingView();
        lastPublishTime = null;
        loadNews(TYPE_RELOAD);
    }

    /**
     * Any type other than TYPE_LOAD_MORE is treated as a fresh load by loadNews.
     */
    private static final int TYPE_RELOAD = 2;

    private static final int TYPE_LOAD_MORE = 3;


    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        adapter = SlimAdapter.create()
                .register(R.layout.item_stock_news, new SlimInjector<HkStockNews>() {

                    // Saves the read state and greys the title right away, without waiting for a
                    // rebind, then opens the detail.
                    private void onItemClick(HkStockNews news, IViewInjector injector, View v) {
                        NewsStateManager.getInstance().saveIfAbsent(news);
                        injector.textColor(R.id.tv_title, ColorUtils2.getColor(R.color.textColorThird));
                        openNewsDetail(news);
                    }

                    @Override
                    public void onInject(HkStockNews data, IViewInjector injector) {
                        // A null item is drawn as a placeholder with dashes and no tag or poster.
                        if (data == null) {
                            injector.text(R.id.tv_title, "--")
                                    .gone(R.id.tv_tag)
                                    .text(R.id.tv_news_source, "--")
                                    .text(R.id.tv_news_time, "--")
                                    .gone(R.id.iv_poster);
                            return;
                        }
                        injector.text(R.id.tv_title, data.getTitle());
                        String tag = data.getTag();

                        if (TextUtils.isEmpty(tag)) {
                            injector.gone(R.id.tv_tag);

                        } else {
                            injector.visible(R.id.tv_tag)
                                    .text(R.id.tv_tag, tag);
                        }
                        injector.text(R.id.tv_news_source, data.getSource())
                                .text(R.id.tv_news_time, DateUtil.getNewsPublishTime(data.getPublishTime()));
                        ImageView poster = (ImageView) injector.findViewById(R.id.iv_poster);
                        List<String> pictureUrls = data.getPictureUrls();
                        // The poster uses only the first picture URL and is hidden when the list
                        // is empty or that first URL is empty.
                        if (Check.isEmpty(pictureUrls) || TextUtils.isEmpty(pictureUrls.get(0))) {
                            poster.setVisibility(View.GONE);
                        } else {
                            poster.setVisibility(View.VISIBLE);
                            GlideUtil.loadUrl(mActivity, pictureUrls.get(0), poster);
                        }
                        // The title color follows the read flag that NewsStateManager returns for
                        // this item, and it is set on every bind because recycled rows keep their
                        // old color.
                        if (NewsStateManager.getInstance().markRead(data).isRead()) {
                            injector.textColor(R.id.tv_title, ColorUtils2.getColor(R.color.textColorThird));
                        } else {
                            injector.textColor(R.id.tv_title, ColorUtils2.getColor(R.color.textColorDefault));

                        }
                        // Set on every bind so a recycled row opens its current item.
                        injector.itemView().setOnClickListener(v -> onItemClick(data, injector, v));
                    }
                }).attachTo(recyclerView);
    }

    private void loadNews(int type) {
        if (newsDisposable != null && !newsDisposable.isDisposed()) {
            newsDisposable.dispose();
            newsDisposable = null;
        }
        // retry(3) resubscribes up to three times after an error before onError is called.
        newsLoader.getNewsList(viewModel.stock.getId(), lastPublishTime,
                pageSize, languageTag)
                .compose(bindToLifecycle())
                .retry(3)
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Load-more is always stopped; on a failed load-more the error view is
                        // skipped so the rows already shown stay visible.
                        refreshLayout.finishLoadMore(false);
                        if (type != TYPE_LOAD_MORE) {
                            stateLayout.showErrorView();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        onNext((BaseResponse) o);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        newsDisposable = d;
                    }

                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        // Finished as successful before the body is checked, even when the
                        // response reports failure.
                        refreshLayout.finishLoadMore(true);
                        HkStockNewsResponse newsResponse = (HkStockNewsResponse) response.getData();
                        if (response.isSuccess() && newsResponse != null) {
                            List<HkStockNews> listStockNews = newsResponse.getList();
                            boolean listIsEmpty = Check.isEmpty(listStockNews);
                            // An empty page ends paging on load-more; on a fresh load it shows the
                            // empty view.
                            if (listIsEmpty) {
                                if (type == TYPE_LOAD_MORE) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    stateLayout.showEmptyView();
                                }
                            } else {
                                stateLayout.showSuccessView();
                                // The cursor moves to the last item's publish time; for example,
                                // if the last of 30 items has publish time T, the next load-more
                                // sends String.valueOf(T).
                                lastPublishTime = String.valueOf(listStockNews.get(listStockNews.size() - 1).getPublishTime());
                                if (type == TYPE_LOAD_MORE) {
                                    newsList.addAll(listStockNews);
                                } else {
                                    newsList = listStockNews;
                                }

                                adapter.updateData(newsList);
                            }

                            // A short page marks the end of the list, for example 12 items when
                            // pageSize is 30, so load-more is disabled.
                            if (listIsEmpty || listStockNews.size() < pageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // Scrolls to the top only for a fresh load that returned items, so
                            // load-more keeps the user's position.
                            if (type != TYPE_LOAD_MORE && !listIsEmpty) {
                                recyclerView.scrollToPosition(0);
                            }
                        } else if (type != TYPE_LOAD_MORE) {
                            stateLayout.showErrorView();
                        }
                    }
                });
    }

    private void openNewsDetail(HkStockNews data) {
        if (data == null) {
            return;
        }
        String source;
        // News type 3 opens the detail with the "info_focus_stock" source; every other type uses
        // "info_stock".
        if (data.getNewsType() == 3) {
            source = "info_focus_stock";
        } else {
            // 个股資訊
            source = "info_stock";
        }
        InfoDetailActivity.startWithSource(mActivity, "", 1, data.getNewsId(), null, source);
    }
}
