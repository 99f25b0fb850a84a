package com.valnodor.stubserver;

/**
 * Stand-in for the insurer's server: one area of it (start, login, claims...). Each area is a
 * class in {@code com.valnodor.stubserver.actions} that registers its actions by name and is
 * listed in {@code actions.Areas}; its seed data lives in {@code stubs/server/data/<area>.json}.
 */
public interface Area {
    void register(Actions actions);
}
