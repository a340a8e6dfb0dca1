/*
 * Recognises Markdown thematic break lines such as "---", "___" or "* * *". The start factory
 * scans the rest of the line and accepts it only when it is made of one marker character, at least
 * three times. Spaces and tabs are allowed between markers, and the match consumes the whole line.
 */
package unnamed;

public final class ThematicBreakPlugin extends v0 {
	public final dvb blockParserFactory = new dvb();

	@Override
	public final yw0 c(f33 parserState) {
		// Always returns null here.
		return null;
	}

	@Override
	public final ww0 f() {
		return blockParserFactory;
	}

	public static final class ThematicBreakStartFactory extends w0 {
		@Override
		public final gx0 a(f33 state, f33.a matchedBlockParser) {
			// A state.g of 4 or more rejects the line at once.
			if (state.g >= 4) {
				return null;
			}

			CharSequence line = state.a;

			int dash = 0;
			int underscore = 0;
			int asterisk = 0;
			// Scanning starts at state.e, and any character other than the three markers, space or
			// tab rejects the line.
			for (int i = state.e, len = line.length(); i < len; i++) {
				char c = line.charAt(i);
				switch (c) {
					case '-':
						dash++;
						break;
					case '_':
						underscore++;
						break;
					case '*':
						asterisk++;
					case ' ':
					case '\t':
						break;
					default :
						return null;
				}
			}

			// Mixed markers fail, so "- - -" matches, "--*" does not, and "--" is too short.
			if (
                (dash >= 3 && underscore == 0 && asterisk == 0) ||
                (underscore >= 3 && dash == 0 && asterisk == 0) ||
                (asterisk >= 3 && dash == 0 && underscore == 0)
			) {
				// Each match creates a new plugin instance to serve as the block's controller.
				ThematicBreakPlugin plugin = new ThematicBreakPlugin();
                ax0[] controllers = {plugin};
                gx0 start = new gx0(controllers);
				// Marks the whole line as consumed.
				start.b = line.length();

				return start;
			}
			return null;
		}
	}
}
