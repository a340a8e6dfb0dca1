/*
 * Seven flash modes: UNKNOWN, OFF, ON and four variants for auto, always, red-eye and external
 * flash.
 */
package unnamed;

public enum FlashMode2 {
    UNKNOWN,
    OFF,
    ON,
    ON_AUTO_FLASH,
    ON_ALWAYS_FLASH,
    ON_AUTO_FLASH_REDEYE,
    ON_EXTERNAL_FLASH;
}
