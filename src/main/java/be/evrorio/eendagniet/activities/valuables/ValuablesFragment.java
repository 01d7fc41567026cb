package be.evrorio.eendagniet.activities.valuables;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.adapters.ItemDeleteListener;
import be.evrorio.eendagniet.adapters.ValuablesGridAdapter;
import be.evrorio.eendagniet.models.Valuable;

/**
 * The unlocked valuables list: a row of tabs and a pager with one grid per type (all first), and
 * an add action that opens the new-valuable wizard.
 */
public class ValuablesFragment extends Fragment implements ItemDeleteListener, ViewPager.OnPageChangeListener {

    public static String TAG = "ValuablesFragment";

    private ViewPager pager;
    private LinearLayout tabs;
    private ValuablesGridAdapter adapter;

    public static ValuablesFragment newInstance() {
        return new ValuablesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the add action never appears in the menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.valuables_fragment, container, false);
        tabs = (LinearLayout) view.findViewById(R.id.tabs);
        pager = (ViewPager) view.findViewById(R.id.pager);
        // The listener belongs to the pager, so it stays in place when showPages swaps the
        // adapter.
        pager.setOnPageChangeListener(this);
        return view;
    }

    /**
     * The pages are built on every resume, so a valuable saved by the wizard shows on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        showPages();
    }

    /**
     * A delete can leave a type without valuables, so the types and their tabs are built again.
     */
    @Override
    public void onItemDelete(Valuable item) {
        showPages();
    }

    /**
     * A new adapter reads the stored types again and gives fresh pages; the current page index is
     * kept where it still exists.
     */
    private void showPages() {
        // The index is read before the new adapter resets the pager. setCurrentItem clamps it, so
        // with 4 pages on page 3, a delete that removes that type leaves 3 pages and shows page 2.
        int current = pager.getCurrentItem();
        // The pages sit inside this fragment, so they use the child fragment manager.
        adapter = new ValuablesGridAdapter(getChildFragmentManager(), getActivity());
        pager.setAdapter(adapter);
        pager.setCurrentItem(current);

        // The tabs are rebuilt from the same adapter, so their number and titles always match the
        // pages.
        tabs.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = (TextView) inflater.inflate(R.layout.valuables_tab, tabs, false);
            tab.setText(adapter.getPageTitle(i));
            // Each tab keeps its own copy of the index for its listener.
            final int position = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabs.addView(tab);
        }
        // The position is read back from the pager after clamping, so the marked tab is the page
        // actually shown.
        selectTab(pager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Exactly one tab is marked, or none if the position is out of range.
            tabs.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.add_valuables, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add) {
            // The new valuable shows on return, because onResume rebuilds the pages.
            startActivity(new Intent(getActivity(), NewValuableActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
