package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class OrganizationLoader2 implements Function1 {

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        DatabaseConnection connection = (DatabaseConnection)arg;
        SqliteStatement statement = connection.query("SELECT * FROM organization");
        try {
            int columnIndexForId = ColumnIndexResolver.requireColumnIndex(statement, "");
            int columnIndexForProfileId = ColumnIndexResolver.requireColumnIndex(statement, "profile_id");
            int columnIndexForName = ColumnIndexResolver.requireColumnIndex(statement, "name");
            int columnIndexForFirstText = ColumnIndexResolver.requireColumnIndex(statement, "");
            int columnIndexForSecondText = ColumnIndexResolver.requireColumnIndex(statement, "");
            int columnIndexForAddress = ColumnIndexResolver.requireColumnIndex(statement, "address");
            int columnIndexForType = ColumnIndexResolver.requireColumnIndex(statement, "type");
            ArrayList organizations = new ArrayList<>();
            while(statement.step()) {
                organizations.add(new OrganizationEntity(statement.getLong(columnIndexForId),
                        statement.getLong(columnIndexForProfileId),
                        statement.getString(columnIndexForName),
                        statement.getString(columnIndexForFirstText),
                        statement.getString(columnIndexForSecondText),
                        statement.getString(columnIndexForAddress),
                        ((int)statement.getLong(columnIndexForType))));
            }

            return organizations;
        }
        finally {
            statement.close();
        }
    }
}
