/*
 * Rolls a list back to its first startIndex elements and then throws NullPointerException naming a
 * relative index. It is used from a generic builder base.
 */
package unnamed;

import java.util.List;

public abstract class AbstractMessageBuilder<MessageType extends MessageBase<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements Duplicable {
    // Drops the elements from startIndex on, then reports the null element.
    public static void throwOnNullElement(int startIndex, List<?> list) {
        // This is the number of elements past startIndex, taken before removal: size 5 and
        // startIndex 3 give index 2.
        int count = list.size() - startIndex;
        // The fixed text is 17 + 9 = 26 characters, and the index adds its digit count, so the
        // builder never has to grow.
        StringBuilder message = new StringBuilder(String.valueOf(count).length() + 26);
        message.append("Element at index ");
        message.append(count);
        message.append(" is null.");
        String errorMessage = message.toString();
        // Removing from the end means no remaining element has to shift down.
        for (int i = list.size() - 1; i >= startIndex; i--) {
            list.remove(i);
        }
        throw new NullPointerException(errorMessage);
    }
}
