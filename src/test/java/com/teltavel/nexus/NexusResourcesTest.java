/*
 * Checks that the mod's resources match what starting it registers. A fresh Session launches the
 * mod, and the test then expects three key bindings whose names and categories have English lines,
 * a plop sound entry with its .ogg file, and a first client mixin class that loads. A data run
 * must also finish without throwing.
 */
package com.teltavel.nexus;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.Launcher;
import net.minecraft.Session;
import net.minecraft.class_304;

import org.junit.jupiter.api.Test;

class NexusResourcesTest {
    @Test
    void theResourcesNameTheKeysThePlopAndTheMixin() throws ClassNotFoundException {
        // The Session is built only so its constructor runs the launcher, which fills
        // KeyBindingHelper.KEYS.
        new Session();
        JsonObject lang = Launcher.readJson("/assets/nexus/lang/en_us.json");
        assertEquals(3, KeyBindingHelper.KEYS.size());
        for (class_304 key : KeyBindingHelper.KEYS) {
            assertTrue(lang.has(key.translationKey), key.translationKey);
            assertTrue(lang.has(key.category), key.category);
        }
        assertTrue(Launcher.readJson("/assets/nexus/sounds.json").has(Nexus.PLOP_ID.path()));
        assertNotNull(getClass().getResource("/assets/nexus/sounds/" + Nexus.PLOP_ID.path() + ".ogg"));
        JsonObject mixins = Launcher.readJson("/nexus.mixins.json");
        // The mixin package plus the first client entry must name a class on the classpath, or
        // Class.forName throws ClassNotFoundException and the test fails.
        Class.forName(mixins.get("package").getAsString() + "." + mixins.getAsJsonArray("client").get(0).getAsString());
    }

    @Test
    void aDataRunCallsTheDeclaredGenerator() {
        assertDoesNotThrow(Launcher::runDataGeneration);
    }
}
