/*
 * Indicator base: setData rebuilds values from a bar list and update refreshes the last bar; both
 * are no-ops here.
 */
package app.indicator.technical;

import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;

import java.util.List;

public abstract class BaseIndicator {
    /**
     * 更新最后一个点的数据
     */
    public void update(List<KLineSnapshot> items, KLineSnapshot dataItem) {
    }

    /**
     * 通过给定的数据重新设置指标
     */
    public void setData(List<KLineSnapshot> items) {

    }
}
