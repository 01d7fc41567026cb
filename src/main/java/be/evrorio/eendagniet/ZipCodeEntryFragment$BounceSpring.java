package be.evrorio.eendagniet;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringUtil;
import com.nineoldandroids.view.ViewHelper;

/**
 * Moves the entry form up and the advisor list up into place as the spring goes from 0 to 1.
 */
class ZipCodeEntryFragment$BounceSpring extends SimpleSpringListener {

    final private ZipCodeEntryFragment fragment;

    ZipCodeEntryFragment$BounceSpring(ZipCodeEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Spring spring) {
        super.a(spring);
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
        // Both offsets use the fragment's view height; at 0.5 with a height of 800, the form moves
        // 400 px up and the list sits 400 px down.
        float endY = (float) SpringUtil.mapValueFromRangeToRange(value, 0, 1, 0, fragment.A().getHeight());
        float startY = (float) SpringUtil.mapValueFromRangeToRange(value, 0, 1, fragment.A().getHeight(), 0);
        ViewHelper.d(fragment.zipCodeWrapper, -endY);
        ViewHelper.d(fragment.gemeenteSelectionWrapper, startY);
    }

}
