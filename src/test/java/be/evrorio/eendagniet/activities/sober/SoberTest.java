/*
 * Robolectric tests for the safety screen: its menu list, the tips and facts pagers, the
 * electronic-measures list with its dial button, and the multi-step security checklist shown by
 * the fragment tagged SoberSecurityMeasuresFragment.TAG. Helpers start the activity, click menu
 * rows or views inside the checklist fragment, then drain the main looper so posted work and
 * fragment changes finish before each assertion. The shared fields controller and activity are set
 * by start() and replaced after a recreate, so every helper that reads activity must run after
 * start(). card(i) and box(group, item) pick child views by position, so they depend on the
 * layouts' child order. The last test sends the checklist model through a Parcel by way of
 * Parceler.
 */
package be.evrorio.eendagniet.activities.sober;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.activities.valuables.ValuablesActivity;
import be.evrorio.eendagniet.models.SecurityMeasureCategory;
import be.evrorio.eendagniet.models.SecurityMeasureChecklist;
import be.evrorio.eendagniet.models.SecurityMeasureGroup;
import be.evrorio.eendagniet.tools.AppUtils;
import be.evrorio.eendagniet.tools.SecurityMeasuresLoader;
import be.evrorio.eendagniet.ui.CheckableCard;

@RunWith(RobolectricTestRunner.class)
public class SoberTest {

    /**
     * Set by start(); the recreate test also needs the controller to rebuild the activity and
     * fetch the new instance.
     */
    private ActivityController<SoberActivity> controller;
    private SoberActivity activity;

    private static void idle() {
        // Runs every task already queued on the main looper, so work posted by a click, such as
        // fragment commits, is done before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void wait(int ms) {
        // Moves the main looper's clock forward by ms and runs what falls due, which lets timed
        // movement such as the help view's slide finish; the tests use 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts the safety screen as the main menu's button does. */
    private void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SoberActivity.class);
        // setup() takes the activity through create, start and resume and makes its views visible,
        // so the list can be clicked right away.
        controller = Robolectric.buildActivity(SoberActivity.class, intent).setup();
        activity = controller.get();
        idle();
    }

    private void clickRow(int position) {
        // performItemClick goes through the list's item click listener for that adapter position;
        // idling afterwards lets any screen swap settle.
        shadowOf((ListView) activity.findViewById(R.id.sober_list)).performItemClick(position);
        idle();
    }

    /** The view of the checklist's inner screen. */
    private View checklist() {
        // Looks the fragment up by tag on every call, so after a recreate it finds the new
        // instance; if no fragment has that tag, getView is called on null and the test fails.
        return activity.getSupportFragmentManager().findFragmentByTag(SoberSecurityMeasuresFragment.TAG).getView();
    }

    private void click(int id) {
        // Clicks inside the checklist fragment's view, not the activity's, then idles.
        checklist().findViewById(id).performClick();
        idle();
    }

    private CheckableCard card(int i) {
        // Child i of the categories container, in the order the cards were added; in these tests
        // card(0) is the card titled "Deuren".
        return (CheckableCard) ((ViewGroup) checklist().findViewById(R.id.sober_security_categories)).getChildAt(i);
    }

    private CheckBox box(int group, int item) {
        // Child index group of the items holder is one group's card, and its card_items holds one
        // row per item, so box(1, 0) is the first item of the second group on the current category
        // page.
        View card = ((ViewGroup) checklist().findViewById(R.id.sober_security_items_holder)).getChildAt(group);
        return (CheckBox) ((ViewGroup) card.findViewById(R.id.card_items)).getChildAt(item).findViewById(R.id.card_items_checkbox);
    }

    private String title() {
        // The tests expect this title view to show the current category's title.
        return ((TextView) checklist().findViewById(R.id.actionbar_title)).getText().toString();
    }

    /** Texts of the visible text views under v, in order. */
    private static List<String> texts(View v, List<String> out) {
        // A view that is not VISIBLE is skipped with all its children, so hidden rows never count;
        // TextView subclasses such as buttons and checkboxes add their text too, depth first,
        // parent before children.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private static View page(ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        // The cast assumes a fragment-backed adapter; such an adapter hands back the fragment it
        // already holds for that position, so this reads the page being shown.
        return ((Fragment) adapter.instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        start();
        ListView list = (ListView) activity.findViewById(R.id.sober_list);
        // Five rows; row 2 is rendered straight through the adapter to check its letter and that
        // its colour strip uses entry 2 of sober_menu_colors.
        assertEquals(5, list.getAdapter().getCount());
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("B", text(row, R.id.letter));
        assertEquals(activity.getResources().obtainTypedArray(R.array.sober_menu_colors).getColor(2, 0),
                ((ColorDrawable) row.findViewById(R.id.color_indicator).getBackground()).getColor());

        // Rows 0 and 1 each start SoberTipsActivity with the row index in the "position" extra;
        // getNextStartedActivity takes each intent off the queue, so every pass sees the one its
        // own click started.
        for (int position = 0; position < 2; position++) {
            clickRow(position);
            Intent tips = shadowOf(activity).getNextStartedActivity();
            assertEquals(SoberTipsActivity.class.getName(), tips.getComponent().getClassName());
            assertEquals(position, tips.getIntExtra("position", -1));
        }
        clickRow(4);
        assertEquals(ValuablesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Row 3, like row 2 below, starts no activity: it puts its content in place of the list,
        // and back brings the list again.
        clickRow(3);
        assertNotNull(activity.findViewById(R.id.sober_electro_content));
        assertNull(activity.findViewById(R.id.sober_list));
        activity.onBackPressed();
        idle();
        assertNotNull(activity.findViewById(R.id.sober_list));

        clickRow(2);
        assertEquals(4, ((ViewGroup) checklist().findViewById(R.id.sober_security_categories)).getChildCount());
        assertEquals("Deuren", text(card(0), R.id.title));
        // A category without subtitle hides that row.
        assertEquals(View.GONE, card(2).findViewById(R.id.subTitle).getVisibility());
    }

    @Test
    public void tipsAndFactsPagers() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String[] titles = res.getStringArray(R.array.sober_titles);
        String[] tips = res.getStringArray(R.array.sober_tips);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SoberTipsActivity.class).putExtra("position", 0);
        SoberTipsActivity tipsActivity = Robolectric.buildActivity(SoberTipsActivity.class, intent).setup().get();
        idle();
        ViewPager pager = (ViewPager) tipsActivity.findViewById(R.id.sober_tips_pager);
        // One page more than there are tips: page 0 shows titles[0], and page n shows tips[n-1]
        // under titles[n], so page 1 shows tips[0] under titles[1].
        assertEquals(tips.length + 1, pager.getAdapter().getCount());
        assertEquals(titles[0], text(page(pager), R.id.title));
        // The background comes from sober_colors at the position extra: 0 here, 1 for the facts
        // pager below.
        assertEquals(res.obtainTypedArray(R.array.sober_colors).getColor(0, 0), ((ColorDrawable) page(pager).getBackground()).getColor());

        pager.setCurrentItem(1);
        idle();
        assertEquals(titles[1], text(page(pager), R.id.title));
        assertEquals(tips[0], text(page(pager), R.id.text));
        ImageView image = (ImageView) page(pager).findViewById(R.id.image);
        // getCreatedFromResId gives the drawable resource the image was loaded from.
        assertEquals(R.drawable.onderpand_niet_achter, shadowOf(image.getDrawable()).getCreatedFromResId());

        String[] facts = res.getStringArray(R.array.sober_fun_facts);
        String[] factTitles = res.getStringArray(R.array.sober_fun_facts_title);
        // The same intent now carries position 1, which fills the pager with fun facts; unlike the
        // tips, page 2 reads factTitles[2] and facts[2] at the page's own index.
        intent.putExtra("position", 1);
        SoberTipsActivity factsActivity = Robolectric.buildActivity(SoberTipsActivity.class, intent).setup().get();
        idle();
        pager = (ViewPager) factsActivity.findViewById(R.id.sober_tips_pager);
        assertEquals(facts.length + 1, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        idle();
        assertEquals(factTitles[2], text(page(pager), R.id.title));
        assertEquals(facts[2], text(page(pager), R.id.text));
        assertEquals(res.obtainTypedArray(R.array.sober_colors).getColor(1, 0), ((ColorDrawable) page(pager).getBackground()).getColor());
    }

    @Test
    public void electronicMeasuresListAndCallButton() {
        start();
        clickRow(3);
        String[] measures = activity.getResources().getStringArray(R.array.sober_electromeasures_measures);
        ViewGroup content = (ViewGroup) activity.findViewById(R.id.sober_electro_content);
        // One child per entry of sober_electromeasures_measures, in array order.
        assertEquals(measures.length, content.getChildCount());
        assertEquals(measures[1], ((TextView) content.getChildAt(1)).getText().toString());

        activity.findViewById(R.id.sober_electro_call).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL opens the dialler with the number filled in; its data is a tel: URI built
        // from the service number string.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + activity.getString(R.string.number_customer_service_electoma), dial.getDataString());
    }

    @Test
    public void checklistRunsFromCategoriesToResultKeepingTicks() {
        start();
        clickRow(2);
        // Cards 0 and 2 are picked, so the checklist walks those two categories in card order,
        // "Deuren" then "Rond de woning"; card 1 stays unchecked.
        card(0).performClick();
        card(2).performClick();
        assertTrue(card(0).isChecked());
        assertFalse(card(1).isChecked());
        click(R.id.sober_security_next);

        // First chosen category, with the help popup sliding in.
        assertEquals("Deuren", title());
        View help = checklist().findViewById(R.id.sober_security_help_view);
        // After a second the help view rests with its translation 20 dp above zero; dpToPx from
        // the rebound library converts using the screen density.
        wait(1000);
        assertEquals(View.VISIBLE, help.getVisibility());
        float rest = -com.facebook.rebound.ui.Util.dpToPx(20, activity.getResources());
        assertEquals(rest, help.getTranslationY(), 0.5f);
        // Tapping help moves the view up by its whole height.
        click(R.id.sober_security_help);
        wait(1000);
        assertEquals(-help.getHeight(), help.getTranslationY(), 0.5f);
        // Height above 20 dp keeps the resting and hidden offsets apart, so the two checks cannot
        // both pass without the view moving.
        assertTrue(help.getHeight() > -rest);

        // Ticks item 2 of group 0 and item 0 of group 1 on "Deuren".
        box(0, 2).performClick();
        box(1, 0).performClick();
        click(R.id.sober_security_next);
        assertEquals("Rond de woning", title());
        wait(1000);
        // On the second category the help view is INVISIBLE after the same wait.
        assertEquals(View.INVISIBLE, checklist().findViewById(R.id.sober_security_help_view).getVisibility());

        // Back to the first category: its ticks are still there, per group and item.
        click(R.id.sober_security_previous);
        assertEquals("Deuren", title());
        assertTrue(box(0, 2).isChecked());
        assertTrue(box(1, 0).isChecked());
        assertFalse(box(0, 0).isChecked());
        assertFalse(box(1, 1).isChecked());
        // Forward again to "Rond de woning", whose items 0 and 1 in groups 0 and 1 are all ticked
        // next, so the result reports that category as all done.
        click(R.id.sober_security_next);

        for (int g = 0; g < 2; g++) {
            for (int i = 0; i < 2; i++) box(g, i).performClick();
        }
        click(R.id.sober_security_next);

        // Result: the second category is complete, the first lists each measure with its state.
        List<String> shown = texts(checklist(), new ArrayList<String>());
        String done = activity.getString(R.string.sober_result_done) + ": ";
        String todo = activity.getString(R.string.sober_result_todo) + ": ";
        // Expected item texts come from loadCategories; index 0 is the category titled "Deuren"
        // here.
        SecurityMeasureCategory doors = SecurityMeasuresLoader.loadCategories(activity)[0];
        assertTrue(shown.contains(activity.getString(R.string.sober_security_measures_result_primary_secondary)));
        assertTrue(shown.contains("Deuren"));
        assertTrue(shown.contains(todo + doors.getGroups()[0].getItems()[0]));
        assertTrue(shown.contains(todo + doors.getGroups()[0].getItems()[1]));
        assertTrue(shown.contains(done + doors.getGroups()[0].getItems()[2]));
        assertTrue(shown.contains(done + doors.getGroups()[1].getItems()[0]));
        assertTrue(shown.contains(todo + doors.getGroups()[1].getItems()[1]));
        assertTrue(shown.contains("Rond de woning"));
        assertTrue(shown.contains(activity.getString(R.string.sober_result_all_done)));
        // "Ramen" was never picked so it has no section, and the result page has no next button.
        assertFalse(shown.contains("Ramen"));
        assertNull(checklist().findViewById(R.id.sober_security_next));
    }

    @Test
    public void checklistNavigationRules() {
        start();
        clickRow(2);
        // Only card 1 is picked, so "Ramen" is both the first and the last category.
        card(1).performClick();
        click(R.id.sober_security_next);
        assertEquals("Ramen", title());

        // Previous from the first category returns to the categories, with the choice kept.
        click(R.id.sober_security_previous);
        // No items holder means the cards are shown again.
        assertNull(checklist().findViewById(R.id.sober_security_items_holder));
        assertFalse(card(0).isChecked());
        assertTrue(card(1).isChecked());

        // Next past the last (only) category shows the result; a complete group shows as one line.
        click(R.id.sober_security_next);
        box(0, 0).performClick();
        box(0, 1).performClick();
        click(R.id.sober_security_next);
        SecurityMeasureGroup[] groups = SecurityMeasuresLoader.loadCategories(activity)[1].getGroups();
        List<String> shown = texts(checklist(), new ArrayList<String>());
        String todo = activity.getString(R.string.sober_result_todo) + ": ";
        assertTrue(shown.contains(groups[0].getTitle() + ": " + activity.getString(R.string.sober_result_done)));
        assertFalse(shown.contains(todo + groups[0].getItems()[0]));
        assertTrue(shown.contains(todo + groups[1].getItems()[0]));
        assertTrue(shown.contains(todo + groups[1].getItems()[1]));
        assertFalse(shown.contains(activity.getString(R.string.sober_result_all_done)));

        // Every category has its header picture (Picasso refuses id 0).
        for (SecurityMeasureCategory category : SecurityMeasuresLoader.loadCategories(activity)) {
            assertNotEquals(0, category.getId());
            // Each id must resolve to a non-zero drawable id for the name security_ plus that id.
            assertNotEquals(0, AppUtils.getResourceId("security_" + category.getId(), "drawable", activity));
        }
    }

    @Test
    public void aRecreatedChecklistReopensAtTheCategoriesWithTheChoiceKept() {
        start();
        clickRow(2);
        card(0).performClick();
        card(2).performClick();
        click(R.id.sober_security_next);
        assertEquals("Deuren", title());
        // recreate() rebuilds the activity from its saved state, so activity is fetched again and
        // the helpers then find the new checklist fragment.
        controller.recreate();
        activity = controller.get();
        idle();
        // The rebuilt checklist opens at the cards, not at "Deuren", with cards 0 and 2 still
        // checked.
        assertNull(checklist().findViewById(R.id.sober_security_items_holder));
        assertTrue(card(0).isChecked());
        assertFalse(card(1).isChecked());
        assertTrue(card(2).isChecked());
        // Next walks the kept choice from its start again.
        click(R.id.sober_security_next);
        assertEquals("Deuren", title());
        click(R.id.sober_security_next);
        assertEquals("Rond de woning", title());
        click(R.id.sober_security_previous);
        // Two presses of previous lead back to the cards; back then leaves the checklist for the
        // menu list.
        click(R.id.sober_security_previous);
        assertNull(checklist().findViewById(R.id.sober_security_items_holder));
        activity.onBackPressed();
        idle();
        assertNotNull(activity.findViewById(R.id.sober_list));
    }

    @Test
    public void nextWithNothingTickedShowsTheNoneResult() {
        start();
        clickRow(2);
        // With no card checked, next goes straight to the result, which shows the none text.
        click(R.id.sober_security_next);
        assertTrue(texts(checklist(), new ArrayList<String>()).contains(activity.getString(R.string.sober_security_measures_result_none)));
        activity.onBackPressed();
        idle();
        assertNotNull(activity.findViewById(R.id.sober_list));
    }

    @Test
    public void checklistParcelRoundTrip() {
        // A group keeps parallel arrays: the item texts and, at the same index, a checked flag per
        // item.
        SecurityMeasureGroup group = new SecurityMeasureGroup("Basis", new String[]{"a", "b", "c"}, new boolean[]{true, false, true});
        SecurityMeasureCategory category = new SecurityMeasureCategory(3, "Ramen", "", new SecurityMeasureGroup[]{group});

        Parcel parcel = Parcel.obtain();
        // Both checklists go into one parcel and are read back in the same order; Parcels.wrap
        // gives the model the Parcelable wrapper writeParcelable needs, and unwrap returns the
        // model.
        parcel.writeParcelable(Parcels.wrap(new SecurityMeasureChecklist(new SecurityMeasureCategory[]{category})), 0);
        parcel.writeParcelable(Parcels.wrap(new SecurityMeasureChecklist()), 0);
        // Rewinds so reading starts at the first checklist written.
        parcel.setDataPosition(0);
        SecurityMeasureChecklist back = Parcels.unwrap(parcel.readParcelable(getClass().getClassLoader()));
        SecurityMeasureChecklist backEmpty = Parcels.unwrap(parcel.readParcelable(getClass().getClassLoader()));
        parcel.recycle();

        // A checklist built with no arguments comes back with a null list, not an empty one; the
        // empty subtitle survives as an empty string.
        assertNull(backEmpty.getList());
        assertEquals(1, back.getList().length);
        SecurityMeasureCategory c = back.getList()[0];
        assertEquals(3, c.getId());
        assertEquals("Ramen", c.getTitle());
        assertEquals("", c.getSubtitle());
        assertEquals("Basis", c.getGroups()[0].getTitle());
        assertArrayEquals(new String[]{"a", "b", "c"}, c.getGroups()[0].getItems());
        assertArrayEquals(new boolean[]{true, false, true}, c.getGroups()[0].getChecked());
    }
}
