/*
 * Holds one relative page path, with a fragment, as a compile-time string constant.
 */
package com.yx.basic.common

class H5UrlPath {
    companion object{
        const val OPEN_FRACTIONAL_ACCOUNT = "/account/apply/odd-lots.html#/"
    }
}
