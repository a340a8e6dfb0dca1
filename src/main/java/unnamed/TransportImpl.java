/*
 * Sends events through an uploader. a first checks the stored name and transformer, then wraps
 * them with the event, encoder and context in a pl0 request. It fills an hk0 builder with the
 * name, the encoded payload, optional product data and two values from the uploader. Finally it
 * passes the built event to the uploader's scheduler along with a derived context and the
 * callback. b does the same with a new j5c as the callback.
 */
package unnamed;

import java.util.HashMap;

public final class TransportImpl<T> implements m4c<T> {
    public final String transportName;
    public final z5c uploader;
    public final r3c<T, byte[]> transformer;
    public final yc3 encoder;
    public final fm0 transportContext;

    public TransportImpl(
            fm0 transportContext,
            String transportName,
            yc3 encoder,
            r3c transformer,
            z5c uploader) {
        this.transportContext = transportContext;
        this.transportName = transportName;
        this.encoder = encoder;
        this.transformer = transformer;
        this.uploader = uploader;
    }

    /**
     * A null name or transformer ends at l61.b with a message, and nothing is scheduled.
     */
    @Override
    public final void a(gk0 event, b6c callback) {
        String transportName = this.transportName;
        if (transportName != null) {
            r3c<T, byte[]> transformer = this.transformer;
            if (transformer != null) {
                fm0 transportContext = this.transportContext;
                yc3 encoder = this.encoder;
                pl0 request = new pl0(transportContext, transportName, event, transformer, encoder);
                z5c runtime = this.uploader;
                r3a scheduler = runtime.c;
                p4c requestContext = request.a;
                gk0 requestEvent = request.c;
                // The scheduled context comes from requestContext.e applied to the event's b
                // value, not from transportContext directly.
                fm0 eventContext = requestContext.e(requestEvent.b);
                hk0.a builder = new hk0.a();
                // A fresh map is given to each builder so no two events share one.
                builder.f = new HashMap<>();
                // Both values are taken at call time from the uploader's a and b members.
                builder.d = runtime.a.b();
                builder.e = runtime.b.b();
                String name = request.b;
                if (name != null) {
                    builder.a = name;
                    // The transformer turns the event's a value into the payload bytes, which are
                    // paired with the request's encoder.
                    byte[] payload = (byte[]) ((r3c) request.d).apply(requestEvent.a);
                    builder.c = new pc3(request.e, payload);
                    requestEvent.getClass();
                    builder.b = null;
                    jl0 productData = requestEvent.c;
                    // g is set only when productData and its a() are both non-null; otherwise it
                    // keeps the builder's default.
                    if (productData != null && productData.a() != null) {
                        builder.g = requestEvent.c.a();
                    }
                    requestEvent.getClass();
                    // builder.b() builds the event just before it is handed over with the
                    // callback.
                    scheduler.a(eventContext, builder.b(), callback);
                    return;
                }
                l61.b("Null transportName");
                return;
            }
            l61.b("Null transformer");
            return;
        }
        l61.b("Null transportName");
    }

    @Override
    public final void b(gk0 event) {
        a(event, new j5c());
    }
}
