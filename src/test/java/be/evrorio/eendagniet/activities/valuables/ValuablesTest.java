/*
 * Drives the valuables screen under Robolectric. First comes a PIN lock that sets and confirms a
 * PIN, kept in the default shared preferences under "valuables_pin", and later unlocks with it.
 * Then comes a tabbed pager of stored valuables with delete and add actions. The helpers launch
 * the activity, type into the PIN field and idle the main looper, and grid() lays out the current
 * page's grid so its children can be read. Each test seeds preferences or the Valuable table
 * before launching, then asserts on titles, warnings, tabs, grid rows and what the database holds.
 */
package be.evrorio.eendagniet.activities.valuables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.models.Valuable;
import be.evrorio.eendagniet.models.Valuable.ValuableType;

import com.activeandroid.query.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ValuablesTest {

    /**
     * The Robolectric application context; it resolves the expected strings and reaches the same
     * default shared preferences the screen reads.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs everything queued on the main looper; posted work such as committed fragment
     * transactions only happens here, so each step that may post work is followed by idle().
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen with the intent the main menu's valuables button sends. */
    private ActivityController<ValuablesActivity> launch() {
        // setup() takes the activity through create, start and resume; the idle after it runs
        // whatever those steps posted.
        ActivityController<ValuablesActivity> c =
                Robolectric.buildActivity(ValuablesActivity.class, new Intent(app, ValuablesActivity.class)).setup();
        idle();
        return c;
    }

    private static void type(ValuablesActivity a, String pin) {
        ((EditText) a.findViewById(R.id.pin_entry)).setText(pin);
        idle();
    }

    private static String text(ValuablesActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean unlocked(ValuablesActivity a) {
        // Both checks are needed: the valuables fragment must be present under its tag, and the
        // PIN entry must be gone from the view tree.
        return a.getSupportFragmentManager().findFragmentByTag(ValuablesFragment.TAG) != null
                && a.findViewById(R.id.pin_entry_view) == null;
    }

    /** Opens the screen with a stored PIN and types it. */
    private ValuablesActivity openUnlocked() {
        // commit() writes at once, so the stored PIN is there before the activity reads it on
        // launch.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("valuables_pin", "1234").commit();
        ValuablesActivity a = launch().get();
        type(a, "1234");
        assertTrue(unlocked(a));
        return a;
    }

    private static List<String> tabs(ValuablesActivity a) {
        LinearLayout tabs = (LinearLayout) a.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    /** The grid of the page the pager shows. */
    private static GridView grid(ValuablesActivity a) {
        ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
        // Asks the adapter for the page at the current position, to reach the fragment whose view
        // holds the grid.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        GridView grid = (GridView) page.getView().findViewById(R.id.grid_view);
        // A GridView makes its child views only while laid out, so it is measured and placed at a
        // fixed 480 by 800 first. getCount() counts adapter rows, while shown() sees just the
        // children that fit.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        return grid;
    }

    private static List<String> shown(GridView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    private static Valuable store(String title, ValuableType type) {
        Valuable v = new Valuable(title, type);
        // Rows are saved before the screen is opened, because the tests expect it to read them
        // when it is launched.
        v.save();
        return v;
    }

    @Test
    public void setAndConfirmPinThenUnlock() {
        ActivityController<ValuablesActivity> c = launch();
        ValuablesActivity a = c.get();
        assertEquals(app.getString(R.string.valuables_set_pin), text(a, R.id.title));

        // The first entry is held, not stored, and the screen moves to the confirm step with an
        // empty field.
        type(a, "1234");
        assertEquals(app.getString(R.string.valuables_confirm_pin), text(a, R.id.title));
        assertEquals("", ((EditText) a.findViewById(R.id.pin_entry)).getText().toString());
        // a different confirmation is refused and the choice starts over
        type(a, "4321");
        assertEquals(View.VISIBLE, a.findViewById(R.id.pin_warning).getVisibility());
        assertEquals(app.getString(R.string.valuables_set_pin_warning), text(a, R.id.pin_warning));
        assertEquals(app.getString(R.string.valuables_set_pin), text(a, R.id.title));
        // Null shows the mismatch stored nothing.
        assertNull(PreferenceManager.getDefaultSharedPreferences(app).getString("valuables_pin", null));

        type(a, "1234");
        type(a, "1234");
        assertTrue(unlocked(a));
        assertEquals("1234", PreferenceManager.getDefaultSharedPreferences(app).getString("valuables_pin", null));

        // the unlocked state survives recreation (pause unbinds and unregisters on the way)
        c.recreate();
        idle();
        assertTrue(unlocked(c.get()));
        c.pause().stop().destroy();

        // a later visit asks for the stored PIN, which unlocks
        a = launch().get();
        assertEquals(app.getString(R.string.valuables_unlock_pin), text(a, R.id.title));
        type(a, "1234");
        assertTrue(unlocked(a));
    }

    @Test
    public void wrongPinStaysLocked() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("valuables_pin", "2580").commit();
        ValuablesActivity a = launch().get();

        type(a, "0852");
        assertEquals(View.VISIBLE, a.findViewById(R.id.pin_warning).getVisibility());
        assertEquals(app.getString(R.string.valuables_wrong_pin), text(a, R.id.pin_warning));
        assertEquals(app.getString(R.string.valuables_unlock_pin), text(a, R.id.title));
        // A wrong PIN keeps the lock fragment in place and never adds the valuables fragment.
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("ValuablesLockFragment"));
        assertNull(a.getSupportFragmentManager().findFragmentByTag(ValuablesFragment.TAG));
        assertEquals("", ((EditText) a.findViewById(R.id.pin_entry)).getText().toString());
        assertEquals("2580", PreferenceManager.getDefaultSharedPreferences(app).getString("valuables_pin", null));
    }

    @Test
    public void storedValuablesAppearUnderAllAndTheirType() {
        ValuablesActivity a = openUnlocked();
        // nothing stored: one tab and the empty text
        assertEquals(Arrays.asList("Alle"), tabs(a));
        assertEquals(0, grid(a).getCount());
        // The empty text sits beside the grid in the page's view, so it is looked up from the
        // grid's parent.
        assertEquals(View.VISIBLE, ((View) grid(a).getParent()).findViewById(R.id.empty_view).getVisibility());

        store("Racefiets", ValuableType.BIKE);
        store("Laptop", ValuableType.DEVICE);
        store("Stadsfiets", ValuableType.BIKE);
        // A fresh launch is what shows the new rows; the earlier activity is left as it is.
        a = openUnlocked();

        // all first, then each stored type once in the order met; all lists newest first
        assertEquals(Arrays.asList("Alle", "Fietsen", "Toestellen"), tabs(a));
        assertTrue(((LinearLayout) a.findViewById(R.id.tabs)).getChildAt(0).isSelected());
        assertEquals(Arrays.asList("Stadsfiets", "Laptop", "Racefiets"), shown(grid(a)));

        ((LinearLayout) a.findViewById(R.id.tabs)).getChildAt(1).performClick();
        idle();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem());
        assertTrue(((LinearLayout) a.findViewById(R.id.tabs)).getChildAt(1).isSelected());
        assertEquals(Arrays.asList("Stadsfiets", "Racefiets"), shown(grid(a)));

        // the add action opens the new-valuable wizard
        shadowOf(a).clickMenuItem(R.id.add);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(new ComponentName(a, NewValuableActivity.class), next.getComponent());
    }

    @Test
    public void deleteAsksThenRemovesValuableAndEmptyTab() {
        store("Laptop", ValuableType.DEVICE);
        store("Ring", ValuableType.JEWEL);
        ValuablesActivity a = openUnlocked();
        // Tabs follow store order, with Laptop's DEVICE before Ring's JEWEL, while the grid below
        // lists Ring first because it is newer.
        assertEquals(Arrays.asList("Alle", "Toestellen", "Juwelen"), tabs(a));

        // on the all page: the ring is first; cancel keeps it
        GridView grid = grid(a);
        grid.getChildAt(0).findViewById(R.id.delete_icon).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.remove_overbodig_document_dialog), shadowOf(dialog).getMessage().toString());
        // The negative button cancels; the count of stored rows shows nothing was deleted.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, new Select().from(Valuable.class).execute().size());

        // Child 0 is still the ring, so confirming removes it and Laptop is what remains.
        grid.getChildAt(0).findViewById(R.id.delete_icon).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        List<Valuable> left = new Select().from(Valuable.class).execute();
        assertEquals(1, left.size());
        assertEquals("Laptop", left.get(0).getTitle());
        // the last jewel went, so its tab went with it; the pages are read again
        assertEquals(Arrays.asList("Alle", "Toestellen"), tabs(a));
        assertEquals(Arrays.asList("Laptop"), shown(grid(a)));

        // on a type page: deleting its last valuable drops that tab and the pager falls back
        ((LinearLayout) a.findViewById(R.id.tabs)).getChildAt(1).performClick();
        idle();
        grid(a).getChildAt(0).findViewById(R.id.delete_icon).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList("Alle"), tabs(a));
        // With its page gone the pager is back on page 0, whose grid is now empty.
        assertEquals(0, ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(0, grid(a).getCount());
    }
}
