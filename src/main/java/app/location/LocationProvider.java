/*
 * Tracks the device location in two stages. The constructor takes the newer of the cached GPS and
 * network fixes as a starting value. It then asks the LocationManager to call back into this
 * object, and each callback overwrites lastLocation. GPS updates are requested when fine
 * permission is held, otherwise network updates when only coarse permission is held; with neither,
 * nothing is requested and lastLocation keeps the cached value. fetchLastLocation is static and
 * usable alone, and turns missing permission or any thrown exception into a logged null.
 */
package app.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

import sdk.utils.android.core.Utils;

/**
 *
 * Utility to handle generic location operations.
 */
public class LocationProvider implements LocationListener{
    public static volatile LocationProvider instance;
    /**
     * Starts as the newest cached fix, or null when none is available, and is replaced by each fix
     * delivered to onLocationChanged.
     */
    public Location lastLocation;
    public enum Provider {
        NETWORK(LocationManager.NETWORK_PROVIDER),
        GPS(LocationManager.GPS_PROVIDER);

        public final String providerName;

        Provider(String value) {
            providerName = value;
        }

        @Override
        public String toString() {
            return providerName;
        }

        /**
         * GPS needs fine permission, while NETWORK accepts either fine or coarse; a null provider
         * throws NullPointerException at the switch.
         */
        public static boolean hasPermission(
                final Provider provider,
                final Context context
        ) {
            switch (provider) {
                case GPS:
                    return Utils.hasPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION);
                case NETWORK:
                    return Utils.hasPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                            || Utils.hasPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION);
                default:
                    return false;
            }
        }
    }

    public LocationProvider(Context context) {
        final LocationMode locationMode = LocationMode.NORMAL;
        Objects.requireNonNull(context, "null reference");
        Objects.requireNonNull(locationMode, "null reference");
        Location location = null;
        if (locationMode != LocationMode.DISABLED) {
            location = fetchLastLocation(context, Provider.GPS);
            Location coarseLocation = fetchLastLocation(context, Provider.NETWORK);

            // Both null leaves location null. When both exist, an equal or later network timestamp
            // wins: GPS at time 5000 and network at 5000 picks network.
            if (location != null || coarseLocation != null) {
                // return most recent location
                if (location == null || (coarseLocation != null && location.getTime() <= coarseLocation.getTime()))
                    location = coarseLocation;

                // truncate location if needed
                if (locationMode == LocationMode.TRUNCATED && location != null) {
                    // HALF_DOWN at scale 0 rounds to a whole degree with ties toward zero, so 35.5
                    // becomes 35, 35.51 becomes 36 and -35.5 becomes -35; the Location object
                    // itself is changed.
                    location.setLatitude(
                            BigDecimal
                                    .valueOf(location.getLatitude())
                                    .setScale(0, RoundingMode.HALF_DOWN).doubleValue()
                    );
                    location.setLongitude(
                            BigDecimal
                                    .valueOf(location.getLongitude())
                                    .setScale(0, RoundingMode.HALF_DOWN).doubleValue()
                    );
                }
            }
        }
        // Assigned before updates are requested, so a fix from onLocationChanged replaces this
        // cached one rather than the reverse.
        lastLocation = location;
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // GPS is tried first, so the NETWORK branch is reached only when fine permission is
        // missing, that is with coarse permission alone.
        if (Provider.hasPermission(Provider.GPS, context)) {
            // Asks for updates with a minimum time of 1000 ms and a minimum distance of 100 m
            // between them, delivered to this object.
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    1000,
                    100,
                    this
            );
        } else if (Provider.hasPermission(Provider.NETWORK, context)) {
            locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    1000,
                    100,
                    this
            );
        } else {
            Utils.logDebug("LocationApiWrapper", "GPS or Network permission does not granted");
        }

    }

    /**
     * Provides a way to get last known location for GPS and Network providers.
     *
     * @param context Context used for getting location manager service from system.
     * @param provider Represent providers available to get last location from them.
     * @return Location object, if provider was available or latest location is saved in provider.
     * Otherwise null value will be returned.
     */
    public static Location fetchLastLocation(final Context context, final Provider provider) {
        // Fails fast on a null provider; context is not checked here.
        Objects.requireNonNull(provider, "null reference");

        if (Provider.hasPermission(provider, context)) {
            LocationManager locationManager =
                    (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Each catch logs and falls through to the final return null; getLastKnownLocation can
            // also return null itself when the provider has no fix.
            try {
                return locationManager.getLastKnownLocation(provider.toString());
            }catch (SecurityException ex) {
                Utils.logDebug(
                        "LocationApiWrapper",
                        "Failed to retrieve location from "
                                + provider.toString() + " provider: access appears to be disabled."
                );
            } catch (IllegalArgumentException | NullPointerException ex) {
                Utils.logDebug(
                        "LocationApiWrapper",
                        "Failed to retrieve location: device has no "
                                + provider.toString() + " location provider."
                );
            } catch (Exception ex) {
                Utils.logDebug("LocationApiWrapper", "Unknown error occurred when getLocationFromProvider, "
                        + (ex.getMessage() != null ? ex.getMessage() : ""));
            }
        } else {
            Utils.logDebug("LocationApiWrapper", "GPS or Network permission does not granted");
        }

        return null;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Runs for each delivered fix and replaces the constructor's value; no truncation or mode
        // check is applied here.
        lastLocation = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Utils.logDebug("LocationApiWrapper", "Location status changed, " + status);
    }

    @Override
    public void onProviderEnabled(String provider) {
        Utils.logInfo("LocationApiWrapper", "Location provider enabled");
    }

    @Override
    public void onProviderDisabled(String provider) {
        Utils.logDebug("LocationApiWrapper", "Location provide disabled");

    }
}
