/*
 * Pages through one of two tip sequences chosen by sober_index, building each page as a fragment
 * from string arrays in resources. Index 0 opens with a title page and then shows one tip page per
 * entry of sober_tips. Index 1 shows one page per fun fact and ends with an addresses title page.
 * Any other index reports one page, for which getItem returns null. The page colour is read once
 * in the constructor from sober_colors at sober_index and shared by all pages.
 */
package be.evrorio.eendagniet.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.activities.sober.SoberTipFragment;
import be.evrorio.eendagniet.activities.sober.SoberTipTitleFragment;
import be.evrorio.eendagniet.activities.sober.SoberTipWithTitleFragment;

public class SoberTipsAdapter extends FragmentStatePagerAdapter {

    private Context ctx;
    private int sober_index = 0;
    private int color = 0;

    public SoberTipsAdapter(Context ctx, FragmentManager fm, int sober_index) {
        super(fm);
        TypedArray colors =  ctx.getResources().obtainTypedArray(R.array.sober_colors);
        this.ctx = ctx;
        this.sober_index = sober_index;
        this.color = colors.getColor(sober_index, 0);
        // The TypedArray is recycled right after the single colour is read, so only the int is
        // kept.
        colors.recycle();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (sober_index == 0) {
            String[] titles = ctx.getResources().getStringArray(R.array.sober_titles);
            String[] tips = ctx.getResources().getStringArray(R.array.sober_tips);
            if (position == 0) {
                fragment = SoberTipTitleFragment.newInstance(titles[0], color, R.drawable.title_bg_1);

            } else {
                String title = "";
                if (titles.length > position) {
                    title = titles[position];
                }
                // Page n shows tip n-1 because page 0 is the title page. For example, with 4 tips
                // getCount is 5 and page 4 reads tips[3]. The title, by contrast, uses
                // titles[position] and falls back to an empty string when sober_titles has no
                // entry there.
                String tip = tips[position-1];
                int picture = 0;
                // Only pages 1 to 4 get a picture; any later tip page passes 0.
                switch (position) {
                    case 1:
                        picture = R.drawable.onderpand_niet_achter;
                        break;
                    case 2:
                        picture = R.drawable.slachtoffer_laat_beschermen;
                        break;
                    case 3:
                        picture = R.drawable.maak_onderscheid_tussen_gereduceerde_en_niet_geredureerde_kans;
                        break;
                    case 4:
                        picture = R.drawable.voor_risicopanden_bestaan_gespecialiseerde_brandverzekeringen;
                        break;
                }
                fragment = SoberTipFragment.newInstance(title, tip, color, picture);
            }
        } else if (sober_index == 1) {
            // Index 1: the last page, after the fun facts.
            if (position == ctx.getResources().getStringArray(R.array.sober_fun_facts).length) {
                // With 7 fun facts, positions 0 to 6 show facts and position 7 lands here.
                fragment = SoberTipTitleFragment.newInstance(ctx.getString(R.string.nuttige_adressen), color, 0);
            } else {
                String[] facts = ctx.getResources().getStringArray(R.array.sober_fun_facts);
                String[] titles = ctx.getResources().getStringArray(R.array.sober_fun_facts_title);
                int[] pictures = {
                        R.drawable.feit_1, R.drawable.feit_2, R.drawable.feit_3,
                        R.drawable.feit_4, R.drawable.feit_5, R.drawable.feit_6, R.drawable.slachtoffer_laat_beschermen
                };
                // facts, titles and pictures share one index, so sober_fun_facts_title needs as
                // many entries as sober_fun_facts. The pictures array holds seven drawables, so an
                // eighth fact would overrun it.
                fragment = SoberTipWithTitleFragment.newInstance(facts[position], titles[position], pictures[position], color);
            }
        }



        return fragment;
    }

    @Override
    public int getCount() {
        if (sober_index == 0) {
            // The extra page is the title page placed ahead of the tips.
            return ctx.getResources().getStringArray(R.array.sober_tips).length + 1;
        } else if (sober_index == 1) {
            // One extra page for the useful addresses title page at the end.
            return ctx.getResources().getStringArray(R.array.sober_fun_facts).length + 1;
        } else {
            return 1;

        }
    }
}
