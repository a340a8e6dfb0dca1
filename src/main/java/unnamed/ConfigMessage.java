/*
 * Message class built on GeneratedMessage: a static default instance is registered when the class
 * loads, and builders, new instances and the parser are all derived from it through dynamicMethod,
 * which dispatches on an operation number. Presence of singular fields is tracked as bits in zzb
 * (0x1 sequence, 0x2 name, 0x80 metadata, 0x200 device info), and the message-typed getters return
 * the type's default instance when the field is unset. Every repeated field starts as the shared
 * ProtoLists.EMPTY, and setEvents copies its list to a mutable one before the first write.
 */
package unnamed;

import java.util.List;
import android.nfc.Tag;
import kotlin.Metadata;

public final class ConfigMessage extends GeneratedMessage implements ConfigMessageOrBuilder {
  /**
   * Lazily created parser; volatile so the double-checked locking in dynamicMethod publishes it
   * fully to other threads.
   */
  private static volatile Parser zzx;
  /**
   * Shared default instance, created before the static block registers it because static
   * initializers run in source order.
   */
  private static final ConfigMessage zzw = new ConfigMessage();
  /**
   * Presence bits for singular fields; each has* method tests one bit.
   */
  private int zzb;
  private long zze;
  private int zzg;
  private boolean zzl;
  private Metadata zzq;
  private ConfigSection zzr;
  private DeviceInfo zzs;
  private ConfigOptions zzt;
  private ConfigSettings zzu;
  private String zzf = "";
  private ProtoList zzh = ProtoLists.EMPTY;
  /**
   * zzi, zzj, zzm and zzn start as the same object as zzh, so until replaced they all alias
   * ProtoLists.EMPTY.
   */
  private ProtoList zzi = zzh;
  private ProtoList zzj = zzh;
  private String zzk = "";
  private ProtoList zzm = zzh;
  private ProtoList zzn = zzh;
  private String zzo = "";
  private String zzp = "";
  private IntProtoList zzv = IntArrayList.EMPTY_LIST;

  static {
    // Registration ties the default instance to this class for GeneratedMessage's lookups.
    GeneratedMessage.registerDefaultInstance(ConfigMessage.class, zzw);
  }

  public static ConfigMessageBuilder newBuilder() {
    return (ConfigMessageBuilder) zzw.createBuilder();
  }

  public static ConfigMessage getDefaultInstance() {
    return zzw;
  }

  public final ProtoList getDefaultList() {
    return zzh;
  }

  public final int getEventsCount() {
    return zzi.size();
  }

  public final Event getEvents(int index) {
    return (Event) zzi.get(index);
  }

  public final List getExperimentsList() {
    return zzj;
  }

  public final ProtoList getTagsList() {
    return zzm;
  }

  public final int getTagsCount() {
    return zzm.size();
  }

  public final ProtoList getBundlesList() {
    return zzn;
  }

  public final String getLocale() {
    return zzo;
  }

  public final boolean hasMetadata() {
    return (zzb & 0x80) != 0;
  }

  public final Metadata getMetadata() {
    Metadata metadata = this.zzq;
    // Presence is tracked separately in bit 0x80; this getter only checks for null and substitutes
    // the default instance.
    return metadata == null ? Metadata.getDefaultInstance() : metadata;
  }

  public final boolean hasDeviceInfo() {
    return (zzb & 0x200) != 0;
  }

  public final DeviceInfo getDeviceInfo() {
    DeviceInfo deviceInfo = this.zzs;
    return deviceInfo == null ? DeviceInfo.getDefaultInstance() : deviceInfo;
  }

  public final IntProtoList getFeaturesList() {
    return zzv;
  }

  public final void setEvents(int index, Event event) {
    ProtoList events = this.zzi;
    // Copy the list before writing if it is still the shared immutable one
    if (!events.isModifiable()) {
      this.zzi = ProtoListCopier.mutableCopy(events);
    }
    this.zzi.set(index, event);
  }

  /**
   * Replaces the list instead of clearing it in place, so a list previously returned by
   * getExperimentsList keeps its elements.
   */
  public final void clearExperiments() {
    zzj = ProtoLists.EMPTY;
  }

  public final void clearTags() {
    zzm = ProtoLists.EMPTY;
  }

  @Override
  public final Object dynamicMethod(int method) {
    // Operation numbers are shifted down by one, e.g. method 4 gives index 3 and returns a new
    // ConfigMessage.
    int index = method - 1;
    if (index == 0) {
      // Index 0 always answers with the byte 1.
      return (byte) 1;
    }
    if (index == 2) {
      // Field names and element types for the message schema
      Object[] objects = {"", "", "", "", "", ConfigEntry.class, "", Event.class, "", Experiment.class, "",
              "", "", Tag.class, "", BundleEntry.class, "", "", "", "", "", "", "", ""};
      // A new RawMessageInfo is built on every call, pairing the default instance with the schema
      // array.
      ConfigMessage defaultInstance = ConfigMessage.zzw;
      return new RawMessageInfo(defaultInstance,
              "",
              objects);
    }
    if (index == 3) {
      return new ConfigMessage();
    }
    if (index == 4) {
      return new ConfigMessageBuilder(ConfigMessage.zzw);
    }
    if (index == 5) {
      return ConfigMessage.zzw;
    }
    // Any index other than 0, 2, 3, 4, 5 or 6, including 1, reaches throw null, which raises a
    // NullPointerException.
    if (index != 6) {
      throw null;
    }
    // Fast path reads the volatile field without locking; the second read inside the lock ensures
    // only one InstanceFactory is stored when threads race.
    Parser parser = ConfigMessage.zzx;
    if (parser == null) {
      Parser created;
      synchronized (ConfigMessage.class) {
        created = ConfigMessage.zzx;
        if (created == null) {
          created = new InstanceFactory(ConfigMessage.zzw);
          ConfigMessage.zzx = created;
        }
      }
      return created;
    }
    return parser;
  }

  public final boolean hasSequence() {
    return (zzb & 1) != 0;
  }

  /**
   * Returns zze whether or not bit 0x1 is set; a long field defaults to 0.
   */
  public final long getSequence() {
    return zze;
  }

  public final boolean hasName() {
    return (zzb & 2) != 0;
  }

  public final String getName() {
    return zzf;
  }
}
