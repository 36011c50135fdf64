/*
 * Shows the user's collected news as a paged list and lets the user enter a select mode, mark
 * items and remove them from the collection. Pages of 30 are fetched with the current list size as
 * the offset and appended to newsList, which the adapter renders directly. The next page is
 * requested when a downward scroll stops with the last row fully visible, or when a deletion
 * leaves fewer than 30 items. selectMode and each item's selected flag are read by the row binder,
 * the edit button and the delete button, and refreshList re-derives the empty view and delete
 * button from them before redrawing.
 */
package com.fentalor.stock.module.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle4.android.ActivityEvent;

import com.fentalor.stock.R;
import com.fentalor.stock.module.information.api.InformationLoader;
import com.fentalor.stock.module.information.api.bean.StarNews;
import com.fentalor.stock.module.information.api.response.StarListResponse;
import com.fentalor.stock.module.web.InfoDetailActivity;
import com.fentalor.stock.utils.GlideUtil;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.recycler.inject.IViewInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.UIUtil;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import observer.ResponseObserver;

import event.RxEvent;

public class MineCollectActivity extends BaseActivity {

    private TextView editButton;
    private Button deleteButton;
    /**
     * True while rows show selection marks; it is set back to false by onEditClick or by
     * refreshList once the list is empty.
     */
    private boolean selectMode;
    private RecyclerView recyclerView;
    private SlimAdapter adapter;
    private StateLayout stateLayout;

    /**
     * The same list instance is handed to the adapter, so adds and removes here appear after
     * notifyDataSetChanged; its size is also the offset for the next page request.
     */
    private List<StarNews> newsList = new ArrayList<>();
    private InformationLoader loader = new InformationLoader();
    /**
     * Holds the latest page request so that loadStarNews can cancel one still in flight before
     * starting another, keeping two responses from both appending.
     */
    private Disposable subscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_collect);
        initViews();
        // With newsList empty this first request asks for offset 0.
        loadStarNews();
    }

    private void initViews() {
        editButton = findViewById(R.id.edit_tv);
        deleteButton = findViewById(R.id.delete_btn);
        stateLayout = findViewById(R.id.state_layout);
        deleteButton.setOnClickListener(this::onDeleteClick);
        // Retrying from the error view resumes at offset newsList.size(), so pages already loaded
        // are kept.
        stateLayout.setOnReloadListener(this::loadStarNews);
        setupRecyclerView();
        initScrollLoading();
        editButton.setOnClickListener(this::onEditClick);
        SingleManager.getRxBus().toAutoLifecycleObservable(this, RxEvent.class)
                .subscribe(new ResponseObserver<RxEvent>() {
                    @Override
                    public void onNext(RxEvent rxEvent) {
                        super.onNext(rxEvent);
                    }
                });
    }

    /**
     * Leaving select mode clears every item's selected flag, so entering it again starts with
     * nothing chosen; refreshList then shows or hides the marks on every row.
     */
    private void onEditClick(View view) {
        selectMode = !selectMode;
        if (selectMode) {
            editButton.setText(R.string.cancel);
        } else {
            for (StarNews news : newsList) {
                news.setSelected(false);
            }
            editButton.setText(R.string.edit);
        }
        refreshList();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Redraws rows and re-syncs the delete button each time the screen comes back to the
        // front.
        refreshList();
    }

    private void onDeleteClick(View view) {
        int count = getSelectedCount();
        // The selected count is formatted into the confirmation text, and deleteSelected is handed
        // to the dialog as its callback.
        String msg = String.format(getString(R.string.confirm_delete_count), count);
        Tip.showTipDialog(this, msg, this::deleteSelected);
    }

    /**
     * Selected items are removed from newsList before the server answers, and their ids are joined
     * with "|", e.g. ids 7 and 9 become "7|9|" and then "7|9".
     */
    private void deleteSelected() {
        Iterator<StarNews> iterator = newsList.iterator();
        StringBuilder idString = new StringBuilder();
        // Removing through the iterator avoids a ConcurrentModificationException while the list is
        // being walked.
        while (iterator.hasNext()) {
            StarNews news = iterator.next();
            if (news.isSelected()) {
                idString.append(news.getNewsId()).append("|");
                iterator.remove();
            }
        }
        // When nothing was selected the builder is empty, lastIndexOf would return -1 and
        // deleteCharAt(-1) would throw, so the trim is skipped.
        if (idString.length() > 0) {
            idString.deleteCharAt(idString.lastIndexOf("|"));
        }
        refreshList();
        loader.starInformation(idString.toString(), false)
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            Tip.showShortToastRes(R.string.delete_success);
                            refreshList();
                            // Keeps the list filled: e.g. 30 items minus 3 deleted leaves 27, so
                            // the next page is requested at offset 27.
                            if (newsList.size() < 30) {
                                loadStarNews();
                            }
                        } else {
                            Tip.showShortToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Tip.showShortToastRes(R.string.delete_fail);
                    }
                });
    }

    /**
     * onScrolled records only the direction of the most recent scroll delta. When scrolling
     * settles, a page is loaded if the last item is fully visible and that last motion was
     * downward, e.g. with 30 items the last fully visible position must be 29.
     */
    private void initScrollLoading() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Reflects only the latest onScrolled call, so a fling that ends moving upward does
            // not trigger a load.
            boolean scrolledDown = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrolledDown = dy > 0;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1 &&
                        scrolledDown) {
                    loadStarNews();
                }
            }
        });
    }

    /**
     * Rows are bound from newsList by adapter position. Each bound row also sets the delete
     * button's visibility from selectMode, alongside updateDeleteButton.
     */
    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = SlimAdapter.create()
                .register(R.layout.star_news_item, new SlimInjector<StarNews>() {
                    @Override
                    public void onInject(StarNews data, IViewInjector injector) {
                        int position = injector.getItemPosition();

                        StarNews starNews = newsList.get(position);
                        if (starNews.isSelected()) {
                            ((ImageView) injector.findViewById(R.id.select_status_iv)).setImageResource(R.drawable.ic_selected);
                            injector.findViewById(R.id.border_layout).setBackgroundResource(R.drawable.star_news_item_selected_bg);
                        } else {
                            ((ImageView) injector.findViewById(R.id.select_status_iv)).setImageResource(R.drawable.ic_un_select);
                            injector.findViewById(R.id.border_layout).setBackgroundResource(R.drawable.star_news_item_bg);
                        }
                        if (selectMode) {
                            injector.visible(R.id.select_status_iv);
                            deleteButton.setVisibility(View.VISIBLE);
                        } else {
                            injector.gone(R.id.select_status_iv);
                            deleteButton.setVisibility(View.GONE);
                        }

                        injector.text(R.id.title_tv, data.getTitle());
                        injector.text(R.id.source_tv, data.getSource());
                        injector.text(R.id.time_tv, DateUtil.getCollectNewsPublishTime(data.getPublishTime()));

                        // Only the first image URL is used; the poster is hidden when the list is
                        // null or empty, and left visible without a new load when that first URL
                        // is empty.
                        List<String> urls = data.getImageUrl();

                        if (urls != null && !urls.isEmpty()) {
                            injector.visible(R.id.poster_iv);
                            String imageUrl = urls.get(0);
                            if (!TextUtils.isEmpty(imageUrl)) {
                                GlideUtil.loadUrlIfAlive(BaseApplication.get(), imageUrl, UIUtil.dip2px(2.0F), (ImageView) injector.findViewById(R.id.poster_iv));
                            }
                        } else {
                            injector.gone(R.id.poster_iv);
                        }

                        // The position is read again at click time rather than captured at bind
                        // time, so a toggle hits the row's current item; outside select mode, skip
                        // types other than 1 and 2 do nothing.
                        injector.clicked(R.id.item_view, view -> {
                            if (selectMode) {
                                int itemPosition = injector.getItemPosition();
                                StarNews starNews1 = newsList.get(itemPosition);
                                starNews1.setSelected(!starNews1.isSelected());
                                // Redraws the row's mark and updates the count on the delete
                                // button.
                                refreshList();
                            } else {
                                int skiptype = data.getSkipType();
                                if (skiptype == 1) {
                                    InfoDetailActivity.startWithType(MineCollectActivity.this, "", 1, data.getNewsId());
                                } else if (skiptype == 2) {
                                    InfoDetailActivity.startWithType(MineCollectActivity.this, "", 2, data.getNewsId());
                                }
                            }
                        });
                    }
                }).attachTo(recyclerView);
        // The adapter receives newsList itself, which later adds and removes rely on.
        adapter.updateData(newsList);
    }

    /**
     * An empty list shows the empty view, hides the edit button and resets select mode, so
     * deleting every item does not leave the screen stuck in select mode.
     */
    private void refreshList() {
        if (newsList.isEmpty()) {
            stateLayout.showEmptyView();
            editButton.setVisibility(View.GONE);
            editButton.setText(R.string.edit);
            selectMode = false;
        }
        updateDeleteButton();
        adapter.notifyDataSetChanged();
    }

    /**
     * The button is visible only in select mode with items present; with 3 selected its label
     * reads like "Delete(3)", and it is disabled at zero so the confirm dialog is not opened with
     * a count of 0.
     */
    private void updateDeleteButton() {
        if (selectMode && !newsList.isEmpty()) {
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            deleteButton.setVisibility(View.GONE);
        }

        int count = getSelectedCount();
        if (count <= 0) {
            deleteButton.setText(getString(R.string.delete));
        } else {
            deleteButton.setText(String.format(Locale.CHINA, "%s(%d)", getString(R.string.delete), count));
        }
        deleteButton.setEnabled(count > 0);
    }

    private int getSelectedCount() {
        int count = 0;
        for (StarNews news : newsList) {
            if (news.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Any earlier request is disposed first, then 30 items are asked for from offset
     * newsList.size(), e.g. with 45 loaded the offset is 45. A successful page is appended; the
     * empty view appears only if the list is still empty after the append.
     */
    private void loadStarNews() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        loader.getStarNewsList(30, newsList.size())
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Captured here so that the next loadStarNews call can cancel this
                        // request.
                        subscription = d;
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // The response data is cast to StarListResponse and its items are
                            // appended after the existing ones.
                            newsList.addAll(((StarListResponse) response.getData()).getStarNewsList());
                            if (newsList.isEmpty()) {
                                stateLayout.showEmptyView();
                                editButton.setVisibility(View.GONE);
                            } else {
                                stateLayout.showSuccessView();
                                editButton.setVisibility(View.VISIBLE);
                            }
                            refreshList();
                        } else {
                            Tip.showShortToast(response.getMsg());
                            // A failed response shows the server message and switches to the error
                            // view, whose reload listener calls loadStarNews again.
                            stateLayout.showErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        stateLayout.showErrorView();
                    }
                });
    }
}
