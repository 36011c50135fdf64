/*
 * Handles the main-business response for a FinanceFragment, using the fragment's static accessors
 * for its state and views. On a successful response with data, it picks the first entry of the
 * fragment's stored main-business list whose classification equals the label of the checked radio
 * button, shows it and enables the main-business section. A successful response without data shows
 * the empty view. A failed response shows the error view. A thrown error shows the error view when
 * the network is connected and the timeout view when it is not. The subscription is stored on the
 * fragment when it starts.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

import com.fentalor.stock.module.quote.stockquote.api.response.MainbusinessResponse;
import com.fentalor.stock.utils.CollectionUtils;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.NetUtil;

import io.reactivex.rxjava3.disposables.Disposable;

import observer.ResponseObserver;

class ListSubscriber extends ResponseObserver {
    final FinanceFragment financeFragment;

    ListSubscriber(FinanceFragment financeFragment) {
        this.financeFragment = financeFragment;
    }

    /**
     * The label is looked up by the checked radio button's id, so an entry matches only the
     * classification of the currently selected tab.
     */
    private boolean matchesSelectedClassification(MainbusinessResponse.ListBean bean) {
        return Check.isEquals(bean.classification, FinanceFragment.getClassificationLabels(this.financeFragment).get(FinanceFragment.getTitleRadioGroup(this.financeFragment).getCheckedRadioButtonId()));
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        // Being online means the request itself failed, so the error view is shown; being offline
        // shows the timeout view instead.
        if (NetUtil.isNetWorkConnected(this.financeFragment.getContext())) {
            FinanceFragment.getBusinessStateLayout(this.financeFragment).showErrorView();
        } else {
            FinanceFragment.getBusinessStateLayout(this.financeFragment).showTimeoutView();
        }
    }

    @Override
    public void onNext(Object obj) {
        // The untyped callback casts and forwards to the BaseResponse overload below.
        onNext((BaseResponse) obj);
    }

    @Override
    public void onSubscribe(Disposable d) {
        FinanceFragment.setDisposable(this.financeFragment, d);
    }

    public void onNext(BaseResponse baseResponse) {
        if (baseResponse.isSuccess()) {
            if (baseResponse.getData() != null) {
                // The match is searched in the fragment's stored list, not in the response body;
                // the response only decides which state is shown.
                FinanceFragment.showMainBusinessOf(this.financeFragment, (MainbusinessResponse.ListBean) CollectionUtils.findFirst(FinanceFragment.getMainBusinessList(this.financeFragment), listBean -> matchesSelectedClassification((MainbusinessResponse.ListBean) listBean)));
                FinanceFragment.setMainBusinessEnabled(this.financeFragment, true);
                return;
            }
            FinanceFragment.getBusinessStateLayout(this.financeFragment).showEmptyView();
            return;
        }
        FinanceFragment.getBusinessStateLayout(this.financeFragment).showErrorView();
    }
}
