package location;

/**
 * Posted once the user has granted the location permission, so that the pages waiting on it go on.
 */
public class LocationPermissionGrantedEvent {
}
