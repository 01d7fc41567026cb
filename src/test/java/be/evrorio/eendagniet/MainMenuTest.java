/*
 * Exercises the main menu that SplashActivity shows once a place is stored. Setup runs AsyncTask
 * work inline, lets a first launch import the postal codes, then writes Hasselt's id (code 3500)
 * to default shared preferences, so each test's launch opens the menu directly. The tests then
 * drive the menu's buttons, drawer and popup through clicks and lifecycle steps, idling the main
 * looper for the delays the animations and delayed starts need.
 */
package be.evrorio.eendagniet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import be.evrorio.eendagniet.SimpleGoogleApi.StaticMaps.RequestUrlBuilder;
import be.evrorio.eendagniet.activities.info.TipsAndInfoActivity;
import be.evrorio.eendagniet.activities.risico.RisicoAnalyseActivity;
import be.evrorio.eendagniet.activities.sober.SoberActivity;
import be.evrorio.eendagniet.activities.valuables.ValuablesActivity;
import be.evrorio.eendagniet.models.PostalCode;
import be.webelite.ion.Icon;
import be.webelite.ion.IconView;
import io.realm.Realm;

/** The main menu with a postal code stored: its buttons, the drawer and the notification popup. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    private ActivityController<SplashActivity> controller;
    private SplashActivity activity;

    @Before
    public void importAndStoreHasselt() {
        // Running background work on the calling thread makes the import finish inside setup, so
        // the Hasselt row exists when find looks it up.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // the first launch imports the postal codes; then Hasselt is the stored choice
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(AdvisorHelper.KEY_POSTAL_CODE, find("3500").getId()).commit();
    }

    private static PostalCode find(String code) {
        return Realm.getInstance(RuntimeEnvironment.getApplication()).where(PostalCode.class)
                .equalTo("postalcode", code).findFirst();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void launch(Intent intent) {
        controller = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        activity = controller.get();
        // Idling the main looper lets work posted during setup, clicks and fragment transactions
        // run before the next assertion.
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void menuButtonsOpenTheirActivities() {
        launch(null);
        // The menu layout's root is a DrawerLayout, which the later checks open through the action
        // bar.
        assertTrue(activity.findViewById(R.id.drawer_group) instanceof DrawerLayout);
        int[] buttons = {R.id.menu_valuables, R.id.menu_risicoanalyse, R.id.menu_sober_vannacht, R.id.menu_tips};
        Class<?>[] opens = {ValuablesActivity.class, RisicoAnalyseActivity.class, SoberActivity.class,
                TipsAndInfoActivity.class};
        String[] titles = {"Registratiemap", "Risicoanalyse", "Beveiligingsplan", "Tips en info"};
        for (int i = 0; i < buttons.length; i++) {
            View button = activity.findViewById(buttons[i]);
            assertEquals(titles[i], ((TextView) button.findViewById(R.id.menu_item_text)).getText().toString());
            button.performClick();
            // Nothing starts on the click itself; the activity is only started after a delay, and
            // 1000 ms of idle is enough for it.
            assertNull(shadowOf(activity).getNextStartedActivity());   // after the ripple
            idleFor(1000);
            assertEquals(opens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        IconView icon = (IconView) activity.findViewById(R.id.menu_valuables).findViewById(R.id.icon);
        assertEquals(String.valueOf(Icon.ion_ios7_briefcase_outline.getGlyph()), icon.getText().toString());

        // the logo hides on pause and springs back in after resume
        View logo = activity.findViewById(R.id.title_logo);
        // Pausing hides the logo; after resume and 2 s of idle it is visible again and its
        // vertical translation is back to 0, within 1 px.
        controller.pause();
        assertEquals(View.GONE, logo.getVisibility());
        controller.resume();
        idleFor(2000);
        assertEquals(View.VISIBLE, logo.getVisibility());
        assertEquals(0f, logo.getTranslationY(), 1f);

        // the toggle in the action bar opens the drawer
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(activity.mDrawerLayout.isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void drawerShowsThePlaceAndTheAddRowChangesIt() {
        launch(null);
        // The drawer title shows the stored place's location, here Hasselt from setup.
        assertEquals("Hasselt", text(R.id.drawer_title));
        assertEquals(activity.getString(R.string.drawer_description), text(R.id.drawer_description));

        // The add row closes the drawer and shows ZipCodeEntryFragment over the menu, with the
        // activity title set for choosing a municipality.
        activity.findViewById(R.id.drawer_linear_add).performClick();
        idle();
        ZipCodeEntryFragment zip = (ZipCodeEntryFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("ZipCodeEntryFragment");
        View view = zip.getView();
        assertTrue(view.isShown());
        assertEquals(View.VISIBLE, view.findViewById(R.id.background).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.postal_code_wrapper).getVisibility());
        assertEquals(activity.getString(R.string.title_select_municipal), activity.getTitle().toString());
        assertFalse(activity.mDrawerLayout.isDrawerOpen(Gravity.LEFT));

        ((TextView) view.findViewById(R.id.select_postalcode)).setText("3590");
        view.findViewById(R.id.zipcode_button).performClick();
        idle();
        // Unlike the first launch, a match here removes the fragment, keeps the activity alive and
        // refreshes the drawer title; the row count stays 47, so no second import has run.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ZipCodeEntryFragment"));
        assertFalse(activity.isFinishing());
        assertEquals("Diepenbeek", text(R.id.drawer_title));
        // The stored id is now Diepenbeek's, read back through the same preference key.
        assertEquals(find("3590").getId(), PreferenceManager.getDefaultSharedPreferences(activity)
                .getString(AdvisorHelper.KEY_POSTAL_CODE, null));
        assertEquals(47, Realm.getInstance(activity).where(PostalCode.class).findAll().size());
    }

    @Test
    public void planningButtonOpensThePlanningPageOfThePlace() {
        launch(null);
        activity.findViewById(R.id.planning_button).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The planning link is the base URL followed by the stored place's location.
        assertEquals(activity.getString(R.string.base_planning_url) + "Hasselt", view.getDataString());
    }

    @Test
    public void notificationShowsInAPopupUntilClosed() {
        Bundle notification = new Bundle();
        notification.putString("title", "Buurtinformatie");
        notification.putString("message", "Let op: inbraken in de buurt.");
        // A Bundle under the "notification" extra carries title and message; the popup is absent
        // at launch and appears after 250 ms of idle.
        launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("notification", notification));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        idleFor(250);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Buurtinformatie", ((TextView) dialog.findViewById(R.id.notification_title)).getText().toString());
        assertEquals("Let op: inbraken in de buurt.",
                ((TextView) dialog.findViewById(R.id.notification_message)).getText().toString());

        dialog.findViewById(R.id.popup_close).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // A full stop and restart cycle must not bring the closed popup back: the latest dialog is
        // still the same, closed one.
        controller.pause().stop().restart().start().resume();
        idleFor(500);
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void staticMapsUrlOfThePlace() {
        // The builder URL-encodes the location, the comma as %2C and the space as +, and appends
        // zoom 13, a 250x250 size, scale 1, the roadmap type and PNG format.
        String url = RequestUrlBuilder.withApiKey("KEY").setLocation("belgium, Sint-Truiden").buildUrl();
        assertEquals("https://maps.googleapis.com/maps/api/staticmap?key=KEY&center=belgium%2C+Sint-Truiden"
                + "&zoom=13&size=250x250&scale=1&maptype=roadmap&format=PNG", url);
    }
}
