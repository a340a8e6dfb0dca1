/*
 * Callback contract that receives a token entry, an event payload and an error callback together.
 */
package unnamed;

public interface EventCallback2 {
   void handle(TokenEntry entry, EventPayload payload, ErrorCallback2 errorCallback);
}
