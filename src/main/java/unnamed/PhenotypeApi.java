/*
 * Declares the single service API descriptor, built when the class loads from a new client builder
 * and key under its API name.
 */
package unnamed;

public final class PhenotypeApi {
   @Deprecated
   public static final ServiceApi API;

   static {
      ServiceApi.Key key = new ServiceApi.Key();
      PhenotypeClientBuilder builder = new PhenotypeClientBuilder();
      API = new ServiceApi("Phenotype.API", builder, key);
   }

}
