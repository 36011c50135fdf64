/*
 * Wraps the multiasset list of MultiassetBean entries as a public field with no accessors.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.quote.api.bean.MultiassetBean;

import java.util.List;

@Keep
public class MultiFinanceResponse {

    public List<MultiassetBean> multiasset;


}
