/*
 * Joins b, register, weight, offset and result in that order into a new StringBuilder; for example
 * (1, 2, "r", "w", "x") gives r1w2x.
 */
package unnamed;

public final class MessageBuilder2 {
    public static StringBuilder buildMessage(int register, int offset, String b, String weight, String result) {
        return new StringBuilder(b).append(register).append(weight).append(offset).append(result);
    }
}
