// Stand-in for firebase-crashlytics (not served): the sender that hands reports to the data
// transport. Only its report transform is used here (the decompiled SwitchingCallback calls it
// under R8's name `a`): a report becomes its JSON text in UTF-8 bytes. Nothing is sent.
package com.google.firebase.crashlytics.internal.send;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.nio.charset.StandardCharsets;

public final class DataTransportCrashlyticsReportSender {
    private DataTransportCrashlyticsReportSender() {
    }

    public static byte[] a(CrashlyticsReport report) {
        return report.toJson().getBytes(StandardCharsets.UTF_8);
    }
}
