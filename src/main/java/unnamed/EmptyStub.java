/*
 * StubBase subclass that declares no members and overrides nothing.
 */
package unnamed;

public final class EmptyStub extends StubBase {
}
