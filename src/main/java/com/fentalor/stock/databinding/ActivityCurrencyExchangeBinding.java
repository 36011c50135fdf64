/*
 * Gives an activity typed access to the views of the activity_currency_exchange layout, whose root
 * is a LinearLayout. inflate builds the tree from the layout resource and passes its root to bind;
 * bind can also be called on a tree inflated elsewhere. bind makes twenty-seven child lookups by
 * id in a fixed order, nesting each inside the success of the previous one, and constructs the
 * object only when all are found. On the first miss it throws with that id's resource name. The
 * root is not looked up but cast directly, and it fills both the private rootView and the public
 * contentLayout field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

/**
 * All twenty-eight public view fields plus the root are final and set once in the private
 * constructor, so the references never change after construction.
 */
public final class ActivityCurrencyExchangeBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as contentLayout, because bind passes the cast
     * root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up first in bind, so its absence is reported before any other missing view.
     */
    @NonNull
    public final LinearLayout accountLayout;

    /**
     * Bound from R.id.account_type_iv into a TextView local, so the view with that id in the
     * layout has to be a TextView or a ClassCastException is thrown.
     */
    @NonNull
    public final TextView accountTypeIv;

    /**
     * Not found by id: bind casts rootView itself and stores it here, so anything done through
     * contentLayout acts on the whole layout root.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Looked up right after the root is cast, since contentLayout needs no search.
     */
    @NonNull
    public final ImageView cryptosAccountTypeIv;

    /**
     * Like every public field here, it is non-null for the lifetime of the binding, so callers can
     * use it without null checks.
     */
    @NonNull
    public final Button exchangeBtn;

    @NonNull
    public final TextView fundAccountTv;

    @NonNull
    public final ImageView imageCleanIn;

    @NonNull
    public final ImageView imageCleanOut;

    /**
     * indicator and indicatorIn are separate LinearLayout lookups. A missing indicator is reported
     * even if indicatorIn is also missing, because indicator is checked first.
     */
    @NonNull
    public final LinearLayout indicator;

    @NonNull
    public final LinearLayout indicatorIn;

    /**
     * inputMoney and inputMoneyIn must both exist as EditText views; either one missing stops
     * construction.
     */
    @NonNull
    public final EditText inputMoney;

    @NonNull
    public final EditText inputMoneyIn;

    @NonNull
    public final ImageView ivExchange;

    @NonNull
    public final ImageView ivSwitchTradeAccount;

    /**
     * The left and right currency layouts are found by ids spelled exactly like these field names,
     * R.id.mCurrencyLeftLayout and R.id.mCurrencyRightLayout, unlike most ids here, which use
     * underscores.
     */
    @NonNull
    public final LinearLayout mCurrencyLeftLayout;

    @NonNull
    public final LinearLayout mCurrencyRightLayout;

    /**
     * Uses the same R.id.title_bar as the other bindings. Lookups are scoped to this root, so a
     * title_bar elsewhere in the window is not picked up.
     */
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView titleTv;

    /**
     * tvAllExchange through tvTips are all TextView lookups, made in this declared order, which
     * matches the nesting in bind.
     */
    @NonNull
    public final TextView tvAllExchange;

    @NonNull
    public final TextView tvAvailableMoney;

    @NonNull
    public final TextView tvCoinLeft;

    @NonNull
    public final TextView tvCoinRight;

    @NonNull
    public final TextView tvExchangeRate;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final TextView tvHsTips;

    @NonNull
    public final TextView tvMoneyType;

    @NonNull
    public final TextView tvMoneyTypeIn;

    /**
     * Looked up last, so its absence is reported only when all twenty-six other lookups succeeded.
     */
    @NonNull
    public final TextView tvTips;

    /**
     * bind passes the root twice, as rootView and as contentLayout. No argument is checked here,
     * since bind already guarantees each is non-null.
     */
    private ActivityCurrencyExchangeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout accountLayout, @NonNull TextView accountTypeIv, @NonNull LinearLayout contentLayout, @NonNull ImageView cryptosAccountTypeIv, @NonNull Button exchangeBtn, @NonNull TextView fundAccountTv, @NonNull ImageView imageCleanIn, @NonNull ImageView imageCleanOut, @NonNull LinearLayout indicator, @NonNull LinearLayout indicatorIn, @NonNull EditText inputMoney, @NonNull EditText inputMoneyIn, @NonNull ImageView ivExchange, @NonNull ImageView ivSwitchTradeAccount, @NonNull LinearLayout mCurrencyLeftLayout, @NonNull LinearLayout mCurrencyRightLayout, @NonNull TitleBar titleBar, @NonNull TextView titleTv, @NonNull TextView tvAllExchange, @NonNull TextView tvAvailableMoney, @NonNull TextView tvCoinLeft, @NonNull TextView tvCoinRight, @NonNull TextView tvExchangeRate, @NonNull TextView tvHistory, @NonNull TextView tvHsTips, @NonNull TextView tvMoneyType, @NonNull TextView tvMoneyTypeIn, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.accountLayout = accountLayout;
        this.accountTypeIv = accountTypeIv;
        this.contentLayout = contentLayout;
        this.cryptosAccountTypeIv = cryptosAccountTypeIv;
        this.exchangeBtn = exchangeBtn;
        this.fundAccountTv = fundAccountTv;
        this.imageCleanIn = imageCleanIn;
        this.imageCleanOut = imageCleanOut;
        this.indicator = indicator;
        this.indicatorIn = indicatorIn;
        this.inputMoney = inputMoney;
        this.inputMoneyIn = inputMoneyIn;
        this.ivExchange = ivExchange;
        this.ivSwitchTradeAccount = ivSwitchTradeAccount;
        this.mCurrencyLeftLayout = mCurrencyLeftLayout;
        this.mCurrencyRightLayout = mCurrencyRightLayout;
        this.titleBar = titleBar;
        this.titleTv = titleTv;
        this.tvAllExchange = tvAllExchange;
        this.tvAvailableMoney = tvAvailableMoney;
        this.tvCoinLeft = tvCoinLeft;
        this.tvCoinRight = tvCoinRight;
        this.tvExchangeRate = tvExchangeRate;
        this.tvHistory = tvHistory;
        this.tvHsTips = tvHsTips;
        this.tvMoneyType = tvMoneyType;
        this.tvMoneyTypeIn = tvMoneyTypeIn;
        this.tvTips = tvTips;
    }

    /**
     * Returns the LinearLayout root, narrowed from the ViewBinding return type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static ActivityCurrencyExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCurrencyExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. With true, LayoutInflater would return parent rather than
        // the layout root, and bind would then cast and search the wrong view. A non-null parent
        // still lends layout params.
        View root = inflater.inflate(R.layout.activity_currency_exchange, parent, false);
        // Attaching is done here instead. parent must then be non-null, because addView is called
        // on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCurrencyExchangeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Since it is set before each findChildViewById
        // call, after a miss it names the missing view.
        int id;
        id = R.id.accountLayout;
        // findChildViewById searches beneath rootView and returns null when no view carries the
        // id, which is what each null check below tests.
        LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
        if (accountLayout != null) {
            id = R.id.account_type_iv;
            TextView accountTypeIv = ViewBindings.findChildViewById(rootView, id);
            if (accountTypeIv != null) {
                // This cast happens before the remaining lookups. A root that is not a
                // LinearLayout therefore fails with ClassCastException even when all child views
                // are present, and without a missing-id message.
                LinearLayout contentLayout = (LinearLayout) rootView;
                id = R.id.cryptos_account_type_iv;
                ImageView cryptosAccountTypeIv = ViewBindings.findChildViewById(rootView, id);
                if (cryptosAccountTypeIv != null) {
                    id = R.id.exchange_btn;
                    Button exchangeBtn = ViewBindings.findChildViewById(rootView, id);
                    if (exchangeBtn != null) {
                        id = R.id.fund_account_tv;
                        TextView fundAccountTv = ViewBindings.findChildViewById(rootView, id);
                        if (fundAccountTv != null) {
                            id = R.id.image_clean_in;
                            ImageView imageCleanIn = ViewBindings.findChildViewById(rootView, id);
                            if (imageCleanIn != null) {
                                id = R.id.image_clean_out;
                                ImageView imageCleanOut = ViewBindings.findChildViewById(rootView, id);
                                if (imageCleanOut != null) {
                                    id = R.id.indicator;
                                    LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
                                    if (indicator != null) {
                                        id = R.id.indicator_in;
                                        LinearLayout indicatorIn = ViewBindings.findChildViewById(rootView, id);
                                        if (indicatorIn != null) {
                                            id = R.id.input_money;
                                            // Assigning to an EditText local casts the found view,
                                            // so a view of another class under input_money throws
                                            // ClassCastException rather than the missing-view
                                            // error.
                                            EditText inputMoney = ViewBindings.findChildViewById(rootView, id);
                                            if (inputMoney != null) {
                                                id = R.id.input_money_in;
                                                EditText inputMoneyIn = ViewBindings.findChildViewById(rootView, id);
                                                if (inputMoneyIn != null) {
                                                    id = R.id.iv_exchange;
                                                    ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
                                                    if (ivExchange != null) {
                                                        id = R.id.iv_switch_trade_account;
                                                        ImageView ivSwitchTradeAccount = ViewBindings.findChildViewById(rootView, id);
                                                        if (ivSwitchTradeAccount != null) {
                                                            id = R.id.mCurrencyLeftLayout;
                                                            LinearLayout mCurrencyLeftLayout = ViewBindings.findChildViewById(rootView, id);
                                                            if (mCurrencyLeftLayout != null) {
                                                                id = R.id.mCurrencyRightLayout;
                                                                LinearLayout mCurrencyRightLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (mCurrencyRightLayout != null) {
                                                                    id = R.id.title_bar;
                                                                    TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                                                                    if (titleBar != null) {
                                                                        id = R.id.title_tv;
                                                                        TextView titleTv = ViewBindings.findChildViewById(rootView, id);
                                                                        if (titleTv != null) {
                                                                            id = R.id.tv_all_exchange;
                                                                            TextView tvAllExchange = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvAllExchange != null) {
                                                                                id = R.id.tv_available_money;
                                                                                TextView tvAvailableMoney = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvAvailableMoney != null) {
                                                                                    id = R.id.tv_coin_left;
                                                                                    // tvCoinLeft and tvCoinRight are distinct lookups of
                                                                                    // the same type, so a layout that swaps their ids
                                                                                    // still binds without any error.
                                                                                    TextView tvCoinLeft = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvCoinLeft != null) {
                                                                                        id = R.id.tv_coin_right;
                                                                                        TextView tvCoinRight = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvCoinRight != null) {
                                                                                            id = R.id.tv_exchange_rate;
                                                                                            TextView tvExchangeRate = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvExchangeRate != null) {
                                                                                                id = R.id.tv_history;
                                                                                                TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvHistory != null) {
                                                                                                    id = R.id.tv_hs_tips;
                                                                                                    TextView tvHsTips = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvHsTips != null) {
                                                                                                        id = R.id.tv_money_type;
                                                                                                        TextView tvMoneyType = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvMoneyType != null) {
                                                                                                            id = R.id.tv_money_type_in;
                                                                                                            TextView tvMoneyTypeIn = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvMoneyTypeIn != null) {
                                                                                                                id = R.id.tv_tips;
                                                                                                                TextView tvTips = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvTips != null) {
                                                                                                                    // Argument order must match the constructor's
                                                                                                                    // parameter order exactly. Several neighbours share
                                                                                                                    // a type, for example the TextViews tvCoinLeft and
                                                                                                                    // tvCoinRight, so a swap would still compile but
                                                                                                                    // bind the wrong views.
                                                                                                                    return new ActivityCurrencyExchangeBinding(contentLayout, accountLayout, accountTypeIv, contentLayout, cryptosAccountTypeIv, exchangeBtn, fundAccountTv, imageCleanIn, imageCleanOut, indicator, indicatorIn, inputMoney, inputMoneyIn, ivExchange, ivSwitchTradeAccount, mCurrencyLeftLayout, mCurrencyRightLayout, titleBar, titleTv, tvAllExchange, tvAvailableMoney, tvCoinLeft, tvCoinRight, tvExchangeRate, tvHistory, tvHsTips, tvMoneyType, tvMoneyTypeIn, tvTips);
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
        // Worked case: if exchange_btn is missing, id was last set to R.id.exchange_btn and the
        // chain stops there. The message ends with that id's full resource name, and later views
        // such as tv_tips are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
