/*
 * Exposes typed getters and setters over a FineMessage held by AbstractBuilder. Every setter and
 * adder calls ensureMutable before it touches the message, so writes pass the base class's
 * mutability check first. Reads cast the message and delegate to it directly.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class FineBuilder extends AbstractBuilder implements BuilderInterface {
    public FineBuilder() {
        super(null);
        throw null;
    }

    public FineBuilder(GeneratedMessage message) {
        super(message);
    }

    /**
     * Completeness depends only on whether the duration field of the message has been set.
     */
    public boolean isComplete() {
        return ((FineMessage) message).hasDuration();
    }

    public void setTimestamp(long timestamp) {
        ensureMutable();
        ((FineMessage) message).setDuration(timestamp);
    }

    public boolean isPaid() {
        return ((FineMessage) message).hasTotal();
    }

    public long getAmount() {
        return ((FineMessage) message).getTotal();
    }

    /**
     * Returns a read-only view of the message's item list, so callers change the items only
     * through addItem or addItemFromBuilder.
     */
    public List getItems() {
        return Collections.unmodifiableList(((FineMessage) message).getItemsList());
    }

    public int getItemCount() {
        return ((FineMessage) message).getItemCount();
    }

    public SettingsMessage getItem(int index) {
        return ((FineMessage) message).getItem(index);
    }

    public void addItem(SettingsMessage item) {
        ensureMutable();
        ((FineMessage) message).addItem(item);
    }

    /**
     * The given builder is built and its result cast to SettingsMessage. A builder that yields
     * another message type fails with ClassCastException before anything is added.
     */
    public void addItemFromBuilder(ProtoBuilder builder) {
        ensureMutable();
        ((FineMessage) message).addItem((SettingsMessage)builder.build());
    }

    public void setStatus(int status) {
        ensureMutable();
        ((FineMessage) message).setStatus(status);
    }

    public String getName() {
        return ((FineMessage) message).getName();
    }

    public void setName(String name) {
        ensureMutable();
        ((FineMessage) message).setName(name);
    }

    public long getSize() {
        return ((FineMessage) message).getAmount();
    }

    public long getCreatedTime() {
        return ((FineMessage) message).getDistance();
    }

    public void setCreatedTime(long createdTime) {
        ensureMutable();
        ((FineMessage) message).setTimestamp(createdTime);
    }
}
