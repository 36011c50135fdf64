package callbacks

/**
 * The order-change listener of MarginTodayLayout; the layout keeps none (getCallBack gives null and
 * setCallBack drops it), so it declares no member.
 */
interface OrderCallBack
