/*
 * Renders one stock news row. The constructor inflates the layout and caches its views, and
 * setData fills them from an HkStockNews, or with dashes when given null. Tapping the row opens
 * the detail page of the stored item.
 */
package com.fentalor.stock.module.quote.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.api.bean.HkStockNews;
import com.fentalor.stock.module.web.InfoDetailActivity;
import com.fentalor.stock.utils.GlideUtil;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.DateUtil;

import java.util.List;

public class StockNewsItemView extends ConstraintLayout {

    public TextView mTitleTv;
    public TextView mTagTv;
    public TextView mSourceTv;
    public TextView mTimeTv;
    public ImageView mPosterIv;

    /**
     * Read by the click handler; while it is null, taps do nothing.
     */
    private HkStockNews mData;

    public StockNewsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_stock_news_item, this);

        mTitleTv = findViewById(R.id.tv_title);
        mTagTv = findViewById(R.id.tv_tag);
        mSourceTv = findViewById(R.id.tv_news_source);
        mTimeTv = findViewById(R.id.tv_news_time);
        mPosterIv = findViewById(R.id.iv_poster);

        setOnClickListener(v -> toNewsDetail());
    }

    private void toNewsDetail() {
        if (mData == null) {
            return;
        }
        // A newsType of 3 is reported as "info_focus_stock", and any other type as "info_stock".
        String source = mData.getNewsType() == 3 ? "info_focus_stock" : "info_stock";
        InfoDetailActivity.startWithSource(getContext(), "", 1,
                mData.getNewsId(), null , source);
    }

    public void setData(HkStockNews newsData){
        mData = newsData;
        // Null resets every field to a placeholder, so a reused row shows no stale news.
        if(null == mData){
            mTitleTv.setText("--");
            mTagTv.setVisibility(GONE);
            mSourceTv.setText("--");
            mTimeTv.setText("--");
            mPosterIv.setVisibility(GONE);
            return;
        }
        mTitleTv.setText(mData.getTitle());

        String tag = mData.getTag();
        if (TextUtils.isEmpty(tag)) {
            mTagTv.setVisibility(GONE);
        } else {
            mTagTv.setVisibility(VISIBLE);
            mTagTv.setText(tag);
        }

        mSourceTv.setText(newsData.getSource());
        mTimeTv.setText(DateUtil.getNewsPublishTime(newsData.getPublishTime()));

        // Only the first picture URL is used. An empty list or a blank first URL hides the poster;
        // otherwise Glide loads the image over a gray background.
        mPosterIv.setBackgroundColor(Color.GRAY);
        List<String> pictureUrls = newsData.getPictureUrls();
        if (Check.isEmpty(pictureUrls) || TextUtils.isEmpty(pictureUrls.get(0))) {
            mPosterIv.setVisibility(GONE);
        } else {
            mPosterIv.setVisibility(VISIBLE);
            GlideUtil.loadUrl(getContext(), pictureUrls.get(0), mPosterIv);
        }
    }
}
