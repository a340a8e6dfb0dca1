/*
 * An argument variant carrying one fixed, immutable text value.
 */
package unnamed;

public final class StringArgument
  extends Arguments.Argument
{
  public final String text;
  
  public StringArgument(String text)
  {
    this.text = text;
  }
}
