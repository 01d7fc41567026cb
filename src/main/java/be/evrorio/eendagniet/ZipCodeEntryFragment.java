/*
 * Lets the user choose an advisor by postal code. It waits for the shared AdvisorHelper to finish
 * loading, shows a zip-code entry with the keyboard, and queries the Realm PostalCode table. A
 * single match is saved at once; several matches slide in a selection list. Loading state arrives
 * through AdvisorsLoadingListener, registered in onCreate on the helper obtained from the host,
 * which must implement AdvisorHelperProvider. The "standalone" argument decides what follows a
 * save: pop the back stack and refresh the drawer, or relaunch the app from its launch intent.
 */
package be.evrorio.eendagniet;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import be.evrorio.eendagniet.adapters.AdvisorListAdapter;
import be.evrorio.eendagniet.models.PostalCode;

import com.facebook.rebound.BaseSpringSystem;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.hiddenstage.easysharedpreferences.library.EasySharedPreferences;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;
import com.facebook.rebound.SpringUtil;
import com.nineoldandroids.view.ViewHelper;

public class ZipCodeEntryFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, AdvisorsLoadingListener {
    public static final String TAG = "ZipCodeEntryFragment";
    private AdvisorHelper advisorHelper;
    private View loadingView;
    private TextView zipcodeview;
    private ListView advisorSelectionList;
    private View background;
    private Spring mBounceSpring;
    private FragmentActivity parentActivity;
    View zipCodeWrapper;
    View gemeenteSelectionWrapper;

    /**
     * The flag travels in the arguments bundle, so it is restored when the system recreates the
     * fragment; onCreate reads it back.
     */
    public static ZipCodeEntryFragment newInstance(boolean standalone) {
        ZipCodeEntryFragment fragment = new ZipCodeEntryFragment();
        Bundle args = new Bundle();
        args.putBoolean("standalone", standalone);
        fragment.setArguments(args);
        return fragment;
    }

    private void searchByZipCode() {
        if (zipcodeview != null) {
            String searchTerm = zipcodeview.getText().toString();
            // check if a number has been entered
            if (TextUtils.isDigitsOnly(searchTerm) && !TextUtils.isEmpty(searchTerm)) {
                EasySharedPreferences prefs = new EasySharedPreferences(getActivity());
                RealmResults<PostalCode> advisors = Realm.getInstance(getActivity()).where(PostalCode.class)
                        .equalTo("postalcode", searchTerm).findAll();
                // Exact matches come first: several show the list, and exactly one is saved
                // directly with an early return.
                if (advisors.size() > 1)
                    showAdvisorSelection(advisors);
                else {
                    if (advisors.size() == 1) {
                        PostalCode advisor = advisors.get(0);
                        if (advisor != null) {
                            selectAdvisor(advisor);
                            return;
                        }
                    }

                    // Fallback when nothing matches exactly: codes sharing the first two digits,
                    // or the code already saved in preferences. For "1050" this finds every code
                    // starting with "10"; a one-digit entry such as "7" uses just "7" as the
                    // prefix.
                    RealmResults<PostalCode> provinceAdvisors = Realm.getInstance(getActivity()).where(PostalCode.class)
                            .beginsWith("postalcode", searchTerm.substring(0, Math.min(2, searchTerm.length())))
                            .or()
                            .equalTo("postalcode", prefs.getString(AdvisorHelper.KEY_POSTAL_CODE, ""))
                            .findAll();

                    // Zero fallback results show a toast, one is saved directly, and more go to
                    // the list.
                    if (provinceAdvisors.size() == 0)
                        showNotFoundToast();
                    else if (provinceAdvisors.size() == 1)
                        selectAdvisor(provinceAdvisors.get(0));
                    else
                        showAdvisorSelection(provinceAdvisors);
                }

            } else {
                showNotFoundToast();
            }


        }
    }

    private final BaseSpringSystem mSpringSystem = SpringSystem.create();

    private final BounceSpring mSpringListener = new BounceSpring(this);
    private boolean standalone = false;

    private void showAdvisorSelection(List<PostalCode> advisors) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The header must be added before setAdapter on older Android versions. Passing false for
        // selectable keeps taps on it from reaching onItemClick.
        View header = inflater.inflate(R.layout.list_header_gemeentes, advisorSelectionList, false);
        advisorSelectionList.addHeaderView(header, null, false);
        advisorSelectionList.setAdapter(new AdvisorListAdapter(getActivity(), advisors));

        advisorSelectionList.setOnItemClickListener(this);

        // A fresh spring going from 0 to 1 drives BounceSpring, which slides the entry out upward
        // and the list in from below.
        mBounceSpring = mSpringSystem.createSpring();
        mBounceSpring.setSpringConfig(new SpringConfig(180, 15));
        mBounceSpring.addListener(mSpringListener);
        mBounceSpring.addListener(new SimpleSpringListener());
        mBounceSpring.setEndValue(1);

        gemeenteSelectionWrapper.setVisibility(View.VISIBLE);
    }

    private void showNotFoundToast() {
        Toast.makeText(getActivity(), R.string.notification_advisor_not_found, Toast.LENGTH_SHORT).show();
    }

    public void showKeyboard() {
        // Skipped once the selection list is showing, or when the fragment is detached and
        // getActivity() would be null.
        if (gemeenteSelectionWrapper.getVisibility() != View.VISIBLE
                && getActivity() != null) {
            InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Before Honeycomb the keyboard is forced open with a toggle; later versions request
            // it for the zip field only.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                im.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                        InputMethodManager.HIDE_IMPLICIT_ONLY);
            } else {
                im.showSoftInput(zipcodeview, InputMethodManager.SHOW_IMPLICIT);
            }
            zipcodeview.requestFocus();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_zipcode_entry, container, false);

        background = v.findViewById(R.id.background);
        loadingView = v.findViewById(R.id.loading_data);

        zipcodeview = (TextView) v.findViewById(R.id.select_postalcode);
        v.findViewById(R.id.zipcode_button).setOnClickListener(this);
        zipCodeWrapper = v.findViewById(R.id.postal_code_wrapper);

        gemeenteSelectionWrapper = v.findViewById(R.id.advisor_list_wrapper);
        advisorSelectionList = (ListView) gemeenteSelectionWrapper.findViewById(R.id.advisor_list);
        // parentActivity is set in onCreate. If loading has already finished, the entry is shown
        // now; otherwise onAdvisorsLoaded shows it later.
        if (parentActivity != null) {
            if (!advisorHelper.isLoadingAdvisors())
                showZipCodeEntry();
        }

        if (standalone)
            background.setVisibility(View.VISIBLE);

        return v;
    }

    @Override
    public void onAdvisorsLoaded() {
        showZipCodeEntry();

    }

    private void showZipCodeEntry() {
        loadingView.setVisibility(View.GONE);

        zipCodeWrapper.setVisibility(View.VISIBLE);
        showKeyboard();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments() is only non-null when the fragment was built through newInstance.
        standalone = bundle.getBoolean("standalone");

        parentActivity = getActivity();
        // Throws ClassCastException if the host does not implement AdvisorHelperProvider.
        // Registering here lets the helper notify this fragment when loading completes.
        advisorHelper = ((AdvisorHelperProvider) getActivity()).getAdvisorHelper();
        advisorHelper.setAdvisorsLoadingListener(this);

        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // In standalone mode the drawer is closed, locked shut and its indicator hidden while the
        // user picks a code; SplashFragment re-enables them.
        if (standalone) {
            parentActivity.setTitle(getString(R.string.title_select_municipal));
            if (parentActivity instanceof SplashActivity) {
                SplashActivity activity = (SplashActivity) parentActivity;
                activity.mDrawerToggle.setDrawerIndicatorEnabled(false);
                activity.mDrawerLayout.closeDrawer(Gravity.LEFT);
                activity.mDrawerLayout
                        .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

        }
    }

    public void selectAdvisor(PostalCode advisor) {
        // The choice is saved before navigating, so the screen shown next reads the new postal
        // code.
        advisorHelper.savePostalCode(advisor);
        if (standalone) {
            // Returns to the screen below and, when hosted by SplashActivity, updates the postal
            // code shown in its drawer.
            getActivity().getSupportFragmentManager().popBackStack();
            if (parentActivity instanceof SplashActivity)
                ((SplashActivity) parentActivity).drawerFragment.refreshPostalCode();
        } else {
            // Outside standalone mode the current activity finishes and the app's launch activity
            // starts again with CLEAR_TOP, so its onCreate re-checks the stored postal code.
            // getLaunchIntentForPackage may return null, which addFlags would not survive.
            PackageManager pm = parentActivity.getBaseContext()
                    .getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(parentActivity.getBaseContext().getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            parentActivity.finish();
            parentActivity.startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zipcode_button:
                searchByZipCode();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView.getItemAtPosition counts the header, so the position maps straight to the
        // adapter item without subtracting an offset.
        PostalCode advisor = (PostalCode) advisorSelectionList.getItemAtPosition(position);
        selectAdvisor(advisor);
    }

    static class BounceSpring extends SimpleSpringListener {

        final private ZipCodeEntryFragment fragment;

        BounceSpring(ZipCodeEntryFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSpringActivate(Spring spring) {
            super.onSpringActivate(spring);
        }

        @Override
        public void onSpringAtRest(Spring spring) {
            super.onSpringAtRest(spring);
        }

        @Override
        public void onSpringEndStateChange(Spring spring) {
            super.onSpringEndStateChange(spring);
        }

        @Override
        public void onSpringUpdate(Spring spring) {
            double value = spring.getCurrentValue();
            // As the value goes from 0 to 1, endY goes from 0 to the view height and startY from
            // the height to 0. With height 800 and value 0.25, the entry sits at -200 and the list
            // at 600, so both move up together.
            float endY = (float) SpringUtil.mapValueFromRangeToRange(value, 0, 1, 0, fragment.getView().getHeight());
            float startY = (float) SpringUtil.mapValueFromRangeToRange(value, 0, 1, fragment.getView().getHeight(), 0);
            ViewHelper.setTranslationY(fragment.zipCodeWrapper, -endY);
            ViewHelper.setTranslationY(fragment.gemeenteSelectionWrapper, startY);
        }

    }
}
