/*
 * Builds a request for LocationRequestWorker and hands it off under the unique name
 * "locationWorker". This happens either when scheduleLocationWork is called directly or when the
 * thread is started. The request carries the m.CONNECTED constraint and the strings
 * "najva.workmanager" and "LocationRequestWorker" added to routineBuilder.c.
 */
package app.location;

import android.content.Context;

import com.najva.sdk.core.works.LocationRequestWorker;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import sdk.utils.android.core.Utils;

import y0.d0.f;
import y0.d0.g;
import y0.d0.m;
import y0.d0.p;
import y0.d0.x.l;

public class LocationScheduler extends Thread  implements LocationController {
    public final Context context;

    public LocationScheduler(Context context) {
        this.context = context;
    }

    public void scheduleLocationWork() {
        Utils.logDebug("LocationControllerImpl", "setLocationRequest: location initialized");
        y0.d0.c.a constraintsBuilder = new y0.d0.c.a();
        constraintsBuilder.a = m.CONNECTED;
        y0.d0.c naviCoreConstraints = new y0.d0.c(constraintsBuilder);
        // 720 with TimeUnit.MINUTES equals 12 hours.
        p.a routineBuilder =
                new p.a(
                        LocationRequestWorker.class,
                        720L,
                        TimeUnit.MINUTES
                );
        routineBuilder.b.j = naviCoreConstraints;
        routineBuilder.c.add("najva.workmanager");
        routineBuilder.c.add("LocationRequestWorker");
        p naviCoreLocationRoutine = (p) routineBuilder.b();
        l workManager = l.c(context);
        f existingPolicy = f.KEEP;
        // keep an already scheduled unique work, replace it otherwise
        g workPolicy = existingPolicy == f.KEEP ? g.KEEP : g.REPLACE;
        new y0.d0.x.g(workManager, "locationWorker", workPolicy,
                Collections.singletonList(naviCoreLocationRoutine), null).a();
    }

    /**
     * Running on a started thread keeps this work off the caller's thread.
     */
    @Override
    public void run() {
        scheduleLocationWork();
    }
}
