/*
 * Dropwizard admin task named OorTask that sets the shared flag, so the health check reports
 * unhealthy until BirTask clears it.
 */
package io.dropwizard.oor.tasks;

import com.google.common.collect.ImmutableMultimap;

import io.dropwizard.oor.healtcheck.OorHealthCheck;
import io.dropwizard.servlets.tasks.Task;

import java.io.PrintWriter;

public class OorTask extends Task {

    public OorTask() {
        super("OorTask");
    }

    @Override
    public void execute(ImmutableMultimap<String, String> parameters, PrintWriter printWriter) throws Exception {
        // Request parameters are ignored, and repeated calls leave the flag true.
        OorHealthCheck.oor.getAndSet(true);
        printWriter.println("Service out of rotation");
    }
}
