/*
 * Rebuilds RisicoAnalyseAnswer$$Parcelable wrappers when Android reads them from a Parcel.
 * createFromParcel and newArray only forward to the two public helpers. One helper runs the
 * wrapper's Parcel constructor, and the other allocates an array of the requested size.
 */
package be.evrorio.eendagniet.models;

import android.os.Parcel;
import android.os.Parcelable;

final class RisicoAnalyseAnswerParcelableCreator implements Parcelable.Creator<be.evrorio.eendagniet.models.RisicoAnalyseAnswer$$Parcelable> {

	@Override
	public be.evrorio.eendagniet.models.RisicoAnalyseAnswer$$Parcelable createFromParcel(Parcel parcel) {
		return createAnswerWrapper(parcel);
	}


	@Override
	public be.evrorio.eendagniet.models.RisicoAnalyseAnswer$$Parcelable[] newArray(int size) {
		return createAnswerWrapperArray(size);
	}


	public be.evrorio.eendagniet.models.RisicoAnalyseAnswer$$Parcelable createAnswerWrapper(Parcel parcel) {
		return new be.evrorio.eendagniet.models.RisicoAnalyseAnswer$$Parcelable(parcel);
	}


	/**
	 * Every slot of the new array starts as null, as with any new Java array.
	 */
	public be.evrorio.eendagniet.models.RisicoAnalyseAnswer$$Parcelable[] createAnswerWrapperArray(int size) {
		return new be.evrorio.eendagniet.models.RisicoAnalyseAnswer$$Parcelable[size];
	}

}
