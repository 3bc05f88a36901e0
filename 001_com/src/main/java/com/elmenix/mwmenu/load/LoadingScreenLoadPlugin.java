package com.elmenix.mwmenu.load;

public class LoadingScreenLoadPlugin
{
    /**
     * Returning null supplies no access transformer class.
     */
    public String getAccessTransformerClass() {
        return null;
    }
}
