/*
 * Shows the tips-and-info menu as a list, built from a string array and the red colour array.
 * Tapping an item replaces the activity container with one of four detail fragments, with slide
 * animations and a back stack entry. When the list resumes, it resets the header to blue, because
 * each detail page tints the header with its own red shade.
 */
package be.evrorio.eendagniet.activities.info;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.adapters.SoberMainListAdapter;
import be.evrorio.eendagniet.ui.CustomActionbarActivity;

public class TipsAndInfoFragment extends Fragment implements AdapterView.OnItemClickListener {

    private SoberMainListAdapter adapter;

    public static String TAG = "TipsAndInfoFragment";

    public TipsAndInfoFragment() {
    }

    public static TipsAndInfoFragment newInstance() {
        return new TipsAndInfoFragment();
    }


    @Override
    public void onResume() {
        super.onResume();
        ((CustomActionbarActivity) getActivity()).changeBackgroundColor(getResources().getColor(R.color.evrorio_blue_header), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tips_and_info, container, false);

        TypedArray arrColors = getResources().obtainTypedArray(R.array.array_colors_red);

        adapter = new SoberMainListAdapter(getActivity(), getResources().getStringArray(R.array.lb_tips_and_info), arrColors);

        ListView listView = (ListView) rootView.findViewById(R.id.lv_menu);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        return rootView;
    }

    public void showFragment(Fragment fragment, String tag) {

        // The four animations are used, in order, for entering, exiting, popping back in, and
        // popping back out.
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.push_left_in,
                        R.anim.push_left_out,
                        R.anim.push_down_in,
                        R.anim.push_down_out)
                .replace(R.id.container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the order of lb_tips_and_info; any position beyond 3 matches no case,
        // and the click does nothing.
        switch (position) {
            case 0:
                showFragment(TaxReductionFragment.newInstance(), TaxReductionFragment.TAG);
                break;
            case 1:
                showFragment(VakantietoezichtFragment.newInstance(), VakantietoezichtFragment.TAG);
                break;
            case 2:
                showFragment(PreventiefAdviesFragment.newInstance(), PreventiefAdviesFragment.TAG);
                break;
            case 3:
                showFragment(EenDagNietFragment.newInstance(),EenDagNietFragment.TAG);
                break;
        }
    }
}
