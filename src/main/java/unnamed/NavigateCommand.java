/*
 * A command node carrying a destination and a title. attach hands this node to the visitor's
 * visit, and describe renders it as, for example, "destination=home, title=Main", printing "null"
 * for unset fields.
 */
package unnamed;

public final class NavigateCommand
  extends LinkedNode2
{
  public String destination;
  public String title;
  
  public NavigateCommand(String destination, String title)
  {
    this.destination = destination;
    this.title = title;
  }
  
  @Override
  public final void attach(CommandVisitor visitor)
  {
    visitor.visit(this);
  }
  
  @Override
  public final String describe()
  {
    StringBuilder builder = new StringBuilder();
    builder.append("destination=");
    builder.append(destination);
    builder.append(", title=");
    builder.append(title);
    return builder.toString();
  }
  
  public NavigateCommand() {}
}
