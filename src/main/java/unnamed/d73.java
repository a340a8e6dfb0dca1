/*
 * Attaches one output to a processor. It gets a Surface from output.d1 on the processor's executor
 * with an f73 callback, hands the Surface to processor.a.g, and then records it in processor.h
 * keyed by the output.
 */
package unnamed;

import android.view.Surface;

public final class d73 implements Runnable {

    public final i73 a;
    public final mab b;

    public d73(i73 processor, mab output) {
        this.a = processor;
        this.b = output;
    }

    @Override
    public final void run() {
        i73 processor = this.a;
        u85 executor = processor.c;
        mab output = this.b;
        Surface surface = output.d1(executor, new f73(processor, output));
        processor.a.g(surface);
        processor.h.put(output, surface);
    }
}
