package unnamed;

public final class StringMessageException extends RuntimeException {
    public StringMessageException(String str) {
        // A null message throws NullPointerException here.
        super(str.toString());
    }
}
