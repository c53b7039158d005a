/*
 * Exercises the profile screen end to end against a test backend. It covers the statistics and a
 * newest-first training list that pages in older entries on scroll. It also covers pull-to-refresh
 * with and without the backend, and opening, sharing and deleting a saved training. Trainings are
 * posted straight to the backend with chosen completion times, the profile is reached through the
 * drawer, and each interaction is followed by settling the app.
 */
package com.dranolio.running.runningtool.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.dranolio.running.R;
import com.dranolio.core.socialsharing.dranolio.view.SocialNetworksSharingActivity;
import com.dranolio.running.runningtool.navigation.NavigationItem;
import com.dranolio.running.runningtool.postrun.PostRunActivity;
import com.dranolio.running.runningtool.postworkout.PostWorkoutActivity;
import com.dranolio.running.testing.AppDriver;
import com.dranolio.running.testing.Backend;
import com.dranolio.running.testing.Tap;
import com.dranolio.running.testing.TestAccount;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The profile and a saved training. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Rule public final Backend backend = new Backend();
    private final AppDriver driver = new AppDriver();

    @Test
    public void showsTheStatisticsAndTheTrainingsNewestFirstPagesOlderOnesAndReloads() throws Exception {
        TestAccount account = TestAccount.loggedIn(backend.server(), "pages@example.com");
        // Completion times run from 1500000100 to 1500002500 in steps of 100, so a time shows
        // which loop pass made a training.
        for (int i = 1; i <= 25; i++) {
            freeRun(account, 1500000000 + i * 100);
        }
        Activity profile = openProfile();
        // Level 7 from 25 × 25 points (1000 m each), 25 trainings.
        assertTrue(AppDriver.visibleTexts(profile).containsAll(java.util.Arrays.asList("7", "25")));
        RecyclerView list = profile.findViewById(R.id.recyclerView);
        // The first page holds 21 entries: 20 trainings plus one more item, as the later counts
        // confirm.
        assertEquals(21, list.getAdapter().getItemCount());

        freeRun(account, 1600000000);
        pullDown(profile);
        list = profile.findViewById(R.id.recyclerView);
        // Refreshing must not stack a second item decoration on the rebuilt list.
        assertEquals(1, list.getItemDecorationCount());
        CompletedEntitiesAdapter adapter = (CompletedEntitiesAdapter) list.getAdapter();
        // The new run plus passes 25 down to 7 fill the page with twenty trainings; 1500000700 is
        // pass 7.
        assertEquals(1500000700, adapter.getOldestCompletedAtDate());

        // Scrolling far past the end loads the next page: 26 trainings plus the extra item make
        // 27, down to pass 1.
        list.scrollBy(0, 100000);
        driver.settle();
        assertEquals(27, adapter.getItemCount());
        assertEquals(1500000100, adapter.getOldestCompletedAtDate());

        // Without the backend the profile shows what the app keeps: every page loaded so far.
        backend.server().stop();
        pullDown(profile);
        assertEquals(27, ((RecyclerView) profile.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aSavedTrainingOpensIsSharedAndDeleted() throws Exception {
        TestAccount account = TestAccount.loggedIn(backend.server(), "saved@example.com");
        account.post("running/api/v2/users/me/completed/workouts", "{\"workout_id\":3,\"completed_at\":1500000000}");
        freeRun(account, 1500000100);
        Activity profile = openProfile();
        RecyclerView list = profile.findViewById(R.id.recyclerView);

        // Newest first: row 1 is the free run at 1500000100 and row 2 the workout at 1500000000.
        row(list, 2).performClick();
        Activity postWorkout = driver.settle();
        assertTrue(postWorkout instanceof PostWorkoutActivity);
        postWorkout.finish();
        driver.settle();

        row(list, 1).performClick();
        Activity postRun = driver.settle();
        assertTrue(postRun instanceof PostRunActivity);
        postRun.findViewById(R.id.save_run).performClick();
        assertTrue(driver.settle() instanceof SocialNetworksSharingActivity);
        driver.current().finish();
        driver.settle();

        ((Toolbar) postRun.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.post_menu_item_delete, 0);
        driver.settle();
        // Of the two completions, only the workout is left at the backend.
        assertEquals(1, backend.server().completed("saved@example.com").size());
        // The post-run screen's result, with the code that the delete set, is handed to the
        // profile by hand so the list reloads, dropping to two items.
        shadowOf(profile).receiveResult(postRun.getIntent(), shadowOf(postRun).getResultCode(), null);
        driver.settle();
        assertEquals(2, ((RecyclerView) profile.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    private static void freeRun(TestAccount account, int completedAt) throws Exception {
        account.post("running/api/v2/users/me/completed/freeruns",
                "{\"distance\":1000,\"time\":300,\"completed_at\":" + completedAt + "}");
    }

    private View row(RecyclerView list, int position) {
        // A view holder exists only for laid-out positions, so the row is scrolled into view and
        // the app settled first.
        list.scrollToPosition(position);
        driver.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Activity openProfile() {
        return Tap.drawer(driver.launchFromLauncher(), NavigationItem.PROFILE, driver);
    }

    private void pullDown(Activity profile) throws Exception {
        SwipeRefreshLayout swipe = profile.findViewById(R.id.swipeRefresh);
        // setRefreshing(true) does not call the refresh listener, so the private listener field is
        // read by reflection and called directly, as a swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        driver.settle();
    }
}
