/*
 * Data-only class whose callers set and read its public fields directly: selected, four strings, a
 * period summary bean, a raw items List and three PriceRange slots.
 */
package app.alert;

import java.util.List;

import com.fentalor.stock.module.quote.stockquote.api.bean.FinancePeriodSummary;
import com.fentalor.stock.module.quote.view.finance.PriceRange;

public class FinanceQuoteItem {
    public boolean selected;
    public String title;
    public String content;
    public String subtitle;
    public String footer;
    public FinancePeriodSummary quoteBean;

    public List items;

    public PriceRange primaryFinance;
    public PriceRange secondaryFinance;
    public PriceRange tertiaryFinance;
}
