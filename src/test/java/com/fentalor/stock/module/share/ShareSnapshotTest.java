package com.fentalor.stock.module.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.share.base.ShareSnapshotDialogFragment;
import com.fentalor.stock.module.user.LoginActivityTest;
import com.fentalor.stock.utils.TradeConfigManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.yx.basic.common.Global;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.StandIns;
import standin.TestRuns;

/**
 * The share icon of a stock's detail title snapshots the page into the share dialog; its "share"
 * item writes the image file and hands it to the system share sheet, its "save picture" item saves it
 * to the pictures. The snapshot draws the charts
 * too, so the run uses the platform's own graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareSnapshotTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = TestRuns.launch(StandIns.start());
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theSnapshotIsWrittenAndSentToTheShareSheet() throws Exception {
        StockDetailActivity.startActivity(RuntimeEnvironment.getApplication(), "hk", "00700");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        StockDetailActivity activity = Robolectric.buildActivity(StockDetailActivity.class, intent).setup().get();
        await(() -> ((TextView) activity.findViewById(R.id.stock_name_tv)).getText().length() > 0);

        tap(openShare(activity), activity.getString(R.string.share));

        Intent[] chooser = new Intent[1];
        await(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null
                && Intent.ACTION_CHOOSER.equals(chooser[0].getAction()));
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        File file = new File(Global.WEBVIEW_CACHE, image.getLastPathSegment());
        assertTrue(file.getPath(), file.length() > 0);
        // the picture is the title, the page, then the logo footer, whose QR code reads as the app link
        Bitmap picture = BitmapFactory.decodeFile(file.getPath());
        int top = activity.findViewById(R.id.stock_title).getHeight() + activity.snapshot().getHeight();
        Bitmap footer = Bitmap.createBitmap(picture, 0, top, picture.getWidth(), picture.getHeight() - top);
        int[] pixels = new int[footer.getWidth() * footer.getHeight()];
        footer.getPixels(pixels, 0, footer.getWidth(), 0, 0, footer.getWidth(), footer.getHeight());
        Result qrCode = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(footer.getWidth(), footer.getHeight(), pixels))));
        assertEquals(TradeConfigManager.INSTANCE.getOrganizationInfo().getShareLink(), qrCode.getText());
        // the share sheet's dialog closes (its teardown releases the page's snapshot) before the next opens
        await(() -> activity.getSupportFragmentManager().getFragments().stream()
                .noneMatch(fragment -> fragment instanceof ShareSnapshotDialogFragment));

        // its "save picture" item saves the snapshot to the pictures
        tap(openShare(activity), activity.getString(R.string.save_picture));
        String saved = activity.getString(R.string.basic_save_success_path, "");
        waitFor(() -> String.valueOf(LoginActivityTest.toastText()).startsWith(saved));
        assertTrue(LoginActivityTest.toastText(), String.valueOf(LoginActivityTest.toastText()).startsWith(saved));
    }

    /** The share dialog the detail title's share icon opens. */
    private static Fragment openShare(StockDetailActivity activity) {
        activity.findViewById(R.id.stock_share_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShareSnapshotDialogFragment && fragment.isAdded()) {
                dialog = fragment;
            }
        }
        assertNotNull(dialog);
        return dialog;
    }

    /** Taps the share board's item of that word (past the app's click throttle). */
    private static void tap(Fragment dialog, String word) throws InterruptedException {
        Thread.sleep(600);
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        View item = findText(dialog.getView(), word);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
    }
}
