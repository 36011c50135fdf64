/*
 * Binds the layout_hk_etf_profile layout, whose ConstraintLayout root holds 34 required child
 * views: 24 SkinCompatTextViews, two ExpandableTextViews, three SkinCompatViews, two ImageViews, a
 * RecyclerView, a StateLayout and a nested ConstraintLayout. inflate builds the view tree and
 * passes its root to bind, and bind can also be called directly on an existing root. bind looks up
 * every child by id in a fixed order and constructs the binding only when all are found, so every
 * public field is non-null on a returned instance. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.ExpandableTextView;
import com.fentalor.stock.views.state.StateLayout;
import com.brirotix.support.skin.widget.SkinCompatTextView;
import com.brirotix.support.skin.widget.SkinCompatView;

public final class LayoutHkEtfProfileBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * divider1, divider2 and viewDividerWiki are the three SkinCompatView children. Like every
     * field below, they are final and assigned once in the constructor from the views that bind
     * found.
     */
    @NonNull
    public final SkinCompatView divider1;

    @NonNull
    public final SkinCompatView divider2;

    @NonNull
    public final ImageView imageArrowRight;

    @NonNull
    public final ImageView imageCircle;

    /**
     * incomeRecyclerView and incomeStateLayout are handed over exactly as found; this class sets
     * no adapter, layout manager or state on them.
     */
    @NonNull
    public final RecyclerView incomeRecyclerView;

    @NonNull
    public final StateLayout incomeStateLayout;

    /**
     * layoutWiki is itself a ConstraintLayout nested under the root. It is exposed as a field but
     * is not the root that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout layoutWiki;

    @NonNull
    public final SkinCompatTextView textSlogan;

    /**
     * tvDividendPolicy and tvInvestmentObjectiveContent are the only ExpandableTextView fields;
     * every other text field is a SkinCompatTextView.
     */
    @NonNull
    public final ExpandableTextView tvDividendPolicy;

    /**
     * Most value fields have a matching field with a Label suffix, each bound to its own id, for
     * example tv_fee_ratio and tv_fee_ratio_label. tvIncomeRange, tvReturnIncome, tvStockName,
     * tvTargetName, tvTitle and textSlogan have no such partner.
     */
    @NonNull
    public final SkinCompatTextView tvDividendPolicyLabel;

    @NonNull
    public final SkinCompatTextView tvEtfType;

    @NonNull
    public final SkinCompatTextView tvEtfTypeLabel;

    @NonNull
    public final SkinCompatTextView tvFeeRatio;

    @NonNull
    public final SkinCompatTextView tvFeeRatioLabel;

    @NonNull
    public final SkinCompatTextView tvFundManager;

    @NonNull
    public final SkinCompatTextView tvFundManagerLabel;

    @NonNull
    public final SkinCompatTextView tvFundScale;

    @NonNull
    public final SkinCompatTextView tvFundScaleLabel;

    @NonNull
    public final SkinCompatTextView tvIncomeRange;

    @NonNull
    public final ExpandableTextView tvInvestmentObjectiveContent;

    @NonNull
    public final SkinCompatTextView tvInvestmentObjectiveLabel;

    @NonNull
    public final SkinCompatTextView tvListingDate;

    @NonNull
    public final SkinCompatTextView tvListingDateLabel;

    @NonNull
    public final SkinCompatTextView tvNetAsset;

    @NonNull
    public final SkinCompatTextView tvNetAssetLabel;

    @NonNull
    public final SkinCompatTextView tvPublisher;

    @NonNull
    public final SkinCompatTextView tvPublisherLabel;

    @NonNull
    public final SkinCompatTextView tvReturnIncome;

    @NonNull
    public final SkinCompatTextView tvStockName;

    @NonNull
    public final SkinCompatTextView tvTargetIndex;

    @NonNull
    public final SkinCompatTextView tvTargetIndexLabel;

    @NonNull
    public final SkinCompatTextView tvTargetName;

    @NonNull
    public final SkinCompatTextView tvTitle;

    @NonNull
    public final SkinCompatView viewDividerWiki;

    /**
     * Private so that instances come only from bind, which guarantees each argument was found
     * under rootView. The argument order matches both the field declarations and the order in
     * which bind looks the views up.
     */
    private LayoutHkEtfProfileBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull SkinCompatView divider1, @NonNull SkinCompatView divider2,
                                      @NonNull ImageView imageArrowRight, @NonNull ImageView imageCircle,
                                      @NonNull RecyclerView incomeRecyclerView,
                                      @NonNull StateLayout incomeStateLayout, @NonNull ConstraintLayout layoutWiki,
                                      @NonNull SkinCompatTextView textSlogan,
                                      @NonNull ExpandableTextView tvDividendPolicy,
                                      @NonNull SkinCompatTextView tvDividendPolicyLabel,
                                      @NonNull SkinCompatTextView tvEtfType,
                                      @NonNull SkinCompatTextView tvEtfTypeLabel,
                                      @NonNull SkinCompatTextView tvFeeRatio,
                                      @NonNull SkinCompatTextView tvFeeRatioLabel,
                                      @NonNull SkinCompatTextView tvFundManager,
                                      @NonNull SkinCompatTextView tvFundManagerLabel,
                                      @NonNull SkinCompatTextView tvFundScale,
                                      @NonNull SkinCompatTextView tvFundScaleLabel,
                                      @NonNull SkinCompatTextView tvIncomeRange,
                                      @NonNull ExpandableTextView tvInvestmentObjectiveContent,
                                      @NonNull SkinCompatTextView tvInvestmentObjectiveLabel,
                                      @NonNull SkinCompatTextView tvListingDate,
                                      @NonNull SkinCompatTextView tvListingDateLabel,
                                      @NonNull SkinCompatTextView tvNetAsset,
                                      @NonNull SkinCompatTextView tvNetAssetLabel,
                                      @NonNull SkinCompatTextView tvPublisher,
                                      @NonNull SkinCompatTextView tvPublisherLabel,
                                      @NonNull SkinCompatTextView tvReturnIncome,
                                      @NonNull SkinCompatTextView tvStockName,
                                      @NonNull SkinCompatTextView tvTargetIndex,
                                      @NonNull SkinCompatTextView tvTargetIndexLabel,
                                      @NonNull SkinCompatTextView tvTargetName, @NonNull SkinCompatTextView tvTitle,
                                      @NonNull SkinCompatView viewDividerWiki) {
        // Plain field copies with no checks; the non-null guarantee rests entirely on bind.
        this.rootView = rootView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.imageArrowRight = imageArrowRight;
        this.imageCircle = imageCircle;
        this.incomeRecyclerView = incomeRecyclerView;
        this.incomeStateLayout = incomeStateLayout;
        this.layoutWiki = layoutWiki;
        this.textSlogan = textSlogan;
        this.tvDividendPolicy = tvDividendPolicy;
        this.tvDividendPolicyLabel = tvDividendPolicyLabel;
        this.tvEtfType = tvEtfType;
        this.tvEtfTypeLabel = tvEtfTypeLabel;
        this.tvFeeRatio = tvFeeRatio;
        this.tvFeeRatioLabel = tvFeeRatioLabel;
        this.tvFundManager = tvFundManager;
        this.tvFundManagerLabel = tvFundManagerLabel;
        this.tvFundScale = tvFundScale;
        this.tvFundScaleLabel = tvFundScaleLabel;
        this.tvIncomeRange = tvIncomeRange;
        this.tvInvestmentObjectiveContent = tvInvestmentObjectiveContent;
        this.tvInvestmentObjectiveLabel = tvInvestmentObjectiveLabel;
        this.tvListingDate = tvListingDate;
        this.tvListingDateLabel = tvListingDateLabel;
        this.tvNetAsset = tvNetAsset;
        this.tvNetAssetLabel = tvNetAssetLabel;
        this.tvPublisher = tvPublisher;
        this.tvPublisherLabel = tvPublisherLabel;
        this.tvReturnIncome = tvReturnIncome;
        this.tvStockName = tvStockName;
        this.tvTargetIndex = tvTargetIndex;
        this.tvTargetIndexLabel = tvTargetIndexLabel;
        this.tvTargetName = tvTargetName;
        this.tvTitle = tvTitle;
        this.viewDividerWiki = viewDividerWiki;
    }

    /**
     * Returns the same root instance every time. For a binding made by inflate this is the
     * inflated view, and for bind it is the view passed in.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate with no parent and no attaching, so the root gets no layout params
     * from a parent and the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static LayoutHkEtfProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHkEtfProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Passing the parent lets the inflater build layout
        // params for the root from its XML attributes, while the call still returns the layout
        // root instead of the parent, which is the view bind must receive.
        View root = inflater.inflate(R.layout.layout_hk_etf_profile, parent, false);
        // Attaching is done afterwards by addView, so attachToParent true requires a non-null
        // parent. The root is attached before bind runs, so a failed lookup throws with the root
        // already added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds these ids, including one inflated elsewhere from the
     * same layout. It inflates nothing and does not change the views it finds.
     */
    @NonNull
    public static LayoutHkEtfProfileBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after any break, it still holds the id
        // whose lookup just returned null; the code after the block turns that id into the error
        // message.
        int id;
        // Each step sets id, searches the descendants of rootView with
        // ViewBindings.findChildViewById and breaks out of missingId on null, skipping the return
        // below. The checks run in alphabetical order of id name, so when several views are
        // missing only the first in that order is reported.
        missingId: {
            id = R.id.divider_1;
            SkinCompatView divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider_2;
            SkinCompatView divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.image_arrow_right;
            ImageView imageArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (imageArrowRight == null) {
                break missingId;
            }

            id = R.id.image_circle;
            ImageView imageCircle = ViewBindings.findChildViewById(rootView, id);
            if (imageCircle == null) {
                break missingId;
            }

            id = R.id.income_recycler_view;
            // findChildViewById is generic, so the assignment casts its result to the variable's
            // declared type. A view with this id but of another class fails with
            // ClassCastException rather than with the missing-id error.
            RecyclerView incomeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (incomeRecyclerView == null) {
                break missingId;
            }

            id = R.id.income_state_layout;
            StateLayout incomeStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (incomeStateLayout == null) {
                break missingId;
            }

            id = R.id.layout_wiki;
            // layout_wiki is found like any other child. Views inside it are still reached by
            // later lookups because the search covers the whole subtree below rootView, not just
            // its direct children.
            ConstraintLayout layoutWiki = ViewBindings.findChildViewById(rootView, id);
            if (layoutWiki == null) {
                break missingId;
            }

            id = R.id.text_slogan;
            SkinCompatTextView textSlogan = ViewBindings.findChildViewById(rootView, id);
            if (textSlogan == null) {
                break missingId;
            }

            id = R.id.tv_dividend_policy;
            ExpandableTextView tvDividendPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvDividendPolicy == null) {
                break missingId;
            }

            id = R.id.tv_dividend_policy_label;
            SkinCompatTextView tvDividendPolicyLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDividendPolicyLabel == null) {
                break missingId;
            }

            id = R.id.tv_etf_type;
            SkinCompatTextView tvEtfType = ViewBindings.findChildViewById(rootView, id);
            if (tvEtfType == null) {
                break missingId;
            }

            id = R.id.tv_etf_type_label;
            SkinCompatTextView tvEtfTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvEtfTypeLabel == null) {
                break missingId;
            }

            id = R.id.tv_fee_ratio;
            SkinCompatTextView tvFeeRatio = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeRatio == null) {
                break missingId;
            }

            id = R.id.tv_fee_ratio_label;
            SkinCompatTextView tvFeeRatioLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeRatioLabel == null) {
                break missingId;
            }

            id = R.id.tv_fund_manager;
            SkinCompatTextView tvFundManager = ViewBindings.findChildViewById(rootView, id);
            if (tvFundManager == null) {
                break missingId;
            }

            id = R.id.tv_fund_manager_label;
            SkinCompatTextView tvFundManagerLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvFundManagerLabel == null) {
                break missingId;
            }

            id = R.id.tv_fund_scale;
            SkinCompatTextView tvFundScale = ViewBindings.findChildViewById(rootView, id);
            if (tvFundScale == null) {
                break missingId;
            }

            id = R.id.tv_fund_scale_label;
            SkinCompatTextView tvFundScaleLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvFundScaleLabel == null) {
                break missingId;
            }

            id = R.id.tv_income_range;
            SkinCompatTextView tvIncomeRange = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomeRange == null) {
                break missingId;
            }

            // Example: if every id up to tv_income_range is found but
            // tv_investment_objective_content is absent, id holds
            // R.id.tv_investment_objective_content when the break fires. The lookups for
            // tv_investment_objective_label onward never run.
            id = R.id.tv_investment_objective_content;
            ExpandableTextView tvInvestmentObjectiveContent = ViewBindings.findChildViewById(rootView, id);
            if (tvInvestmentObjectiveContent == null) {
                break missingId;
            }

            id = R.id.tv_investment_objective_label;
            SkinCompatTextView tvInvestmentObjectiveLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvInvestmentObjectiveLabel == null) {
                break missingId;
            }

            id = R.id.tv_listing_date;
            SkinCompatTextView tvListingDate = ViewBindings.findChildViewById(rootView, id);
            if (tvListingDate == null) {
                break missingId;
            }

            id = R.id.tv_listing_date_label;
            SkinCompatTextView tvListingDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvListingDateLabel == null) {
                break missingId;
            }

            id = R.id.tv_net_asset;
            SkinCompatTextView tvNetAsset = ViewBindings.findChildViewById(rootView, id);
            if (tvNetAsset == null) {
                break missingId;
            }

            id = R.id.tv_net_asset_label;
            SkinCompatTextView tvNetAssetLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvNetAssetLabel == null) {
                break missingId;
            }

            id = R.id.tv_publisher;
            SkinCompatTextView tvPublisher = ViewBindings.findChildViewById(rootView, id);
            if (tvPublisher == null) {
                break missingId;
            }

            id = R.id.tv_publisher_label;
            SkinCompatTextView tvPublisherLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPublisherLabel == null) {
                break missingId;
            }

            id = R.id.tv_return_income;
            SkinCompatTextView tvReturnIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnIncome == null) {
                break missingId;
            }

            id = R.id.tv_stock_name;
            SkinCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
            if (tvStockName == null) {
                break missingId;
            }

            id = R.id.tv_target_index;
            SkinCompatTextView tvTargetIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvTargetIndex == null) {
                break missingId;
            }

            id = R.id.tv_target_index_label;
            SkinCompatTextView tvTargetIndexLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTargetIndexLabel == null) {
                break missingId;
            }

            id = R.id.tv_target_name;
            SkinCompatTextView tvTargetName = ViewBindings.findChildViewById(rootView, id);
            if (tvTargetName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            SkinCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This is the last of the 34 checks; reaching the return below means every one of them
            // succeeded.
            id = R.id.view_divider_wiki;
            SkinCompatView viewDividerWiki = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerWiki == null) {
                break missingId;
            }

            // The cast assumes the root passed to bind is a ConstraintLayout. Any other root type
            // throws ClassCastException here, after all child lookups have already passed.
            return new LayoutHkEtfProfileBinding((ConstraintLayout) rootView, divider1, divider2,
                    imageArrowRight, imageCircle, incomeRecyclerView, incomeStateLayout, layoutWiki,
                    textSlogan, tvDividendPolicy, tvDividendPolicyLabel, tvEtfType, tvEtfTypeLabel,
                    tvFeeRatio, tvFeeRatioLabel, tvFundManager, tvFundManagerLabel, tvFundScale,
                    tvFundScaleLabel, tvIncomeRange, tvInvestmentObjectiveContent,
                    tvInvestmentObjectiveLabel, tvListingDate, tvListingDateLabel, tvNetAsset,
                    tvNetAssetLabel, tvPublisher, tvPublisherLabel, tvReturnIncome, tvStockName,
                    tvTargetIndex, tvTargetIndexLabel, tvTargetName, tvTitle, viewDividerWiki);
        }
        // Only reached through a break. getResourceName turns the numeric id into its full
        // resource name in package:type/entry form, so the message identifies the missing view by
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException whose message is the fixed prefix followed by that
        // resource name; no partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
