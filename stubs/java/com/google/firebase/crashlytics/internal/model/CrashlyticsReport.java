// Stand-in for firebase-crashlytics (not served): the crash report model. Nothing is reported from
// this build (see FirebaseCrashlytics); a report here is its JSON text.
package com.google.firebase.crashlytics.internal.model;

public class CrashlyticsReport {
    private final String json;

    public CrashlyticsReport(String json) {
        this.json = json == null ? "{}" : json;
    }

    /** The report as JSON (what the library's JSON transform writes). */
    public String toJson() {
        return this.json;
    }
}
