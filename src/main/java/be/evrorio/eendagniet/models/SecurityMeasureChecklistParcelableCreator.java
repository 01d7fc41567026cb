/*
 * Stateless; each call passes the parcel straight to the SecurityMeasureChecklist$$Parcelable
 * constructor, which owns the read order.
 */
package be.evrorio.eendagniet.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds SecurityMeasureChecklist wrappers from a parcel and sizes arrays of them.
 */
final class SecurityMeasureChecklistParcelableCreator implements Parcelable.Creator<be.evrorio.eendagniet.models.SecurityMeasureChecklist$$Parcelable> {

	@Override
	public be.evrorio.eendagniet.models.SecurityMeasureChecklist$$Parcelable createFromParcel(Parcel parcel) {
		// The parcel must stand where the wrapper's write began, or the fields are read out of
		// step.
		return new be.evrorio.eendagniet.models.SecurityMeasureChecklist$$Parcelable(parcel);
	}


	@Override
	public be.evrorio.eendagniet.models.SecurityMeasureChecklist$$Parcelable[] newArray(int size) {
		// Every slot starts out null.
		return new be.evrorio.eendagniet.models.SecurityMeasureChecklist$$Parcelable[size];
	}

}
