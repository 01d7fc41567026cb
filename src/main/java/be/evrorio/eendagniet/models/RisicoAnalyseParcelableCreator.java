/*
 * Supplies RisicoAnalyse$$Parcelable instances to Android's Parcelable machinery. createFromParcel
 * and newArray forward to two public helpers, which either call the wrapper's Parcel constructor
 * or allocate an array of the given size.
 */
package be.evrorio.eendagniet.models;

import android.os.Parcel;
import android.os.Parcelable;

final class RisicoAnalyseParcelableCreator implements Parcelable.Creator<be.evrorio.eendagniet.models.RisicoAnalyse$$Parcelable> {

	@Override
	public be.evrorio.eendagniet.models.RisicoAnalyse$$Parcelable createFromParcel(Parcel parcel) {
		return createParcelWrapper(parcel);
	}


	@Override
	public be.evrorio.eendagniet.models.RisicoAnalyse$$Parcelable[] newArray(int size) {
		return createParcelWrapperArray(size);
	}


	public be.evrorio.eendagniet.models.RisicoAnalyse$$Parcelable createParcelWrapper(Parcel parcel) {
		return new be.evrorio.eendagniet.models.RisicoAnalyse$$Parcelable(parcel);
	}


	/**
	 * The returned array holds size null slots.
	 */
	public be.evrorio.eendagniet.models.RisicoAnalyse$$Parcelable[] createParcelWrapperArray(int size) {
		return new be.evrorio.eendagniet.models.RisicoAnalyse$$Parcelable[size];
	}

}
