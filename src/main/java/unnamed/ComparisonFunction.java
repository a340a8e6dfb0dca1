/*
 * Implements the binary comparison operators of a script evaluator with loose type coercion.
 * evaluate evaluates both arguments through pdeVar.b and picks the operator from the ordinal that
 * zhe.e gives for the function name. It returns JsonValue.f0 when the comparison holds and g0 when
 * it does not. The helpers turn ScriptScope values into strings through e(), compare a string and
 * a number as numbers through f(), and turn booleans into numbers before comparing.
 */
package unnamed;

import java.util.ArrayList;

public final class ComparisonFunction extends utd {
    public static boolean isLessThan(JsonValue lhs, JsonValue rhs) {
        if (lhs instanceof ScriptScope) {
            lhs = new JsonString(lhs.e());
        }
        if (rhs instanceof ScriptScope) {
            rhs = new JsonString(rhs.e());
        }
        // Two strings compare by String.compareTo, so "10" < "9" is true because '1' sorts before
        // '9'.
        if ((lhs instanceof JsonString) && (rhs instanceof JsonString)) {
            return ((JsonString) lhs).value.compareTo(((JsonString) rhs).value) < 0;
        }
        double left = lhs.f().doubleValue();
        double right = rhs.f().doubleValue();
        // Returns false if either side is NaN or if both sides are zero. Otherwise it returns
        // whether Double.compare gives a negative result. For example, 1 < 2 is true, while -0.0 <
        // 0.0 is false even though Double.compare ranks -0.0 lower.
        return !Double.isNaN(left) && !Double.isNaN(right) && ((left != 0.0d || right != 0.0d) && !((left == 0.0d && right == 0.0d) || Double.compare(left, right) >= 0));
    }

    /**
     * Values of the same class are compared directly. ltd and NullValue values equal any ltd or
     * NullValue. Numbers are equal unless either is NaN, strings are compared by e(), booleans by
     * g(), and other values only when they are the same reference. Values of different classes are
     * coerced and the check is retried. For example, JsonNumber 1 against JsonString "1" becomes 1
     * against the number f() gives for "1".
     */
    public static boolean isEqualTo(JsonValue a2, JsonValue b2) {
        if (a2.getClass().equals(b2.getClass())) {
            if (!(a2 instanceof ltd) && !(a2 instanceof NullValue)) {
                if (a2 instanceof JsonNumber) {
                    // NaN is never equal to anything, including another NaN.
                    return (Double.isNaN(a2.f().doubleValue()) || Double.isNaN(b2.f().doubleValue()) || a2.f().doubleValue() != b2.f().doubleValue()) ? false : true;
                } else if (a2 instanceof JsonString) {
                    return a2.e().equals(b2.e());
                } else {
                    if (a2 instanceof JsonBoolean) {
                        return a2.g().equals(b2.g());
                    }
                    return a2 == b2;
                }
            }
            return true;
        } else if (((a2 instanceof ltd) || (a2 instanceof NullValue)) && ((b2 instanceof ltd) || (b2 instanceof NullValue))) {
            return true;
        } else {
            if ((a2 instanceof JsonNumber) && (b2 instanceof JsonString)) {
                return isEqualTo(a2, new JsonNumber(b2.f()));
            }
            if ((a2 instanceof JsonString) && (b2 instanceof JsonNumber)) {
                return isEqualTo(new JsonNumber(a2.f()), b2);
            }
            // A boolean on either side becomes a number through f(). The retry may then coerce
            // again, for example a number against a string.
            if (a2 instanceof JsonBoolean) {
                return isEqualTo(new JsonNumber(a2.f()), b2);
            }
            if (b2 instanceof JsonBoolean) {
                return isEqualTo(a2, new JsonNumber(b2.f()));
            }
            if (((a2 instanceof JsonString) || (a2 instanceof JsonNumber)) && (b2 instanceof ScriptScope)) {
                return isEqualTo(a2, new JsonString(b2.e()));
            }
            if ((a2 instanceof ScriptScope) && ((b2 instanceof JsonString) || (b2 instanceof JsonNumber))) {
                return isEqualTo(new JsonString(a2.e()), b2);
            }
            return false;
        }
    }

    public static boolean isLessThanOrEqual(JsonValue lhs, JsonValue rhs) {
        if (lhs instanceof ScriptScope) {
            lhs = new JsonString(lhs.e());
        }
        if (rhs instanceof ScriptScope) {
            rhs = new JsonString(rhs.e());
        }
        // Returns false when the two sides are not both strings and either side is NaN. Otherwise
        // the result is the negation of rhs < lhs. For example, 2 <= 2 is true because
        // isLessThan(2, 2) is false.
        return !((!((lhs instanceof JsonString) && (rhs instanceof JsonString)) && (Double.isNaN(lhs.f().doubleValue()) || Double.isNaN(rhs.f().doubleValue()))) || isLessThan(rhs, lhs));
    }

    @Override
    public final JsonValue evaluate(String functionName, pde pdeVar, ArrayList params) {
        zhe.a(2, zhe.e(functionName).name(), params);
        JsonValue param0 = (JsonValue) params.get(0);
        JsonValue left = pdeVar.b.b(pdeVar, param0);
        JsonValue param1 = (JsonValue) params.get(1);
        JsonValue right = pdeVar.b.b(pdeVar, param1);
        boolean compareResult;
        // Dispatch on the ordinal of the operator named by functionName
        switch (zhe.e(functionName).ordinal()) {
            // Cases 39 and 40 use zhe.f and its negation, 23 and 48 use isEqualTo and its
            // negation, and 42 and 43 use the less-than helpers directly.
            case 39:
                compareResult = zhe.f(left, right);
                break;
            case 40:
                compareResult = !zhe.f(left, right);
                break;
            case 48:
                compareResult = !isEqualTo(left, right);
                break;
            case 23:
                compareResult = isEqualTo(left, right);
                break;
            case 42:
                compareResult = isLessThan(left, right);
                break;
            case 43:
                compareResult = isLessThanOrEqual(left, right);
                break;
            // Cases 38 and 37 swap the operands, so they compute left >= right and left > right.
            case 38:
                compareResult = isLessThanOrEqual(right, left);
                break;
            case 37:
                compareResult = isLessThan(right, left);
                break;
            default:
                // Any other ordinal goes to b(functionName), and the throw stops control from ever
                // reaching the return.
                b(functionName);
                throw null;
        }
        return compareResult ? JsonValue.f0 : JsonValue.g0;
    }
}
