/*
 * Wraps a nullable integer bit mask from a response; isSupportMuslim reads its lowest bit.
 */
package com.fentalor.stock.cryptos;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public final class GetStockMarkBitResp {

    /**
     * 位标识 1：是否支持穆斯林
     */
    private Integer bitMark;

    @Nullable
    public final Integer getBitMark() {
        return this.bitMark;
    }

    public final void setBitMark(@Nullable Integer bitMark) {
        this.bitMark = bitMark;
    }

    public final boolean isSupportMuslim(){
        Number bitMark = this.bitMark;
        // Null gives false. Example: 3 & 1 = 1 gives true; 2 & 1 = 0 gives false.
        return  bitMark!=null && ((bitMark.intValue() & 1)==1);
    }

}
