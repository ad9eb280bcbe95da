// Stand-in for Fabric API's DataGeneratorEntrypoint: the entrypoint of a data run.
package net.fabricmc.fabric.api.datagen.v1;

public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator);
}
