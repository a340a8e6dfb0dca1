/*
 * Abstract property reference whose reflected form is itself. resolve delegates to the reflected
 * object's resolve. The five-argument constructor passes the receiver, owner, name, signature and
 * flags to the superclass.
 */
package unnamed;

public abstract class ReflectedInvokable extends SyntheticPropertyReference implements ReflectedProperty2 {
   public ReflectedInvokable() {
   }

   @Override
   public final ReflectedCallable computeReflected() {
      // getClass fails with a NullPointerException if the shared factory is null. Otherwise the
      // method returns this.
      ReflectionSupport.factory.getClass();
      return this;
   }

   @Override
   public final Object invoke(Object receiver, Object argument) {
      ((ConcreteReflectedInvokable)this).resolve();
      throw null;
   }

   @Override
   public final void resolve() {
      ((ReflectedProperty2)this.getReflected()).resolve();
   }

   public ReflectedInvokable(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }
}
