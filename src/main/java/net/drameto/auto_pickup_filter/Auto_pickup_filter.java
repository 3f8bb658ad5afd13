package net.drameto.auto_pickup_filter;

import net.drameto.auto_pickup_filter.network.NetworkHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Auto_pickup_filter {
    public static final String MOD_ID = "auto_pickup_filter";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static void init() {
        NetworkHandler.init();
    }
}
