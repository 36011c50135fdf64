package quotecommon

import android.view.View

/**
 * The tab page views the stock detail page has inflated ahead of time, by tab type.
 */
class FragmentParams(val map: MutableMap<Int, View>)
