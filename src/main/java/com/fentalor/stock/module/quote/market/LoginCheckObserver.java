package com.fentalor.stock.module.quote.market;

import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.utils.StockUiUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.user.response.UserUIConfigResponse;

import kotlin.Unit;

/**
 * Click on the A-share tab's stock-screener entrance: a logged-out user is sent to login first,
 * a logged-in one opens the screener route for market hs.
 */
final class LoginCheckObserver extends NextObserver<Unit> {
    private final HSMarketFragment fragment;

    LoginCheckObserver(HSMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Unit clickEvent) {
        if (!SingleManager.getUserInfo().isLogin()) {
            fragment.mActivity.startActivity(LoginActivity.createIntent(fragment.mActivity));
            return;
        }
        StockUiUtils.jumpByType(fragment.mActivity, UserUIConfigResponse.JUMP_APP, "fentaLor-goto://stock_screener?market=hs", false);
    }
}
