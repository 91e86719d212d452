package net.fabricmc.fabric.api.client.networking.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Stand-in for Fabric API's ClientPlayNetworking: encodes a payload with its registered codec. */
public final class ClientPlayNetworking {
    /** Stand-in for the connection: each packet sent, as its channel and bytes. */
    public static final List<Map.Entry<class_2960, byte[]>> SENT = new ArrayList<>();

    private ClientPlayNetworking() {
    }

    @SuppressWarnings("unchecked")
    public static void send(class_8710 payload) {
        class_2960 id = payload.method_56479().id();
        class_8710.class_9155<? super class_2540, ?> type = PayloadTypeRegistry.playC2S().get(id);
        if (type == null) {
            throw new IllegalArgumentException("Payload type " + id + " is not registered for client-to-server play");
        }
        class_2540 buf = new class_2540();
        ((class_9139<class_2540, class_8710>) type.codec()).encode(buf, payload);
        SENT.add(Map.entry(id, buf.bytes()));
    }
}
