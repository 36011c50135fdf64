/*
 * Binds the quote_color_dialog layout, a LinearLayout root holding two FrameLayout items that each
 * carry a TextView, exposing the four children as final fields. inflate builds the tree and passes
 * its root to bind. bind looks up the children in a fixed order and throws a NullPointerException
 * naming the first one that is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class QuoteColorDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout item1Layout;
    @NonNull
    public final TextView item1Text;
    @NonNull
    public final FrameLayout item2Layout;
    @NonNull
    public final TextView item2Text;
    @NonNull
    private final LinearLayout root;

    /**
     * The two FrameLayout parameters share a type, as do the two TextView parameters. Swapping
     * item1 and item2 in the call from bind would still compile.
     */
    private QuoteColorDialogBinding(@NonNull LinearLayout root, @NonNull FrameLayout item1Layout,
                                    @NonNull TextView item1Text, @NonNull FrameLayout item2Layout,
                                    @NonNull TextView item2Text) {
        this.root = root;
        this.item1Layout = item1Layout;
        this.item1Text = item1Text;
        this.item2Layout = item2Layout;
        this.item2Text = item2Text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static QuoteColorDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static QuoteColorDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so that the returned view is the dialog's own root. When z is
        // true it is added by hand, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.quote_color_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static QuoteColorDialogBinding bind(@NonNull View view) {
        // i is updated before each lookup, so after a failure it holds the ID that came back null.
        // For example, if item2_layout is absent, item1_layout and item1_tv pass, and i stays at
        // item2_layout.
        int i = R.id.item1_layout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.item1_tv;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.item2_layout;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (frameLayout2 != null) {
                    i = R.id.item2_tv;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        // The root cast happens only after all four children are found. The
                        // arguments follow the constructor's order: layout, text, layout, text.
                        return new QuoteColorDialogBinding((LinearLayout) view, frameLayout, textView, frameLayout2, textView2);
                    }
                }
            }
        }
        // getResourceName converts the remembered ID into a readable resource name for the
        // exception message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
