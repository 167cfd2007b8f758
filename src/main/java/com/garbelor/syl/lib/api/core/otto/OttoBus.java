package com.garbelor.syl.lib.api.core.otto;

import com.squareup.otto.Bus;

/**
 * The app's one event bus (Otto, main thread).
 */
public class OttoBus extends Bus {
    private static final OttoBus bus = new OttoBus();

    public static OttoBus getDefault() {
        return bus;
    }
}
