/*
 * Binds a list of NewsBean items into a RecyclerView that looks like one grouped card. Each row's
 * background and margins depend on whether it is first, middle, last or the only row. Each holder
 * binds one bean: it sets the title color from the read state, chooses an image layout from the
 * number of images, and shows the optional stock row and label. Tapping a row marks it read and
 * opens the article detail. Tapping the stock row opens either a fund web page or the stock detail
 * screen. The dislike popup removes a row by news id. The adapter's list in mDataList is shared by
 * the bind code and the removal code.
 */
package com.fentalor.stock.module.information.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.information.api.bean.NewsBean;
import com.fentalor.stock.module.information.views.InverseFeedbackPopup;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.module.web.InfoDetailActivity;
import com.fentalor.stock.utils.GlideUtil;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter;
import com.trello.rxlifecycle4.components.support.RxFragment;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.UIUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ui.clicks.RxViewClicks;
import kotlin.Unit;
import ai.assistant.AiViewHelper;
import app.db.NewsStateManager;

public class NewsAdapter extends SimpleRecyclerAdapter<NewsAdapter.NewsViewHolder, NewsBean> {

    /**
     * The fragment is kept so that the AI summary button can be bound against it in bind.
     */
    private final RxFragment fragment;

    public NewsAdapter(RxFragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
    }

    /**
     * Replaces the contents; a null or empty list clears them. It does not notify the adapter, so
     * the caller must trigger a redraw.
     */
    public void setDataList(List<NewsBean> dataList) {
        mDataList.clear();
        if (null != dataList && dataList.size() > 0) {
            mDataList.addAll(dataList);
        }
    }


    /**
     * 新数据添加到旧数据后面
     * @param dataList
     */
    public void addDataList(List<NewsBean> dataList) {
        // Appends to the end; a null or empty list changes nothing. Like setDataList, it leaves
        // notifying to the caller.
        if (null != dataList && dataList.size() > 0) {
            mDataList.addAll(dataList);
        }
    }

    @Override
    protected NewsViewHolder onCreateView(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        return new NewsViewHolder(v);
    }

    @Override
    protected void onBindView(@NonNull NewsViewHolder holder, int position) {
        // The margins are changed on this params object on every bind, because a recycled view
        // keeps the margins left by its last position.
        RecyclerView.LayoutParams cellParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Position decides the card shape. With one item, row 0 gets the single background and a
        // 2dp top margin. With three items, row 0 is the top with a 2dp top margin, row 1 is the
        // middle with no margins, and row 2 is the bottom with an 18dp bottom margin. Row 0 always
        // takes the first branch, even when it is also the last row.
        if (position == 0) {
            if (mDataList.size() == 1) {
                holder.itemView.setBackgroundResource(R.drawable.bg_news_item_single);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.bg_news_item_top);
            }
            cellParams.setMargins(0, UIUtil.dip2px(2), 0, 0);
        } else if (position == mDataList.size() - 1) {
            holder.itemView.setBackgroundResource(R.drawable.bg_news_item_bottom);
            cellParams.setMargins(0, 0, 0, UIUtil.dip2px(18));
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_news_item_mid);
            cellParams.setMargins(0, 0, 0, 0);
        }
        // The divider is hidden under the last row, so a single-item list shows no line.
        if (position == mDataList.size() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        NewsBean newsBean = mDataList.get(position);
        // The refresh row is always hidden in this adapter.
        holder.refreshLayout.setVisibility(View.GONE);

        holder.bind(newsBean);
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {

        TextView titleTv;
        ImageView smallImage;
        View stockInfoLayout;
        TextView stockNameTv;
        TextView stockChgTv;
        ImageView bigImage;
        View midLayout;
        ImageView mid1Image;
        ImageView mid2Image;
        ImageView mid3Image;
        TextView labelTv;
        TextView sourceTv;
        TextView timesTv;
        ImageView aiImage;
        /**
         * Each holder creates one popup and reuses it for every bean bound to it.
         */
        InverseFeedbackPopup dislikePopup = new InverseFeedbackPopup(NewsAdapter.this.mContext);
        View closeView;
        View lineView;
        View refreshLayout;
        TextView refreshTv;

        public NewsViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.news_title_tv);
            smallImage = itemView.findViewById(R.id.news_small_iv);
            stockInfoLayout = itemView.findViewById(R.id.stock_info_ll);
            stockNameTv = itemView.findViewById(R.id.stock_name_tv);
            stockChgTv = itemView.findViewById(R.id.stock_chg_tv);
            bigImage = itemView.findViewById(R.id.news_big_iv);
            midLayout = itemView.findViewById(R.id.news_mid_ll);
            mid1Image = itemView.findViewById(R.id.news_mid_1_iv);
            mid2Image = itemView.findViewById(R.id.news_mid_2_iv);
            mid3Image = itemView.findViewById(R.id.news_mid_3_iv);
            labelTv = itemView.findViewById(R.id.news_label_tv);
            sourceTv = itemView.findViewById(R.id.news_source_tv);
            timesTv = itemView.findViewById(R.id.news_times_tv);
            aiImage = itemView.findViewById(R.id.aiView);
            closeView = itemView.findViewById(R.id.news_close_view);
            lineView = itemView.findViewById(R.id.news_line_view);
            refreshLayout = itemView.findViewById(R.id.ll_news_refresh);
            refreshTv = itemView.findViewById(R.id.tv_refresh);
            // The close view starts hidden, and bind only sets its click listener, so its
            // visibility stays as set here.
            closeView.setVisibility(View.GONE);
        }

        public void bind(NewsBean bean) {
            // The listeners are set again on every bind so that they capture the bean now shown by
            // this recycled holder.
            closeView.setOnClickListener(view -> {
                onDislikeClick(bean, view);
            });
            // Taps are throttled to one per 500ms. OTC ETF items open the fund detail web page
            // built from the ETF id; all others open the stock detail screen for the bean's stock.
            RxViewClicks.clicks(stockInfoLayout).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new NextObserver<Unit>() {
                        @Override
                        public void onNext(Unit clickEvent) {
                            super.onNext(clickEvent);
                            if (bean.isOtcEtfStock()) {
                                CommonWebViewActivity.start(mContext, "", HttpDomainPath.buildWebUrl("/hqzx/market/fund.html#/detail/" + bean.getETFSinId()));
                            } else {
                                StockDetailActivity.startActivity(mContext, bean.getStock());
                            }
                        }
                    });
            // The read state from NewsStateManager sets the title color: read titles use the third
            // text color and unread titles the default color.
            if (NewsStateManager.getInstance().markRead(bean).isRead()) {
                titleTv.setTextColor(ResourceUtils.getColorInt(mContext, R.color.dark_third_text_color));
            } else {
                titleTv.setTextColor(ResourceUtils.getColorInt(mContext, R.color.dark_default_text_color));
            }

            itemView.setOnClickListener(v -> {
                onItemClick(bean, v);
            });
            // The number of images chooses the layout. With none, both image views are hidden and
            // the title gets 2 lines. With three or more, the first three URLs fill the
            // three-image row and the title gets 2 lines. With one or two, only the first URL is
            // shown in the small image; the title gets 3 lines when there is no stock name and 2
            // lines otherwise.
            if (bean.getImgList() == null || bean.getImgList().isEmpty()) {
                smallImage.setVisibility(View.GONE);
                midLayout.setVisibility(View.GONE);
                titleTv.setMaxLines(2);
            } else {
                if (bean.getImgList().size() >= 3) {
                    // 多图
                    titleTv.setMaxLines(2);
                    smallImage.setVisibility(View.GONE);
                    midLayout.setVisibility(View.VISIBLE);
                    mid2Image.setVisibility(View.GONE);
                    mid3Image.setVisibility(View.GONE);
                    GlideUtil.loadUrlIfAlive(itemView.getContext(), bean.getImgList().get(0), 5, mid1Image);

                    mid2Image.setVisibility(View.VISIBLE);
                    GlideUtil.loadUrlIfAlive(itemView.getContext(), bean.getImgList().get(1), 5, mid2Image);

                    mid3Image.setVisibility(View.VISIBLE);
                    GlideUtil.loadUrlIfAlive(itemView.getContext(), bean.getImgList().get(2), 5, mid3Image);

                } else {
                    smallImage.setVisibility(View.VISIBLE);
                    GlideUtil.loadUrlIfAlive(itemView.getContext(), bean.getImgList().get(0), 5, smallImage);
                    midLayout.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(bean.getStockName())) {
                        titleTv.setMaxLines(3);
                    } else {
                        titleTv.setMaxLines(2);
                    }

                }
            }
            // The big image is hidden in every case.
            bigImage.setVisibility(View.GONE);

            // 设置股票关联
            if (!TextUtils.isEmpty(bean.getStockName())) {
                stockInfoLayout.setVisibility(View.VISIBLE);
            } else {
                stockInfoLayout.setVisibility(View.GONE);
            }
            // 股票的涨跌颜色
            stockNameTv.setTextColor(StockUiUtils.getPriceTextColor(bean.getStockChgValue()));
            stockChgTv.setTextColor(StockUiUtils.getPriceTextColor(bean.getStockChgValue()));


            // Type 3 shows the place_top label and takes priority over any tag. Otherwise the tag
            // is shown if present, and with no tag the label is hidden.
            if (bean.getNewsType() == 3) {
                labelTv.setText(mContext.getResources().getString(R.string.place_top));
                labelTv.setVisibility(View.VISIBLE);
            }else if (!TextUtils.isEmpty(bean.getTag())) {
                labelTv.setVisibility(View.VISIBLE);
                labelTv.setText(bean.getTag());
            } else {
                labelTv.setVisibility(View.GONE);
            }
            // The source view is hidden when the source is empty, but its text is still set below.
            if (TextUtils.isEmpty(bean.getSource())) {
                sourceTv.setVisibility(View.GONE);
            } else {
                sourceTv.setVisibility(View.VISIBLE);
            }
            titleTv.setText(bean.getTitle());
            stockNameTv.setText(bean.getStockName());
            stockChgTv.setText(bean.getStockChg());
            sourceTv.setText(bean.getSource());
            timesTv.setText(DateUtil.getNewsPublishTime(bean.getPublishTime()));

            AiViewHelper.bindSummaryClick(aiImage, fragment, bean.getNewsId());
        }


        /**
         * The bean is saved as read and the title is recolored at once, so the row looks read
         * without being rebound. Then the detail screen opens with the news id and its algorithm
         * value.
         */
        private void onItemClick(NewsBean newsBean, View v) {
            NewsStateManager.getInstance().saveIfAbsent(newsBean);
            titleTv.setTextColor(ResourceUtils.getColorInt(mContext, R.color.dark_third_text_color));
            InfoDetailActivity.startWithAlgorithm(mContext, "", 1, newsBean.getNewsId(), newsBean.getAlgorithm());
        }

        /**
         * The popup is filled with this bean's id and its inverse feedback causes, then shown
         * under the close view. Its listener removes the row once feedback is picked.
         */
        private void onDislikeClick(NewsBean bean, View View) {
            dislikePopup.setNewsId(bean.getNewsId());
            dislikePopup.updateCauses(bean.getInverseList());
            dislikePopup.showAsDropDown(closeView);
            dislikePopup.setListener(this::removeNewsById);
        }


        /**
         * The scan finds the first bean whose id matches and removes it, then notifies that index
         * so RecyclerView animates the removal. The loop breaks right after, so at most one row
         * goes. An unknown id changes nothing.
         */
        private void removeNewsById(String newsId) {
            for (int i = 0; i < mDataList.size(); i++) {
                NewsBean newsBean = mDataList.get(i);
                if (TextUtils.equals(newsBean.getNewsId(), newsId)) {
                    mDataList.remove(newsBean);
                    notifyItemRemoved(i);
                    break;
                }
            }
        }
    }


}
