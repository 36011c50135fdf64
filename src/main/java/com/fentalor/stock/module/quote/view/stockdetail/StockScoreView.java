/*
 * Shows a stock's smart score card and decides what tapping it does. As a LiveData observer it
 * passes each DiagnoseScoreResponse to parseDiagnose, which fills the ring, score text, name,
 * code, styled ranking, industry percentage and tag chips, or shows the empty layout when the
 * response is null. On each ON_RESUME, refreshDianoseCount stores an action in mClickConsumer: the
 * login screen for logged-out users, otherwise the diagnose detail page or an upgrade prompt,
 * chosen from the diagnose count response. Both paths read the stock from the public mViewModel,
 * and the dialogs cast the context to Activity.
 */
package com.fentalor.stock.module.quote.view.stockdetail;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.util.Consumer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel;
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.module.quote.stockquote.api.response.DiagnoseCountResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.DiagnoseScoreResponse;
import com.fentalor.stock.module.quote.stockquote.views.ScoreRingView;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.Utils;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.model.secu.SecuID;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import observer.ResponseObserver;

/**
 * 个股智能评分
 */
public class StockScoreView extends ConstraintLayout implements LifecycleObserver, Observer<DiagnoseScoreResponse> {
    private static final String TAG = "StockScoreView";
    private ScoreRingView mScoreRingView;
    private TextView mScoreTv;
    private TextView mStockCodeTv;
    private TextView mStockNameTv;
    private TextView mScoreTotalTv;
    private TextView mBeatPercentTv;
    private View mScoreHelpView;
    /**
     * Maps tag keys from the response's semicolon-separated tag list to localized labels; a key
     * missing here produces no chip.
     */
    private Map<String, String> mTagMapper;
    /**
     * Read by parseDiagnose, jumpDiagnoseDetail and the count response handler for the current
     * stock, so it has to be assigned before data arrives or the view resumes.
     */
    public StockDetailViewModel mViewModel;
    private LinearLayout mTagLayout;
    private HorizontalScrollView mHorizontalScrollView;
    private View mTotalTipView;
    private LinearLayout mScoreEmptyViewLayout;
    private Group mScoreContentGroup;
    /**
     * Action run by the whole card's click listener; while null, as before the first resume or
     * after a failed count request, tapping the card does nothing.
     */
    private Consumer<View> mClickConsumer = null;

    /**
     * The layout is inflated into this view first because initViews looks the children up with
     * findViewById, and initListener needs the help and total-tip views that initViews assigns.
     */
    public StockScoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_stock_score, this, true);
        initTagMapper();
        initViews();
        initListener();
    }

    /**
     * Both help views show an information dialog using getContext cast to Activity; the card's own
     * click runs whatever mClickConsumer holds at tap time, not at registration.
     */
    private void initListener() {
        mScoreHelpView.setOnClickListener(v -> {
            Tip.showConfirmDialog((Activity) getContext(), null, ResourceUtils.getString(R.string.smart_ranking_toast), ResourceUtils.getString(R.string.i_know), null, null, null, true);
        });
        mTotalTipView.setOnClickListener(v -> {
            Tip.showConfirmDialog((Activity) getContext(), null, ResourceUtils.getString(R.string.stock_score_rank_tip), ResourceUtils.getString(R.string.i_know), null, null, null, true);
        });
        setOnClickListener(v -> {
            if (mClickConsumer != null) {
                mClickConsumer.accept(v);
            }
        });
    }

    private void initTagMapper() {
        mTagMapper = new HashMap<String, String>();
        mTagMapper.put("profit-strong", ResourceUtils.getString(R.string.smart_profit_strong));
        mTagMapper.put("grow-fast", ResourceUtils.getString(R.string.smart_grow_fast));
        mTagMapper.put("operate-nice", ResourceUtils.getString(R.string.smart_operate_nice));
        mTagMapper.put("dividend-high", ResourceUtils.getString(R.string.smart_dividend_high));
        mTagMapper.put("assess-high", ResourceUtils.getString(R.string.smart_assess_high));
        mTagMapper.put("assess-low", ResourceUtils.getString(R.string.smart_assess_low));
        mTagMapper.put("trend-strong", ResourceUtils.getString(R.string.smart_trend_strong));
        mTagMapper.put("trend-weak", ResourceUtils.getString(R.string.smart_trend_weak));
        mTagMapper.put("deal-active", ResourceUtils.getString(R.string.smart_deal_active));
    }

    private void initViews() {
        mScoreRingView = findViewById(R.id.score_view);
        mScoreTv = findViewById(R.id.tv_score);
        mStockCodeTv = findViewById(R.id.tv_stock_code);
        mStockNameTv = findViewById(R.id.tv_stock_name);
        mScoreTotalTv = findViewById(R.id.score_total_tv);
        mBeatPercentTv = findViewById(R.id.beat_percent_tv);
        mScoreHelpView = findViewById(R.id.tv_smart_ranking);
        mTotalTipView = findViewById(R.id.total_tip_tv);
        mTagLayout = (LinearLayout) findViewById(R.id.tag_layout);
        mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.tag_scrollview);
        mScoreEmptyViewLayout = (LinearLayout) findViewById(R.id.score_empty_layout);
        mScoreContentGroup = (Group) findViewById(R.id.score_content_group);
    }

    /**
     * Builds a relative path with the stock id as the stock query parameter, lets buildWebUrl turn
     * it into the web address, and opens it titled with the smart ranking string.
     */
    private void jumpDiagnoseDetail() {
        String url = "/webapp/diagnose/stock.html?stock=" + mViewModel.getStock().getId();
        url = HttpDomainPath.buildWebUrl(url);
        CommonWebViewActivity.start(getContext(), getContext().getString(R.string.smart_ranking),
                url);
    }

    /**
     * Renders one score response; a null response shows only the empty layout, while the card
     * itself is still made visible.
     */
    private void parseDiagnose(DiagnoseScoreResponse diagnoseScoreResponse) {
        setVisibility(VISIBLE);
        // Read before the null check, so mViewModel must be set even when no score is available.
        SecuID secuID = mViewModel.getStock();
        if (diagnoseScoreResponse == null) {
            mScoreEmptyViewLayout.setVisibility(VISIBLE);
            mScoreContentGroup.setVisibility(GONE);
            return;
        }

        mScoreContentGroup.setVisibility(VISIBLE);
        mScoreEmptyViewLayout.setVisibility(GONE);
        // Name and rankings come from the nested score object, while score, industry percentage
        // and tags come from the top-level response.
        DiagnoseScoreResponse.DiagnoseScore diagnoseScore = diagnoseScoreResponse.getDiagnoseScore();
        mScoreRingView.setScore(diagnoseScoreResponse.getScore());
        mScoreTv.setText(Utils.reBuildNum(2, diagnoseScoreResponse.getScore()));
        mStockNameTv.setText(diagnoseScore.getName());
        mStockCodeTv.setText(secuID.getCode());
        // Spans are applied only when rankings contains "/"; otherwise the text is shown plain.
        // For "12/350", "12" gets the primary color and "/350" is drawn at 0.78 size.
        String rankings = diagnoseScore.getRankings();
        SpannableString ss = new SpannableString(rankings);
        int slashIndex = rankings.indexOf("/");
        if (slashIndex >= 0) {
            ss.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.colorPrimary)),
                    0,
                    slashIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // "/"及其后的部分缩小为0.78倍字号
            ss.setSpan(new RelativeSizeSpan(0.78f),
                    slashIndex,
                    ss.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mScoreTotalTv.setText(ss);

        mBeatPercentTv.setText(diagnoseScoreResponse.getIndustryPercentage());

        // An empty or null tag list hides the tag row and returns, leaving any chips from an
        // earlier response inside the hidden layout.
        String tagList = diagnoseScoreResponse.getTagList();
        if (TextUtils.isEmpty(tagList)) {
            mTagLayout.setVisibility(GONE);
            return;
        } else {
            mTagLayout.setVisibility(VISIBLE);
            mTagLayout.removeAllViews();
        }
        // String.split drops trailing empty strings, so a list such as ";" yields zero tags and
        // hides the scroll view, while "grow-fast;unknown" yields two tags but only one chip.
        String[] tags = tagList.split(";");
        if (tags.length > 0) {
            mHorizontalScrollView.setVisibility(VISIBLE);
        } else {
            mHorizontalScrollView.setVisibility(GONE);
        }
        for (String tag : tags) {
            String tagStr = mTagMapper.get(tag);
            if (!TextUtils.isEmpty(tagStr)) {
                // Each chip is single-line text with 20dp horizontal and 5dp vertical padding, a
                // 5dp end margin and the tag background, appended in tag order.
                TextView tv = new TextView(getContext());
                tv.setTextColor(ResourceUtils.getColor(R.color.textColorPrimary));
                tv.setMaxLines(1);
                tv.getPaint().setTextSize(getResources().getDimension(R.dimen.sp_14));
                tv.setText(tagStr);
                tv.setPadding(UIUtil.dip2px(20),
                        UIUtil.dip2px(5),
                        UIUtil.dip2px(20),
                        UIUtil.dip2px(5));
                LinearLayout.LayoutParams mLayoutParams =
                        new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                mLayoutParams.setMarginEnd(UIUtil.dip2px(5));
                tv.setBackgroundResource(R.drawable.shape_bg_smart_score_tag);
                tv.setLayoutParams(mLayoutParams);
                mTagLayout.addView(tv);
            }
        }
    }


    /**
     * Recomputes the card's click action: logged-out users get the login screen, logged-in users
     * get an action chosen from the diagnose count request.
     */
    private void refreshDianoseCount() {
        if (!SingleManager.getUserInfo().isLogin()) {
            mClickConsumer = v -> {
                LoginActivity.start(getContext());
            };
        } else {
            NewsHttpLoader httpLoader = new NewsHttpLoader();
            // Unsuccessful responses are filtered out and never reach onNext, so mClickConsumer
            // then keeps its previous value.
            httpLoader.getStockDiagnoseCount()
                    .filter(BaseResponse::isSuccess)
                    .subscribe(new ResponseObserver<BaseResponse>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A failed request clears the action, so card taps are ignored until
                            // the next resume.
                            mClickConsumer = null;
                        }

                        @Override
                        public void onNext(BaseResponse t) {
                            super.onNext(t);
                            try {
                                DiagnoseCountResponse countResponse = (DiagnoseCountResponse) t.getData();
                                // Set when the current stock's id appears among the listed
                                // symbols, which opens the detail page whatever the remaining
                                // count.
                                boolean isMatch = false;
                                if (countResponse.getList() != null) {
                                    for (DiagnoseCountResponse.ListBean listBean : countResponse.getList()) {
                                        if (Objects.equals(listBean.getSymbol(), mViewModel.getStock().getId())) {
                                            isMatch = true;
                                            break;
                                        }
                                    }
                                }
                                // The prompt is chosen only when all three hold: no remaining
                                // count, stock not listed, and no buy right. For example surplus
                                // 0, an unlisted stock and no buy right show the prompt, while
                                // surplus 1 opens the detail page.
                                if (countResponse.getUserRight().getCount().getCountSurplus() <= 0 && !isMatch
                                        && !countResponse.getUserRight().isHasBuyRight()) {
                                    mClickConsumer = v -> {
                                        String msg = ResourceUtils.getString(R.string.smart_pro_prompt);
                                        // The prompt string is formatted with the maximum and
                                        // remaining counts, read at tap time from the captured
                                        // response, and its confirm button leads to unLock.
                                        Tip.showConfirmDialog((Activity) getContext(), null, String.format(msg,
                                                countResponse.getUserRight().getCount().getCountMax(),
                                                countResponse.getUserRight().getCount().getCountSurplus()),
                                                ResourceUtils.getString(R.string.smart_update), () ->
                                                        unLock(),
                                                ResourceUtils.getString(R.string.cancel), null, true);
                                    };
                                } else {
                                    mClickConsumer = v -> {
                                        jumpDiagnoseDetail();
                                    };
                                }
                            } catch (Exception e) {
                                // Any exception while reading the response, such as a failed cast
                                // or a null nested object, falls back to the upgrade prompt with
                                // both counts shown as 0.
                                YXLog.e(TAG, e);
                                mClickConsumer = v -> {
                                    String msg = ResourceUtils.getString(R.string.smart_pro_prompt);
                                    Tip.showConfirmDialog((Activity) getContext(), null, String.format(msg, 0, 0),
                                            ResourceUtils.getString(R.string.smart_update), () ->
                                            unLock(), ResourceUtils.getString(R.string.cancel), null, true);
                                };
                            }

                        }
                    });
        }
    }

    /**
     * Opens the unlock web page with an empty title; it is reached only from the upgrade prompt's
     * confirm button.
     */
    private void unLock() {
        CommonWebViewActivity.start(getContext(),
                "",
                HttpDomainPath.buildWebUrl("/webapp/diagnose/unlock.html"));
    }


    /**
     * Runs on each ON_RESUME once this view is registered as a lifecycle observer, so the click
     * action follows login changes and used counts.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        refreshDianoseCount();
    }

    /**
     * LiveData callback; every emitted value, including null, goes straight to parseDiagnose.
     */
    @Override
    public void onChanged(DiagnoseScoreResponse diagnoseScoreResponse) {
        parseDiagnose(diagnoseScoreResponse);
    }
}
