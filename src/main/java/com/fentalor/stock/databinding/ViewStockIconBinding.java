/*
 * Binds two views of the view_stock_icon layout to the fields ivStockLogo and stockLogoWord: an
 * ImageFilterView from ConstraintLayout's utils package and a TextView. inflate attaches the
 * layout's views to the given parent and calls bind on it. bind looks up ivStockLogo, then
 * stockLogoWord, and throws naming the first id not found if either is missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ViewStockIconBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageFilterView ivStockLogo;

    @NonNull
    public final TextView stockLogoWord;

    /**
     * Parameter names differ from field names: logoImage fills ivStockLogo and logoWord fills
     * stockLogoWord.
     */
    private ViewStockIconBinding(@NonNull View rootView, @NonNull ImageFilterView logoImage,
            @NonNull TextView logoWord) {
        this.rootView = rootView;
        this.ivStockLogo = logoImage;
        this.stockLogoWord = logoWord;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStockIconBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // These ids are written in camelCase, so each field name equals its id as written.
            id = R.id.ivStockLogo;
            ImageFilterView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.stockLogoWord;
            TextView logoWord = ViewBindings.findChildViewById(rootView, id);
            if (logoWord == null) {
                break missingId;
            }

            return new ViewStockIconBinding(rootView, logoImage, logoWord);
        }
        // If ivStockLogo is missing, the break happens before stockLogoWord is searched, so the
        // message names only ivStockLogo.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ViewStockIconBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_stock_icon, parent);
        return bind(parent);
    }
}
