/*
 * Packet that carries a set of blacklisted item strings from client to server. The codec writes a
 * VarInt count followed by each string, and read takes that count and collects the same number of
 * strings into a new HashSet, so write and read must keep the same order.
 */
package net.drameto.auto_pickup_filter.network;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SyncBlacklistPacket(Set<String> blacklistedItems) implements CustomPacketPayload {
    public static final Type<SyncBlacklistPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("auto_pickup_filter", "sync_blacklist"));
    public static final StreamCodec<FriendlyByteBuf, SyncBlacklistPacket> CODEC = StreamCodec.of(SyncBlacklistPacket::write, SyncBlacklistPacket::read);

    public static void write(FriendlyByteBuf buf, SyncBlacklistPacket packet) {
        // The count goes first so read knows how many strings follow; for example, {"a","b"} is
        // written as VarInt 2, then "a", then "b".
        buf.writeVarInt(packet.blacklistedItems.size());
        for (String item : packet.blacklistedItems) {
            buf.writeUtf(item);
        }
    }

    public static SyncBlacklistPacket read(FriendlyByteBuf buf) {
        int size = buf.readVarInt();
        // The set is rebuilt as a HashSet, so the sender's iteration order is not kept.
        Set<String> items = new HashSet<>();
        for (int i = 0; i < size; i++) {
            items.add(buf.readUtf());
        }
        return new SyncBlacklistPacket(items);
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
