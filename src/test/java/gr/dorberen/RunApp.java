/*
 * Entry point for the screen walk. It sets stub.root to the working directory and starts the
 * StandInServer on the fixed port. It then runs LaunchApp through JUnitCore, stops the server,
 * prints failure traces, and exits with 0 on success or 1 otherwise.
 */
package gr.dorberen;

import java.nio.file.Paths;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import gr.dorberen.stub.StandInServer;

/** Starts the stand-in server on this machine, then the launcher activity in Robolectric (LaunchApp). */
public class RunApp {
    public static void main(String[] args) throws Exception {
        // The server is started only after stub.root is set, here and in Backend.startServer.
        System.setProperty("stub.root", Paths.get("").toAbsolutePath().toString());
        // 8089: the port the app's settings (api_base_url, Locpush's base_url, the push SDK's URLs) name.
        StandInServer server = StandInServer.start(8089);
        System.out.println("stand-in server at " + server.url());
        Result r = JUnitCore.runClasses(LaunchApp.class);
        server.stop();
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.out.println(r.wasSuccessful() ? "app ran OK" : "app FAILED");
        // The exit status lets a script tell a failed walk from a good one.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
