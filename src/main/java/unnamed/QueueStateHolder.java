package unnamed;

/**
 * Mutable holder for a count, a queue payload and three flags, all nullable.
 */
public final class QueueStateHolder {
    public Long count;
    public FlowQueue payload;
    public Boolean enabled;
    public Boolean visible;
    public Boolean expanded;
}
