/*
 * Named key carrying a type and nullable and secret flags. The constructor checks that the name is
 * an ASCII identifier and derives a small bit mask from the instance's identity hash. Visiting
 * hands each element to a visitor together with the key's name.
 */
package unnamed;

import java.util.Iterator;

public class NamedKey
{
    public final String name;
    public final long bitMask;
    public final Class type;
    public final boolean nullable;
    public final boolean secret;

    public NamedKey(String identifier, Class type, boolean nullable, boolean secret)
    {
        int i = 0;
        // The first character must be an ASCII letter, otherwise construction fails at the end of
        // the constructor.
        if ((identifier.charAt(0) >= 'a' && identifier.charAt(0) <= 'z') || (identifier.charAt(0) >= 'A' && identifier.charAt(0) <= 'Z'))
        {
            for (int i2 = 1; i2 < identifier.length(); i2++)
            {
                char charAt = identifier.charAt(i2);
                // Later characters may be letters, digits or underscore, so "a_1" passes and "a-1"
                // fails on the hyphen.
                if ((charAt < 'a' || charAt > 'z') && ((charAt < 'A' || charAt > 'Z') && ((charAt < '0' || charAt > '9') && charAt != '_')))
                {
                    Preconditions5.fail("identifier must contain only ASCII letters, digits or underscore: ".concat(identifier));
                    throw null;
                }
            }
            this.name = identifier;
            this.type = type;
            this.nullable = nullable;
            this.secret = secret;
            // sets up to five bits chosen from 6-bit slices of the identity hash
            int identityHashCode = System.identityHashCode(this);
            long mask = 0L;
            while (i < 5)
            {
                i++;
                // Slices can repeat, so fewer than five distinct bits may be set. A hash of 65
                // gives slices 1, 1, 0, 0, 0 and a mask of 3.
                mask |= 1L << (identityHashCode & 63);
                identityHashCode >>>= 6;
            }
            this.bitMask = mask;
            return;
        }
        Preconditions5.fail("identifier must start with an ASCII letter: ".concat(identifier));
        throw null;
    }

    public void forEachElement(Iterator it, KeyVisitor visitor)
    {
        while (it.hasNext())
        {
            visit(it.next(), visitor);
        }
    }

    public void visit(Object obj, KeyVisitor visitor)
    {
        visitor.accept(obj, name);
    }

    @Override
    public final String toString()
    {
        Class cls = getClass();
        String typeName = type.getName();
        String className = cls.getName();
        // The capacity covers the class name, the key name and the type name, plus three separator
        // characters.
        StringBuilder builder = new StringBuilder(className.length() + 1 + name.length() + 1 + typeName.length() + 1);
        Logger3.appendAll(builder, className, "/", name, "[");
        return InternalLogger.appendAndToString(builder, typeName, "]");
    }
}
