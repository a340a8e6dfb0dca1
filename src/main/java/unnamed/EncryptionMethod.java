/*
 * The encryption methods: none, two ZIP standard variants, and AES.
 */
package unnamed;

public enum EncryptionMethod {
    NONE, ZIP_STANDARD, ZIP_STANDARD_VARIANT_STRONG, AES
}
