// Stand-in for Fabric API's FabricDataGenerator: a data run's generator; the mod adds nothing to it.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
}
