/*
 * Starts a trace span with the given name and makes it the current context's span. It returns the
 * span together with a flag that says whether the previous span was the CLEARED marker.
 */
package unnamed;

import java.util.UUID;

public final class TraceSessionManager {
   public static SessionResult startSession(String name, TraceCallback callback) {
      SpanOptions options = SpanOptionValues.DEFAULT;
      callback.getClass();
      TraceContext context = TraceContexts.current();
      TraceSpan parent = context.span;
      boolean cleared;
      // A marker span means the current span was explicitly cleared.
      if (parent == SpanMarkers.CLEARED) {
         parent = null;
         TraceContexts.setSpan(context, null);
         cleared = true;
      } else {
         cleared = false;
      }
      TraceSpan span;
      // With no parent, a root span gets a fresh UUID and that UUID's formatted id, after any root
      // hooks run. A BranchingSpan parent starts a branch; any other parent starts a child.
      if (parent == null) {
         UUID uuid = UuidSource.INSTANCE.next();
         String id = UuidFormat.format(uuid);
         SpanFlags flags = SpanFlagValues.DEFAULT;
         HookList hooks = (HookList) TraceContexts.rootHooks.get();
         if (!hooks.isEmpty()) {
            hooks.forEach(new HookInvoker());
         }
         span = new RootSpan(uuid, id, name, options, flags, context);
      } else if (parent instanceof BranchingSpan) {
         span = ((BranchingSpan) parent).startBranch(name, options, false, context);
      } else {
         span = parent.startChild(name, options, context);
      }
      TraceContexts.setSpan(context, span);
      return new SessionResult(span, cleared);
   }
}
