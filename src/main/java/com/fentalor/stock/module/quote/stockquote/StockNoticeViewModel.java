/*
 * Loads a stock's event notices and its paged announcement list, and exposes them to the UI as one
 * combined list plus a numeric load state. refresh fetches the events and the first notice page,
 * and loadMore asks for more, using the current list size as the offset. When isHSStock is true,
 * notice pages come from the A-share loader, and otherwise from the news loader; both paths end in
 * mergeNotices. The mediator mergedList observes noticeList and eventResponse and rebuilds on any
 * change, so the event section always comes before the notice section.
 */
package com.fentalor.stock.module.quote.stockquote;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.module.quote.stockquote.api.bean.StockNotice;
import com.fentalor.stock.module.quote.stockquote.api.response.StockNoticeResponse;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.model.http.api.ashare.AshareHttpLoader;
import com.yx.basic.model.http.api.ashare.response.AshareNoticeResponse;
import com.yx.basic.model.http.api.event.EventLoader;
import com.yx.basic.model.http.api.event.response.EventNoticeResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.Check;
import com.yx.quote.domainmodel.model.Stock;

import java.util.ArrayList;
import java.util.List;

import app.alert.EventTitleItem;
import app.alert.NoticeTitle;

public class StockNoticeViewModel extends ViewModel {

    /**
     * Must be assigned before refresh or loadMore, since both read its id.
     */
    public Stock stock;
    private MutableLiveData<List> noticeList = new MutableLiveData<>();
    private MutableLiveData<EventNoticeResponse> eventResponse = new MutableLiveData<>();
    private MutableLiveData<Integer> loadState = new MutableLiveData<>();
    private MediatorLiveData<List> mergedList = new MediatorLiveData<>();
    public int page = 0;
    private NewsHttpLoader newsLoader = new NewsHttpLoader();
    private EventLoader eventLoader = new EventLoader();
    private AshareHttpLoader ashareLoader = new AshareHttpLoader();
    /**
     * refresh sets this flag and the next mergeNotices clears it; while it is set, the request
     * offset is 0 and the held notices are dropped when the page arrives.
     */
    private boolean refreshing;

    /**
     * Both sources feed the same rebuild, so an event update and a notice update each produce a
     * complete new combined list.
     */
    public StockNoticeViewModel() {
        mergedList.addSource(eventResponse, it -> onEventChanged(it));
        mergedList.addSource(noticeList,it -> onNoticesChanged(it));
    }

    private void loadNotices(Stock stock, int i) {
        int pos = 0;
        // The offset is the count already held, so after two pages of 30 the next request starts
        // at position 60; during a refresh it stays 0.
        if (!refreshing && noticeList.getValue()!=null) {
            pos = noticeList.getValue().size();
        }
        int mPageSize = 30;

        if(stock.isHSStock()){
            // On error once retry(3) gives up, or on an unsuccessful or empty response, load state
            // 3 is posted and the notice list is left unchanged.
            ashareLoader.getStockNotice(stock.getId(),i,pos,mPageSize).retry(3).subscribe(new observer.ResponseObserver<BaseResponse>() {

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    loadState.setValue(3);
                }

                @Override
                public void onNext(BaseResponse response) {
                    super.onNext(response);
                    if (response.isSuccess() && response.getData() != null) {
                        List<AshareNoticeResponse.AshareNotice> notices =
                                ((AshareNoticeResponse) response.getData()).getList();
                        mergeNotices(notices);
                    } else {
                        loadState.setValue(3);
                    }
                }
            });
    }else {
            newsLoader.getStockNotice(stock.getId(), i, pos, mPageSize).retry(3).subscribe(new observer.ResponseObserver<BaseResponse>() {

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    loadState.setValue(3);
                }

                @Override
                public void onNext(BaseResponse response) {
                    super.onNext(response);
                    if (response.isSuccess() && response.getData() != null) {
                        // This local shadows the noticeList field inside the callback.
                        List<StockNotice> noticeList = ((StockNoticeResponse) response.getData()).getList();
                        mergeNotices(noticeList);
                    } else {
                        loadState.setValue(3);
                    }
                }
            });
        }
    }

    private void onNoticesChanged(List it) {
        rebuildMergedList();
    }

    /**
     * Runs on each successful page. An empty page posts 2 when nothing is held and 4 when earlier
     * pages exist, and noticeList is re-posted in both cases so the combined list is rebuilt.
     */
    private void mergeNotices(List list) {

        List data = noticeList.getValue();
        if (data == null) {
            data = new ArrayList<>();
        }
        //清空
        if (refreshing) {
            refreshing = false;
            data.clear();
        }

        // 1: page loaded, 2: nothing at all, 3: failed, 4: no further entries
        if (Check.isEmpty(list)){
            loadState.setValue(data.isEmpty() ? 2 : 4);
        }else {
            data.addAll(list);
            loadState.setValue(1);
        }
        noticeList.setValue(data);
    }

    /**
     * Adds an event title and the events only when a note list is present, then a NoticeTitle
     * whose flag is true when no notices are held, followed by the notices.
     */
    private void rebuildMergedList() {
        List list = new ArrayList();
        if (eventResponse.getValue() != null && eventResponse.getValue().getNoteList() != null) {
            list.add(new EventTitleItem(ResourceUtils.getString(R.string.stock_event_title)));
            list.addAll(eventResponse.getValue().getNoteList());
        }

        if (Check.isEmpty(noticeList.getValue())){
            list.add(new NoticeTitle(true));
        }else {
            list.add(new NoticeTitle(false));
            list.addAll(noticeList.getValue());
        }
        mergedList.setValue(list);
    }

    private void onEventChanged(EventNoticeResponse it) {
        rebuildMergedList();
    }


    public void refresh() {
        refreshing = true;
        // A failed event request leaves the previous eventResponse in place; only a success posts
        // new data.
        eventLoader.listEventNotices(stock.getId()).subscribe(new observer.ResponseObserver<BaseResponse<EventNoticeResponse>>() {

            @Override
            public void onNext(BaseResponse<EventNoticeResponse> response) {
                super.onNext(response);
                if (response.isSuccess()) {
                    eventResponse.setValue(response.getData());
                }
            }
        });
        loadNotices(stock, page);
    }

    public LiveData<Integer>  getLoadState() {
        return loadState;
    }

    /**
     * Passes page unchanged; the position moves forward only through the size of the held list.
     */
    public void loadMore() {
        loadNotices(stock, page);
    }

    public MediatorLiveData<List> getMergedList() {
        return mergedList;
    }
}
