/*
 * Keeps no state; the order in which fields are read is set only by ValuableMeta's Parcel
 * constructor.
 */
package be.evrorio.eendagniet.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a ValuableMeta from a parcel through its Parcel constructor.
 */
final class ValuableMetaParcelableCreator implements Parcelable.Creator<be.evrorio.eendagniet.models.ValuableMeta> {

	@Override
	public be.evrorio.eendagniet.models.ValuableMeta createFromParcel(Parcel parcel) {
		// Builds a new ValuableMeta on each call, read from the parcel's current position.
		return new be.evrorio.eendagniet.models.ValuableMeta(parcel);
	}


	@Override
	public be.evrorio.eendagniet.models.ValuableMeta[] newArray(int size) {
		// Every slot starts out null.
		return new be.evrorio.eendagniet.models.ValuableMeta[size];
	}

}
