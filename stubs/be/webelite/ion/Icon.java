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
    ion_ios7_locked_outline('\u2616'),        // white shogi piece
    ion_ios7_pulse('\u2301'),                 // electric arrow
    ion_alert('\u26A0'),                      // warning sign
    ion_ios7_home_outline('\u2302'),          // house
    ion_ios7_telephone_outline('\u260E'),     // telephone
    ion_ios7_chatbubble_outline('\u275D'),    // quotation mark ornament
    ion_ios7_email_outline('\u2709'),         // envelope
    ion_ios7_world_outline('\u25CE'),         // bullseye
    ion_ios7_location_outline('\u25C9'),      // fisheye
    ion_ios7_calendar_outline('\u25A6'),      // grid square
    ion_ios7_camera_outline('\u25D9'),        // inverse white circle
    ion_ios7_trash_outline('\u2716'),         // heavy multiplication x
    ion_ios7_plus_empty('\u271A'),            // heavy greek cross
    ion_ios7_checkmark_empty('\u2713'),       // check mark
    ion_ios7_close_empty('\u2715'),           // multiplication x
    ion_ios7_arrow_forward('\u203A'),         // single right angle quotation mark
    ion_ios7_arrow_back('\u2039'),            // single left angle quotation mark
    ion_ios7_refresh_empty('\u21BB'),         // clockwise open circle arrow
    ion_ios7_search('\u26B2'),                // neuter
    ion_ios7_gear_outline('\u2699'),          // gear
    ion_ios7_star_outline('\u2606'),          // white star
    ion_ios7_heart_outline('\u2661'),         // white heart suit
    ion_ios7_person_outline('\u263A'),        // smiling face
    ion_navicon('\u2630');                    // trigram for heaven

    private final char glyph;

    Icon(char glyph) {
        this.glyph = glyph;
    }

    public char getGlyph() {
        return glyph;
    }

    /** The icon of the given name, or null when there is none. */
    static Icon named(CharSequence name) {
        if (name == null) {
            return null;
        }
        for (Icon icon : values()) {
            if (icon.name().contentEquals(name)) {
                return icon;
            }
        }
        return null;
    }
}
