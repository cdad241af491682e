/*
 * Dropwizard admin task named BirTask that clears the shared out-of-rotation flag, so the health
 * check reports healthy again.
 */
package io.dropwizard.oor.tasks;

import com.google.common.collect.ImmutableMultimap;

import io.dropwizard.oor.healtcheck.OorHealthCheck;
import io.dropwizard.servlets.tasks.Task;

import java.io.PrintWriter;

public class BirTask extends Task {
    public BirTask() {
        super("BirTask");
    }

    @Override
    public void execute(ImmutableMultimap<String, String> parameters, PrintWriter printWriter) throws Exception {
        // Needs an OorHealthCheck built first, since the flag starts null.
        OorHealthCheck.oor.getAndSet(false);
        printWriter.println("Service in rotation");
    }
}
