/*
 * Builds Google Static Maps request URLs through a fluent builder. A builder comes from
 * withApiKey, setLocation and setSize adjust its fields, and buildUrl turns the current field
 * values into a query string. buildUrl only reads the fields, so it can be called repeatedly and
 * gives the same result until a setter changes something. Where a field holds an out-of-range or
 * unset value, buildUrl either falls back to a default or leaves that parameter out.
 */
package be.evrorio.eendagniet.SimpleGoogleApi;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StaticMaps {



    public static class RequestUrlBuilder {

        public static String api_target = SimpleGoogleApi.apiBase + "/" + SimpleGoogleApi.staticMaps;

        public enum StaticMapsImageType {roadmap, satellite, hybrid, terrain}

        public enum StaticMapsImageFormats {GIF, JPEG, format, PNG}

        /**
         * Fallback used by buildUrl whenever zoom lies outside 0 to 21.
         */
        public static int defaultZoom = 13;

        private String apiKey = "";

        private int width = 250, height = 250, scale = 1;
        private int zoom = defaultZoom;
        private StaticMapsImageFormats format = StaticMapsImageFormats.PNG;
        private StaticMapsImageType mapType = StaticMapsImageType.roadmap;

        private String location = "";
        /**
         * Negative infinity marks the coordinates as unset; buildUrl uses them only when both are
         * strictly positive.
         */
        private double longitude = Double.NEGATIVE_INFINITY, latitude = Double.NEGATIVE_INFINITY;


        // creating builder and setting a key
        public static RequestUrlBuilder withApiKey(String apiKey) {
            RequestUrlBuilder builder = new RequestUrlBuilder();
            builder.setApiKey(apiKey);
            return builder;
        }

        public RequestUrlBuilder setLocation(String location) {
            this.location = location;
            return this;
        }


        public RequestUrlBuilder setSize(int width, int heigth) {
            this.width = width;
            this.height = heigth;
            return this;
        }


        public String buildUrl() {

            StringBuilder builder = new StringBuilder();

            builder.append(SimpleGoogleApi.apiBase)
                    .append("/").append(SimpleGoogleApi.staticMaps)
                    .append("?key=").append(apiKey);


            // Coordinates take priority over the location text; if neither is usable, the URL has
            // no center parameter at all.
            if (latitude > 0 && longitude > 0) {

                String loc = "" + latitude + "," + longitude;
                builder.append("&center=").append(loc);
            } else if (!TextUtils.isEmpty(location)) {

                try {
                    // URLEncoder uses form encoding, so "Main St 1" becomes "Main+St+1".
                    builder.append("&center=").append(URLEncoder.encode(location, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    builder.append("&center=").append(location);
                }
            }

            builder.append("&zoom=");

            // Values outside 0 to 21 are replaced rather than rejected; for example, a zoom of 25
            // yields "&zoom=13".
            if (zoom < 0 || zoom > 21) {
                builder.append(defaultZoom);
            } else {
                builder.append(zoom);
            }

            // With the default sizes this appends "&size=250x250".
            builder.append("&size=").append(width + "x" + height);

            // Zero or negative scales leave the parameter out instead of sending an invalid value.
            if (scale > 0)
                builder.append("&scale=").append("" + scale);

            if (mapType != null)
                builder.append("&maptype=").append(mapType.name());

            if (format != null)
                builder.append("&format=").append(format.name());

            return builder.toString();
        }

        public void setApiKey(String apiKey) {
            this.apiKey = apiKey;
        }

    }

}
