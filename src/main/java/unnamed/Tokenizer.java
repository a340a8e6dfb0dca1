/*
 * Contract for splitting a text into a list of string tokens.
 */
package unnamed;

import java.util.List;

public interface Tokenizer {
	public List<String> tokenize(String text);
}
