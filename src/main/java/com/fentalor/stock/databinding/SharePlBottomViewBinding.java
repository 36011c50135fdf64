/*
 * Wraps the share_pl_bottom_view layout: a Barrier, the code image and three text views for
 * nickname, time and tips, with the root ConstraintLayout also exposed as container. The inflate
 * overloads build the tree and hand its root to bind. bind resolves the children in a fixed order
 * and fails on the first one missing. Callers then read or change the views through the public
 * fields, which are final and keep the same objects for the binding's lifetime.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * <p>
 * 功能：分享底部视图
 */
public final class SharePlBottomViewBinding implements ViewBinding {

    /**
     * The Barrier is found under the id barrierNicknameEnd, so searches of the layout for this
     * view must use that id, not the field name.
     */
    public final Barrier nicknameBarrier;

    public final ImageView qrCode;
    private final ConstraintLayout rootView;

    public final ConstraintLayout container;

    public final TextView tvNickname;

    public final TextView tvShareTime;

    public final TextView tvShareTips;

    private SharePlBottomViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierNicknameEnd, @NonNull ImageView mQrCode,
            @NonNull ConstraintLayout container, @NonNull TextView tvNickname, @NonNull TextView tvShareTime,
            @NonNull TextView tvShareTips
    ) {
        this.rootView = rootView;
        this.nicknameBarrier = barrierNicknameEnd;
        this.qrCode = mQrCode;
        this.container = container;
        this.tvNickname = tvNickname;
        this.tvShareTime = tvShareTime;
        this.tvShareTips = tvShareTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SharePlBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SharePlBottomViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only provides layout params and bind receives
        // the layout root; addView attaches it afterwards when requested.
        View root = inflater.inflate(R.layout.share_pl_bottom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SharePlBottomViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in the order barrierNicknameEnd, mQrCode, tvNickname, tvShareTime,
            // tvShareTips. When several are missing, only the first in this order is reported.
            id = R.id.barrierNicknameEnd;
            Barrier barrierNicknameEnd = ViewBindings.findChildViewById(rootView, id);
            if (barrierNicknameEnd == null) {
                break missingId;
            }

            id = R.id.mQrCode;
            ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
            if (qrCode == null) {
                break missingId;
            }
            // Casting the root here requires a ConstraintLayout at the top of the layout; a
            // different root type fails with ClassCastException before tvNickname is searched.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.tvNickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tvShareTime;
            TextView tvShareTime = ViewBindings.findChildViewById(rootView, id);
            if (tvShareTime == null) {
                break missingId;
            }

            id = R.id.tvShareTips;
            TextView tvShareTips = ViewBindings.findChildViewById(rootView, id);
            if (tvShareTips == null) {
                break missingId;
            }

            return new SharePlBottomViewBinding((ConstraintLayout) rootView, barrierNicknameEnd,
                    qrCode, constraintLayout, tvNickname, tvShareTime, tvShareTips
            );
        }
        // getResourceName turns the numeric id into its full package:type/entry name, which keeps
        // the message readable. For a missing tvShareTime, the text ends in id/tvShareTime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
