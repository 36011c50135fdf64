/*
 * Binds the views of the public_mode_layout resource to typed, final fields, so callers reach each
 * control without doing their own lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind finds every required child by ID in a fixed order and checks each result
 * for null. Only when all of them are present does it call the private constructor; otherwise it
 * throws a NullPointerException that names the first missing ID. The view under
 * finance_property_layout is wrapped in its own FinancePropertyLayoutBinding instead of being
 * stored as a raw view. getRoot hands back the RelativeLayout that holds the whole tree.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class PublicModeLayoutBinding implements ViewBinding {
    @NonNull
    public final CheckBox agreementCheckBox;
    @NonNull
    public final TextView agreementText;
    @NonNull
    public final LinearLayout availLayout;
    @NonNull
    public final TextView availValueText;
    @NonNull
    public final RadioButton crashRadioButton;
    @NonNull
    public final EditText crashUseEditText;
    @NonNull
    public final RelativeLayout crashUseLayout;
    @NonNull
    public final TextView crashUseUnitText;
    @NonNull
    public final TextView commissionChargeDiscountText;
    @NonNull
    public final RelativeLayout commissionChargeLayout;
    @NonNull
    public final TextView commissionChargeOriginalText;
    /**
     * divider2 and divider3 are typed only as View, so bind applies no cast to them and accepts a
     * view of any class under those IDs.
     */
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final ImageView fqaImage;
    /**
     * Holds a separate binding object, built by FinancePropertyLayoutBinding.bind from the view
     * found under finance_property_layout, not the raw view itself.
     */
    @NonNull
    public final FinancePropertyLayoutBinding financePropertyLayout;
    @NonNull
    public final RadioButton financeRadioButton;
    @NonNull
    public final TextView getMoreAboutText;
    @NonNull
    public final TextView goRechargeText;
    @NonNull
    public final TextView normalFeeText;
    @NonNull
    public final TextView proFeeText;
    @NonNull
    public final TextView stockNameText;
    @NonNull
    public final TextView stockCodeText;
    @NonNull
    public final RelativeLayout stockBaseLayout;
    @NonNull
    public final TextView subAmountKeyText;
    @NonNull
    public final RadioGroup subscriptRadioGroup;
    @NonNull
    public final LinearLayout subscribeAgreementLayout;
    @NonNull
    public final RelativeLayout subscribeMoneyLayout;
    @NonNull
    public final TextView subscribeMoneyValueText;
    @NonNull
    public final RelativeLayout subscribeWayLayout;
    @NonNull
    public final TextView tipsCrashNotEnoughText;
    @NonNull
    public final LinearLayout tipsBlockLayout;
    /**
     * tipsLayout is filled from the ID mTipsLayout, while tipsBlockLayout below is filled from the
     * ID tips_layout. Both are LinearLayouts, so a mix-up between them still compiles.
     */
    @NonNull
    public final LinearLayout tipsLayout;
    @NonNull
    public final TextView tipsText;
    /**
     * Private and reachable only through getRoot, as the ViewBinding interface requires. It is the
     * same view that was passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * The parameters come in a different order from the field declarations, and many share the
     * type TextView, so the compiler cannot catch two swapped arguments. Any edit here must be
     * mirrored in the call at the end of bind. For example, normalFeeText is the nineteenth
     * parameter, and bind passes textView5 there, which is the view found under normal_fee.
     */
    private PublicModeLayoutBinding(@NonNull RelativeLayout root, @NonNull CheckBox agreementCheckBox,
                                    @NonNull View divider2, @NonNull View divider3, @NonNull EditText crashUseEditText,
                                    @NonNull FinancePropertyLayoutBinding financePropertyLayout, @NonNull LinearLayout availLayout,
                                    @NonNull LinearLayout subscribeAgreementLayout, @NonNull RadioButton crashRadioButton,
                                    @NonNull RelativeLayout crashUseLayout, @NonNull ImageView fqaImage,
                                    @NonNull RadioButton financeRadioButton, @NonNull TextView getMoreAboutText,
                                    @NonNull TextView subAmountKeyText, @NonNull RadioGroup subscriptRadioGroup,
                                    @NonNull TextView tipsCrashNotEnoughText, @NonNull LinearLayout tipsLayout,
                                    @NonNull TextView tipsText, @NonNull TextView normalFeeText,
                                    @NonNull TextView proFeeText, @NonNull RelativeLayout commissionChargeLayout,
                                    @NonNull RelativeLayout stockBaseLayout, @NonNull RelativeLayout subscribeMoneyLayout,
                                    @NonNull RelativeLayout subscribeWayLayout, @NonNull TextView stockCodeText,
                                    @NonNull TextView stockNameText, @NonNull LinearLayout tipsBlockLayout,
                                    @NonNull TextView agreementText, @NonNull TextView availValueText,
                                    @NonNull TextView commissionChargeDiscountText, @NonNull TextView commissionChargeOriginalText,
                                    @NonNull TextView crashUseUnitText, @NonNull TextView goRechargeText,
                                    @NonNull TextView subscribeMoneyValueText) {
        // Only reference assignments follow; no view is inspected or changed, so nothing here can
        // fail once bind has gathered all thirty-three child references.
        this.root = root;
        this.agreementCheckBox = agreementCheckBox;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.crashUseEditText = crashUseEditText;
        this.financePropertyLayout = financePropertyLayout;
        this.availLayout = availLayout;
        this.subscribeAgreementLayout = subscribeAgreementLayout;
        this.crashRadioButton = crashRadioButton;
        this.crashUseLayout = crashUseLayout;
        this.fqaImage = fqaImage;
        this.financeRadioButton = financeRadioButton;
        this.getMoreAboutText = getMoreAboutText;
        this.subAmountKeyText = subAmountKeyText;
        this.subscriptRadioGroup = subscriptRadioGroup;
        this.tipsCrashNotEnoughText = tipsCrashNotEnoughText;
        this.tipsLayout = tipsLayout;
        this.tipsText = tipsText;
        this.normalFeeText = normalFeeText;
        this.proFeeText = proFeeText;
        this.commissionChargeLayout = commissionChargeLayout;
        this.stockBaseLayout = stockBaseLayout;
        this.subscribeMoneyLayout = subscribeMoneyLayout;
        this.subscribeWayLayout = subscribeWayLayout;
        this.stockCodeText = stockCodeText;
        this.stockNameText = stockNameText;
        this.tipsBlockLayout = tipsBlockLayout;
        this.agreementText = agreementText;
        this.availValueText = availValueText;
        this.commissionChargeDiscountText = commissionChargeDiscountText;
        this.commissionChargeOriginalText = commissionChargeOriginalText;
        this.crashUseUnitText = crashUseUnitText;
        this.goRechargeText = goRechargeText;
        this.subscribeMoneyValueText = subscribeMoneyValueText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the stored reference rather than doing a new lookup, so every call yields the
        // same object.
        return this.root;
    }

    @NonNull
    public static PublicModeLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching. With a null parent, the root's own layout_
        // attributes are not resolved against any container, so a caller adding the view later
        // should supply layout parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PublicModeLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, even when z is true. With true, LayoutInflater returns the
        // parent instead of the inflated view, and bind would then search and cast the wrong view.
        // Attaching afterwards with addView keeps this variable pointing at the layout's own root.
        View inflate = layoutInflater.inflate(R.layout.public_mode_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so if a child is missing the exception is thrown while the
        // new view is already inside viewGroup.
        return bind(inflate);
    }

    @NonNull
    public static PublicModeLayoutBinding bind(@NonNull View view) {
        // These three locals are declared up front because they are assigned inside the compound
        // if conditions below, not on statements of their own.
        View divider2View;
        View divider3View;
        View financePropertyView;
        // i always holds the ID of the view currently being looked up, and is set just before each
        // lookup. When a null breaks the nested chain, the code after it can report exactly that
        // ID. Because the lookups run in this fixed order, only the first missing view is ever
        // named.
        int i = R.id.checkbox_agreement;
        // findChildViewById searches beneath the given view. If the view found under an ID has
        // another type, the cast throws ClassCastException, not the NullPointerException at the
        // end of this method.
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, i);
        // With short-circuit &&, each assignment to i embedded in the condition runs only if the
        // previous check passed. If checkbox_agreement is missing, i keeps that ID and divider_2
        // and divider_3 are never tried.
        if (checkBox != null && (divider2View = ViewBindings.findChildViewById(view, (i = R.id.divider_2))) != null && (divider3View = ViewBindings.findChildViewById(view, (i = R.id.divider_3))) != null) {
            i = R.id.et_crash_use;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
            // The same embedded-assignment pattern applies here. If et_crash_use is null, i is
            // never moved on to finance_property_layout.
            if (editText != null && (financePropertyView = ViewBindings.findChildViewById(view, (i = R.id.finance_property_layout))) != null) {
                // The sub-layout is wrapped before the remaining lookups. Anything this call
                // throws therefore propagates from here, ahead of the checks for ll_avail and
                // every ID after it.
                FinancePropertyLayoutBinding financePropertyBinding = FinancePropertyLayoutBinding.bind(financePropertyView);
                i = R.id.ll_avail;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    i = R.id.ll_subscribe_agreement;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout2 != null) {
                        i = R.id.mCrashRb;
                        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, i);
                        if (radioButton != null) {
                            i = R.id.mCrashUseLayout;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                            if (relativeLayout != null) {
                                // The view under mFQAImage_1 becomes the fqaImage field.
                                i = R.id.mFQAImage_1;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView != null) {
                                    i = R.id.mFinanceRb;
                                    RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, i);
                                    if (radioButton2 != null) {
                                        i = R.id.mGetMoreAboutTv;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView != null) {
                                            i = R.id.mSubAmountKeyTv;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView2 != null) {
                                                // The RadioGroup and the two RadioButtons, mCrashRb
                                                // and mFinanceRb, are bound independently. Nothing
                                                // here checks that the buttons actually sit inside
                                                // this group.
                                                i = R.id.mSubscriptRadioGroup;
                                                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, i);
                                                if (radioGroup != null) {
                                                    i = R.id.mTipsCrashNotEnoughTv;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView3 != null) {
                                                        i = R.id.mTipsLayout;
                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                        if (linearLayout3 != null) {
                                                            i = R.id.mTipsTv;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView4 != null) {
                                                                // normal_fee and pro_fee are both TextViews and
                                                                // become normalFeeText and proFeeText. Their places
                                                                // in the constructor call must stay in that order.
                                                                i = R.id.normal_fee;
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView5 != null) {
                                                                    i = R.id.pro_fee;
                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView6 != null) {
                                                                        // The four RelativeLayouts are found as
                                                                        // rl_commission_charge, rl_stock_base,
                                                                        // rl_subscribe_money and rl_subscribe_way. They are
                                                                        // passed on in that same order, as relativeLayout2
                                                                        // to relativeLayout5.
                                                                        i = R.id.rl_commission_charge;
                                                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                        if (relativeLayout2 != null) {
                                                                            i = R.id.rl_stock_base;
                                                                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                            if (relativeLayout3 != null) {
                                                                                i = R.id.rl_subscribe_money;
                                                                                RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                if (relativeLayout4 != null) {
                                                                                    i = R.id.rl_subscribe_way;
                                                                                    RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                    if (relativeLayout5 != null) {
                                                                                        // stock_code_tv is looked up before stock_name_tv.
                                                                                        // It goes to stockCodeText, the twenty-fifth
                                                                                        // parameter, and stock_name_tv goes to
                                                                                        // stockNameText, the twenty-sixth.
                                                                                        i = R.id.stock_code_tv;
                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                        if (textView7 != null) {
                                                                                            i = R.id.stock_name_tv;
                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                            if (textView8 != null) {
                                                                                                // This is the second LinearLayout with "tips" in its
                                                                                                // ID. It is passed twenty-seventh, into
                                                                                                // tipsBlockLayout, not tipsLayout.
                                                                                                i = R.id.tips_layout;
                                                                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (linearLayout4 != null) {
                                                                                                    i = R.id.tv_agreement;
                                                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                    if (textView9 != null) {
                                                                                                        i = R.id.tv_avail_value;
                                                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                        if (textView10 != null) {
                                                                                                            i = R.id.tv_commission_charge_discount;
                                                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (textView11 != null) {
                                                                                                                i = R.id.tv_commission_charge_original;
                                                                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                if (textView12 != null) {
                                                                                                                    i = R.id.tv_crash_use_unit;
                                                                                                                    TextView textView13 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (textView13 != null) {
                                                                                                                        i = R.id.tv_go_recharge;
                                                                                                                        TextView textView14 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                        if (textView14 != null) {
                                                                                                                            // Last of the thirty-three lookups. Reaching the
                                                                                                                            // return below means every required child was found.
                                                                                                                            i = R.id.tv_subscribe_money_value;
                                                                                                                            TextView textView15 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                            if (textView15 != null) {
                                                                                                                                // The root is cast to RelativeLayout only here,
                                                                                                                                // after all lookups have passed. A root of another
                                                                                                                                // type therefore fails with ClassCastException at
                                                                                                                                // this point rather than before the searches.
                                                                                                                                return new PublicModeLayoutBinding((RelativeLayout) view, checkBox, divider2View, divider3View, editText, financePropertyBinding, linearLayout, linearLayout2, radioButton, relativeLayout, imageView, radioButton2, textView, textView2, radioGroup, textView3, linearLayout3, textView4, textView5, textView6, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, textView7, textView8, linearLayout4, textView9, textView10, textView11, textView12, textView13, textView14, textView15);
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
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its package:type/entry form; for example, a missing mCrashRb yields a name ending in
        // id/mCrashRb, so the message points at the exact child the layout lacked.
        String resourceName = view.getResources().getResourceName(i);
        // Callers that want to handle a missing view must catch NullPointerException. A wrong view
        // type still surfaces as ClassCastException and is not converted to this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
