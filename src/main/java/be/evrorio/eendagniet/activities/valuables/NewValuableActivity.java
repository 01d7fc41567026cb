package be.evrorio.eendagniet.activities.valuables;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.models.Valuable;
import be.evrorio.eendagniet.models.Valuable.ValuableType;
import be.evrorio.eendagniet.ui.CustomActionbarActivity;
import be.evrorio.eendagniet.wizard.WizardPageBuilder;
import be.evrorio.eendagniet.wizard.WizardPager;

/**
 * Hosts the new-valuable wizard: page 0 picks the type, page 1 holds the fields, page 2 the
 * pictures, and page 3 saves the valuable and closes the activity.
 */
public class NewValuableActivity extends CustomActionbarActivity implements WizardPageBuilder {

    private Valuable valuable;
    private WizardPager wizardPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_valuable_activity);
        setTitle(R.string.new_valuables_title);

        // Every page gets this same object, so what one page sets is seen by the others.
        valuable = new Valuable("", ValuableType.ALLE);

        ViewPager pager = (ViewPager) findViewById(R.id.wizard_pager);
        // The pager gets the bottom bar and this activity as page builder, so it can call
        // createPage and getCount.
        wizardPager = new WizardPager(this, getSupportFragmentManager(), valuable, pager, findViewById(R.id.bottombar), this);
        pager.setAdapter(wizardPager);
        pager.setOnPageChangeListener(wizardPager);
        // The pager reports no change for its first page, so it is selected by hand.
        wizardPager.onPageSelected(0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The colour is set in onStart, so it is applied again each time the activity comes back
        // to the front.
        changeBackgroundColor(getResources().getColor(R.color.valuableList_background_unlocked), 0);
    }

    /**
     * Positions 0 to 2 are type, fields and pictures. Any other position, which is only 3 while
     * getCount returns 4, is the review page.
     */
    @Override
    public Fragment createPage(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = NewValuableWizardPageType.newInstance(valuable);
                break;
            case 1:
                fragment = NewValuableWizardPageMeta.newInstance(valuable);
                break;
            case 2:
                fragment = NewValuableWizardPagePictures.newInstance(valuable);
                break;
            default:
                fragment = NewValuableWizardPageReview.newInstance(valuable);
                break;
        }
        return fragment;
    }

    /**
     * Takes the package a page handed on and passes it to every page the pager holds.
     */
    @Override
    public void updatePackage(Parcelable wizardPackage) {
        // The field is replaced so that pages created later by createPage start from the latest
        // package, not the first empty valuable.
        valuable = (Valuable) wizardPackage;
        wizardPager.updateWizardPackage(wizardPackage);
    }

    @Override
    public int getCount() {
        // This must match the pages createPage tells apart. A higher count without a new case adds
        // more review pages.
        return 4;
    }

    /**
     * The pictures page starts the gallery and the camera through this activity, so their results
     * arrive here and are handed to the page shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the page currently shown gets the result. If it is not the pictures page, the
        // result is dropped.
        Fragment page = (Fragment) wizardPager.getCurrentFragment();
        if (page instanceof NewValuableWizardPagePictures) {
            ((NewValuableWizardPagePictures) page).onActivityResult(requestCode, resultCode, data);
        }
    }
}
