/*
 * Stateless; the ValuableMetaGroup constructor it calls reads the title, a count and that many
 * ValuableMeta entries.
 */
package be.evrorio.eendagniet.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a ValuableMetaGroup from a parcel through its Parcel constructor.
 */
final class ValuableMetaGroupParcelableCreator implements Parcelable.Creator<be.evrorio.eendagniet.models.ValuableMetaGroup> {

	@Override
	public be.evrorio.eendagniet.models.ValuableMetaGroup createFromParcel(Parcel parcel) {
		// Builds a new group on each call, read from the parcel's current position.
		return new be.evrorio.eendagniet.models.ValuableMetaGroup(parcel);
	}


	@Override
	public be.evrorio.eendagniet.models.ValuableMetaGroup[] newArray(int size) {
		// Every slot starts out null.
		return new be.evrorio.eendagniet.models.ValuableMetaGroup[size];
	}

}
