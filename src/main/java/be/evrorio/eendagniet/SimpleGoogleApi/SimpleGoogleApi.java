/*
 * Constants for the Maps API base address and the static-map path, which StaticMaps joins into
 * request URLs.
 */
package be.evrorio.eendagniet.SimpleGoogleApi;

public class SimpleGoogleApi {

    public static final String apiBase = "https://maps.googleapis.com";
    public static final String staticMaps = "maps/api/staticmap";

}
