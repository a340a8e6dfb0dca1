/*
 * Converts values into the JsonValue tree in two ways: toJsonValue maps plain Java values (null,
 * strings, numbers, booleans, maps, lists) recursively, and fromEntity maps a SettingsProto by its
 * kind, descending into its item list. Values of any other type or kind end in
 * Preconditions.checkStateFail.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ValueConverter2 {

    public static JsonValue toJsonValue(Object value) {
        if (value == null) {
            return JsonValue.NULL;
        }
        if (value instanceof String) {
            return new JsonString((String) value);
        }
        if (value instanceof Double) {
            return new JsonNumber((Double) value);
        }
        // Long and Integer become the same double-backed JsonNumber, so 5L gives 5.0; a long
        // beyond 2^53 is rounded to the nearest double.
        if (value instanceof Long) {
            return new JsonNumber(((Long) value).doubleValue());
        }
        if (value instanceof Integer) {
            return new JsonNumber(((Integer) value).doubleValue());
        }
        if (value instanceof Boolean) {
            return new JsonBoolean((Boolean) value);
        }
        if (value instanceof Map) {
            JsonObject jsonObject = new JsonObject();
            Map<?, ?> mapObj = (Map<?, ?>) value;
            String key;
            JsonValue item;
            // Each value is converted even when its key is null; null keys are then dropped, and
            // non-String keys use toString, so an Integer key 7 becomes "7".
            for (Object mapKey : mapObj.keySet()) {
                item = toJsonValue(mapObj.get(mapKey));
                if (mapKey != null) {
                    if (!(mapKey instanceof String)) {
                        key = mapKey.toString();
                    } else {
                        key = (String) mapKey;
                    }
                    jsonObject.put(key, item);
                }
            }
            return jsonObject;
        }
        if (value instanceof List) {
            JsonArray jsonArray = new JsonArray();
            List<?> listObj = (List<?>) value;
            for (Object listItem : listObj) {
                // Appending at index length() keeps the list's order in the array.
                jsonArray.add(jsonArray.length(), toJsonValue(listItem));
            }
            return jsonArray;
        }
        Preconditions.checkStateFail("Invalid value type");
        return null;
    }


    public static JsonValue fromEntity(SettingsProto settings) {
        // A null entity gives UNDEFINED, unlike toJsonValue, which gives NULL for null.
        if (settings == null) {
            return JsonValue.UNDEFINED;
        }

        // The kind is shifted down by one before the switch, so kinds 2 to 5 select string,
        // number, boolean and list; kind 3, for example, becomes case 2, a number.
        switch (settings.getKind() - 1) {
            case 1:
                return fromStringValue(settings);

            case 2:
                return fromNumberValue(settings);

            case 3:
                return fromBooleanValue(settings);

            case 4:
                return fromListValue(settings);
        }

        Preconditions.checkStateFail("Unknown type found. Cannot convert entity");
        return null;
    }

    private static JsonValue fromStringValue(SettingsProto settingsProto) {
        // Without flag four the string case yields JsonValue.EMPTY, while missing boolean and
        // number values become their own types holding null.
        return settingsProto.hasFlagFour() ? new JsonString(settingsProto.getCode()) : JsonValue.EMPTY;
    }

    private static JsonValue fromBooleanValue(SettingsProto settingsProto) {
        return settingsProto.hasFlagEight() ? new JsonBoolean(settingsProto.isEnabled()) : new JsonBoolean(null);
    }

    private static JsonValue fromNumberValue(SettingsProto settingsProto) {
        return settingsProto.hasFlagSixteen() ? new JsonNumber(settingsProto.getRatio()) : new JsonNumber(null);
    }

    private static JsonValue fromListValue(SettingsProto settingsProto) {
        final List<SettingsProto> settings = settingsProto.getItemList();
        final List<JsonValue> types = new ArrayList<>();
        // Each item recurses through fromEntity, so a null item becomes UNDEFINED and nested lists
        // nest; the entity's name tags the resulting array.
        for (final SettingsProto typedType : settings) {
            types.add(fromEntity(typedType));
        }
        return new JsonTaggedArray(settingsProto.getName(), types);
    }
}
