// Stand-in for NeoForge FML's FMLPaths: folders of the game directory, the working directory.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR("config");

    private final String folder;

    FMLPaths(String folder) {
        this.folder = folder;
    }

    public Path get() {
        return Path.of(folder).toAbsolutePath();
    }
}
