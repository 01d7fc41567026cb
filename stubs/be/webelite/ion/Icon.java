// Stand-in for be.webelite.ion.Icon (Ionicons for Android): the icon names the app uses, each
// with the character IconView shows for it. The font in res/raw/ionicons is a copy of DejaVu
// Sans, so each icon maps to a DejaVu Sans symbol of like meaning.
package be.webelite.ion;

public enum Icon {
    ion_ios7_bolt_outline('\u26A1'),          // high voltage sign
    ion_ios7_lightbulb_outline('\u263C'),     // sun with rays
    ion_ios7_bookmarks_outline('\u2690'),     // white flag
    ion_ios7_information_empty('\u2139'),     // information source
    ion_ios7_information_outline('\u2139'),
    ion_ios7_briefcase_outline('\u25A3'),     // square in square
    ion_ios7_pulse('\u2301'),                 // electric arrow
    ion_ios7_home_outline('\u2302'),          // house
    ion_ios7_plus_empty('\u271A');            // heavy greek cross

    private final char glyph;

    Icon(char glyph) {
        this.glyph = glyph;
    }

    public char getGlyph() {
        return glyph;
    }

    /** The icon of the given name, or null when there is none. */
    static Icon named(CharSequence name) {
        for (Icon icon : values()) {
            if (icon.name().contentEquals(name)) {
                return icon;
            }
        }
        return null;
    }
}
