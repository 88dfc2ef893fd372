package cz.norsavo.memorix.util;

import android.location.Location;

/**
 * Util class that is used for handling locations.
 */
public class LocationUtils {

    public LocationUtils() { }

    /**
     * Method that calculates the distance from actual location to the selected one.
     *
     * @param actualLat     actual latitude of user's position
     * @param actualLon     actual longitude of user's position
     * @param selectedLat   selected latitude of selected element to which distance should be evaluated
     * @param selectedLon   selected longitude of selected element to which distance should be evaluated
     *
     * @return distance     distance from presented locations computed from given parameters
     */

    public static float getDistanceToLocation(double actualLat, double actualLon, double selectedLat, double selectedLon) {
        Location actualLocation = new Location("");
        actualLocation.setLatitude(actualLat);
        actualLocation.setLongitude(actualLon);
        Location selectedLocation = new Location("");
        selectedLocation.setLatitude(selectedLat);
        selectedLocation.setLongitude(selectedLon);
        // Location.distanceTo returns metres measured on the WGS84 ellipsoid, as a float.
        return actualLocation.distanceTo(selectedLocation);
    }
}
