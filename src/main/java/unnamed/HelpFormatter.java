/*
 * Prints command-line options as an aligned, wrapped help table. printOptions sorts the options
 * with comparator, builds each option's prefix such as " -a,--aaa <arg>" and finds the longest
 * one. It then pads every prefix to that length plus three spaces, appends the description and
 * breaks the row into lines with findWrapPosition, indenting continuation lines to the description
 * column. createPadding and rtrim build and tidy the pieces, and newLine separates lines.
 */
package unnamed;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public final class HelpFormatter {

    /**
     * Appended after each wrapped line and between options; printOptions uses it as is, so a null
     * value would be appended as the text null.
     */
    public String newLine;

    /**
     * Passed straight to Collections.sort, where a null comparator falls back to natural ordering.
     */
    public OptionComparator comparator;

    /**
     * Builds a string of length spaces; zero gives an empty string, and a negative length throws
     * from the StringBuffer constructor.
     */
    public static String createPadding(int length) {

        StringBuffer str = new StringBuffer(length);
        for (int i = 0; i < length; i++) {
            str.append(' ');
        }

        return str.toString();
    }

    /**
     * Returns where the first line of text should end for a width of 74, or -1 if no break is
     * needed or possible. A newline or tab at or before index 74 wins, returning the index just
     * after it; otherwise the last space, newline or carriage return at or before index 74 is
     * used, and failing that the first one after it. For a 100-character text whose last space
     * before index 74 is at 60, the result is 60.
     */
    public static int findWrapPosition(final String text) {

        int position;

        // startPos is fixed at 0, so every search begins at the start of text.
        final int startPos = 0;
        final int width = 74;

        // pos1 - позиция \n
        final int pos1 = text.indexOf('\n', startPos);

        // если перенос строки в пределах ширины
        if (pos1 != -1 && pos1 <= width) {
            // Returning one past the newline keeps it in the first piece; printOptions rtrims it
            // away before appending newLine.
            return pos1 + 1;
        }

        // pos2 - позиция \t
        final int pos2 = text.indexOf('\t', startPos);

        // если табуляция в пределах ширины
        if (pos2 != -1 && pos2 <= width) {
            // The tab is likewise kept in the first piece and removed by rtrim.
            return pos2 + 1;
        }

        // the text fits into one line
        if (width >= text.length()) {
            // Checked only after the newline and tab searches, so a short text that contains a
            // newline still breaks there.
            return -1;
        }

        // look for the last whitespace character before startPos+width
        for (position = width; position >= startPos; --position) {
            // Index 74 is safe to read because the length check above proves text is longer than
            // 74 characters.
            final char c = text.charAt(position);
            if (c == ' ' || c == '\n' || c == '\r') {
                break;
            }
        }

        // if we found it - just return
        if (position > startPos) {
            // A break found at index 0 is rejected, as is none found (position -1); both fall
            // through to the forward search.
            return position;
        }

        // if we didn't find one, look for the first whitespace character after startPos+width
        position = width;
        while (position < text.length()) {
            final char c = text.charAt(position);
            if (c == ' ' || c == '\n' || c == '\r') {
                break;
            }
            ++position;
        }

        // Reaching the end without whitespace returns -1, so a long unbroken word stays whole on
        // one over-long line.
        return position == text.length() ? -1 : position;
    }

    /**
     * Removes trailing characters for which Character.isWhitespace is true, newlines and tabs
     * included, and keeps leading ones; "ab" followed by a space and a newline becomes "ab". A
     * null s throws NullPointerException.
     */
    public static String rtrim(String s) {

        if (s.length() == 0) {
            return s;
        }

        // обрезаем пробелы с конца
        int pos = s.length();

        while (pos > 0 && Character.isWhitespace(s.charAt(pos - 1))) {
            --pos;
        }

        return s.substring(0, pos);
    }

    /**
     * Two passes over the sorted list: the first builds every prefix and records the longest
     * length in max; the second pads each prefix to max, adds the description, wraps it and
     * appends the lines to sb, which is written with a single println.
     */
    public final void printOptions(PrintWriter writer, CliOptions options) {

        // One leading space, three spaces before the description, and a width of 74, the same
        // width findWrapPosition uses internally.
        final int leftPadding = 1;
        final int descPadding = 3;
        final int width = 74;

        final StringBuffer sb = new StringBuffer();

        // first create list containing only <lpad>-a,--aaa where
        // -a is opt and --aaa is long opt; in parallel look for
        // the longest opt string
        int max = 0;
        final String lpad = createPadding(leftPadding);
        final String dpad = createPadding(descPadding);

        // Holds the prefixes in sorted order so the second loop can read them back by the running
        // index x.
        final java.util.List prefixList = new ArrayList();

        // Only the values of optionsByKey are printed, and sorting this copy leaves the map's
        // order untouched.
        final ArrayList optList = new ArrayList(options.optionsByKey.values());
        final OptionComparator comparator = this.comparator;

        Collections.sort(optList, comparator);

        for (Iterator it = optList.iterator(); it.hasNext();) {
            CliOption option = (CliOption) it.next();
            StringBuffer optBuf = new StringBuffer(8);

            String opt = option.opt;
            String longOpt = option.longOpt;

            // A long-only option gets three extra spaces so its -- lines up with the --aaa part of
            // options written as -a,--aaa; both put -- at index 4.
            if (opt == null) {
                optBuf.append(lpad).append("   " + "--").append(longOpt);
            }
            else {
                optBuf.append(lpad).append("-").append(option.opt);

                if (longOpt != null) {
                    optBuf.append(',').append("--").append(longOpt);
                }
            }

            // A positive argCount, or -2, adds the " <arg>" placeholder; 0 and other negative
            // values add none.
            if (option.argCount > 0 || option.argCount == -2) {

                optBuf.append(' ');
                optBuf.append("<arg>");
            }

            prefixList.add(optBuf);
            // max ends as the longest prefix length, for example 15 for " -a,--aaa <arg>".
            max = optBuf.length() > max ? optBuf.length() : max;
        }

        int x = 0;
        for (Iterator it = optList.iterator(); it.hasNext(); ) {

            CliOption option = (CliOption) it.next();
            // x stays in step with the iterator because both walk the same sorted optList.
            StringBuffer optBuf = new StringBuffer( prefixList.get(x++).toString() );

            if (optBuf.length() < max) {
                optBuf.append(createPadding( max - optBuf.length() ));
            }
            optBuf.append(dpad);

            // Continuation lines are indented to the description column: with max 15 and
            // descPadding 3 that is column 18.
            int nextLineTabStop = max + descPadding;

            if (option.description != null) {
                optBuf.append(option.description);
            }

            String text = optBuf.toString();

            final int pos = findWrapPosition(text);
            // -1 means the whole row fits within 74 columns or cannot be broken, so it is trimmed
            // and appended as one line.
            if (pos != -1) {

                sb.append(rtrim(text.substring(0, pos))).append(newLine);

                // If the description column is at or past the width, continuation lines fall back
                // to a one-space indent so text still fits.
                if (nextLineTabStop >= width) {
                    nextLineTabStop = 1;
                }

                // The remainder is trimmed at both ends before re-indenting, so spaces left after
                // the break point do not add to the indent.
                text = createPadding(nextLineTabStop) +
                         text.substring(pos).trim();

                // for each following line
                for (int pos2 = findWrapPosition(text);
                     pos2 != -1;
                     pos2 = findWrapPosition(text)) {

                    // If the text is still too wide and the only break found is the last padding
                    // space (index nextLineTabStop - 1), cutting there would emit a line of
                    // padding alone, so the line is cut hard at the width instead.
                    if (text.length() > width && pos2 == nextLineTabStop - 1) {
                        pos2 = width;
                    }
                    sb.append(rtrim(text.substring(0, pos2))).append(newLine);

                    text = createPadding(nextLineTabStop) + text.substring(pos2).trim();
                }

                sb.append(text);
            }
            else {

                sb.append(rtrim(text));
            }

            // newLine goes only between options; println supplies the final line end.
            if (it.hasNext()) {
                sb.append(newLine);
            }
        }

        writer.println(sb.toString());
    }

    /**
     * Orders options by sortKey ignoring case, so keys "help" and "Version" sort as help before
     * Version.
     */
    public static final class OptionComparator implements Comparator {

        @Override
        public final int compare(Object o1, Object o2) {

            CliOption opt1 = (CliOption) o1;
            CliOption opt2 = (CliOption) o2;
            return opt1.sortKey().compareToIgnoreCase(opt2.sortKey());
        }
    }
}
