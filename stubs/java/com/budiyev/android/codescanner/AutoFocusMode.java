// Stand-in for budiyev's code-scanner library (com.budiyev.android:code-scanner), which the registry
// does not serve.
package com.budiyev.android.codescanner;

public enum AutoFocusMode {
    SAFE,
    CONTINUOUS
}
