/*
 * Runs a text file of calls against the public static methods of NorbeMex_2, in a Robolectric
 * sandbox with a GameServer and a fully set-up MainActivity. call() picks the overload by sorted
 * signature and by how well the arguments fit, and arg() converts each word of the line. settle()
 * lets the looper and the socket catch up, then prints the new entries of
 * ExportJavaFunction.received. A proxy around the game's callback target prints every callback the
 * router hands on. The count of lines that raised must be zero, both here and in MainActivityTest.
 */
package com.android.game;

import static org.junit.Assert.assertEquals;

import com.appsflyer.GsonHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import GalreNix.CallbackTarget;
import GalreNix.NorbeMex_2;
import GalreNix.PendingCallbackRouter;
import TordeTor.AppUtils;
import gameserver.GameServer;
import layaair.game.browser.ExportJavaFunction;

/**
 * Plays the LayaAir engine's part: starts the game-server stand-in and MainActivity, then calls the bridge's
 * static methods by name, one line of the calls file (-Dcalls, default examples/calls.txt) each, printing what
 * each returns and every callback that reaches the game.
 *   mvn -q test -Dtest=BridgeExample -Dcalls=examples/calls.txt
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeExample {

    @Test
    public void run() throws Exception {
        int raised = run(System.getProperty("calls", "examples/calls.txt"), System.out);
        assertEquals("calls that raised", 0, raised);
    }

    /** Runs each call of the file; answers how many raised. */
    public static int run(String callsFile, PrintStream out) throws Exception {
        GameServer server = startGameServer();
        try {
            // The activity's gameCallback is wrapped, so callbacks are printed and still delivered
            // to the game.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            PendingCallbackRouter.getInstance().setDelegate(printing(activity.gameCallback, out));
            // Entries received before the first call are skipped, so only what the file's calls
            // cause gets printed.
            seen = ExportJavaFunction.received.size();
            int raised = 0;
            for (String line : Files.readAllLines(Paths.get(callsFile))) {
                line = line.trim();
                // Blank lines and lines starting with "#" are skipped.
                if (line.isEmpty() || line.startsWith("#")) continue;
                out.println("> " + line);
                try {
                    // Words are split on runs of spaces, so an argument can't contain a space.
                    out.println("  returned " + call(line.split(" +")));
                } catch (Throwable t) {
                    raised++;
                    out.println("  raised " + t);
                }
                settle(out);
            }
            return raised;
        } finally {
            // The server stops even when reading the file or building the activity fails.
            server.stop();
        }
    }

    /** The game-server stand-in, on the port of the first address in the settings. */
    public static GameServer startGameServer() throws IOException {
        calroBex.ServerConnection.getInstance().setCustomUrl(null); // the next connect reads the addresses again
        String url = AppUtils.getMetaData(RuntimeEnvironment.getApplication(), MainActivity.GAME_SERVER_URLS).split(",")[0];
        return GameServer.start(URI.create(url).getPort());
    }

    /**
     * Index of the next received entry to print; run() sets it and settle() moves it forward.
     */
    private static int seen = 0;

    // Lets posted work and the game server's answers arrive, then prints what reached the game.
    private static void settle(PrintStream out) throws InterruptedException {
        // Four rounds of 20 ms of looper time plus 20 ms of real sleep, about 80 ms in all, for
        // main-thread work and for socket answers arriving on another thread.
        for (int i = 0; i < 4; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // The list is read under its own lock, the same way MainActivityTest.toGame reads it.
        synchronized (ExportJavaFunction.received) {
            for (; seen < ExportJavaFunction.received.size(); seen++) {
                Object[] r = ExportJavaFunction.received.get(seen);
                out.println("  CallBackToJS " + r[0] + " '" + r[1] + "' " + r[2]);
            }
        }
    }

    private static CallbackTarget printing(final CallbackTarget game, final PrintStream out) {
        return (CallbackTarget) Proxy.newProxyInstance(CallbackTarget.class.getClassLoader(), new Class<?>[]{CallbackTarget.class},
                (proxy, method, args) -> {
                    // The arguments are printed as JSON before the call reaches the game.
                    out.println("  delegate " + method.getName() + " " + GsonHolder.getGson().toJson(args));
                    try {
                        return method.invoke(game, args);
                    } catch (InvocationTargetException e) {
                        // Unwraps the reflection wrapper, so the game's own exception reaches the
                        // caller.
                        throw e.getCause();
                    }
                });
    }

    // The first public static overload (String before Map) whose parameters the arguments fit.
    static Object call(String[] parts) throws Throwable {
        Method[] methods = NorbeMex_2.class.getMethods();
        // getMethods returns no fixed order; sorting by toString makes the choice repeatable and
        // puts "java.lang.String" before "java.util.Map".
        Arrays.sort(methods, Comparator.comparing(Method::toString));
        for (Method m : methods) {
            // Name, static modifier and argument count must all match before any word is
            // converted.
            if (!m.getName().equals(parts[0]) || !Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != parts.length - 1) continue;
            Object[] args = new Object[parts.length - 1];
            for (int i = 0; args != null && i < args.length; i++) {
                // The word "" (two quote marks) becomes an empty string.
                args[i] = arg(m.getParameterTypes()[i], "\"\"".equals(parts[i + 1]) ? "" : parts[i + 1]);
                // A null from arg means the word doesn't fit this parameter; setting args to null
                // ends the loop and moves on to the next overload.
                if (args[i] == null) args = null;
            }
            if (args == null) continue;
            try {
                Object result = m.invoke(null, args);
                // Void methods report "(void)" so the printed line still shows that the call
                // returned.
                return m.getReturnType() == void.class ? "(void)" : result;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        // No overload fits: the whole line becomes the message.
        throw new NoSuchMethodException(String.join(" ", parts));
    }

    private static Object arg(Class<?> type, String s) {
        // A "map:" prefix marks JSON for a Map parameter, e.g. map:{"k":"v"}; such a word fits no
        // other type.
        boolean map = s.startsWith("map:");
        if (type == Map.class) return map ? GsonHolder.getGson().fromJson(s.substring(4), Map.class) : null;
        if (map) return null;
        // Booleans come only from "true" or "false" and ints only from an optional minus and
        // digits: "5" fits int, "5.0" does not; any other type gets the word unchanged.
        if (type == boolean.class) return s.equals("true") || s.equals("false") ? Boolean.valueOf(s) : null;
        if (type == int.class) return s.matches("-?\\d+") ? Integer.valueOf(s) : null;
        return s;
    }
}
