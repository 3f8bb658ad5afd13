/*
 * Packet that carries one override flag from client to server. The codec writes it as a single
 * boolean and read takes it back in the same way.
 */
package net.drameto.auto_pickup_filter.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SyncOverridePacket(boolean override) implements CustomPacketPayload {
    /**
     * Both sides match this payload by this id, which is distinct from the blacklist packet's id.
     */
    public static final Type<SyncOverridePacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("auto_pickup_filter", "sync_override"));
    public static final StreamCodec<FriendlyByteBuf, SyncOverridePacket> CODEC = StreamCodec.of(SyncOverridePacket::write, SyncOverridePacket::read);

    public static void write(FriendlyByteBuf buf, SyncOverridePacket packet) {
        buf.writeBoolean(packet.override);
    }

    public static SyncOverridePacket read(FriendlyByteBuf buf) {
        return new SyncOverridePacket(buf.readBoolean());
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
