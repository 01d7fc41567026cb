/*
 * Stateless; each call passes the parcel to the SecurityMeasureGroup$$Parcelable constructor,
 * which owns the read order.
 */
package be.evrorio.eendagniet.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds SecurityMeasureGroup wrappers from a parcel and sizes arrays of them.
 */
final class SecurityMeasureGroupParcelableCreator implements Parcelable.Creator<be.evrorio.eendagniet.models.SecurityMeasureGroup$$Parcelable> {

	@Override
	public be.evrorio.eendagniet.models.SecurityMeasureGroup$$Parcelable createFromParcel(Parcel parcel) {
		// The parcel must stand where the wrapper's write began, or the fields are read out of
		// step.
		return new be.evrorio.eendagniet.models.SecurityMeasureGroup$$Parcelable(parcel);
	}


	@Override
	public be.evrorio.eendagniet.models.SecurityMeasureGroup$$Parcelable[] newArray(int size) {
		// Every slot starts out null.
		return new be.evrorio.eendagniet.models.SecurityMeasureGroup$$Parcelable[size];
	}

}
