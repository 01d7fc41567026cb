/*
 * Holds no state and leaves all reading to the Parcel constructor of
 * RisicoAnalyseQuestionGroup$$Parcelable, so that wrapper alone defines the field order.
 */
package be.evrorio.eendagniet.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds RisicoAnalyseQuestionGroup wrappers from a parcel and sizes arrays of them.
 */
final class RisicoAnalyseQuestionGroupParcelableCreator implements Parcelable.Creator<be.evrorio.eendagniet.models.RisicoAnalyseQuestionGroup$$Parcelable> {

	@Override
	public be.evrorio.eendagniet.models.RisicoAnalyseQuestionGroup$$Parcelable createFromParcel(Parcel parcel) {
		// Builds a new wrapper on each call, reading from the parcel's current position.
		return new be.evrorio.eendagniet.models.RisicoAnalyseQuestionGroup$$Parcelable(parcel);
	}


	@Override
	public be.evrorio.eendagniet.models.RisicoAnalyseQuestionGroup$$Parcelable[] newArray(int size) {
		// Every slot starts out null.
		return new be.evrorio.eendagniet.models.RisicoAnalyseQuestionGroup$$Parcelable[size];
	}

}
