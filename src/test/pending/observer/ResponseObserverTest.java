package observer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;

import com.yx.basic.R;
import com.yx.basic.TestApplication;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.exception.TokenIllegalException;
import com.yx.basic.common.ui.TipTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

/**
 * A request that could not reach the network tells the user so; an illegal token was already
 * announced by the token interceptor, and other failures are only logged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class ResponseObserverTest {

    private final List<String> mToasts = new ArrayList<>();

    @Before
    public void setUp() {
        SingleManager.putTipTools(new TipTools() {
            @Override
            public void toast(String msg) {
                mToasts.add(msg);
            }

            @Override
            public void toastShort(String msg) {
                mToasts.add(msg);
            }

            @Override
            public void showLoading(Activity activity, CharSequence message, long delay) {
            }

            @Override
            public void dismissLoading() {
            }

            @Override
            public Dialog showMessage(Activity activity, CharSequence title, CharSequence content, CharSequence positiveText,
                                      ButtonCallback positCallback, CharSequence negativeText, ButtonCallback negativeCallback,
                                      boolean canCancel) {
                return null;
            }

            @Override
            public Dialog showBottomList(Activity activity, CharSequence title, CharSequence[] list, int[] disableIndex, ListCallback listCallback) {
                return null;
            }
        });
    }

    @Test
    public void onlyNetworkFailuresAreShown() {
        ResponseObserver<Object> observer = new ResponseObserver<Object>() {
        };
        observer.onError(new ConnectException("refused"));
        observer.onError(new TokenIllegalException());
        observer.onError(new IOException("broken body"));

        assertEquals(1, mToasts.size());
        assertEquals(BaseApplication.get().getString(R.string.basic_no_net), mToasts.get(0));
    }
}
