/*
 * Callback through which the result page asks its host to restart the wizard.
 */
package be.evrorio.eendagniet.activities.risico;

public interface ResultPageListener {
    void onRestartRequested();
}
