/*
 * Shows a bubble-shaped popup where the user picks reasons for disliking a news item and sends
 * them as feedback. updateCauses rebuilds the reason list, which CauseAdapter renders as
 * checkboxes in a two-column grid. Each checkbox writes its state back into the shared list, and
 * the header labels follow the selection count. showAsDropDown dims the activity and places the
 * popup below or above the anchor, and dismiss restores it. Tapping the action label submits the
 * chosen texts for the id from setNewsId.
 */
package com.fentalor.stock.module.information.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.information.api.InformationLoader;
import com.fentalor.stock.views.bubble.ArrowDirection;
import com.fentalor.stock.views.bubble.BubbleLayout;
import com.fentalor.stock.views.itemdivider.SpaceItemDecoration;
import com.yx.basic.utils.UIUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class InverseFeedbackPopup extends PopupWindow {

    protected BubbleLayout bubbleLayout;
    /**
     * Log tag, also used by FeedbackObserver when a feedback response is not successful.
     */
    static String TAG = "aio";

    /**
     * Holds CauseItem objects only; adapter positions are indices into this list, which
     * updateCauses refills.
     */
    private List causeItems = new ArrayList();

    private RecyclerView recyclerView;
    private CauseAdapter adapter;
    /**
     * Stays null until setNewsId is called; it is sent unchanged with the request and to the
     * listener.
     */
    private String newsId;
    private TextView causeTv;
    private TextView feedbackTv;

    private InformationLoader loader = new InformationLoader();

    private OnFeedbackSubmitListener listener;

    public interface OnFeedbackSubmitListener {
        void onFeedbackSubmitted(String newsId);
    }

    public InverseFeedbackPopup(Context context) {
        super(context);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.layout_pop_inverse_feedback, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        bubbleLayout = view.findViewById(R.id.bubble_layout);
        causeTv = view.findViewById(R.id.inverse_cause_tv);
        feedbackTv = view.findViewById(R.id.inverse_feedback_tv);
        feedbackTv.setOnClickListener(this::submitFeedback);

        GridLayoutManager manager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(UIUtil.dip2px(11), false, 1));
        adapter = new CauseAdapter();
        recyclerView.setAdapter(adapter);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touchable lets the interceptor receive ACTION_OUTSIDE, which handleTouch turns
        // into dismiss so the background alpha is restored too.
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(android.R.style.Animation_Dialog);
        setTouchInterceptor(this::handleTouch);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private boolean handleTouch(View v, MotionEvent event) {
        // Consumes the outside touch after dismissing; every other event returns false and is
        // handled normally.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            dismiss();
            return true;
        }
        return false;
    }

    private void submitFeedback(View v) {
        // Never empty: with nothing checked it holds the single default phrase. The popup closes
        // and the listener fires at once, without waiting for the request, whose result only
        // reaches FeedbackObserver.
        List selectedTexts = getSelectedCauses();
        loader.newsFeedback(newsId, selectedTexts)
                .subscribe(new FeedbackObserver(this));
        dismiss();
        if (listener != null) {
            listener.onFeedbackSubmitted(newsId);
        }
    }

    private void setDefaultTexts() {
        feedbackTv.setText("不感兴趣");
        causeTv.setText("选择理由，为您精准屏蔽");
    }

    @Override
    public void dismiss() {
        // Undoes the 0.25 dimming from showAsDropDown; the cast requires the popup to have been
        // built with an Activity context.
        UIUtil.setBackgroundAlpha((Activity) getContentView().getContext(), 1f);
        super.dismiss();
    }

    public void updateCauses(@Nullable List causes) {
        // A null list leaves the current reasons and labels as they are.
        if (causes != null) {
            List tmpCauses;
            // Modifies the caller's list in place, and the HashSet pass discards its order, so
            // which causes survive the limit below is not fixed by input order.
            tmpCauses = distinct(causes);  // 理由数据去重
            causeItems.clear();
            // The two fixed reasons always come first and all items start unchecked, so any
            // previous selection is dropped.
            causeItems.add(new CauseItem(false, "看过了"));
            causeItems.add(new CauseItem(false, "内容质量差"));
            int featureNum = 0;
            for (Object tmpCause : tmpCauses) {
                // The counter is pre-incremented, so the loop stops on the fourth entry: at most
                // three causes are looked at, an empty one still uses a slot, and the list never
                // exceeds five items.
                if (++featureNum >= 4) break;
                String causeString = (String) tmpCause;
                if (!TextUtils.isEmpty(causeString)) {
                    // A cause without one of the two prefixes gets the first one prepended, e.g.
                    // "X" becomes "不喜欢X".
                    if (!causeString.startsWith("不喜欢") && !causeString.startsWith("不想看")) {
                        causeString = "不喜欢" + causeString;
                    }
                    causeItems.add(new CauseItem(false, causeString));
                }
            }
            adapter.notifyDataSetChanged();
            setDefaultTexts();
        }
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public Integer[] getSelectedIndices() {
        List selected = new ArrayList();
        for (int i = 0; i < causeItems.size(); i++) {
            if (CauseItem.isSelected((CauseItem) causeItems.get(i))) {
                selected.add(i);
            }
        }
        return (Integer[]) selected.toArray(new Integer[0]);
    }

    @Override
    public void showAsDropDown(final View anchor) {
        UIUtil.setBackgroundAlpha((Activity) getContentView().getContext(), 0.25f);

        // Measured with unspecified specs so the height is known before the popup is shown.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        int popHeight = getContentView().getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screen = UIUtil.getWindowScreenHeight(anchor.getContext());
        // Space is counted from the anchor's top edge down to 48dp above the screen bottom.
        // Example: screen 2000 px, 48dp = 144 px, anchor top 1500 gives bottomDiff 356. A 400 px
        // popup then goes above at y 1500 - 400 - 5dp with a bottom arrow, while a 300 px one goes
        // below.
        int bottomDiff = screen - UIUtil.dip2px(48) - location[1];
        if (bottomDiff > popHeight) {
            bubbleLayout.setArrowDirection(ArrowDirection.TOP);
            bubbleLayout.setArrowPosition(UIUtil.getWindowScreenWidth(getContentView().getContext()) - UIUtil.dip2px(48));
            this.showAtLocation(anchor, Gravity.TOP, 0, location[1] + anchor.getHeight() + UIUtil.dip2px(5));
        } else {
            bubbleLayout.setArrowDirection(ArrowDirection.BOTTOM);
            bubbleLayout.setArrowPosition(UIUtil.getWindowScreenWidth(getContentView().getContext()) - UIUtil.dip2px(48));
            this.showAtLocation(anchor, Gravity.TOP, 0, location[1] - popHeight - UIUtil.dip2px(5));
        }
    }

    /**
     * Returns the same list object, emptied and refilled from a HashSet, so duplicates are gone
     * and order is the set's.
     */
    public List distinct(List list) {
        HashSet h = new HashSet(list);
        list.clear();
        list.addAll(h);
        return list;
    }

    static class CauseItem {
        private boolean selected;
        private String text;

        public CauseItem(boolean selected, String text) {
            this.selected = selected;
            this.text = text;
        }

        static void setSelected(CauseItem item, boolean selected) {
            item.selected = selected;
        }

        static String getText(CauseItem item) {
            return item.text;
        }

        static boolean isSelected(CauseItem item) {
            return item.selected;
        }
    }

    class CauseAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public CauseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inverse_feedback, parent, false);
            return new CauseViewHolder(view);
        }

        public void bindItem(@NonNull CauseViewHolder holder, int position) {
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(CauseItem.isSelected((CauseItem) causeItems.get(position)));
            holder.checkBox.setText(CauseItem.getText((CauseItem) causeItems.get(position)));
            // The old listener is cleared before setChecked and the new one set after, so the
            // rebind does not write the recycled view's old state into any position.
            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(position, buttonView, isChecked));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItem((CauseViewHolder) holder, position);
        }

        /**
         * Writes the checkbox state into the model first, then recounts the whole list so the
         * header shows the count, or the defaults once none is checked.
         */
        private void onCheckChanged(int position, CompoundButton buttonView, boolean isChecked) {
            CauseItem.setSelected((CauseItem) causeItems.get(position), isChecked);
            Integer[] selected = getSelectedIndices();
            if (selected.length > 0) {
                feedbackTv.setText("确定");
                causeTv.setText("已选择" + selected.length + "个理由");
            } else {
                setDefaultTexts();
            }
        }

        @Override
        public int getItemCount() {
            return causeItems.size();
        }

        class CauseViewHolder extends RecyclerView.ViewHolder {
            CheckBox checkBox;

            public CauseViewHolder(View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.inverse_cause_cb);
            }
        }
    }

    public void setListener(OnFeedbackSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * Collects checked texts in list order; with none checked it returns only the default phrase,
     * so the request always carries a reason.
     */
    public List getSelectedCauses() {
        List selectedTexts = new ArrayList();
        for (int i = 0; i < causeItems.size(); i++) {
            CauseItem item = (CauseItem) causeItems.get(i);
            if (CauseItem.isSelected(item)) {
                selectedTexts.add(CauseItem.getText(item));
            }
        }
        if (selectedTexts.isEmpty()) {
            selectedTexts.add("不感兴趣");
        }
        return selectedTexts;
    }
}
