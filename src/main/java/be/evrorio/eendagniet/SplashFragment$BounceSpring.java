package be.evrorio.eendagniet;

import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringUtil;
import com.nineoldandroids.view.ViewHelper;

/**
 * Slides the splash logo up from its own bottom offset to its laid-out position as the spring goes
 * from 0 to 1.
 */
class SplashFragment$BounceSpring extends SimpleSpringListener {

    final private SplashFragment fragment;

    SplashFragment$BounceSpring(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Spring spring) {
        super.a(spring);
        fragment.splash_logo.setVisibility(View.VISIBLE);

    }

    @Override
    public void b(Spring spring) {
        super.b(spring);
    }

    @Override
    public void c(Spring spring) {
        super.c(spring);
    }

    @Override
    public void d(Spring spring) {
        double value = spring.c();
        // Value 0 maps to getBottom() and 1 maps to 0; with a bottom of 300 px, 0.5 gives a 150 px
        // offset.
        float translate = (float) SpringUtil.mapValueFromRangeToRange(value, 0, 1, fragment.splash_logo.getBottom(), 0);
        ViewHelper.d(fragment.splash_logo, translate);
        fragment.previousPosition = translate;
    }

}
