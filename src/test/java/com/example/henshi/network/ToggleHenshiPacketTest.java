/*
 * Tests a toggle press on the server. With the trigger effect active, a press must grant the
 * henshi effect and spawn one minion that copies the player's position, health, persistent data
 * and equipment. An unregistered trigger effect or minion type, a cleared
 * SimpleChannel.connectedAs, or a missing trigger effect must leave the player without the henshi
 * effect. LOG captures the mod's log output so the warning check can read it.
 */
package com.example.henshi.network;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.entity.EquipmentSlot.FEET;

import com.example.henshi.*;
import host.Host;
import java.io.StringWriter;
import java.util.List;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.network.simple.SimpleChannel;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.junit.jupiter.api.Test;

class ToggleHenshiPacketTest {
    /**
     * LOG is static and never cleared, so it gathers lines from every test; the check only looks
     * for one message in it.
     */
    static final StringWriter LOG = new StringWriter();
    final Host host = new Host();
    final LivingEntity player = host.player;
    final MobEffect henshi = HenshiMod.HENSHI_EFFECT.get();

    static {
        // Constructing a Host runs its static block, which loads the mod, before the appender is
        // attached to the mod's logger.
        new Host();
        var appender = WriterAppender.createAppender(null, null, LOG, "log", false, true);
        appender.start();
        ((Logger) HenshiMod.LOGGER).addAppender(appender);
    }

    @Test
    void pressingTheKeySpawnsTheMinion() {
        // ModConfig.Type has only COMMON here, so the map holds at most one entry and next()
        // returns it.
        assertSame(HenshiConfig.COMMON_CONFIG, ModLoadingContext.CONFIGS.values().iterator().next());
        player.m_21153_(14);
        player.getPersistentData().putValue("rank", 1);
        player.m_8061_(FEET, new ItemStack("minecraft:iron_boots", 1));
        host.pressToggle();
        LivingEntity minion = host.minions().get(0);
        // 84 of 120 is the same 70% as the player's 14 of 20, and the minion must get its own UUID
        // rather than the player's.
        assertEquals(List.of(true, false, List.of(minion), "jujutsucraft:sukuna", player.m_20182_(), 120f, 84f, player.m_20148_(), 1, player.m_6844_(FEET)),
                List.of(player.m_21023_(henshi), minion.m_20148_().equals(player.m_20148_()), host.minions(), minion.serializeNBT().m_128461_("id"), minion.m_20182_(), minion.m_21233_(),
                        minion.m_21223_(), minion.getPersistentData().m_128342_("master"), minion.getPersistentData().getValue("rank"), minion.m_6844_(FEET)));
        assertNotSame(player.m_6844_(FEET), minion.m_6844_(FEET));
    }

    @Test
    void toggleRules() {
        // Config values are static, so each one is set back right after its press to keep later
        // tests on the ids Host registers.
        HenshiConfig.TRIGGER_EFFECT_ID.set("henshi:missing");
        host.pressToggle();
        HenshiConfig.TRIGGER_EFFECT_ID.set("jujutsucraft:sukuna_effect");
        assertTrue(LOG.toString().contains("Trigger effect henshi:missing not registered, disabling toggle."));
        SimpleChannel.connectedAs = null;
        host.pressToggle();
        SimpleChannel.connectedAs = host.player;
        player.m_21195_(Host.TRIGGER_EFFECT);
        host.pressToggle();
        assertFalse(player.m_21023_(henshi));
    }

    @Test
    void spawningRules() {
        HenshiConfig.MINION_ENTITY_TYPE.set("henshi:missing");
        host.pressToggle();
        HenshiConfig.MINION_ENTITY_TYPE.set("jujutsucraft:sukuna");
        assertEquals(List.of(), host.minions());
        host.level.tick();
        assertFalse(player.m_21023_(henshi));
        player.m_7292_(new MobEffectInstance(Host.TRIGGER_EFFECT, 1, 0, false, true, true));
        assertEquals(List.of(), host.minions());
        host.pressToggle();
        // Adding the henshi effect by hand after the press must not spawn a second minion.
        player.m_7292_(new MobEffectInstance(henshi, -1, 0, false, false, true));
        assertEquals(1, host.minions().size());
    }
}
