/*
 * Strings are written and read without Minecraft's check against its 32767-character limit.
 */
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** Stand-in for Minecraft's PacketByteBuf (class_2540): strings go as a VarInt length and UTF-8 bytes. */
public class class_2540 {
    private final ByteArrayOutputStream data = new ByteArrayOutputStream();
    private int readIndex;

    public class_2540() {
    }

    /** A buffer holding the given bytes, to be read. */
    public class_2540(byte[] bytes) {
        data.writeBytes(bytes);
    }

    public byte[] bytes() {
        return data.toByteArray();
    }

    public class_2540 method_10814(String text) {
        byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
        int length = utf8.length;
        while ((length & ~0x7F) != 0) {
            data.write(length & 0x7F | 0x80);
            length >>>= 7;
        }
        data.write(length);
        data.writeBytes(utf8);
        return this;
    }

    public String method_19772() {
        byte[] bytes = bytes();
        int length = 0;
        for (int shift = 0; ; shift += 7) {
            byte next = bytes[readIndex++];
            length |= (next & 0x7F) << shift;
            if (next >= 0) {
                break;
            }
        }
        readIndex += length;
        return new String(bytes, readIndex - length, length, StandardCharsets.UTF_8);
    }
}
