/*
 * Callback that ValuablesAdapter fires after a Valuable has been deleted.
 */
package be.evrorio.eendagniet.adapters;

import be.evrorio.eendagniet.models.Valuable;

public interface ItemDeleteListener {
    void onItemDelete(Valuable item);
}
