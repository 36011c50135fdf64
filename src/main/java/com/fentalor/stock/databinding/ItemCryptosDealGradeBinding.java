/*
 * Wraps the item_cryptos_deal_grade layout, whose root is itself a CryptosDealGradeView, in a
 * ViewBinding that holds no child references. Callers either inflate, which builds the view tree
 * and then hands it to bind, or call bind directly on a view that already exists; getRoot returns
 * the same view that bind received.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.CryptosDealGradeView;

public final class ItemCryptosDealGradeBinding implements ViewBinding {
    @NonNull
    private final CryptosDealGradeView rootView;

    private ItemCryptosDealGradeBinding(@NonNull CryptosDealGradeView cryptosDealGradeView) {
        this.rootView = cryptosDealGradeView;
    }

    @NonNull
    public static ItemCryptosDealGradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCryptosDealGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout parameters;
        // attaching happens in the next step, so a true attachToParent needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.item_cryptos_deal_grade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCryptosDealGradeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any type other than CryptosDealGradeView fails here with ClassCastException,
        // after the null check above has passed.
        return new ItemCryptosDealGradeBinding((CryptosDealGradeView) rootView);
    }

    @Override
    @NonNull
    public CryptosDealGradeView getRoot() {
        return this.rootView;
    }
}
