/*
 * Lists stored Valuable records of one ValuableType, or all of them for ALLE, newest id first,
 * each as a titled tile with its first picture and a delete icon. Records are read from the
 * ActiveAndroid database inside notifyDataSetChanged, which the constructor also calls, so every
 * refresh re-queries instead of editing the list in place. Tapping a delete icon goes through
 * onClick to confirmDelete, which asks for confirmation. On yes it removes the pictures and the
 * record, tells the ItemDeleteListener and refreshes the list.
 */
package be.evrorio.eendagniet.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.models.Valuable;
import be.evrorio.eendagniet.models.Valuable.ValuableType;
import be.evrorio.eendagniet.tools.AppUtils;

import com.activeandroid.query.Select;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ValuablesAdapter extends BaseAdapter implements View.OnClickListener {

	final Context ctx;
	private final ValuableType type;
	private String datadir;
	private ArrayList<Valuable> valuables = new ArrayList<>();
	ItemDeleteListener itemDeleteListener;

	public ValuablesAdapter(Context ctx, ValuableType type) {
		this.ctx = ctx;
		this.type = type;
		datadir = AppUtils.getDataDir(ctx).getPath();
		// type must already be set here because the overridden notifyDataSetChanged reads it to
		// build its query.
		notifyDataSetChanged();
	}

	/**
	 * Uses the first path in the valuable's picture list and returns null when that list is null
	 * or empty.
	 */
	private File getFirstPictureFile(int position) {
		Valuable valuable = (Valuable) getItem(position);
		if (valuable.getPictures() != null && valuable.getPictures().size() != 0) {
			return new File(valuable.getPictures().get(0));
		}

		return null;
	}

    public void setItemDeleteListener(ItemDeleteListener itemDeleteListener) {
        this.itemDeleteListener = itemDeleteListener;
    }

    /**
     * One listener serves both buttons, but only BUTTON_POSITIVE acts, so cancel just closes the
     * dialog. Pictures are cleared before the record is deleted, and the refresh runs last so that
     * the re-query no longer finds the deleted row.
     */
    public void confirmDelete(final Valuable valuable) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        //Yes button clicked
                        valuable.clearPictures(ctx);
                        valuable.delete();
                        if (itemDeleteListener != null) {
                            itemDeleteListener.onItemDelete(valuable);
                        }
                        notifyDataSetChanged();
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setMessage(R.string.remove_overbodig_document_dialog)
                .setPositiveButton(R.string.is_zeker, dialogClickListener)
                .setNegativeButton(R.string.annuleer, dialogClickListener)
                .show();
    }

	@Override
	public int getCount() {
		return valuables.size();
	}
	
	@Override
	public Object getItem(int position) {
		return valuables.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every tile reports id 0.
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        
		// Access service
		LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		Valuable valuable = (Valuable) getItem(position);


        ViewHolder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.valuables_hgrid_item, parent,false);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.picture_thumbnail);
            holder.deleteIcon = convertView.findViewById(R.id.delete_icon);
            // The click target is this adapter for every row, so the listener is set once at
            // inflate time; the valuable it acts on comes from the tag set on each bind.
            holder.deleteIcon.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        // Rebinding the tag keeps a recycled icon pointing at the valuable now shown, not at the
        // previous one.
        holder.deleteIcon.setTag(valuable);
		holder.title.setText(valuable.getTitle());

        Picasso.with(ctx).load(getFirstPictureFile(position)).fit().centerInside().into(holder.thumbnail);

		return convertView;
	}
	
	/**
	 * Overridden so that any refresh reloads from the database. For example, with type BIKE the
	 * query filters on type = 'BIKE' and orders by id descending. The list is replaced with a
	 * fresh ArrayList before super tells the view to redraw.
	 */
	@Override
	public void notifyDataSetChanged() {
		valuables = new ArrayList<>();
		List<Valuable> results;
		if (type == ValuableType.ALLE) {
			results = new Select().from(Valuable.class).orderBy("id desc").execute();
		} else {
			results = new Select().from(Valuable.class).where("type = '" + type.name() + "'").orderBy("id desc").execute();
		}
		if (results.size() > 0) {
			for(Valuable valuable : results) {
				valuables.add(valuable);
			}
		}
		super.notifyDataSetChanged();
	}

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete_icon:
                confirmDelete((Valuable) view.getTag());
                break;
        }
    }

    /**
     * Holds a tile's child views in the tile's tag so that findViewById runs only when a tile is
     * first inflated.
     */
    static class ViewHolder {

        public TextView title;
        public ImageView thumbnail;
        public View deleteIcon;

    }
}
