/*
 * Only the client-to-server play registry exists here; Fabric API also has server-to-client and
 * configuration registries.
 */
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Stand-in for Fabric API's PayloadTypeRegistry: payload types by id, each id once. */
public interface PayloadTypeRegistry<B extends class_2540> {
    static PayloadTypeRegistry<class_2540> playC2S() {
        return Types.PLAY_C2S;
    }

    <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec);

    /** The type registered under id, or null. */
    class_8710.class_9155<? super B, ?> get(class_2960 id);

    /** The stand-in's one registry, for client-to-server play packets. */
    final class Types implements PayloadTypeRegistry<class_2540> {
        private static final Types PLAY_C2S = new Types();
        private final Map<String, class_8710.class_9155<class_2540, ?>> types = new HashMap<>();

        @Override
        public <T extends class_8710> class_8710.class_9155<class_2540, T> register(class_8710.class_9154<T> id, class_9139<? super class_2540, T> codec) {
            @SuppressWarnings("unchecked")
            class_8710.class_9155<class_2540, T> type = new class_8710.class_9155<>(id, (class_9139<class_2540, T>) codec);
            if (types.putIfAbsent(id.id().toString(), type) != null) {
                throw new IllegalArgumentException("Payload type " + id.id() + " is already registered");
            }
            return type;
        }

        @Override
        public class_8710.class_9155<class_2540, ?> get(class_2960 id) {
            return types.get(id.toString());
        }
    }
}
