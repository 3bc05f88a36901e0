package com.elmenix.mwmenu.load.render.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import net.minecraft.util.ResourceLocation;

/**
 * The texture an element draws. A string is read as "domain:path".
 */
@Getter
@ToString
@EqualsAndHashCode
public class TextureMapping {
    private final ResourceLocation location;

    public TextureMapping(String location) {
        this(new ResourceLocation(location));
    }

    public TextureMapping(ResourceLocation location) {
        this.location = location;
    }
}
