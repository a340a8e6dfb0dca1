/*
 * Rebuilds a ChannelOptions map so that the entry under key contains the empty string and has it
 * selected, then returns the rebuilt options.
 */
package unnamed;

import java.util.Collections;

public final class PreferenceMapUpdater implements DataTransform {
    public final String key;

    public PreferenceMapUpdater(String str) {
        this.key = str;
    }

    @Override // unnamed.DataTransform
    public final Object apply(Object obj) {
        ChannelOptions options = (ChannelOptions) obj;
        ProtoDefaults defaults = PreferenceMapSupport.defaultInstance;
        StringListEntry defaultEntry = StringListEntry.getDefaultInstance();
        String key = this.key;
        // A key that is missing starts from the default StringListEntry.
        MessageBuilder entryBuilder = (StringListEntryBuilder) options.getOrDefault(key, defaultEntry).toBuilder();
        // The empty string is appended only when it is absent, so entries ["a"] become ["a", ""]
        // while ["", "a"] stay unchanged.
        if (!Collections.unmodifiableList(((StringListEntry) entryBuilder.instance).getEntries()).contains("")) {
            entryBuilder.copyOnWrite();
            ((StringListEntry) entryBuilder.instance).addEntry("");
        }
        MessageBuilder optionsBuilder = (ChannelOptionsBuilder) options.toBuilder();
        // The selection is set to the empty string whether or not it was already there, and the
        // result replaces any previous entry for key.
        entryBuilder.copyOnWrite();
        ((StringListEntry) entryBuilder.instance).setSelected("");
        StringListEntry entry = (StringListEntry) entryBuilder.build();
        optionsBuilder.copyOnWrite();
        ((ChannelOptions) optionsBuilder.instance).getMutableMap().put(key, entry);
        return (ChannelOptions) optionsBuilder.build();
    }
}
