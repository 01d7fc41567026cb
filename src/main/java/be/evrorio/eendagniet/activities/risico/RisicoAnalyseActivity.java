/*
 * Shows the risk-analysis wizard by placing one RisicoAnalyseFragment, kept under its TAG, into
 * the activity's container, and tints the background with the accent colour on every start. On
 * recreation the fragment that already exists is reused rather than a second one being added.
 */
package be.evrorio.eendagniet.activities.risico;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.ui.CustomActionbarActivity;

public class RisicoAnalyseActivity extends CustomActionbarActivity {

    private RisicoAnalyseFragment fragment;
    private FragmentManager fragmentmanager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risicoanalyse);
        this.fragmentmanager = getSupportFragmentManager();

        // A fragment reference stored in the saved bundle comes first; otherwise the manager is
        // searched by tag, and a new fragment is built only when both come up empty.
        if (savedInstanceState != null && fragmentmanager.getFragment(savedInstanceState, RisicoAnalyseFragment.TAG) != null) {
            this.fragment = (RisicoAnalyseFragment) fragmentmanager.getFragment(savedInstanceState, RisicoAnalyseFragment.TAG);
        } else {
            this.fragment = (RisicoAnalyseFragment) getSupportFragmentManager().findFragmentByTag(RisicoAnalyseFragment.TAG);
            if (fragment == null)
                fragment = RisicoAnalyseFragment.newInstance();
        }
        // The replace runs only when no fragment with this tag is attached, so a restored fragment
        // is never added a second time.
        if (fragmentmanager.findFragmentByTag(RisicoAnalyseFragment.TAG) == null)
            fragmentmanager.beginTransaction().replace(R.id.risicoanalysecontainer, fragment, RisicoAnalyseFragment.TAG).commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        super.changeBackgroundColor(getResources().getColor(R.color.background_accent), 200);
    }

}
