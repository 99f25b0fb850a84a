package com.valnodor.stubserver.actions;

import com.valnodor.stubserver.Area;

import java.util.List;

/**
 * Stand-in for the insurer's server: the list of its areas. Each area's class is listed here.
 */
public final class Areas {

    private Areas() {
    }

    public static List<Area> all() {
        return List.of(
                new StartActions(),
                new ClaimsActions(),
                new LocatorActions(),
                new CheckupActions(),
                new RenewalActions(),
                new HomeActions(),
                new WellnessActions(),
                new TravelActions()
        );
    }
}
