/*
 * A callback that receives a profile state together with the source that produced it.
 */
package unnamed;

public interface ResultListener
{
  public abstract void onResult(ResultSource source, ProfileState state);
}
