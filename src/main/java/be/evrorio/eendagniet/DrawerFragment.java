/*
 * Drawer panel that shows the saved postal code's location, a globe icon and a static map image
 * for it. It also has a button to change the postal code and a button to open a planning link. The
 * saved id under AdvisorHelper.KEY_POSTAL_CODE is looked up in Realm in onCreateView() and again
 * on every resume through refreshPostalCode(). The result goes into the postalCode field, which
 * onClick() uses to build the planning URL. onCreate() must run first, because it sets prefs,
 * parentActivity and advisorHelper from the host activity. That host must be both a
 * CustomActionbarActivity and an AdvisorHelperProvider.
 */
package be.evrorio.eendagniet;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import be.evrorio.eendagniet.SimpleGoogleApi.StaticMaps.RequestUrlBuilder;
import be.evrorio.eendagniet.models.PostalCode;
import be.evrorio.eendagniet.tools.AppUtils;
import be.evrorio.eendagniet.ui.CustomActionbarActivity;

import com.hiddenstage.easysharedpreferences.library.EasySharedPreferences;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

public class DrawerFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "DrawerFragment";
    private AdvisorHelper advisorHelper;
    private PostalCode postalCode;
    private EasySharedPreferences prefs;

    public static DrawerFragment newInstance() {
        return new DrawerFragment();
    }


    /**
     * Binds any view that contains the drawer ids, using the given context for Picasso. Both
     * clickable views get the same listener, which tells them apart by view id.
     */
    public static void bindPostalCodeView(View view, PostalCode postalCodeItem, Context context, View.OnClickListener onClickListener) {
        TextView titleView = (TextView) view.findViewById(R.id.drawer_title);
        ImageView globeView = (ImageView) view.findViewById(R.id.drawer_globe);
        ImageView mapView = (ImageView) view.findViewById(R.id.drawer_map);
        TextView descriptionView = (TextView) view.findViewById(R.id.drawer_description);

        // Without a postal code the title stays empty and no map is requested.
        if (postalCodeItem != null)
            titleView.setText(postalCodeItem.getLocation());
        descriptionView.setText(R.string.drawer_description);

        // The globe drawable is loaded whether or not a postal code is present.
        Picasso.with(context)
                .load(R.drawable.ic_public_black_24dp)
                .fit()
                .centerCrop()
                .into(globeView);

        if (postalCodeItem != null)
            Picasso.with(context)
                    .load(RequestUrlBuilder.withApiKey("YOUR_GOOGLE_MAPS_API_KEY")
                    .setSize(250, 250)
                    .setLocation("belgium, " + postalCodeItem.getLocation())
                    .buildUrl())
                    .fit()
                    .centerCrop()
                    .into(mapView);
        // Both buttons are wired even when postalCodeItem is null.
        view.findViewById(R.id.planning_button).setOnClickListener(onClickListener);
        view.findViewById(R.id.drawer_linear_add).setOnClickListener(onClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The query runs again on each resume, so a postal code saved while the drawer was away is
        // shown when it comes back.
        refreshPostalCode();
    }

    public void refreshPostalCode() {

        View view = getView();
        FragmentActivity activity = getActivity();

        // Matches the row whose id equals the stored preference value. findFirst() gives null when
        // no row matches, for example before the first import has run.
        postalCode = Realm.getInstance(getActivity())
                .where(PostalCode.class)
                .equalTo("id", prefs.getString(AdvisorHelper.KEY_POSTAL_CODE))
                .findFirst();

        // The field is updated even without a view. Binding is skipped when the fragment has no
        // view, no activity or no postal code.
        if (view != null && activity != null && postalCode != null) {

            // This is the same binding as bindPostalCodeView(), but it is reached only with a
            // non-null postal code, so the map is always requested here.
            TextView titleView = (TextView) view.findViewById(R.id.drawer_title);
            ImageView globeView = (ImageView) view.findViewById(R.id.drawer_globe);
            ImageView mapView = (ImageView) view.findViewById(R.id.drawer_map);
            TextView descriptionView = (TextView) view.findViewById(R.id.drawer_description);

            titleView.setText(postalCode.getLocation());
            descriptionView.setText(R.string.drawer_description);

            Picasso.with(activity)
                    .load(R.drawable.ic_public_black_24dp)
                    .fit()
                    .centerCrop()
                    .into(globeView);

            Picasso.with(activity)
                    .load(RequestUrlBuilder.withApiKey("YOUR_GOOGLE_MAPS_API_KEY")
                            .setSize(250, 250)
                            .setLocation("belgium, " + postalCode.getLocation())
                            .buildUrl())
                    .fit()
                    .centerCrop()
                    .into(mapView);
        }

    }

    /**
     * The host activity, cast in onCreate(). It serves as the Picasso context in onCreateView().
     */
    private CustomActionbarActivity parentActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.drawer_fragment, container, false);
        // This relies on prefs and parentActivity having been set in onCreate(Bundle) first. Otherwise
        // they are null here.
        postalCode = Realm.getInstance(getActivity())
                .where(PostalCode.class)
                .equalTo("id", prefs.getString(AdvisorHelper.KEY_POSTAL_CODE))
                .findFirst();
        // This fragment receives both button clicks through onClick().
        bindPostalCodeView(inflatedView, postalCode, parentActivity, this);
        return inflatedView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both casts throw ClassCastException if the host activity does not implement the expected
        // types.
        this.parentActivity = (CustomActionbarActivity) this.getActivity();
        advisorHelper = ((AdvisorHelperProvider) getActivity()).getAdvisorHelper();
        prefs = new EasySharedPreferences(parentActivity);
    }


    @Override
    public void onClick(View v) {
        // Only the two drawer buttons are handled. Any other id is ignored.
        switch (v.getId()) {
            case R.id.drawer_linear_add:
                advisorHelper.showZipCodeEntry();
                break;
            case R.id.planning_button:
                // The location is appended to the base planning URL. Without a postal code, only
                // the base URL is opened.
                AppUtils.openLink(getString(R.string.base_planning_url)
                        + (postalCode == null ? "" : postalCode.getLocation()), getActivity());
        }
    }
}
