package be.evrorio.eendagniet.activities.valuables;

import android.content.Context;
import android.os.Binder;

/**
 * What ValuablesUploadService hands to a bound screen: register a listener and read the export
 * status.
 */
public class UploadBinder extends Binder {

    private final ValuablesUploadService service;

    public UploadBinder(ValuablesUploadService service) {
        // A bound screen reaches the service only through the two methods below.
        this.service = service;
    }

    /**
     * Keeps one listener; a later registration replaces the earlier one.
     */
    public void registerListener(Context context, UploadListener listener) {
        // The listener is kept by the service, not by this binder.
        service.setListener(listener);
    }

    /**
     * 1 while an export is uploading, 2 otherwise.
     */
    public int getStatus() {
        return service.getStatus();
    }
}
