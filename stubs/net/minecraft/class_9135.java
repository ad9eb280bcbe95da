// Stand-in for Minecraft's PacketCodecs (class_9135): the field codecs the mod's payloads use.
package net.minecraft;

import java.nio.charset.StandardCharsets;

import org.joml.Vector3f;

public interface class_9135 {
    class_9139<class_2540, Boolean> field_48547 = class_9139.method_56438((value, buf) -> buf.bytes.put((byte) (value ? 1 : 0)), buf -> buf.bytes.get() != 0);
    class_9139<class_2540, Integer> field_48550 = class_9139.method_56438((value, buf) -> buf.method_53002(value), class_2540::readInt);
    class_9139<class_2540, Integer> field_49675 = class_9139.method_56438((value, buf) -> buf.method_10804(value), class_2540::method_10816);
    class_9139<class_2540, Vector3f> field_48558 = class_9139.method_56438(
            (value, buf) -> buf.bytes.putFloat(value.x).putFloat(value.y).putFloat(value.z),
            buf -> new Vector3f(buf.bytes.getFloat(), buf.bytes.getFloat(), buf.bytes.getFloat()));
    // A string goes as its UTF-8 length, then its bytes.
    class_9139<class_2540, String> field_48554 = class_9139.method_56438((value, buf) -> {
        // No length limit is checked here, unlike Minecraft's string codec, which rejects strings
        // longer than 32767 characters.
        byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
        buf.method_10804(utf8.length);
        buf.bytes.put(utf8);
    }, buf -> {
        byte[] utf8 = new byte[buf.method_10816()];
        buf.bytes.get(utf8);
        return new String(utf8, StandardCharsets.UTF_8);
    });
}
