/*
 * Imports the postal code list from a raw JSON resource into Realm on a background thread, then
 * reports back to the activity's AdvisorHelper on the main thread. doInBackground compares the
 * number of stored PostalCode rows with the JSON array length. If they are equal it writes
 * nothing. Otherwise it clears the table and recreates every row inside one transaction.
 * onPostExecute clears the helper's loading flag and calls onAdvisorsLoaded().
 */
package be.evrorio.eendagniet;

import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import be.evrorio.eendagniet.models.PostalCode;
import be.evrorio.eendagniet.tools.AppUtils;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdvisorLoader extends AsyncTask<Object, Void, Boolean> {

    public static final String TAG = "AdvisorLoader";
    private final AppCompatActivity activity;
    private final AdvisorHelperProvider advisorHelperHolder;

    public AdvisorLoader(AppCompatActivity activity) {
        this.activity = activity;
        advisorHelperHolder = (AdvisorHelperProvider) activity;
    }

    @Override
    protected Boolean doInBackground(Object... params) {

        // The worker thread opens its own Realm instance, which is closed on both return paths.
        Realm myRealm = Realm.getInstance(activity);

        // The transaction is begun before the count check. The equal-count path cancels it, so
        // nothing is written.
        myRealm.beginTransaction();

        int count = myRealm.where(PostalCode.class).findAll().size();
        JSONArray postalCodes = AppUtils.loadJsonArrayFromRaw(R.raw.advisors, activity);
        // Only sizes are compared. For example, 500 stored rows and 500 JSON entries skip the
        // import, and the contents are not compared.
        if (postalCodes.length() == count) {
            myRealm.cancelTransaction();
            myRealm.close();
            return true;
        } else {
            try {
                // All existing rows are removed before reinserting. An exception here is only
                // logged, and the import continues.
                myRealm.where(PostalCode.class).findAll().clear();
            } catch (Exception e) {
                Log.i("ActiveAndroid", "postalcodes table not added yet");
            }

            Log.i(TAG, postalCodes.length() + " advisors loading");
            for (int i = 0; i < postalCodes.length(); i++) {
                JSONObject postalObject = postalCodes.optJSONObject(i);

                // Each JSON entry becomes a new row. A missing key is stored as an empty string.
                PostalCode postalCode = myRealm.createObject(PostalCode.class);
                postalCode.setLocation(postalObject.optString("Plaatsnaam", ""));
                postalCode.setPostalcode(postalObject.optString("Postcode", ""));
                postalCode.setProvince(postalObject.optString("Provincie", ""));
                // The id is the array index as a string, so the third entry gets "2". These ids
                // are what AdvisorHelper.savePostalCode() stores.
                postalCode.setId(i + "");

                Log.i(TAG, postalCode.getProvince());
                Log.i(TAG, postalCode.getPostalcode());
            }
            // The clear and all inserts are committed together as one transaction.
            myRealm.commitTransaction();
        }
        myRealm.close();

        // Both branches return true, so onPostExecute always notifies the listener.
        return true;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        // This runs on the main thread. The loading flag is cleared before the success check.
        advisorHelperHolder.getAdvisorHelper().setLoadingAdvisors(false);

        if (success) {
            advisorHelperHolder.getAdvisorHelper().onAdvisorsLoaded();
        }
    }
}
