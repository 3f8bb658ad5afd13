// Stand-in for NeoForge FML's FMLPaths: folders of the game directory, the working directory.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    /**
     * Resolves against the working directory here, not FML's game directory.
     */
    public Path get() {
        return Path.of("config").toAbsolutePath();
    }
}
