/*
 * A synchronized set of keys built as "askey:cashKey". An empty cashKey is stored as "undefined",
 * and an empty askey is ignored. Adding the same pair twice keeps one entry, because the set drops
 * duplicates and its size does not grow toward the 30-entry reset.
 */
package com.fentalor.stock.utils;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class SeenKeyCache {
    private Set keys = new HashSet();

    public synchronized void clear() {
        if (!this.keys.isEmpty()) {
            this.keys.clear();
        }
    }

    public synchronized void add(String askey, String cashKey) {
        if (!TextUtils.isEmpty(askey)) {
            if (TextUtils.isEmpty(cashKey)) {
                this.keys.add(askey + ":" + "undefined");
            } else {
                this.keys.add(askey + ":" + cashKey);
            }

            // everything is dropped once 30 entries are held
            if (this.keys.size() >= 30) {
                this.clear();
            }
        }
    }
}
