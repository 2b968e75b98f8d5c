package com.ui.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (README): Robolectric, the program's host here, creates the Application from the
 * manifest and launches the launcher activity, or the activity named by the first argument, with
 * intent extras given as key=value (ints and booleans are passed as such). It follows the activities
 * that the program starts, lets each run, and saves a PNG of each window; words that begin with '@' are
 * the user's steps (README). Not a test.
 */
public class Start {
    public static void main(String[] args) {
        AndroidKeyStoreStandIn.install();
        StringBuilder extras = new StringBuilder();
        StringBuilder steps = new StringBuilder();
        // Maven hands -Dstart.args over as one argument: its words are the arguments.
        for (String arg : String.join(" ", args).trim().split("\\s+")) {
            if (arg.isEmpty()) {
                continue;
            }
            if (arg.startsWith("@")) {
                steps.append(arg).append('\n');
            } else if (arg.contains("=")) {
                extras.append(arg).append('\n');
            } else {
                System.setProperty("start.activity", arg);
            }
        }
        System.setProperty("start.extras", extras.toString());
        System.setProperty("start.steps", steps.toString());
        Result result = new JUnitCore().run(StartHost.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
