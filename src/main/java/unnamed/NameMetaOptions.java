/*
 * Name table of three keys that a JSON reader matches by position.
 */
package unnamed;

public final class NameMetaOptions {
    public static final LottieJsonReader.Builder NAMES = LottieJsonReader.Builder.of("nm", "mm", "hd");
}
