/*
 * Serves as one Kotlin Function1 with two behaviours, chosen by kind, which each constructor fixes
 * along with the target it stores. With kind 0 the target is an AddOnlyStsPresenter, and each
 * Transport passed in sends the view either to its existing STS or to the add-STS screen. With
 * kind 1 the target is a PolicyDao, the argument is a DatabaseConnection, and every row of the
 * policies table is read into a list of PolicyEntity. The argument type must match the kind, or
 * the casts throw ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.entities.Sts;
import ru.syredex.android.common.mvp.BasePresenter;
import ru.syredex.android.profile.entities.Transport;
import ru.syredex.android.profile.sts.AddOnlyStsPresenter;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

public final class AddOnlyStsLambda implements Function1 {
    /**
     * 0 selects the presenter branch and any other value selects the policy query; the
     * constructors only ever set 0 or 1.
     */
    public final int kind;
    public final Object target;

    public AddOnlyStsLambda(PolicyDao policyDao) {
        this.kind = 1;
        this.target = policyDao;
    }

    public AddOnlyStsLambda(AddOnlyStsPresenter addOnlyStsPresenter, BasePresenter.CallbackConfig callbackConfig) {
        this.kind = 0;
        this.target = addOnlyStsPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AddOnlyStsPresenter addOnlyStsPresenter = (AddOnlyStsPresenter) this.target;
                Transport transport = (Transport) obj;
                // getClass() here only forces a NullPointerException when obj is null, before any
                // field is read.
                transport.getClass();
                Sts sts = transport.getSts();
                long id = transport.getId();
                // A transport with an STS opens it by transport id and STS id; one without opens
                // the add form with the transport's id and title.
                if (sts != null) {
                    ((StsFragmentView) addOnlyStsPresenter.getViewState()).showSts(id, sts.getId());
                } else {
                    ((StsFragmentView) addOnlyStsPresenter.getViewState()).showAddSts(id, transport.getTitle());
                }

                // Function1 must return a value, so the presenter branch returns Unit.
                return Unit.INSTANCE;
            default:
                PolicyDao policyDao = (PolicyDao) this.target;
                DatabaseConnection _connection = (DatabaseConnection) obj;
                _connection.getClass();
                final String _sql = "SELECT * FROM policies";
                final SQLiteStatement _stmt = _connection.compileStatement(_sql);
                try {
                    // Each index is looked up by column name, so the table's column order does not
                    // matter; a missing column throws before any row is read.
                    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "_id");
                    final int _columnIndexOfTransportId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transport_id");
                    final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
                    final int _columnIndexOfSeries = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series");
                    final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
                    final int _columnIndexOfBeginDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "begin_date");
                    final int _columnIndexOfEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end_date");
                    final int _columnIndexOfCompanyName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "company_name");
                    final int _columnIndexOfCompanyLogoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "company_logo_url");
                    final int _columnIndexOfImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "images");
                    // Stays empty, and is returned empty, when the table has no rows.
                    final ArrayList<PolicyEntity> _result = new ArrayList<PolicyEntity>();
                    while (_stmt.step()) {
                        final long _tmpId;
                        _tmpId = _stmt.getLong(_columnIndexOfId);
                        final long _tmpTransportId;
                        _tmpTransportId = _stmt.getLong(_columnIndexOfTransportId);
                        final int _tmpStatus;
                        // status is read as a long and narrowed to int, so a value outside the int
                        // range would wrap.
                        _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
                        final String _tmpSeries;
                        _tmpSeries = _stmt.getText(_columnIndexOfSeries);
                        final String _tmpNumber;
                        _tmpNumber = _stmt.getText(_columnIndexOfNumber);
                        final String _tmpBeginDate;
                        _tmpBeginDate = _stmt.getText(_columnIndexOfBeginDate);
                        final String _tmpEndDate;
                        _tmpEndDate = _stmt.getText(_columnIndexOfEndDate);
                        final String _tmpCompanyName;
                        _tmpCompanyName = _stmt.getText(_columnIndexOfCompanyName);
                        final String _tmpCompanyLogoUrl;
                        _tmpCompanyLogoUrl = _stmt.getText(_columnIndexOfCompanyLogoUrl);
                        final String _tmpImages;
                        _tmpImages = _stmt.getText(_columnIndexOfImages);
                        policyDao.converters.getClass();
                        final List _tmpImages_1;
                        // The images column holds a single text value, which is parsed into a list
                        // here before the entity is built.
                        _tmpImages_1 = PolicyEntity.Companion.parseImages(_tmpImages);
                        _result.add(new PolicyEntity(_tmpId,_tmpTransportId,_tmpStatus,_tmpSeries,_tmpNumber,_tmpBeginDate,_tmpEndDate,_tmpCompanyName,_tmpCompanyLogoUrl,_tmpImages_1));
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the statement even when a column lookup or a row
                    // mapping throws.
                    _stmt.close();
                }

        }
    }
}
