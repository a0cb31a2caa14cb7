/*
 * A status effect in the neutral category with a fixed colour and no behaviour of its own.
 */
package com.example.henshi.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class HenshiEffect extends MobEffect {
    public HenshiEffect() {
        super(MobEffectCategory.NEUTRAL, 0x8B0000);
    }
}
