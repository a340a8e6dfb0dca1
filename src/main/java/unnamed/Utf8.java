/*
 * Measures, encodes and decodes UTF-8 between Java strings and byte arrays, and rejects malformed
 * input. encodedLength sizes the output without writing anything. CODER picks one Coder when the
 * class loads; both coders share one contract: encodeUtf8 writes into out from offset through
 * offset + length - 1 and returns the position after the last byte written, and decodeUtf8 reads
 * size bytes starting at index. Unpaired surrogates raise UnpairedSurrogateException, and bad byte
 * sequences raise CodingException.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class Utf8 {
    // Direct memory writes are only used off Android and where the runtime supports them.
    public static final Coder CODER =
        UnsafeMemory.HAS_UNSAFE_ARRAY_OPERATIONS
            && UnsafeMemory.HAS_UNSAFE_BYTE_BUFFER_OPERATIONS
            && !AndroidPlatform.isAndroid()
            ? new UnsafeCoder()
            : new ManualCoder();

    /**
     * Starts at one byte per UTF-16 char and adds extras: one for U+0080..U+07FF, two for other
     * BMP chars, and two per surrogate pair, which covers both of its chars. For example "aé€😀" is
     * 5 chars and 1+2+3+4 = 10 bytes.
     */
    public static int encodedLength(final String sequence) {
        int utf16Length = sequence.length();
        int utf8Length = utf16Length;
        int i = 0;
        // The leading ASCII run adds nothing beyond the base count.
        while (i < utf16Length && sequence.charAt(i) < 128) {
            i++;
        }
        while (i < utf16Length) {
            char c = sequence.charAt(i);
            // Below 0x800, (127 - c) >>> 31 is 1 only when c is above 127, because the difference
            // is then negative and its sign bit is shifted down.
            if (c < 2048) {
                // Adds one extra byte for characters in 0x80..0x7FF.
                utf8Length += (127 - c) >>> 31;
                i++;
                continue;
            }
            // From the first char at 0x800 or above, this inner loop handles the rest of the
            // string and then breaks the outer loop, so each char is counted once.
            int sequenceLength = sequence.length();
            while (i < sequenceLength) {
                c = sequence.charAt(i);
                if (c < 2048) {
                    utf8Length += (127 - c) >>> 31;
                } else {
                    // Chars at U+0800 or above take three bytes, two beyond the base; a surrogate
                    // pair takes four, so it also adds two and steps over its low half.
                    utf8Length += 2;
                    if (0xD800 <= c && c <= 0xDFFF) {
                        // codePointAt joins a high surrogate with a following low one; a lone
                        // surrogate, a leading low one or a high one at the end yields a value
                        // below U+10000 and is rejected.
                        final int cp = Character.codePointAt(sequence, i);
                        if (cp < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                            throw new UnpairedSurrogateException(i, sequenceLength);
                        }
                        i++;
                    }
                }
                i++;
            }
            break;
        }
        // With at most three bytes per char, the true total stays below 2^32 plus the char count,
        // so it wraps at most once and this test catches every overflow; adding 2^32 in the
        // message restores the exact figure.
        if (utf8Length < utf16Length) {
            throw new IllegalArgumentException(
                "UTF-8 length does not fit in int: "
                    + (utf8Length + (1L << 32)));
        }
        return utf8Length;
    }

    public static final class DecodeUtil {
        // Continuation bytes are 0x80..0xBF, i.e. -128..-65 as signed bytes.
        public static boolean isNotTrailingByte(byte b) {
            // True for -64..127, meaning ASCII or a lead byte, so the decoder uses it to reject a
            // sequence that is cut short.
            return b > -65;
        }
    }

    /**
     * Coder used off Android when UnsafeMemory reports support: it decodes through the String
     * constructor and encodes with UnsafeMemory.putByte.
     */
    public static final class UnsafeCoder extends Coder {

        @Override
        public final String decodeUtf8(
            final byte[] bytes,
            final int index,
            final int size) throws CodingException {
            Charset charset;
            // The String constructor replaces malformed bytes with U+FFFD instead of failing, so
            // the result alone cannot show that the input was bad.
            String s = new String(bytes, index, size, charset = Encodings.UTF_8);
            // A replacement character is only accepted if it was really part of the input.
            if (s.indexOf(65533) >= 0
                && !Arrays.equals(s.getBytes(charset), Arrays.copyOfRange(bytes, index, size + index))) {
                throw CodingException.invalidUtf8();
            }
            return s;
        }

        @Override
        public final int encodeUtf8(
            final String in,
            final byte[] out,
            final int offset,
            final int length) {
            // The position is a long, so offset + length cannot overflow int in the bound checks.
            long offsetInternal = offset;
            final long limit = offsetInternal + length;

            final int inLength = in.length();
            // Every char needs at least one byte, so more chars than window bytes can never fit;
            // the second test rejects a window that runs past the end of out. Once both tests
            // pass, the ASCII loop needs no per-byte limit check.
            if (inLength > length || out.length - length < offset) {
                throw new ArrayIndexOutOfBoundsException(
                    "Failed writing " + in.charAt(inLength - 1) + " at index " + (offset + length));
            }

            // Fast path for the leading run of ASCII characters.
            int i = 0;
            while (i < inLength) {
                char c = in.charAt(i);
                if (c >= 0x80) {
                    break;
                }
                UnsafeMemory.putByte(out, offsetInternal++, (byte) c);
                i++;
            }

            if (i == inLength) {
                // Successfully encoded the entire string.
                return (int) offsetInternal;
            }

            // Successfully encoded the ASCII portion, now deal with the rest.
            for (; i < inLength; i++) {
                char c = in.charAt(i);
                // Each branch also checks that enough room remains; a char that fits no branch
                // falls through to the final else.
                if (c < 0x80 && offsetInternal < limit) {
                    UnsafeMemory.putByte(out, offsetInternal++, (byte) c);
                } else if (c < 0x800 && offsetInternal <= limit - 2) { // 11 bits, two UTF-8 bytes
                    // Two-byte form: 0xF << 6 truncates to the lead 0xC0 plus the top five bits,
                    // so é U+00E9 becomes C3 A9.
                    UnsafeMemory.putByte(
                        out, offsetInternal++, (byte) ((0xF << 6) | (c >>> 6)));
                    UnsafeMemory.putByte(
                        out, offsetInternal++, (byte) (0x80 | (0x3F & c)));
                } else if ((c < Character.MIN_SURROGATE || Character.MAX_SURROGATE < c) && offsetInternal <= limit - 3) {
                    // Maximum single-char code point is 0xFFFF, 16 bits, three UTF-8 bytes
                    UnsafeMemory.putByte(
                        out, offsetInternal++, (byte) ((0xF << 5) | (c >>> 12)));
                    // After the lead E0 plus the top four bits, these write the two continuation
                    // bytes, so € U+20AC becomes E2 82 AC.
                    UnsafeMemory.putByte(
                        out, offsetInternal++, (byte) (0x80 | (0x3F & (c >>> 6))));
                    UnsafeMemory.putByte(
                        out, offsetInternal++, (byte) (0x80 | (0x3F & c)));
                } else if (offsetInternal <= limit - 4) {
                    // Minimum code point represented by a surrogate pair is 0x10000, 17 bits,
                    // four UTF-8 bytes
                    final char low;
                    // The high surrogate must be followed by a low one; ++i consumes the low half,
                    // so the reported index i - 1 is the high surrogate's.
                    if (i + 1 == inLength
                        || !Character.isSurrogatePair(c, (low = in.charAt(++i)))) {
                        throw new UnpairedSurrogateException(i - 1, inLength);
                    }
                    final int codePoint = Character.toCodePoint(c, low);
                    // Four-byte form of the joined code point, so U+1F600 from D83D DE00 becomes
                    // F0 9F 98 80.
                    UnsafeMemory.putByte(
                        out, offsetInternal++, (byte) ((0xF << 4) | (codePoint >>> 18)));
                    UnsafeMemory.putByte(
                        out, offsetInternal++, (byte) (0x80 | (0x3F & (codePoint >>> 12))));
                    UnsafeMemory.putByte(
                        out, offsetInternal++, (byte) (0x80 | (0x3F & (codePoint >>> 6))));
                    UnsafeMemory.putByte(
                        out, offsetInternal++, (byte) (0x80 | (0x3F & codePoint)));
                } else {
                    // If we are surrogates and we're not a surrogate pair, always throw an
                    // UnpairedSurrogateException instead of an ArrayIndexOutOfBoundsException.
                    if ((Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE)
                        && (i + 1 == inLength
                        || !Character.isSurrogatePair(c, in.charAt(i + 1)))) {
                        throw new UnpairedSurrogateException(i, inLength);
                    }
                    throw new ArrayIndexOutOfBoundsException(
                        "Failed writing " + c + " at index " + offsetInternal);
                }
            }

            // This is a position in out, not a count; the number of bytes written is this value
            // minus offset.
            return (int) offsetInternal;
        }
    }

    /**
     * Coder using plain array indexing, chosen on Android or when UnsafeMemory lacks support.
     */
    public static final class ManualCoder extends Coder {

        @Override
        public final String decodeUtf8(
            final byte[] bytes,
            final int index,
            final int size) throws CodingException {
            // OR-ing index, size and the bytes left after the range gives a negative result if any
            // of them is negative, so one test rejects every bad range; for example, length 10,
            // index 4 and size 8 leave -2.
            if ((index | size | bytes.length - index - size) < 0) {
                throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d",
                    Integer.valueOf(bytes.length), Integer.valueOf(index), Integer.valueOf(size)));
            }

            int offset = index;
            final int limit = offset + size;

            // size chars are always enough, because no sequence yields more chars than it has
            // bytes (four bytes give two chars).
            final char[] result = new char[size];
            int resultIndex = 0;

            while (offset < limit) {
                final byte b = bytes[offset];
                if (b < 0) {
                    break;
                }
                offset++;
                result[resultIndex++] = (char) b;
            }

            while (offset < limit) {
                byte b1 = bytes[offset++];
                // An ASCII byte in the mixed part starts another plain run, which is copied
                // without going back through the multibyte checks.
                if (b1 >= 0) {
                    result[resultIndex++] = (char) b1;
                    while (offset < limit) {
                        b1 = bytes[offset];
                        if (b1 < 0) {
                            break;
                        }
                        offset++;
                        result[resultIndex++] = (char) b1;
                    }
                } else if (b1 < -32) {
                    // Two-byte sequence
                    if (offset >= limit) {
                        throw CodingException.invalidUtf8();
                    }
                    final byte b2 = bytes[offset++];
                    // Leads below -62 (0xC2) are continuation bytes 0x80..0xBF or the overlong C0
                    // and C1, so they are rejected, as is a missing continuation byte.
                    if (b1 < -62 || DecodeUtil.isNotTrailingByte(b2)) {
                        throw CodingException.invalidUtf8();
                    }
                    result[resultIndex++] = (char) (((b1 & 0x1F) << 6) | (b2 & 0x3F));
                } else if (b1 < -16) {
                    // Three-byte sequence
                    if (offset >= limit - 1) {
                        throw CodingException.invalidUtf8();
                    }
                    final byte b2 = bytes[offset++];
                    final byte b3 = bytes[offset++];
                    // E0 (-32) needs a second byte of at least A0 (-96), or the form is overlong;
                    // ED (-19) with a second byte of A0 or more would encode a surrogate, which
                    // UTF-8 forbids.
                    if (DecodeUtil.isNotTrailingByte(b2)
                        || (b1 == -32 && b2 < -96)
                        || (b1 == -19 && b2 >= -96)
                        || DecodeUtil.isNotTrailingByte(b3)) {
                        throw CodingException.invalidUtf8();
                    }
                    result[resultIndex++] =
                        (char) (((b1 & 0x0F) << 12) | ((b2 & 0x3F) << 6) | (b3 & 0x3F));
                } else {
                    // Four-byte sequence, written out as a surrogate pair
                    if (offset >= limit - 2) {
                        throw CodingException.invalidUtf8();
                    }
                    final byte b2 = bytes[offset++];
                    final byte b3 = bytes[offset++];
                    final byte b4 = bytes[offset++];
                    // The shift expression is zero only for valid pairs of lead and second byte:
                    // F0 needs 90..BF, F1..F3 take any continuation, F4 needs 80..8F, and F5 or
                    // above always fails. This keeps code points in U+10000..U+10FFFF; for
                    // example, F4 90 gives 0x40000000 >> 30 = 1 and is rejected.
                    if (DecodeUtil.isNotTrailingByte(b2)
                        || (((b1 << 28) + (b2 + 112)) >> 30) != 0
                        || DecodeUtil.isNotTrailingByte(b3)
                        || DecodeUtil.isNotTrailingByte(b4)) {
                        throw CodingException.invalidUtf8();
                    }
                    final int codePoint =
                        ((b1 & 0x07) << 18) | ((b2 & 0x3F) << 12) | ((b3 & 0x3F) << 6) | (b4 & 0x3F);
                    // Splits the code point into a UTF-16 pair: 55232 is 0xD800 minus (0x10000 >>
                    // 10) and 56320 is 0xDC00, so U+1F600 gives D83D and DE00.
                    result[resultIndex] = (char) ((codePoint >>> 10) + 55232);
                    result[resultIndex + 1] = (char) ((codePoint & 0x3FF) + 56320);
                    resultIndex += 2;
                }
            }

            // Only the first resultIndex chars were filled; the rest of the array is dropped.
            return new String(result, 0, resultIndex);
        }

        @Override
        public final int encodeUtf8(
            final String in,
            final byte[] out,
            final int offset,
            final int length) {
            final int inLength = in.length();
            final int limit = length + offset;

            // Fast path for the leading run of ASCII characters.
            int i;
            for (i = 0; i < inLength; i++) {
                int index = i + offset;
                // There is no upfront size check here, so the ASCII loop also stops at the end of
                // the window.
                if (index >= limit) {
                    break;
                }
                char c = in.charAt(i);
                if (c >= 0x80) {
                    break;
                }
                out[index] = (byte) c;
            }

            if (i == inLength) {
                // Successfully encoded the entire string.
                return offset + inLength;
            }

            // Resumes after the ASCII run; if that run stopped at the window end, the next char
            // finds no room and reaches the final else.
            int position = offset + i;
            for (; i < inLength; i++) {
                char c = in.charAt(i);
                if (c < 0x80 && position < limit) {
                    out[position++] = (byte) c;
                } else if (c < 0x800 && position <= limit - 2) { // 11 bits, two UTF-8 bytes
                    // Same byte layouts as UnsafeCoder: a lead of C0, E0 or F0 plus the high bits,
                    // followed by 10xxxxxx continuation bytes.
                    out[position++] = (byte) ((0xF << 6) | (c >>> 6));
                    out[position++] = (byte) (0x80 | (0x3F & c));
                } else if ((c < Character.MIN_SURROGATE || Character.MAX_SURROGATE < c) && position <= limit - 3) {
                    // Maximum single-char code point is 0xFFFF, 16 bits, three UTF-8 bytes
                    out[position++] = (byte) ((0xF << 5) | (c >>> 12));
                    out[position++] = (byte) (0x80 | (0x3F & (c >>> 6)));
                    out[position++] = (byte) (0x80 | (0x3F & c));
                } else if (position <= limit - 4) {
                    // Minimum code point represented by a surrogate pair is 0x10000, 17 bits,
                    // four UTF-8 bytes
                    final char low;
                    // A missing or mismatched low half is reported at the high surrogate's index,
                    // because ++i has already moved past it.
                    if (i + 1 == inLength
                        || !Character.isSurrogatePair(c, (low = in.charAt(++i)))) {
                        throw new UnpairedSurrogateException(i - 1, inLength);
                    }
                    final int codePoint = Character.toCodePoint(c, low);
                    out[position++] = (byte) ((0xF << 4) | (codePoint >>> 18));
                    out[position++] = (byte) (0x80 | (0x3F & (codePoint >>> 12)));
                    out[position++] = (byte) (0x80 | (0x3F & (codePoint >>> 6)));
                    out[position++] = (byte) (0x80 | (0x3F & codePoint));
                } else {
                    // If we are surrogates and we're not a surrogate pair, always throw an
                    // UnpairedSurrogateException instead of an index error.
                    if ((Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE)
                        && (i + 1 == inLength
                        || !Character.isSurrogatePair(c, in.charAt(i + 1)))) {
                        throw new UnpairedSurrogateException(i, inLength);
                    }
                    // The overflow is reported by IndexErrors.failedWriting; the 0 below is
                    // returned only if that call returns.
                    IndexErrors.failedWriting(c, position);
                    return 0;
                }
            }

            // Position after the last byte written, the same as in UnsafeCoder.
            return position;
        }
    }

    /**
     * Contract for both coders; CODER holds the one in use.
     */
    public abstract static class Coder {

        public abstract String decodeUtf8(
            final byte[] bytes,
            final int index,
            final int size
        ) throws CodingException;

        public abstract int encodeUtf8(
            final String in,
            final byte[] out,
            final int offset,
            final int length
        );
    }

    /**
     * Raised for a high surrogate with no low surrogate after it, or for a stray low surrogate;
     * the message is built from the index and the string length.
     */
    public static final class UnpairedSurrogateException
        extends IllegalArgumentException {

        public UnpairedSurrogateException(int index, int length) {
            super(Texts.indexMessage("Unpaired surrogate at index ", index, length, " of "));
        }
    }
}
