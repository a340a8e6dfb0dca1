/*
 * Float holder: a and b start at 1, h starts at 8, c to g start at 0, and i copies l3c.a at
 * construction.
 */
package unnamed;

public final class d86 {
    public float c;
    public float d;
    public float e;
    public float f;
    public float g;
    public float a = 1.0f;
    public float b = 1.0f;
    public float h = 8.0f;
    public long i;

    public d86() {
        int ignored = l3c.b;
        this.i = l3c.a;
    }
}
