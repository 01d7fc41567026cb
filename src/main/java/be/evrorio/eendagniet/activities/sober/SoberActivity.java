/*
 * Hosts the sober section in one fragment container and keeps a single SoberMainFragment in it
 * across recreation. onCreate first takes the fragment stored in the saved state under its tag,
 * then one already attached under that tag, and builds a new one only when neither exists.
 */
package be.evrorio.eendagniet.activities.sober;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.ui.CustomActionbarActivity;

public class SoberActivity extends CustomActionbarActivity {

    private SoberMainFragment fragment;
    private FragmentManager fragmentmanager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment);

        fragmentmanager = getSupportFragmentManager();

        if (savedInstanceState!=null && fragmentmanager.getFragment(savedInstanceState, SoberMainFragment.TAG) != null) {
            fragment = (SoberMainFragment) fragmentmanager.getFragment(savedInstanceState, SoberMainFragment.TAG);
        } else {
            fragment = (SoberMainFragment) getSupportFragmentManager().findFragmentByTag(SoberMainFragment.TAG);

            if (fragment == null) fragment = SoberMainFragment.newInstance();
        }

        // The fragment is added only when none is attached under the tag, so a recreated activity
        // whose manager re-attached it does not get a second copy in the container.
        if (fragmentmanager.findFragmentByTag(SoberMainFragment.TAG) == null) {
            fragmentmanager.beginTransaction().replace(R.id.fragment_container, fragment, SoberMainFragment.TAG).commit();
        }
    }
}
