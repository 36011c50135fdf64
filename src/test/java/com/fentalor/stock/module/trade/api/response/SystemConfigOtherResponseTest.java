/*
 * Checks that parseMoreFunctionSection turns the config's JSON content into a section of links,
 * and returns null when the content is empty or not valid JSON. Each test builds its response
 * through config, which varies only the content.
 */
package com.fentalor.stock.module.trade.api.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The server-configured links of the asset function grid: the section is read from the config
 * content, and each link opens in the browser or in the app by its jump type.
 */
public class SystemConfigOtherResponseTest {

    /**
     * The content is the first constructor argument; the other three arguments stay fixed across
     * both tests.
     */
    private static SystemConfigOtherResponse config(String content) {
        return new SystemConfigOtherResponse(content, "", "", "GNPZ");
    }

    @Test
    public void sectionLinksAreReadFromTheContent() {
        // Two links in order: jumpType 3 with an https link, then jumpType 2 with an in-app scheme
        // link.
        SystemConfigOtherResponse.MoreFunctionSection section =
                SystemConfigOtherResponseKtKt.parseMoreFunctionSection(config(
                        "{\"isShow\":true,\"sectionName\":\"More\",\"linkList\":["
                                + "{\"name\":\"Rates\",\"isShow\":true,\"link\":\"https://x/r\",\"logo\":\"l1\",\"jumpType\":3,\"key\":\"a\"},"
                                + "{\"name\":\"Watch\",\"isShow\":true,\"link\":\"fentaLor-goto://search\",\"logo\":\"l2\",\"jumpType\":2,\"key\":\"b\"}]}"));
        assertTrue(section.isShow());
        assertEquals(2, section.getLinkList().size());
        SystemConfigOtherResponse.MoreFunction browser = section.getLinkList().get(0);
        SystemConfigOtherResponse.MoreFunction inApp = section.getLinkList().get(1);
        // jumpType 3 reads as a browser jump and not a native one; jumpType 2 reads as native.
        assertTrue(browser.isJumpBrowser());
        assertFalse(browser.isJumpNative());
        assertTrue(inApp.isJumpNative());
        assertEquals("l1https://x/r", browser.getItemId());
    }

    @Test
    public void emptyOrBrokenContentGivesNoSection() {
        // An empty string and unterminated JSON both give null rather than throwing.
        assertNull(SystemConfigOtherResponseKtKt.parseMoreFunctionSection(config("")));
        assertNull(SystemConfigOtherResponseKtKt.parseMoreFunctionSection(config("{not json")));
    }
}
