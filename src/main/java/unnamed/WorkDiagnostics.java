/*
 * Builds a tab-separated text table describing a list of work specs, one row per entry with its
 * id, system job id, worker class, a name value, and comma-separated name and tag lists.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class WorkDiagnostics {
    public static final String TAG = WorkLogger.tagWithPrefix("DiagnosticsWrkr");

    public static final String workSpecRows(Tokenizer tokenizer, WorkTagDao workTagDao, RecentSearchStore recentSearchStore, List list) {
        StringBuilder sb = new StringBuilder("\n Id \t Class Name\t Job Id\t State\t Unique Name\t Tags\t");
        // The list is cast to ConfigSnapshot elements, so any other element type fails with
        // ClassCastException; an empty list gives only the header line.
        for (ConfigSnapshot configSnapshot : (List<ConfigSnapshot>) list) {
            WorkGenerationalId generationalId = WorkSpecs.generationalId(configSnapshot);
            String str = configSnapshot.id;
            SystemIdInfo systemIdInfo = recentSearchStore.lookupEntry(generationalId);
            // An entry with no stored system id shows null in the job id column.
            Integer num = systemIdInfo != null ? Integer.valueOf(systemIdInfo.systemId) : null;
            // Both lists are joined through CollectionsKt.M with a comma separator.
            String names = CollectionsKt.M(tokenizer.tokenize(str), ",", null, null, null, 62);
            String tags = CollectionsKt.M(workTagDao.getTags(str), ",", null, null, null, 62);
            // Each row starts on a new line with the id followed by a tab.
            StringBuilder row = DatabaseSchemaCheck.newBuilder("\n", str, "\t ");
            RowAppender.appendColumns(num, configSnapshot.workerClassName, "\t ", "\t ", row);
            row.append(configSnapshot.shouldUnescapeMultipleTimes.name());
            row.append("\t ");
            row.append(names);
            row.append("\t ");
            row.append(tags);
            row.append('\t');
            sb.append(row.toString());
        }
        return sb.toString();
    }
}
