package com.valmetec.kanthwedsteju;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Starts the web API stand-in once a run, points the app's host at it, and waits for answers. */
public class TestServer {

    /** The lines that the server printed: each token and wish that it kept. */
    static final List<String> log = new CopyOnWriteArrayList<>();

    static synchronized void start() throws Exception {
        if (System.getProperty("http.proxyPort") == null) {
            Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/webapi/WebApi.java", "0").redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
            String listening = out.readLine();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", listening.substring(listening.lastIndexOf(' ') + 1));
            new Thread(() -> out.lines().forEach(log::add)).start();
        }
    }

    /** Runs the main looper and its clock until done holds, for ten seconds at most. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Waits for the splash's thread to start the next screen. */
    static Intent nextStarted(Activity splash) throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }
}
