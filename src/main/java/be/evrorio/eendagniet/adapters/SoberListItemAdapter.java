/*
 * Builds a list of title-and-description rows from two parallel string arrays, pairing the entries
 * by index.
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

public class SoberListItemAdapter extends BaseAdapter {

	/**
	 * Filled from the constructor's titles argument. The row count comes from this array alone, so
	 * descriptions must be at least as long, or getView throws ArrayIndexOutOfBoundsException.
	 */
	private final String[] subtitles;
	private final String[] descriptions;
	private final Context ctx;
	
	public SoberListItemAdapter(FragmentActivity ctx, String[] titles, String[] descriptions) {
		this.subtitles = titles;
		this.descriptions = descriptions;
		this.ctx = ctx;
	}
	
	@Override
	public int getCount() {
		return subtitles.length;
	}
	
	@Override
	public Object getItem(int position) {
		return subtitles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Each call inflates a new row and ignores convertView.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Access service
		LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		

        // Inflate da view from XML template
        View rowView = inflater.inflate(R.layout.sober_helptip_list_item, parent, false);

		TextView subtitle = (TextView) rowView.findViewById(R.id.title);
		TextView description = (TextView) rowView.findViewById(R.id.description);

		subtitle.setText(subtitles[position]);
		description.setText(descriptions[position]);
		
		return rowView;
	}
}
