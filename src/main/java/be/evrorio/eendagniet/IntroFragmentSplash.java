/*
 * Splash page whose logo slides up from below into its resting place, driven by a Rebound spring.
 * Each onResume() schedules a fresh spring. Its listener, BounceSpring, maps the spring value from
 * 0 to 1 onto translationY, from the logo's bottom edge to 0. onPause() hides the logo, and the
 * next spring activation makes it visible again.
 */
package be.evrorio.eendagniet;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.rebound.BaseSpringSystem;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

/**
 * Splash page. Its logo springs in 500 ms after this fragment's onResume() runs.
 */
public class IntroFragmentSplash extends Fragment {
    private ObjectAnimator mAnimator;

    public static final String TAG = "IntroFragmentSplash";
    public ImageView splash_logo;

    /**
     * There is one spring system per fragment, while a new spring is created on every resume.
     */
    final BaseSpringSystem mSpringSystem = SpringSystem.create();
    Spring mBounceSpring;
    final BounceSpring mSpringListener = new BounceSpring(this);

    public IntroFragmentSplash() {
        // Required empty public constructor
    }

    public static IntroFragmentSplash newInstance() {
        return new IntroFragmentSplash();
    }

    @Override
    public void onResume()
    {
        super.onResume();


        // The Handler is created on the main thread in onResume(), so the runnable also runs on
        // the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Destroys the spring from an earlier resume so it stops driving the logo
                // alongside the new one.
                if (mBounceSpring != null) {
                    mBounceSpring.destroy();
                }
                mBounceSpring = mSpringSystem.createSpring();
                // Rebound tension 180 and friction 15.
                mBounceSpring.setSpringConfig(new SpringConfig(180, 15));
                mBounceSpring.addListener(mSpringListener);
                mBounceSpring.addListener(new SimpleSpringListener());
                // Driving the spring toward 1.0 maps translationY down to 0 in onSpringUpdate(Spring).
                mBounceSpring.setEndValue(1.0);
            }
        }, 500);
    }


    /**
     * Holds the last translationY written by onSpringUpdate(Spring).
     */
    float previousPosition = 0;

    /**
     * Static nested class that reaches the fragment only through the splash field.
     */
    static class BounceSpring extends SimpleSpringListener
    {
        final IntroFragmentSplash splash;

        BounceSpring(IntroFragmentSplash introFragmentSplash)
        {
            splash = introFragmentSplash;
        }

        @Override
        public void onSpringActivate(Spring spring) {
            super.onSpringActivate(spring);
            // Shows the logo again after onPause() hid it.
            splash.splash_logo.setVisibility(View.VISIBLE);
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
        public void onSpringUpdate(Spring spring)
        {
            // Linear mapping: value 0 gives getBottom() and value 1 gives 0. With a bottom of 800
            // px, value 0.5 gives 400. An overshoot to 1.05 gives -40, which moves the logo
            // slightly above its rest position.
            float translationY = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, splash.splash_logo.getBottom(), 0);
            ViewHelper.setTranslationY(splash.splash_logo, translationY);
            // Recorded on every spring update.
            splash.previousPosition = translationY;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflatedView = inflater.inflate(R.layout.intro_fragment_splash, container, false);
        // The spring callbacks dereference splash_logo, so it must be set here before the delayed
        // spring starts.
        splash_logo = (ImageView) inflatedView.findViewById(R.id.splash_logo);
        return inflatedView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the logo, which stays hidden until the spring callback onSpringActivate(Spring) makes it visible
        // again.
        splash_logo.setVisibility(View.GONE);
    }
}
