/*
 * Reports whether an Organization's appType equals 74.
 */
package com.yx.basic

fun Organization.checkType(): Boolean {
    return 74 == appType
}
