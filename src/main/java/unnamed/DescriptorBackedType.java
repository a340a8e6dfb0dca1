/*
 * SpanNode subtype that carries a fixed set of extras. Both constructors check extras.frozen
 * through Checks.require before storing it. mergedExtras combines those extras with localExtras()
 * via SpanExtras.merge.
 */
package unnamed;

import java.util.UUID;

public abstract class DescriptorBackedType extends SpanNode {
  public final SpanExtras extras;

  @Override
  public final SpanExtras mergedExtras() {
    return SpanExtras.merge(extras, localExtras());
  }
  public DescriptorBackedType(String name, SpanNode parent, SpanExtras extras, SpanSettings settings) {
    super(name, parent, settings);
    Checks.require(extras.frozen);
    this.extras = extras;
  }
  public DescriptorBackedType(String name, UUID id, String version, SpanExtras extras, SpanSettings settings) {
    super(name, id, version, settings);
    Checks.require(extras.frozen);
    this.extras = extras;
  }
}
