/*
 * Stirs key bytes into three int words using a 256-entry CRC table and a multiply-add step; update
 * resets the words and then feeds a whole key.
 */
package unnamed;

public final class Crc32Checksum {
    public static final int[] crcTable = new int[256];
    public final int[] state = new int[3];

    static {
        // Entry i is i shifted right eight times, XORed with the constant after each 1 bit that
        // drops out; entry 0 stays 0.
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int j = 0; j < 8; j++) {
                if ((crc & 1) == 1) {
                    crc = (crc >>> 1) ^ 0xedb88320;
                } else {
                    crc >>>= 1;
                }
            }
            crcTable[i] = crc;
        }
    }

    public final void update(char[] key) {
        // Resetting first makes the words depend only on this key, not on earlier calls.
        state[0] = 0x12345678;
        state[1] = 0x23456789;
        state[2] = 0x34567890;
        byte[] bytes = n6d.a(key);
        for (byte value : bytes) {
            updateByte((byte) (value & 0xff));
        }
    }

    public final void updateByte(byte input) {
        state[0] = (state[0] >>> 8) ^ crcTable[(state[0] ^ input) & 0xff];
        state[1] += (state[0] & 0xFF);
        // int arithmetic wraps modulo 2^32 here, so a large product does not raise an error.
        state[1] = state[1] * 134775813 + 1;
        state[2] = (state[2] >>> 8) ^ crcTable[(state[2] ^ (byte) (state[1] >> 24)) & 0xff];
    }
}
