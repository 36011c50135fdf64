/*
 * Binds the 42 required children of the fragment_stock_profile layout, plus its
 * SkinCompatLinearLayout root, to typed public fields. inflate builds the view tree and hands the
 * root to bind. bind looks the children up one at a time in the alphabetical order of their ids,
 * then passes them all to the private constructor. Lookup stops at the first id with no matching
 * view, and the NullPointerException thrown names that id. Field names do not always follow the
 * ids (company_chairman_tv feeds chairmanTv, view_industry feeds industryView), so search by id
 * when tracing a field back to the layout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.ExpandableTextView;
import com.fentalor.stock.views.state.StateLayout;
import com.brirotix.support.skin.widget.SkinCompatLinearLayout;
import com.brirotix.support.skin.widget.SkinCompatTextView;
import com.brirotix.support.skin.widget.SkinCompatView;

public final class FragmentStockProfileBinding implements ViewBinding {
    /**
     * Bound from tv_bonus_transfer_arrow. Every id that starts with tv_ has that prefix turned
     * into a Tv suffix on its field, so bonusTransferTv comes from tv_bonus_transfer.
     */
    @NonNull
    public final SkinCompatTextView bonusTransferArrowTv;
    @NonNull
    public final SkinCompatTextView bonusTransferTv;
    /**
     * Bound from company_chairman_tv. The company_ prefix is dropped here, unlike companyNameTv,
     * which keeps it.
     */
    @NonNull
    public final SkinCompatTextView chairmanTv;
    @NonNull
    public final SkinCompatTextView companyNameTv;
    @NonNull
    public final SkinCompatTextView companyProfileTv;
    /**
     * A NestedScrollView looked up by id like the other children, so it is a descendant of the
     * root and not the root itself.
     */
    @NonNull
    public final NestedScrollView container;
    @NonNull
    public final LinearLayout dividendLayout;
    @NonNull
    public final SkinCompatTextView dividendMoreTv;
    @NonNull
    public final RecyclerView dividendRecyclerView;
    /**
     * A SkinCompatView rather than a text view; bind casts whatever view carries the divider id to
     * that class.
     */
    @NonNull
    public final SkinCompatView divider;
    @NonNull
    public final SkinCompatTextView foldJoinStockArrowTv;
    @NonNull
    public final SkinCompatTextView foldJoinStockTv;
    /**
     * A ConstraintLayout Guideline bound from guide_line. It is required like every other child,
     * and the id lookup finds it regardless of its visibility.
     */
    @NonNull
    public final Guideline guideLine;
    @NonNull
    public final SkinCompatTextView industryLabelTv;
    @NonNull
    public final SkinCompatTextView industryNameTv;
    /**
     * Bound from view_industry, the last id bind looks up. When every other child is present and
     * only this one is missing, the exception names this id.
     */
    @NonNull
    public final ConstraintLayout industryView;
    @NonNull
    public final SkinCompatTextView labelBoardAnnouncement;
    @NonNull
    public final SkinCompatTextView labelEffectiveDate;
    @NonNull
    public final SkinCompatTextView launchDateTv;
    /**
     * The RecyclerView under legal_recycler_view. Unlike the dividend, repurchase and split-join
     * RecyclerViews, it has no paired LinearLayout or more-text field.
     */
    @NonNull
    public final RecyclerView legalRecyclerView;
    @NonNull
    public final SkinCompatTextView legendLabel4Tv;
    @NonNull
    public final SkinCompatTextView legendTitleArrowTv;
    @NonNull
    public final SkinCompatTextView legendTitleTv;
    /**
     * The only ExpandableTextView here; bind casts the view under major_business_tv to that class,
     * so any other view type at that id throws ClassCastException.
     */
    @NonNull
    public final ExpandableTextView majorBusinessTv;
    @NonNull
    public final SkinCompatTextView nameTv;
    /**
     * Bound from profile_roc. Like labelBoardAnnouncement and labelEffectiveDate, it has no Tv
     * suffix even though it is a SkinCompatTextView.
     */
    @NonNull
    public final SkinCompatTextView profileRoc;
    @NonNull
    public final SkinCompatTextView proportionTv;
    @NonNull
    public final SkinCompatTextView publishDataTv;
    @NonNull
    public final SkinCompatTextView repurchaseCurrencyArrowTv;
    @NonNull
    public final SkinCompatTextView repurchaseCurrencyTv;
    @NonNull
    public final LinearLayout repurchaseLayout;
    @NonNull
    public final SkinCompatTextView repurchaseMoreTv;
    @NonNull
    public final RecyclerView repurchaseRecyclerView;
    /**
     * The inflated root itself, which bind casts rather than looks up. It is private and exposed
     * only through getRoot().
     */
    @NonNull
    private final SkinCompatLinearLayout rootView;
    /**
     * Bound from share_holder_view, while shareholdersMoreTv comes from shareholders_more_tv. The
     * two ids spell the shared word differently, which matters when searching the layout for
     * either one.
     */
    @NonNull
    public final LinearLayout shareHolderView;
    @NonNull
    public final SkinCompatTextView shareholdersMoreTv;
    /**
     * One of four StateLayout children: state_dividend_layout, state_repurchase_layout,
     * state_share_layout and state_split_join_layout. Unlike in the picker binding, none of them
     * is the root.
     */
    @NonNull
    public final StateLayout stateDividendLayout;
    @NonNull
    public final StateLayout stateRepurchaseLayout;
    @NonNull
    public final StateLayout stateShareLayout;
    @NonNull
    public final StateLayout stateSplitJoinLayout;
    /**
     * One of three LinearLayout, more-text and RecyclerView groups (dividend_, repurchase_,
     * split_join_). bind looks up the three members of each group back to back.
     */
    @NonNull
    public final LinearLayout splitJoinLayout;
    @NonNull
    public final SkinCompatTextView splitJoinMoreTv;
    @NonNull
    public final RecyclerView splitJoinRecyclerView;

    /**
     * Takes the root first and then the 42 children by position. Many arguments share a type (25
     * are SkinCompatTextView), so swapping two of them in the call in bind still compiles but
     * wires fields to the wrong views. The parameter order also differs from the field order,
     * because the four state layouts come after the split-join views here.
     */
    private FragmentStockProfileBinding(@NonNull SkinCompatLinearLayout rootView2, @NonNull SkinCompatTextView bonusTransferArrowTv2, @NonNull SkinCompatTextView bonusTransferTv2, @NonNull SkinCompatTextView chairmanTv2, @NonNull SkinCompatTextView companyNameTv2, @NonNull SkinCompatTextView companyProfileTv2, @NonNull NestedScrollView container2, @NonNull LinearLayout dividendLayout2, @NonNull SkinCompatTextView dividendMoreTv2, @NonNull RecyclerView dividendRecyclerView2, @NonNull SkinCompatView divider2, @NonNull SkinCompatTextView foldJoinStockArrowTv2, @NonNull SkinCompatTextView foldJoinStockTv2, @NonNull Guideline guideLine2, @NonNull SkinCompatTextView industryLabelTv2, @NonNull SkinCompatTextView industryNameTv2, @NonNull ConstraintLayout industryView2, @NonNull SkinCompatTextView labelBoardAnnouncement2, @NonNull SkinCompatTextView labelEffectiveDate2, @NonNull SkinCompatTextView launchDateTv2, @NonNull RecyclerView legalRecyclerView2, @NonNull SkinCompatTextView legendLabel4Tv2, @NonNull SkinCompatTextView legendTitleArrowTv2, @NonNull SkinCompatTextView legendTitleTv2, @NonNull ExpandableTextView majorBusinessTv2, @NonNull SkinCompatTextView nameTv2, @NonNull SkinCompatTextView profileRoc2, @NonNull SkinCompatTextView proportionTv2, @NonNull SkinCompatTextView publishDataTv2, @NonNull SkinCompatTextView repurchaseCurrencyArrowTv2, @NonNull SkinCompatTextView repurchaseCurrencyTv2, @NonNull LinearLayout repurchaseLayout2, @NonNull SkinCompatTextView repurchaseMoreTv2, @NonNull RecyclerView repurchaseRecyclerView2, @NonNull LinearLayout shareHolderView2, @NonNull SkinCompatTextView shareholdersMoreTv2, @NonNull LinearLayout splitJoinLayout2, @NonNull SkinCompatTextView splitJoinMoreTv2, @NonNull RecyclerView splitJoinRecyclerView2, @NonNull StateLayout stateDividendLayout2, @NonNull StateLayout stateRepurchaseLayout2, @NonNull StateLayout stateShareLayout2, @NonNull StateLayout stateSplitJoinLayout2) {
        this.rootView = rootView2;
        this.bonusTransferArrowTv = bonusTransferArrowTv2;
        this.bonusTransferTv = bonusTransferTv2;
        this.chairmanTv = chairmanTv2;
        this.companyNameTv = companyNameTv2;
        this.companyProfileTv = companyProfileTv2;
        this.container = container2;
        this.dividendLayout = dividendLayout2;
        this.dividendMoreTv = dividendMoreTv2;
        this.dividendRecyclerView = dividendRecyclerView2;
        this.divider = divider2;
        this.foldJoinStockArrowTv = foldJoinStockArrowTv2;
        this.foldJoinStockTv = foldJoinStockTv2;
        this.guideLine = guideLine2;
        this.industryLabelTv = industryLabelTv2;
        this.industryNameTv = industryNameTv2;
        this.industryView = industryView2;
        this.labelBoardAnnouncement = labelBoardAnnouncement2;
        this.labelEffectiveDate = labelEffectiveDate2;
        this.launchDateTv = launchDateTv2;
        this.legalRecyclerView = legalRecyclerView2;
        this.legendLabel4Tv = legendLabel4Tv2;
        this.legendTitleArrowTv = legendTitleArrowTv2;
        this.legendTitleTv = legendTitleTv2;
        this.majorBusinessTv = majorBusinessTv2;
        this.nameTv = nameTv2;
        this.profileRoc = profileRoc2;
        this.proportionTv = proportionTv2;
        this.publishDataTv = publishDataTv2;
        this.repurchaseCurrencyArrowTv = repurchaseCurrencyArrowTv2;
        this.repurchaseCurrencyTv = repurchaseCurrencyTv2;
        this.repurchaseLayout = repurchaseLayout2;
        this.repurchaseMoreTv = repurchaseMoreTv2;
        this.repurchaseRecyclerView = repurchaseRecyclerView2;
        this.shareHolderView = shareHolderView2;
        this.shareholdersMoreTv = shareholdersMoreTv2;
        this.stateDividendLayout = stateDividendLayout2;
        this.stateRepurchaseLayout = stateRepurchaseLayout2;
        this.stateShareLayout = stateShareLayout2;
        this.stateSplitJoinLayout = stateSplitJoinLayout2;
        this.splitJoinLayout = splitJoinLayout2;
        this.splitJoinMoreTv = splitJoinMoreTv2;
        this.splitJoinRecyclerView = splitJoinRecyclerView2;
    }

    /**
     * Narrows ViewBinding's View return type to SkinCompatLinearLayout. This is the view to attach
     * wherever the layout is shown; the public fields are all its descendants.
     */
    @Override
    @NonNull
    public SkinCompatLinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is not attached and gets no parent-derived
     * layout params.
     */
    @NonNull
    public static FragmentStockProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; passing parent only lets the inflater derive the root's
     * layout params. When attachToParent is true the root is added by hand, so a null parent then
     * makes addView throw. bind runs after the attach either way, so a missing child is reported
     * only after the root is already in parent.
     */
    @NonNull
    public static FragmentStockProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_stock_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView2 must be the root of this layout and a SkinCompatLinearLayout. The root cast
     * happens only in the final constructor call, so if children are missing, a
     * NullPointerException for the first missing id is thrown before any ClassCastException for a
     * wrong root class.
     */
    @NonNull
    public static FragmentStockProfileBinding bind(@NonNull View rootView2) {
        // id is set before each lookup and not touched after it, so at the throw it holds the id
        // whose lookup returned null. For example, if company_chairman_tv and company_name_tv
        // resolve but container does not, id still equals R.id.container and the message names
        // container.
        int id = R.id.company_chairman_tv;
        SkinCompatTextView chairmanTv2 = (SkinCompatTextView) ViewBindings.findChildViewById(rootView2, id);
        if (chairmanTv2 != null) {
            id = R.id.company_name_tv;
            SkinCompatTextView companyNameTv2 = (SkinCompatTextView) ViewBindings.findChildViewById(rootView2, id);
            if (companyNameTv2 != null) {
                id = R.id.container;
                // Each lookup searches the root's descendants. If two descendants share an id, the
                // first match found is the one bound, so ids used here should be unique in this
                // subtree.
                NestedScrollView container2 = (NestedScrollView) ViewBindings.findChildViewById(rootView2, id);
                if (container2 != null) {
                    id = R.id.dividend_layout;
                    LinearLayout dividendLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                    if (dividendLayout2 != null) {
                        id = R.id.dividend_more_tv;
                        SkinCompatTextView dividendMoreTv2 = (SkinCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                        if (dividendMoreTv2 != null) {
                            id = R.id.dividend_recycler_view;
                            RecyclerView dividendRecyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, id);
                            if (dividendRecyclerView2 != null) {
                                // Lookups run in id order, not field order, which is why divider
                                // is checked between the dividend views and guide_line.
                                id = R.id.divider;
                                SkinCompatView divider2 = (SkinCompatView) ViewBindings.findChildViewById(rootView2, id);
                                if (divider2 != null) {
                                    // A Guideline still has to be present in the tree; a layout
                                    // variant without it fails here even though it is not a
                                    // visible view.
                                    id = R.id.guide_line;
                                    Guideline guideLine2 = (Guideline) ViewBindings.findChildViewById(rootView2, id);
                                    if (guideLine2 != null) {
                                        id = R.id.industry_label_tv;
                                        SkinCompatTextView industryLabelTv2 = (SkinCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                        if (industryLabelTv2 != null) {
                                            id = R.id.industry_name_tv;
                                            SkinCompatTextView industryNameTv2 = (SkinCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                            if (industryNameTv2 != null) {
                                                id = R.id.label_board_announcement;
                                                SkinCompatTextView labelBoardAnnouncement2 = (SkinCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                if (labelBoardAnnouncement2 != null) {
                                                    id = R.id.label_effective_date;
                                                    SkinCompatTextView labelEffectiveDate2 = (SkinCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                    if (labelEffectiveDate2 != null) {
                                                        id = R.id.launch_date_tv;
                                                        SkinCompatTextView launchDateTv2 = (SkinCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                        if (launchDateTv2 != null) {
                                                            id = R.id.legal_recycler_view;
                                                            RecyclerView legalRecyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, id);
                                                            if (legalRecyclerView2 != null) {
                                                                id = R.id.major_business_tv;
                                                                // The cast to ExpandableTextView happens right after
                                                                // the lookup, so a wrongly typed view at this id
                                                                // fails with ClassCastException and not with the
                                                                // missing-view exception.
                                                                ExpandableTextView majorBusinessTv2 = (ExpandableTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                if (majorBusinessTv2 != null) {
                                                                    id = R.id.name_tv;
                                                                    SkinCompatTextView nameTv2 = (SkinCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                    if (nameTv2 != null) {
                                                                        id = R.id.profile_roc;
                                                                        SkinCompatTextView profileRoc2 = (SkinCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                        if (profileRoc2 != null) {
                                                                            id = R.id.repurchase_layout;
                                                                            LinearLayout repurchaseLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                            if (repurchaseLayout2 != null) {
                                                                                id = R.id.repurchase_more_tv;
                                                                                SkinCompatTextView repurchaseMoreTv2 = (SkinCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                if (repurchaseMoreTv2 != null) {
                                                                                    id = R.id.repurchase_recycler_view;
                                                                                    RecyclerView repurchaseRecyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, id);
                                                                                    if (repurchaseRecyclerView2 != null) {
                                                                                        id = R.id.share_holder_view;
                                                                                        LinearLayout shareHolderView2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                        if (shareHolderView2 != null) {
                                                                                            id = R.id.shareholders_more_tv;
                                                                                            SkinCompatTextView shareholdersMoreTv2 = (SkinCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                            if (shareholdersMoreTv2 != null) {
                                                                                                id = R.id.split_join_layout;
                                                                                                LinearLayout splitJoinLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                                if (splitJoinLayout2 != null) {
                                                                                                    id = R.id.split_join_more_tv;
                                                                                                    SkinCompatTextView splitJoinMoreTv2 = (SkinCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                    if (splitJoinMoreTv2 != null) {
                                                                                                        id = R.id.split_join_recycler_view;
                                                                                                        RecyclerView splitJoinRecyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                        if (splitJoinRecyclerView2 != null) {
                                                                                                            // The four state layouts are found by id like
                                                                                                            // ordinary children, in contrast to the picker
                                                                                                            // binding, whose StateLayout is the root itself.
                                                                                                            id = R.id.state_dividend_layout;
                                                                                                            StateLayout stateDividendLayout2 = (StateLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                                            if (stateDividendLayout2 != null) {
                                                                                                                id = R.id.state_repurchase_layout;
                                                                                                                StateLayout stateRepurchaseLayout2 = (StateLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                if (stateRepurchaseLayout2 != null) {
                                                                                                                    id = R.id.state_share_layout;
                                                                                                                    StateLayout stateShareLayout2 = (StateLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                    if (stateShareLayout2 != null) {
                                                                                                                        id = R.id.state_split_join_layout;
                                                                                                                        StateLayout stateSplitJoinLayout2 = (StateLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                        if (stateSplitJoinLayout2 != null) {
                                                                                                                            // From here on the ids start with tv_, so they sort
                                                                                                                            // after the state_ ids and come near the end of the
                                                                                                                            // chain; a missing tv_ view is reported only after
                                                                                                                            // all earlier ids resolve.
                                                                                                                            id = R.id.tv_bonus_transfer;
                                                                                                                            SkinCompatTextView bonusTransferTv2 = (SkinCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                            if (bonusTransferTv2 != null) {
                                                                                                                                id = R.id.tv_bonus_transfer_arrow;
                                                                                                                                SkinCompatTextView bonusTransferArrowTv2 = (SkinCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                if (bonusTransferArrowTv2 != null) {
                                                                                                                                    id = R.id.tv_company_profile;
                                                                                                                                    SkinCompatTextView companyProfileTv2 = (SkinCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                    if (companyProfileTv2 != null) {
                                                                                                                                        id = R.id.tv_fold_join_stock;
                                                                                                                                        SkinCompatTextView foldJoinStockTv2 = (SkinCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                        if (foldJoinStockTv2 != null) {
                                                                                                                                            id = R.id.tv_fold_join_stock_arrow;
                                                                                                                                            SkinCompatTextView foldJoinStockArrowTv2 = (SkinCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                            if (foldJoinStockArrowTv2 != null) {
                                                                                                                                                id = R.id.tv_legend_label4;
                                                                                                                                                SkinCompatTextView legendLabel4Tv2 = (SkinCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                if (legendLabel4Tv2 != null) {
                                                                                                                                                    id = R.id.tv_legend_title;
                                                                                                                                                    SkinCompatTextView legendTitleTv2 = (SkinCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                    if (legendTitleTv2 != null) {
                                                                                                                                                        id = R.id.tv_legend_title_arrow;
                                                                                                                                                        SkinCompatTextView legendTitleArrowTv2 = (SkinCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                        if (legendTitleArrowTv2 != null) {
                                                                                                                                                            id = R.id.tv_proportion;
                                                                                                                                                            SkinCompatTextView proportionTv2 = (SkinCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                            if (proportionTv2 != null) {
                                                                                                                                                                id = R.id.tv_publish_data;
                                                                                                                                                                SkinCompatTextView publishDataTv2 = (SkinCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                if (publishDataTv2 != null) {
                                                                                                                                                                    id = R.id.tv_repurchase_currency;
                                                                                                                                                                    SkinCompatTextView repurchaseCurrencyTv2 = (SkinCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                    if (repurchaseCurrencyTv2 != null) {
                                                                                                                                                                        id = R.id.tv_repurchase_currency_arrow;
                                                                                                                                                                        SkinCompatTextView repurchaseCurrencyArrowTv2 = (SkinCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                        if (repurchaseCurrencyArrowTv2 != null) {
                                                                                                                                                                            // The last of the 42 lookups; success here leads
                                                                                                                                                                            // straight to the constructor call below.
                                                                                                                                                                            id = R.id.view_industry;
                                                                                                                                                                            ConstraintLayout industryView2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                            if (industryView2 != null) {
                                                                                                                                                                                // Reached only when all 42 lookups returned
                                                                                                                                                                                // non-null. The arguments follow the constructor's
                                                                                                                                                                                // parameter order, not the lookup order, so each
                                                                                                                                                                                // name must match its parameter position.
                                                                                                                                                                                return new FragmentStockProfileBinding((SkinCompatLinearLayout) rootView2, bonusTransferArrowTv2, bonusTransferTv2, chairmanTv2, companyNameTv2, companyProfileTv2, container2, dividendLayout2, dividendMoreTv2, dividendRecyclerView2, divider2, foldJoinStockArrowTv2, foldJoinStockTv2, guideLine2, industryLabelTv2, industryNameTv2, industryView2, labelBoardAnnouncement2, labelEffectiveDate2, launchDateTv2, legalRecyclerView2, legendLabel4Tv2, legendTitleArrowTv2, legendTitleTv2, majorBusinessTv2, nameTv2, profileRoc2, proportionTv2, publishDataTv2, repurchaseCurrencyArrowTv2, repurchaseCurrencyTv2, repurchaseLayout2, repurchaseMoreTv2, repurchaseRecyclerView2, shareHolderView2, shareholdersMoreTv2, splitJoinLayout2, splitJoinMoreTv2, splitJoinRecyclerView2, stateDividendLayout2, stateRepurchaseLayout2, stateShareLayout2, stateSplitJoinLayout2);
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
        // Reached by falling out of any of the 42 nested ifs. The message uses the resource name
        // of id; for example, a missing tv_proportion gives a message ending in id/tv_proportion.
        // The exception type is NullPointerException even though no null reference was
        // dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
