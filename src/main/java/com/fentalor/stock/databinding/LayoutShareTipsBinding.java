/*
 * Binds the layout_share_tips layout, whose root is the app's SlideContainer view. It holds four
 * image views and one text view found beneath that root. Creation goes through inflate or directly
 * through bind, which checks each ID in order. It throws on the first one missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.SlideContainer;

public final class LayoutShareTipsBinding implements ViewBinding {

    /**
     * Typed as SlideContainer, so getRoot returns that class without a cast at the call site.
     */
    private final SlideContainer rootView;

    public final ImageView facebookIv;

    public final ImageView messengerIv;

    public final TextView tipsTv;

    public final ImageView wechatIv;

    public final ImageView whatsappIv;

    private LayoutShareTipsBinding(
        @NonNull SlideContainer rootView,
        @NonNull ImageView facebookIv,
        @NonNull ImageView messengerIv,
        @NonNull TextView tipsTv,
        @NonNull ImageView wechatIv,
        @NonNull ImageView whatsappIv
    ) {
        // Only bind calls this, once all five views have been found.
        this.rootView = rootView;
        this.facebookIv = facebookIv;
        this.messengerIv = messengerIv;
        this.tipsTv = tipsTv;
        this.wechatIv = wechatIv;
        this.whatsappIv = whatsappIv;
    }

    @Override
    @NonNull
    public SlideContainer getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShareTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShareTipsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater derive layout params from it while attach stays
        // false.
        View view = inflater.inflate(R.layout.layout_share_tips, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutShareTipsBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks to the throw, with id still set to the ID that failed.
        missingId: {
            id = R.id.facebook_iv;
            ImageView facebookIv = ViewBindings.findChildViewById(rootView, id);
            if (facebookIv == null) {
                break missingId;
            }

            id = R.id.messenger_iv;
            ImageView messengerIv = ViewBindings.findChildViewById(rootView, id);
            if (messengerIv == null) {
                break missingId;
            }

            id = R.id.tips_tv;
            TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
            if (tipsTv == null) {
                break missingId;
            }

            id = R.id.wechat_iv;
            ImageView wechatIv = ViewBindings.findChildViewById(rootView, id);
            if (wechatIv == null) {
                break missingId;
            }

            id = R.id.whatsapp_iv;
            ImageView whatsappIv = ViewBindings.findChildViewById(rootView, id);
            if (whatsappIv == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a SlideContainer or a subclass.
            return new LayoutShareTipsBinding((SlideContainer) rootView, facebookIv, messengerIv,
                tipsTv, wechatIv, whatsappIv);
        }
        // Reports only the first missing ID by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
