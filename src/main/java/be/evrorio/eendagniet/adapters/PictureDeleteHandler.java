/*
 * Callback that ValuablePicturesAdapter fires with the path whose delete button was tapped.
 */
package be.evrorio.eendagniet.adapters;

public interface PictureDeleteHandler {

    void onPictureDelete(String fileloc);

}
