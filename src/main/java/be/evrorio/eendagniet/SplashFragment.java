/*
 * Main menu screen shown inside SplashActivity. Four menu views each start an activity. 500 ms
 * after every resume, the title logo slides up from below, driven by a Rebound spring. onPause
 * cancels a pending start and hides the logo, and the spring's activate callback makes it visible
 * again. The options-menu hook reaches into the host's drawer fields, so it needs a SplashActivity
 * that took its postal-code path.
 */
package be.evrorio.eendagniet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import be.evrorio.eendagniet.activities.info.TipsAndInfoActivity;
import be.evrorio.eendagniet.activities.risico.RisicoAnalyseActivity;
import be.evrorio.eendagniet.activities.sober.SoberActivity;
import be.evrorio.eendagniet.activities.valuables.ValuablesActivity;

import com.facebook.rebound.BaseSpringSystem;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.nineoldandroids.animation.ObjectAnimator;
import com.facebook.rebound.SpringUtil;
import com.nineoldandroids.view.ViewHelper;

public class SplashFragment extends Fragment implements View.OnClickListener {

    public static String TAG = "SplashFragment";

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }


    public ImageView splash_logo;
    private ObjectAnimator mAnimator;
    /**
     * Last translation written by onSpringUpdate, in pixels.
     */
    float previousPosition = 0.0F;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        view.findViewById(R.id.menu_valuables).setOnClickListener(this);
        view.findViewById(R.id.menu_risicoanalyse).setOnClickListener(this);
        view.findViewById(R.id.menu_sober_vannacht).setOnClickListener(this);
        view.findViewById(R.id.menu_tips).setOnClickListener(this);

        splash_logo = (ImageView) view.findViewById(R.id.title_logo);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Replaced on every resume; the old one is destroyed first.
     */
    Spring mBounceSpring;

    /**
     * Each fragment instance gets its own spring system, so springs here run independently of
     * other screens.
     */
    final BaseSpringSystem mSpringSystem = SpringSystem.create();
    final BounceSpring mSpringListener = new BounceSpring(this);
    final Handler mHandler = new Handler();

    @Override
    public void onResume() {
        super.onResume();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Destroying the previous spring stops it from still driving the logo alongside
                // the new one after repeated resumes.
                if (mBounceSpring != null)
                    mBounceSpring.destroy();

                mBounceSpring = mSpringSystem.createSpring();

                // Tension 180, friction 15: a fairly stiff spring with low damping, so it
                // overshoots and bounces before settling.
                mBounceSpring.setSpringConfig(new SpringConfig(180, 15));
                mBounceSpring.addListener(mSpringListener);
                mBounceSpring.addListener(new SimpleSpringListener());
                // The new spring starts at 0, so setting the end value to 1 activates it.
                // onSpringActivate then shows the logo, and each update moves it.
                mBounceSpring.setEndValue(1);
            }
        }, 500);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A bounce not started yet is dropped; the next resume posts it again.
        mHandler.removeCallbacksAndMessages(null);
        // Hidden here so that on the next resume it stays out of sight until the new spring
        // activates.
        splash_logo.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Stays null for any id not listed, so an unknown click starts nothing.
        Intent i = null;
        switch (v.getId()) {
            case R.id.menu_valuables:
                i = new Intent(getActivity(), ValuablesActivity.class);
                break;
            case R.id.menu_risicoanalyse:
                i = new Intent(getActivity(), RisicoAnalyseActivity.class);
                break;
            case R.id.menu_sober_vannacht:
                i = new Intent(getActivity(), SoberActivity.class);
                break;
            case R.id.menu_tips:
                i = new Intent(getActivity(), TipsAndInfoActivity.class);
                break;
        }
        if (i != null)
            startActivity(i);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Undoes the standalone ZipCodeEntryFragment setup, which disables the indicator and locks
        // the drawer. The casts throw if the host is not a SplashActivity, and mDrawerToggle is
        // null on its intro path.
        getActivity().setTitle(getString(R.string.app_name));
        ((SplashActivity) getActivity()).mDrawerToggle.setDrawerIndicatorEnabled(true);
        ((SplashActivity) getActivity()).mDrawerLayout
                .setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);


    }

    /**
     * Static nested listener holding an explicit fragment reference, because it is created in a
     * field initialiser before any view exists.
     */
    static class BounceSpring extends SimpleSpringListener {

        final private SplashFragment fragment;

        BounceSpring(SplashFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSpringActivate(Spring spring) {
            super.onSpringActivate(spring);
            fragment.splash_logo.setVisibility(View.VISIBLE);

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
            // Maps spring value 0 to the logo's bottom edge and 1 to no offset. With getBottom() =
            // 400, a value of 0.5 gives 200, and an overshoot of 1.1 gives -40, which lifts the
            // logo slightly above its rest position for the bounce.
            float translate = (float) SpringUtil.mapValueFromRangeToRange(value, 0, 1, fragment.splash_logo.getBottom(), 0);
            ViewHelper.setTranslationY(fragment.splash_logo, translate);
            fragment.previousPosition = translate;
        }

    }
}
