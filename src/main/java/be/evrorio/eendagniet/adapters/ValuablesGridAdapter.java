/*
 * Pages through valuable categories. The first tab is always ALLE, followed by each other
 * ValuableType that at least one stored Valuable has, in the order the query returns them. Each
 * page is a ValuablesGridFragment for its type, and each tab title comes from a string resource
 * chosen by type. notifyDataSetChanged rebuilds the type list from the database, and the
 * constructor calls it so the list is filled before the pager asks for a count.
 */
package be.evrorio.eendagniet.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.activities.valuables.ValuablesGridFragment;
import be.evrorio.eendagniet.models.Valuable;
import be.evrorio.eendagniet.models.Valuable.ValuableType;

import com.activeandroid.query.Select;

import java.util.ArrayList;

public class ValuablesGridAdapter extends FragmentStatePagerAdapter {

    ArrayList<ValuableType> types = new ArrayList<>();

    private final Context ctx;

    public ValuablesGridAdapter(FragmentManager fm, Context ctx) {
        super(fm);
        this.ctx = ctx;
        notifyDataSetChanged();
    }


    @Override
    public Fragment getItem(int position) {
        return ValuablesGridFragment.newInstance(types.get(position));
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        // Any type without its own case, including ALLE, gets the alle title.
        switch (types.get(position)) {
            case VEHICLE:
                title = ctx.getString(R.string.motor);
                break;
            case ART:
                title = ctx.getString(R.string.kunst);
                break;
            case DEVICE:
                title = ctx.getString(R.string.apparaat);
                break;
            case BIKE:
                title = ctx.getString(R.string.fiets);
                break;
            case JEWEL:
                title = ctx.getString(R.string.juwelen);
                break;
            default:
                title = ctx.getString(R.string.alle);
                break;
        }
        return title;
    }

    @Override
    public void notifyDataSetChanged() {
        // The list is rebuilt in place before super.notifyDataSetChanged so that the pager reads
        // the new count.
        types.clear();
        types.add(ValuableType.ALLE);
        // The contains check keeps each type once. For example, stored types BIKE, ART, BIKE give
        // tabs ALLE, BIKE, ART.
        for(Valuable valuable : new Select().from(Valuable.class).<Valuable>execute()) {
            if (!types.contains(valuable.getType())) {
                types.add(valuable.getType());
            }
        }
        super.notifyDataSetChanged();
    }
}
