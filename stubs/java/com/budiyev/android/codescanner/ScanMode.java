// Stand-in for budiyev's code-scanner library (com.budiyev.android:code-scanner), which the registry
// does not serve: SINGLE stops after one code, CONTINUOUS keeps decoding, PREVIEW decodes nothing.
package com.budiyev.android.codescanner;

public enum ScanMode {
    SINGLE,
    CONTINUOUS,
    PREVIEW
}
