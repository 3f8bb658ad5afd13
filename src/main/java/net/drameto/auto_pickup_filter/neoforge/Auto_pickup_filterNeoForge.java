/*
 * Common NeoForge mod entry point; constructing it at mod load runs the shared Auto_pickup_filter
 * initialisation.
 */
package net.drameto.auto_pickup_filter.neoforge;

import net.neoforged.fml.common.Mod;
import net.drameto.auto_pickup_filter.Auto_pickup_filter;

@Mod("auto_pickup_filter")
public final class Auto_pickup_filterNeoForge {
    public Auto_pickup_filterNeoForge() {
        Auto_pickup_filter.init();
    }
}
