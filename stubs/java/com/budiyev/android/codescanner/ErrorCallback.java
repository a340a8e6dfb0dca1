// Stand-in for budiyev's code-scanner library (com.budiyev.android:code-scanner), which the registry
// does not serve: gets camera errors.
package com.budiyev.android.codescanner;

public interface ErrorCallback {
    void onError(Exception error);
}
