/*
 * One Robolectric test drives MainActivity to the news tab's course page. It checks the category
 * chips and the listed courses, then that a guest's "learn now" starts LoginActivity. Before each
 * test, setUp starts a fresh StandIns, and tearDown stops it afterwards. The test reaches every
 * fragment through the recursive find helper.
 */
package com.fentalor.stock.module.information;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.await;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.information.fragment.CourseCategoryFragment;
import com.fentalor.stock.module.information.fragment.CourseListFragment;
import com.fentalor.stock.module.user.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;
import standin.TestRuns;

/**
 * The news tab's course page (COURSE_MAIN): the stand-in's course category is a tab, its
 * sub-categories a row of chips whose last one is shown first with its two courses, and a course's
 * "learn now" asks a guest to log in before the course page.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsCourseTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = TestRuns.launch(StandIns.start());
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    /**
     * Returns the first fragment of the type anywhere in the tree, searching only added fragments'
     * child managers, or null when none is found.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void aCategoryListsItsCoursesAndACourseAsksAGuestToLogIn() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Commits the start-up fragments before the bottom tab is checked; the second idle commits
        // the news tab itself.
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioGroup) activity.findViewById(R.id.bottom_tab_radio_group)).check(R.id.radio_info);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.title_course).performClick();
        // The course list fragment appears only after the course page has loaded, so the test
        // waits for it before reading either list.
        await(() -> find(activity.getSupportFragmentManager(), CourseListFragment.class) != null);

        RecyclerView chips = find(activity.getSupportFragmentManager(), CourseCategoryFragment.class).getView().findViewById(R.id.rvCategory);
        // Exactly two sub-category chips are expected.
        assertEquals(2, chips.getAdapter().getItemCount());
        RecyclerView courses = find(activity.getSupportFragmentManager(), CourseListFragment.class).getView().findViewById(R.id.recyclerView);
        // Waits for both courses of the shown chip and for at least one laid-out row, so
        // getChildAt(0) is not null.
        await(() -> courses.getAdapter().getItemCount() == 2 && courses.getChildCount() > 0);
        View first = courses.getChildAt(0);
        assertEquals("Reading a quote", ((TextView) first.findViewById(R.id.tvCourseName)).getText().toString());

        first.findViewById(R.id.tvLearnNow).performClick();
        // Runs the work posted by the click before the started intents are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Skips any other started activities until LoginActivity is reached.
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        // Comparing class names null-safely makes a missing login screen fail as an assertion,
        // with null as the actual value, rather than a NullPointerException.
        assertEquals(LoginActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }
}
