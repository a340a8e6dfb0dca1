/*
 * Builds an indented text dump of message objects by reflection. printMessage collects a class's
 * setter names, has-methods and public zero-argument getters, then walks the getters in name order
 * and hands each list, map or set field and each unknown field to printField. printField writes
 * one line per value, converts the name to snake_case, quotes and escapes strings and byte
 * sequences, and recurses into nested messages and map entries inside braces with two more spaces
 * of indent. Lists and maps are flattened into repeated fields sharing one name.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class TextFormatter {
    /**
     * Holds 80 spaces that are appended in slices, so indenting builds no new strings.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    public static void appendIndent(int indent, StringBuilder builder) {
        // Appends in chunks of at most 80: indent 170 gives 80, 80, then 10 spaces; zero or
        // negative appends nothing.
        while (indent > 0) {
            int length = indent <= 80 ? indent : 80;
            builder.append(SPACES, 0, length);
            indent -= length;
        }
    }

    public static void printField(StringBuilder builder, int indent, String name, Object value) {
        // Each element becomes its own field with the same name; an empty list prints nothing.
        if (value instanceof List) {
            Iterator iterator = ((List) value).iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                printField(builder, indent, name, element);
            }
            return;
        }
        // Each entry prints as a braced block named after the map, holding key and value fields.
        if (value instanceof Map) {
            Iterator it = ((Map) value).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                printField(builder, indent, name, entry);
            }
            return;
        }
        // Every field starts on a new line, so output begins with a newline.
        builder.append('\n');
        appendIndent(indent, builder);
        boolean isEmpty = name.isEmpty();
        String fieldName = name;
        if (!isEmpty) {
            // camelCase -> snake_case
            StringBuilder sb = new StringBuilder();
            // Example: fooBarURL becomes foo_bar_u_r_l, since every uppercase letter after the
            // first gets its own underscore; numeric names from unknown fields pass through
            // unchanged.
            sb.append(Character.toLowerCase(name.charAt(0)));
            for (int i = 1; i < name.length(); i++) {
                char c = name.charAt(i);
                if (Character.isUpperCase(c)) {
                    sb.append("_");
                }
                sb.append(Character.toLowerCase(c));
            }
            fieldName = sb.toString();
        }
        builder.append(fieldName);
        if (value instanceof String) {
            builder.append(": \"");
            String text = (String) value;
            boolean hasQuote = false;
            boolean hasApostrophe = false;
            boolean hasBackslash = false;
            boolean escaped = false;
            for (int i = 0; i < text.length(); i++) {
                char charAt = text.charAt(i);
                // Printable ASCII runs from space to tilde; the flags record which characters will
                // need a backslash.
                if (charAt >= ' ' && charAt <= '~') {
                    if (charAt != '\"') {
                        if (charAt != '\'') {
                            if (charAt == '\\') {
                                hasBackslash = true;
                            }
                        } else {
                            hasApostrophe = true;
                        }
                    } else {
                        hasQuote = true;
                    }
                } else {
                    // Non-printable characters: escape the UTF-8 bytes of the whole string instead
                    text = TextEscaper.escape(text.getBytes(StandardCharsets.UTF_8));
                    // The flag skips the replacements below, so the output of TextEscaper is
                    // appended as it is.
                    escaped = true;
                    break;
                }
            }
            if (!escaped) {
                if (hasBackslash) {
                    // Backslashes are doubled first so the backslashes added before quotes are not
                    // doubled again; example: it's becomes it\'s, not it\\'s.
                    text = text.replace("\\", "\\\\");
                }
                if (hasApostrophe) {
                    text = text.replace("'", "\\'");
                }
                if (hasQuote) {
                    text = text.replace("\"", "\\\"");
                }
            }
            builder.append(text);
            builder.append('\"');
            return;
        }
        if (value instanceof ByteSequence) {
            builder.append(": \"");
            // Byte sequences are always escaped byte by byte, whatever their content.
            String escape = TextEscaper.escape(((ByteSequence) value).toByteArray());
            builder.append(escape);
            builder.append('\"');
            return;
        }
        if (!(value instanceof ProtoMessage)) {
            // Numbers, booleans, enums and null are written after ": " through their string form.
            if (!(value instanceof Map.Entry)) {
                builder.append(": ");
                builder.append(value);
                return;
            }
            // Key and value print two spaces deeper, and the closing brace returns to the entry's
            // own indent.
            int childIndent = indent + 2;
            builder.append(" {");
            Map.Entry mapEntry = (Map.Entry) value;
            printField(builder, childIndent, "key", mapEntry.getKey());
            printField(builder, childIndent, "value", mapEntry.getValue());
            builder.append("\n");
            appendIndent(indent, builder);
            builder.append("}");
            return;
        }
        builder.append(" {");
        // Nested messages recurse with two more spaces, and the closing brace aligns with the
        // field name.
        printMessage((ProtoMessage) value, builder, indent + 2);
        builder.append("\n");
        appendIndent(indent, builder);
        builder.append("}");
    }

    public static void printMessage(ProtoMessage message, StringBuilder sb, int indent) {
        // Setter names only decide which getters count as fields; getters sit in a TreeMap, so
        // fields print in alphabetical order of getter name.
        HashSet setterNames = new HashSet();
        HashMap hasMethods = new HashMap();
        TreeMap getters = new TreeMap();
        for (Method method : message.getClass().getDeclaredMethods()) {
            if (!Modifier.isStatic(method.getModifiers())) {
                // Names shorter than three characters can't hold a set, has or get prefix.
                if (method.getName().length() < 3) {
                    continue;
                } else if (method.getName().startsWith("set")) {
                    setterNames.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hasMethods.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        getters.put(method.getName(), method);
                    }
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) getters.entrySet()) {
            String fieldName = ((String) entry.getKey()).substring(3);
            // Example: getItemsList returning List prints each element as a field named items;
            // OrBuilderList getters and a bare getList are excluded.
            if (fieldName.endsWith("List") && !fieldName.endsWith("OrBuilderList") && !fieldName.equals("List")) {
                Method listGetter = (Method) entry.getValue();
                if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
                    printField(sb, indent, fieldName.substring(0, fieldName.length() - 4), ProtoMessage.invokeGetter(listGetter, message));
                    continue;
                }
            }
            // Likewise getTagsMap returning a public, non-deprecated Map prints its entries under
            // tags; a getter failing these checks falls through to the setter test.
            if (fieldName.endsWith("Map") && !fieldName.equals("Map")) {
                Method mapGetter = (Method) entry.getValue();
                if (mapGetter != null && mapGetter.getReturnType().equals(Map.class)
                        && !mapGetter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapGetter.getModifiers())) {
                    printField(sb, indent, fieldName.substring(0, fieldName.length() - 3), ProtoMessage.invokeGetter(mapGetter, message));
                    continue;
                }
            }
            // Only fields with a setter; a "...Bytes" getter that mirrors another getter is skipped
            if (setterNames.contains("set".concat(fieldName))
                    && (!fieldName.endsWith("Bytes") || !getters.containsKey("get".concat(fieldName.substring(0, fieldName.length() - 5))))) {
                // Example: for NameBytes the 5-character suffix is dropped to look up getName; if
                // it exists, the bytes getter is not printed.
                Method getter = (Method) entry.getValue();
                Method hasMethod = (Method) hasMethods.get("has".concat(fieldName));
                if (getter != null) {
                    Object fieldValue = ProtoMessage.invokeGetter(getter, message);
                    boolean isSet;
                    if (hasMethod == null) {
                        // Without a has-method a field counts as set when it differs from its default value
                        if (fieldValue instanceof Boolean) {
                            isSet = (Boolean) fieldValue;
                        } else if (fieldValue instanceof Integer) {
                            isSet = ((Integer) fieldValue).intValue() != 0;
                        } else if (fieldValue instanceof Float) {
                            // Raw bits make -0.0 and NaN count as set, while 0.0 does not.
                            if (Float.floatToRawIntBits(((Float) fieldValue).floatValue()) != 0) {
                                isSet = true;
                            } else {
                                isSet = false;
                            }
                        } else if (fieldValue instanceof Double) {
                            isSet = Double.doubleToRawLongBits(((Double) fieldValue).doubleValue()) != 0;
                        } else if (fieldValue instanceof String) {
                            isSet = !fieldValue.equals("");
                        } else if (fieldValue instanceof ByteSequence) {
                            // Byte sequences count as set when they differ from the shared empty
                            // instance.
                            isSet = !fieldValue.equals(ByteSequence.EMPTY);
                        } else if (fieldValue instanceof DefaultInstanceMessage) {
                            // A sub-message is unset only when it is the very same object as its
                            // default instance; an equal but distinct copy still prints.
                            isSet = fieldValue != ((DefaultInstanceMessage) fieldValue).getDefaultInstance();
                        } else {
                            // Enums at ordinal 0 are treated as defaults; any other value,
                            // including null, counts as set.
                            isSet = fieldValue instanceof Enum ? ((Enum) fieldValue).ordinal() != 0 : true;
                        }
                    } else {
                        // A has-method decides alone, so an explicitly set default value still
                        // prints.
                        isSet = (Boolean) ProtoMessage.invokeGetter(hasMethod, message);
                    }
                    if (isSet) {
                        printField(sb, indent, fieldName, fieldValue);
                    }
                }
            }
        }
        if (message instanceof ExtensibleMessage) {
            Iterator it = ((ExtensibleMessage) message).extensions.iterator();
            if (it.hasNext()) {
                EmptyMessageStub extensionKey = (EmptyMessageStub) ((Map.Entry) it.next()).getKey();
                throw null;
            }
        }
        UnknownFields unknownFields = message.unknownFields;
        if (unknownFields != null) {
            // Unknown fields print after all known ones; example: tag 26 gives 26 >>> 3 = 3,
            // printed as a field named 3.
            for (int i = 0; i < unknownFields.count; i++) {
                // tag >>> 3 is the field number
                printField(sb, indent, String.valueOf(unknownFields.tags[i] >>> 3), unknownFields.values[i]);
            }
        }
    }
}
