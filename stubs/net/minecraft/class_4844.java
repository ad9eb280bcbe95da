// Stand-in for Minecraft's Uuids (class_4844): the UUID codec, as two longs.
package net.minecraft;

import java.util.UUID;

public interface class_4844 {
    class_9139<class_2540, UUID> field_48453 = class_9139.method_56438(
            (value, buf) -> buf.bytes.putLong(value.getMostSignificantBits()).putLong(value.getLeastSignificantBits()),
            buf -> new UUID(buf.bytes.getLong(), buf.bytes.getLong()));
}
