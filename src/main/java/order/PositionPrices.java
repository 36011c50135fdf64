package order;

import com.fentalor.stock.utils.StockUiUtils;

/**
 * Holds nullable open, high, low and close prices plus a display order and an arbitrary tag; unset
 * prices stay null.
 */
public class PositionPrices {

    /**
     * Both int fields start from the same getPriceTextColor(0.0) call rather than from zero.
     */
    private int decimals = StockUiUtils.getPriceTextColor(0.0);
    private Double openPrice;
    private Double highPrice;
    private Double lowPrice;
    private Double closePrice;
    /**
     * Overwritten through setSortOrder; until then it shares the decimals start value.
     */
    private int sortOrder = StockUiUtils.getPriceTextColor(0.0);
    private Object tag;

    public int getDecimals() {
        return decimals;
    }

    public Double getLowPrice() {
        return lowPrice;
    }

    public void setDecimals(int anInt) {
        decimals = anInt;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Double getClosePrice() {
        return closePrice;
    }

    public void setOpenPrice(Double openPrice) {
        this.openPrice = openPrice;
    }

    public void setLowPrice(Double lowPrice) {
        this.lowPrice = lowPrice;
    }

    public void setHighPrice(Double highPrice) {
        this.highPrice = highPrice;
    }

    public Double getOpenPrice() {
        return openPrice;
    }

    public void setClosePrice(Double closePrice) {
        this.closePrice = closePrice;
    }

    public Double getHighPrice() {
        return highPrice;
    }

    public Object getTag() {
        return tag;
    }
}
