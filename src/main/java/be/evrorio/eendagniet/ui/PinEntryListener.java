/*
 * Callback that PinEntryView calls whenever its pin text changes to four characters.
 */
package be.evrorio.eendagniet.ui;

public interface PinEntryListener {

    void onPinComplete();
}
