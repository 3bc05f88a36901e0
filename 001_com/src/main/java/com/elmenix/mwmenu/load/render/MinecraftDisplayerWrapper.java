package com.elmenix.mwmenu.load.render;

import com.elmenix.mwmenu.load.MinecraftDisplayer;

public class MinecraftDisplayerWrapper {
    private MinecraftDisplayer mcDisp;

    public void displayProgress(String text, float percent) {
        // If construction or init throws, mcDisp is cleared and the next call tries again. Progress
        // for that call is dropped.
        if (mcDisp == null) {
            try {
                mcDisp = new MinecraftDisplayer();
                mcDisp.init();
            } catch (Throwable t) {
                t.printStackTrace();
                mcDisp = null;
            }
        }

        if (mcDisp != null) {
            mcDisp.displayProgress(text, percent);
        }
    }

    public void close() {
        // Does nothing if no displayer was ever created.
        if (mcDisp != null) {
            mcDisp.close();
        }
    }

    public MinecraftDisplayer getMcDisp() {
        // May be null before the first displayProgress call or after a failed construction or init.
        return mcDisp;
    }
}
