package depth

/**
 * One row of the depth order book; either side may be missing.
 */
class DepthRow(val priceBase: Int, val bid: DepthLevel?, val ask: DepthLevel?)
