// Stand-in for Minecraft's PacketByteBuf (class_2540): bytes that a codec writes, the transport
// flips, and the codec reads back.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_2540 {
    public final ByteBuffer bytes = ByteBuffer.allocate(1 << 16);

    public void method_10807(class_2338 pos) {
        bytes.putInt(pos.method_10263()).putInt(pos.method_10264()).putInt(pos.method_10260());
    }

    public class_2338 method_10811() {
        return new class_2338(bytes.getInt(), bytes.getInt(), bytes.getInt());
    }

    // Seven bits a byte, low bits first; the top bit says that more follow.
    public void method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            bytes.put((byte) (value & 0x7F | 0x80));
            value >>>= 7;
        }
        bytes.put((byte) value);
    }

    /**
     * No five-byte limit here; Minecraft throws on a longer run.
     */
    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = bytes.get();
            value |= (b & 0x7F) << shift;
            if (b >= 0) return value;
        }
    }

    public void method_53002(int value) {
        bytes.putInt(value);
    }

    public int readInt() {
        return bytes.getInt();
    }
}
