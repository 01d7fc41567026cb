package be.evrorio.eendagniet.activities.valuables;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Bound by ValuablesActivity while it is resumed. It holds the export status and the registered
 * listener; no export is started from the app, so the status stays idle.
 */
public class ValuablesUploadService extends Service {

    /**
     * These are the codes getStatus returns; only STATUS_IDLE is ever set here.
     */
    public static final int STATUS_UPLOADING = 1;
    public static final int STATUS_IDLE = 2;

    /**
     * One binder serves every bind, so all clients reach this same service instance.
     */
    private final UploadBinder binder = new UploadBinder(this);
    private int status = STATUS_IDLE;
    private UploadListener listener;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Holds a single listener; a new call replaces the previous one.
     */
    void setListener(UploadListener listener) {
        this.listener = listener;
    }

    int getStatus() {
        return status;
    }
}
