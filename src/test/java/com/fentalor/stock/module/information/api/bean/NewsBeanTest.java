/*
 * Gson round trips check that NewsBean turns picture_url into a list whether it arrives as a
 * pipe-joined string or a JSON array. A second test checks that the lists it derives are left out
 * when the bean is written back to JSON.
 */
package com.fentalor.stock.module.information.api.bean;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** News rows read their pictures from picture_url, given either as "a|b" or as a JSON list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsBeanTest {

    /**
     * A default Gson with no adapters registered, so the bean alone handles both picture_url
     * shapes.
     */
    private final Gson gson = new Gson();

    @Test
    public void pipeSeparatedAndListPicturesGiveTheSameList() {
        NewsBean piped = gson.fromJson("{\"picture_url\":\"a.jpg|b.jpg\"}", NewsBean.class);
        NewsBean listed = gson.fromJson("{\"picture_url\":[\"a.jpg\",\"b.jpg\"]}", NewsBean.class);
        // An empty string must give an empty list rather than null or a single empty entry.
        NewsBean none = gson.fromJson("{\"picture_url\":\"\"}", NewsBean.class);

        assertEquals(Arrays.asList("a.jpg", "b.jpg"), piped.getImgList());
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), listed.getImgList());
        assertTrue(none.getImgList().isEmpty());
    }

    @Test
    public void theCachedListWritesOnlyTheRawPictureField() {
        NewsBean bean = gson.fromJson("{\"picture_url\":\"a.jpg|b.jpg\",\"feedback\":\"x|y\"}", NewsBean.class);
        // Both getters are called before serializing so their cached lists are filled, which is
        // what the JSON check then proves stays unwritten.
        bean.getImgList();
        bean.getInverseList();

        String json = gson.toJson(Collections.singletonList(bean));
        List<NewsBean> restored = gson.fromJson(json, new TypeToken<List<NewsBean>>() {}.getType());

        assertFalse(json, json.contains("mImgList"));
        assertFalse(json, json.contains("mInverseList"));
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), restored.get(0).getImgList());
        // Feedback "x|y" is rebuilt from the raw field after the round trip, giving ["x", "y"].
        assertEquals(Arrays.asList("x", "y"), restored.get(0).getInverseList());
    }
}
