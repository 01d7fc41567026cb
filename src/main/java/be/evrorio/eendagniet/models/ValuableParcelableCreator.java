/*
 * Keeps no state; the read order belongs to Valuable's Parcel constructor alone.
 */
package be.evrorio.eendagniet.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Valuable from a parcel through its Parcel constructor.
 */
final class ValuableParcelableCreator implements Parcelable.Creator<be.evrorio.eendagniet.models.Valuable> {

	@Override
	public be.evrorio.eendagniet.models.Valuable createFromParcel(Parcel parcel) {
		// Builds a new Valuable on each call, read from the parcel's current position.
		return new be.evrorio.eendagniet.models.Valuable(parcel);
	}


	@Override
	public be.evrorio.eendagniet.models.Valuable[] newArray(int size) {
		// Every slot starts out null.
		return new be.evrorio.eendagniet.models.Valuable[size];
	}

}
