// Stand-in for Forge's SimpleChannel.
package net.minecraftforge.network.simple;

import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent.Context;

public class SimpleChannel {
    public static net.minecraft.server.level.ServerPlayer connectedAs;
    private final java.util.Map<Class<?>, MessageBuilder<?>> messages = new java.util.HashMap<>();
    /**
     * Id and direction are ignored, and the builder is stored by class at once, whereas Forge
     * registers the message on add().
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, net.minecraftforge.network.NetworkDirection direction) { MessageBuilder<M> builder = new MessageBuilder<>(); messages.put(type, builder); return builder; }
    /**
     * Handles the message synchronously in-process, with connectedAs as sender, instead of sending
     * a packet.
     */
    public <MSG> void sendToServer(MSG message) { ((MessageBuilder<MSG>) messages.get(message.getClass())).send(message); }
    public static class MessageBuilder<MSG> {
        private BiConsumer<MSG, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, MSG> decoder;
        private BiConsumer<MSG, Supplier<Context>> consumer;
        public MessageBuilder<MSG> encoder(BiConsumer<MSG, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<MSG> decoder(Function<FriendlyByteBuf, MSG> decoder) { this.decoder = decoder; return this; }
        public MessageBuilder<MSG> consumerMainThread(BiConsumer<MSG, Supplier<Context>> consumer) { this.consumer = consumer; return this; }
        public IndexedMessageCodec.MessageHandler<MSG> add() { return new IndexedMessageCodec.MessageHandler<>(); }
        void send(MSG message) {
            FriendlyByteBuf buffer = new FriendlyByteBuf();
            encoder.accept(message, buffer);
            Context context = new Context(connectedAs);
            consumer.accept(decoder.apply(buffer), () -> context);
        }
    }
}
