/*
 * Holds a keyed filter condition and provides static evaluators that test a BigDecimal or a String
 * against a filter description. Each evaluator returns TRUE or FALSE for a decided match. It
 * returns null when the filter is incomplete, malformed or of an unhandled type, so callers must
 * treat null as undecided. applyNegation then flips a decided result and passes null through.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class FilterCondition {
    public final String key;
    public final int kind;
    public Boolean boolValue = null;
    public Boolean negatedValue = null;
    public Long longValue = null;
    public Long otherLongValue = null;

    public FilterCondition(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    public abstract int getKind();

    public abstract boolean isNegated();

    public abstract boolean isEmpty();

    public static Boolean evaluateNumber(BigDecimal bigDecimal, nbe filter, double d) {
        BigDecimal min;
        BigDecimal max;
        BigDecimal value;
        vm8.h(filter);
        // A G() of 1 is rejected. Type 5 is a range and needs both B() and D() set; any other type
        // needs z().
        if (!filter.w() || filter.G() == 1) {
            return null;
        }
        if (filter.G() == 5) {
            if (!filter.B() || !filter.D()) {
                return null;
            }
        } else if (!filter.z()) {
            return null;
        }
        int comparisonType = filter.G();
        // Bound strings must pass pff.K and parse as BigDecimal; a parse failure yields null
        // rather than an exception.
        if (filter.G() == 5) {
            if (!pff.K(filter.C()) || !pff.K(filter.E())) {
                return null;
            }
            try {
                min = new BigDecimal(filter.C());
                max = new BigDecimal(filter.E());
                value = null;
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            if (!pff.K(filter.A())) {
                return null;
            }
            try {
                value = new BigDecimal(filter.A());
                min = null;
                max = null;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (comparisonType == 5) {
            if (min == null) {
                return null;
            }
        } else if (value == null) {
            return null;
        }
        // Cases are shifted by one: case 1 is type 2 (less than), 2 is type 3 (greater than), 3 is
        // type 4 (equality) and 4 is type 5 (inclusive range). compareTo ignores scale, so 1.0
        // equals 1.00.
        switch (comparisonType - 1) {
            case 1:
                if (value != null) {
                    return Boolean.valueOf(bigDecimal.compareTo(value) < 0);
                }
                break;
            case 2:
                if (value != null) {
                    return Boolean.valueOf(bigDecimal.compareTo(value) > 0);
                }
                break;
            case 3:
                if (value != null) {
                    // A nonzero d widens equality to the open interval value±2d. With value 10 and
                    // d 0.5, 9.5 and 10.9 pass but 9 and 11 fail. new BigDecimal(d) takes the
                    // exact binary value of d.
                    if (d != 0.0d) {
                        return Boolean.valueOf(bigDecimal.compareTo(value.subtract(new BigDecimal(d).multiply(new BigDecimal(2)))) > 0 && bigDecimal.compareTo(value.add(new BigDecimal(d).multiply(new BigDecimal(2)))) < 0);
                    }
                    return Boolean.valueOf(bigDecimal.compareTo(value) == 0);
                }
                break;
            case 4:
                if (min != null) {
                    // max is non-null here because both bounds were parsed together.
                    return Boolean.valueOf(bigDecimal.compareTo(min) >= 0 && bigDecimal.compareTo(max) <= 0);
                }
                break;
            default:
                break;
        }
        return null;
    }

    // Flips the value when negate is set; a missing value stays missing.
    public static Boolean applyNegation(Boolean value, boolean negate) {
        if (value == null) {
            return null;
        }
        return value.booleanValue() != negate;
    }

    public static Boolean evaluateString(String str, fce filter, uge log) {
        String expression;
        List expressions;
        vm8.h(filter);
        // Null input or an E() of 1 gives null. Type 7 is list membership and needs C() items;
        // other types need x().
        if (str == null || !filter.w() || filter.E() == 1) {
            return null;
        }
        if (filter.E() == 7) {
            if (filter.C() == 0) {
                return null;
            }
        } else if (!filter.x()) {
            return null;
        }
        int matchType = filter.E();
        boolean caseSensitive = filter.A();
        // Regex (2) and list (7) patterns keep their case. Other patterns are upper-cased with
        // Locale.ENGLISH when matching is case-insensitive.
        if (caseSensitive || matchType == 2 || matchType == 7) {
            expression = filter.y();
        } else {
            expression = filter.y().toUpperCase(Locale.ENGLISH);
        }
        if (filter.C() == 0) {
            expressions = null;
        } else {
            List<String> items = filter.B();
            if (caseSensitive) {
                expressions = items;
            } else {
                // Case-insensitive list items are upper-cased into a new unmodifiable copy, so
                // membership compares like with like.
                ArrayList arrayList = new ArrayList(items.size());
                for (String item : items) {
                    arrayList.add(item.toUpperCase(Locale.ENGLISH));
                }
                expressions = Collections.unmodifiableList(arrayList);
            }
        }
        String regex = matchType == 2 ? expression : null;
        if (matchType == 7) {
            if (expressions == null || expressions.isEmpty()) {
                return null;
            }
        } else if (expression == null) {
            return null;
        }
        // The input is upper-cased to match the pattern, except for regex, which gets the
        // case-insensitive flag instead. For example, "abc" tested with begins-with "ab" becomes
        // "ABC" against "AB" and yields TRUE.
        if (!caseSensitive && matchType != 2) {
            str = str.toUpperCase(Locale.ENGLISH);
        }
        // Shifted by one like the numeric switch: 2 is a full regex match, 3 starts with, 4 ends
        // with, 5 contains, 6 equals and 7 is in list.
        switch (matchType - 1) {
            case 1:
                if (regex != null) {
                    try {
                        // 66 = CASE_INSENSITIVE | UNICODE_CASE
                        return Boolean.valueOf(Pattern.compile(regex, true == caseSensitive ? 0 : 66).matcher(str).matches());
                    } catch (PatternSyntaxException e) {
                        // An invalid pattern is logged through log when one is given, and the
                        // result is null.
                        if (log != null) {
                            log.i.b(regex, "Invalid regular expression in REGEXP audience filter. expression");
                        }
                    }
                }
                break;
            case 2:
                return Boolean.valueOf(str.startsWith(expression));
            case 3:
                return Boolean.valueOf(str.endsWith(expression));
            case 4:
                return Boolean.valueOf(str.contains(expression));
            case 5:
                return Boolean.valueOf(str.equals(expression));
            case 6:
                if (expressions != null) {
                    return Boolean.valueOf(expressions.contains(str));
                }
                break;
            default:
                break;
        }
        return null;
    }
}
