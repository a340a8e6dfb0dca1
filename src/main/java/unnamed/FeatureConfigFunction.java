/*
 * Holds two unrelated callbacks, chosen by `variant`. Variant 0 takes an AddStsPresenter as its
 * argument and fills a request CallbackConfig with that presenter's start, success and error
 * handlers. Any other variant takes a feature name and reads one feature_config row from a
 * DatabaseConnection, returning a FeatureConfigEntity or null. Both paths rethrow any Throwable
 * unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.mvp.BasePresenter;
import ru.syredex.android.registration.inner.car.sts.AddStsPresenter;

public final class FeatureConfigFunction implements Function1 {
    public final int variant;
    public final Object argument;

    public FeatureConfigFunction(int variant, Object argument) {
        this.variant = variant;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // The meaning of `argument` and `obj` depends on this value, and a mismatched pair
            // fails at the casts.
            switch (this.variant) {
                case 0: {
                    AddStsPresenter addStsPresenter = (AddStsPresenter) this.argument;
                    BasePresenter.CallbackConfig doRequest = (BasePresenter.CallbackConfig) obj;
                    AddStsRequestStart onStart = new AddStsRequestStart(0, addStsPresenter);
                    // Each default flag is cleared next to its handler assignment, so all three of
                    // start, success and error go to the presenter's handlers.
                    doRequest.onStartDefault = false;
                    doRequest.onStart = onStart;
                    AddStsRequestSuccess onSuccess = new AddStsRequestSuccess(addStsPresenter, 0);
                    doRequest.onSuccessDefault = false;
                    doRequest.onSuccess = onSuccess;
                    AddStsRequestError onError = new AddStsRequestError(addStsPresenter);
                    doRequest.onErrorDefault = false;
                    doRequest.onError = onError;
                    return Unit.INSTANCE;
                }
                default: {
                    String featureName = (String) this.argument;
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    SqliteStatement statement = connection.compileStatement("SELECT * FROM feature_config WHERE feature_name = ?");
                    FeatureConfigEntity entity;
                    try {
                        statement.bindText(1, featureName);
                        int featureNameIndex = ColumnIndexResolver.requireColumnIndex(statement, "feature_name");
                        int dataIndex = ColumnIndexResolver.requireColumnIndex(statement, "data");
                        // Stays null when no row matches, so an unknown feature name yields null;
                        // only the first matching row is read.
                        entity = null;
                        if (statement.step()) {
                            String name = statement.getString(featureNameIndex);
                            // Only the data column is nullable here; feature_name is read without
                            // a null check.
                            String data = statement.isNull(dataIndex) ? null : statement.getString(dataIndex);
                            entity = new FeatureConfigEntity(name, data);
                        }
                    } finally {
                        // Closed in finally, so the statement is released even when binding or
                        // reading throws.
                        statement.close();
                    }
                    return entity;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow itself throws, so this line only ends the method; callers see the
            // original exception type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the statement without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
