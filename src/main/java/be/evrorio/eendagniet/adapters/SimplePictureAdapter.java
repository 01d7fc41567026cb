/*
 * Shows the same picture thumbnails as ValuablePicturesAdapter but with each delete button hidden,
 * so a grid built on it is view-only. It reuses the parent's picture list, ViewHolder and
 * getPictureFile, and replaces only getView.
 */
package be.evrorio.eendagniet.adapters;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import be.evrorio.eendagniet.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SimplePictureAdapter extends ValuablePicturesAdapter {

    public SimplePictureAdapter(FragmentActivity ctx, ArrayList<String> pictures) {
        super(ctx, pictures);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row already carries its ViewHolder in its tag, so findViewById runs only when
        // a row is first inflated.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.valuable_gridview_picture_thumbnail, parent,false);
            holder = new ViewHolder();
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.picture_thumbnail);
            holder.delete_button = convertView.findViewById(R.id.delete_button);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Hiding the button on every bind keeps it gone on recycled rows too. No click listener is
        // set here, so the parent's onClick is never reached from this grid.
        holder.delete_button.setVisibility(View.GONE);
        Picasso.with(ctx).load(getPictureFile(position)).fit().centerInside().into(holder.thumbnail);
        return convertView;
    }
}
