// Stand-in for Minecraft's SoundEvents (class_3417): the two game sounds the mod plays, named by
// their fields.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14627 = class_3414.method_47908(class_2960.method_60655("minecraft", "field_14627"));
    public static final class_3414 field_14545 = class_3414.method_47908(class_2960.method_60655("minecraft", "field_14545"));
}
