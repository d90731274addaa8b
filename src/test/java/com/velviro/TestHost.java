package com.velviro;

import host.ExampleHost;

/** One booted mod for all tests: NeoForge loads a mod once per game. */
public final class TestHost {
    private static ExampleHost host;

    public static synchronized ExampleHost get() {
        if (host == null)
            host = ExampleHost.boot();
        return host;
    }
}
