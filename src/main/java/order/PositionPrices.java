package order;

import com.fentalor.stock.utils.StockUiUtils;

/**
 * One order-book level: nullable bid and ask prices and sizes, their text colours and the quote
 * item it was built from; unset prices stay null.
 */
public class PositionPrices {

    /**
     * Both colours start from the same getPriceTextColor(0.0) call rather than from zero.
     */
    private int bidColor = StockUiUtils.getPriceTextColor(0.0);
    private Double bidPrice;
    private Double bidSize;
    private Double askPrice;
    private Double askSize;
    /**
     * Overwritten through setAskChange; until then it shares the bid colour's start value.
     */
    private int askColor = StockUiUtils.getPriceTextColor(0.0);
    private Object sourceItem;

    public int getBidColor() {
        return bidColor;
    }

    public Double getAskPriceValue() {
        return askPrice;
    }

    public void setBidChange(int anInt) {
        bidColor = anInt;
    }

    public void setAskChange(int askColor) {
        this.askColor = askColor;
    }

    public int getAskColor() {
        return askColor;
    }

    public void setSourceItem(Object sourceItem) {
        this.sourceItem = sourceItem;
    }

    public Double getAskSizeValue() {
        return askSize;
    }

    public void setBidPrice(Double bidPrice) {
        this.bidPrice = bidPrice;
    }

    public void setAskPrice(Double askPrice) {
        this.askPrice = askPrice;
    }

    public void setBidSize(Double bidSize) {
        this.bidSize = bidSize;
    }

    public Double getBidPriceValue() {
        return bidPrice;
    }

    public void setAskSize(Double askSize) {
        this.askSize = askSize;
    }

    public Double getBidSizeValue() {
        return bidSize;
    }

    public Object getSourceItem() {
        return sourceItem;
    }
}
