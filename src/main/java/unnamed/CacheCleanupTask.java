/*
 * Scheduled job that runs under the cache's lock. It trims the journal cache to size and rebuilds
 * the journal when required, recording failures in flags instead of throwing.
 */
package unnamed;

import java.io.IOException;

public final class CacheCleanupTask extends ScheduledTask
{
    public final JournalCache cache;

    public CacheCleanupTask(JournalCache cache, String str)
    {
        super(str);
        this.cache = cache;
    }

    @Override
    public final long execute()
    {
        JournalCache cache = this.cache;
        synchronized (cache)
        {
            // A cache that is uninitialized or already closed is skipped, and every path here
            // returns -1.
            if (!cache.initialized || cache.closed)
            {
                return -1L;
            }
            try
            {
                if (false)
                {
                    throw (IOException) null;
                }
                else
                {
                    cache.trimToSize();
                }
            }
            catch (IOException ignored)
            {
                // A trim failure is recorded but does not stop the rebuild check below.
                cache.trimFailed = true;
            }
            try
            {
                if (false)
                {
                    throw (IOException) null;
                }
                else
                {
                    if (cache.isRebuildRequired())
                    {
                        cache.rebuildJournal();
                        // After a successful rebuild, the redundant-operation count starts again
                        // from zero.
                        cache.redundantOpCount = 0;
                    }
                }
            }
            catch (IOException failure)
            {
                cache.rebuildFailed = true;
                BufferedOutput writer = cache.journalWriter;
                if (writer != null)
                {
                    IoUtils.closeQuietly(writer);
                }
                DiscardingSink sink = new DiscardingSink();
                // When the rebuild fails, the old writer is closed and replaced by one over a
                // discarding sink, so later journal writes are dropped rather than failing.
                cache.journalWriter = new BufferedOutput(sink);
            }
            return -1L;
        }
    }
}
