/*
 * Wraps text for display inside surrounding text of a known base direction. unicodeWrap estimates
 * the text's own direction and encloses the text in an LRE or RLE ... PDF embedding when that
 * direction differs from the context. It also adds an LRM or RLM before or after the text when the
 * text's entry or exit direction would otherwise run into its neighbours. getEntryDirection and
 * getExitDirection scan the text forward or backward through a DirectionalityEstimator, counting
 * explicit embedding levels. LTR and RTL are shared formatters, one for each kind of context.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class BidiFormatter
{
    public static final BidiFormatter LTR;
    public static final String LRM;
    public static final BidiFormatter RTL;
    public static final String RLM;
    /**
     * Direction of the surrounding context: true makes unicodeWrap add RLM marks and compare the
     * text's direction against right-to-left.
     */
    public final boolean isRtl;

    static {
        TextDirections.BaseHeuristic defaultHeuristic = TextDirections.DEFAULT;
        // U+200E is the LEFT-TO-RIGHT MARK, and the next line builds U+200F, the RIGHT-TO-LEFT
        // MARK, from the Unicode standard.
        LRM = Character.toString('\u200e');
        RLM = Character.toString('\u200f');
        LTR = new BidiFormatter(false);
        RTL = new BidiFormatter(true);
    }

    public BidiFormatter(final boolean isRtl) {
        TextDirections.BaseHeuristic ltrHeuristic = TextDirections.LTR;
        this.isRtl = isRtl;
    }

    /**
     * Returns -1 when the first strong character at embedding level 0 is left-to-right, 1 when it
     * is right-to-left, and 0 when the direction is unknown. The values tested are
     * Character.getDirectionality constants: 0 is L, 1 and 2 are R and AL, 9 is BN, 14 and 15 are
     * LRE and LRO, 16 and 17 are RLE and RLO, and 18 is PDF.
     */
    public static int getEntryDirection(final CharSequence charSequence) {
        final DirectionalityEstimator directionalityEstimator = new DirectionalityEstimator(charSequence);
        directionalityEstimator.index = 0;
        int firstNonEmptyLevel = 0;
        int levelDirection = 0;
        int level = 0;
        // At level 0, weak and neutral characters leave firstNonEmptyLevel at 0, so only a strong
        // character ends the scan there, by returning. Inside an embedding, the first non-BN
        // character that is not an embedding code stops the loop.
        while (directionalityEstimator.index < directionalityEstimator.length && firstNonEmptyLevel == 0) {
            final byte directionality;
            if (!Character.isHighSurrogate(directionalityEstimator.lastChar = directionalityEstimator.text.charAt(directionalityEstimator.index))) {
                ++directionalityEstimator.index;
                final char lastChar = directionalityEstimator.lastChar;
                // Characters below U+0700 come from the precomputed table, which avoids a library
                // call for the most common scripts.
                if (lastChar < '\u0700') {
                    directionality = DirectionalityEstimator.DIR_TYPE_CACHE[lastChar];
                }
                else {
                    directionality = Character.getDirectionality(lastChar);
                }
            }
            else {
                // A surrogate pair is read as one code point and advances index by 2; a lone high
                // surrogate counts as a single char.
                final int codePointAt = Character.codePointAt(directionalityEstimator.text, directionalityEstimator.index);
                directionalityEstimator.index += Character.charCount(codePointAt);
                directionality = Character.getDirectionality(codePointAt);
            }
            if (directionality == 0) {
                if (level == 0) {
                    return -1;
                }
            }
            else if (directionality == 1 || directionality == 2) {
                if (level == 0) {
                    return 1;
                }
            }
            else if (directionality == 9) {
                continue;
            }
            else {
                switch (directionality) {
                    case 14:
                    case 15:
                        ++level;
                        levelDirection = -1;
                        continue;
                    case 16:
                    case 17:
                        ++level;
                        levelDirection = 1;
                        continue;
                    case 18:
                        --level;
                        levelDirection = 0;
                        continue;
                    default:
                        break;
                }
            }
            // Strong characters inside an embedding also reach this line, so the level they sit at
            // is recorded.
            firstNonEmptyLevel = level;
        }
        if (firstNonEmptyLevel == 0) {
            return 0;
        }
        if (levelDirection != 0) {
            return levelDirection;
        }
        // A PDF ran after the last opener, so the scan walks back and finds the opener whose level
        // equals firstNonEmptyLevel; each PDF passed raises the level. Example: for RLE, LRE, PDF,
        // 'a', the PDF raises the level to 2, the LRE lowers it to 1, and the RLE then matches and
        // returns 1.
        while (directionalityEstimator.index > 0) {
            switch (directionalityEstimator.previousType()) {
                case 14:
                case 15: {
                    if (firstNonEmptyLevel == level) {
                        return -1;
                    }
                    break;
                }
                case 16:
                case 17: {
                    if (firstNonEmptyLevel == level) {
                        return 1;
                    }
                    break;
                }
                case 18: {
                    ++level;
                    continue;
                }
                default: {
                    continue;
                }
            }
            --level;
        }
        return 0;
    }

    /**
     * Reports the direction in effect at the end of the text, using the same -1, 1 and 0 codes as
     * getEntryDirection. A strong character at level 0 decides at once. Otherwise the opener of
     * the embedding that holds the last non-empty content decides.
     */
    public static int getExitDirection(final CharSequence charSequence) {
        final DirectionalityEstimator directionalityEstimator = new DirectionalityEstimator(charSequence);
        directionalityEstimator.index = directionalityEstimator.length;
        int level = 0;
        int lastNonEmptyLevel = 0;
        // Scanning backward, PDF enters an embedding (the level rises) and an opener leaves it
        // (the level falls). lastNonEmptyLevel records the level of the last content character,
        // and BN is ignored.
        while (directionalityEstimator.index > 0) {
            switch (directionalityEstimator.previousType()) {
                case 0: {
                    if (level == 0) {
                        return -1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = level;
                    }
                    break;
                }
                case 1:
                case 2: {
                    if (level == 0) {
                        return 1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = level;
                    }
                    break;
                }
                case 9: {
                    break;
                }
                case 14:
                case 15: {
                    if (lastNonEmptyLevel == level) {
                        return -1;
                    }
                    --level;
                    break;
                }
                case 16:
                case 17: {
                    if (lastNonEmptyLevel == level) {
                        return 1;
                    }
                    --level;
                    break;
                }
                case 18: {
                    ++level;
                    break;
                }
                // Weak and neutral characters never return; they only record their level as the
                // last content.
                default: {
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = level;
                    }
                    break;
                }
            }
        }
        return 0;
    }

    /**
     * A null argument gives null. Otherwise the method builds a new builder holding an optional
     * mark, the text (embedded when needed) and an optional trailing mark. The text itself is
     * never altered.
     */
    public final SpannableStringBuilder unicodeWrap(final CharSequence charSequence) {
        final TextDirections.Heuristic heuristic = TextDirections.DEFAULT;
        if (charSequence == null) {
            return null;
        }
        // Estimate of the text's own direction from the DEFAULT heuristic; it chooses the
        // embedding and which heuristic the entry and exit checks use.
        final boolean rtlText = heuristic.isRtl(charSequence.length(), charSequence);
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        final boolean computeEntryDir = (rtlText ? TextDirections.RTL : TextDirections.LTR).isRtl(charSequence.length(), charSequence);
        String s2 = "";
        final String rlm = BidiFormatter.RLM;
        final String lrm = BidiFormatter.LRM;
        final boolean isRtl = this.isRtl;
        // In an LTR context, LRM is prepended when the flag is set or the text enters
        // right-to-left. In an RTL context, RLM is prepended when the flag is clear or the text
        // enters left-to-right. Otherwise nothing is prepended.
        spannableStringBuilder.append(!isRtl && (computeEntryDir || getEntryDirection(charSequence) == 1) ? lrm
                : isRtl && (!computeEntryDir || getEntryDirection(charSequence) == -1) ? rlm : "");
        // Example: right-to-left text in an LTR context becomes U+202B RLE, then the text, then
        // U+202C PDF, so its internal order does not mix with its surroundings.
        if (rtlText != isRtl) {
            spannableStringBuilder.append(rtlText ? '\u202b' : '\u202a');
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append('\u202c');
        }
        else {
            spannableStringBuilder.append(charSequence);
        }
        final boolean computeExitDir = (rtlText ? TextDirections.RTL : TextDirections.LTR).isRtl(charSequence.length(), charSequence);
        // Mirrors the prefix rule, but uses the exit direction found by scanning back from the end
        // of the text.
        if (!isRtl && (computeExitDir || getExitDirection(charSequence) == 1)) {
            s2 = lrm;
        }
        else if (isRtl && (!computeExitDir || getExitDirection(charSequence) == -1)) {
            s2 = rlm;
        }
        spannableStringBuilder.append(s2);
        return spannableStringBuilder;
    }

    /**
     * Cursor over a text shared with both scans: index is the boundary between chars, and lastChar
     * is the last char read in either direction.
     */
    public static final class DirectionalityEstimator
    {
        public static final byte[] DIR_TYPE_CACHE;
        public int index;
        public final int length;
        public char lastChar;
        public final CharSequence text;

        static {
            // Holds the directionality of every char from U+0000 to U+06FF, 1,792 entries in all,
            // computed once when the class loads.
            DIR_TYPE_CACHE = new byte[1792];
            for (int i = 0; i < 1792; ++i) {
                DirectionalityEstimator.DIR_TYPE_CACHE[i] = Character.getDirectionality(i);
            }
        }

        public DirectionalityEstimator(final CharSequence text) {
            this.text = text;
            this.length = text.length();
        }

        /**
         * Moves index back by one char, or by two for a surrogate pair that ends just before it,
         * and returns that code point's directionality. The caller must ensure index is greater
         * than 0.
         */
        public final byte previousType() {
            this.lastChar = this.text.charAt(this.index - 1);
            if (Character.isLowSurrogate(this.lastChar)) {
                // A low surrogate with no high surrogate before it gives that char alone, so index
                // still drops by 1.
                final int codePointBefore = Character.codePointBefore(this.text, this.index);
                this.index -= Character.charCount(codePointBefore);
                return Character.getDirectionality(codePointBefore);
            }
            --this.index;
            final char lastChar = this.lastChar;
            if (lastChar < '\u0700') {
                return DirectionalityEstimator.DIR_TYPE_CACHE[lastChar];
            }
            return Character.getDirectionality(lastChar);
        }
    }
}
