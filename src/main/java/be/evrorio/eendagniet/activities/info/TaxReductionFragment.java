/*
 * Shows a static tax-reduction information page from a single layout. When it resumes, it tints
 * the host activity's header with the first entry of the red colour array.
 */
package be.evrorio.eendagniet.activities.info;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.ui.CustomActionbarActivity;

public class TaxReductionFragment extends Fragment {

    public static String TAG = "TaxReduction";

    public TaxReductionFragment() {

    }

    public static TaxReductionFragment newInstance() {
        return new TaxReductionFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        TypedArray arrColors = getResources().obtainTypedArray(R.array.array_colors_red);
        ((CustomActionbarActivity) getActivity()).changeBackgroundColor(arrColors.getColor(0, R.color.evrorio_pink), 0);
        arrColors.recycle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_taxe_reduction_tips_and_info, container, false);
    }
}
