package com.fentalor.stock.module.trade.order;

/**
 * The order screen as OrderPresenter drives it: the first commit's OrderListener under the name
 * the order fragments implement.
 */
public interface TradeOrderView extends OrderListener {
}
