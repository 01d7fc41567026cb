/*
 * Robolectric tests for the new-valuable wizard: choosing a type, filling the generated field
 * rows, adding pictures from the gallery or camera, saving through ActiveAndroid and seeing the
 * result in the valuables list. The wizard is the adapter of the wizard_pager view; page() reads
 * the view of its current page, and field(label) finds an input by its row's label text.
 * pictureResult clicks a picture button, takes the request it started for a result and answers it
 * with RESULT_OK and the given data. The activity field is set by start(), or directly in the
 * first test, and every helper reads it. The last test sends a Valuable through a Parcel.
 */
package be.evrorio.eendagniet.activities.valuables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.models.Valuable;
import be.evrorio.eendagniet.models.Valuable.ValuableType;
import be.evrorio.eendagniet.models.ValuableMeta;
import be.evrorio.eendagniet.models.ValuableMetaGroup;
import be.evrorio.eendagniet.models.ValuableMetaGroupList;
import be.evrorio.eendagniet.tools.AppUtils;
import be.evrorio.eendagniet.wizard.WizardPager;

import com.activeandroid.query.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewValuableWizardTest {

    private NewValuableActivity activity;

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WizardPager wizard() {
        // The pager's adapter is the wizard itself, which tracks the current page and fragment.
        return (WizardPager) ((ViewPager) activity.findViewById(R.id.wizard_pager)).getAdapter();
    }

    private View page() {
        // The current fragment's view holds that page's inputs.
        return ((Fragment) wizard().getCurrentFragment()).getView();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Chooses the type on the first page and goes on to the fields page. */
    private void chooseType(int radioId) {
        ((RadioButton) page().findViewById(radioId)).setChecked(true);
        // Next checks the choice; the first test shows that with no radio checked it stays on page
        // 0 with a toast.
        click(R.id.wizardPager_Footer_Next);
    }

    /** The input of the field row labelled with the given text. */
    private EditText field(String label) {
        // Walks every group and every row in its body; the first row whose label matches exactly
        // wins, and null means no row has that label, as for the serial number on an art valuable.
        ViewGroup groups = (ViewGroup) page().findViewById(R.id.groups);
        for (int g = 0; g < groups.getChildCount(); g++) {
            ViewGroup body = (ViewGroup) groups.getChildAt(g).findViewById(R.id.group_body);
            for (int r = 0; r < body.getChildCount(); r++) {
                View row = body.getChildAt(r);
                if (label.equals(((TextView) row.findViewById(R.id.row_label)).getText().toString())) {
                    return (EditText) row.findViewById(R.id.row_input);
                }
            }
        }
        return null;
    }

    /** Clicks the given picture button and answers its request with the given result data. */
    private Intent pictureResult(int buttonId, Intent data) {
        page().findViewById(buttonId).performClick();
        // getNextStartedActivityForResult takes the pending request off the queue, receiveResult
        // delivers the result for it, and the request intent is returned so tests can check its
        // action.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        idle();
        return request.intent;
    }

    private File smallFile(File dir, String name) throws IOException {
        // Makes the folder if needed and writes four bytes, so a copy can be checked by a length
        // of 4.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        return file;
    }

    private void start() {
        // Built without an intent, so the wizard runs on its own without the list.
        activity = Robolectric.buildActivity(NewValuableActivity.class).setup().get();
        idle();
    }

    @Test
    public void addValuableThroughWizard() throws IOException {
        // The unlocked valuables list's add action opens the wizard.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("valuables_pin", "1234").commit();
        // A stored PIN of 1234 makes the list ask for it; typing it unlocks the list, and its add
        // menu item then starts the wizard.
        ActivityController<ValuablesActivity> list = Robolectric.buildActivity(ValuablesActivity.class).setup();
        idle();
        ((EditText) list.get().findViewById(R.id.pin_entry)).setText("1234");
        idle();
        shadowOf(list.get()).clickMenuItem(R.id.add);
        Intent open = shadowOf(list.get()).getNextStartedActivity();
        // The wizard is built from the intent the list started, while the list is paused and
        // stopped as it would be behind it.
        list.pause().stop();
        activity = Robolectric.buildActivity(NewValuableActivity.class, open).setup().get();
        idle();

        // Next without a type stays on the type page with a message.
        click(R.id.wizardPager_Footer_Next);
        assertEquals(activity.getString(R.string.invalid_input), ShadowToast.getTextOfLatestToast());
        assertEquals(0, wizard().getCurrentPage());

        chooseType(R.id.radio_device);
        // Page 1 holds the title input and the field rows generated for the device type.
        assertEquals(1, wizard().getCurrentPage());
        ((EditText) page().findViewById(R.id.valuable_title)).setText("Laptop");
        field(activity.getString(R.string.brand)).setText("Acme");
        click(R.id.wizardPager_Footer_Next);

        assertEquals(2, wizard().getCurrentPage());
        // The gallery result points at a four-byte file in the cache folder; the wizard adds it,
        // so the grid has one picture.
        File picked = smallFile(activity.getCacheDir(), "picked.jpg");
        Intent request = pictureResult(R.id.picture_button_gallery, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals(1, ((GridView) page().findViewById(R.id.picture_grid)).getAdapter().getCount());

        // Next on the last page saves the valuable and finishes the activity.
        click(R.id.wizardPager_Footer_Next);
        assertTrue(activity.isFinishing());

        // Reads every stored Valuable; exactly one means exactly one save.
        List<Valuable> stored = new Select().from(Valuable.class).execute();
        assertEquals(1, stored.size());
        Valuable valuable = stored.get(0);
        assertEquals(ValuableType.DEVICE, valuable.getType());
        assertEquals("Laptop", valuable.getTitle());
        String brand = null;
        // Field values are stored as meta entries; the brand value sits in the first meta group
        // under the key "brand".
        for (ValuableMeta meta : valuable.getMeta().get(0).getMetaList()) {
            if (meta.getKey().equals("brand")) brand = meta.getValue();
        }
        assertEquals("Acme", brand);
        // The stored path is a copy in the app data folder with the picked file's four bytes, not
        // the cache file.
        File copy = new File(valuable.getPictures().get(0));
        assertEquals(AppUtils.getDataDir(activity), copy.getParentFile());
        assertEquals(4, copy.length());

        // Back in the list, the devices tab shows it with its title.
        list.restart().start().resume();
        idle();
        // With one device saved the list shows two tabs, the second labelled "Toestellen";
        // clicking it and taking page 1 gives that tab's grid.
        LinearLayout tabs = (LinearLayout) list.get().findViewById(R.id.tabs);
        assertEquals(2, tabs.getChildCount());
        assertEquals("Toestellen", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        idle();
        ViewPager pager = (ViewPager) list.get().findViewById(R.id.pager);
        Fragment grid = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        ListAdapter items = ((GridView) grid.getView().findViewById(R.id.grid_view)).getAdapter();
        assertEquals(1, items.getCount());
        // Renders item 0 with a throwaway parent to read its title.
        View item = items.getView(0, null, new FrameLayout(activity));
        assertEquals("Laptop", ((TextView) item.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void sameTypeKeepsValuesAndNewTypeReplacesGroups() {
        start();
        chooseType(R.id.radio_device);
        ((EditText) page().findViewById(R.id.valuable_title)).setText("Laptop");
        field(activity.getString(R.string.serialnumber)).setText("SN-42");
        click(R.id.wizardPager_Footer_Previous);
        // Going back and choosing the same type again keeps the title and field values typed
        // before.
        chooseType(R.id.radio_device);
        assertEquals("Laptop", ((EditText) page().findViewById(R.id.valuable_title)).getText().toString());
        assertEquals("SN-42", field(activity.getString(R.string.serialnumber)).getText().toString());

        field(activity.getString(R.string.brand)).setText("Acme");
        click(R.id.wizardPager_Footer_Next);
        // A brand typed after returning survives going on to page 2 and back twice to page 0.
        click(R.id.wizardPager_Footer_Previous);
        click(R.id.wizardPager_Footer_Previous);
        assertEquals(0, wizard().getCurrentPage());

        chooseType(R.id.radio_device);
        assertEquals("Acme", field(activity.getString(R.string.brand)).getText().toString());

        click(R.id.wizardPager_Footer_Previous);
        // Another type rebuilds the field page: art gives three groups starting with item_info, an
        // empty value field and no serial number row.
        chooseType(R.id.radio_art);
        ViewGroup groups = (ViewGroup) page().findViewById(R.id.groups);
        assertEquals(3, groups.getChildCount());
        assertEquals(activity.getString(R.string.item_info),
                ((TextView) groups.getChildAt(0).findViewById(R.id.group_title)).getText().toString());
        assertEquals("", field(activity.getString(R.string.value)).getText().toString());
        assertEquals(null, field(activity.getString(R.string.serialnumber)));
    }

    @Test
    public void deletePictureRemovesFileAndEntry() {
        start();
        chooseType(R.id.radio_bike);
        // Next from the bike's field page reaches the picture page with no fields filled.
        click(R.id.wizardPager_Footer_Next);

        // A gallery picture that cannot be read adds nothing; a camera picture is written into
        // the data folder.
        pictureResult(R.id.picture_button_gallery, new Intent().setData(Uri.fromFile(new File(activity.getCacheDir(), "gone.jpg"))));
        // The camera answer carries a 4x4 bitmap in the "data" extra, which the wizard writes as a
        // file into the data folder.
        Intent request = pictureResult(R.id.picture_button_camera,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());

        GridView grid = (GridView) page().findViewById(R.id.picture_grid);
        assertEquals(1, grid.getAdapter().getCount());
        File copy = new File((String) grid.getAdapter().getItem(0));
        assertTrue(copy.exists());
        assertEquals(AppUtils.getDataDir(activity), copy.getParentFile());
        // Only the camera picture was stored: the data folder holds one file and the grid one
        // entry.
        assertEquals(1, AppUtils.getDataDir(activity).list().length);

        // The delete button of the rendered item removes both the file and the adapter entry.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.delete_button).performClick();
        assertFalse(copy.exists());
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void valuableParcelRoundTrip() {
        // Two groups, each with one TEXT meta named "Hoogte" whose key and value embed the group
        // title, so the copy's second group can be told from the first.
        Valuable valuable = new Valuable("Schilderij", ValuableType.ART);
        ValuableMetaGroupList groups = new ValuableMetaGroupList();
        for (String title : new String[]{"Gegevens", "Kader"}) {
            ValuableMetaGroup group = new ValuableMetaGroup(title);
            ValuableMeta meta = new ValuableMeta(ValuableMeta.ValuableMetaType.TEXT, "Hoogte", title + "Height");
            meta.setValue(title + " 40");
            group.getMetaList().add(meta);
            groups.add(group);
        }
        valuable.setMeta(groups);
        valuable.addPicture("/a.jpg");
        valuable.addPicture("/b.jpg");

        Parcel parcel = Parcel.obtain();
        // Valuable is written as a Parcelable itself, with no wrapper; rewinding and reading with
        // its class loader gives a new instance.
        parcel.writeParcelable(valuable, 0);
        parcel.setDataPosition(0);
        Valuable copy = parcel.readParcelable(Valuable.class.getClassLoader());
        parcel.recycle();

        assertNotNull(copy);
        assertEquals("Schilderij", copy.getTitle());
        assertEquals(ValuableType.ART, copy.getType());
        assertEquals(2, copy.getMeta().size());
        assertEquals("Kader", copy.getMeta().get(1).getTitle());
        ValuableMeta meta = copy.getMeta().get(1).getMetaList().get(0);
        assertEquals("Hoogte", meta.getName());
        assertEquals("KaderHeight", meta.getKey());
        assertEquals("Kader 40", meta.getValue());
        // Both pictures come back, and the test expects the later-added "/b.jpg" at index 0.
        assertEquals(2, copy.getPictures().size());
        assertEquals("/b.jpg", copy.getPictures().get(0));
    }
}
