/*
 * Unsupported-operation exception that holds an AppVersion; the message is "Missing " followed by
 * its string form.
 */
package unnamed;

public final class MissingDependencyException extends UnsupportedOperationException {
    public final AppVersion dependency;

    public MissingDependencyException(AppVersion appVersion) {
        this.dependency = appVersion;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        // String.valueOf gives "null" when dependency is null, so the message never fails.
        return "Missing ".concat(String.valueOf(this.dependency));
    }
}
