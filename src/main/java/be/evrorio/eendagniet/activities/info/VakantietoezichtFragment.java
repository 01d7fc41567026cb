/*
 * Shows the holiday-supervision page: one row per string in lb_require_holiday_supervision is
 * added to a LinearLayout, and an info view opens a website. When it resumes, it tints the header
 * with the second entry of the red colour array, matching position 1 in the tips list.
 */
package be.evrorio.eendagniet.activities.info;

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

public class VakantietoezichtFragment extends Fragment implements View.OnClickListener{

    public static String TAG = "VakantietoezichtFragment";

    public VakantietoezichtFragment() {

    }

    public static VakantietoezichtFragment newInstance() {
        return new VakantietoezichtFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        TypedArray arrColors = getResources().obtainTypedArray(R.array.array_colors_red);
        ((CustomActionbarActivity) getActivity()).changeBackgroundColor(arrColors.getColor(1, R.color.evrorio_pink), 0);
        arrColors.recycle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vakantietoezicht_tips_and_info, container, false);


        LinearLayout itemContainer = (LinearLayout) rootView.findViewById(R.id.lv_require_items);

        String[] array = getResources().getStringArray(R.array.lb_require_holiday_supervision);

        // Rows are added in array order; an empty array leaves the container empty.
        for (String item : array){

            // Passing the container with attach set to false gives the row the container's layout
            // params, while addView below performs the single attach.
            View innerView = inflater.inflate(R.layout.item_layout,itemContainer,false);

            TextView tvHolidaySuper = (TextView) innerView.findViewById(R.id.tv_text);
            TextView tvSignIcon = (TextView) innerView.findViewById(R.id.tv_launch_sign);
            tvHolidaySuper.setText(item);
            // Each row's sign icon is recoloured to dark grey, whatever colour the item layout
            // defines.
            tvSignIcon.setTextColor(getResources().getColor(R.color.evrorio_grey_dark));

            itemContainer.addView(innerView);
        }

        // The info view is the only one wired to this listener, so onClick handles just that id.
        rootView.findViewById(R.id.tv_vacantie_info).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_vacantie_info:
                AppUtils.openLink(getResources().getString(R.string.vacation_monitoring_info_site),getActivity());
                break;
        }
    }
}
