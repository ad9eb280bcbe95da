// Stand-in for Minecraft's Block (class_2248): a block known by its id, such as "diamond_ore".
package net.minecraft;

public class class_2248 {
    private final String id;

    public class_2248(String id) {
        this.id = id;
    }

    public String method_9539() {
        return "block.minecraft." + id;
    }

    // The English name is the id in words: diamond_ore gives "Diamond Ore".
    public class_2561 method_9518() {
        StringBuilder name = new StringBuilder();
        for (String word : id.split("_")) {
            name.append(name.length() == 0 ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return class_2561.method_43470(name.toString());
    }
}
