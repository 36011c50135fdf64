/*
 * Binds a list of news flashes to card-style rows in a RecyclerView. Each row shows an optional
 * title, a three-line content preview that expands on tap, an HH:mm publish time, related-stock
 * tags and a share button. onBindViewHolder casts each element to NewsFlash and hands it to
 * bindNews, which picks background, margins and padding from the row's place in the list, sets
 * colors from the read state, and wires the handlers to toggleExpand, copyContentToClipboard,
 * showShareDialog and onStockTagClick. After layout, a posted task sizes lineView to the summed
 * height of the row's visible parts, and toggleExpand repeats that after each expand or collapse.
 */
package com.fentalor.stock.module.information.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.information.api.bean.NewsBean;
import com.fentalor.stock.module.information.api.bean.NewsFlash;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.share.news.ShareNewsDialogFragment;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.FlowLayout;
import com.fentalor.stock.views.TagFlowLayout;
import com.fentalor.stock.views.adapter.TagFlowAdapter;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.Utils;
import com.yx.basic.utils.log.YXLog;

import java.util.ArrayList;
import java.util.List;

import app.db.NewsStateManager;

/**
 * 七日新闻快讯列表 adapter
 */
public class SeventDaysNewsAdapter extends RecyclerView.Adapter<SeventDaysNewsAdapter.ViewHolder> {

    /**
     * Used to resolve colors and strings, to inflate stock tags and, in showShareDialog, as a
     * BaseActivity for its fragment manager.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Raw list held by reference; each element is cast to NewsFlash when bound, and a null list
     * yields zero items.
     */
    private ArrayList newsList;

    /**
     * The inflater is created once from the given context and reused for every row.
     */
    public SeventDaysNewsAdapter(Context context, ArrayList newsList) {
        this.context = context;
        this.newsList = newsList;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView attaches the row itself while the
        // parent still supplies the RecyclerView.LayoutParams that bindNews casts to.
        return new ViewHolder(inflater.inflate(R.layout.item_week_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewsFlash newsFlash = (NewsFlash) newsList.get(position);
        bindNews(newsFlash, holder, position);
    }

    @Override
    public int getItemCount() {
        if (newsList == null) {
            return 0;
        }
        return newsList.size();
    }

    /**
     * Every visual property below is set on all paths because holders are recycled; leaving one
     * unset would carry a previous row's background, spacing, title visibility or colors onto this
     * row.
     */
    public void bindNews(final NewsFlash newsflash, final ViewHolder holder, int position) {
         // The row's own params object, changed in place by the setMargins calls below.
         RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // With a single item, position 0 is also the last one: this branch picks the single
        // background and zero margins, so the last-row 18dp bottom margin is never applied to it.
        if (position == 0) {
            if (newsList.size() == 1) {
                holder.itemView.setBackgroundResource(R.drawable.bg_news_item_single);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.bg_news_item_top);
            }
             layoutParams.setMargins(0, UIUtil.dip2px(0), 0, 0);
        } else if (position == newsList.size() - 1) {
            holder.itemView.setBackgroundResource(R.drawable.bg_news_item_bottom);
            layoutParams.setMargins(0, 0, 0, UIUtil.dip2px(18));
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_news_item_mid);
            layoutParams.setMargins(0, 0, 0, 0);
        }

        // The last-position test runs before the position-0 test, so a lone row gets 18dp bottom
        // padding rather than the 6dp top padding.
        if (position == newsList.size() - 1) {
            holder.itemView.setPadding(UIUtil.dip2px(18), 0, UIUtil.dip2px(18), UIUtil.dip2px(18));
        } else if (position == 0) {
            holder.itemView.setPadding(UIUtil.dip2px(18), UIUtil.dip2px(6), UIUtil.dip2px(18), 0);
        } else {
            holder.itemView.setPadding(UIUtil.dip2px(18), 0, UIUtil.dip2px(18), 0);
        }

        holder.shareView.setOnClickListener(view -> {
                            showShareDialog(newsflash, view);
                        });

        // A null title is never hidden, since equalsIgnoreCase(null) returns false, so it is shown
        // as visible.
        if (isHiddenTitle(newsflash.getTitle())) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(newsflash.getTitle());
        }

        // Reset to three lines on every bind so a recycled holder that was left expanded starts
        // collapsed.
        holder.contentView.setMaxLines(3);
        holder.contentView.setText(newsflash.getContent());
        // Only the time of day is shown, formatted as HH:mm from the item's publish time.
        holder.timeView.setText(DateUtil.getStrTimeFormat(((NewsFlash) newsList.get(position)).getPublishTime(), "HH:mm"));
        // Returning true consumes the long press, so it does not also fire the tap that toggles
        // expansion.
        holder.contentView.setOnLongClickListener(v -> {
            return copyContentToClipboard(holder, v);
        });

        // A read item grays both texts; an unread item linked to the user shows both in the
        // default color; any other unread item shows a gray body under a default-color title.
        if (NewsStateManager.getInstance().markRead(newsflash).isRead()) {
            holder.contentView.setTextColor(ResourceUtils.getColorInt(context, R.color.dark_third_text_color));
            holder.titleView.setTextColor(ResourceUtils.getColorInt(context, R.color.dark_third_text_color));
        } else if (newsflash.isRelationUser()) {
            holder.contentView.setTextColor(ResourceUtils.getColorInt(context, R.color.dark_default_text_color));
            holder.titleView.setTextColor(ResourceUtils.getColorInt(context, R.color.dark_default_text_color));
        } else {
            holder.contentView.setTextColor(ResourceUtils.getColorInt(context, R.color.dark_third_text_color));
            holder.titleView.setTextColor(ResourceUtils.getColorInt(context, R.color.dark_default_text_color));
        }

        holder.contentView.setOnClickListener(view -> {
            toggleExpand(holder, newsflash, view);
        });

        // Visibility follows the raw related-stocks string, but the tags come from the parsed
        // list; if that list is null the method returns here, before the tags and the lineView
        // height task are set up.
        if (!TextUtils.isEmpty(newsflash.getRelatedStocks())) {
            holder.stockInfoLayout.setVisibility(View.VISIBLE);
            List<NewsBean.RelationStock> stockList = newsflash.getRelationStocks();
            if (stockList == null) return;
            // A new tag adapter is built on each bind, so the tags always reflect the item being
            // bound.
            TagFlowLayout tagLayout = holder.stockInfoLayout.findViewById(R.id.mFlowLayout);
            TagFlowAdapter tagFlowAdapter = new TagFlowAdapter(stockList) {

                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    return createStockView(parent, position, (NewsBean.RelationStock) o);
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                }

                // Inflated against tagLayout without attaching, so the parent's layout params
                // apply but the view is returned unattached.
                public View createStockView(FlowLayout parent, int index, NewsBean.RelationStock stockModel) {
                    LinearLayout stockInfoLayout =
                            (LinearLayout) LayoutInflater
                                    .from(SeventDaysNewsAdapter.this.context)
                                    .inflate(R.layout.rela_stock_item, tagLayout, false);
                    TextView stockNameView = (TextView) stockInfoLayout.findViewById(R.id.stock_name_tv);
                    TextView stockCodeView = (TextView) stockInfoLayout.findViewById(R.id.stock_code_tv);
                    TextView stockChgView = (TextView) stockInfoLayout.findViewById(R.id.stock_chg_tv);

                    stockNameView.setText(stockModel.getName());
                    // The raw change is divided by 100.0 before formatting, so a value of 123 is
                    // formatted from 1.23 and followed by a percent sign.
                    stockChgView.setText(Utils.reBuildNumWidthSign(2, stockModel.getChg() / 100.0) + "%");
                    // Background and all three text colors derive from the same change value, so a
                    // tag's colors stay consistent with each other.
                    stockInfoLayout.setBackgroundResource(StockUiUtils.getPriceBackgroundRes(stockModel.getChg()));
                    stockChgView.setTextColor(StockUiUtils.getPriceTextColor(stockModel.getChg()));
                    stockNameView.setTextColor(StockUiUtils.getPriceTextColor(stockModel.getChg()));
                    stockInfoLayout.setTag(stockModel.getMarket() + stockModel.getCode() + position);
                    stockCodeView.setText(String.format(SeventDaysNewsAdapter.this.context.getResources().getString(R.string.conmon_code_string), stockModel.getCode()));
                    stockCodeView.setTextColor(StockUiUtils.getPriceTextColor(stockModel.getChg()));
                    return stockInfoLayout;
                }

                @Override
                public void onUnselected(int position, View view) {
                    super.onUnselected(position, view);
                }
            };

            // Tag clicks go through onStockTagClick, which reads the stock back from the tag
            // adapter by position.
            tagLayout.setOnTagClickListener((view, position1, parent) -> {
                return onStockTagClick(tagLayout, view, position1, parent);
            });

            tagLayout.setAdapter(tagFlowAdapter);
        } else {
            holder.stockInfoLayout.setVisibility(View.GONE);
        }

        // Captured now; the height is written back only after layout, when title, content and
        // stock views have measured heights.
        ViewGroup.LayoutParams layoutParams2 = holder.lineView.getLayoutParams();
        // The 50 ms delay lets the row lay out first; heights read before measurement would be
        // zero.
        holder.contentView.postDelayed(() -> {
            updateItemHeightDelayed(layoutParams2, holder);
        }, 50);
    }

    /**
     * Opens stock detail with the market and code of the tapped tag's stock. Any exception from
     * the lookup or launch is logged, and true is returned in every case so the tap counts as
     * handled.
     */
    private boolean onStockTagClick(TagFlowLayout tagLayout, View view, int position, FlowLayout parent) {
        try {
            StockDetailActivity.startActivity(context, ((NewsBean.RelationStock)tagLayout.getAdapter().getItem(position)).getMarket(), ((NewsBean.RelationStock)tagLayout.getAdapter().getItem(position)).getCode());
        } catch (Exception e) {
            YXLog.e("SeventDaysNewsAdapter",e);
        }
        return true;
    }

    /**
     * Copies the content text as currently set, with no clip label, then shows a toast; returns
     * true so the long press is consumed.
     */
    private static boolean copyContentToClipboard(ViewHolder holder, View v) {
        ClipboardManager clipboard = (ClipboardManager) holder.itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, holder.contentView.getText().toString());
        clipboard.setPrimaryClip(clip);
        Tip.showShortToastRes(R.string.copied_clipboard);
        return true;
    }

    /**
     * Sets lineView's height to the title height when visible, plus the content height, plus the
     * stock tag height when visible, plus 25dp; a 40px title, 120px content and hidden stocks give
     * 160px plus 25dp.
     */
    private static void updateItemHeightDelayed(ViewGroup.LayoutParams layoutParams2, ViewHolder holder) {
        layoutParams2.height = (holder.titleView.getVisibility() == View.VISIBLE ? holder.titleView.getHeight() : 0) + holder.contentView.getHeight()
                + (holder.stockInfoLayout.getVisibility() == View.VISIBLE ? holder.stockInfoLayout.getHeight() + UIUtil.dip2px(25) : UIUtil.dip2px(25));
        holder.lineView.setLayoutParams(layoutParams2);
    }

    /**
     * Same computation as updateItemHeightDelayed, run from toggleExpand once the content has
     * relaid out at its new line limit.
     */
    private static void updateItemHeight(ViewGroup.LayoutParams layoutParams2, ViewHolder holder) {
        layoutParams2.height = (holder.titleView.getVisibility() == View.VISIBLE ? holder.titleView.getHeight() : 0) + holder.contentView.getHeight()
                + (holder.stockInfoLayout.getVisibility() == View.VISIBLE ? holder.stockInfoLayout.getHeight() + UIUtil.dip2px(25) : UIUtil.dip2px(25));
        holder.lineView.setLayoutParams(layoutParams2);
    }

    /**
     * A tap flips the content between three lines and unlimited lines; any max other than 3
     * switches to unlimited.
     */
    private void toggleExpand(ViewHolder holder, NewsFlash newsflash, View view) {
        // collapsing an expanded item marks it as read
        if (holder.contentView.getMaxLines() == Integer.MAX_VALUE) {
            NewsFlash info = newsflash;
            // Marks the list's own NewsFlash object and passes it to saveIfAbsent; colors are
            // changed here directly because the row is not rebound.
            info.setRead(true);
            NewsStateManager.getInstance().saveIfAbsent(info);
            holder.contentView.setTextColor(ResourceUtils.getColorInt(context, R.color.dark_third_text_color));
            holder.titleView.setTextColor(ResourceUtils.getColorInt(context, R.color.dark_third_text_color));
        }

        holder.contentView.setMaxLines(holder.contentView.getMaxLines() == 3 ? Integer.MAX_VALUE : 3);
        ViewGroup.LayoutParams layoutParams2 = holder.lineView.getLayoutParams();
        // Posted so the heights are read after the text view relays out with its new line limit.
        holder.contentView.post(() -> {
            updateItemHeight(layoutParams2, holder);
        });
    }

    /**
     * Case-insensitive match against the news_titles_gone string array, which is loaded on every
     * call; any match hides the title.
     */
    private boolean isHiddenTitle(String title) {
        String[] titles = ResourceUtils.getStringArray3(R.array.news_titles_gone);
        for (String s : titles) {
            if (s.equalsIgnoreCase(title)) {
                return true;
            }
        }

        return false;
    }
    /**
     * A fresh dialog is created per tap; context must be a BaseActivity or the cast throws
     * ClassCastException.
     */
    private void showShareDialog(NewsFlash data, View view) {
        ShareNewsDialogFragment mShareFragment = new ShareNewsDialogFragment();
        mShareFragment.setNewsFlash(data);
        mShareFragment.showWith(((BaseActivity)context).getSupportFragmentManager());
    }

    /**
     * Looks up each child view once, so binding does not search the view hierarchy again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView contentView;
        View lineView;
        TextView timeView;
        TextView titleView;
        LinearLayout stockInfoLayout;
        View sourceView;
        TextView shareView;

        public ViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.news_name_tv);
            lineView = itemView.findViewById(R.id.news_line_view);
            timeView = itemView.findViewById(R.id.news_time_tv);
            titleView = itemView.findViewById(R.id.news_title_tv);
            stockInfoLayout = itemView.findViewById(R.id.stock_info_ll);
            sourceView = itemView.findViewById(R.id.news_source_tv);
            shareView = itemView.findViewById(R.id.text_share);
        }
    }


}
