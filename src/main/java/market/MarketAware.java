package market;

/**
 * A trade page that shows one market's records and follows the market its container selects.
 */
public interface MarketAware {

    void setMarket(String market);

    void refreshData();
}
