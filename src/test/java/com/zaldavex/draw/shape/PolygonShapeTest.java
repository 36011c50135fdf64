/*
 * Checks PolygonShape.checkInPath on the right triangle (0,0), (100,0), (0,100). Points within a
 * few pixels of any edge hit, including the hypotenuse that closes the shape back to the first
 * point; an interior point and a far point miss.
 */
package com.zaldavex.draw.shape;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zaldavex.draw.DrawEnvironment;
import com.zaldavex.draw.DrawPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A touch selects a drawn polygon only near one of its edges, the closing edge included. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PolygonShapeTest {

    @Test
    public void touchHitsEdgesIncludingTheClosingOneButNotTheInside() {
        DrawEnvironment.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        PolygonShape triangle = new PolygonShape();
        triangle.addPoint(new DrawPoint(0f, 0f));
        triangle.addPoint(new DrawPoint(100f, 0f));
        triangle.addPoint(new DrawPoint(0f, 100f));

        // (50,2) is 2 above the bottom edge.
        assertTrue(triangle.checkInPath(50f, 2f));
        // (50,50) lies exactly on the closing edge, where x + y = 100.
        assertTrue(triangle.checkInPath(50f, 50f));
        // (1,70) is 1 to the right of the left edge.
        assertTrue(triangle.checkInPath(1f, 70f));
        // (20,20) is inside the triangle but 20 from the two legs and about 42 from the hypotenuse
        // ((100 − 40) / √2), so it misses.
        assertFalse(triangle.checkInPath(20f, 20f));
        assertFalse(triangle.checkInPath(150f, 150f));
    }
}
