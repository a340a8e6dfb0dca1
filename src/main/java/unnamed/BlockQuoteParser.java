/*
 * Recognizes a block quote marker, a '>' indented by fewer than four columns, and works out where
 * the quoted content begins. Factory.createBlockStart wraps a new BlockQuoteParser in a
 * BlockStart. tryStart reports the same position in a BlockResult. Both rely on isBlockQuoteStart
 * and use the same offset arithmetic.
 */
package unnamed;

public final class BlockQuoteParser extends MarkdownBlockPlugin {
    public final VisitorNode delegate = new VisitorNode();

    public static boolean isBlockQuoteStart(ParserState state, int index) {
        CharSequence line = state.input;
        // An indent of four or more columns means the line is not a marker. The bound check stops
        // charAt from throwing at the end of the line.
        return state.indent < 4 && index < line.length() && line.charAt(index) == '>';
    }

    /**
     * Factory for block quote
     */
    public static final class Factory extends BlockStartFactory {
        @Override
        public BlockStart createBlockStart(ParserState state, ParserState.Props props) {
            int index = state.pos;
            if (!isBlockQuoteStart(state, index)) return null;

            // The offset counts from state.start plus indent, not from pos. For "> a" with start 0
            // and indent 0 it is 1, and it becomes 2 when a space or tab follows, so the content
            // starts at 'a'.
            int newIndex = state.start + state.indent + 1;
            CharSequence line = state.input;
            int nextIndex = index + 1;
            if (nextIndex < line.length()) {
                char ch = line.charAt(nextIndex);
                if (ch == '\t' || ch == ' ') {
                    newIndex = state.start + state.indent + 2;
                }
            }

            BlockParser blockParser = new BlockQuoteParser();
            BlockParser[] toUse = new BlockParser[1];
            toUse[0] = blockParser;

            BlockStart blockStart = new BlockStart(toUse);
            blockStart.newIndex = newIndex;
            return blockStart;
        }
    }

    @Override
    public BlockResult tryStart(ParserState state) {
        int index = state.pos;
        if (!isBlockQuoteStart(state, index)) return null;

        int newIndex = state.start + state.indent + 1;
        CharSequence line = state.input;
        int nextIndex = index + 1;

        if (nextIndex < line.length()) {
            char ch = line.charAt(nextIndex);
            if (ch == '\t' || ch == ' ') {
                newIndex = state.start + state.indent + 2;
            }
        }

        return new BlockResult(-1, false, newIndex);
    }

    @Override
    public BlockParserFactory getFactory() {
        return delegate;
    }
}
