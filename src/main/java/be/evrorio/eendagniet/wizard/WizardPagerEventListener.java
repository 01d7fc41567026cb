/*
 * Lets a page or listener hear page changes and veto moves.
 */
package be.evrorio.eendagniet.wizard;

public interface WizardPagerEventListener {
    void onPageChanged(int page);
    boolean preventNext();
    boolean preventPrevious();
}
