/*
 * Bottom popup that lists an IPO's quantity and charge options and lets the user pick one. The
 * constructor inflates the layout, dims the host activity, wires the touch, dismiss and button
 * listeners, and fills the list through SlimAdapter when options exist. Each row is bound by
 * comparing its required cash with ipoBalance, which sets its text and its enough-balance flag.
 * Tapping a row moves the highlight and the current selection, and confirm passes that selection
 * to the listener and dismisses. Dismissing restores the host window's alpha.
 */
package com.fentalor.stock.module.quote.market.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.bean.CaptitalAccountInfo;
import com.fentalor.stock.module.quote.api.bean.IpoInfo;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.views.itemdivider.CommonItemDivider;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.inject.IViewInjector;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.utils.Utils;

import java.util.List;
import java.util.Locale;

public class SubscribePopupWindow extends PopupWindow {

    private Context context;
    private IpoInfo ipoInfo;
    private CaptitalAccountInfo captialAccountInfo;
    /**
     * Compared only with "1" and "2" when rows are bound; it picks both the required-cash rule and
     * the row text.
     */
    private String subscribeType;
    /**
     * Cash available for the subscription, compared with each row's required amount.
     */
    private double ipoBalance;

    /**
     * Current selection: it starts as the constructor argument, is replaced by row taps and is
     * sent to the listener on confirm; it may be null.
     */
    private IpoInfo.QtyAndCharge qtyAndCharge;
    private OnChargeSelectedListener listener;

    private String currency;

    private View contentView;
    private RecyclerView recycler;
    private TextView tvCancel;
    private TextView tvConfirm;

    public interface OnChargeSelectedListener {
        void onChargeSelected(IpoInfo.QtyAndCharge qtyAndCharge);
    }

    public SubscribePopupWindow(Context context, IpoInfo ipoInfo, CaptitalAccountInfo captialAccountInfo, IpoInfo.QtyAndCharge qtyAndCharge, double ipoBalance, String subscribeType) {
        this.context = context;
        this.ipoInfo = ipoInfo;
        this.captialAccountInfo = captialAccountInfo;
        this.subscribeType = subscribeType;
        this.ipoBalance = ipoBalance;
        // Integer.parseInt throws NumberFormatException if the money type is not a decimal
        // integer.
        this.currency = StockUiUtils.getCurrencyName(context, Integer.parseInt(ipoInfo.getMoneyType()));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.layout_pop_stock_subscribe, null);
        recycler = contentView.findViewById(R.id.recycler_view);
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recycler.addItemDecoration(new CommonItemDivider(context, 1, (int) context.getResources().getDimension(R.dimen.dp_066), context.getResources().getColor(R.color.dividerColor)));
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvConfirm = contentView.findViewById(R.id.tv_confirm);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true); //设置PopupWindow可获得焦点
        setAnimationStyle(R.style.popupAnimation);
        // The context must be an Activity; any other context throws ClassCastException here.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        // Dims the host window while the popup shows; the dismiss listener sets the alpha back to
        // 1.0.
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        bindListeners(activity);

        List<IpoInfo.QtyAndCharge> qtyAndCharges = ipoInfo.getQtyAndCharges();
        // Stored before the adapter is created so row binding can highlight the preselected
        // option.
        this.qtyAndCharge = qtyAndCharge;
        // With a null or empty list no adapter is attached, and the popup shows only its buttons.
        if (qtyAndCharges != null && qtyAndCharges.size() > 0) {
            setupChargeList(qtyAndCharges);
        }
    }


    private static void restoreWindowAlpha(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
    }

    private void onConfirmClick(View view) {
        // Without a listener or a selection the tap does nothing and the popup stays open.
        if (listener != null && qtyAndCharge != null) {
            listener.onChargeSelected(qtyAndCharge);
            dismiss();
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private boolean onTouchOutside(Activity activity, View view, MotionEvent e) {
        // Every event on the content view is consumed; only the finger lift closes the popup.
        if (e.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1.0f; //0.0-1.0
            activity.getWindow().setAttributes(lp);
        }
        return true;
    }

    private void bindListeners(Activity activity) {
        contentView.setOnTouchListener((v, event) -> onTouchOutside(activity, v, event));
        // Runs on each dismiss, including confirm and cancel, so the dim is removed however the
        // popup closes.
        setOnDismissListener(() -> restoreWindowAlpha(activity));
        tvCancel.setOnClickListener(view -> onCancelClick(view));
        tvConfirm.setOnClickListener(view -> onConfirmClick(view));
    }

    private void setupChargeList(List<IpoInfo.QtyAndCharge> data) {
        SlimAdapter.create()
                .register(R.layout.item_subscribe_tap, IpoInfo.QtyAndCharge.class, (qtyAndCharge, injector) -> bindChargeItem(qtyAndCharge, injector))
                .attachTo(recycler)
                .updateData(data);
    }

    private void bindChargeItem(IpoInfo.QtyAndCharge qtyAndCharge, IViewInjector injector) {
        TextView tvChargeInfo = injector.findViewById(R.id.tv_item);
        // The "old" tag marks the highlighted row so selectCharge can find it and clear it;
        // matching uses QtyAndCharge.equals.
        if (qtyAndCharge.equals(this.qtyAndCharge)) {
            tvChargeInfo.setTag("old");
            tvChargeInfo.setTextColor(BaseApplication.get().getResources().getColor(R.color.dark_default_text_color));
        } else {
            tvChargeInfo.setTag(null);
            tvChargeInfo.setTextColor(BaseApplication.get().getResources().getColor(R.color.dark_third_text_color));
        }
        double balance;
        // Required cash is the row's least cash for type "2", and otherwise the applied amount
        // plus the booking fee. For example, 10000 + 50 = 10050, so an ipoBalance of 10000 marks
        // the row short.
        if ("2".equals(subscribeType)) {
            //可融资
            balance = leastCashOf(qtyAndCharge);
        } else {
            balance = qtyAndCharge.getApplied_amount() + ipoInfo.getBookingFee();
        }
        double appliedAmount = qtyAndCharge.getApplied_amount();
        String text;
        if (ipoBalance < balance) {
            // Type "1" shows a plain cash-short text; other types show the quantity line plus a
            // financing line with the required cash from Utils.up, the currency and the financing
            // multiple.
            if ("1".equals(subscribeType))
                text = String.format(Locale.ENGLISH, context.getResources().getString(R.string.subscribe_crash_not_enough), qtyAndCharge.getShared_applied(), Utils.reBuildNum(2, appliedAmount), currency);
            else
                text = String.format(Locale.ENGLISH, context.getResources().getString(R.string.subscribe_pop_window_num_and_money), qtyAndCharge.getShared_applied(), Utils.reBuildNum(2, appliedAmount), currency) + "\n" +
                        String.format(context.getResources().getString(R.string.subscribe_finance_crash_not_enough), "" + Utils.up(balance, 2), currency, Utils.reBuildNum(0, qtyAndCharge.getFinancingMultiple()));
            // The flag is written onto the data item itself, so the QtyAndCharge handed to the
            // listener carries whether the balance covered it.
            qtyAndCharge.setIpoBalanceEnough(false);
        } else {
            text = String.format(Locale.ENGLISH, context.getResources().getString(R.string.subscribe_pop_window_num_and_money), qtyAndCharge.getShared_applied(), Utils.reBuildNum(2, appliedAmount), currency);
            qtyAndCharge.setIpoBalanceEnough(true);
        }
        tvChargeInfo.setText(text);
        injector.itemView().setOnClickListener(v -> selectCharge(tvChargeInfo, qtyAndCharge, v));
    }

    private void selectCharge(TextView tvChargeInfo, IpoInfo.QtyAndCharge qtyAndCharge, View view) {
        // Clears the previously highlighted row, found by its tag, before marking the tapped one.
        TextView selectedDiscount = recycler.findViewWithTag("old");
        if (selectedDiscount != null) {
            selectedDiscount.setTag(null);
            selectedDiscount.setTextColor(BaseApplication.get().getResources().getColor(R.color.dark_third_text_color));
        }
        tvChargeInfo.setTag("old");
        tvChargeInfo.setTextColor(BaseApplication.get().getResources().getColor(R.color.dark_default_text_color));
        // Only the in-memory selection changes; the listener hears of it on confirm.
        this.qtyAndCharge = qtyAndCharge;
    }

    private double leastCashOf(IpoInfo.QtyAndCharge qtyAndCharge) {
        // A null ipoInfo gives 0 required cash, so the row counts as covered unless ipoBalance is
        // negative.
        if (this.ipoInfo == null) return 0.0;
        return qtyAndCharge.getLeastCash();
    }

    /**
     * Must be set before confirm is tapped, or the confirm tap is ignored.
     */
    public void setListener(OnChargeSelectedListener listener) {
        this.listener = listener;
    }
}
