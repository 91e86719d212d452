package net.minecraft;

/** Stand-in for Minecraft's Entity (class_1297): a position on x,z and a yaw, at pitch 0. */
public class class_1297 {
    private final double x;
    private final double z;
    private final float yaw;

    public class_1297(double x, double z, float yaw) {
        this.x = x;
        this.z = z;
        this.yaw = yaw;
    }

    public double method_23317() {
        return x;
    }

    public double method_23321() {
        return z;
    }

    /** The look vector, (-sin yaw, 0, cos yaw). */
    public class_243 method_5720() {
        double radians = Math.toRadians(yaw);
        return new class_243(-Math.sin(radians), Math.cos(radians));
    }
}
