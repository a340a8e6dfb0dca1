/*
 * Runnable that asks the collector to collect for the stored request and adds any non-null result
 * to the collector's results list.
 */
package unnamed;

/**
 * Задача сбора результатов.
 */
public final class ResultCollectorTask implements Runnable {

    public final ResultCollector collector;
    public final CollectRequest request;

    public ResultCollectorTask(ResultCollector collector, CollectRequest request) {
        this.collector = collector;
        this.request = request;
    }

    @Override
    public final void run() {

        final ResultCollector collector = this.collector;

        CollectedResult result = collector.collect(request);
        // A null from collect is dropped, so this task adds only non-null entries to results.
        if (result != null) {
            collector.results.add(result);
        }
    }
}
