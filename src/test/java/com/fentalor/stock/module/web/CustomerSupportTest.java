/*
 * Follows three support paths from MainActivity against the StandIns backend: the Mine tab's
 * online service row, a tel goto link and a feedback goto link. The started helper drains the
 * intents an activity started until one matches by class name, or by action for an intent that
 * names no component. layout gives a RecyclerView a fixed size so its rows exist to be clicked.
 * The feedback path picks the camera in the photo picker, writes a JPEG where the capture intent
 * points, returns the capture result and submits the form. It then reads the feedback form and the
 * uploaded log rows from what the backend recorded.
 */
package com.fentalor.stock.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.user.FeedbackActivity;
import com.fentalor.stock.module.user.OnlineServiceActivity;
import com.google.gson.JsonObject;
import com.yx.basic.common.Global;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;
import standin.TestRuns;

/**
 * Customer support: the Mine tab's online service opens the broker's web IM, the hotline route
 * fills the dialer, and feedback with a photo uploads the photo and sends the form with its link;
 * the app's ELK log rows are uploaded with it.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerSupportTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = TestRuns.launch(StandIns.start());
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    /**
     * Compares the action when an intent names no component, as a dial intent does. It returns
     * null once the queue runs out, and the starts it skipped are gone for later calls.
     */
    private static Intent started(Activity activity, String name) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && !name.equals(next.getComponent() == null ? next.getAction() : next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    private static View layout(RecyclerView list) {
        // A RecyclerView that was never measured and laid out has no child rows; an exact 320 by
        // 470 pass creates them, so getChildAt and findViewById can find them.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
        return list;
    }

    @Test
    public void onlineServiceHotlineAndFeedbackWithAPhoto() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles once so start-up work is done before the tab switch, and again after it so the
        // Mine tab's views are in place.
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioGroup) main.findViewById(R.id.bottom_tab_radio_group)).check(R.id.radio_mine);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.online_service_tv).performClick();
        String im = started(main, OnlineServiceActivity.class.getName()).getStringExtra(CommonWebViewActivity.KEY_URL);
        // Only the start of the web IM address and the presence of a signature parameter are
        // pinned; the language value and the signature itself are not.
        assertTrue(im, im.startsWith("https://standin.udesk.invalid/im_client/?web_plugin_id=1&language=") && im.contains("&signature="));

        MainActivity hotline = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://tel?phoneNumber=85200000000"))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // ACTION_DIAL only fills the dialer and places no call; it is matched by action because
        // the intent names no component.
        assertEquals(Uri.parse("tel:85200000000"), started(hotline, Intent.ACTION_DIAL).getData());

        MainActivity link = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://feedback"))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, started(link, FeedbackActivity.class.getName())).setup().get();
        ((EditText) feedback.findViewById(R.id.advise_et)).setText("Quotes stop at the open");
        // The list is laid out first so its picture cell exists; a click on that cell opens the
        // picker dialog.
        layout(feedback.findViewById(R.id.img_recycler_view)).findViewById(R.id.pic_iv).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView choices = picker.findViewById(R.id.recycler_view);
        layout(choices);
        // Row 1 of the picker leads to the camera, as the capture intent found next shows.
        choices.getChildAt(1).findViewById(R.id.item_view).performClick();

        // the camera writes its photo where the capture intent asks (the update prompt, never
        // opened here, is started again every 2 s from a worker thread, so it can be on top)
        Intent capture = started(feedback, MediaStore.ACTION_IMAGE_CAPTURE);
        assertNotNull(capture);
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the photo under Global.NATIVE_CAMERA_CACHE, named by the output URI's last
        // segment; this is the file the capture asked the camera to fill.
        try (FileOutputStream out = new FileOutputStream(new File(Global.NATIVE_CAMERA_CACHE, output.getLastPathSegment()))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The data intent is null, which is what a camera that saved its photo to EXTRA_OUTPUT
        // returns.
        shadowOf(feedback).receiveResult(capture, Activity.RESULT_OK, null);
        // After the capture result the image list holds 2 items, and the taken photo is among them
        // for submit to upload.
        assertEquals(2, ((RecyclerView) feedback.findViewById(R.id.img_recycler_view)).getAdapter().getItemCount());

        feedback.findViewById(R.id.submit_btn).performClick();
        // The form is sent after the photo upload, so the test polls until the backend has
        // recorded it.
        await(() -> !mStandIns.backend.news.feedback().isEmpty());
        JsonObject form = mStandIns.backend.news.feedback().get(0);
        assertEquals("Quotes stop at the open", form.get("content").getAsString());
        // A filePath entry ending in /feedback/ plus the photo's file name shows that the photo
        // was uploaded under its own name and linked in the form.
        assertTrue(form.toString(), form.getAsJsonArray("filePath").get(0).getAsString().endsWith("/feedback/" + output.getLastPathSegment()));

        // the app's ELK log rows go up with it
        waitFor(() -> !mStandIns.backend.logRows().isEmpty());
        // The log rows reach the backend separately from the form, so they are waited for on their
        // own; the first row must give Android as its platform.
        assertTrue(mStandIns.backend.logRows().get(0).getAsJsonObject().get("platform").getAsString().equals("Android"));
    }
}
