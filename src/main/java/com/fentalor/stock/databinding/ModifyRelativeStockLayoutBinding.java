/*
 * Binds the views of modify_relative_stock_layout, whose contents are inflated directly into a
 * caller-supplied parent instead of under a root of their own. inflate attaches the layout to
 * parent and then binds parent itself, so getRoot returns that parent and every field is a child
 * found beneath it. bind checks seven required ids in a fixed order and throws on the first one
 * missing, so no binding with a null field is ever returned.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ModifyRelativeStockLayoutBinding implements ViewBinding {
    /**
     * Typed only as View because it is whatever container the layout was inflated or bound into.
     * It is stored without any cast.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView quoteTypeTitleTv;

    @NonNull
    public final TextView quoteTypeTv;

    @NonNull
    public final TextView relativeChangeTv;

    @NonNull
    public final TextView relativeNowPriceTv;

    @NonNull
    public final TextView relativeRocTv;

    @NonNull
    public final LinearLayout relativeStockLayout;

    @NonNull
    public final TextView relativeStockNameTv;

    private ModifyRelativeStockLayoutBinding(@NonNull View rootView,
            @NonNull TextView quoteTypeTitleTv, @NonNull TextView quoteTypeTv,
            @NonNull TextView relativeChangeTv, @NonNull TextView relativeNowPriceTv,
            @NonNull TextView relativeRocTv, @NonNull LinearLayout relativeStockLayout,
            @NonNull TextView relativeStockNameTv) {
        this.rootView = rootView;
        this.quoteTypeTitleTv = quoteTypeTitleTv;
        this.quoteTypeTv = quoteTypeTv;
        this.relativeChangeTv = relativeChangeTv;
        this.relativeNowPriceTv = relativeNowPriceTv;
        this.relativeRocTv = relativeRocTv;
        this.relativeStockLayout = relativeStockLayout;
        this.relativeStockNameTv = relativeStockNameTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is mandatory here: a null one is rejected with NullPointerException("parent") before
     * anything is inflated. The two-argument inflate adds the inflated views to parent, and
     * bind(parent) then searches that same container.
     */
    @NonNull
    public static ModifyRelativeStockLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.modify_relative_stock_layout, parent);
        return bind(parent);
    }

    /**
     * Accepts any View as the root, including the parent used by inflate, because the root is
     * never cast. Each child must still be of its declared type, for example relative_stock_layout
     * must be a LinearLayout.
     */
    @NonNull
    public static ModifyRelativeStockLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Control leaves this block at the first null lookup, with id still naming that child. For
        // example, if relative_roc_tv is missing, the first four lookups succeed and the message
        // names relative_roc_tv.
        missingId: {
            id = R.id.quote_type_title_tv;
            TextView quoteTypeTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (quoteTypeTitleTv == null) {
                break missingId;
            }

            id = R.id.quote_type_tv;
            TextView quoteTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (quoteTypeTv == null) {
                break missingId;
            }

            id = R.id.relative_change_tv;
            TextView relativeChangeTv = ViewBindings.findChildViewById(rootView, id);
            if (relativeChangeTv == null) {
                break missingId;
            }

            id = R.id.relative_now_price_tv;
            TextView relativeNowPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (relativeNowPriceTv == null) {
                break missingId;
            }

            id = R.id.relative_roc_tv;
            TextView relativeRocTv = ViewBindings.findChildViewById(rootView, id);
            if (relativeRocTv == null) {
                break missingId;
            }

            id = R.id.relative_stock_layout;
            LinearLayout relativeStockLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeStockLayout == null) {
                break missingId;
            }

            id = R.id.relative_stock_name_tv;
            TextView relativeStockNameTv = ViewBindings.findChildViewById(rootView, id);
            if (relativeStockNameTv == null) {
                break missingId;
            }

            return new ModifyRelativeStockLayoutBinding(rootView, quoteTypeTitleTv, quoteTypeTv,
                    relativeChangeTv, relativeNowPriceTv, relativeRocTv, relativeStockLayout,
                    relativeStockNameTv);
        }
        // getResourceName gives the id in its package:type/entry form, which makes the error
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
