package unnamed;

/**
 * Container block parser backed by a ListItemBlock. It keeps the block open for lines indented at
 * least lookahead columns, and for blank lines once the block has a child; after such a blank
 * line, canContain marks the enclosing ListBlock as not tight.
 */
public final class PageTokenReader extends MarkdownBlockPlugin {
    public final ListItemBlock buffer;
    public final int lookahead;

    /**
     * Set on a blank line that follows a paragraph or list item block; read by canContain.
     */
    public boolean shouldClearFlag;

    public PageTokenReader(int lookahead) {
        buffer = new ListItemBlock();
        this.lookahead = lookahead;
    }

    @Override
    public final boolean isContainer() {
        return true;
    }

    @Override
    public final BlockContinuation tryContinue(ParserState state) {
        // A blank line continues the block only if it already has content, resuming at the next
        // non-space index; on an empty block it ends it.
        if (state.blank) {
            if (buffer.firstChild != null) {
                Block last = state.getActiveParser().getBlock();
                shouldClearFlag = ((last instanceof ParagraphBlock) || (last instanceof ListItemBlock));
                return BlockContinuation.atIndex(state.nextNonSpaceIndex);
            }
            return null;
        } else if (state.indent < lookahead) {
            return null;
        } else {
            // Continues at the column advanced by lookahead, e.g. column 0 with lookahead 3
            // resumes at column 3.
            return new BlockContinuation(-1, false, state.column + lookahead);
        }
    }

    @Override
    public final boolean canContain(Block block) {
        // The enclosing list becomes loose only when the parent really is a ListBlock; the child
        // is accepted either way.
        if (shouldClearFlag) {
            Block parent = (Block) buffer.parent;
            if (parent instanceof ListBlock) {
                ((ListBlock) parent).tight = false;
            }
        }
        return true;
    }

    @Override
    public final Block getBlock() {
        return buffer;
    }
}
