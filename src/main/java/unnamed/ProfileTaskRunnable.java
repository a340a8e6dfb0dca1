package unnamed;

/**
 * Hands the stored code and data to the installer's {@code b} target.
 */
public final class ProfileTaskRunnable implements Runnable {
    public final int code;
    public final Object data;
    public final androidx.profileinstaller.b installer;

    public ProfileTaskRunnable(androidx.profileinstaller.b installer, int code, Object data) {
        this.installer = installer;
        this.code = code;
        this.data = data;
    }

    @Override
    public void run() {
        // Forwards the stored code and data unchanged, on whichever thread runs this.
        installer.b.b(code, data);
    }
}
