/*
 * Shows a list of electronic measures read from a string array, plus a button that dials a
 * customer-service number. While it is shown, the host activity's bar is tinted with entry 3 of
 * sober_menu_colors, the same index as the main-list position that opens this fragment.
 */
package be.evrorio.eendagniet.activities.sober;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.tools.AppUtils;
import be.evrorio.eendagniet.ui.CustomActionbarActivity;

public class SoberElectronicalMeasures extends Fragment implements View.OnClickListener {

	public static String TAG = "SoberElectronicalMeasures";

	public static SoberElectronicalMeasures newInstance() {
		return new SoberElectronicalMeasures();
	}

	@Override
	public void onResume() {
		super.onResume();

		// The TypedArray must be recycled after this single read. onStart makes the same call with
		// 200 in place of 0.
		TypedArray arr = getResources().obtainTypedArray(R.array.sober_menu_colors);
		((CustomActionbarActivity) getActivity()).changeBackgroundColor(arr.getColor(3, R.color.color_action_bar), 0);
		arr.recycle();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_sober_electronicmeasures, container, false);

		LinearLayout content = (LinearLayout) view.findViewById(R.id.sober_electro_content);
		String[] items = getResources().getStringArray(R.array.sober_electromeasures_measures);

		// One item_text view is inflated per string, in array order. Inflating with attachToRoot
		// false and then calling addView adds each row exactly once.
		for (int i = 0; i < items.length; i++) {
			TextView item = (TextView) inflater.inflate(R.layout.item_text, content, false);
			item.setText(items[i]);
			content.addView(item);
		}

		view.findViewById(R.id.sober_electro_call).setOnClickListener(this);

		return view;
	}

	@Override
	public void onStart() {
		super.onStart();

		TypedArray arr = getResources().obtainTypedArray(R.array.sober_menu_colors);
		((CustomActionbarActivity) getActivity()).changeBackgroundColor(arr.getColor(3, R.color.color_action_bar), 200);
		arr.recycle();
	}

	@Override
	public void onClick(View v) {
		// Only the call button is registered with this listener. Any other id falls through and
		// does nothing.
		switch (v.getId()) {
			case R.id.sober_electro_call:
				AppUtils.callNumber(getResources().getString(R.string.number_customer_service_electoma), getActivity());
				break;
		}
	}

}
