/*
 * Listeners are kept in one list in registration order, without the event phases of Fabric API's
 * Event.
 */
package net.fabricmc.fabric.api.client.message.v1;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2561;

/** Stand-in for Fabric API's ClientReceiveMessageEvents: only ALLOW_GAME. */
public final class ClientReceiveMessageEvents {
    /** The invoker answers false as soon as one listener does. */
    public static final Event<AllowGame> ALLOW_GAME = new Event<>() {
        private final List<AllowGame> listeners = new ArrayList<>();

        {
            invoker = (message, overlay) -> listeners.stream().allMatch(l -> l.allowReceiveGameMessage(message, overlay));
        }

        @Override
        public void register(AllowGame listener) {
            listeners.add(listener);
        }
    };

    private ClientReceiveMessageEvents() {
    }

    public interface AllowGame {
        boolean allowReceiveGameMessage(class_2561 message, boolean overlay);
    }
}
