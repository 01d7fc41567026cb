/*
 * Contract for a host that hands its fragments one shared AdvisorHelper.
 */
package be.evrorio.eendagniet;

public interface AdvisorHelperProvider {
    AdvisorHelper getAdvisorHelper();
}
