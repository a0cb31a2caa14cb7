/*
 * Tests henshi play through the Host harness. A press followed by a level tick must leave the
 * player spectating a new minion. A second press or losing the minion must end this, and logging
 * out must clear the minion. Health changes must carry between player and minion only while the
 * henshi effect is on.
 */
package com.example.henshi.handler;

import static org.junit.jupiter.api.Assertions.*;

import com.example.henshi.HenshiMod;
import host.Host;
import java.util.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;
import org.junit.jupiter.api.Test;

class ModEventHandlerTest {
    final Host host = new Host();
    final ServerPlayer player = host.player;

    LivingEntity enterHenshi() {
        host.pressToggle();
        host.level.tick();
        return host.minions().get(0);
    }

    void assertEnded() {
        assertEquals(List.of(player), host.level.entities);
        assertFalse(player.m_5833_() || player.m_21023_(HenshiMod.HENSHI_EFFECT.get()));
        assertSame(player, player.m_8954_());
    }

    @Test
    void thePlayerSpectatesTheMinionUntilASecondPress() {
        assertSame(enterHenshi(), player.m_8954_());
        assertTrue(player.m_5833_());
        host.pressToggle();
        assertEnded();
    }

    @Test
    void losingTheMinionEndsHenshi() {
        enterHenshi().m_142687_(Entity.RemovalReason.DISCARDED);
        host.level.tick();
        assertEnded();
    }

    @Test
    void loggingOutRemovesTheMinions() {
        enterHenshi();
        host.level.server.m_6846_().logOut(player);
        assertEquals(List.of(), host.level.entities);
    }

    @Test
    void tickRules() {
        // An extra START-phase tick, and removing the henshi effect before the level tick, must
        // leave the player out of spectator mode with the minion kept.
        host.pressToggle();
        MinecraftForge.EVENT_BUS.post(new PlayerTickEvent(Phase.START, player));
        player.m_21195_(HenshiMod.HENSHI_EFFECT.get());
        host.level.tick();
        assertEquals(List.of(false, 1), List.of(player.m_5833_(), host.minions().size()));
    }

    @Test
    void playerHealthReachesTheMinion() {
        LivingEntity minion = enterHenshi();
        player.m_21153_(11);
        player.hurt(1);
        // The expected 60 is six times the player's 10 after the hit, the same ratio as 84 to 14
        // in the packet test; the 11 before the hit would give 66.
        assertEquals(60, minion.m_21223_());
    }

    @Test
    void minionHealthReachesThePlayer() {
        LivingEntity minion = enterHenshi();
        minion.m_21153_(29);
        minion.heal(1);
        // The minion's 30 after healing is six times the expected 5.
        assertEquals(5, player.m_21223_());
    }

    @Test
    void mirrorRules() {
        LivingEntity minion = enterHenshi();
        LivingEntity offline = Host.MINION_TYPE.m_20615_(host.level);
        offline.getPersistentData().m_128362_("master", UUID.randomUUID());
        // These two hits only need to complete without error: one minion names a master who is not
        // online, and the other has no master tag.
        offline.hurt(1);
        Host.MINION_TYPE.m_20615_(host.level).hurt(1);
        player.m_21195_(HenshiMod.HENSHI_EFFECT.get());
        player.m_21153_(10);
        player.heal(1);
        minion.hurt(60);
        // Without the henshi effect nothing carries across, so the player stays at 11 and the
        // minion ends at 60.
        assertEquals(List.of(60f, 11f), List.of(minion.m_21223_(), player.m_21223_()));
    }
}
