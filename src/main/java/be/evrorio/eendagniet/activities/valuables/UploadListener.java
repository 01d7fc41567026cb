package be.evrorio.eendagniet.activities.valuables;

/**
 * The listener a screen registers with the upload service through UploadBinder.registerListener.
 * Progress reaches the screen through UploadReceiver, so the listener itself has no callbacks.
 */
public interface UploadListener {
}
