/*
 * Renders each menu string as a row with a colour bar and the string's first letter. Each row's
 * colour comes from the TypedArray entry at the same index as the string.
 */
package be.evrorio.eendagniet.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import be.evrorio.eendagniet.R;

public class SoberMainListAdapter extends BaseAdapter {

	private Context ctx;
    private final String[] items;
    /**
     * Colours are read by position, so this array needs at least as many entries as items. An
     * entry with no value yields 0.
     */
    private final TypedArray colors;

	public SoberMainListAdapter(Context ctx, String[] items, TypedArray colors) {
		this.ctx = ctx;
        this.items = items;
        this.colors = colors;
	}
	
	@Override
	public int getCount() {
		// A null items array reports zero rows instead of failing.
		return (items != null)? items.length : 0;
	}
	
	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Access service
		LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        int color = colors.getColor(position, 0);

        int color_transparent = Color.argb(90, Color.red(color), Color.green(color), Color.blue(color));


        // Inflate da view from XML template
        View rowView = inflater.inflate(R.layout.sober_main_list_item, parent, false);
        rowView.findViewById(R.id.color_indicator).setBackgroundColor(color);

        TextView letter = (TextView) rowView.findViewById(R.id.letter);
		TextView text = (TextView) rowView.findViewById(R.id.title);
		// substring(0,1) throws StringIndexOutOfBoundsException on an empty string, so every item
		// needs at least one character.
		letter.setText(getItem(position).toString().substring(0,1));
		text.setText(getItem(position).toString());
		
		return rowView;
	}

}
