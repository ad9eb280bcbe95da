// Stand-in for Fabric Loader's start: reads fabric.mod.json from the classpath, creates each class
// that it names under an entrypoint and calls it.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public final class Launcher {
    // A game start: the main entrypoints, then the client ones.
    public static void launch() {
        entrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        entrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    // A data run: the fabric-datagen entrypoints, each given a generator.
    public static void runDataGeneration() {
        entrypoints("fabric-datagen", DataGeneratorEntrypoint.class).forEach(entrypoint -> entrypoint.onInitializeDataGenerator(new FabricDataGenerator()));
    }

    private static <T> List<T> entrypoints(String key, Class<T> type) {
        List<T> created = new ArrayList<>();
        try {
            // A mod with no entries under this key throws a NullPointerException here, where
            // Fabric Loader runs none.
            for (JsonElement name : readJson("/fabric.mod.json").getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                created.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the " + key + " entrypoint", e);
        }
        return created;
    }

    public static JsonObject readJson(String resource) {
        try (Reader reader = new InputStreamReader(Launcher.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + resource, e);
        }
    }
}
