/*
 * Callback a fragment receives once the advisor data has finished loading.
 */
package be.evrorio.eendagniet;

public interface AdvisorsLoadingListener {
    void onAdvisorsLoaded();
}
