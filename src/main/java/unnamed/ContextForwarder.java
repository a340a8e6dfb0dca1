/*
 * Forwards calls to two untyped fields whose types depend on which methods are used. For graphics
 * contexts, provider is the GraphicsContextProvider and listeners is a MultiValueBucket that
 * records each obtained context until flushPending releases them all and empties it. For analytics
 * events the two fields are the sinks chosen per event, and for get both are ValueProviders. Each
 * field must hold the type the called method casts it to, or a ClassCastException follows.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.Locale;

public final class ContextForwarder implements GraphicsContextProvider, ValueProvider {
    public Object listeners;
    public Object provider;

    @Override
    public void release(GraphicsContext graphicsContext) {
        GraphicsContextProvider graphicsContextProvider = (GraphicsContextProvider) this.provider;
        if (graphicsContextProvider != null) {
            graphicsContextProvider.release(graphicsContext);
        }
    }

    @Override
    public GraphicsContext obtain() {
        GraphicsContextProvider graphicsContextProvider = (GraphicsContextProvider) this.provider;
        if (graphicsContextProvider == null) {
            PreconditionsKt.throwIllegalState("GraphicsContext not provided");
        }
        GraphicsContext context = graphicsContextProvider.obtain();
        // The bucket is created with capacity 1 on the first obtain and reused after that, so
        // every context handed out is remembered for a later flush.
        MultiValueBucket multiValueBucket = (MultiValueBucket) this.listeners;
        if (multiValueBucket == null) {
            Object[] objArr = EmptyArrays3.EMPTY;
            multiValueBucket = new MultiValueBucket(1);
            multiValueBucket.add(context);
            this.listeners = multiValueBucket;
        } else {
            multiValueBucket.add(context);
        }
        return context;
    }

    public void onAnalyticsEvent(int id, Bundle extras) {
        Locale locale = Locale.US;

        final String message = "Analytics listener received message. ID: " + id + ", Extras: " + extras;
        // Level 2 is Log.VERBOSE, so the message is written only when verbose logging is enabled
        // for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        String name = extras.getString("name");
        // Events without a name are dropped; a missing params bundle becomes an empty one, and its
        // absent origin routes the event to the fallback sink.
        if (name != null) {
            Bundle params = extras.getBundle("params");
            if (params == null) {
                params = new Bundle();
            }
            // An origin of "clx" sends the event to listeners as an AnalyticsSink, and any other
            // origin sends it to provider as a FallbackEventSink; a null sink drops it.
            EventSink sink = "clx".equals(params.getString("_o")) ? (AnalyticsSink) this.listeners : (FallbackEventSink) this.provider;
            if (sink != null) {
                sink.onEvent(params, name);
            }
        }
    }

    public void flushPending() {
        MultiValueBucket multiValueBucket = (MultiValueBucket) this.listeners;
        if (multiValueBucket != null) {
            Object[] objArr = multiValueBucket.content;
            int count = multiValueBucket.size;
            // Only the first size slots hold live contexts; with no provider set, release does
            // nothing but the bucket is still cleared.
            for (int index = 0; index < count; index++) {
                release((GraphicsContext) objArr[index]);
            }
            multiValueBucket.clear();
        }
    }

    @Override
    public Object get() {
        // The first provider must yield an EventTracker and the second a ResourceFormatter.
        Object obj = ((ValueProvider) this.listeners).get();
        Object obj2 = ((ValueProvider) this.provider).get();
        return new TollRoadsAnalytics((EventTracker) obj, (ResourceFormatter) obj2);
    }
}
