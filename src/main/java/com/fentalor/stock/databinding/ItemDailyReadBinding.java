/*
 * Binds item_daily_read: a LinearLayout root containing five TextViews, an ImageView, two nested
 * LinearLayouts and a plain View found by news_line_view. bind resolves these nine children in a
 * fixed order, throws at the first one missing, and passes them to the constructor in that same
 * order; inflate builds the tree and forwards it to bind. The binding keeps no state of its own
 * beyond references into the live tree.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemDailyReadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout dailyRead;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView summary;
    @NonNull
    public final TextView summary2;
    @NonNull
    public final TextView summary3;
    @NonNull
    public final LinearLayout summaryLayout;
    @NonNull
    public final TextView time;
    @NonNull
    public final ImageView typeIcon;
    @NonNull
    public final TextView type;

    /**
     * Typed as plain View because bind stores the news_line_view lookup without a cast, so any
     * view type with that id fits.
     */
    @NonNull
    public final View newsLine;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The mapping is positional and not alphabetical: textView goes to summary2 from
     * daily_summary2_tv, textView2 to summary3, textView3 to summary from daily_summary_tv,
     * textView4 to time, imageView to typeIcon, textView5 to type, linearLayout2 to dailyRead and
     * linearLayout3 to summaryLayout. Because several parameters share a type, reordering them
     * would compile but point fields at the wrong widgets.
     */
    private ItemDailyReadBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull ImageView imageView, @NonNull TextView textView5, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull View view) {
        this.rootView = linearLayout;
        this.summary2 = textView;
        this.summary3 = textView2;
        this.summary = textView3;
        this.time = textView4;
        this.typeIcon = imageView;
        this.type = textView5;
        this.dailyRead = linearLayout2;
        this.summaryLayout = linearLayout3;
        this.newsLine = view;
    }

    @NonNull
    public static ItemDailyReadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDailyReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; addView below needs it to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_daily_read, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDailyReadBinding bind(@NonNull View rootView) {
        // id always holds the id being searched; for example, if the three summary views are found
        // but daily_time_tv is not, the exception names daily_time_tv and none of the later
        // lookups run.
        int id = R.id.daily_summary2_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.daily_summary2_tv);
        if (textView != null) {
            id = R.id.daily_summary3_tv;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.daily_summary3_tv);
            if (textView2 != null) {
                id = R.id.daily_summary_tv;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.daily_summary_tv);
                if (textView3 != null) {
                    id = R.id.daily_time_tv;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.daily_time_tv);
                    if (textView4 != null) {
                        id = R.id.daily_type_iv;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.daily_type_iv);
                        if (imageView != null) {
                            id = R.id.daily_type_tv;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.daily_type_tv);
                            if (textView5 != null) {
                                id = R.id.ll_daily_read;
                                // This nested layout becomes dailyRead and is held separately from
                                // rootView, even though both are LinearLayouts.
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_daily_read);
                                if (linearLayout != null) {
                                    id = R.id.ll_summary;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_summary);
                                    if (linearLayout2 != null) {
                                        id = R.id.news_line_view;
                                        View newsLineView = ViewBindings.findChildViewById(rootView, R.id.news_line_view);
                                        if (newsLineView != null) {
                                            // The root is cast to LinearLayout only after all nine
                                            // children resolve, so a root of the wrong type fails
                                            // here with ClassCastException.
                                            return new ItemDailyReadBinding((LinearLayout) rootView, textView, textView2, textView3, textView4, imageView, textView5, linearLayout, linearLayout2, newsLineView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the id of the first missing child into its full resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
