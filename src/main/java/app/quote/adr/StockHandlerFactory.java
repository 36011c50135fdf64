/*
 * Picks the DetailCallbacks implementation for a stock's detail page from its market flags, its
 * type1 code and, in some branches, its type3 code and further flags. The two methods share one
 * decision tree. They differ only in the fallback class and in the isHKStock branches for type1 1,
 * 2 and 5. Markets are tested in the order isHKStock, isUSStockOpt, isUSStock, isHSStock. A stock
 * that matches no branch keeps the fallback, and each call creates a new instance.
 */
package app.quote.adr;

import com.yx.quote.domainmodel.model.Stock;

import quote2.ChartFeatureProvider;
import quote2.IndexChartFeatureProvider;
import quote2.QuoteDetailViewA;
import quote2.QuoteDetailViewB;
import quote2.TrendChartFeatureProvider;
import stockdetail.DetailCallbacks;

public abstract class StockHandlerFactory {
    /**
     * The fallback ChartFeatureProvider is returned for a null stock, for a stock that none of the
     * market checks accepts, and for a type1 with no matching case.
     */
    public static DetailCallbacks createHandler(Stock stock) {
        DetailCallbacks model = new ChartFeatureProvider();
        if (stock == null)
            return model;
        int type1 = stock.getType1();
        if (stock.isHKStock()) {
            switch (type1) {
                case 1:
                    // A non-grey stock gets a fresh instance of the fallback class itself.
                    if (stock.isGrey_flag())
                        model = new AdrStockPageFour();
                    else
                        model = new ChartFeatureProvider();
                    break;
                case 2:
                    model = new QuoteDetailViewB();
                    break;
                case 5:
                    // isInlineWarrant is tested first, so an inline warrant with type3 50102 still
                    // gets QuoteDetailViewA; a type1 5 stock that matches none of the three keeps
                    // the fallback.
                    if (stock.isInlineWarrant())
                        model = new QuoteDetailViewA();
                    else if (stock.getType3() == 50102)
                        model = new TrendChartFeatureProvider();
                    else if (stock.getType3() == 50103)
                        model = new IndexChartFeatureProvider();
                    break;
                case 6:
                    model = new BasicQuoteModel();
                    break;
                case 9:
                    model = new IndexStockHandler();
                    break;
            }
        } else if (stock.isUSStockOpt()) {
            // isUSStockOpt is tested before isUSStock, so a stock that passes it never reaches the
            // switch below and always gets AdrStockPageFive.
            model = new AdrStockPageFive();
        } else if (stock.isUSStock()) {
            switch (type1) {
                case 1:
                    // When both isLowAdr and hasAdrStock are true, isLowAdr wins and the result is
                    // AdrStockPageSix.
                    if (stock.isLowAdr())
                        model = new AdrStockPageSix();
                    else if (stock.hasAdrStock())
                        model = new DefaultQuoteModel();
                    else
                        model = new AdrStockPageOne();
                    break;
                case 2:
                    model = new AdrStockPageSeven();
                    break;
                case 5:
                    // Only type3 50202 changes the result for type1 5; other codes keep the
                    // fallback unless the override after the switch applies.
                    if (stock.getType3() == 50202)
                        model = new AdrStockPageOne();
                    break;
                case 6:
                    model = new CompactQuoteModel();
                    break;
                case 9:
                    model = new IndexStockHandler();
                    break;
            }
            // Runs after the switch and replaces its choice. For example, type1 1 with hasAdrStock
            // true and type3 40200 first gets DefaultQuoteModel, then AdrStockPageSeven.
            if (stock.getType3() == 40200 || stock.getType3() == 20106)
                model = new AdrStockPageSeven();
        } else if (stock.isHSStock()) {
            // This switch has no case 5, so a type1 5 stock here keeps the fallback.
            switch (type1) {
                case 1:
                    // isStmStock is tested before isGemStock, so a stock that passes both gets
                    // ExtendedQuoteModel.
                    if (stock.isStmStock())
                        model = new ExtendedQuoteModel();
                    else if (stock.isGemStock())
                        model = new GemStockHandler();
                    else
                        model = new AdrStockPageTwo();
                    break;
                case 2:
                    model = new HsStockHandler();
                    break;
                case 6:
                    model = new AdrStockPageEight();
                    break;
                case 9:
                    model = new IndexStockHandler();
                    break;
            }
        }

        return model;
    }

    /**
     * Same tree as createHandler, but the fallback is DefaultStockHandler, and the isHKStock type1
     * 1, 2 and 5 branches choose different classes; the isUSStockOpt, isUSStock and isHSStock
     * branches are identical.
     */
    public static DetailCallbacks createDefaultHandler(Stock stock) {
        DetailCallbacks model = new DefaultStockHandler();
        if (stock == null)
            return model;
        int type1 = stock.getType1();
        if (stock.isHKStock()) {
            switch (type1) {
                case 1:
                    if (stock.isGrey_flag())
                        model = new AdrStockPageFour();
                    else
                        model = new DefaultStockHandler();
                    break;
                case 2:
                    model = new AdrStockPageThree();
                    break;
                case 5:
                    // Inline warrants are tested before the type3 codes; a type1 5 stock that
                    // matches none of the three keeps DefaultStockHandler.
                    if (stock.isInlineWarrant())
                        model = new InlineWarrantHandler();
                    else if (stock.getType3() == 50102)
                        model = new FullQuoteModel();
                    else if (stock.getType3() == 50103)
                        model = new HkSpecialStockHandler();
                    break;
                case 6:
                    model = new BasicQuoteModel();
                    break;
                case 9:
                    model = new IndexStockHandler();
                    break;
            }
        } else if (stock.isUSStockOpt()) {
            model = new AdrStockPageFive();
        } else if (stock.isUSStock()) {
            switch (type1) {
                case 1:
                    if (stock.isLowAdr())
                        model = new AdrStockPageSix();
                    else if (stock.hasAdrStock())
                        model = new DefaultQuoteModel();
                    else
                        model = new AdrStockPageOne();
                    break;
                case 2:
                    model = new AdrStockPageSeven();
                    break;
                case 5:
                    if (stock.getType3() == 50202)
                        model = new AdrStockPageOne();
                    break;
                case 6:
                    model = new CompactQuoteModel();
                    break;
                case 9:
                    model = new IndexStockHandler();
                    break;
            }
            // As in createHandler, type3 40200 or 20106 overrides whatever the switch chose.
            if (stock.getType3() == 40200 || stock.getType3() == 20106)
                model = new AdrStockPageSeven();
        } else if (stock.isHSStock()) {
            switch (type1) {
                case 1:
                    if (stock.isStmStock())
                        model = new ExtendedQuoteModel();
                    else if (stock.isGemStock())
                        model = new GemStockHandler();
                    else
                        model = new AdrStockPageTwo();
                    break;
                case 2:
                    model = new HsStockHandler();
                    break;
                case 6:
                    model = new AdrStockPageEight();
                    break;
                case 9:
                    model = new IndexStockHandler();
                    break;
            }
        }

        return model;
    }
}
