package be.evrorio.eendagniet.activities.valuables;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.adapters.ItemDeleteListener;
import be.evrorio.eendagniet.adapters.ValuablesAdapter;
import be.evrorio.eendagniet.models.Valuable.ValuableType;

/**
 * One page of the valuables pager: a grid of the stored valuables of one type (all for ALLE), or
 * the empty text when there are none.
 */
public class ValuablesGridFragment extends Fragment {

    public static String TAG = "ValuablesGridFragment";

    private ValuablesAdapter adapter;

    /**
     * The type goes into the arguments bundle so it survives the system recreating the fragment
     * through the no-argument constructor.
     */
    public static ValuablesGridFragment newInstance(ValuableType type) {
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        ValuablesGridFragment fragment = new ValuablesGridFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.valuables_fragment_grid, container, false);
        GridView grid = (GridView) view.findViewById(R.id.grid_view);
        // The grid shows empty_view by itself whenever the adapter reports no items.
        grid.setEmptyView(view.findViewById(R.id.empty_view));

        adapter = new ValuablesAdapter(getActivity(), (ValuableType) getArguments().getSerializable("type"));
        // The pager fragment is told about deletes, so it can drop the tab of a type left empty.
        if (getParentFragment() instanceof ItemDeleteListener) {
            adapter.setItemDeleteListener((ItemDeleteListener) getParentFragment());
        }
        grid.setAdapter(adapter);
        return view;
    }
}
