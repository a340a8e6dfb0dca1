/*
 * A piece iterator whose separators are single characters. indexOfMatch scans forward from the
 * given index for the first character the factory's matcher accepts, and returns -1 when none
 * remains. nextIndex then resumes just past that one character.
 */
package unnamed;

public final class CharMatcherIterator extends TextSplitter.PieceIterator
{
    public final IteratorFactory factory;
    
    public CharMatcherIterator(final IteratorFactory factory, final TextSplitter splitter, final String s) {
        super(splitter, s);
        this.factory = factory;
    }
    
    @Override
    public final int indexOfMatch(int index) {
        final CharMatchers.BaseMatcher matcher = this.factory.matcher;
        final String text = this.text;
        final int length = text.length();
        // index may equal length, which skips the loop and returns -1.
        Checks.checkPositionIndex(index, length);
        for (; index < length; ++index) {
            if (matcher.matches(text.charAt(index))) {
                return index;
            }
        }
        return -1;
    }
    
    @Override
    public final int nextIndex(final int n) {
        return n + 1;
    }
}
