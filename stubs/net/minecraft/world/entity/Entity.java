// Stand-in for Minecraft's Entity, its state held in its NBT.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public enum RemovalReason { DISCARDED }
    protected final Level level;
    protected CompoundTag nbt = new CompoundTag();
    public Entity(EntityType<?> type, Level level) {
        this.level = level;
        if (type != null) nbt.putValue("id", net.minecraftforge.registries.ForgeRegistries.ENTITY_TYPES.getKey(type).toString());
        nbt.m_128362_("UUID", UUID.randomUUID());
        nbt.putValue("Tags", java.util.Set.of());
        nbt.m_128365_("ForgeData", new CompoundTag());
    }
    public UUID m_20148_() { return nbt.m_128342_("UUID"); } // getUUID
    public void m_20084_(UUID uuid) { nbt.m_128362_("UUID", uuid); } // setUUID
    /**
     * Null until setPos is called, whereas Minecraft starts every entity at the origin.
     */
    public Vec3 m_20182_() { return (Vec3) nbt.getValue("Pos"); } // position
    public void m_146884_(Vec3 pos) { nbt.putValue("Pos", pos); } // setPos
    public Level m_9236_() { return level; } // level
    public net.minecraft.server.MinecraftServer m_20194_() { return ((net.minecraft.server.level.ServerLevel) level).server; } // getServer
    /**
     * Records no removal reason, unlike Minecraft, and just takes the entity out of its level's
     * list.
     */
    public void m_142687_(RemovalReason reason) { level.entities.remove(this); } // remove
    public CompoundTag getPersistentData() { return (CompoundTag) nbt.m_128423_("ForgeData"); }
    public CompoundTag serializeNBT() { return nbt.copy(); }
    public void deserializeNBT(CompoundTag tag) { nbt = tag.copy(); }
}
