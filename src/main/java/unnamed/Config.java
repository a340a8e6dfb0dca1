/*
 * Annotation carrying an int level and a signature mode that defaults to SignatureMode.DEFAULT.
 */
package unnamed;

public @interface Config {

    int level();

    SignatureMode mode() default SignatureMode.DEFAULT;
}
