/*
 * getTsIndex's default delegates to the nested DefaultImpls and returns -1 unless an implementer
 * overrides it; the other three methods are abstract.
 */
package com.fentalor.stock.cryptos;

public interface IDetailLandView {
    void resetChipDistribution();

    int getChartTab();

    default int getTsIndex() {
        return DefaultImpls.getTsIndex(this);
    }

    void saveKlineConfig();

    final class DefaultImpls {
        public static int getTsIndex(IDetailLandView view) {
            return -1;
        }
    }
}
