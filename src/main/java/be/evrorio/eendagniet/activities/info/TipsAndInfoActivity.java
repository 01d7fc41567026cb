/*
 * Hosts the tips-and-info screen by placing TipsAndInfoFragment in the container view. As an
 * AdvisorHelperProvider, it gives its fragments one AdvisorHelper, which it creates on first
 * request.
 */
package be.evrorio.eendagniet.activities.info;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import be.evrorio.eendagniet.AdvisorHelper;
import be.evrorio.eendagniet.AdvisorHelperProvider;
import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.ui.CustomActionbarActivity;

public class TipsAndInfoActivity extends CustomActionbarActivity implements AdvisorHelperProvider{

    private TipsAndInfoFragment fragment;
    private FragmentManager fragmentmanager;
    private AdvisorHelper advisorHelper;

    @Override
    public AdvisorHelper getAdvisorHelper() {
        // The helper is created lazily, so it exists only once something asks for it, and it is
        // then reused for the life of this activity instance.
        if (advisorHelper == null){
            advisorHelper = new AdvisorHelper(this);
        }
        return advisorHelper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips_and_info);

        fragmentmanager = getSupportFragmentManager();

        // After recreation, the fragment is first looked up by tag in the saved state bundle;
        // otherwise it is found by tag or created fresh.
        if (savedInstanceState != null && fragmentmanager.getFragment(savedInstanceState, TipsAndInfoFragment.TAG) != null) {
            fragment = (TipsAndInfoFragment) fragmentmanager.getFragment(savedInstanceState, TipsAndInfoFragment.TAG);
        }else{
            fragment = (TipsAndInfoFragment)getSupportFragmentManager().findFragmentByTag(TipsAndInfoFragment.TAG);
            if (fragment == null){
                fragment = TipsAndInfoFragment.newInstance();
            }
        }

        // The transaction runs only when no fragment with this tag is attached, so recreation does
        // not stack a second list on top of the restored one.
        if (fragmentmanager.findFragmentByTag(TipsAndInfoFragment.TAG) == null) {
            fragmentmanager
                    .beginTransaction()
                    .replace(R.id.container, fragment, TipsAndInfoFragment.TAG)
                    .commit();
        }
    }
}
