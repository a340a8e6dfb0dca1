/*
 * Concatenates five parts in order into one message and throws it as IllegalStateException, so
 * fail never returns normally.
 */
package unnamed;

public final class ErrorThrower2 {
    public static void fail(String lowerMessage,
                            Object readableReason,
                            Object arrow,
                            Object arrowReason,
                            Object part2) {
        String parted = new StringBuilder(lowerMessage)
                .append(readableReason)
                .append(arrow).append(arrowReason).append(part2).toString();
        throw new IllegalStateException(parted);
    }
}
