/*
 * Starts a Dropwizard service that registers an out-of-rotation health check under the name "oor"
 * and two admin tasks, OorTask and BirTask, which switch the state that check reports.
 */
package io.dropwizard.oor;

import io.dropwizard.Application;
import io.dropwizard.Configuration;
import io.dropwizard.oor.healtcheck.OorHealthCheck;
import io.dropwizard.oor.tasks.BirTask;
import io.dropwizard.oor.tasks.OorTask;
import io.dropwizard.setup.Environment;

public class ExampleApplication extends Application<Configuration> {
    public static void main(String[] args) throws Exception {
        new ExampleApplication().run(args);
    }

    @Override
    public void run(Configuration configuration, Environment environment) {
        // The check first: it creates the flag that the tasks flip.
        environment.healthChecks().register("oor", new OorHealthCheck(false));
        // Neither task is given the check, so they change its state without holding a reference to
        // it.
        environment.admin().addTask(new OorTask());
        environment.admin().addTask(new BirTask());
    }
}
