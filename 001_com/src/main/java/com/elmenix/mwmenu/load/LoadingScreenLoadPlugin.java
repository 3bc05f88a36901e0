/*
 * A loading plugin that adds nothing: every hook returns null, so no transformer, container or
 * setup class is registered, and the data handed to injectData is ignored.
 */
package com.elmenix.mwmenu.load;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.util.Map;

public class LoadingScreenLoadPlugin implements IFMLLoadingPlugin
{
    public String getAccessTransformerClass() {
        return null;
    }

    @Override
    public String[] getASMTransformerClass() {
        return null;
    }

    @Override
    public String getModContainerClass() {
        return null;
    }

    @Override
    public String getSetupClass() {
        return null;
    }

    @Override
    public void injectData(Map<String, Object> data) {
        // The loading screen needs nothing from the loader's data.
    }
}
