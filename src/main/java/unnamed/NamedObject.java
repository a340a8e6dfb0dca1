package unnamed;

public interface NamedObject {
   default String getName() {
      // The runtime class's binary name, so nested classes include a '$' separator.
      return this.getClass().getName();
   }
}
