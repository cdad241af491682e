/*
 * Turns one shared out-of-rotation flag into a health result: true reports unhealthy, false
 * reports healthy.
 */
package io.dropwizard.oor.healtcheck;

import com.codahale.metrics.health.HealthCheck;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Singleton;

@Singleton
public class OorHealthCheck extends HealthCheck {
    /**
     * Static and shared with the tasks; it is null until a constructor runs, and each construction
     * replaces it.
     */
    public static AtomicBoolean oor;

    public OorHealthCheck(boolean status) {
        oor = new AtomicBoolean(status);
    }

    @Override
    protected Result check() throws Exception {
        if (oor.get())
            return Result.unhealthy("Service is out of rotation");

        return Result.healthy();
    }

    public static void setOor(boolean state) {
        oor.getAndSet(state);
    }
}
