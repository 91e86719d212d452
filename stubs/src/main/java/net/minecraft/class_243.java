package net.minecraft;

/** Stand-in for Minecraft's Vec3d (class_243), keeping only x and z. */
public class class_243 {
    private final double x;
    private final double z;

    public class_243(double x, double z) {
        this.x = x;
        this.z = z;
    }

    public double method_10216() {
        return x;
    }

    public double method_10215() {
        return z;
    }
}
