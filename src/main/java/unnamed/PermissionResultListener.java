/*
 * A callback for permission results whose boolean return tells whether this listener handled them.
 */
package unnamed;

public interface PermissionResultListener {
    boolean handlePermissionResult(int i, String[] strArr, int[] iArr);
}
