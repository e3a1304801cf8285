package com.evrizo.drawing;

import java.io.File;
import java.io.IOException;
import java.net.BindException;

import standin.server.AppServer;

/**
 * Starts the server stand-in once for the test JVM, unless the start command runs one already.
 */
public final class TestServer {

    private static boolean started;

    public static synchronized void ensureStarted() throws IOException {
        if (started) return;
        try {
            AppServer.start(18080, new File("stubs/server-data"));
        } catch (BindException alreadyRunning) {
            // The stand-in of the start command answers on that port.
        }
        started = true;
    }
}
