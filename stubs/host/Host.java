// The host's part; main() plays the example session, printing what the mod left after each step.
package host;

import java.util.List;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

public class Host {
    public static final EntityType<LivingEntity> MINION_TYPE = new EntityType<>(LivingEntity::new);
    public static final MobEffect TRIGGER_EFFECT = new MobEffect(MobEffectCategory.NEUTRAL, 0) {};
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer(level);

    static {
        net.minecraftforge.fml.ModLoader.load(com.example.henshi.HenshiMod.class);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("jujutsucraft:sukuna"), MINION_TYPE);
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("jujutsucraft:sukuna_effect"), TRIGGER_EFFECT);
    }

    public Host() {
        player.m_146884_(new net.minecraft.world.phys.Vec3(8, 64, 8));
        player.m_7292_(new MobEffectInstance(TRIGGER_EFFECT, 600, 0, false, true, true));
        level.server.m_6846_().join(player);
        SimpleChannel.connectedAs = player;
    }

    public List<LivingEntity> minions() { return level.entities.stream().filter(e -> e != player).map(e -> (LivingEntity) e).toList(); }
    public void pressToggle() {
        KeyMapping.click(org.lwjgl.glfw.GLFW.GLFW_KEY_H);
        for (Phase phase : Phase.values()) MinecraftForge.EVENT_BUS.post(new ClientTickEvent(phase));
    }

    public static void main(String[] args) { new Host().play(); }

    void play() {
        player.m_21153_(14);
        player.m_8061_(EquipmentSlot.HEAD, new net.minecraft.world.item.ItemStack("minecraft:iron_helmet", 1));
        pressToggle();
        level.tick();
        show("pressed H, ticked");
        player.hurt(4);
        player.heal(2);
        show("player hurt by 4, healed by 2");
        minions().get(0).hurt(30);
        minions().get(0).heal(6);
        show("minion hurt by 30, healed by 6");
        pressToggle();
        show("pressed H");
        pressToggle();
        level.server.m_6846_().logOut(player);
        show("pressed H, logged out");
    }

    void show(String step) {
        System.out.printf("== %s%nplayer %s/%s, spectator %s, camera on the minion %s, effects %s%n", step, player.m_21223_(), player.m_21233_(), player.m_5833_(),
                player.m_8954_() != player, player.effects.keySet().stream().map(ForgeRegistries.MOB_EFFECTS::getKey).toList());
        for (LivingEntity m : minions())
            System.out.printf("minion %s %s/%s, master is the player: %s, head %s%n", m.serializeNBT().m_128461_("id"), m.m_21223_(), m.m_21233_(),
                    m.getPersistentData().m_128342_("master").equals(player.m_20148_()), m.m_6844_(EquipmentSlot.HEAD));
    }
}
