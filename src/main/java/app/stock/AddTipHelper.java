/*
 * Shows a centered "stock added" tip over the activity's decor view and removes it automatically
 * after two seconds. showSuccess attaches the view once and sets the title. It restarts a timer
 * whose tick calls dismiss. If the custom-optional feature is supported, tapping the tip dismisses
 * it and opens the stock group dialog, or the login screen when no user is logged in. The group
 * dialog helper shares the same listener, so onStockAdded fires when that dialog is dismissed.
 */
package app.stock;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.user.LoginActivity;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.model.Stock;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class AddTipHelper {

    /**
     * 回调
     */
    public interface OnStockAddedListener {
        /**
         * 分组弹框关闭后的回调
         */
        void onStockAdded(Stock stock);
    }

    private RxAppCompatActivity activity;

    private ViewGroup decorView;

    private View tipView;

    private TextView titleView;

    private TextView editView;

    private FrameLayout.LayoutParams layoutParams;

    private Disposable disposable;

    private AddTipHelper.OnStockAddedListener callback;

    private StockGroupDialogHelper dialogHelper;

    public AddTipHelper(RxAppCompatActivity activity, AddTipHelper.OnStockAddedListener callback) {
        this.activity = activity;
        this.callback = callback;
        decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Inflated with decorView only for layout parameters. It is attached in showSuccess, not
        // here.
        tipView = LayoutInflater.from(this.activity).inflate(R.layout.layout_stock_add_success, decorView, false);
        titleView = (TextView) tipView.findViewById(R.id.title);
        editView = (TextView) tipView.findViewById(R.id.edit);
        // The tip wraps its content and is centered within the decor view.
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        dialogHelper = new StockGroupDialogHelper(activity, callback);
    }

    private void onTimerTick(Long aLong) {
        dismiss();
    }

    private void cancelTimer() {
        // The timer is disposed only if one exists and is still live.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private static void logError(Throwable e) {
        YXLog.e("StockAddTip", e);
    }

    /**
     * When the tip is not attached, only the timer is cancelled, so repeated calls are harmless.
     */
    public void dismiss() {
        if (decorView != null && tipView != null) {
            if (decorView.indexOfChild(tipView) != -1) {
                decorView.removeView(tipView);
            }
        }
        cancelTimer();
    }

    /**
     * Dismisses first, so the tip is gone before the dialog or login screen appears.
     */
    private void onTipClick(Stock stock, View v) {
        dismiss();
        if (SingleManager.getUserInfo().isLogin()) {
            dialogHelper.showStockGroupDialog(stock);
        } else {
            LoginActivity.start(activity);
        }
    }

    public void showSuccess(String priveRaName, Stock priveRa) {
        String title = BaseApplication.get().getString(R.string.tips_add_stock_success, priveRaName);
        // Stops an earlier countdown so it cannot remove the newly shown tip early. Repeated calls
        // therefore restart the two-second window.
        cancelTimer();
        // addView fails for a view that already has a parent, hence the check.
        if (decorView.indexOfChild(tipView) == -1) {
            decorView.addView(tipView, layoutParams);
        }
        titleView.setText(title);

        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.OPTIONAL_CUSTOM)) {
            tipView.setOnClickListener(v -> onTipClick(priveRa, v));
        } else {
            editView.setVisibility(View.GONE);
        }

        // Emits once after two seconds. The stream ends if the activity is destroyed first, and
        // the tick is observed on the main thread because it removes a view.
        disposable = Observable.timer(2, TimeUnit.SECONDS)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onTimerTick(aLong),
                        e -> logError(e));
    }
}
