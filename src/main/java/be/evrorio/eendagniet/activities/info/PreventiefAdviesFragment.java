/*
 * Shows the preventive advisor page and nests a DrawerFragment inside it. While building the view,
 * it reads the saved postal-code id from shared preferences and fetches the matching PostalCode
 * from Realm. The call link is made visible only for postal codes starting with "35". Because it
 * enables the options menu in onCreate, the activity title is set whenever the menu is created.
 */
package be.evrorio.eendagniet.activities.info;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import be.evrorio.eendagniet.AdvisorHelper;
import be.evrorio.eendagniet.DrawerFragment;
import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.models.PostalCode;
import be.evrorio.eendagniet.tools.AppUtils;
import be.evrorio.eendagniet.ui.CustomActionbarActivity;

import com.hiddenstage.easysharedpreferences.library.EasySharedPreferences;

import io.realm.Realm;

public class PreventiefAdviesFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "PreventiefAdviesFragment";

    public PreventiefAdviesFragment() {

    }

    public static PreventiefAdviesFragment newInstance() {
        return new PreventiefAdviesFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        TypedArray arrColors = getResources().obtainTypedArray(R.array.array_colors_red);
        ((CustomActionbarActivity) getActivity()).changeBackgroundColor(arrColors.getColor(2, R.color.evrorio_pink), 0);
        arrColors.recycle();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_preventieve_adviseur_tips_and_info, container, false);

        // The drawer goes into this fragment's child manager, so its lifetime follows this page;
        // replace keeps at most one drawer in the container.
        getChildFragmentManager().beginTransaction()
            .replace(R.id.drawer, DrawerFragment.newInstance(), DrawerFragment.TAG)
            .commit();

        EasySharedPreferences easySharedPreferences = new EasySharedPreferences(getActivity());
        // The Realm is opened and closed inside this method, so postalCode must be read before
        // close, because Realm objects cannot be read once their instance is closed.
        Realm realm = Realm.getInstance(getActivity());
        // findFirst returns null when no stored postal code matches the saved index.
        PostalCode postalCode = realm.where(PostalCode.class).equalTo("id",easySharedPreferences.getString(AdvisorHelper.KEY_POSTAL_CODE)).findFirst();

        // For example, "3500" reveals the call view, while "3000" or a missing record leaves it at
        // the visibility set in the layout.
        if (postalCode != null && postalCode.getPostalcode().startsWith("35")){
            rootView.findViewById(R.id.tv_call_preventieve_adviseur).setVisibility(View.VISIBLE);
        }
        realm.close();
        // The listener is attached even when the view stays hidden; it only fires if the view is
        // shown and tapped.
        rootView.findViewById(R.id.tv_call_preventieve_adviseur).setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked, and the title below would not be
        // set.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        getActivity().setTitle(getString(R.string.Action_Bar_Title_Advisor));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_call_preventieve_adviseur:
            	AppUtils.openLink(getString(R.string.call_crisis_determent_officer),getActivity());
                 break;
        }
    }
}
