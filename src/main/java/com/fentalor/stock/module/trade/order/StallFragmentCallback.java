package com.fentalor.stock.module.trade.order;

import app.dalbevio.DeepAdapter;
import depth.DepthFormatter;
import depth.DepthLevel;

/**
 * Forwards the depth book's clicks to the hosting activity; all are dropped when the fragment's
 * activity is not an OrderPageHost, including when detached.
 */
class StallFragmentCallback implements DeepAdapter.Listener {
    final StallFragment fragment;

    StallFragmentCallback(StallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextCopied(CharSequence title) {
        if (fragment.getActivity() instanceof OrderPageHost) {
            OrderPageHost activity = (OrderPageHost) fragment.getActivity();
            activity.showToast(title);
        }
    }

    @Override
    public void onLevelSelected(DepthLevel info) {
        if (fragment.getActivity() instanceof OrderPageHost) {
            OrderPageHost activity = (OrderPageHost) fragment.getActivity();
            // A null level is ignored; otherwise its price text goes to showToast and its
            // formatted size to showErrorDialog.
            if (info != null) {
                activity.showToast(info.getPriceText());
                activity.showErrorDialog(DepthFormatter.formatVolume(info.getVolume()));
            }
        }
    }

    @Override
    public void onLabelPicked(CharSequence subtitle) {
        if (fragment.getActivity() instanceof OrderPageHost) {
            OrderPageHost activity = (OrderPageHost) fragment.getActivity();
            activity.showErrorDialog(subtitle);
        }
    }
}
