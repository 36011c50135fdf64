/*
 * Builds a SearchTabLayout under the app theme, clicks its tabs before and after switching its
 * type, and checks the ids the click listener received and the second tab's label.
 */
package com.fentalor.stock.module.quote.search.view;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;

import com.fentalor.stock.R;
import com.yx.basic.TestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Search tabs: the second and third tabs report the post/live ids (5, 6) on the community search
 * and the ETF/strategy ids (2, 3) on the stock search; the first tab is always 0.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class SearchTabLayoutTest {

    @Test
    public void tabIdsFollowTheSearchType() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        SearchTabLayout layout = new SearchTabLayout(context);
        List<Integer> reported = new ArrayList<>();
        // reported::add records each id the listener receives, in click order, for the single
        // comparison at the end.
        layout.setOnTabClickListener(reported::add);

        layout.mViewBinding.tab2Text.performClick();
        layout.mViewBinding.tab3Text.performClick();
        // Type 2 switches the second and third tabs from the post/live ids to the ETF/strategy
        // ids.
        layout.setType(2);
        layout.mViewBinding.tab2Text.performClick();
        layout.mViewBinding.tab3Text.performClick();
        layout.mViewBinding.tab1Text.performClick();

        // Trace: before setType the clicks report 5 and 6, after it 2 and 3, and the first tab
        // reports 0, giving [5, 6, 2, 3, 0].
        assertEquals(List.of(5, 6, 2, 3, 0), reported);
        // After setType(2) the second tab's label is the ETF string, matching the id it reports.
        assertEquals(context.getString(R.string.search_tab_etf), layout.mViewBinding.tab2Text.getText().toString());
    }
}
