/*
 * Holds a shared, mutable static map of string keys to integer codes, starting empty.
 */
package com.obtavel.android.ui.view.VideoView;

import java.util.HashMap;
import java.util.Map;

public class StateCodeMap {

    public static Map<String, Integer> stateCodes =  new HashMap<String, Integer>();
}
