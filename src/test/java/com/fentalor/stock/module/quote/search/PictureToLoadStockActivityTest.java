package com.fentalor.stock.module.quote.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.yx.basic.common.album.data.AlbumFile;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Importing watchlist stocks from a picture: "upload", then "album", and the picture picked there
 * goes on to the review screen, which sends it for recognition.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureToLoadStockActivityTest {

    @Test
    public void pictureFromTheAlbumGoesToTheReviewScreen() throws Exception {
        PictureToLoadStockActivity activity = Robolectric.buildActivity(PictureToLoadStockActivity.class).setup().get();
        activity.findViewById(R.id.btn_upload).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 1080, 1920);
        options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_view).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;

        File picture = new File(activity.getCacheDir(), "holdings.jpeg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Intent review = null;
        for (long end = System.currentTimeMillis() + 10000; review == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            review = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(review);
        assertEquals(PhotoReviewActivity.class.getName(), review.getComponent().getClassName());
        ArrayList<AlbumFile> images = review.getParcelableArrayListExtra("images");
        assertTrue(images.get(0).getPath().endsWith(".jpeg"));
    }
}
