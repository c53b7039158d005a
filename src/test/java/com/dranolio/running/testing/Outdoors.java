package com.dranolio.running.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * A run outdoors under Robolectric: GPS fixes along a line through the platform location manager,
 * one a second, with the clocks (Robolectric's and Rx's computation scheduler) moved on by that
 * second; the services that the app starts run as the system would run them; the clips that the
 * app plays are noted.
 */
public class Outdoors extends ExternalResource {

    private static final double METERS_PER_DEGREE = 111_195;

    private final TestScheduler clock = new TestScheduler();
    private final Map<ComponentName, ServiceController<? extends Service>> services = new HashMap<>();
    private final List<DataSource> clips = new ArrayList<>();
    private long startedAt;
    private double latitude = 48.2;
    private int startIds;

    @Override
    protected void before() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
            clips.add(dataSource);
            return new ShadowMediaPlayer.MediaInfo(300, 0);
        });
    }

    @Override
    protected void after() {
        // The services' static state (WorkoutService's running flag) outlives the test otherwise.
        for (ComponentName name : new ArrayList<>(services.keySet())) {
            destroy(name);
        }
        RxJavaHooks.reset();
    }

    /** From now on Rx's computation scheduler (intervals, timers) runs on the test's clock. */
    public void takeClock() {
        RxJavaHooks.setOnComputationScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return clock;
            }
        });
    }

    /** Runs the given metres north over the given seconds, one fix a second. */
    public void run(double meters, int seconds) {
        for (int i = 0; i < seconds; i++) {
            latitude += meters / seconds / METERS_PER_DEGREE;
            fix();
            second();
        }
    }

    /** Stands still, fixes coming in, for the given seconds. */
    public void stand(int seconds) {
        for (int i = 0; i < seconds; i++) {
            fix();
            second();
        }
    }

    /** A fix at the current place, as fresh and accurate as a good GPS gives. */
    public void fix() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(16.37);
        location.setAccuracy(3);
        if (startedAt == 0) {
            // The wall clock runs on while the test logs in; the fixes' times start from the first.
            startedAt = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        }
        location.setTime(startedAt + SystemClock.elapsedRealtime());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app().getSystemService(Application.LOCATION_SERVICE)).simulateLocation(location);
        deliver();
    }

    /** One second passes. */
    public void second() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        deliver();
    }

    /** Whether the app has played the raw clip. */
    public boolean played(int raw) {
        return clips.contains(DataSource.toDataSource(app(),
                Uri.parse("android.resource://" + app().getPackageName() + "/" + raw)));
    }

    /** The running instance of the service, or null. */
    public Service service(Class<? extends Service> type) {
        ServiceController<? extends Service> controller = services.get(new ComponentName(app(), type));
        return controller == null ? null : controller.get();
    }

    /**
     * Hands the services' starts and stops that the app has asked for to the services, as the
     * system would, and ends those that stopped themselves.
     */
    public void deliver() {
        boolean more = true;
        while (more) {
            more = false;
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            while ((intent = shadowOf(app()).getNextStoppedService()) != null) {
                destroy(intent.getComponent());
            }
            while ((intent = shadowOf(app()).getNextStartedService()) != null) {
                if (intent.getComponent() == null) {
                    continue;
                }
                more = true;
                ServiceController<? extends Service> controller = services.get(intent.getComponent());
                if (controller == null) {
                    controller = Robolectric.buildService(type(intent), intent).create();
                    services.put(intent.getComponent(), controller);
                }
                controller.get().onStartCommand(intent, 0, ++startIds);
            }
            for (ComponentName name : new ArrayList<>(services.keySet())) {
                if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                    destroy(name);
                    more = true;
                }
            }
        }
    }

    private void destroy(ComponentName name) {
        ServiceController<? extends Service> controller = services.remove(name);
        if (controller != null) {
            controller.destroy();
        }
    }

    private static Class<? extends Service> type(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
