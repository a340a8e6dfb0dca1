/*
 * Checks connectivity and queues measurement batch uploads on the worker. isNetworkAvailable
 * reports whether the active network is connected. uploadBatch must run on the worker thread: it
 * parses the URL, serializes the section and submits an UploadTask, and it logs instead when the
 * URL is invalid.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class BatchUploader extends MeasurementComponent {
    @Override // unnamed.MeasurementComponent
    public final void initialize() {
    }

    public final boolean isNetworkAvailable() {
        checkActive();
        ConnectivityManager connectivityManager = (ConnectivityManager) service.context.getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            // A SecurityException is swallowed, so the method reports false, just as it does when
            // the service is missing.
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException unused) {
            }
        }
        return networkInfo != null && networkInfo.isConnected();
    }

    public final void uploadBatch(String str, UploadRequest uploadRequest, Section section, UploadCallback uploadCallback) {
        String str2 = uploadRequest.url;
        MeasurementService measurementService = this.service;
        checkOnWorkerThread();
        checkActive();
        try {
            // Parsing through URI rejects malformed text with URISyntaxException, and toURL throws
            // IllegalArgumentException for a relative URI; all three are caught below.
            URL url = new URI(str2).toURL();
            this.owner.verifyState();
            byte[] bytes = section.toByteArray();
            TaskExecutor2 taskExecutor2 = measurementService.worker;
            MeasurementService.checkInitialized(taskExecutor2);
            Map headers;
            // A null header map becomes an empty map, so the task never receives null.
            taskExecutor2.execute(new UploadTask(this, str, url, bytes, (headers = uploadRequest.headers) == null ? Collections.EMPTY_MAP : headers, uploadCallback));
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException unused) {
            Diagnostics diagnostics = measurementService.diagnostics;
            MeasurementService.checkInitialized(diagnostics);
            diagnostics.errorChannel.log(Diagnostics.formatAppId(str), str2, "Failed to parse URL. Not uploading MeasurementBatch. appId");
        }
    }

    public BatchUploader(ServiceImpl serviceImpl) {
        super(serviceImpl);
    }
}
