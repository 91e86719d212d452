/*
 * Listeners run in registration order, with none of the event phases Fabric API offers.
 */
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/** Stand-in for Fabric API's HudRenderCallback: the invoker calls every listener. */
public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = new Event<>() {
        private final List<HudRenderCallback> listeners = new ArrayList<>();

        {
            invoker = (drawContext, tickCounter) -> listeners.forEach(l -> l.onHudRender(drawContext, tickCounter));
        }

        @Override
        public void register(HudRenderCallback listener) {
            listeners.add(listener);
        }
    };

    void onHudRender(class_332 drawContext, class_9779 tickCounter);
}
