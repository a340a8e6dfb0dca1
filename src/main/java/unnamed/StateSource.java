package unnamed;

/**
 * Поставщик экземпляра {@link DatabaseConnection}
 */
public interface StateSource {
   /**
    * Implementations decide whether each call yields the same connection.
    */
   DatabaseConnection getSource();
}
