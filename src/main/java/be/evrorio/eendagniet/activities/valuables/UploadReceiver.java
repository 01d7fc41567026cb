/*
 * Turns upload status broadcasts into typed callbacks. A subclass implements onProgress,
 * onCompleted and onError, calls register with a context to start receiving, and calls unregister
 * with the same context to stop. onReceive reads the status extra and dispatches on it, passing
 * along the upload id and that status's own extras.
 */
package be.evrorio.eendagniet.activities.valuables;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Receives the upload status broadcasts while registered and hands them to the callbacks: progress,
 * completion with the server's answer, or an error.
 */
public abstract class UploadReceiver extends BroadcastReceiver {

    /**
     * Senders must use this action and these extra keys. register filters on the action, and
     * onReceive checks it again.
     */
    public static final String BROADCAST_ACTION = "be.evrorio.eendagniet.valuables.UPLOAD_STATUS";
    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_UPLOAD_ID = "id";
    public static final String EXTRA_PROGRESS = "progress";
    public static final String EXTRA_RESPONSE_CODE = "serverResponseCode";
    public static final String EXTRA_RESPONSE_MESSAGE = "serverResponseMessage";
    public static final String EXTRA_ERROR = "errorException";

    public static final int STATUS_IN_PROGRESS = 1;
    public static final int STATUS_COMPLETED = 2;
    public static final int STATUS_ERROR = 3;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BROADCAST_ACTION.equals(intent.getAction())) {
            return;
        }
        String uploadId = intent.getStringExtra(EXTRA_UPLOAD_ID);
        // A missing status reads as 0 and falls to the default branch, which ignores it, as it
        // does any unknown value.
        switch (intent.getIntExtra(EXTRA_STATUS, 0)) {
            case STATUS_IN_PROGRESS:
                onProgress(uploadId, intent.getIntExtra(EXTRA_PROGRESS, 0));
                break;
            case STATUS_COMPLETED:
                onCompleted(uploadId, intent.getIntExtra(EXTRA_RESPONSE_CODE, 0),
                        intent.getStringExtra(EXTRA_RESPONSE_MESSAGE));
                break;
            case STATUS_ERROR:
                // The error travels as a Serializable extra and is cast to Exception, so the
                // sender must put an Exception under this key.
                onError(uploadId, (Exception) intent.getSerializableExtra(EXTRA_ERROR));
                break;
            default:
                break;
        }
    }

    public void register(Context context) {
        context.registerReceiver(this, new IntentFilter(BROADCAST_ACTION));
    }

    /**
     * Must be paired with register on the same context; unregistering a receiver that is not
     * registered throws IllegalArgumentException.
     */
    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }

    public abstract void onProgress(String uploadId, int progress);

    public abstract void onCompleted(String uploadId, int serverResponseCode, String serverResponseMessage);

    public abstract void onError(String uploadId, Exception exception);
}
