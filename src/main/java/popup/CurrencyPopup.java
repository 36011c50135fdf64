/*
 * Shows a focusable popup that lists strings and reports the row the user taps; the strings are
 * either every key of the given map or the list stored under one key. The constructor builds the
 * list, inflates the layout, dims the host activity's window and wires listeners before attaching
 * the adapter. bindItem marks the currently selected string with the tag "old" and an accent
 * colour. onItemClick moves that tag to the tapped row, so only one row is highlighted. The
 * dismiss listener restores the window alpha whichever way the popup closes.
 */
package popup;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ColorUtils2;
import com.fentalor.stock.views.itemdivider.CommonItemDivider;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.inject.IViewInjector;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.utils.UIUtil;

import currency.CurrencyFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CurrencyPopup extends PopupWindow {
    private View contentView;
    private List items;
    private String selected;
    private CurrencyPopup.OnSelectListener listener;
    private RecyclerView recyclerView;
    private TextView cancelView;

    /**
     * With showMarkets the rows are the map's keys; otherwise they are the list under key, or no
     * rows when that key maps to nothing. The context must be an Activity, because it is cast for
     * window dimming.
     */
    public CurrencyPopup(final Context context, String selected, Map map, String key, boolean showMarkets) {
        this.selected = selected;
        items = new ArrayList<String>();
        if (showMarkets) {
            items.addAll(map.keySet());
        } else {
            List list = (List) map.get(key);
            if (list != null) {
                items.addAll(list);
            }
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        contentView = inflater.inflate(R.layout.layout_pop_select_current, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        // Orientation 1 is vertical, and false keeps the layout unreversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
        recyclerView.addItemDecoration(new CommonItemDivider(context, 1, UIUtil.dip2px(1.0f), ColorUtils2.getColor(R.color.dividerColor)));
        cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);
        setContentView(contentView);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the popup spans the width and sizes its
        // height to the content.
        setWidth(-1);
        setHeight(-2);
        setFocusable(true);
        setAnimationStyle(R.style.popupAnimation);

        Activity activity = (Activity) context;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Alpha 0.7 fades the host window while the popup is open; restoreWindowAlpha sets it back
        // to 1.0 on dismiss.
        params.alpha = 0.7f;
        activity.getWindow().setAttributes(params);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        bindListeners(activity);
        setupAdapter();
    }

    private static void restoreWindowAlpha(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        activity.getWindow().setAttributes(params);
    }

    private void bindItem(String item, IViewInjector injector) {
        TextView textView = (TextView) injector.findViewById(R.id.tv_item);
        // The tag "old" lets onItemClick find the highlighted row with findViewWithTag. Other rows
        // clear the tag and colour, because the recycler reuses views that may still carry them.
        if (item.equals(selected)) {
            textView.setTag("old");
            textView.setTextColor(BaseApplication.get().getResources().getColor(R.color.colorAccent));
        } else {
            textView.setTag(null);
            textView.setTextColor(BaseApplication.get().getResources().getColor(R.color.dark_third_text_color));
        }

        textView.setText(getDisplayName(item));
        // The click handler captures this row's text view and item, so the handler sees the row as
        // it was last bound.
        injector.itemView().setOnClickListener(v -> this.onItemClick(textView, item, v));
    }

    private String getDisplayName(String item) {
        return CurrencyFormatter.shared.getDisplayName(item);
    }

    private void setupAdapter() {
        // Registers one row type for String items, binds each through bindItem and loads the list
        // built in the constructor.
        SlimAdapter.create().register(R.layout.item_currency, String.class, (item, injector) -> this.bindItem(item, injector)).attachTo(recyclerView).updateData(items);
    }

    /**
     * A touch reaching ACTION_UP dismisses the popup; returning true consumes every touch event on
     * the content view.
     */
    private boolean onTouch(Activity activity, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = 1.0f;
            activity.getWindow().setAttributes(params);
        }
        return true;
    }

    private void onItemClick(TextView textView, String item, View view) {
        // Clears the previous highlight before moving it to the tapped row; if no highlighted row
        // is on screen, only the new row changes.
        TextView oldTextView = (TextView) recyclerView.findViewWithTag("old");
        if (null != oldTextView) {
            oldTextView.setTag(null);
            oldTextView.setTextColor(BaseApplication.get().getResources().getColor(R.color.dark_third_text_color));
        }

        textView.setTag("old");
        textView.setTextColor(BaseApplication.get().getResources().getColor(R.color.colorAccent));

        // Without a listener the choice is only stored and highlighted, and the popup stays open.
        selected = item;
        if (listener != null) {
            listener.onSelected(item);
            dismiss();
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void bindListeners(Activity activity) {
        contentView.setOnTouchListener((view, event) -> this.onTouch(activity, view, event));
        // Because this runs on dismiss, a cancel tap, a selection or an outside touch each bring
        // the window back to full opacity.
        setOnDismissListener(() -> restoreWindowAlpha(activity));
        cancelView.setOnClickListener(view -> this.onCancelClick(view));
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onSelected(String selected);
    }
}
