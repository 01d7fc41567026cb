// Stand-in for be.webelite.ion.IconView (Ionicons for Android): a TextView that shows one
// Icon's character in the icon font, the app's res/raw/ionicons. In a layout, android:text may
// name an Icon (e.g. "ion_ios7_bolt_outline") to show that icon.
package be.webelite.ion;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IconView extends TextView {
    private static final String TAG = "IconView";
    private static Typeface typeface;
    private static String typefacePath;

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        Typeface font = iconFont(getContext());
        if (font != null) {
            setTypeface(font);
        }
        setGravity(Gravity.CENTER);
        Icon named = Icon.named(getText());
        if (named != null) {
            setIcon(named);
        }
    }

    public void setIcon(Icon icon) {
        setText(String.valueOf(icon.getGlyph()));
    }

    /** Reads res/raw/ionicons once into a file in the cache dir and loads it from there. */
    private static synchronized Typeface iconFont(Context context) {
        File file = new File(context.getCacheDir(), "ionicons.ttf");
        if (typeface != null && file.getPath().equals(typefacePath) && file.exists()) {
            return typeface;
        }
        Resources res = context.getResources();
        int id = res.getIdentifier("ionicons", "raw", context.getPackageName());
        try (InputStream in = res.openRawResource(id); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.w(TAG, "cannot read the icon font", e);
            return null;
        }
        typeface = Typeface.createFromFile(file);
        typefacePath = file.getPath();
        return typeface;
    }
}
