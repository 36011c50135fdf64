/*
 * Holds typed references to the views of the mine_title layout so callers can reach them without
 * repeated lookups. The only way to get an instance is bind, which both inflate overloads call
 * after inflating R.layout.mine_title. bind checks each required child by id and either returns a
 * fully populated binding or throws. The root LinearLayout is stored twice: once as rootView,
 * which getRoot returns, and once as the public rootLayout field. Every reference is final, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class MineTitleBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind passes the same LinearLayout here and to
     * rootLayout, so both fields always refer to one object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatarIv;

    @NonNull
    public final LinearLayout clickLoginLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView hkMedalIv;

    @NonNull
    public final LinearLayout hkQuoteVoLayout;

    @NonNull
    public final TextView hkQuoteVoTv;

    @NonNull
    public final LinearLayout layoutQuotaHk;

    @NonNull
    public final LinearLayout layoutQuotaUs;

    @NonNull
    public final TextView loginTv;

    @NonNull
    public final ConstraintLayout nicknameLayout;

    @NonNull
    public final TextView nicknameTv;

    @NonNull
    public final LinearLayout nologinQuoteLayout;

    @NonNull
    public final LinearLayout quoteLayout;

    @NonNull
    public final TextView tvHkNoLoginQuotePermission;

    @NonNull
    public final ImageView usMedalIv;

    @NonNull
    public final LinearLayout usQuoteVoLayout;

    @NonNull
    public final TextView usQuoteVoTv;

    /**
     * Public handle on the root view itself rather than on a child looked up by id. Changes made
     * through it are visible through getRoot too.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Private, so bind is the only caller, and every argument has been checked non-null before it
     * arrives. Arguments are stored as given.
     */
    private MineTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarIv,
            @NonNull LinearLayout clickLoginLayout, @NonNull View divider,
            @NonNull ImageView hkMedalIv, @NonNull LinearLayout hkQuoteVoLayout,
            @NonNull TextView hkQuoteVoTv, @NonNull LinearLayout layoutQuotaHk,
            @NonNull LinearLayout layoutQuotaUs, @NonNull TextView loginTv,
            @NonNull ConstraintLayout nicknameLayout, @NonNull TextView nicknameTv,
            @NonNull LinearLayout nologinQuoteLayout, @NonNull LinearLayout quoteLayout,
            @NonNull TextView tvHkNoLoginQuotePermission, @NonNull ImageView usMedalIv,
            @NonNull LinearLayout usQuoteVoLayout, @NonNull TextView usQuoteVoTv,
            @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.clickLoginLayout = clickLoginLayout;
        this.divider = divider;
        this.hkMedalIv = hkMedalIv;
        this.hkQuoteVoLayout = hkQuoteVoLayout;
        this.hkQuoteVoTv = hkQuoteVoTv;
        this.layoutQuotaHk = layoutQuotaHk;
        this.layoutQuotaUs = layoutQuotaUs;
        this.loginTv = loginTv;
        this.nicknameLayout = nicknameLayout;
        this.nicknameTv = nicknameTv;
        this.nologinQuoteLayout = nologinQuoteLayout;
        this.quoteLayout = quoteLayout;
        this.tvHkNoLoginQuotePermission = tvHkNoLoginQuotePermission;
        this.usMedalIv = usMedalIv;
        this.usQuoteVoLayout = usQuoteVoLayout;
        this.usQuoteVoTv = usQuoteVoTv;
        this.rootLayout = rootLayout;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and attachToParent false. The inflater then has no parent from which to
     * build layout params for the root, and placing the root is left to the caller.
     */
    @NonNull
    public static MineTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching, so parent only supplies layout params.
     * The root is then added with addView, and bind runs on the inflated root, never on parent.
     * parent must be non-null whenever attachToParent is true, because addView is called on it
     * directly.
     */
    @NonNull
    public static MineTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mine_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Either returns a complete binding or throws; it never returns one with a null field.
     * ViewBindings.findChildViewById searches beneath rootView's children and does not match
     * rootView itself.
     */
    @NonNull
    public static MineTitleBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still names the child that was not found.
        int id;
        // A null lookup breaks out of this labeled block, which skips the return and reaches the
        // throw below. Checks run in declaration order, so if avatar_iv and divider are both
        // absent the error names avatar_iv.
        missingId: {
            id = R.id.avatar_iv;
            ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
            if (avatarIv == null) {
                break missingId;
            }

            id = R.id.click_login_layout;
            LinearLayout clickLoginLayout = ViewBindings.findChildViewById(rootView, id);
            if (clickLoginLayout == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.hk_medal_iv;
            ImageView hkMedalIv = ViewBindings.findChildViewById(rootView, id);
            if (hkMedalIv == null) {
                break missingId;
            }

            id = R.id.hk_quote_vo_layout;
            LinearLayout hkQuoteVoLayout = ViewBindings.findChildViewById(rootView, id);
            if (hkQuoteVoLayout == null) {
                break missingId;
            }

            id = R.id.hk_quote_vo_tv;
            TextView hkQuoteVoTv = ViewBindings.findChildViewById(rootView, id);
            if (hkQuoteVoTv == null) {
                break missingId;
            }

            id = R.id.layout_quota_hk;
            LinearLayout layoutQuotaHk = ViewBindings.findChildViewById(rootView, id);
            if (layoutQuotaHk == null) {
                break missingId;
            }

            id = R.id.layout_quota_us;
            LinearLayout layoutQuotaUs = ViewBindings.findChildViewById(rootView, id);
            if (layoutQuotaUs == null) {
                break missingId;
            }

            id = R.id.login_tv;
            TextView loginTv = ViewBindings.findChildViewById(rootView, id);
            if (loginTv == null) {
                break missingId;
            }

            id = R.id.nickname_layout;
            ConstraintLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nicknameLayout == null) {
                break missingId;
            }

            id = R.id.nickname_tv;
            TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
            if (nicknameTv == null) {
                break missingId;
            }

            id = R.id.nologin_quote_layout;
            LinearLayout nologinQuoteLayout = ViewBindings.findChildViewById(rootView, id);
            if (nologinQuoteLayout == null) {
                break missingId;
            }

            id = R.id.quote_layout;
            LinearLayout quoteLayout = ViewBindings.findChildViewById(rootView, id);
            if (quoteLayout == null) {
                break missingId;
            }

            id = R.id.tv_hk_no_login_quote_permission;
            TextView tvHkNoLoginQuotePermission = ViewBindings.findChildViewById(rootView, id);
            if (tvHkNoLoginQuotePermission == null) {
                break missingId;
            }

            id = R.id.us_medal_iv;
            ImageView usMedalIv = ViewBindings.findChildViewById(rootView, id);
            if (usMedalIv == null) {
                break missingId;
            }

            id = R.id.us_quote_vo_layout;
            LinearLayout usQuoteVoLayout = ViewBindings.findChildViewById(rootView, id);
            if (usQuoteVoLayout == null) {
                break missingId;
            }

            id = R.id.us_quote_vo_tv;
            TextView usQuoteVoTv = ViewBindings.findChildViewById(rootView, id);
            if (usQuoteVoTv == null) {
                break missingId;
            }

            // The root is cast only after every child has been found, so a root that is not a
            // LinearLayout fails with ClassCastException instead of the missing-view error.
            return new MineTitleBinding((LinearLayout) rootView, avatarIv, clickLoginLayout,
                    divider, hkMedalIv, hkQuoteVoLayout, hkQuoteVoTv, layoutQuotaHk, layoutQuotaUs,
                    loginTv, nicknameLayout, nicknameTv, nologinQuoteLayout, quoteLayout,
                    tvHkNoLoginQuotePermission, usMedalIv, usQuoteVoLayout, usQuoteVoTv,
                    (LinearLayout) rootView);
        }
        // Turns the numeric id into its resource name for the message. The cause is a missing
        // view, but the exception thrown is a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
