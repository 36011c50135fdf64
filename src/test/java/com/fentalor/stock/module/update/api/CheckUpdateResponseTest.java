/*
 * Builds an update response whose notes hold one segment in ASCII brackets and one in full-width
 * brackets, then reads back the styled text it produces. The test expects exactly two style spans,
 * each covering one bracketed segment with its brackets.
 */
package com.fentalor.stock.module.update.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The update notes bold every [..] and 【..】 segment, brackets included. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckUpdateResponseTest {

    @Test
    public void bracketedSegmentsOfTheNotesAreBold() {
        CheckUpdateResponse response = new CheckUpdateResponse();
        response.content = "1. [Quotes] faster 2. 【Trade】 fixes";

        // The assertions take spans[0] as the [Quotes] segment and spans[1] as the 【Trade】 one, so
        // they rely on the spans coming back in text order. Only the first span's style is checked
        // for bold.
        Spanned spanned = (Spanned) response.getContentSpan();
        StyleSpan[] spans = spanned.getSpans(0, spanned.length(), StyleSpan.class);

        assertEquals(2, spans.length);
        assertEquals(Typeface.BOLD, spans[0].getStyle());
        assertEquals("[Quotes]", spanned.subSequence(spanned.getSpanStart(spans[0]), spanned.getSpanEnd(spans[0])).toString());
        assertEquals("【Trade】", spanned.subSequence(spanned.getSpanStart(spans[1]), spanned.getSpanEnd(spans[1])).toString());
    }
}
