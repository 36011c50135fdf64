package orderitem;

/**
 * Marker row for the header of the today's-orders list (item_today_order_title_layout).
 */
public final class TitleItem {}
