/*
 * Gives a name to a StickyHeaderDecoration built from an Activity and search items; a null
 * activity throws at construction.
 */
package com.fentalor.stock.module.quote.search

import android.app.Activity

import com.fentalor.stock.module.quote.search.view.StickyHeaderDecoration

import java.util.ArrayList

import searchitem.SearchItem

class SearchListFragmentAddStickyTileClosure internal constructor(activity: Activity?, data: ArrayList<SearchItem>): StickyHeaderDecoration(activity!!, data)
