// Stand-in for Forge 1.8.9 (stubs/): the pre-init phase.
package net.minecraftforge.fml.common.event;

import java.io.File;

/**
 * Returns the file given at construction, unlike Forge, which derives it from the mod id.
 */
public class FMLPreInitializationEvent {
    private final File configurationFile;

    public FMLPreInitializationEvent(File configurationFile) {
        this.configurationFile = configurationFile;
    }

    public File getSuggestedConfigurationFile() {
        return configurationFile;
    }
}
