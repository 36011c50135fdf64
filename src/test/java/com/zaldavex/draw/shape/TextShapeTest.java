/*
 * Places a TextShape at (100, 50), sets its text and config, draws it on a 400×400 bitmap, and
 * only then checks isDrawDone and the hits. The hit box is padded around the anchor; its left edge
 * counts as inside and its top edge does not.
 */
package com.zaldavex.draw.shape;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.zaldavex.draw.DrawEnvironment;
import com.zaldavex.draw.DrawPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A drawn text note is hit inside its padded box; the box's top edge itself is outside. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextShapeTest {

    @Test
    public void touchSelectsTheNoteWithinItsPaddedBox() {
        DrawEnvironment.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        TextShape note = new TextShape();
        note.addPoint(new DrawPoint(100f, 50f));
        note.setDrawText("Buy here");
        note.updateConfig();
        // The note is drawn on a real bitmap-backed canvas with a clip covering the whole bitmap.
        note.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)), new Rect(0, 0, 400, 400));

        // padding is 12 at this density: the box starts at (88, 38)
        assertTrue(note.isDrawDone());
        assertTrue(note.checkInPath(88f, 45f));
        // 39 is the first row inside, one below the top edge at 38.
        assertTrue(note.checkInPath(100f, 39f));
        // The top edge, 38, is outside, while the left edge, 88, is inside above; 87 is one column
        // left of it.
        assertFalse(note.checkInPath(100f, 38f));
        assertFalse(note.checkInPath(87f, 45f));
        // (100,300) is far below the box of a one-line note.
        assertFalse(note.checkInPath(100f, 300f));
    }
}
