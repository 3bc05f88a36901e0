/* Stand-in for Forge 1.7.10 (not Forge's code): only what the mod calls. */
package cpw.mods.fml.common;

import java.io.File;

public interface ModContainer {
    String getModId();

    /** The jar or folder the mod was loaded from. */
    File getSource();
}
