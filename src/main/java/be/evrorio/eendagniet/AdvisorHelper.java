/*
 * Tracks whether the postal code import is running, starts that import, stores the chosen postal
 * code id in shared preferences, and opens the zip code entry screen over the map. loadAdvisors()
 * starts an AdvisorLoader. When the loader finishes, it finds this helper again through the
 * activity, as an AdvisorHelperProvider, and calls onAdvisorsLoaded(). That method clears the flag
 * and forwards to the optional listener. The flag starts true, so isLoadingAdvisors() reports
 * loading until the first load finishes.
 */
package be.evrorio.eendagniet;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import be.evrorio.eendagniet.models.PostalCode;

import com.hiddenstage.easysharedpreferences.library.EasySharedPreferences;

public class AdvisorHelper
{

    /**
     * Preference key for the selected PostalCode's id. DrawerFragment reads it back to look the
     * row up in Realm.
     */
    public static final String KEY_POSTAL_CODE = "MUNICIPAL_INDEX_NEW";
    private final AppCompatActivity activity;
    private AdvisorsLoadingListener advisorsLoadingListener;
    private final EasySharedPreferences prefs;
    private boolean loadingAdvisors = true;
    public static final String POSTALCODE_COUNT = "POSTALCODE_COUNT";

    public AdvisorHelper(AppCompatActivity activity)
    {

        this.activity = activity;

        prefs = new EasySharedPreferences(activity);
    }

    public void loadAdvisors()
    {
        // Each call starts a new AsyncTask. The loader casts the activity to AdvisorHelperProvider
        // in its constructor, so the activity passed here must implement it.
        new AdvisorLoader(activity).execute();

    }

    public void setAdvisorsLoadingListener(AdvisorsLoadingListener advisorsLoadingListener)
    {
        this.advisorsLoadingListener = advisorsLoadingListener;
    }

    public void savePostalCode(PostalCode postalCode)
    {
        // Only the id string is stored. AdvisorLoader assigns ids from the JSON array index, so
        // the first entry's id is "0".
        prefs.putString(AdvisorHelper.KEY_POSTAL_CODE, postalCode.getId());

    }

    public void setLoadingAdvisors(boolean loadingAdvisors)
    {
        this.loadingAdvisors = loadingAdvisors;
    }

    public void onAdvisorsLoaded()
    {
        // The flag is cleared before the listener runs, so the listener already sees
        // isLoadingAdvisors() return false.
        this.loadingAdvisors = false;

        // The listener is optional. Without one, the flag is still cleared.
        if (advisorsLoadingListener != null)
        {
            advisorsLoadingListener.onAdvisorsLoaded();
        }
    }

    public boolean isLoadingAdvisors()
    {
        return loadingAdvisors;
    }

    public void showZipCodeEntry()
    {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        // Only open the zip code entry when it isn't shown yet
        if (fragmentManager.findFragmentByTag(ZipCodeEntryFragment.TAG) == null)
        {
            // The fragment goes into map_container and onto the back stack, so Back removes it
            // again.
            fragmentManager.beginTransaction()
                    .replace(R.id.map_container, ZipCodeEntryFragment.newInstance(true), ZipCodeEntryFragment.TAG)
                    .addToBackStack(ZipCodeEntryFragment.TAG)
                    .commit();

            // The postal code data is reloaded each time the entry is opened. This is skipped when
            // the entry is already showing.
            loadAdvisors();
        }
    }


}
