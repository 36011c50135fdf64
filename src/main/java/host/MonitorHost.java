package host;

import com.fentalor.stock.module.quote.monitor.api.bean.StringHolder;

/**
 * The activity hosting the monitor pages: it gives them the tab to start on and a shared holder
 * for the stock a market page picked.
 */
public interface MonitorHost {

    int getDefaultTabIndex();

    int getOptAndHoldTabIndex();

    StringHolder getPendingStock();

    void selectTab(String text);
}
