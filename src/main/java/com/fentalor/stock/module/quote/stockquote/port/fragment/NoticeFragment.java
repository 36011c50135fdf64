/*
 * Shows a stock's announcements as one mixed list: dated event notices grouped under year headers,
 * an event title row that opens a web page, a header row with a type filter, and notice rows that
 * open a PDF viewer. The list content, paging and load state come from a StockNoticeViewModel
 * scoped to this fragment, which the fragment observes. That view model takes its stock from a
 * StockDetailViewModel borrowed from the nearest StockDetailFragment ancestor. Picking a filter
 * type, or scrolling to the bottom, asks the view model to reload or load more, and the observers
 * push the result back into the adapter.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.clicks.RxViewClicks;

import com.fentalor.stock.R;
import com.fentalor.stock.base.PdfActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment;
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel;
import com.fentalor.stock.module.quote.stockquote.StockNoticeViewModel;
import com.fentalor.stock.module.quote.stockquote.views.EventGroupDecoration;
import com.fentalor.stock.module.quote.stockquote.views.NoticeTypePopup;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.ExpandableTextView;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.recycler.inject.IViewInjector;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.common.Global;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.ashare.response.BaseNotice;
import com.yx.basic.model.http.api.event.response.EventNoticeResponse;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.UIUtil;

import app.alert.EventTitleItem;
import app.alert.NoticeTitle;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 公告
 */
public class NoticeFragment extends BaseStockTabFragment{

    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;

    private SlimAdapter adapter;
    private StockNoticeViewModel noticeViewModel;
    private StockDetailViewModel stockDetailViewModel;
    /**
     * Index of the last chosen filter entry; each new popup is built with it so the selection
     * survives header rebinds.
     */
    private int filterType = 0;
    private NoticeTypePopup dropDownMenu;

    @Override
    public int getTabKey() {
        return 200;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_notice;
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        Fragment parent = this;
        while (parent!=null){
            parent = parent.getParentFragment();
            if(parent instanceof StockDetailFragment) break;
        }

        // Walks up the parent chain until a StockDetailFragment is found, so the
        // StockDetailViewModel is the one that fragment shares; if none is found the loop ends
        // with parent null and the view model is scoped to this fragment, leaving stock as that
        // instance provides it.
        stockDetailViewModel = new ViewModelProvider(null==parent?this:parent).get(StockDetailViewModel.class);

        // Views are looked up before initViewModel, because its observers can call updateList and
        // onLoadStateChanged, which use the adapter and refreshLayout.
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        // Must run after stockDetailViewModel is assigned, since initViewModel copies its stock
        // into the notice view model.
        initViewModel();
        setupRecycler();

        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only while the merged list has never been set, so coming back to a fragment that
        // already has data does not reload it.
        if(null== noticeViewModel.getMergedList().getValue())
            noticeViewModel.refresh();
    }


    private void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        this.recyclerView.addItemDecoration(new EventGroupDecoration(mActivity, new EventGroupDecoration.SectionCallback() {
           @Override
           public String getSectionTitle(int position) {
               // Returns the first four characters of an event row's date followed by the
               // localized year suffix, or an empty string for header rows, out-of-range positions
               // and short or missing dates.
               List data = noticeViewModel.getMergedList().getValue();
               if(null == data)return "";
               if(position < 0 || position >= data.size()) return  "";
               if(! (data.get(position) instanceof EventNoticeResponse.ListBean)) return "";
               String dt = ((EventNoticeResponse.ListBean) data.get(position)).getEventDate();
               if(null == dt || dt.length() < 4) return "";
               return  dt.substring(0,4) + ResourceUtils.getString(R.string.stock_finance_year);
           }

           @Override
           public long getSectionId(int position) {
               // Uses the same four leading characters, parsed as a number, as the group id, so
               // consecutive event rows with the same leading digits share one header; non-event
               // rows get -1.
               List data = noticeViewModel.getMergedList().getValue();
               if(null == data)return -1L;
               if(position < 0 || position >= data.size()) return  -1L;
               if(! (data.get(position) instanceof EventNoticeResponse.ListBean)) return -1L;
               String dt = ((EventNoticeResponse.ListBean) data.get(position)).getEventDate();
               if(null == dt || dt.length() < 4) return -1L;
               return Long.parseLong(dt.substring(0,4));
           }
       }));
        // Each layout is bound by the runtime type of its item, so the merged list can mix event
        // notices, the event title, the notice header and plain notices.
        adapter = SlimAdapter.create()
                .register(R.layout.item_event_notice, new SlimInjector<EventNoticeResponse.ListBean>() {
                    @Override
                    public void onInject(EventNoticeResponse.ListBean data, IViewInjector injector) {
                        // Converts the event date from yyyy-MM-dd to MM-dd, since the year is
                        // already shown by the section header.
                        String dt = DateUtil.formatDateToStr(DateUtil.generateDate(data.getEventDate(),"yyyy-MM-dd"),"MM-dd");
                        injector.text(R.id.event_notice_date,dt);
                        injector.text(R.id.notice_event_title,data.getEventTitle());
                        ExpandableTextView descTvEven = (ExpandableTextView) injector.findViewById(R.id.event_notice_desc);
                        // Without a detail URL, the expand hints, clip count and span listener are
                        // all cleared, because recycled views may still hold values from a row
                        // that had a link.
                        if(TextUtils.isEmpty(data.getDetailUrl())){
                            descTvEven.setToExpandHint("");
                            descTvEven.setToShrinkHint("");
                            descTvEven.setExpandClipCount(0);
                            descTvEven.setText(data.getEventContent());
                            descTvEven.setSpanClickListener(null);
                        }else {
                            String smartHint2 = String.format("[%s]", ResourceUtils.getString(R.string.smart_detail));
                            // The bracketed detail hint is appended after a space and styled as a
                            // clickable coloured span that opens the PDF.
                            String content = String.format("%s %s", data.getEventContent(), smartHint2);
                            SpannableStringBuilder descBuilder = new SpannableStringBuilder(content);
                            // The span starts at the separating space. For example, content "abc
                            // [X]" has length 7 and the hint "[X]" has length 3, so start1 = 7 - 1
                            // - 3 = 3.
                            int start1 = content.length() - 1 - smartHint2.length();
                            descBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.colorPrimary)), start1, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            descBuilder.setSpan(descTvEven.getTouchableSpan(), start1, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            descTvEven.setToExpandHint(String.format(" [%s]",ResourceUtils.getString(R.string.smart_detail)));
                            descTvEven.setToShrinkHint(String.format(" [%s]",ResourceUtils.getString(R.string.smart_detail)));
                            // Tells the expandable view how many trailing characters belong to the
                            // hint.
                            descTvEven.setExpandClipCount(smartHint2.length());
                            descTvEven.setText(descBuilder);
                            descTvEven.setSpanClickListener(v -> {
                                PdfActivity.start(mActivity, data.getEventTitle(), data.getDetailUrl());
                            });
                        }
                    }
                })
                .register(R.layout.item_event_notice_title, new SlimInjector<EventTitleItem>() {
                    @Override
                    public void onInject(EventTitleItem data, IViewInjector injector) {
                        injector.itemView().setOnClickListener(v -> {
                            // Builds the event reminder page path with the current stock id and
                            // opens it through the shared web domain.
                            String path = String.format("/hqzx/news/event-reminder.html?stock=%s&eventId=%s", getStockDetailViewModel(NoticeFragment.this).stock.getId(), "");
                            CommonWebViewActivity.start(mActivity, "", HttpDomainPath.buildWebUrl(path));
                        });
                    }
                })
                .register(R.layout.item_stock_notice_title, new SlimInjector<NoticeTitle>() {
                    @Override
                    public void onInject(NoticeTitle data, IViewInjector injector) {
                        // The empty-notice stub is shown only when the header item reports no
                        // notices.
                        injector.visibility(R.id.view_stub_empty_notice, data.isEmpty()? View.VISIBLE : View.GONE);
                        bindDropDown(injector);
                    }
                })
                .register(R.layout.item_stock_notice, new SlimInjector<BaseNotice>() {
                    @Override
                    public void onInject(BaseNotice data, IViewInjector injector) {
                        if(null == data) return;
                        injector.text(R.id.notice_title_tv, data.getTitle());
                        injector.text(R.id.notice_source_tv,data.getSource());
                        String dateText = DateUtil.changeDateFormat(data.getPublishTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                        injector.text(R.id.notice_times_tv, dateText);
                        // throttleFirst passes only the first click in each 500 ms window; rows
                        // with no web URL ignore the click.
                        RxViewClicks.clicks(injector.itemView())
                                .throttleFirst(500, TimeUnit.MILLISECONDS)
                                .subscribe(new NextObserver<Unit>() {
                                    @Override
                                    public void onNext(Unit clickEvent) {
                                        super.onNext(clickEvent);
                                        if(TextUtils.isEmpty(data.getWebUrl())) return;
                                        PdfActivity.start(mActivity, data.getTitle(),  data.getWebUrl());
                                    }
                                });
                    }
                }).attachTo(recyclerView);
    }


    private void bindDropDown(IViewInjector injector) {
        // With no stock set, the header is left without a popup or click listener.
        if(null == noticeViewModel.stock) return;
        TextView tvDropDown = (TextView) injector.findViewById(R.id.tv_drop_down);
        // A fresh popup is built on every header bind, starting at the previously chosen entry.
        dropDownMenu = new NoticeTypePopup(mActivity, filterType);
        dropDownMenu.setCallback((position, type) -> onMenuItemSelected(tvDropDown, position, (NoticeTypePopup.NoticeType) type));
        dropDownMenu.setOnDismissListener(()-> resetDropDownArrow(tvDropDown));


        // The filter is shown only when the app language type is not 3 and the stock is a stand
        // stock; otherwise showMenu ignores taps.
        boolean isInChinaMainland = Global.getAppLangType() != 3;
        if (isInChinaMainland && noticeViewModel.stock.isStandStock() ){
            tvDropDown.setVisibility(View.VISIBLE);
        }else {
            tvDropDown.setVisibility(View.GONE);
        }

        // Each market gets its own list of filter types, and the id of the chosen entry is passed
        // to the view model on selection.
        if(noticeViewModel.stock.isUSStock()){
            dropDownMenu.setData(Arrays.asList(
                    new NoticeTypePopup.NoticeType(0, getString(R.string.stock_notice_title)),
                    new NoticeTypePopup.NoticeType(1, getString(R.string.stock_prospectus_supplement)),
                    new NoticeTypePopup.NoticeType(2, getString(R.string.stock_financial_report)),
                    new NoticeTypePopup.NoticeType(3, getString(R.string.stock_important_event)),
                    new NoticeTypePopup.NoticeType(4, getString(R.string.stock_interim_report)),
                    new NoticeTypePopup.NoticeType(9, getString(R.string.stock_other))
                    ));
        }else if(noticeViewModel.stock.isHSStock()){
            dropDownMenu.setData(Arrays.asList(
                    new NoticeTypePopup.NoticeType(0, getString(R.string.stock_notice_title)),
                    new NoticeTypePopup.NoticeType(1, getString(R.string.stock_prospectus_supplement)),
                    new NoticeTypePopup.NoticeType(2, getString(R.string.periodic_reports)),
                    new NoticeTypePopup.NoticeType(3, getString(R.string.performance_report)),
                    new NoticeTypePopup.NoticeType(4, getString(R.string.stock_holders_meeting)),
                    new NoticeTypePopup.NoticeType(5, getString(R.string.deividend)),
                    new NoticeTypePopup.NoticeType(6, getString(R.string.stock_other))
            ));
        }else{
            dropDownMenu.setData(Arrays.asList(
                    new NoticeTypePopup.NoticeType(0, getString(R.string.stock_notice_title)),
                    new NoticeTypePopup.NoticeType(1, getString(R.string.stock_prospectus_supplement)),
                    new NoticeTypePopup.NoticeType(2, getString(R.string.stock_financial_report)),
                    new NoticeTypePopup.NoticeType(3, getString(R.string.performance_report)),
                    new NoticeTypePopup.NoticeType(4, getString(R.string.stock_holders_meeting)),
                    new NoticeTypePopup.NoticeType(9, getString(R.string.stock_other))
            ));
        }
        // The whole header row opens the menu, not just the drop-down text.
        injector.itemView().setOnClickListener(v -> showMenu(tvDropDown, v));
    }

    private void showMenu(TextView tvDropDown ,View v) {
        // A hidden drop-down never opens the popup.
        if(tvDropDown.getVisibility() != View.VISIBLE) return;
        dropDownMenu.showAsDropDown(tvDropDown);
        // Switches to the up arrow while the popup is open; resetDropDownArrow restores the down
        // arrow when it is dismissed.
        tvDropDown.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(mActivity,R.drawable.ic_arrow_drop_up),null);
        tvDropDown.setCompoundDrawablePadding(UIUtil.dip2px(8));
    }

    /*
     * 更新下拉文字说明
     */
    private void onMenuItemSelected(TextView tvDropDown, int position, NoticeTypePopup.NoticeType item) {
        // Stores the popup position so the next rebuilt popup starts on it, and shows the chosen
        // name.
        filterType = position;
        tvDropDown.setText(item.getName());
        noticeViewModel.page = item.getId();
        // Reloads from the start with the chosen type; setNoMoreData(false) re-enables load-more,
        // which an earlier list may have switched off.
        noticeViewModel.refresh();
        refreshLayout.setNoMoreData(false);
    }

    //下拉按钮恢复原形
    private void resetDropDownArrow(TextView tvDropDown) {
        tvDropDown.setCompoundDrawablesWithIntrinsicBounds(null,null,ContextCompat.getDrawable(mActivity,R.drawable.ic_arrow_drop_down),null);
        tvDropDown.setCompoundDrawablePadding(UIUtil.dip2px(8));
    }

    //更新list视图
    private void updateList(List data) {
        adapter.updateData(data);
    }

    /*
     * 加载更多消息
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        noticeViewModel.loadMore();
    }

    //加载状态变化
    private void onLoadStateChanged(Integer state) {
        // Stops the load-more spinner on every state change, even a null one.
        refreshLayout.finishLoadMore();
        if(null==state) return;
        // State 4 shows the no-more toast and disables further load-more until a new filter is
        // chosen.
        if( state == 4)
        {
            Tip.showShortToastRes(R.string.has_no_more);
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /*
     * 初始化 vm
     */
    private void initViewModel() {
        // Scoped to this fragment, so each notice tab keeps its own list and paging.
        noticeViewModel = new ViewModelProvider(this).get(StockNoticeViewModel.class);
        noticeViewModel.stock = this.stockDetailViewModel.stock;
        // Both observers use this fragment as lifecycle owner, so updates stop when it is
        // destroyed.
        noticeViewModel.getMergedList().observe(this, this::updateList);
        noticeViewModel.getLoadState().observe(this, this::onLoadStateChanged);
    }

    /**
     * Static accessor used by the event title click handler to read the current stock id.
     */
    static StockDetailViewModel getStockDetailViewModel(NoticeFragment f) {
        return f.stockDetailViewModel;
    }
}
