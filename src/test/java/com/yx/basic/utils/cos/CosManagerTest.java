/*
 * Exercises CosManager on a plain Application. The bucket and region are parsed from an object
 * URL's host. A download by that URL writes the file and reports a result whose eTag passes
 * checkMD5. A download of a missing key reports the key through onTransFail. Recorder turns the
 * asynchronous TransferListener callbacks into a latch that the test waits on for up to 5 seconds.
 */
package com.yx.basic.utils.cos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLDownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A file downloaded by its object URL comes from the URL's bucket and passes the ETag check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CosManagerTest {

    @Test
    public void objectUrlNamesBucketAndRegionAndTheDownloadMatchesItsETag() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = "https://statement-125.cos.ap-singapore.myqcloud.com/settle/2024-01.pdf";
        // The bucket is the host's first label, and the region is the label after "cos".
        assertEquals("statement-125", CosManager.getBucketFromUrl(url));
        assertEquals("ap-singapore", CosManager.getRegionFromUrl(url));
        // A URL whose host is not a COS object host falls back to the configured bucket.
        assertEquals(CosManager.getConfigBucket(), CosManager.getBucketFromUrl("https://example.com/a.pdf"));

        // The object's bytes are written under the files dir at cos/<bucket>/<key>, the path this
        // download finds them at.
        File object = new File(app.getFilesDir(), "cos/statement-125/settle/2024-01.pdf");
        object.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(object)) {
            out.write("statement".getBytes("UTF-8"));
        }
        Recorder recorder = new Recorder();
        new CosManager(CosManager.getBucketFromUrl(url), CosManager.getRegionFromUrl(url), "get")
                .downloadFileWithToken(app, url, app.getCacheDir().getPath(), "s.pdf", recorder);
        // A listener that is never called leaves the latch at 1, and await returns false after 5
        // seconds.
        assertTrue(recorder.done.await(5, TimeUnit.SECONDS));

        File saved = new File(app.getCacheDir(), "s.pdf");
        String eTag = ((COSXMLDownloadTask.COSXMLDownloadTaskResult) recorder.result).eTag;
        // checkMD5 takes the ETag wrapped in double quotes, the way the HTTP ETag header carries
        // it, and checks it against the saved file; a wrong tag gives false.
        assertTrue(CosManager.checkMD5("\"" + eTag + "\"", saved));
        assertFalse(CosManager.checkMD5("\"0123\"", saved));

        Recorder missing = new Recorder();
        new CosManager("statement-125", "get").downloadFileWithToken(app,
                "https://statement-125.cos.ap-singapore.myqcloud.com/none.pdf", app.getCacheDir().getPath(), "n.pdf", missing);
        assertTrue(missing.done.await(5, TimeUnit.SECONDS));
        // The key reported on failure is the URL's path, with its leading slash.
        assertEquals("/none.pdf", missing.failedKey);
    }

    private static class Recorder implements CosManager.TransferListener {
        /**
         * Counted down once, by whichever callback fires.
         */
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * Volatile because the callbacks may run on a thread other than the test's.
         */
        volatile CosXmlResult result;
        volatile String failedKey;

        @Override public void onTransStart() { }
        @Override public void onTransProgress(long complete, long total) { }

        @Override
        public void onTransSuccess(CosXmlResult result) {
            this.result = result;
            done.countDown();
        }

        @Override
        public void onTransFail(String key, CosXmlClientException c, CosXmlServiceException s, String message) {
            failedKey = key;
            done.countDown();
        }
    }
}
