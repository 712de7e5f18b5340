package com.apsalar.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Stand-in for the Apsalar analytics SDK, which no registry serves: it logs each event and keeps
 * it in memory instead of sending it.
 */
public class Apsalar {

    /**
     * Each event received, as its name, a space and its attributes as JSON.
     */
    public static final List<String> events = new ArrayList<>();

    public static synchronized void event(String name, JSONObject attributes) {
        Log.i("Apsalar", name + " " + attributes);
        events.add(name + " " + attributes);
    }
}
