package be.evrorio.eendagniet.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Small helpers shared by the screens: raw JSON, links, calls and resource lookups.
 */
public class AppUtils {

    /**
     * Reads a raw resource that holds a JSON array; an unreadable resource gives an empty array.
     */
    public static JSONArray loadJsonArrayFromRaw(int resId, Context context) {
        // try-with-resources closes the stream on success and on failure alike.
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // The bytes are decoded as UTF-8 only after all of them are read, so a multi-byte
            // character split across two buffers stays whole.
            return new JSONArray(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            // IO and parse failures are not reported; callers only ever see an empty array.
            return new JSONArray();
        }
    }

    public static void openLink(String url, Context context) {
        // startActivity throws ActivityNotFoundException when no installed app can open the URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    public static void callNumber(String number, Context context) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        context.startActivity(intent);
    }

    /**
     * Looks a resource up by its name; 0 when there is none.
     */
    public static int getResourceId(String name, String type, Context context) {
        // The lookup goes by name at run time, so a renamed resource only shows up here as a 0
        // result.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * The folder that holds the valuables' pictures.
     */
    public static File getDataDir(Context context) {
        File dir = new File(context.getFilesDir(), "valuables");
        // mkdirs returns false when the folder already exists; that result is ignored and the
        // folder is returned either way.
        dir.mkdirs();
        return dir;
    }
}
