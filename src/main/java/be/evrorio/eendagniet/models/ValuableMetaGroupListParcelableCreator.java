/*
 * Keeps no state of its own; the order of fields read is set entirely by the list's own Parcel
 * constructor.
 */
package be.evrorio.eendagniet.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a ValuableMetaGroupList from a parcel through its Parcel constructor.
 */
final class ValuableMetaGroupListParcelableCreator implements Parcelable.Creator<be.evrorio.eendagniet.models.ValuableMetaGroupList> {

	@Override
	public be.evrorio.eendagniet.models.ValuableMetaGroupList createFromParcel(Parcel parcel) {
		// Builds a new list on each call, read from the parcel's current position.
		return new be.evrorio.eendagniet.models.ValuableMetaGroupList(parcel);
	}


	@Override
	public be.evrorio.eendagniet.models.ValuableMetaGroupList[] newArray(int size) {
		// Every slot starts out null.
		return new be.evrorio.eendagniet.models.ValuableMetaGroupList[size];
	}

}
