/*
 * Checks DrawToolsLayout, the drawing toolbar, with a listener that records every config it passes
 * on. With one shape kind the toolbar shows the edit-text button, and with another it hides it.
 * Clicks on lock and then magnet each send a config whose toggles build up on top of the shape's
 * color, width and line type. The config sent is a different object from the toolbar's own, and
 * the shape's original config stays unchanged. reset() disables lock again.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.fentalor.stock.R;
import com.yx.basic.TestApplication;
import com.zaldavex.draw.DrawConfig;
import com.zaldavex.draw.DrawEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Landscape drawing toolbar: it shows the picked shape's settings, lock and magnet toggle the
 * setting the chart gets, and the chart never gets the toolbar's own config object.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class DrawToolsLayoutTest {

    @Test
    public void lockAndMagnetReachTheChartAsCopiesOfTheShapeSettings() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sets the app context on the shared DrawEnvironment before the toolbar is created.
        DrawEnvironment.getInstance().setAppContext(activity.getApplication());
        DrawToolsLayout tools = new DrawToolsLayout(activity);
        // Color, line-style, lock and magnet configs all go into this list, so a size of 2 shows
        // that only lock and magnet fired.
        List<DrawConfig> sent = new ArrayList<>();
        tools.setOnToolsSelectListener(new DrawToolsLayout.ToolsSelectListener() {
            @Override public void onColorSelect(DrawConfig drawConfig) { sent.add(drawConfig); }
            @Override public void onLineStyleSelect(DrawConfig drawConfig) { sent.add(drawConfig); }
            @Override public void onEditText() { }
            @Override public void onDelete() { }
            @Override public void onLock(DrawConfig drawConfig) { sent.add(drawConfig); }
            @Override public void onMagnet(DrawConfig drawConfig) { sent.add(drawConfig); }
        });

        DrawConfig shapeConfig = new DrawConfig(0xFF123456, 6f, new float[] {4f, 4f}, false, false, false);
        // Kind 5 shows the edit-text button and kind 1 hides it.
        tools.updateDrawConfig(shapeConfig, 5);
        assertEquals(View.VISIBLE, tools.findViewById(R.id.edit_text_iv).getVisibility());
        tools.updateDrawConfig(shapeConfig, 1);
        assertEquals(View.GONE, tools.findViewById(R.id.edit_text_iv).getVisibility());

        // Lock is enabled here so that its click takes effect; after reset() it is disabled again.
        tools.enableLockDelete(true);
        tools.findViewById(R.id.lock_iv).performClick();
        tools.findViewById(R.id.magnet_iv).performClick();

        assertEquals(2, sent.size());
        assertTrue(sent.get(0).getLock());
        assertFalse(sent.get(0).getMagnet());
        // The magnet config still has lock on, so each toggle adds to the state left by the toggle
        // before it.
        assertTrue(sent.get(1).getLock() && sent.get(1).getMagnet());
        assertEquals(0xFF123456, sent.get(1).getLineColor());
        assertEquals(6f, sent.get(1).getStrokeWidth(), 0f);
        assertEquals(1, sent.get(1).getLineType());
        // The sent config is a separate object, and the shape's original config keeps lock off.
        assertNotSame(tools.getDrawConfig(), sent.get(1));
        assertFalse(shapeConfig.getLock());
        tools.reset();
        assertFalse(tools.findViewById(R.id.lock_iv).isEnabled());
    }
}
