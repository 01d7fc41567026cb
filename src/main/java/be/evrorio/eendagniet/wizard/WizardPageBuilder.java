/*
 * Creates the wizard's pages by position, reports their count and receives updated packages.
 */
package be.evrorio.eendagniet.wizard;

import android.os.Parcelable;
import android.support.v4.app.Fragment;

public interface WizardPageBuilder {
    Fragment createPage(int position);

    void updatePackage(Parcelable wizardPackage);

    int getCount();

}
