/*
 * Three signature modes; nothing here attaches behaviour to any of them.
 */
package unnamed;

public enum SignatureMode {
    DEFAULT,
    SIGNED,
    FIXED;

}
