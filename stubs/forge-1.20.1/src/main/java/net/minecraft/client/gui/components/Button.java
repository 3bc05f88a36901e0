/* Stand-in for Minecraft 1.20.1 (not Mojang's code): only what the mod calls and the host start needs. */
package net.minecraft.client.gui.components;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    protected Button(int x, int y, int width, int height, OnPress onPress) {
        super(x, y, width, height);
        this.onPress = onPress;
    }

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        onPress.m_93750_(this);
    }

    public interface OnPress {
        void m_93750_(Button button);
    }
}
