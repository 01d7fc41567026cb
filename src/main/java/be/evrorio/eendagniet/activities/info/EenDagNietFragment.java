/*
 * Shows a page with three buttons, each of which opens a link taken from a string resource through
 * AppUtils.openLink. When the page resumes, it tints the host activity's header with the fourth
 * entry of the red colour array.
 */
package be.evrorio.eendagniet.activities.info;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.tools.AppUtils;
import be.evrorio.eendagniet.ui.CustomActionbarActivity;

public class EenDagNietFragment extends Fragment implements View.OnClickListener{

    public static final String TAG = "EenDagNietFragment";

    public EenDagNietFragment() {
    }

    public static EenDagNietFragment newInstance() {
        return new EenDagNietFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Index 3 matches position 3 in TipsAndInfoFragment's click switch, which is the position
        // that opens this page.
        TypedArray arrColors = getResources().obtainTypedArray(R.array.array_colors_red);
        ((CustomActionbarActivity) getActivity()).changeBackgroundColor(arrColors.getColor(3, R.color.evrorio_pink), 0);
        // A TypedArray must be recycled once the colour has been read, or its shared storage is
        // not returned to the system.
        arrColors.recycle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dont_drink_tips_and_info, container, false);

        rootView.findViewById(R.id.einddagniet_btn_call).setOnClickListener(this);
        rootView.findViewById(R.id.einddagniet_btn_chat).setOnClickListener(this);
        rootView.findViewById(R.id.einddagniet_btn_website).setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // The three button ids are the only views given this listener in onCreateView, so each
        // click lands in exactly one case.
        switch (v.getId()){
            case R.id.einddagniet_btn_call:
                 AppUtils.openLink(getResources().getString(R.string.website_call), getActivity());
                break;
            case R.id.einddagniet_btn_chat:
                 AppUtils.openLink(getResources().getString(R.string.website_chat), getActivity());
                break;
            case R.id.einddagniet_btn_website:
                 AppUtils.openLink(getResources().getString(R.string.website_einddagniet), getActivity());
                break;
        }
    }
}
