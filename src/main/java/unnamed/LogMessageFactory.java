/*
 * Joins its inputs in the order game, seconds, word, character; for example "Run ", " s", "!" and
 * 5 give "Run 5 s!".
 */
package unnamed;

public final class LogMessageFactory implements Receiver.Listener {

    public static StringBuilder buildMessage(String game, String word, String character, long seconds) {
        return new StringBuilder(game).append(seconds).append(word).append(character);
    }

    @Override
    public void onReceive(ReceiverEvent event) {
    }
}
