package com.fentalor.stock.module.trade.order;

import app.dalbevio.DeepAdapter;
import depth.DepthFormatter;
import depth.DepthLevel;

/**
 * Forwards stall controller events to the hosting activity; all are dropped when the fragment's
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
            // A null page info is ignored; otherwise its title goes to a toast and its formatted
            // subtitle to an error dialog.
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
