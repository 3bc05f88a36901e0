/*
 * Loads the bundled Montserrat TrueType font once, when the class initializes, and derives a
 * 24-point size; any load failure becomes a RuntimeException.
 */
package com.elmenix.mwmenu.load.render.font;

import com.elmenix.mwmenu.load.render.model.ResourceUtil;

import java.awt.Font;

public class FontRenderer {
    public static final Font MONTSERRAT_REGULAR_24PX;
    static {
        try {
            MONTSERRAT_REGULAR_24PX = Font.createFont(Font.TRUETYPE_FONT, ResourceUtil.getResourceAsStream("/assets/mw-main-menu/textures/gui/main/Montserrat-Regular.ttf")).deriveFont(24f);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
