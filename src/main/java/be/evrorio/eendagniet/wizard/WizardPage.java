/*
 * Contract for one wizard step: validity and error text, the package it produces or receives, and
 * footer button availability and labels.
 */
package be.evrorio.eendagniet.wizard;

import android.content.Context;
import android.os.Parcelable;

public interface WizardPage {
    boolean isValid();

    String getValidationError();

    Parcelable getPackage();

    void onPageShown();

    boolean hasNext();

    boolean hasPrevious();

    String getPreviousButtonText(Context context);

    String getNextButtonText(Context context);

    void updatePackage(Object returnPackage);
}
