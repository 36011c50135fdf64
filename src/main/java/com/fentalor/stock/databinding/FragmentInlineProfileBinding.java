/*
 * Binds the fragment_inline_profile layout, whose root is a NestedScrollView, to nineteen typed
 * SkinCompatTextView fields. Both inflate overloads inflate the layout and pass its root to bind.
 * Callers who already have an inflated root can call bind directly. bind looks up every view by id
 * and calls the private constructor only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing resource, so any binding it returns has every
 * field set.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class FragmentInlineProfileBinding implements ViewBinding {
    /**
     * This is the layout root that bind received, stored under its concrete type. It is private,
     * so callers reach it only through getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final SkinCompatTextView brief1;

    @NonNull
    public final SkinCompatTextView brief4;

    @NonNull
    public final SkinCompatTextView brief5;

    @NonNull
    public final SkinCompatTextView brief6;

    @NonNull
    public final SkinCompatTextView brief8;

    @NonNull
    public final SkinCompatTextView brief9;

    @NonNull
    public final SkinCompatTextView changeControl;

    @NonNull
    public final SkinCompatTextView dateCome;

    @NonNull
    public final SkinCompatTextView deadline;

    @NonNull
    public final SkinCompatTextView issuer;

    @NonNull
    public final SkinCompatTextView nameControl;

    @NonNull
    public final SkinCompatTextView numPublish;

    @NonNull
    public final SkinCompatTextView priceCeil;

    @NonNull
    public final SkinCompatTextView priceFloor;

    @NonNull
    public final SkinCompatTextView rateExchange;

    @NonNull
    public final SkinCompatTextView stockCode;

    @NonNull
    public final SkinCompatTextView stockName;

    @NonNull
    public final SkinCompatTextView subplus;

    @NonNull
    public final SkinCompatTextView titleBrief;

    /**
     * Because the constructor is private, the only way to get an instance is through bind, which
     * has already checked every argument for null.
     */
    private FragmentInlineProfileBinding(@NonNull NestedScrollView rootView, @NonNull SkinCompatTextView brief1,
            @NonNull SkinCompatTextView brief4, @NonNull SkinCompatTextView brief5,
            @NonNull SkinCompatTextView brief6, @NonNull SkinCompatTextView brief8,
            @NonNull SkinCompatTextView brief9, @NonNull SkinCompatTextView changeControl,
            @NonNull SkinCompatTextView dateCome, @NonNull SkinCompatTextView deadline,
            @NonNull SkinCompatTextView issuer, @NonNull SkinCompatTextView nameControl,
            @NonNull SkinCompatTextView numPublish, @NonNull SkinCompatTextView priceCeil,
            @NonNull SkinCompatTextView priceFloor, @NonNull SkinCompatTextView rateExchange,
            @NonNull SkinCompatTextView stockCode, @NonNull SkinCompatTextView stockName,
            @NonNull SkinCompatTextView subplus, @NonNull SkinCompatTextView titleBrief) {
        this.rootView = rootView;
        this.brief1 = brief1;
        this.brief4 = brief4;
        this.brief5 = brief5;
        this.brief6 = brief6;
        this.brief8 = brief8;
        this.brief9 = brief9;
        this.changeControl = changeControl;
        this.dateCome = dateCome;
        this.deadline = deadline;
        this.issuer = issuer;
        this.nameControl = nameControl;
        this.numPublish = numPublish;
        this.priceCeil = priceCeil;
        this.priceFloor = priceFloor;
        this.rateExchange = rateExchange;
        this.stockCode = stockCode;
        this.stockName = stockName;
        this.subplus = subplus;
        this.titleBrief = titleBrief;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // This returns the same root view that was passed to bind, typed as NestedScrollView
        // rather than plain View.
        return rootView;
    }

    @NonNull
    public static FragmentInlineProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent from which to generate layout params for the
        // root. The view is also not attached, so the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInlineProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot as false makes the inflater return the inflated layout root itself
        // rather than the parent. The parent, when given, still supplies the layout params, and
        // bind receives the root it expects.
        View root = inflater.inflate(R.layout.fragment_inline_profile, parent, false);
        // When attachToParent is true, parent must be non-null, because it is dereferenced to add
        // the inflated root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind also serves views inflated elsewhere. rootView must be the root of this layout and a
     * NestedScrollView, because it is cast to that type once all lookups succeed.
     */
    @NonNull
    public static FragmentInlineProfileBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding that view's
        // resource id. The success path returns from inside the block, so the code after it runs
        // only on failure.
        missingId: {
            // Lookups run in field order, and the first absent view wins. For example, if both
            // tv_brief4 and tv_deadline are missing, the error names tv_brief4, because it is
            // checked six steps earlier.
            id = R.id.tv_brief1;
            SkinCompatTextView brief1 = ViewBindings.findChildViewById(rootView, id);
            if (brief1 == null) {
                break missingId;
            }

            id = R.id.tv_brief4;
            SkinCompatTextView brief4 = ViewBindings.findChildViewById(rootView, id);
            if (brief4 == null) {
                break missingId;
            }

            id = R.id.tv_brief5;
            SkinCompatTextView brief5 = ViewBindings.findChildViewById(rootView, id);
            if (brief5 == null) {
                break missingId;
            }

            id = R.id.tv_brief6;
            SkinCompatTextView brief6 = ViewBindings.findChildViewById(rootView, id);
            if (brief6 == null) {
                break missingId;
            }

            id = R.id.tv_brief8;
            SkinCompatTextView brief8 = ViewBindings.findChildViewById(rootView, id);
            if (brief8 == null) {
                break missingId;
            }

            id = R.id.tv_brief9;
            SkinCompatTextView brief9 = ViewBindings.findChildViewById(rootView, id);
            if (brief9 == null) {
                break missingId;
            }

            id = R.id.tv_change_control;
            SkinCompatTextView changeControl = ViewBindings.findChildViewById(rootView, id);
            if (changeControl == null) {
                break missingId;
            }

            id = R.id.tv_date_come;
            SkinCompatTextView dateCome = ViewBindings.findChildViewById(rootView, id);
            if (dateCome == null) {
                break missingId;
            }

            id = R.id.tv_deadline;
            SkinCompatTextView deadline = ViewBindings.findChildViewById(rootView, id);
            if (deadline == null) {
                break missingId;
            }

            id = R.id.tv_issuer;
            SkinCompatTextView issuer = ViewBindings.findChildViewById(rootView, id);
            if (issuer == null) {
                break missingId;
            }

            id = R.id.tv_name_control;
            SkinCompatTextView nameControl = ViewBindings.findChildViewById(rootView, id);
            if (nameControl == null) {
                break missingId;
            }

            id = R.id.tv_num_publish;
            SkinCompatTextView numPublish = ViewBindings.findChildViewById(rootView, id);
            if (numPublish == null) {
                break missingId;
            }

            id = R.id.tv_price_ceil;
            SkinCompatTextView priceCeil = ViewBindings.findChildViewById(rootView, id);
            if (priceCeil == null) {
                break missingId;
            }

            id = R.id.tv_price_floor;
            SkinCompatTextView priceFloor = ViewBindings.findChildViewById(rootView, id);
            if (priceFloor == null) {
                break missingId;
            }

            id = R.id.tv_rate_exchange;
            SkinCompatTextView rateExchange = ViewBindings.findChildViewById(rootView, id);
            if (rateExchange == null) {
                break missingId;
            }

            id = R.id.tv_stock_code;
            SkinCompatTextView stockCode = ViewBindings.findChildViewById(rootView, id);
            if (stockCode == null) {
                break missingId;
            }

            id = R.id.tv_stock_name;
            SkinCompatTextView stockName = ViewBindings.findChildViewById(rootView, id);
            if (stockName == null) {
                break missingId;
            }

            id = R.id.tv_subplus;
            SkinCompatTextView subplus = ViewBindings.findChildViewById(rootView, id);
            if (subplus == null) {
                break missingId;
            }

            id = R.id.tv_title_brief;
            SkinCompatTextView titleBrief = ViewBindings.findChildViewById(rootView, id);
            if (titleBrief == null) {
                break missingId;
            }

            // The cast comes after every lookup. A root of the wrong type therefore raises a
            // ClassCastException only when all nineteen children were found; otherwise the
            // missing-view error is thrown first.
            return new FragmentInlineProfileBinding((NestedScrollView) rootView, brief1, brief4,
                    brief5, brief6, brief8, brief9, changeControl, dateCome, deadline, issuer,
                    nameControl, numPublish, priceCeil, priceFloor, rateExchange, stockCode,
                    stockName, subplus, titleBrief);
        }
        // getResourceName turns the numeric id into the package:type/entry form. A missing
        // tv_stock_code therefore appears as something ending in id/tv_stock_code. The local
        // missingId does not clash with the block label of the same name, because Java keeps
        // labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
