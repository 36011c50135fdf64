/*
 * Binds the net flow chart panel: a NetFlowView, a bottom line view, and labels for title, max,
 * min, zero, long and short marks and three time ticks. Unlike the detached row bindings, the one
 * inflate overload puts the layout's content straight into a required parent and then binds that
 * parent, so the binding's root is the caller's container, not a new view. bind looks up eleven
 * children in a fixed order and throws on the first one absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.netflow.NetFlowView;

public final class LayoutWarrantNetFlowBinding implements ViewBinding {

    @NonNull
    public final View bottomLine;

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvLongMark;

    @NonNull
    public final TextView tvMax;

    @NonNull
    public final TextView tvMin;

    @NonNull
    public final TextView tvShortMark;

    @NonNull
    public final TextView tvTimeCenter;

    @NonNull
    public final TextView tvTimeEnd;

    @NonNull
    public final TextView tvTimeStart;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvZero;

    /**
     * Looked up last, so a layout missing both this chart and an earlier label reports the label.
     */
    @NonNull
    public final NetFlowView vNetFlow;

    private LayoutWarrantNetFlowBinding(@NonNull View rootView, @NonNull View bottomLine, @NonNull TextView tvLongMark, @NonNull TextView tvMax, @NonNull TextView tvMin, @NonNull TextView tvShortMark, @NonNull TextView tvTimeCenter, @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeStart, @NonNull TextView tvTitle, @NonNull TextView tvZero, @NonNull NetFlowView vNetFlow) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.tvLongMark = tvLongMark;
        this.tvMax = tvMax;
        this.tvMin = tvMin;
        this.tvShortMark = tvShortMark;
        this.tvTimeCenter = tvTimeCenter;
        this.tvTimeEnd = tvTimeEnd;
        this.tvTimeStart = tvTimeStart;
        this.tvTitle = tvTitle;
        this.tvZero = tvZero;
        this.vNetFlow = vNetFlow;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutWarrantNetFlowBinding bind(@NonNull View rootView) {
        // Each failed check leaves id2 on the id just searched; if tv_max and tv_zero are both
        // missing, the exception names tv_max because the lookups stop at the third step.
        int id2 = R.id.bottom_line;
        View bottomLine = ViewBindings.findChildViewById(rootView, id2);
        if (bottomLine != null) {
            id2 = R.id.tv_long_mark;
            TextView tvLongMark = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (tvLongMark != null) {
                id2 = R.id.tv_max;
                TextView tvMax = (TextView) ViewBindings.findChildViewById(rootView, id2);
                if (tvMax != null) {
                    id2 = R.id.tv_min;
                    TextView tvMin = (TextView) ViewBindings.findChildViewById(rootView, id2);
                    if (tvMin != null) {
                        id2 = R.id.tv_short_mark;
                        TextView tvShortMark = (TextView) ViewBindings.findChildViewById(rootView, id2);
                        if (tvShortMark != null) {
                            id2 = R.id.tv_time_center;
                            TextView tvTimeCenter = (TextView) ViewBindings.findChildViewById(rootView, id2);
                            if (tvTimeCenter != null) {
                                id2 = R.id.tv_time_end;
                                TextView tvTimeEnd = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                if (tvTimeEnd != null) {
                                    id2 = R.id.tv_time_start;
                                    TextView tvTimeStart = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                    if (tvTimeStart != null) {
                                        id2 = R.id.tv_title;
                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                        if (tvTitle != null) {
                                            id2 = R.id.tv_zero;
                                            TextView tvZero = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                            if (tvZero != null) {
                                                id2 = R.id.v_net_flow;
                                                NetFlowView vNetFlow = (NetFlowView) ViewBindings.findChildViewById(rootView, id2);
                                                if (vNetFlow != null) {
                                                    // rootView is stored as given, so the binding wraps
                                                    // whatever view bind received.
                                                    return new LayoutWarrantNetFlowBinding(rootView, bottomLine, tvLongMark, tvMax, tvMin, tvShortMark, tvTimeCenter, tvTimeEnd, tvTimeStart, tvTitle, tvZero, vNetFlow);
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
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * No detached form exists: the content is attached into parent, and parent becomes the binding
     * root.
     */
    @NonNull
    public static LayoutWarrantNetFlowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The annotation does not block a null at runtime, so this check fails fast with the
        // message "parent" before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the content to parent; bind then searches all of
        // parent's children, not only the ones just added.
        inflater.inflate(R.layout.layout_warrant_net_flow, parent);
        return bind(parent);
    }
}
