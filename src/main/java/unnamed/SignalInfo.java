/*
 * Value class for a Crashlytics signal with a name, a code and an address, all final. equals and
 * hashCode combine the three fields by multiplying by 1000003 and XORing.
 */
package unnamed;

public final class SignalInfo extends CrashlyticsReport.Session.ReportEvent.Application.Execution.Signal {
  public final String name;
  public final String code;
  public final long address;

  /**
   * Parameters come in the order address, name, code, which differs from the order of the fields.
   */
  public SignalInfo(long address, String name, String code) {
    this.name = name;
    this.code = code;
    this.address = address;
  }

  @Override
  public final long getAddress() {
    return this.address;
  }

  @Override
  public final String getCode() {
    return this.code;
  }

  @Override
  public final String getName() {
    return this.name;
  }

  @Override // java.lang.Object
  public final String toString() {
    return "Signal{name=" + this.name + ", code=" + this.code + ", address=" + this.address + "}";
  }

  @Override // java.lang.Object
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof CrashlyticsReport.Session.ReportEvent.Application.Execution.Signal)) {
      return false;
    }
    CrashlyticsReport.Session.ReportEvent.Application.Execution.Signal signal =
        (CrashlyticsReport.Session.ReportEvent.Application.Execution.Signal) obj;
    // Any Signal with the same name, code and address, read through its getters, is equal; a null
    // name or code in this object throws NullPointerException.
    return this.name.equals(signal.getName()) && this.code.equals(signal.getCode()) && this.address == signal.getAddress();
  }

  @Override // java.lang.Object
  public final int hashCode() {
    int hashCode = (((this.name.hashCode() ^ 1000003) * 1000003) ^ this.code.hashCode()) * 1000003;
    long j = this.address;
    // The long address is folded into an int by XORing its two halves, so 0x100000002 gives 1 ^ 2
    // = 3, which is then XORed into the name-and-code hash.
    return ((int) (j ^ (j >>> 32))) ^ hashCode;
  }
}
