/*
 * Maps page names to WebProtocolStrategy classes so a web page request can be dispatched to its
 * handler. On class load, init() scans the app's code path for implementations of the interface.
 * It instantiates each one once to read getPageName(), then records the name-to-class pair.
 * getWebProtocolStrategy then creates a fresh handler instance per lookup, and the shared static
 * maps are filled by init() before any lookup.
 */
package com.obtavel.android.util.protocol.strategy;

import android.text.TextUtils;
import android.util.Log;

import com.obtavel.android.MAppliction;
import com.obtavel.android.util.ClassFinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Deprecated
public class WebProtocolContext {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile WebProtocolContext webProtocolContext;

    private static ArrayList<Class> protocolLists = new ArrayList<>();

    /**
     * If two classes report the same page name, the later one in scan order overwrites the
     * earlier.
     */
    private static Map<String, Class<? extends WebProtocolStrategy>> protocolMaps = new HashMap<>();

    private WebProtocolContext() {
    }

    public static WebProtocolContext getInstance() {
        if (webProtocolContext == null) {
            synchronized (WebProtocolContext.class) {
                if (webProtocolContext == null) {
                    webProtocolContext = new WebProtocolContext();
                }
            }
        }
        return webProtocolContext;
    }

    static {
        // Runs on first use of the class, which requires the application instance to exist
        // already.
        init();
    }

    public static void init() {
        // Scanning is skipped once classes have been found, so repeated calls do not duplicate
        // entries.
        if (protocolLists == null || protocolLists.size() == 0) {
            try {
                protocolLists.addAll(
                        ClassFinder.findImplementations(WebProtocolStrategy.class, MAppliction.getInstance().getPackageCodePath(),
                                MAppliction.getInstance().getPackageName()));
                for (Class protocolList : protocolLists) {
                    // Each implementation needs an accessible no-argument constructor. One failure
                    // aborts the loop, leaving only the earlier classes registered, and is logged
                    // at info level.
                    WebProtocolStrategy webProtocolStrategy = (WebProtocolStrategy) protocolList.newInstance();
                    protocolMaps.put(webProtocolStrategy.getPageName(), protocolList);
                }
            } catch (Exception e) {
                Log.i("WebProtocol", "init: Exception");
            }
        }
    }

    public WebProtocolStrategy getWebProtocolStrategy(String page) {
        if (TextUtils.isEmpty(page)) return null;
        WebProtocolStrategy webProtocolStrategy = null;
        try {
            // Retries the scan when the static initializer found nothing, for example because the
            // application was not ready yet.
            if (protocolMaps == null || protocolMaps.size() == 0) {
                init();
            }
            try {
                // Leading and trailing spaces are trimmed, so " video.detail " matches. An unknown
                // name makes get() return null, and the resulting NullPointerException is caught
                // below, so the method returns null.
                webProtocolStrategy = protocolMaps.get(page.trim()).newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return webProtocolStrategy;
    }


}
