package net.fabricmc.api;

/** Stand-in for Fabric Loader's ClientModInitializer: the client entrypoint a fabric.mod.json names. */
public interface ClientModInitializer {
    void onInitializeClient();
}
