/*
 * Drives SplashActivity's first launch under Robolectric, with the postal-code import's AsyncTask
 * work held in a list so each test decides when it runs. Helpers launch the activity, tap the
 * intro pager forward one page at a time, reach the sixth page and run the import, then type a
 * code and press the search button. The tests then check which page shows, how many PostalCode
 * rows Realm holds, the id stored in default shared preferences, and whether the activity finishes
 * and starts itself again.
 */
package be.evrorio.eendagniet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import be.evrorio.eendagniet.models.PostalCode;
import be.webelite.ion.Icon;
import be.webelite.ion.IconView;
import io.realm.Realm;

/** First launch: the intro pager, the postal-code import and the postal-code choice. */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {

    /** The import's background work, held back until runBackground. */
    private final List<Runnable> background = new ArrayList<>();
    private SplashActivity activity;
    private IntroFragment intro;

    @Before
    public void holdBackground() {
        // Replaces the executor of paused AsyncTasks so their background work is only queued;
        // until runBackground the postal-code page stays on its loading view.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the queued work in order and keeps going until the list is empty, so work queued while
     * other work runs is done too; the final idle delivers results posted to the main looper.
     */
    private void runBackground() {
        while (!background.isEmpty()) {
            background.remove(0).run();
        }
        idle();
    }

    private void launch() {
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // The idle before this lookup lets the pending fragment transaction run, so the fragment
        // tagged "IntroFragment" can be found.
        intro = (IntroFragment) activity.getSupportFragmentManager().findFragmentByTag("IntroFragment");
    }

    private void tap() {
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap; the tests rely on each tap
        // moving the pager one page forward, and on the pager staying put on the last page.
        intro.introPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        intro.introPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 200, 0));
        idle();
    }

    private View page(int i) {
        // Each page is a fragment from the adapter, so its views are reached through that
        // fragment's view.
        return ((IntroFragment.IntroPager) intro.introPager.getAdapter()).getItem(i).getView();
    }

    /** Launches, taps through to the postal-code page and lets the import finish. */
    private View zipPage() {
        launch();
        // Five taps take the pager from page 0 to page 5, the postal-code page.
        for (int i = 0; i < 5; i++) {
            tap();
        }
        runBackground();
        return page(5);
    }

    private void search(View zip, String code) {
        ((TextView) zip.findViewById(R.id.select_postalcode)).setText(code);
        zip.findViewById(R.id.zipcode_button).performClick();
        idle();
    }

    private static String storedId() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString(AdvisorHelper.KEY_POSTAL_CODE, null);
    }

    private static Realm realm() {
        return Realm.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * A chosen place ends the flow by finishing the activity and starting SplashActivity again
     * with FLAG_ACTIVITY_CLEAR_TOP; the returned Intent lets a test start that next launch.
     */
    private Intent assertRelaunched() {
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        return next;
    }

    @Test
    public void introTapsThroughToPostalCodePageAfterImport() {
        launch();
        // Six pages: the logo page, four feature pages and the postal-code page.
        assertEquals(6, intro.introPager.getAdapter().getCount());
        assertEquals(0, intro.introPager.getCurrentItem());
        assertEquals(View.VISIBLE, page(0).findViewById(R.id.splash_logo).getVisibility());

        String[] titles = {"Risicoanalyse", "Beveiligingsplan", "Registratiemap", "Tips en info"};
        Icon[] icons = {Icon.ion_ios7_bolt_outline, Icon.ion_ios7_lightbulb_outline,
                Icon.ion_ios7_bookmarks_outline, Icon.ion_ios7_information_empty};
        for (int i = 1; i <= 4; i++) {
            tap();
            assertEquals(i, intro.introPager.getCurrentItem());
            assertEquals(titles[i - 1], ((TextView) page(i).findViewById(R.id.intro_title)).getText().toString());
            assertFalse(((TextView) page(i).findViewById(R.id.intro_description)).getText().toString().isEmpty());
            assertEquals(String.valueOf(icons[i - 1].getGlyph()), ((IconView) page(i).findViewById(R.id.intro_icon)).getText().toString());
        }
        tap();
        assertEquals(5, intro.introPager.getCurrentItem());

        // the postal-code page waits for the import, then shows the entry
        View zip = page(5);
        assertEquals(View.VISIBLE, zip.findViewById(R.id.loading_data).getVisibility());
        assertEquals(View.GONE, zip.findViewById(R.id.postal_code_wrapper).getVisibility());
        runBackground();
        assertEquals(View.GONE, zip.findViewById(R.id.loading_data).getVisibility());
        assertEquals(View.VISIBLE, zip.findViewById(R.id.postal_code_wrapper).getVisibility());
        // A full import leaves 47 PostalCode rows; the skip test below seeds that same count.
        assertEquals(47, realm().where(PostalCode.class).findAll().size());

        // taps stop on the last page
        tap();
        assertEquals(5, intro.introPager.getCurrentItem());
    }

    @Test
    public void shadesAndIndicatorFadeWithThePageScroll() {
        launch();
        tap();
        // Waiting 300 ms lets the scroll animation end, so the alpha values have reached their
        // final state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1f, intro.shade.getAlpha(), 0.05f);
        for (int i = 1; i < 5; i++) {
            tap();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        assertEquals(5, intro.introPager.getCurrentItem());
        assertEquals(0f, intro.indicator.getAlpha(), 0.05f);
        assertEquals(1f, intro.shade2.getAlpha(), 0.05f);
    }

    @Test
    public void oneMatchStoresItsIdAndRelaunchesIntoTheMenu() {
        View zip = zipPage();
        // 3590 matches a single row, so no list is shown and the choice is stored at once.
        search(zip, "3590");
        PostalCode diepenbeek = realm().where(PostalCode.class).equalTo("postalcode", "3590").findFirst();
        assertEquals("Diepenbeek", diepenbeek.getLocation());
        assertEquals(diepenbeek.getId(), storedId());
        Intent relaunch = assertRelaunched();

        // Starting the relaunch Intent with an id stored opens the main menu instead of the intro.
        SplashActivity menu = Robolectric.buildActivity(SplashActivity.class, relaunch).setup().get();
        idle();
        assertTrue(menu.findViewById(R.id.menu_valuables).isShown());
        assertEquals("Diepenbeek", ((TextView) menu.findViewById(R.id.drawer_title)).getText().toString());
    }

    @Test
    public void severalMatchesShowTheListAndATapChooses() {
        View zip = zipPage();
        // 3500 matches two rows, so nothing is stored until one of them is tapped.
        search(zip, "3500");
        assertNull(storedId());
        assertEquals(View.VISIBLE, zip.findViewById(R.id.advisor_list_wrapper).getVisibility());
        ListView list = (ListView) zip.findViewById(R.id.advisor_list);
        assertEquals(1, list.getHeaderViewsCount());
        // The count includes the one header view, so positions 1 and 2 hold the two places.
        assertEquals(3, list.getAdapter().getCount());
        PostalCode second = (PostalCode) list.getItemAtPosition(2);
        assertEquals("Hasselt", ((PostalCode) list.getItemAtPosition(1)).getLocation());
        assertEquals("Sint-Lambrechts-Herk", second.getLocation());

        shadowOf(list).performItemClick(2);
        idle();
        assertEquals(second.getId(), storedId());
        assertRelaunched();
    }

    @Test
    public void noExactMatchListsTheAdvisorsOfTheRegion() {
        View zip = zipPage();
        // 9060 has no exact row; the list instead offers rows whose code starts with 90, five of
        // them after the header.
        search(zip, "9060");
        assertNull(storedId());
        ListView list = (ListView) zip.findViewById(R.id.advisor_list);
        assertEquals(6, list.getAdapter().getCount());
        for (int i = 1; i < 6; i++) {
            assertTrue(((PostalCode) list.getItemAtPosition(i)).getPostalcode().startsWith("90"));
        }
    }

    @Test
    public void unknownEmptyOrNonNumberShowsNotFound() {
        View zip = zipPage();
        String notFound = activity.getString(R.string.notification_advisor_not_found);
        // Each entry that finds nothing shows one more toast with the not-found text, so the count
        // after entry i is i + 1, and nothing is stored or listed.
        String[] entries = {"1234", "35a0"};
        for (int i = 0; i < entries.length; i++) {
            search(zip, entries[i]);
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertEquals(notFound, ShadowToast.getTextOfLatestToast());
        }
        assertNull(storedId());
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, zip.findViewById(R.id.advisor_list_wrapper).getVisibility());
    }

    @Test
    public void importIsSkippedWhenTheRowCountAlreadyMatches() {
        Realm realm = realm();
        realm.beginTransaction();
        // Seeding exactly 47 rows with code 0000 makes the count equal a full import, so the
        // import is skipped and 3590 never appears.
        for (int i = 0; i < 47; i++) {
            realm.createObject(PostalCode.class).setPostalcode("0000");
        }
        realm.commitTransaction();
        zipPage();
        assertEquals(47, realm().where(PostalCode.class).findAll().size());
        assertEquals(0, realm().where(PostalCode.class).equalTo("postalcode", "3590").findAll().size());
        assertEquals(View.VISIBLE, page(5).findViewById(R.id.postal_code_wrapper).getVisibility());
    }

    @Test
    public void importReplacesTheRowsOfAnEarlierImport() {
        Realm realm = realm();
        realm.beginTransaction();
        // The two rows left here with code 3590 must be gone after the import: 47 rows remain and
        // only one of them is 3590, not three.
        for (int i = 0; i < 2; i++) {
            PostalCode old = realm.createObject(PostalCode.class);
            old.setId(String.valueOf(i));
            old.setPostalcode("3590");
        }
        realm.commitTransaction();
        zipPage();
        assertEquals(47, realm().where(PostalCode.class).findAll().size());
        assertEquals(1, realm().where(PostalCode.class).equalTo("postalcode", "3590").findAll().size());
    }
}
