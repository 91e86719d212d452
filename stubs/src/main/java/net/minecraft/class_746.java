package net.minecraft;

/** Stand-in for Minecraft's ClientPlayerEntity (class_746). */
public class class_746 extends class_1297 {
    public class_746(double x, double z, float yaw) {
        super(x, z, yaw);
    }
}
