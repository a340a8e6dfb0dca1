/*
 * A service component that only holds its delegate service instance.
 */
package unnamed;

public final class ServiceWrapper
  implements ServiceComponent
{
  public final ServiceInstance delegate;
  
  public ServiceWrapper(ServiceInstance delegate)
  {
    this.delegate = delegate;
  }
}
