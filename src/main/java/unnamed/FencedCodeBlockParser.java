/*
 * Parses Markdown fenced code blocks. The nested factory spots an opening run of three or more
 * backticks or tildes indented less than four columns, and creates a parser that records the fence
 * character, length and indent. For each later line, tryContinue either ends the block at a
 * closing fence or strips up to the opening fence's indent. addLine takes the first line as the
 * info string and appends the rest as content. closeBlock stores the trimmed, unescaped info and
 * the content on the fence node.
 */
package unnamed;

public final class FencedCodeBlockParser extends MarkdownBlockPlugin {
	public final TextToken fence = new TextToken();
	public final StringBuilder content = new StringBuilder();
	public String info;

	public FencedCodeBlockParser(char fenceChar, int openingFenceLength, int fenceIndent) {
		this.fence.delimiter = fenceChar;
		this.fence.fenceLength = openingFenceLength;
		this.fence.fenceIndent = fenceIndent;
	}

	@Override
	public final BlockContinuation tryContinue(BlockParserState state) {
		int nextNonSpace = state.nextNonSpace;
		int newIndex = state.index;
		CharSequence line = state.line;
		TextToken fence = this.fence;
		// A line indented four or more columns cannot close the fence, so it is kept as content.
		if (state.indent < 4) {
			char delimiter = fence.delimiter;
			int fenceLength = fence.fenceLength;
			// A closing fence needs at least as many fence characters, followed only by spaces
			int closingLength = ParsingUtils.skipChar(delimiter, nextNonSpace, line.length(), line) - nextNonSpace;
			// For example, with an opening ``` (length 3), a line of four backticks and trailing
			// spaces closes the block, but a line of three backticks followed by x does not,
			// because skipSpaces stops at x before the end of the line.
			if (closingLength >= fenceLength && ParsingUtils.skipSpaces(line, nextNonSpace + closingLength, line.length()) == line.length()) {
				return new BlockContinuation(-1, true, -1);
			}
		}

		int indent = fence.fenceIndent;
		CharSequence content = line;

		// Strips at most as many leading spaces as the opening fence had. With fenceIndent 2, a
		// line with four leading spaces continues at index 2, so two spaces stay in the content.
		for(int length = content.length(); indent > 0 && newIndex < length && content.charAt(newIndex) == ' '; ++newIndex) {
			--indent;
		}

		return BlockContinuation.atIndex(newIndex);
	}

	@Override
	public final void addLine(CharSequence line) {
		// The first line added becomes the info string, and each later line is appended to the
		// content with a newline.
		if (this.info == null) {
			this.info = line.toString();
		} else {
			this.content.append(line).append('\n');
		}

	}

	@Override
	public final BlockNode getBlock() {
		return this.fence;
	}

	@Override
	public final void closeBlock() {
		// info is set only by the first addLine call, so at least one line must have been added
		// before the block closes.
		String info = EscapeUtils.unescape(this.info.trim());
		TextToken fence = this.fence;
		fence.info = info;
		fence.literal = this.content.toString();
	}

	public static final class FencedCodeBlockParserFactory extends BlockStartFactory {
		@Override
		public final BlockStartResult tryStart(BlockParserState state, BlockParserState.MatchedBlock parserState) {
			BlockStartResult blockResult = null;
			int indent = state.indent;
			// Four or more columns of indentation cannot start a fence, and null is returned.
			if (indent < 4) {
				int nextIndex = state.nextNonSpace;
				CharSequence nextLine = state.line;
				int lineLength = nextLine.length();
				int backtickCount = 0;
				int tildeCount = 0;
				// Counts backticks and tildes from the first non-space character and stops at the
				// first other character.
				for(int i = nextIndex; i < lineLength; ++i) {
					char nextChar = nextLine.charAt(i);
					if (nextChar == '`') {
						++backtickCount;
					} else {
						if (nextChar != '~') {
							break;
						}

						++tildeCount;
					}
				}

				FencedCodeBlockParser parser;
				// A run that mixes both characters, such as two backticks and a tilde, or a run
				// shorter than three, starts no block.
				if (backtickCount >= 3 && tildeCount == 0) {
					// A backtick fence may not contain a backtick in its info string
					int backtickIndex = nextIndex + backtickCount;
					lineLength = nextLine.length();

					while(true) {
						if (backtickIndex >= lineLength) {
							backtickIndex = -1;
							break;
						}

						if (nextLine.charAt(backtickIndex) == '`') {
							break;
						}

						++backtickIndex;
					}

					// For example, an opening fence followed by java has no later backtick and
					// starts a block, while one followed by a`b gets null.
					if (backtickIndex == -1) {
						parser = new FencedCodeBlockParser('`', backtickCount, indent);
					} else {
						parser = null;
					}
				} else if (tildeCount >= 3 && backtickCount == 0) {
					parser = new FencedCodeBlockParser('~', tildeCount, indent);
				} else {
					parser = null;
				}

				if (parser != null) {
					Controller[] parsers = new Controller[]{parser};
					blockResult = new BlockStartResult(parsers);
					// Points just past the fence characters. For two spaces of indent and four
					// tildes, nextIndex 2 plus length 4 gives 6.
					blockResult.newIndex = nextIndex + parser.fence.fenceLength;
				}

				return blockResult;
			}

			return blockResult;
		}
	}
}
