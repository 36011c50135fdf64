package com.fentalor.stock.module.trade.order;

import stall.StallController;

/**
 * Forwards stall controller events to the hosting activity; all are dropped when the fragment's
 * activity is not an OrderPageHost, including when detached.
 */
class StallFragmentCallback implements StallController.Callback {
    final StallFragment fragment;

    StallFragmentCallback(StallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTitleChanged(CharSequence title) {
        if (fragment.getActivity() instanceof OrderPageHost) {
            OrderPageHost activity = (OrderPageHost) fragment.getActivity();
            activity.showToast(title);
        }
    }

    @Override
    public void onPageInfo(page.PageInfo info) {
        if (fragment.getActivity() instanceof OrderPageHost) {
            OrderPageHost activity = (OrderPageHost) fragment.getActivity();
            // A null page info is ignored; otherwise its title goes to a toast and its formatted
            // subtitle to an error dialog.
            if (info != null) {
                activity.showToast(info.getTitle());
                activity.showErrorDialog(page.PageTextFormatter.format(info.getSubtitle()));
            }
        }
    }

    @Override
    public void onSubtitleChanged(CharSequence subtitle) {
        if (fragment.getActivity() instanceof OrderPageHost) {
            OrderPageHost activity = (OrderPageHost) fragment.getActivity();
            activity.showErrorDialog(subtitle);
        }
    }
}
