package unnamed;

// Биндер строки для вставки
public final class FeatureConfigInsertionAdapter extends InsertStatementAdapter {
    @Override
    public final void bindArg(SqliteStatement sqliteStatement, Object obj) {
        FeatureConfigEntity featureConfigEntity = (FeatureConfigEntity) obj;
        // feature_name is always bound as a string. A null data value is bound as SQL NULL.
        sqliteStatement.bindString(1, featureConfigEntity.featureName);
        String str = featureConfigEntity.data;
        if (str == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, str);
        }
    }

    @Override
    public final String getSql() {
        // With OR REPLACE, a row that conflicts on a unique constraint replaces the old one
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `feature_config` (`feature_name`,`data`) VALUES (?,?)";
    }
}
