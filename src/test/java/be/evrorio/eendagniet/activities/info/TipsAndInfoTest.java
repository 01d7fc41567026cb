/*
 * Checks TipsAndInfoActivity's list of four entries and the page each one opens. The list and the
 * opened page are fragments in the R.id.container view, and back returns to the list; link rows
 * are checked by the ACTION_VIEW Intent they start and its data string. The advisor page reads the
 * place stored through the activity's AdvisorHelper, so a test stores that place before opening
 * the page.
 */
package be.evrorio.eendagniet.activities.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.models.PostalCode;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class TipsAndInfoTest {

    private TipsAndInfoActivity activity;

    /** Starts the activity as the main menu's tips button does and shows the list. */
    private void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TipsAndInfoActivity.class);
        // setup runs the lifecycle up to resume, and the idle lets the first fragment transaction
        // show the list.
        activity = Robolectric.buildActivity(TipsAndInfoActivity.class, intent).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a list entry and returns the view of the page it opens. */
    private View open(int position) {
        ListView list = (ListView) activity.findViewById(R.id.lv_menu);
        shadowOf(list).performItemClick(position);
        idle();
        return activity.findViewById(R.id.container);
    }

    /**
     * Each link row starts a view Intent; returning its data lets a test compare it with the
     * expected string resource.
     */
    private String click(View page, int id) {
        page.findViewById(id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        return next.getDataString();
    }

    private String str(int id) {
        return activity.getString(id);
    }

    @Test
    public void listOpensTaxPageAndBackReturns() {
        start();
        ListView list = (ListView) activity.findViewById(R.id.lv_menu);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Vakantietoezicht", list.getAdapter().getItem(1));

        View page = open(0);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(TaxReductionFragment.TAG).getView().isShown());
        assertNull(page.findViewById(R.id.lv_menu));
        ArrayList<View> found = new ArrayList<>();
        // Exactly one view in the tax page shows the intro text.
        page.findViewsWithText(found, str(R.string.tips_and_info_taxreduction_intro), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());

        // Back pops the opened page: the list fragment is shown again and the tax fragment is
        // gone.
        activity.onBackPressed();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(TipsAndInfoFragment.TAG).getView().isShown());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(TaxReductionFragment.TAG));
    }

    @Test
    public void holidayPageListsRequirementsAndOpensInfoSite() {
        start();
        View page = open(1);
        String[] items = activity.getResources().getStringArray(R.array.lb_require_holiday_supervision);
        LinearLayout rows = (LinearLayout) page.findViewById(R.id.lv_require_items);
        // One row per string of the requirement array, in array order; the last row's text is
        // checked as a sample.
        assertEquals(items.length, rows.getChildCount());
        assertEquals(items[items.length - 1],
                ((TextView) rows.getChildAt(items.length - 1).findViewById(R.id.tv_text)).getText().toString());

        assertEquals(str(R.string.vacation_monitoring_info_site), click(page, R.id.tv_vacantie_info));
    }

    @Test
    public void advisorPageShowsPlaceAndCallRowOnlyFor35xx() {
        start();
        Realm realm = Realm.getInstance(activity);
        realm.beginTransaction();
        PostalCode hasselt = realm.createObject(PostalCode.class);
        hasselt.setId("7");
        hasselt.setLocation("Hasselt");
        hasselt.setPostalcode("3500");
        PostalCode leuven = realm.createObject(PostalCode.class);
        leuven.setId("8");
        leuven.setLocation("Leuven");
        leuven.setPostalcode("3000");
        realm.commitTransaction();

        // The place must be stored before the page opens, because the page shows the place it
        // finds when it is built.
        activity.getAdvisorHelper().savePostalCode(hasselt);
        View page = open(2);
        assertEquals(str(R.string.Action_Bar_Title_Advisor), activity.getTitle().toString());
        TextView place = (TextView) page.findViewById(R.id.drawer).findViewById(R.id.drawer_title);
        assertEquals("Hasselt", place.getText().toString());
        View call = page.findViewById(R.id.tv_call_preventieve_adviseur);
        // Hasselt's code 3500 shows the call row; Leuven's 3000 below hides it.
        assertEquals(View.VISIBLE, call.getVisibility());
        assertEquals(str(R.string.call_crisis_determent_officer), click(page, R.id.tv_call_preventieve_adviseur));

        // Another place: the page opened again hides the call row.
        activity.onBackPressed();
        // Going back first lets the page be created anew, with the newly stored place.
        idle();
        activity.getAdvisorHelper().savePostalCode(leuven);
        page = open(2);
        place = (TextView) page.findViewById(R.id.drawer).findViewById(R.id.drawer_title);
        assertEquals("Leuven", place.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.tv_call_preventieve_adviseur).getVisibility());
    }

    @Test
    public void advisorPageWithoutAChosenPlaceShowsNoPlaceAndNoCallRow() {
        start();
        View page = open(2);
        TextView place = (TextView) page.findViewById(R.id.drawer).findViewById(R.id.drawer_title);
        // With no place stored, the title is empty and the planning link is the base URL with
        // nothing appended.
        assertEquals("", place.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.tv_call_preventieve_adviseur).getVisibility());
        assertEquals(str(R.string.base_planning_url), click(page, R.id.planning_button));
    }

    @Test
    public void dayPageButtonsOpenTheirLinks() {
        start();
        View page = open(3);
        // Each of the three buttons opens its own website string.
        assertEquals(str(R.string.website_call), click(page, R.id.einddagniet_btn_call));
        assertEquals(str(R.string.website_chat), click(page, R.id.einddagniet_btn_chat));
        assertEquals(str(R.string.website_einddagniet), click(page, R.id.einddagniet_btn_website));
    }
}
