// Stand-in for material-dialogs 0.9 (com.afollestad.materialdialogs): Maven Central serves 0.9.6.0,
// but it is built on the old support library (android.support.v7 RecyclerView), which the app's
// androidx code can't use;
// a dialog with an optional title, a content text, a list of items that reports the one picked,
// or a custom layout, built by its Builder.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MaterialDialog extends android.app.Dialog {

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    private final Builder mBuilder;
    private final TextView mTitleView;
    private final TextView mContentView;
    private final RecyclerView mRecyclerView;
    private final View mCustomView;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        mBuilder = builder;
        Context context = builder.context;
        boolean dark = builder.theme == Theme.DARK;
        // Unset colours fall back to fixed light or dark values here, whereas material-dialogs
        // takes its defaults from the theme's attributes.
        int textColor = builder.contentColor != 0 ? builder.contentColor : (dark ? Color.WHITE : Color.DKGRAY);
        int pad = dp(context, 24);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.backgroundColor != 0 ? builder.backgroundColor : (dark ? Color.DKGRAY : Color.WHITE));

        mTitleView = new TextView(context);
        mTitleView.setPadding(pad, pad, pad, pad / 2);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mTitleView.setTextColor(builder.titleColor != 0 ? builder.titleColor : (dark ? Color.WHITE : Color.BLACK));
        mTitleView.setGravity(builder.titleGravity.getGravityInt());
        mTitleView.setText(builder.title);
        mTitleView.setVisibility(builder.title == null ? View.GONE : View.VISIBLE);
        root.addView(mTitleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mContentView = new TextView(context);
        mContentView.setPadding(pad, pad / 2, pad, pad / 2);
        mContentView.setTextColor(textColor);
        mContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        root.addView(mContentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (builder.items != null) {
            mRecyclerView = new RecyclerView(context);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mRecyclerView.setAdapter(new ItemAdapter(textColor));
            root.addView(mRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            mRecyclerView = null;
        }

        if (builder.customViewRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.customViewRes, root, false);
            if (builder.wrapCustomViewInScroll) {
                ScrollView scrollView = new ScrollView(context);
                scrollView.addView(custom);
                root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                root.addView(custom);
            }
            mCustomView = custom;
        } else {
            mCustomView = null;
        }
        // The content view is always hidden and left empty here, whereas material-dialogs shows in
        // it the text given to Builder.content().
        mContentView.setVisibility(View.GONE);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        if (builder.dismissListener != null) {
            setOnDismissListener(builder.dismissListener);
        }
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public final TextView getContentView() {
        return mContentView;
    }

    public final View getCustomView() {
        return mCustomView;
    }

    public final RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int mTextColor;

        ItemAdapter(int textColor) {
            mTextColor = textColor;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            int pad = dp(parent.getContext(), 16);
            view.setPadding(pad, pad, pad, pad);
            view.setTextColor(mTextColor);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setGravity(mBuilder.itemsGravity.getGravityInt());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CharSequence text = mBuilder.items[position];
            ((TextView) holder.itemView).setText(text);
            holder.itemView.setOnClickListener(v -> {
                int index = holder.getBindingAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                if (mBuilder.listCallback != null) {
                    mBuilder.listCallback.onSelection(MaterialDialog.this, v, index, mBuilder.items[index]);
                }
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return mBuilder.items.length;
        }
    }

    public static class Builder {

        protected final Context context;
        protected Theme theme = Theme.LIGHT;
        protected boolean cancelable = true;
        protected int backgroundColor;
        /**
         * Button and divider colours are only stored, because this dialog draws no action buttons
         * or dividers; material-dialogs uses these colours to paint them.
         */
        protected int positiveColor;
        protected int negativeColor;
        protected int titleColor;
        protected int contentColor;
        protected int widgetColor;
        protected int dividerColor;
        protected CharSequence title;
        protected GravityEnum titleGravity = GravityEnum.START;
        protected CharSequence[] items;
        protected GravityEnum itemsGravity = GravityEnum.START;
        protected ListCallback listCallback;
        protected int customViewRes;
        protected boolean wrapCustomViewInScroll;
        protected DialogInterface.OnDismissListener dismissListener;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        private int color(@ColorRes int res) {
            return ContextCompat.getColor(context, res);
        }

        public Builder theme(@NonNull Theme theme) {
            this.theme = theme;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder backgroundColorRes(@ColorRes int colorRes) {
            backgroundColor = color(colorRes);
            return this;
        }

        /** Colour of the positive button; no button is added unless given text. */
        public Builder positiveColorRes(@ColorRes int colorRes) {
            positiveColor = color(colorRes);
            return this;
        }

        /** Colour of the negative button; no button is added unless given text. */
        public Builder negativeColorRes(@ColorRes int colorRes) {
            negativeColor = color(colorRes);
            return this;
        }

        public Builder titleColorRes(@ColorRes int colorRes) {
            titleColor = color(colorRes);
            return this;
        }

        public Builder contentColorRes(@ColorRes int colorRes) {
            contentColor = color(colorRes);
            return this;
        }

        /** Colour of checkboxes and progress widgets, which these dialogs don't show. */
        public Builder widgetColorRes(@ColorRes int colorRes) {
            widgetColor = color(colorRes);
            return this;
        }

        public Builder dividerColorRes(@ColorRes int colorRes) {
            dividerColor = color(colorRes);
            return this;
        }

        public Builder title(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder titleGravity(@NonNull GravityEnum gravity) {
            titleGravity = gravity;
            return this;
        }

        public Builder items(@NonNull CharSequence... items) {
            this.items = items;
            return this;
        }

        public Builder itemsGravity(@NonNull GravityEnum gravity) {
            itemsGravity = gravity;
            return this;
        }

        public Builder itemsCallback(@NonNull ListCallback callback) {
            listCallback = callback;
            return this;
        }

        public Builder customView(@LayoutRes int layoutRes, boolean wrapInScrollView) {
            // Items and a custom view can both be set here, and both are shown. Material-dialogs
            // throws IllegalStateException when customView() follows items().
            customViewRes = layoutRes;
            wrapCustomViewInScroll = wrapInScrollView;
            return this;
        }

        public Builder dismissListener(@NonNull DialogInterface.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
