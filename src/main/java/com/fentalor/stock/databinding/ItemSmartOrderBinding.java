/*
 * Holds typed references to the views of the item_smart_order layout. That layout is a
 * LinearLayout row containing text fields, a trigger-price table row, an options container,
 * several auto-sizing text views and a divider. Both inflate overloads end in bind, and a caller
 * that already has an inflated root can call bind directly. bind looks up the eighteen required
 * children by ID in a fixed order and builds the instance only when every one is found; otherwise
 * it throws, naming the first ID that was not found. The constructor is private, so bind is the
 * only way to get an instance, and each field is assigned once there.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;
import com.fentalor.stock.views.ConditionalHorizontalLayout;

public final class ItemSmartOrderBinding implements ViewBinding {

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView desc;

    @NonNull
    public final AutoSizeAppCompatTextView edit;

    @NonNull
    public final TextView expireDay;

    @NonNull
    public final TextView expireTime;
    /**
     * Same LinearLayout object as the root returned by getRoot, because bind passes the cast root
     * for both arguments; it is not a separate child looked up by ID.
     */
    public final LinearLayout layout;

    @NonNull
    public final ConditionalHorizontalLayout layoutOptions;

    @NonNull
    public final AutoSizeAppCompatTextView layoutOrderDetail;

    @NonNull
    public final TextView orderType;

    @NonNull
    public final AutoSizeAppCompatTextView quote;

    @NonNull
    public final AutoSizeAppCompatTextView reorder;

    /**
     * Kept private so callers reach it through getRoot; the public layout field exposes the same
     * object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AutoSizeAppCompatTextView revoke;

    @NonNull
    public final TextView settingTime;

    @NonNull
    public final TextView side;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView stockName;

    /**
     * The table row is found by tr_track_stop_trigger_price, while the trackStopTriggerPrice text
     * view below is found by its own tv_track_stop_trigger_price ID, so the two cannot be swapped.
     */
    @NonNull
    public final TableRow trackStopTriggerPriceRow;

    @NonNull
    public final TextView trackStopTriggerPrice;

    @NonNull
    public final View viewDivider;

    /**
     * Only stores references, and the parameter order differs from the field order. A new view
     * must be added both to this list and, in the matching position, to the single call in bind.
     */
    private ItemSmartOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout, @NonNull ConditionalHorizontalLayout layoutOptions, @NonNull AutoSizeAppCompatTextView layoutOrderDetail, @NonNull TableRow trackStopTriggerPriceRow, @NonNull TextView amount, @NonNull TextView desc, @NonNull AutoSizeAppCompatTextView edit, @NonNull TextView expireDay, @NonNull TextView expireTime, @NonNull TextView orderType, @NonNull AutoSizeAppCompatTextView quote, @NonNull AutoSizeAppCompatTextView reorder, @NonNull AutoSizeAppCompatTextView revoke, @NonNull TextView settingTime, @NonNull TextView side, @NonNull TextView status, @NonNull TextView stockName, @NonNull TextView trackStopTriggerPrice, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.layout = layout;
        this.layoutOptions = layoutOptions;
        this.layoutOrderDetail = layoutOrderDetail;
        this.trackStopTriggerPriceRow = trackStopTriggerPriceRow;
        this.amount = amount;
        this.desc = desc;
        this.edit = edit;
        this.expireDay = expireDay;
        this.expireTime = expireTime;
        this.orderType = orderType;
        this.quote = quote;
        this.reorder = reorder;
        this.revoke = revoke;
        this.settingTime = settingTime;
        this.side = side;
        this.status = status;
        this.stockName = stockName;
        this.trackStopTriggerPrice = trackStopTriggerPrice;
        this.viewDivider = viewDivider;
    }

    /**
     * Returns the root as its concrete LinearLayout type rather than the plain View declared by
     * ViewBinding, so callers can use LinearLayout methods without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout params for, so the layout_
     * attributes on the XML root are not applied until the caller adds the view somewhere.
     */
    @NonNull
    public static ItemSmartOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; when it is true, parent.addView runs
     * and a null parent throws NullPointerException.
     */
    @NonNull
    public static ItemSmartOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create layout params matching
        // the parent's type while leaving the view detached. Attaching separately below means bind
        // always receives the inflated root, not the parent that inflate would otherwise return.
        View root = inflater.inflate(R.layout.item_smart_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSmartOrderBinding bind(@NonNull View rootView) {
        // id always holds the ID being searched for, so a null lookup drops out of the nested ifs
        // to the throw with id naming that view. For example, if layout_options and
        // layout_order_detail are found but tr_track_stop_trigger_price is not, id equals
        // R.id.tr_track_stop_trigger_price at the throw, and the later IDs are never checked.
        int id = R.id.layout_options;
        // findChildViewById searches the root's descendants. A view that has the right ID but a
        // different class fails this cast with ClassCastException instead of producing the
        // missing-view message.
        ConditionalHorizontalLayout layoutOptions = (ConditionalHorizontalLayout) ViewBindings.findChildViewById(rootView, R.id.layout_options);
        if (layoutOptions != null) {
            id = R.id.layout_order_detail;
            AutoSizeAppCompatTextView layoutOrderDetail = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.layout_order_detail);
            if (layoutOrderDetail != null) {
                id = R.id.tr_track_stop_trigger_price;
                TableRow trackStopTriggerPriceRow = (TableRow) ViewBindings.findChildViewById(rootView, R.id.tr_track_stop_trigger_price);
                if (trackStopTriggerPriceRow != null) {
                    id = R.id.tv_amount;
                    TextView amount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_amount);
                    if (amount != null) {
                        id = R.id.tv_desc;
                        TextView desc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_desc);
                        if (desc != null) {
                            id = R.id.tv_edit;
                            AutoSizeAppCompatTextView edit = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_edit);
                            if (edit != null) {
                                id = R.id.tv_expire_day;
                                TextView expireDay = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_expire_day);
                                if (expireDay != null) {
                                    id = R.id.tv_expire_time;
                                    TextView expireTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_expire_time);
                                    if (expireTime != null) {
                                        id = R.id.tv_order_type;
                                        TextView orderType = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_order_type);
                                        if (orderType != null) {
                                            id = R.id.tv_quote;
                                            AutoSizeAppCompatTextView quote = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_quote);
                                            if (quote != null) {
                                                id = R.id.tv_reorder;
                                                AutoSizeAppCompatTextView reorder = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_reorder);
                                                if (reorder != null) {
                                                    id = R.id.tv_revoke;
                                                    AutoSizeAppCompatTextView revoke = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_revoke);
                                                    if (revoke != null) {
                                                        id = R.id.tv_setting_time;
                                                        TextView settingTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_setting_time);
                                                        if (settingTime != null) {
                                                            id = R.id.tv_side;
                                                            TextView side = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_side);
                                                            if (side != null) {
                                                                id = R.id.tv_status;
                                                                TextView status = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_status);
                                                                if (status != null) {
                                                                    id = R.id.tv_stock_name;
                                                                    TextView stockName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_stock_name);
                                                                    if (stockName != null) {
                                                                        id = R.id.tv_track_stop_trigger_price;
                                                                        TextView trackStopTriggerPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_track_stop_trigger_price);
                                                                        if (trackStopTriggerPrice != null) {
                                                                            id = R.id.v_divider;
                                                                            View viewDivider = ViewBindings.findChildViewById(rootView, R.id.v_divider);
                                                                            if (viewDivider != null) {
                                                                                // The root is cast here and again in the constructor
                                                                                // call, both times on the same object. A root that
                                                                                // is not a LinearLayout throws ClassCastException
                                                                                // only after all eighteen lookups have succeeded.
                                                                                LinearLayout layout = (LinearLayout) rootView;
                                                                                return new ItemSmartOrderBinding((LinearLayout) rootView, layout, layoutOptions, layoutOrderDetail, trackStopTriggerPriceRow, amount, desc, edit, expireDay, expireTime, orderType, quote, reorder, revoke, settingTime, side, status, stockName, trackStopTriggerPrice, viewDivider);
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
        // Reached only when a lookup returned null. getResourceName turns the int ID into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a binding with some
        // views unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
