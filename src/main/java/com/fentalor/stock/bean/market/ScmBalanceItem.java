/*
 * Market card for two balance entries, one keyed by code HKSCSH and one by HKSCSZ. parseResponse
 * scans a ScmResponse list, scales raw amounts by 10^priceBase and works out each balance as a
 * percentage of a threshold. bindView then writes these six numbers into fixed child views of the
 * given layout. The fields keep the last parsed values, so parseResponse must run before bindView
 * or every value is still 0.0.
 */
package com.fentalor.stock.bean.market;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.finance.QuoteFormatter;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.response.ScmResponse;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.common.Global;
import com.yx.basic.utils.GsonUtils;
import com.yx.basic.utils.Utils;
import com.yx.basic.utils.log.YXLog;

public class ScmBalanceItem extends MarketItem {

    /**
     * Balances and net turnovers are stored after division by 10^priceBase; the percentages use
     * the unscaled posAmt against thresholdAmount.
     */
    private double shBalance;

    private double shPercent;

    private double shNetTurnover;

    private double szBalance;

    private double szPercent;

    private double szNetTurnover;

    /**
     * A null response or list leaves earlier values untouched; null entries and other codes are
     * skipped, and if a code appears twice the later entry wins.
     */
    public void parseResponse(ScmResponse response) {
        if (response != null && response.list != null) {
            for (ScmResponse.ListBean bean : response.list) {
                if (bean != null) {
                    if (TextUtils.equals(bean.code, shCode)) {
                        // Example: posAmt 123456 with priceBase 2 gives 123456 / 100 = 1234.56.
                        shBalance = bean.posAmt / Math.pow(10, bean.priceBase);
                        // A zero threshold gives 0 instead of dividing by it; posAmt 250 against
                        // thresholdAmount 1000 gives 25.0.
                        shPercent = bean.thresholdAmount == 0 ? 0 : (bean.posAmt * 100.0) / bean.thresholdAmount;
                        // Keeps the sign, so a net outflow stays negative and later drives the
                        // text colour.
                        shNetTurnover = bean.netTurnover / Math.pow(10, bean.priceBase);
                    } else if (TextUtils.equals(bean.code, szCode)) {
                        szBalance = bean.posAmt / Math.pow(10, bean.priceBase);
                        szPercent = bean.thresholdAmount == 0 ? 0 : (bean.posAmt * 100.0) / bean.thresholdAmount;
                        szNetTurnover = bean.netTurnover / Math.pow(10, bean.priceBase);
                    }
                }
            }
        }
    }


    /**
     * Instance field initialisers run during construction, so both codes are set before
     * parseResponse can be called even though they are declared below it.
     */
    private final String shCode = "HKSCSH";

    private final String szCode = "HKSCSZ";

    /**
     * The view must contain layout_sh, layout_sz and layout_all, each holding the child ids used
     * here, or findViewById returns null and the setText calls throw.
     */
    public void bindView(View view) {
        // Serializes the whole item with Gson and logs it under tag SCMDATA on every bind.
        YXLog.e("SCMDATA", GsonUtils.getGson().toJson(this));
        TextView layoutSh1 = view.findViewById(R.id.layout_sh).findViewById(R.id.tv_title);
        layoutSh1.setText(R.string.sh_stock_all_balance);
        TextView layoutSz1 = view.findViewById(R.id.layout_sz).findViewById(R.id.tv_title);
        layoutSz1.setText(R.string.sz_stock_all_balance);
        TextView textSh = view.findViewById(R.id.layout_all).findViewById(R.id.title_first);
        textSh.setText(R.string.sh_shares_all);
        TextView textSz = view.findViewById(R.id.layout_all).findViewById(R.id.title_second);
        textSz.setText(R.string.sz_shares_all);
        TextView layoutSh2 = view.findViewById(R.id.layout_sh).findViewById(R.id.tv_value_second);
        // A percentage of exactly 0, including the zero-threshold case, shows "--"; any other
        // value is formatted by Utils.reBuildNum with argument 2 and suffixed with "%".
        layoutSh2.setText(shPercent == 0 ? "--" : Utils.reBuildNum(2, shPercent) + "%");
        TextView layoutSz2 = view.findViewById(R.id.layout_sz).findViewById(R.id.tv_value_first);
        layoutSz2.setText(ResourceUtils.getFormattedString(R.string.prefix_yi,
                Utils.formatNumWithHundredMillionKeep2Decimal(szBalance)));
        TextView layoutSz3 = view.findViewById(R.id.layout_sz).findViewById(R.id.tv_value_second);
        layoutSz3.setText(szPercent == 0 ? "--" : Utils.reBuildNum(2, szPercent) + "%");
        // Language type 3 formats all four amounts with QuoteFormatter.formatAmount; every other
        // type wraps a hundred-million formatted number in the prefix_yi string.
        if (Global.getAppLangType() == 3) {
            TextView textSh1 = view.findViewById(R.id.layout_sh).findViewById(R.id.tv_value_first);
            textSh1.setText(QuoteFormatter.formatAmount(shBalance));
            TextView layoutSz4 = view.findViewById(R.id.layout_sz).findViewById(R.id.tv_value_first);
            layoutSz4.setText(QuoteFormatter.formatAmount(szBalance));
            TextView textAll = view.findViewById(R.id.layout_all).findViewById(R.id.tv_value_first);
            textAll.setText(QuoteFormatter.formatAmount(shNetTurnover));
            TextView allV = view.findViewById(R.id.layout_all).findViewById(R.id.tv_value_second);
            allV.setText(QuoteFormatter.formatAmount(szNetTurnover));
        } else {
            TextView textSh1 = view.findViewById(R.id.layout_sh).findViewById(R.id.tv_value_first);
            textSh1.setText(ResourceUtils.getFormattedString(R.string.prefix_yi,
                    Utils.formatNumWithHundredMillionKeep2Decimal(shBalance)));
            TextView layoutSz4 = view.findViewById(R.id.layout_sz).findViewById(R.id.tv_value_first);
            layoutSz4.setText(ResourceUtils.getFormattedString(R.string.prefix_yi,
                    Utils.formatNumWithHundredMillionKeep2Decimal(szBalance)));
            TextView textAll = view.findViewById(R.id.layout_all).findViewById(R.id.tv_value_first);
            // Only the net turnovers get an explicit "-" prefix when negative; the balances in
            // this branch are formatted without one.
            textAll.setText(ResourceUtils.getFormattedString(R.string.prefix_yi,
                    (shNetTurnover < 0 ? "-" : "")
                            + Utils.formatNumWithHundredMillionKeep2Decimal(shNetTurnover)));
            TextView allV = view.findViewById(R.id.layout_all).findViewById(R.id.tv_value_second);
            allV.setText(ResourceUtils.getFormattedString(R.string.prefix_yi,
                    (szNetTurnover < 0 ? "-" : "")
                            + Utils.formatNumWithHundredMillionKeep2Decimal(szNetTurnover)));
        }
        // Colours are applied after both branches, so in every language each net-turnover text is
        // coloured by the sign of its value; the views are looked up again because the branch
        // locals are out of scope here.
        TextView textAll = view.findViewById(R.id.layout_all).findViewById(R.id.tv_value_first);
        textAll.setTextColor(QuoteFormatter.changeColorOf(shNetTurnover));
        TextView allV = view.findViewById(R.id.layout_all).findViewById(R.id.tv_value_second);
        allV.setTextColor(QuoteFormatter.changeColorOf(szNetTurnover));
    }
}
