/*
 * Shows a titled list: a coloured header view sits above rows that SoberListItemAdapter builds
 * from paired subtitle and description arrays. Every value comes from the arguments bundle read in
 * onCreate, which runs before onCreateView, so the fields are set by the time the views are built.
 */
package be.evrorio.eendagniet.activities.sober;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.adapters.SoberListItemAdapter;

public class SoberListFragment extends Fragment {

	public static String TAG = "SoberListFragment";

	private int color;
	private String title;
	private String[] subtitles;
	private String[] descriptions;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		ListView view = (ListView) inflater.inflate(R.layout.detail_sober, container, false);

		TextView headerTextView = (TextView) inflater.inflate(R.layout.item_sober_title, view, false);
		headerTextView.setBackgroundColor(color);
		headerTextView.setText(title);
		// The header is added before setAdapter, which older ListView versions require.
		view.addHeaderView(headerTextView);

		SoberListItemAdapter adapter = new SoberListItemAdapter(getActivity(), subtitles, descriptions);
		view.setAdapter(adapter);

		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Arguments must be set with the keys color, title, subtitles and descriptions. If none
		// were set, getArguments returns null and this line throws.
		Bundle b = getArguments();
		color = b.getInt("color");
		title = b.getString("title");
		subtitles = b.getStringArray("subtitles");
		descriptions = b.getStringArray("descriptions");
	}
}
