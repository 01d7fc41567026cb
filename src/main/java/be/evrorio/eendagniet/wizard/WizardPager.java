/*
 * Drives a multi-step form in a ViewPager by acting as the pager's adapter, its page-change
 * listener and the click handler for an optional footer with previous and next buttons. Pages come
 * from a WizardPageBuilder and are cached per position, while a shared Parcelable package is
 * handed from page to page. Moving forward validates the current page and takes its package. It
 * then gives the package to the builder, refreshes the adapter and scrolls one step unless vetoed,
 * finally pushing the package into the new page. current_page is kept in step by setPrimaryItem
 * and onPageSelected, and all relative navigation reads it.
 */
package be.evrorio.eendagniet.wizard;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.models.Valuable;

public class WizardPager extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private static final boolean DEBUG = false;
    private boolean updateOnBack = false;
    private final Context context;
    private ViewPager viewPager;
    private Parcelable wizardPackage;
    /**
     * One slot per position holding the live page, or null when it is not yet created or has been
     * destroyed; notifyDataSetChanged resizes it to match getCount.
     */
    private WizardPage[] wizardPageFragments;
    /**
     * Index of the shown page; getCurrentFragment, updateFooter and the relative moves in advance
     * and goBack all read it.
     */
    private int current_page;
    private View footer;
    WizardPagerEventListener wizardPagerEventListener;
    private WizardPageBuilder wizardPageBuilder;

    public WizardPager(Context context, FragmentManager fm, Parcelable wizardPackage, ViewPager pager, View footer, WizardPageBuilder wizardPageBuilder) {
        super(fm);
        this.context = context;
        viewPager = pager;
        this.wizardPackage = wizardPackage;
        this.wizardPageBuilder = wizardPageBuilder;
        wizardPageFragments = new WizardPage[wizardPageBuilder.getCount()];
        pager.setOnPageChangeListener(this);
        // The footer is optional: with null, updateFooter does nothing and no buttons get click
        // handlers.
        if (footer != null) {
            this.footer = footer;
            footer.findViewById(R.id.wizardPager_Footer_Previous).setOnClickListener(this);
            footer.findViewById(R.id.wizardPager_Footer_Next).setOnClickListener(this);
        }
    }

    private void showMessage(String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Each button is shown only if the current page allows that direction, with its label taken
     * from the page; the whole footer is hidden when neither direction is allowed.
     */
    private void updateFooter() {
        if (footer != null) {
            WizardPage wizardPage = (WizardPage) getItem(current_page);
            if (!wizardPage.hasPrevious() && !wizardPage.hasNext()) {
                footer.setVisibility(View.GONE);
            } else {
                footer.setVisibility(View.VISIBLE);
                if (!wizardPage.hasPrevious()) {
                    footer.findViewById(R.id.wizardPager_Footer_Previous).setVisibility(View.GONE);
                } else {
                    TextView text = (TextView) footer.findViewById(R.id.wizardPager_Footer_PreviousText);
                    footer.findViewById(R.id.wizardPager_Footer_Previous).setVisibility(View.VISIBLE);
                    text.setText(wizardPage.getPreviousButtonText(context));
                }
                if (!wizardPage.hasNext()) {
                    footer.findViewById(R.id.wizardPager_Footer_Next).setVisibility(View.GONE);
                } else {
                    TextView text = (TextView) footer.findViewById(R.id.wizardPager_Footer_NextText);
                    footer.findViewById(R.id.wizardPager_Footer_Next).setVisibility(View.VISIBLE);
                    text.setText(wizardPage.getNextButtonText(context));
                }
            }
        }
    }


    /**
     * Returning null means the adapter saves no fragment state for the pager.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    /**
     * Creates the page lazily from the builder and caches it. getCurrentFragment also goes through
     * here, so it can build a page the pager has not instantiated yet. The builder's fragment must
     * implement WizardPage, or the cast fails.
     */
    @Override
    public Fragment getItem(int pos) {
        if (wizardPageFragments[pos] == null) {
            wizardPageFragments[pos] = (WizardPage) wizardPageBuilder.createPage(pos);
        }
        return (Fragment) wizardPageFragments[pos];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The FragmentManager may hand back an existing fragment instead of one from getItem, so
        // the cache is overwritten with the instance actually shown.
        WizardPage fragment = (WizardPage) super.instantiateItem(container, position);
        wizardPageFragments[position] = fragment;
        return fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Only pages currently cached receive the new package.
     */
    public void updateWizardPackage(Parcelable wizardPackage) {
        this.wizardPackage = wizardPackage;
        for (int i=0; i<wizardPageFragments.length; i++) {
            if (wizardPageFragments[i] != null) {
                WizardPage wizardPage = wizardPageFragments[i];
                if (wizardPage != null) {
                    wizardPage.updatePackage(wizardPackage);
                    Log.i("NewValuableWizardPagePictures", "wizardPagerUpdate::"+i+"::"+((Valuable)wizardPackage).getPictures().size());
                }
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Clearing the slot makes the next getItem build a fresh page instead of returning the
        // destroyed one.
        wizardPageFragments[position] = null;
        super.destroyItem(container, position, object);
    }

    public void setWizardPagerEventListener(WizardPagerEventListener wizardPagerEventListener) {
        this.wizardPagerEventListener = wizardPagerEventListener;
    }

    /**
     * An invalid page only shows its validation error in a long toast and stays put.
     * overrideValidation skips just the hasNext check; isValid and the vetoes still apply.
     */
    public void advance(boolean overrideValidation) {
        WizardPage wizardPage = getCurrentFragment();
        if (!wizardPage.isValid()) {
            showMessage(wizardPage.getValidationError());
        } else {
            wizardPackage = wizardPage.getPackage();
            if(wizardPageBuilder != null){
                wizardPageBuilder.updatePackage(wizardPackage);
            }
            // Refreshing after the builder update lets the page count change before the move to
            // current_page + 1, and resizes the cache to match.
            notifyDataSetChanged();
            // The current page can veto by implementing WizardPagerEventListener, and the external
            // listener is asked only if the page does not veto. Either veto leaves the pager where
            // it is.
            if ((wizardPage instanceof WizardPagerEventListener && ((WizardPagerEventListener) wizardPage).preventNext()) || (wizardPagerEventListener != null && wizardPagerEventListener.preventNext())) {
            } else if (wizardPage.hasNext() || overrideValidation) {
                viewPager.setCurrentItem(current_page + 1, true);
                // getCurrentFragment reads current_page, which onPageSelected sets when the pager
                // selects the new position, so the package lands in the destination page.
                getCurrentFragment().updatePackage(wizardPackage);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Must come first, because getCurrentFragment and updateFooter both read current_page.
        this.current_page = position;
        getCurrentFragment().onPageShown();
        if (wizardPagerEventListener != null) {
            wizardPagerEventListener.onPageChanged(position);
        }
        updateFooter();
    }

    @Override
    public int getCount() {
        return wizardPageBuilder.getCount();
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Keeps current_page matching the page the pager treats as primary.
        current_page = position;
    }

    public void goBack(boolean overrideValidation) {
        WizardPage wizardPage = getCurrentFragment();
        // When updateOnBack is set, the current page's package is captured as in advance;
        // otherwise the last stored package is passed back unchanged.
        if (updateOnBack) {
            wizardPackage = wizardPage.getPackage();
            if(wizardPageBuilder != null){
                wizardPageBuilder.updatePackage(wizardPackage);
            }
            notifyDataSetChanged();
        }

        // The same two vetoes as advance apply, checked in the same order.
        if ((wizardPage instanceof WizardPagerEventListener && ((WizardPagerEventListener) wizardPage).preventPrevious()) || (wizardPagerEventListener != null && wizardPagerEventListener.preventPrevious())) {

        } else if (wizardPage.hasPrevious() || overrideValidation) {
            viewPager.setCurrentItem(current_page - 1, true);
            getCurrentFragment().updatePackage(wizardPackage);
        }
    }

    @Override
    public void notifyDataSetChanged() {

        // Copies entries at shared indices only. For example, with 3 cached slots and a new count
        // of 5, slots 0 to 2 are kept and 3 and 4 are null; with a new count of 2, only slots 0
        // and 1 survive.
        WizardPage[] wizardPageFragmentsNew = new WizardPage[getCount()];
        for (int i = 0; i < wizardPageFragments.length; i++) {
            if (i == wizardPageFragments.length || i == wizardPageFragmentsNew.length)
                break;
            wizardPageFragmentsNew[i] = wizardPageFragments[i];
        }
        wizardPageFragments = wizardPageFragmentsNew;
        // The cache is resized before the superclass call, which may lead the pager to instantiate
        // pages at the new positions.
        super.notifyDataSetChanged();
    }


    public int getCurrentPage() {
        return current_page;
    }

    /**
     * Jumps without validation or vetoes, then hands the stored package to the page now current.
     */
    public void goToPage(int page) {
        viewPager.setCurrentItem(page, true);
        getCurrentFragment().updatePackage(wizardPackage);
    }

    public WizardPage getCurrentFragment() {
        return (WizardPage) getItem(current_page);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to the same paths as next() and previous(), so footer clicks never
        // override the hasNext or hasPrevious checks.
        switch (v.getId()) {
            case R.id.wizardPager_Footer_Next:
                next();
                break;
            case R.id.wizardPager_Footer_Previous:
                previous();
                break;
        }
    }

    public void next() {
        advance(false);
    }

    public void previous() {
        goBack(false);
    }

}
