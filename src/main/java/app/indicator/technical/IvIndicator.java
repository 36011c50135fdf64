package app.indicator.technical;

import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;

import java.util.ArrayList;
import java.util.List;

/**
 * Implied volatility line: one value per K-line node, taken as the node carries it.
 */
public class IvIndicator extends BaseIndicator {

    private final List<Double> values = new ArrayList<>();

    public IvIndicator(List<KLineSnapshot> items) {
        setData(items);
    }

    public List<Double> getValues() {
        return values;
    }

    @Override
    public void update(List<KLineSnapshot> items, KLineSnapshot dataItem) {
        if (dataItem == null) {
            return;
        }
        // The last node is replaced while it is still the same bar, otherwise a new value is added.
        if (values.size() == items.size() && !values.isEmpty()) {
            values.set(values.size() - 1, dataItem.impliedVolatility);
        } else {
            values.add(dataItem.impliedVolatility);
        }
    }

    @Override
    public void setData(List<KLineSnapshot> items) {
        values.clear();
        if (items == null) {
            return;
        }
        for (KLineSnapshot item : items) {
            values.add(item == null ? 0d : item.impliedVolatility);
        }
    }
}
