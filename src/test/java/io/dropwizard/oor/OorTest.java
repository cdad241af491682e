/*
 * Tests that OorTask and BirTask switch a static out-of-rotation flag and that a separate
 * OorHealthCheck instance reports it. Each task runs with no parameters; its printed reply is
 * checked, then the check's result. The flag is static, so its state carries from one test into
 * the next.
 */
package io.dropwizard.oor;

import com.codahale.metrics.health.HealthCheck;
import com.google.common.collect.ImmutableMultimap;

import io.dropwizard.oor.healtcheck.OorHealthCheck;
import io.dropwizard.oor.tasks.BirTask;
import io.dropwizard.oor.tasks.OorTask;
import io.dropwizard.servlets.tasks.Task;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OorTest {
    private final OorHealthCheck check = new OorHealthCheck(false);

    /**
     * Runs a task with an empty parameter map and returns its printed reply, trimmed so the
     * trailing newline doesn't affect comparison.
     */
    private String run(Task task) throws Exception {
        StringWriter out = new StringWriter();
        task.execute(ImmutableMultimap.of(), new PrintWriter(out, true));
        return out.toString().trim();
    }

    @Test
    public void oorTaskTakesServiceOut() throws Exception {
        assertEquals("Service out of rotation", run(new OorTask()));
        HealthCheck.Result result = check.execute();
        assertFalse(result.isHealthy());
        assertEquals("Service is out of rotation", result.getMessage());
    }

    @Test
    public void birTaskBringsServiceBack() throws Exception {
        // Takes the service out first, so BirTask has a state to reverse.
        run(new OorTask());
        assertEquals("Service in rotation", run(new BirTask()));
        assertTrue(check.execute().isHealthy());
    }

    @Test
    public void setOorFlipsCheck() {
        OorHealthCheck.setOor(true);
        assertFalse(check.execute().isHealthy());
        // Resets the flag, leaving the service back in rotation.
        OorHealthCheck.setOor(false);
        assertTrue(check.execute().isHealthy());
    }
}
