/*
 * Binds a FeatureConfigEntity to an INSERT OR REPLACE on feature_config, so a row that conflicts
 * on a unique key replaces the stored one instead of failing.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;
// Биндер строки для вставки
public final class FeatureConfigInsertionAdapter extends EntityInsertAdapter<Object> {
    @Override
    protected void bind(SQLiteStatement statement, Object obj) {
        FeatureConfigEntity featureConfigEntity = (FeatureConfigEntity) obj;
        // Parameter indexes are 1-based and follow the column order in createQuery: 1 is
        // feature_name and 2 is data.
        statement.bindText(1, featureConfigEntity.getFeatureName());
        String data = featureConfigEntity.getData();
        // A null data value is bound as SQL NULL instead of being passed to bindText.
        if (data == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, data);
        }
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `feature_config` (`feature_name`,`data`) VALUES (?,?)";
    }
}
