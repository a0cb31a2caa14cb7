// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private record Value(Object value) implements Tag {}
    private final Map<String, Tag> tags = new HashMap<>();
    public void m_128362_(String key, UUID id) { putValue(key, id); } // putUUID
    public boolean m_128403_(String key) { return getValue(key) instanceof UUID; } // hasUUID
    public UUID m_128342_(String key) { return (UUID) Objects.requireNonNull(getValue(key)); } // getUUID
    public String m_128461_(String key) { return getValue(key) instanceof String s ? s : ""; } // getString
    public Set<String> m_128431_() { return tags.keySet(); } // getAllKeys
    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); } // put
    public Tag m_128423_(String key) { return tags.get(key); } // get
    public void putValue(String key, Object value) { tags.put(key, new Value(value)); }
    public Object getValue(String key) { return tags.get(key) instanceof Value v ? v.value() : null; }
    /**
     * Unlike Minecraft's deep copy, only nested compounds are copied; other entries and the
     * objects they wrap are shared.
     */
    public CompoundTag copy() { CompoundTag copy = new CompoundTag(); tags.forEach((k, t) -> copy.tags.put(k, t instanceof CompoundTag c ? c.copy() : t)); return copy; }
}
