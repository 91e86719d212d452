/*
 * Listeners are kept in one registration-ordered list, without Fabric API's event phases.
 */
package net.fabricmc.fabric.api.client.message.v1;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.Event;

/** Stand-in for Fabric API's ClientSendMessageEvents: only COMMAND, given the command without its slash. */
public final class ClientSendMessageEvents {
    public static final Event<Command> COMMAND = new Event<>() {
        private final List<Command> listeners = new ArrayList<>();

        {
            invoker = command -> listeners.forEach(l -> l.onSendCommand(command));
        }

        @Override
        public void register(Command listener) {
            listeners.add(listener);
        }
    };

    private ClientSendMessageEvents() {
    }

    public interface Command {
        void onSendCommand(String command);
    }
}
