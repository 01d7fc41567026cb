/*
 * Six-page onboarding pager: a splash page, four information pages, and a final zip code entry
 * page at index 5. On pages 0 to 4, a single tap anywhere advances one page through a
 * GestureDetector, while swipes still reach the ViewPager. Page 5 ignores taps. Scroll offsets
 * drive the fades: shade fades in while leaving page 0, and between pages 4 and 5 shade2 fades in
 * as the indicator fades out. Selecting any page other than 5 hides the soft keyboard. IntroPager
 * creates each page fragment once and caches it by position.
 */
package be.evrorio.eendagniet;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import be.webelite.ion.Icon;

import com.nineoldandroids.view.ViewHelper;
import com.viewpagerindicator.CirclePageIndicator;

public class IntroFragment extends Fragment {

    public static final String TAG = "IntroFragment";
    private IntroPager introPagerAdapter;
    ViewPager introPager;
    /**
     * Assigned in onCreateView() after the touch listener that uses it, but still before the view
     * is returned and can receive touches.
     */
    GestureDetector tapGestureDetector;
    CirclePageIndicator indicator;

    public IntroFragment() {
        // Required empty public constructor
    }

    public static IntroFragment newInstance() {
        return new IntroFragment();
    }

    /**
     * Overlay views driven by scroll offset. Both start fully transparent.
     */
    View shade;
    View shade2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflatedView = inflater.inflate(R.layout.intro_fragment, container, false);
        shade = inflatedView.findViewById(R.id.shade);
        shade2 = inflatedView.findViewById(R.id.shade_2);
        ViewHelper.setAlpha(shade, 0f);
        ViewHelper.setAlpha(shade2, 0f);
        introPager = (ViewPager) inflatedView.findViewById(R.id.intro_pager);
        // The child fragment manager is used because the pages are nested inside this fragment.
        introPagerAdapter = new IntroPager(this, getChildFragmentManager());
        introPager.setAdapter(introPagerAdapter);
        introPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Taps advance the pager, except on the last (zip code) page
                if (introPager.getCurrentItem() < 5) {
                    tapGestureDetector.onTouchEvent(event);
                }
                // Returning false leaves the event unconsumed, so the ViewPager still handles
                // swipes.
                return false;
            }
        });

        tapGestureDetector = new GestureDetector(getActivity(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Taps reach this only on pages 0 to 4, so the farthest a tap can move is from
                // page 4 to page 5.
                introPager.setCurrentItem(introPager.getCurrentItem() + 1);

                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });

        indicator = (CirclePageIndicator) inflatedView.findViewById(R.id.indicator);

        indicator.setViewPager(introPager);

        // Density converts dp to pixels. With density 2.0, the 4 dp radius becomes 8 px and the
        // stroke becomes 2 px.
        final float density = getResources().getDisplayMetrics().density;

        indicator.setRadius(density * 4f);
        indicator.setPageColor(Color.TRANSPARENT);
        indicator.setFillColor(Color.WHITE);
        indicator.setStrokeColor(Color.WHITE);
        indicator.setStrokeWidth(density * 1f);
        // Page events are read through the indicator because it was attached to the pager by
        // setViewPager() just above.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            float first = 0;

            @Override
            public void onPageSelected(int position) {
                // Hide the keyboard when not on the zip code page
                if (position != 5) {
                    // getCurrentFocus() is null when no view has focus. In that case there is no
                    // keyboard window to hide.
                    if (getActivity().getCurrentFocus() != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While swiping from page 0 to page 1, the offset runs from 0 to 1, so halfway
                // through shade has alpha 0.5.
                if (position == 0) {
                    ViewHelper.setAlpha(shade, positionOffset);
                }
                // Between pages 4 and 5, an offset of 0.25 gives the indicator alpha 0.75 and
                // shade2 alpha 0.25.
                if (position == 4) {
                    ViewHelper.setAlpha(indicator, 1 - positionOffset);
                    ViewHelper.setAlpha(shade2, positionOffset);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return inflatedView;
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Static nested class, so it holds the outer fragment only through the explicit introFragment
     * field.
     */
    static class IntroPager extends FragmentStatePagerAdapter
    {
        final IntroFragment introFragment;
        /**
         * The array length matches getCount(), so every valid position has a slot.
         */
        Fragment[] fragments = new Fragment[6];

        public IntroPager(IntroFragment fragment, FragmentManager fm)
        {
            super(fm);
            introFragment = fragment;
        }

        @Override
        public Fragment getItem(int i) {
            // A position's fragment is built on its first request and returned from the array on
            // every later request.
            if (fragments[i] == null) {
                Fragment fragment = null;
                switch (i) {
                    case 0:
                        fragment = IntroFragmentSplash.newInstance();
                        break;
                    case 1:
                        fragment = IntroFragmentMenuItem.newInstance(R.string.first_intro_title, R.color.red, Icon.ion_ios7_bolt_outline.name(), R.string.first_intro_description);
                        break;
                    case 2:
                        fragment = IntroFragmentMenuItem.newInstance(R.string.second_intro_title, R.color.orange, Icon.ion_ios7_lightbulb_outline.name(), R.string.second_intro_description);
                        break;
                    case 3:
                        fragment = IntroFragmentMenuItem.newInstance(R.string.third_intro_title, R.color.yellow, Icon.ion_ios7_bookmarks_outline.name(), R.string.third_intro_description);
                        break;
                    case 4:
                        fragment = IntroFragmentMenuItem.newInstance(R.string.fourth_intro_title, R.color.green, Icon.ion_ios7_information_empty.name(), R.string.fourth_intro_description);
                        break;
                    case 5:
                        fragment = ZipCodeEntryFragment.newInstance(false);
                        break;

                }
                fragments[i] = fragment;
            }
            return fragments[i];
        }

        @Override
        public int getCount()
        {
            // Must not exceed the length of fragments, or getItem() would index past the array.
            return 6;
        }
    }
}
