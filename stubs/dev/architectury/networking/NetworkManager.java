// Stand-in for Architectury API's NetworkManager: client-to-server packets over the host's in-process connection.
package dev.architectury.networking;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public final class NetworkManager {
    private static final Map<CustomPacketPayload.Type<?>, Receiver<?>> RECEIVERS = new HashMap<>();
    private static ServerPlayer connection;

    public enum Side { S2C, C2S }

    public interface NetworkReceiver<T> {
        void receive(T value, PacketContext context);
    }

    public interface PacketContext {
        Player getPlayer();

        void queue(Runnable task);
    }

    private record Receiver<T>(StreamCodec<FriendlyByteBuf, T> codec, NetworkReceiver<T> receiver) {
        void deliver(CustomPacketPayload payload, ServerPlayer player) {
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
            @SuppressWarnings("unchecked") T sent = (T) payload;
            codec.encode(buf, sent);
            receiver.receive(codec.decode(buf), new PacketContext() {
                @Override
                public Player getPlayer() {
                    return player;
                }

                @Override
                public void queue(Runnable task) {
                    // Runs the task at once on the sending thread; Architectury's queue hands it
                    // to the game's main thread instead.
                    task.run();
                }
            });
        }
    }

    public static Side c2s() {
        return Side.C2S;
    }

    public static <T extends CustomPacketPayload> void registerReceiver(Side side, CustomPacketPayload.Type<T> type,
            StreamCodec<FriendlyByteBuf, T> codec, NetworkReceiver<T> receiver) {
        // The side argument is ignored here; Architectury registers the receiver only for the
        // given side.
        RECEIVERS.put(type, new Receiver<>(codec, receiver));
    }

    /** Host side: binds the client's connection to the server's player, or unbinds it with null */
    public static void connect(ServerPlayer serverPlayer) {
        connection = serverPlayer;
    }

    public static void sendToServer(CustomPacketPayload payload) {
        if (connection == null) {
            throw new IllegalStateException("Not connected to a server");
        }
        RECEIVERS.get(payload.type()).deliver(payload, connection);
    }
}
