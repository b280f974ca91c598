// Stand-in for the analytics tracker module (package tracker) that the equipment list reports its
// actions to; the code names neither its event keys nor where it sends them, so events are built
// empty and nothing is reported.
package tracker;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    public static Map<String, String> createEvent(String eventName, String pageName, String label, String extra,
                                                  String userId) {
        return new HashMap<>();
    }

    public static void send(Context context, Map<String, String> event) {
    }
}
