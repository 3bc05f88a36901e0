/* Stand-in for Minecraft 1.20.1 (not Mojang's code): only what the mod calls and the host start needs. */
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;

public abstract class AbstractWidget implements GuiEventListener, Renderable {
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    protected AbstractWidget(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // the stand-in has no vanilla widget art; the mod's widgets draw their own
    }

    /** A left click inside the bounds is the widget's. */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button == 0 && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height) {
            m_5716_(mouseX, mouseY);
            return true;
        }
        return false;
    }

    public void m_5716_(double mouseX, double mouseY) {
    }
}
