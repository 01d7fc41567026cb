/*
 * Main menu of the sober section: a list built from sober_menu_items and coloured by
 * sober_menu_colors, with clicks routed by position. Position 4 starts ValuablesActivity.
 * Positions 2 and 3 replace the container's content with the security-measure or
 * electronic-measure fragment, using slide animations and a back-stack entry. Every other position
 * starts SoberTipsActivity with the position as an extra. While visible, the fragment tints the
 * activity's bar with color_sober.
 */
package be.evrorio.eendagniet.activities.sober;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.activities.valuables.ValuablesActivity;
import be.evrorio.eendagniet.adapters.SoberMainListAdapter;

public class SoberMainFragment extends Fragment implements AdapterView.OnItemClickListener {

    public static String TAG = "SoberMainFragment";
    private SoberMainListAdapter adapter;

    public static SoberMainFragment newInstance() {
        return new SoberMainFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((SoberActivity) getActivity()).changeBackgroundColor(getResources().getColor(R.color
                .color_sober), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sober, container, false);

        // The TypedArray is handed to the adapter and is not recycled here.
        TypedArray arr = getResources().obtainTypedArray(R.array.sober_menu_colors);
        adapter = new SoberMainListAdapter(getActivity(), getResources().getStringArray(R.array.sober_menu_items), arr);

        ListView list = (ListView) view.findViewById(R.id.sober_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        ((SoberActivity) getActivity()).changeBackgroundColor(getResources().getColor(R.color
                .color_sober), 200);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // No header view is added to this list, so position equals the index into
        // sober_menu_items.
        if (position == 4) {

            Intent valuables = new Intent(getActivity(), ValuablesActivity.class);
            startActivity(valuables);

        } else if (position == 2) {

            // addToBackStack lets Back undo the replace and return to this menu. The four
            // animations are enter, exit, pop-enter and pop-exit, so going back slides downward.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up, R.anim.slide_in_down, R.anim.slide_out_down)
                    .replace(R.id.fragment_container, SoberSecurityMeasuresFragment.newInstance(), SoberSecurityMeasuresFragment.TAG)
                    .addToBackStack(SoberSecurityMeasuresFragment.TAG)
                    .commit();

        } else if (position == 3) {

            getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up, R.anim.slide_in_down, R.anim.slide_out_down)
                    .replace(R.id.fragment_container, SoberElectronicalMeasures.newInstance(), SoberElectronicalMeasures.TAG)
                    .addToBackStack(SoberElectronicalMeasures.TAG)
                    .commit();

        } else {

            Intent start = new Intent(getActivity(), SoberTipsActivity.class);
            // The extra tells SoberTipsActivity which menu item was chosen: 0, 1, or any position
            // above 4.
            start.putExtra("position", position);
            startActivity(start);

        }

    }

}
