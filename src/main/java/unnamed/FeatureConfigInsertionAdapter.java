package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;
// Биндер строки для вставки
public final class FeatureConfigInsertionAdapter extends EntityInsertAdapter<Object> {
    @Override
    protected void bind(SQLiteStatement sqliteStatement, Object obj) {
        FeatureConfigEntity featureConfigEntity = (FeatureConfigEntity) obj;
        // feature_name is always bound as a string. A null data value is bound as SQL NULL.
        sqliteStatement.bindText(1, featureConfigEntity.getFeatureName());
        String str = featureConfigEntity.getData();
        if (str == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindText(2, str);
        }
    }

    @Override
    protected String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique constraint replaces the old one
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `feature_config` (`feature_name`,`data`) VALUES (?,?)";
    }
}
