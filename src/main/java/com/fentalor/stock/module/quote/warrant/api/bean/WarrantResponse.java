/*
 * One page of warrant list results: total and count ints plus the WarrantStock rows.
 */
package com.fentalor.stock.module.quote.warrant.api.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class WarrantResponse {

    public int total;
    public int count;
    public List<WarrantStock> warrants;

}
