package unnamed;

/**
 * Empty interface that extends g56 and adds no methods.
 */
public interface MetricsSink extends g56 {
}
