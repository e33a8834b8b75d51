/*
 * Part of the iFlytek MSC stand-in (the MSC SDK comes from the vendor, not from a registry); not a
 * class of MSC. The stand-in's test/driver hook: what the app handed to the speech stand-ins
 * (SpeechUtility's parameters, the recognizer parameters as last set, FlowerCollector events,
 * listening requests), for tests and for looking on.
 */
package com.iflytek.cloud.local;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MscRecorder {
    private static String utilityParams;
    private static final Map<String, String> parameters = new LinkedHashMap<>();
    private static final List<String> events = new ArrayList<>();
    private static final List<Map<String, String>> listenRequests = new ArrayList<>();

    private MscRecorder() {
    }

    /** The string given to SpeechUtility.createUtility, or null. */
    public static synchronized String getUtilityParams() {
        return utilityParams;
    }

    /** The recognizer parameters as the app last set them. */
    public static synchronized Map<String, String> getParameters() {
        return new LinkedHashMap<>(parameters);
    }

    /** The FlowerCollector event ids, oldest first. */
    public static synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }

    /** One entry per startListening / RecognizerDialog.show: the parameters at that moment. */
    public static synchronized List<Map<String, String>> getListenRequests() {
        return new ArrayList<>(listenRequests);
    }

    public static synchronized void clear() {
        utilityParams = null;
        parameters.clear();
        events.clear();
        listenRequests.clear();
    }

    public static synchronized void recordUtility(String params) {
        utilityParams = params;
    }

    public static synchronized void recordParameters(Map<String, String> current) {
        parameters.clear();
        parameters.putAll(current);
    }

    public static synchronized void recordEvent(String eventId) {
        events.add(eventId);
    }

    public static synchronized void recordListen(Map<String, String> current) {
        listenRequests.add(new LinkedHashMap<>(current));
    }
}
