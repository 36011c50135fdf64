package event;

/**
 * Posted on the Rx bus by the landscape chart page when it closes on another stock of the list,
 * so the portrait detail page switches to the same position when it shows again.
 */
public class StockSwitchEvent {
    private final int position;
    private final String stockId;

    public StockSwitchEvent(int position, String stockId) {
        this.position = position;
        this.stockId = stockId;
    }

    public int getPosition() {
        return position;
    }

    public String getStockId() {
        return stockId;
    }
}
