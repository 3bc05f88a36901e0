package com.elmenix.mwmenu.load;

import com.elmenix.mwmenu.load.render.MinecraftDisplayerWrapper;

/**
 * Holds the one loading-screen displayer and hands the loading stages and the close to it.
 */
public class ProgressDisplayer {
    private static final MinecraftDisplayerWrapper displayer = new MinecraftDisplayerWrapper();

    public static MinecraftDisplayerWrapper getDisplayer() {
        return displayer;
    }

    public static void displayProgress(String text, float percent) {
        displayer.displayProgress(text, percent);
    }

    public static void close() {
        displayer.close();
    }
}
