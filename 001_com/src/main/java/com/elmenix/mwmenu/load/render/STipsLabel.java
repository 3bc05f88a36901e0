/*
 * Shows a loading-screen tip that changes on a timer. On first use, getRandomTip renders every
 * configured tip string to a 710x145 text image and registers each one as a texture. draw then
 * shows one of those textures, chosen at random. It picks a new one whenever more than
 * TIP_CHANGE_TIME milliseconds have passed since lastCheckTime. The same tip can be picked twice
 * in a row.
 */
package com.elmenix.mwmenu.load.render;

import com.elmenix.mwmenu.load.render.font.FontRenderer;
import com.elmenix.mwmenu.load.render.model.ImageUtil;
import com.elmenix.mwmenu.load.render.model.RenderContext;
import com.elmenix.mwmenu.load.render.model.SBasicElement;
import com.elmenix.mwmenu.load.render.model.TextureMapping;

import java.awt.Color;
import java.util.concurrent.ThreadLocalRandom;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import mw.menu.servers.Settings;

@Setter
@Getter
@SuperBuilder
@EqualsAndHashCode(callSuper = true)
@ToString
public class STipsLabel extends SBasicElement {
    protected final long TIP_CHANGE_TIME = Settings.getInt("loadscreen","TIP_CHANGE_TIME",4000, 500, 100000, "КД между типами");
    protected boolean isNight;
    protected TextureMapping[] TIPS_TEXTURES;
    protected TextureMapping currentTipTexture;
    @Builder.Default protected boolean initialized = false;
    @Builder.Default protected long lastCheckTime = System.currentTimeMillis();

    public TextureMapping getRandomTip() {
        // The texture array is built only once, so the text colour is fixed by whatever isNight
        // holds on the first call; changing isNight later does not re-render the tips. An empty
        // TIPS list makes nextInt(0) throw IllegalArgumentException.
        if(!initialized) {


            String[] TIPS = Settings.getStringList("loadscreen","TIPS",new String[]{"Тип1","Тип2","Тип3"}, "Подсказки для загрузочного экрана");
            TIPS_TEXTURES = new TextureMapping[TIPS.length];
            for (int i = 0; i < TIPS.length; i++) {
                TIPS_TEXTURES[i] = ImageUtil.createTextImage(TIPS[i], FontRenderer.MONTSERRAT_REGULAR_24PX, isNight ? Color.WHITE : Color.BLACK, 710, 145).toTextureMapping();
            }
            initialized = true;

        }
        return TIPS_TEXTURES[ThreadLocalRandom.current().nextInt(TIPS_TEXTURES.length)];
    }

    @Override
    public void draw(RenderContext context, boolean isHovered) {
        if (this.currentTipTexture == null) {
            // Before the first draw there is no tip yet, so one is picked straight away instead of
            // waiting for the timer.
            this.currentTipTexture = getRandomTip();
        }
        // lastCheckTime starts at build time, not first draw. With 4000, a label built at t=0
        // switches on the first draw after t=4000.
        if (System.currentTimeMillis() - lastCheckTime > TIP_CHANGE_TIME) {
            this.currentTipTexture = getRandomTip();
            lastCheckTime = System.currentTimeMillis();
        }
        if (this.currentTipTexture != null)
            context.drawTexture(this.currentTipTexture, this.x, this.y, this.width, this.height, getDepth());
    }

    @Override
    public boolean canEqual(Object other) {
        // Lombok's generated equals calls this so an STipsLabel is never equal to an object of
        // another type.
        return other instanceof STipsLabel;
    }
}
