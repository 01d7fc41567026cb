/*
 * Feeds a list view with one row per PostalCode, showing its location and its code as text, from
 * the list handed in at construction.
 */
package be.evrorio.eendagniet.adapters;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.models.PostalCode;

import java.util.List;

public class AdvisorListAdapter extends BaseAdapter {

	Context ctx;
	/**
	 * The caller's list is kept by reference, so later changes to it appear once
	 * notifyDataSetChanged is called.
	 */
	List<PostalCode> postalCodes;
	
	public AdvisorListAdapter(FragmentActivity activity, List<PostalCode> codes) {
		ctx = activity;
		postalCodes = codes;
	}
	
	@Override
	public int getCount() {
		return postalCodes.size();
	}
	
	@Override
	public Object getItem(int position) {
		return postalCodes.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so a lookup by id cannot tell rows apart.
		return 0;
	}
	
	/**
	 * A new row is inflated on every call and convertView is ignored, so no row view is ever
	 * reused.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        
		// Access service
		LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Get the result data
		PostalCode postal_code = (PostalCode) getItem(position);

        // Inflate da view from XML template
        View rowView = inflater.inflate(R.layout.advisor_list_item, parent, false);

		TextView location = (TextView) rowView.findViewById(R.id.location);
		TextView code = (TextView) rowView.findViewById(R.id.code);
		location.setText(postal_code.getLocation());
		code.setText(postal_code.getPostalcode());
		
		return rowView;
	}
}
