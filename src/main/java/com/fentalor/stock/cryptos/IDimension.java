/*
 * Implementers must supply getHeight; getWidth returns 0 through DefaultImpls unless it is
 * overridden.
 */
package com.fentalor.stock.cryptos;

/**
 * @desc : 提供宽高
 */
public interface IDimension {
    default int getWidth() {
        return DefaultImpls.getWidth(this);
    }

    int getHeight();

    final class DefaultImpls {
        public static int getWidth(IDimension dimension) {
            return 0;
        }
    }
}
