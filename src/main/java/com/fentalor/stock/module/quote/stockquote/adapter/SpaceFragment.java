/*
 * An empty Fragment subclass that adds no layout or behaviour of its own.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import androidx.fragment.app.Fragment;

public final class SpaceFragment extends Fragment {
}
