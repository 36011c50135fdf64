/*
 * Declares a quote-module fragment that adds nothing to BaseFragment.
 */
package com.fentalor.stock.module.quote;

import com.yx.basic.base.BaseFragment;

public class USStockFragment extends BaseFragment {
}
