/*
 * A horizontal row that shows one signal entry: the signal's time and indicator name, the name
 * held in its top part, and a stock label built from the signal. Tapping the top name or the stock
 * label opens the stock detail screen for that part's market and symbol. bindData stores the entry
 * that both click handlers read later, so each tap acts on whichever entry was bound last. A null
 * entry hides the row, and a missing signal or top part shows a shared placeholder text instead.
 */
package com.fentalor.stock.module.quote.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.response.PbSignalResponse;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.utils.ClickThrottle;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.DateUtil;

public class BullAndBearItemView extends LinearLayout {
    private TextView mDate;
    private TextView mType;
    private TextView mSmartSelect;
    private TextView mTextStock;
    private Context mContext;
    private PbSignalResponse.ListBean mListBean;
    /**
     * Read from resources once per instance when it is constructed, then reused for every field
     * whose source part is missing.
     */
    private final String TEXT_ERROR = ResourceUtils.getString(R.string.havent);

    public BullAndBearItemView(Context context) {
        this(context, null);
    }

    public BullAndBearItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and the listeners are attached
     * whichever constructor the framework or calling code uses.
     */
    public BullAndBearItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
        // Inflating with this row as the attached root makes the layout's views children of this
        // row, which the findViewById calls below depend on.
        View.inflate(mContext, R.layout.bull_and_bear_item_view, this);
        mDate = findViewById(R.id.tv_date);
        mType = findViewById(R.id.tv_type);
        mTextStock = findViewById(R.id.text_stock);
        mSmartSelect = findViewById(R.id.tv_smart_select);

        mSmartSelect.setOnClickListener(view -> {
            // The throttle check runs first, so a quick repeat tap is dropped; a null top part
            // means there is no stock to open.
            if (!ClickThrottle.tryAcquire() || mListBean.top == null){
                return;
            }
            StockDetailActivity.startActivity(getContext(), mListBean.top.market, mListBean.top.symbol);
        });
        mTextStock.setOnClickListener(view -> {
            if (!ClickThrottle.tryAcquire() || mListBean.signal == null){
                return;
            }
            StockDetailActivity.startActivity(getContext(), mListBean.signal.market, mListBean.signal.symbol);
        });
    }

    /**
     * The entry is stored before the null check, so the click handlers always read exactly what
     * was passed last.
     */
    public void bindData(PbSignalResponse.ListBean item) {
        mListBean = item;
        if (item == null) {
            setVisibility(GONE);
        } else {
            if (item.signal != null) {
                // latestTime is turned into a string and parsed with the 17-digit
                // year-to-millisecond pattern, keeping only hours, minutes and seconds for
                // display.
                mDate.setText(DateUtil.changeDateFormat(item.signal.latestTime + "", "yyyyMMddHHmmssSSS", "HH:mm:ss"));
                mType.setText(item.signal.indicatorsName);
            } else {
                mDate.setText(TEXT_ERROR);
                mType.setText(TEXT_ERROR);
            }
            if (item.top != null) {
                mSmartSelect.setText(item.top.name);
            } else {
                mSmartSelect.setText(TEXT_ERROR);
            }

            if (item.signal != null) {
                // Label is name, a space, symbol, a dot and the upper-cased market; for example
                // name Foo, symbol 700 and market hk give "Foo 700.HK".
                mTextStock.setText(item.signal.name + " " + item.signal.symbol + "." + item.signal.market.toUpperCase());
            } else {
                mTextStock.setText(TEXT_ERROR);
            }

            // Set explicitly because an earlier null bind may have left this row GONE.
            setVisibility(VISIBLE);
        }
    }

}
