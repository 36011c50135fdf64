/*
 * Tests the letter bar's touch handling on its own. A bar of three letters is laid out one row per
 * letter, and a listener records each callback as a string. A press and release in the middle row
 * must report the letter first, then show the tip, then hide it.
 */
package com.fentalor.stock.module.quote.monitor.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import quicksidebar.QuickSideBarListener;

/**
 * Monitor industry picker: the letter bar reports the letter under the finger and shows the tip
 * while the finger is down, hiding it on release.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuickSideBarViewTest {

    @Test
    public void touchReportsTheLetterUnderTheFinger() {
        QuickSideBarView bar = new QuickSideBarView(RuntimeEnvironment.getApplication());
        bar.setLetters(Arrays.asList("A", "B", "C"));
        // Row height in pixels is 18dp times the screen density, and the bar is made three rows
        // tall.
        float item = 18 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        bar.layout(0, 0, 40, Math.round(item * 3));
        List<String> events = new ArrayList<>();
        bar.setOnQuickSideBarTouchListener(new QuickSideBarListener() {
            @Override
            public void onLetterChanged(String letter, int position, float y) {
                events.add(letter + position);
            }

            @Override
            public void setTipsVisible(boolean visible) {
                events.add("tips " + visible);
            }
        });

        // A y of 1.5 rows lands mid-row at index 1 (letter B), and the release at the same point
        // reports no new letter.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, item * 1.5f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, item * 1.5f, 0));

        // The letter comes before the tip is shown, and release only hides the tip.
        assertEquals(Arrays.asList("B1", "tips true", "tips false"), events);
    }
}
