/* Stand-in for Forge 1.7.10 (not Forge's code): only what the mod calls. */
package cpw.mods.fml.common;

import java.io.File;

public class FMLModContainer implements ModContainer {
    private final String modId;
    private final File source;

    public FMLModContainer(String modId, File source) {
        this.modId = modId;
        this.source = source;
    }

    @Override
    public String getModId() {
        return modId;
    }

    @Override
    public File getSource() {
        return source;
    }
}
