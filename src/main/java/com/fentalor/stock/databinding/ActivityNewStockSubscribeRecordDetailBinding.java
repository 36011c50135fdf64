/*
 * Binds the views of the new-stock subscription record detail layout to typed fields, so an
 * activity can reach them without looking them up again. inflate builds the layout, optionally
 * adds it to a parent, and hands the root to bind. bind looks up each required child by ID in a
 * fixed order and wraps the record_finance_property_layout child in its own binding. It then
 * passes every result to the private constructor. The first lookup that returns null ends the
 * chain with an exception naming that ID, so a caller either gets a binding with all fields set or
 * none at all.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.GapLayout;
import com.fentalor.stock.views.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds 30 public view references plus the private root, all final and set once in the
 * constructor, so the binding never changes which views it points to after bind returns.
 */
public final class ActivityNewStockSubscribeRecordDetailBinding implements ViewBinding {
    /**
     * The ten GapLayout fields each hold the view found under the matching gap_subscribe_* ID.
     */
    public final GapLayout gapSubscribeCompensatory;
    public final GapLayout gapSubscribeEndTime;
    public final GapLayout gapSubscribeHoldStockNum;
    public final GapLayout gapSubscribeMode;
    public final GapLayout gapSubscribePublishedTime;
    public final GapLayout gapSubscribeReturnMoney;
    public final GapLayout gapSubscribeStockNum;
    public final GapLayout gapSubscribeTime;
    public final GapLayout gapSubscribeTotalMoney;
    public final GapLayout gapSubscribeType;
    public final LinearLayout llSubscribeChangeAndRevocation;
    public final RelativeLayout mFinanceInterestAmountLayout;
    /**
     * Unlike the other fields, this is a nested binding rather than a view. Its inner views are
     * reached as fields of RecordFinancePropertyLayoutBinding, not of this class.
     */
    public final RecordFinancePropertyLayoutBinding recordFinancePropertyLayout;
    /**
     * Filled from the view at R.id.refresh_layout, which bind keeps in a local named
     * smartRefreshLayout before passing it here.
     */
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout rlStockBase;
    public final TextView statusDetailTv;
    public final LinearLayout statusLayout;
    public final TextView stockCodeTv;
    public final TextView stockNameTv;
    public final TextView subscribeCommissionChargeKey;
    public final TextView subscribeCommissionChargeValue;
    public final TextView subscribeFinanceInterestAmountKey;
    public final TextView subscribeFinanceInterestAmountValue;
    public final TextView subscribeMoneyKey;
    public final TextView subscribeMoneyValue;
    public final TitleBar titleBar;
    public final TextView tvReconfirm;
    public final TextView tvStatusName;
    public final TextView tvSubscribeChange;
    public final TextView tvSubscribeRevocation;
    /**
     * Kept private and exposed only through getRoot. Its type is LinearLayout because bind casts
     * rootView to LinearLayout, so the layout's top element must be a LinearLayout or that cast
     * throws ClassCastException.
     */
    private final LinearLayout root;

    private ActivityNewStockSubscribeRecordDetailBinding(@NonNull LinearLayout root, @NonNull GapLayout gapSubscribeCompensatory, @NonNull GapLayout gapSubscribeEndTime, @NonNull GapLayout gapSubscribeHoldStockNum, @NonNull GapLayout gapSubscribeMode, @NonNull GapLayout gapSubscribePublishedTime, @NonNull GapLayout gapSubscribeReturnMoney, @NonNull GapLayout gapSubscribeStockNum, @NonNull GapLayout gapSubscribeTime, @NonNull GapLayout gapSubscribeTotalMoney, @NonNull GapLayout gapSubscribeType, @NonNull LinearLayout llSubscribeChangeAndRevocation, @NonNull RelativeLayout mFinanceInterestAmountLayout, @NonNull RecordFinancePropertyLayoutBinding recordFinancePropertyLayout, @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlStockBase, @NonNull TextView statusDetailTv, @NonNull LinearLayout statusLayout, @NonNull TextView stockCodeTv, @NonNull TextView stockNameTv, @NonNull TextView subscribeCommissionChargeKey, @NonNull TextView subscribeCommissionChargeValue, @NonNull TextView subscribeFinanceInterestAmountKey, @NonNull TextView subscribeFinanceInterestAmountValue, @NonNull TextView subscribeMoneyKey, @NonNull TextView subscribeMoneyValue, @NonNull TitleBar titleBar, @NonNull TextView tvReconfirm, @NonNull TextView tvStatusName, @NonNull TextView tvSubscribeChange, @NonNull TextView tvSubscribeRevocation) {
        this.root = root;
        this.gapSubscribeCompensatory = gapSubscribeCompensatory;
        this.gapSubscribeEndTime = gapSubscribeEndTime;
        this.gapSubscribeHoldStockNum = gapSubscribeHoldStockNum;
        this.gapSubscribeMode = gapSubscribeMode;
        this.gapSubscribePublishedTime = gapSubscribePublishedTime;
        this.gapSubscribeReturnMoney = gapSubscribeReturnMoney;
        this.gapSubscribeStockNum = gapSubscribeStockNum;
        this.gapSubscribeTime = gapSubscribeTime;
        this.gapSubscribeTotalMoney = gapSubscribeTotalMoney;
        this.gapSubscribeType = gapSubscribeType;
        this.llSubscribeChangeAndRevocation = llSubscribeChangeAndRevocation;
        this.mFinanceInterestAmountLayout = mFinanceInterestAmountLayout;
        this.recordFinancePropertyLayout = recordFinancePropertyLayout;
        this.refreshLayout = refreshLayout;
        this.rlStockBase = rlStockBase;
        this.statusDetailTv = statusDetailTv;
        this.statusLayout = statusLayout;
        this.stockCodeTv = stockCodeTv;
        this.stockNameTv = stockNameTv;
        this.subscribeCommissionChargeKey = subscribeCommissionChargeKey;
        this.subscribeCommissionChargeValue = subscribeCommissionChargeValue;
        this.subscribeFinanceInterestAmountKey = subscribeFinanceInterestAmountKey;
        this.subscribeFinanceInterestAmountValue = subscribeFinanceInterestAmountValue;
        this.subscribeMoneyKey = subscribeMoneyKey;
        this.subscribeMoneyValue = subscribeMoneyValue;
        this.titleBar = titleBar;
        this.tvReconfirm = tvReconfirm;
        this.tvStatusName = tvStatusName;
        this.tvSubscribeChange = tvSubscribeChange;
        this.tvSubscribeRevocation = tvSubscribeRevocation;
    }

    /**
     * Returns the same object that was given to bind. That is the view a caller passes to
     * setContentView or adds to a container.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Shorthand for the three-argument inflate with no parent and no attach. With a null parent
     * the inflater builds no LayoutParams from the root's layout_* attributes.
     */
    @NonNull
    public static ActivityNewStockSubscribeRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and returns a binding over it. When attachToParent is true the new root
     * is also added to parent.
     */
    @NonNull
    public static ActivityNewStockSubscribeRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, yet parent is still passed so the inflater can build
        // LayoutParams of the parent's type. Attaching by hand afterwards keeps the returned view
        // as the layout's own root, because inflating with true would return the parent instead.
        View root = inflater.inflate(R.layout.activity_new_stock_subscribe_record_detail, parent, false);
        if (attachToParent) {
            // parent is used only on this path, so a caller that sets attachToParent to true must
            // supply a non-null parent.
            parent.addView(root);
        }
        // bind runs after any attach. If a required view is missing, the exception comes after the
        // root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityNewStockSubscribeRecordDetailBinding bind(@NonNull View rootView) {
        int i = R.id.gap_subscribe_compensatory;
        // A null result means the ID was not found. If a view does exist under the ID but has
        // another type, this cast throws ClassCastException instead of reaching the null check.
        GapLayout gapSubscribeCompensatory = (GapLayout) ViewBindings.findChildViewById(rootView, i);
        if (gapSubscribeCompensatory != null) {
            i = R.id.gap_subscribe_end_time;
            GapLayout gapSubscribeEndTime = (GapLayout) ViewBindings.findChildViewById(rootView, i);
            if (gapSubscribeEndTime != null) {
                i = R.id.gap_subscribe_hold_stock_num;
                GapLayout gapSubscribeHoldStockNum = (GapLayout) ViewBindings.findChildViewById(rootView, i);
                if (gapSubscribeHoldStockNum != null) {
                    i = R.id.gap_subscribe_mode;
                    GapLayout gapSubscribeMode = (GapLayout) ViewBindings.findChildViewById(rootView, i);
                    if (gapSubscribeMode != null) {
                        i = R.id.gap_subscribe_published_time;
                        GapLayout gapSubscribePublishedTime = (GapLayout) ViewBindings.findChildViewById(rootView, i);
                        if (gapSubscribePublishedTime != null) {
                            i = R.id.gap_subscribe_return_money;
                            GapLayout gapSubscribeReturnMoney = (GapLayout) ViewBindings.findChildViewById(rootView, i);
                            if (gapSubscribeReturnMoney != null) {
                                i = R.id.gap_subscribe_stock_num;
                                GapLayout gapSubscribeStockNum = (GapLayout) ViewBindings.findChildViewById(rootView, i);
                                if (gapSubscribeStockNum != null) {
                                    i = R.id.gap_subscribe_time;
                                    GapLayout gapSubscribeTime = (GapLayout) ViewBindings.findChildViewById(rootView, i);
                                    if (gapSubscribeTime != null) {
                                        i = R.id.gap_subscribe_total_money;
                                        GapLayout gapSubscribeTotalMoney = (GapLayout) ViewBindings.findChildViewById(rootView, i);
                                        if (gapSubscribeTotalMoney != null) {
                                            i = R.id.gap_subscribe_type;
                                            GapLayout gapSubscribeType = (GapLayout) ViewBindings.findChildViewById(rootView, i);
                                            if (gapSubscribeType != null) {
                                                i = R.id.ll_subscribe_change_and_revocation;
                                                // The change-and-revocation row is required like the
                                                // rest; a null here ends binding with this ID in the
                                                // message.
                                                LinearLayout llSubscribeChangeAndRevocation = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                if (llSubscribeChangeAndRevocation != null) {
                                                    i = R.id.mFinanceInterestAmountLayout;
                                                    RelativeLayout mFinanceInterestAmountLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                    // Declared outside the condition so the lookup can
                                                    // assign it inside the if below and still use it in
                                                    // the branch.
                                                    View recordFinancePropertyView;
                                                    // Two lookups share one condition. The assignment to
                                                    // i inside the && runs only when
                                                    // mFinanceInterestAmountLayout is non-null. So if
                                                    // that layout is missing, i still holds
                                                    // R.id.mFinanceInterestAmountLayout. If only the
                                                    // second lookup fails, i holds
                                                    // R.id.record_finance_property_layout, and the error
                                                    // names whichever view actually failed.
                                                    if (mFinanceInterestAmountLayout != null && (recordFinancePropertyView = ViewBindings.findChildViewById(rootView, (i = R.id.record_finance_property_layout))) != null) {
                                                        // The found child view is handed to the nested
                                                        // binding's own bind, which resolves its inner views
                                                        // before the outer chain continues.
                                                        RecordFinancePropertyLayoutBinding recordFinancePropertyLayout = RecordFinancePropertyLayoutBinding.bind(recordFinancePropertyView);
                                                        i = R.id.refresh_layout;
                                                        // Found here under a different local name and stored
                                                        // into the refreshLayout field by the constructor.
                                                        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, i);
                                                        if (smartRefreshLayout != null) {
                                                            i = R.id.rl_stock_base;
                                                            RelativeLayout rlStockBase = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                            if (rlStockBase != null) {
                                                                i = R.id.status_detail_tv;
                                                                TextView statusDetailTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                if (statusDetailTv != null) {
                                                                    i = R.id.statusLayout;
                                                                    // The statusLayout ID is camelCase, unlike most IDs
                                                                    // here, so any rename in the layout must keep that
                                                                    // exact name.
                                                                    LinearLayout statusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                    if (statusLayout != null) {
                                                                        i = R.id.stock_code_tv;
                                                                        TextView stockCodeTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                        if (stockCodeTv != null) {
                                                                            i = R.id.stock_name_tv;
                                                                            TextView stockNameTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                            if (stockNameTv != null) {
                                                                                i = R.id.subscribe_commission_charge_key;
                                                                                TextView subscribeCommissionChargeKey = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                if (subscribeCommissionChargeKey != null) {
                                                                                    i = R.id.subscribe_commission_charge_value;
                                                                                    // Key and value TextViews come in pairs (commission
                                                                                    // charge, finance interest amount, money), and each
                                                                                    // half of a pair is checked on its own, so the
                                                                                    // message can point to either one.
                                                                                    TextView subscribeCommissionChargeValue = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                    if (subscribeCommissionChargeValue != null) {
                                                                                        i = R.id.subscribe_finance_interest_amount_key;
                                                                                        TextView subscribeFinanceInterestAmountKey = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                        if (subscribeFinanceInterestAmountKey != null) {
                                                                                            i = R.id.subscribe_finance_interest_amount_value;
                                                                                            TextView subscribeFinanceInterestAmountValue = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                            if (subscribeFinanceInterestAmountValue != null) {
                                                                                                i = R.id.subscribe_money_key;
                                                                                                TextView subscribeMoneyKey = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                if (subscribeMoneyKey != null) {
                                                                                                    i = R.id.subscribe_money_value;
                                                                                                    TextView subscribeMoneyValue = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                    if (subscribeMoneyValue != null) {
                                                                                                        i = R.id.title_bar;
                                                                                                        // A TitleBar is required here just like the standard
                                                                                                        // widgets; a missing or differently typed view stops
                                                                                                        // binding at this step.
                                                                                                        TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, i);
                                                                                                        if (titleBar != null) {
                                                                                                            i = R.id.tv_reconfirm;
                                                                                                            TextView tvReconfirm = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                            if (tvReconfirm != null) {
                                                                                                                i = R.id.tv_status_name;
                                                                                                                TextView tvStatusName = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                if (tvStatusName != null) {
                                                                                                                    i = R.id.tv_subscribe_change;
                                                                                                                    TextView tvSubscribeChange = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                    if (tvSubscribeChange != null) {
                                                                                                                        i = R.id.tv_subscribe_revocation;
                                                                                                                        TextView tvSubscribeRevocation = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                        // Last lookup in the chain; only when this and every
                                                                                                                        // earlier check passed is the binding built.
                                                                                                                        if (tvSubscribeRevocation != null) {
                                                                                                                            // The only return path, reached when all 30 lookups
                                                                                                                            // (29 direct views plus
                                                                                                                            // record_finance_property_layout) returned non-null.
                                                                                                                            // The cast of rootView to LinearLayout matches the
                                                                                                                            // type of getRoot.
                                                                                                                            return new ActivityNewStockSubscribeRecordDetailBinding((LinearLayout) rootView, gapSubscribeCompensatory, gapSubscribeEndTime, gapSubscribeHoldStockNum, gapSubscribeMode, gapSubscribePublishedTime, gapSubscribeReturnMoney, gapSubscribeStockNum, gapSubscribeTime, gapSubscribeTotalMoney, gapSubscribeType, llSubscribeChangeAndRevocation, mFinanceInterestAmountLayout, recordFinancePropertyLayout, smartRefreshLayout, rlStockBase, statusDetailTv, statusLayout, stockCodeTv, stockNameTv, subscribeCommissionChargeKey, subscribeCommissionChargeValue, subscribeFinanceInterestAmountKey, subscribeFinanceInterestAmountValue, subscribeMoneyKey, subscribeMoneyValue, titleBar, tvReconfirm, tvStatusName, tvSubscribeChange, tvSubscribeRevocation);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any check failed. i still holds the ID of the view that failed, and
        // getResourceName turns it into a readable name of the form package:id/name for the
        // message.
        String missingId = rootView.getResources().getResourceName(i);
        // Throws instead of returning null, so callers never hold a partly filled binding; an ID
        // unknown to the resources would make getResourceName throw first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
