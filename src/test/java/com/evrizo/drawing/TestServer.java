package com.evrizo.drawing;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.BindException;

import standin.server.AppServer;

/**
 * The server stand-in for the tests: started once for the test JVM, unless the start command runs
 * one already.
 */
public final class TestServer {

    private static boolean running;
    private static HttpServer server;

    public static synchronized void ensureStarted() throws IOException {
        if (running) return;
        try {
            server = AppServer.start(18080, new File("stubs/server-data"));
        } catch (BindException alreadyRunning) {
            // The stand-in of the start command answers on that port.
        }
        running = true;
    }

    /**
     * Stops the server started here, as when the app's server is down.
     */
    public static synchronized void stop() {
        server.stop(0);
        running = false;
    }
}
