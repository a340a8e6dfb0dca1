package unnamed;

public final class HashMixer {

    // scrambles the bits of a hash code
    public static int mixK1(int hashCode) {
        return (int) (Integer.rotateLeft((int) (hashCode * -862048943L), 15) * 461845907L);
    }
}
