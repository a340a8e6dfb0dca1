/*
 * Splits a character sequence into lines on "\n", "\r" or "\r\n", yielding each line without its
 * separator. hasNext finds the next separator once and caches the line end and separator length in
 * state. next returns the text from position to that end and moves position past the separator.
 * The final line runs to the end of the text and sets separatorLength to -1, which stops
 * iteration.
 */
package unnamed;

import java.util.Iterator;

public final class LineIterator implements Iterator, Sized {
    // 0 = next line not computed yet, 1 = next line ready, 2 = no more lines
    public int state;

    public final CharSequence text;

    public int position;

    public int lineEnd;

    // Length of the separator after the current line, -1 when the text ends there
    public int separatorLength;

    public LineIterator(CharSequence text) {
        this.text = text;
    }

    @Override
    public final boolean hasNext() {
        int state = this.state;
        if (state != 0) {
            return state == 1;
        }
        int separatorLength = this.separatorLength;
        // Starts at 2 for "\r\n"; lowered to 1 for a lone "\n" or "\r", or to -1 when no separator
        // remains.
        int nextSeparatorLength = 2;
        if (separatorLength < 0) {
            this.state = 2;
            return false;
        }
        CharSequence text = this.text;
        int end = text.length();
        int index = this.position;
        int length = text.length();
        // Look for the next "\n", "\r" or "\r\n" separator
        while (true) {
            // Empty text yields one empty line: index 0 is already at the end, so lineEnd is 0 and
            // separatorLength becomes -1.
            if (index >= length) {
                nextSeparatorLength = -1;
                break;
            }
            char ch = text.charAt(index);
            if (ch != '\n' && ch != '\r') {
                index++;
                continue;
            }
            int nextIndex;
            // For "a\r\nb" the '\r' at index 1 is followed by '\n', so the length stays 2, next
            // returns "a" and moves position to 3.
            if (ch != '\r' || (nextIndex = index + 1) >= text.length() || text.charAt(nextIndex) != '\n') {
                nextSeparatorLength = 1;
            }
            end = index;
            break;
        }
        this.state = 1;
        this.separatorLength = nextSeparatorLength;
        this.lineEnd = end;
        return true;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            this.state = 0;
            int lineEnd = this.lineEnd;
            int start = this.position;
            // After the last line this gives lineEnd - 1, but the next hasNext stops on the
            // negative separatorLength before position is read.
            this.position = this.separatorLength + lineEnd;
            return this.text.subSequence(start, lineEnd).toString();
        }
        NoSuchElementThrower.raise();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
