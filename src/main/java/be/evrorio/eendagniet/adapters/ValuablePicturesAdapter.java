/*
 * Fills a grid with thumbnails of picture files given as path strings, each with a delete button
 * that reports its path to a PictureDeleteHandler. getView loads each path through Picasso into a
 * recycled ViewHolder and tags the delete button with that path. It also routes the button's
 * clicks to this adapter's onClick, which forwards the path to the handler when one is set.
 * Subclasses reuse getPictureFile and ViewHolder.
 */
package be.evrorio.eendagniet.adapters;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import be.evrorio.eendagniet.R;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class ValuablePicturesAdapter extends BaseAdapter implements View.OnClickListener{

    /**
     * Held by reference. setPictures swaps in a new list, and the grid redraws only after
     * notifyDataSetChanged is called.
     */
    private ArrayList<String> pictures;
    protected final Context ctx;
    private PictureDeleteHandler pictureDeleteHandler;

    public ValuablePicturesAdapter(FragmentActivity ctx,ArrayList<String> pictures) {
        this.ctx = ctx;
        this.pictures = pictures;
    }

    /**
     * Turns the stored path string into the File that Picasso loads.
     */
    protected File getPictureFile(int position) {
        return new File(getItem(position).toString());
    }

    public void setPictureDeleteHandler(PictureDeleteHandler pictureDeleteHandler) {
        this.pictureDeleteHandler = pictureDeleteHandler;
    }

    public void setPictures(ArrayList<String> pictures) {
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public Object getItem(int position) {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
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
        // The path is set on every bind because a recycled row's button still carries the path of
        // the row it showed before.
        holder.delete_button.setTag(getItem(position));
        holder.delete_button.setOnClickListener(this);
        Picasso.with(ctx).load(getPictureFile(position)).fit().centerInside().into(holder.thumbnail);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Only delete_button clicks are handled; with no handler set, a tap does nothing.
        switch (v.getId()) {
            case R.id.delete_button:
                if (pictureDeleteHandler != null) {
                    String fileloc = (String) v.getTag();
                    pictureDeleteHandler.onPictureDelete(fileloc);
                }
                break;
        }
    }

    /**
     * Caches a row's child views in the row's tag so that lookups happen only at inflate time.
     */
    protected static class ViewHolder {
        View delete_button;
        ImageView thumbnail;
    }

}
