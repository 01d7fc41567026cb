/*
 * Adds pictures to a valuable in the new-valuable wizard and removes them again. The Valuable
 * arrives through the fragment arguments, and the two buttons start the gallery or the camera
 * through the host activity. The host passes the result back to onActivityResult here, which
 * copies the picture into the app's data folder, records its path on the valuable and pushes the
 * valuable to the host through WizardPageBuilder.updatePackage. updatePackage in turn replaces
 * this page's valuable and refreshes the grid adapter once the view exists.
 */
package be.evrorio.eendagniet.activities.valuables;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.adapters.PictureDeleteHandler;
import be.evrorio.eendagniet.adapters.ValuablePicturesAdapter;
import be.evrorio.eendagniet.models.Valuable;
import be.evrorio.eendagniet.tools.AppUtils;
import be.evrorio.eendagniet.wizard.WizardPage;
import be.evrorio.eendagniet.wizard.WizardPageBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Third wizard page: pictures from the gallery or the camera are copied into the app's data
 * folder and added to the valuable; each thumbnail in the grid can be deleted again.
 */
public class NewValuableWizardPagePictures extends Fragment implements WizardPage, PictureDeleteHandler, View.OnClickListener {

    public static String TAG = "NewValuableWizardPagePictures";

    /**
     * These request codes tell the two picture sources apart when the result comes back in
     * onActivityResult.
     */
    static final int REQUEST_GALLERY = 1;
    static final int REQUEST_CAMERA = 2;

    Valuable valuable;
    private ValuablePicturesAdapter adapter;

    public NewValuableWizardPagePictures() {
    }

    public static NewValuableWizardPagePictures newInstance(Parcelable valuable) {
        Bundle args = new Bundle();
        args.putParcelable("valuable", valuable);
        NewValuableWizardPagePictures newValuableWizardPagePictures = new NewValuableWizardPagePictures();
        newValuableWizardPagePictures.setArguments(args);
        return newValuableWizardPagePictures;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        valuable = (Valuable) getArguments().get("valuable");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.new_valuable_wizard_page_pictures, container, false);
        v.findViewById(R.id.picture_button_gallery).setOnClickListener(this);
        v.findViewById(R.id.picture_button_camera).setOnClickListener(this);
        // The adapter starts from the valuable's current picture list. Deletions and later updates
        // reach it through onPictureDelete and updatePackage.
        adapter = new ValuablePicturesAdapter(getActivity(), valuable.getPictures());
        adapter.setPictureDeleteHandler(this);
        ((GridView) v.findViewById(R.id.picture_grid)).setAdapter(adapter);
        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.picture_button_gallery:
                Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
                gallery.setType("image/*");
                // The intent is started from the activity, not from this fragment, so the result
                // goes to the activity's onActivityResult. The activity forwards it here only
                // while this page is the one shown.
                getActivity().startActivityForResult(gallery, REQUEST_GALLERY);
                break;
            case R.id.picture_button_camera:
                // Without an output file the camera hands back its picture as a bitmap.
                getActivity().startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                break;
        }
    }

    /**
     * Called by the host activity with the gallery's or the camera's result: the picture is
     * written into the data folder, added to the valuable, and the valuable is handed on to the
     * other pages.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or a result without data, adds nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Only the part matching the request code is read: a gallery result gives a content URI,
        // and a camera result gives a bitmap in the "data" extra. Any other request code leaves
        // both null and returns.
        Uri uri = requestCode == REQUEST_GALLERY ? data.getData() : null;
        Bitmap bitmap = requestCode == REQUEST_CAMERA ? (Bitmap) data.getParcelableExtra("data") : null;
        if (uri == null && bitmap == null) {
            return;
        }
        File picture = null;
        try {
            // createTempFile makes a new file in the data folder whose name starts with valuable_
            // and ends with .jpg, so repeated additions do not overwrite each other.
            picture = File.createTempFile("valuable_", ".jpg", AppUtils.getDataDir(getActivity()));
            OutputStream out = new FileOutputStream(picture);
            try {
                if (bitmap != null) {
                    // Camera bitmaps are compressed to JPEG at quality 90. Gallery content is
                    // copied byte for byte in 8192-byte chunks, whatever its format.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } else {
                    InputStream in = getActivity().getContentResolver().openInputStream(uri);
                    try {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    } finally {
                        in.close();
                    }
                }
            } finally {
                // The nested finally blocks close both streams even when a read or write throws.
                out.close();
            }
            // The path is recorded only after the file is fully written and closed, so a failed
            // copy never leaves a path on the valuable.
            valuable.addPicture(picture.getPath());
            ((WizardPageBuilder) getActivity()).updatePackage(valuable);
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "picture not added", e);
            // On failure the partly written file is removed. picture is still null only when
            // createTempFile itself threw.
            if (picture != null) {
                picture.delete();
            }
        }
    }

    @Override
    public void onPictureDelete(String fileloc) {
        // The valuable drops the picture, with the activity as context, and the grid is then told
        // to redraw from the adapter's list.
        valuable.deletePicture(fileloc, getActivity());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updatePackage(Object object) {
        valuable = (Valuable) object;
        // adapter stays null until onCreateView has run. An update that arrives before then only
        // stores the valuable, and the grid picks up its pictures when it is created.
        if (adapter != null) {
            adapter.setPictures(valuable.getPictures());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public String getValidationError() {
        return null;
    }

    @Override
    public Parcelable getPackage() {
        return valuable;
    }

    @Override
    public void onPageShown() {
    }

    @Override
    public boolean hasNext() {
        return true;
    }

    @Override
    public boolean hasPrevious() {
        return true;
    }

    @Override
    public String getPreviousButtonText(Context context) {
        return context.getString(R.string.back);
    }

    @Override
    public String getNextButtonText(Context context) {
        // The next button reads save because the page that follows saves the valuable and closes
        // the wizard.
        return context.getString(R.string.save);
    }
}
