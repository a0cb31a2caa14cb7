// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

public class KeyMapping {
    private static final java.util.Map<Integer, KeyMapping> BY_KEY = new java.util.HashMap<>();
    private final int key;
    private int clickCount;
    /**
     * Ignores name and category; unlike Minecraft, the key is indexed only by bind(), not by
     * construction.
     */
    public KeyMapping(String name, int key, String category) { this.key = key; }
    public boolean m_90859_() { return clickCount > 0 && clickCount-- > 0; } // consumeClick
    public void bind() { BY_KEY.put(key, this); }
    public static void click(int key) { if (BY_KEY.containsKey(key)) BY_KEY.get(key).clickCount++; }
}
