/*
 * Int codes checked by @IntDef. NONE is 100 rather than 0, so a zero default is outside the set.
 */
package com.yx.quote.domainmodel.model.constant;

import androidx.annotation.IntDef;

@IntDef({
        GreyType.NONE,
        GreyType.PMP,
        GreyType.FUTU,
})
public @interface GreyType {
    //正常股票，非灰度
    int NONE = 100;

    int PMP = 1;
    int FUTU = 2;

}
