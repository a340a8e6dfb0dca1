/*
 * Reads one order by id through a supplied connection and returns it joined with its fine, or null
 * when no row matches. invoke compiles the query, binds the id and makes two passes over the
 * result. The first pass collects each non-null fine_id into a map, which is then handed to the
 * DAO's readFines. After a reset, the second pass builds the order from the first row and looks
 * its fine up in that map. The statement is closed on every exit path.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.database.fine.FineEntity;
import ru.syredex.android.common.entities.Person;

public final class OrderLoader implements Function1 {

    /**
     * The id bound as the only query parameter. It is kept from construction so invoke can run
     * later on whatever connection it receives.
     */
    public final long orderId;
    /**
     * DAO whose readFines is called between the two passes to resolve the collected fine ids.
     */
    public final OrderDao transactor;

    public OrderLoader(long orderId, OrderDao orderDao) {
        this.orderId = orderId;
        this.transactor = orderDao;
    }

    /**
     * The connection arrives as Object, as the Function1 signature requires, and is cast. Anything
     * other than a DatabaseConnection fails with ClassCastException.
     */
    @Override
    public Object invoke(Object connection) {
        {
            final long _orderId = this.orderId;
            final OrderDao _dao = this.transactor;
            final DatabaseConnection _connection = (DatabaseConnection) connection;
            final String _sql = "SELECT * FROM orders WHERE _id = ?";
            // This call owns the compiled statement and releases it in the finally block. That
            // also happens when a column lookup, readFines or a getter throws.
            final SqliteStatement _stmt = _connection.compileStatement(_sql);
            try {
                int _argIndex = 1;
                // Parameter positions start at 1, so this binds orderId to the single ? in the
                // WHERE clause.
                _stmt.bindLong(_argIndex, _orderId);
                // Every column position is resolved by name once, before any row is stepped, so
                // the reads below use plain numeric indexes.
                final int _cursorIndexOfPrimaryKey = ColumnIndexResolver.requireColumnIndex(_stmt, "");
                final int _cursorIndexOfAmount = ColumnIndexResolver.requireColumnIndex(_stmt, "amount");
                final int _cursorIndexOfAmountToPay = ColumnIndexResolver.requireColumnIndex(_stmt, "amount_to_pay");
                final int _cursorIndexOfAccrualOriginalAmount = ColumnIndexResolver.requireColumnIndex(_stmt, "accrual_original_amount");
                final int _cursorIndexOfNumber = ColumnIndexResolver.requireColumnIndex(_stmt, "number");
                final int _cursorIndexOfNumberDetails = ColumnIndexResolver.requireColumnIndex(_stmt, "");
                final int _cursorIndexOfLicense = ColumnIndexResolver.requireColumnIndex(_stmt, "license");
                final int _cursorIndexOfLicenseDetails = ColumnIndexResolver.requireColumnIndex(_stmt, "");
                final int _cursorIndexOfDate = ColumnIndexResolver.requireColumnIndex(_stmt, "date");
                final int _cursorIndexOfCode = ColumnIndexResolver.requireColumnIndex(_stmt, "");
                final int _cursorIndexOfDescription = ColumnIndexResolver.requireColumnIndex(_stmt, "description");
                final int _cursorIndexOfDepartmentName = ColumnIndexResolver.requireColumnIndex(_stmt, "department_name");
                final int _cursorIndexOfDepartmentPhone = ColumnIndexResolver.requireColumnIndex(_stmt, "department_phone");
                final int _cursorIndexOfStatus = ColumnIndexResolver.requireColumnIndex(_stmt, "status");
                final int _cursorIndexOfImgUrl = ColumnIndexResolver.requireColumnIndex(_stmt, "img_url");
                final int _cursorIndexOfFileUrl = ColumnIndexResolver.requireColumnIndex(_stmt, "file_url");
                final int _cursorIndexOfEntityName = ColumnIndexResolver.requireColumnIndex(_stmt, "entity_name");
                final int _cursorIndexOfProgress = ColumnIndexResolver.requireColumnIndex(_stmt, "progress");
                final int _cursorIndexOfClosedByUser = ColumnIndexResolver.requireColumnIndex(_stmt, "closed_by_user");
                final int _cursorIndexOfIsDeletedByUser = ColumnIndexResolver.requireColumnIndex(_stmt, "deleted_by_user");
                final int _cursorIndexOfDeletedDate = ColumnIndexResolver.requireColumnIndex(_stmt, "deleted_date");
                final int _cursorIndexOfLeadingDocumentId = ColumnIndexResolver.requireColumnIndex(_stmt, "");
                final int _cursorIndexOfLicenseId = ColumnIndexResolver.requireColumnIndex(_stmt, "license_id");
                final int _cursorIndexOfTrailingDocumentId = ColumnIndexResolver.requireColumnIndex(_stmt, "");
                final int _cursorIndexOfIsNewOrder = ColumnIndexResolver.requireColumnIndex(_stmt, "is_new_order");
                final int _cursorIndexOfCreationDate = ColumnIndexResolver.requireColumnIndex(_stmt, "creation_date");
                final int _cursorIndexOfCreatedTime = ColumnIndexResolver.requireColumnIndex(_stmt, "created_time");
                final int _cursorIndexOfPaidAnotherWhere = ColumnIndexResolver.requireColumnIndex(_stmt, "paid_another_where");
                // The fine_id position is used three times: to collect map keys, to set linkedId,
                // and to look up the fine.
                final int _cursorIndexOfFineId = ColumnIndexResolver.requireColumnIndex(_stmt, "fine_id");
                final int _cursorIndexOfLinkedValue = ColumnIndexResolver.requireColumnIndex(_stmt, "");
                final int _cursorIndexOfName = ColumnIndexResolver.requireColumnIndex(_stmt, "name");
                final int _cursorIndexOfSurname = ColumnIndexResolver.requireColumnIndex(_stmt, "surname");
                final int _cursorIndexOfPatronymic = ColumnIndexResolver.requireColumnIndex(_stmt, "patronymic");
                // Map keyed by fine id. Each entry starts with a null value, and only readFines
                // can put a fine there.
                final LongSparseMap<FineEntity> _fineMap = new LongSparseMap<>(null);
                // The first pass walks every returned row, not just the first. A row whose fine_id
                // is NULL adds nothing, and a repeated id is put again with null.
                while (_stmt.step()) {
                    final Long _tmpKey;
                    if (_stmt.isNull(_cursorIndexOfFineId)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _stmt.getLong(_cursorIndexOfFineId);
                    }
                    if (_tmpKey != null) {
                        _fineMap.put(_tmpKey, null);
                    }
                }
                // The loop above has stepped past the last row, so the statement is rewound here.
                // The next step then reads the first row again.
                _stmt.reset();
                // readFines gets the same connection and the collected keys while the statement is
                // still open. The second pass reads fines only from this map, so a key left null
                // gives an order with no fine.
                _dao.readFines(_connection, _fineMap);
                // Only one row is read in this pass. With no matching row the method returns null,
                // and rows after the first are ignored.
                final boolean _hasResult = _stmt.step();
                final FullOrderEntity _result;
                if (_hasResult) {
                    final long _tmpPrimaryKey;
                    // Columns read without an isNull check go directly into a primitive or a
                    // String. Those guarded by isNull become nullable String or Long values.
                    _tmpPrimaryKey = _stmt.getLong(_cursorIndexOfPrimaryKey);
                    final long _tmpAmount;
                    _tmpAmount = _stmt.getLong(_cursorIndexOfAmount);
                    final long _tmpAmountToPay;
                    _tmpAmountToPay = _stmt.getLong(_cursorIndexOfAmountToPay);
                    final long _tmpAccrualOriginalAmount;
                    _tmpAccrualOriginalAmount = _stmt.getLong(_cursorIndexOfAccrualOriginalAmount);
                    final String _tmpNumber;
                    _tmpNumber = _stmt.getString(_cursorIndexOfNumber);
                    final String _tmpNumberDetails;
                    // A NULL here yields a null String instead of calling getString. The same
                    // pattern repeats for each guarded column below.
                    if (_stmt.isNull(_cursorIndexOfNumberDetails)) {
                        _tmpNumberDetails = null;
                    } else {
                        _tmpNumberDetails = _stmt.getString(_cursorIndexOfNumberDetails);
                    }
                    final String _tmpLicense;
                    if (_stmt.isNull(_cursorIndexOfLicense)) {
                        _tmpLicense = null;
                    } else {
                        _tmpLicense = _stmt.getString(_cursorIndexOfLicense);
                    }
                    final String _tmpLicenseDetails;
                    if (_stmt.isNull(_cursorIndexOfLicenseDetails)) {
                        _tmpLicenseDetails = null;
                    } else {
                        _tmpLicenseDetails = _stmt.getString(_cursorIndexOfLicenseDetails);
                    }
                    final long _tmpDate;
                    _tmpDate = _stmt.getLong(_cursorIndexOfDate);
                    final String _tmpCode;
                    _tmpCode = _stmt.getString(_cursorIndexOfCode);
                    final String _tmpDescription;
                    _tmpDescription = _stmt.getString(_cursorIndexOfDescription);
                    final String _tmpDepartmentName;
                    _tmpDepartmentName = _stmt.getString(_cursorIndexOfDepartmentName);
                    final String _tmpDepartmentPhone;
                    _tmpDepartmentPhone = _stmt.getString(_cursorIndexOfDepartmentPhone);
                    final String _tmpStatus;
                    _tmpStatus = _stmt.getString(_cursorIndexOfStatus);
                    final String _tmpImgUrl;
                    if (_stmt.isNull(_cursorIndexOfImgUrl)) {
                        _tmpImgUrl = null;
                    } else {
                        _tmpImgUrl = _stmt.getString(_cursorIndexOfImgUrl);
                    }
                    final String _tmpFileUrl;
                    if (_stmt.isNull(_cursorIndexOfFileUrl)) {
                        _tmpFileUrl = null;
                    } else {
                        _tmpFileUrl = _stmt.getString(_cursorIndexOfFileUrl);
                    }
                    final String _tmpEntityName;
                    _tmpEntityName = _stmt.getString(_cursorIndexOfEntityName);
                    final List _tmpProgress;
                    // The progress column holds text that StringListParser.readPayStatuses turns
                    // into the list stored on the order.
                    final String _tmp = _stmt.getString(_cursorIndexOfProgress);
                    _tmpProgress = StringListParser.readPayStatuses(_tmp);
                    final boolean _tmpClosedByUser;
                    final int _tmp_1;
                    // Booleans are stored as integers: the long is narrowed to int, and any
                    // non-zero value such as 1 means true while 0 means false. closed_by_user,
                    // deleted_by_user, is_new_order and paid_another_where all follow this rule.
                    _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfClosedByUser));
                    _tmpClosedByUser = _tmp_1 != 0;
                    final boolean _tmpIsDeletedByUser;
                    final int _tmp_2;
                    _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfIsDeletedByUser));
                    _tmpIsDeletedByUser = _tmp_2 != 0;
                    final Long _tmpDeletedDate;
                    if (_stmt.isNull(_cursorIndexOfDeletedDate)) {
                        _tmpDeletedDate = null;
                    } else {
                        _tmpDeletedDate = _stmt.getLong(_cursorIndexOfDeletedDate);
                    }
                    final Long _tmpLeadingDocumentId;
                    if (_stmt.isNull(_cursorIndexOfLeadingDocumentId)) {
                        _tmpLeadingDocumentId = null;
                    } else {
                        _tmpLeadingDocumentId = _stmt.getLong(_cursorIndexOfLeadingDocumentId);
                    }
                    final Long _tmpLicenseId;
                    if (_stmt.isNull(_cursorIndexOfLicenseId)) {
                        _tmpLicenseId = null;
                    } else {
                        _tmpLicenseId = _stmt.getLong(_cursorIndexOfLicenseId);
                    }
                    final Long _tmpTrailingDocumentId;
                    if (_stmt.isNull(_cursorIndexOfTrailingDocumentId)) {
                        _tmpTrailingDocumentId = null;
                    } else {
                        _tmpTrailingDocumentId = _stmt.getLong(_cursorIndexOfTrailingDocumentId);
                    }
                    final boolean _tmpIsNewOrder;
                    final int _tmp_3;
                    _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsNewOrder));
                    _tmpIsNewOrder = _tmp_3 != 0;
                    final Long _tmpCreationDate;
                    if (_stmt.isNull(_cursorIndexOfCreationDate)) {
                        _tmpCreationDate = null;
                    } else {
                        _tmpCreationDate = _stmt.getLong(_cursorIndexOfCreationDate);
                    }
                    final Long _tmpCreatedTime;
                    if (_stmt.isNull(_cursorIndexOfCreatedTime)) {
                        _tmpCreatedTime = null;
                    } else {
                        _tmpCreatedTime = _stmt.getLong(_cursorIndexOfCreatedTime);
                    }
                    final boolean _tmpPaidAnotherWhere;
                    final int _tmp_4;
                    _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfPaidAnotherWhere));
                    _tmpPaidAnotherWhere = _tmp_4 != 0;
                    final String _tmpName;
                    _tmpName = _stmt.getString(_cursorIndexOfName);
                    final String _tmpSurname;
                    _tmpSurname = _stmt.getString(_cursorIndexOfSurname);
                    final String _tmpPatronymic;
                    _tmpPatronymic = _stmt.getString(_cursorIndexOfPatronymic);
                    final Person _tmpVehicleOwner;
                    // The name, surname and patronymic columns are grouped into one Person, which
                    // OrderEntity receives as a single argument.
                    _tmpVehicleOwner = new Person(_tmpName,_tmpSurname,_tmpPatronymic);
                    final OrderEntity _tmpOrder;
                    // The argument order must match the OrderEntity constructor exactly. linkedId
                    // and linkedValue are not among its parameters and are set on the instance
                    // afterwards.
                    _tmpOrder = new OrderEntity(_tmpPrimaryKey,_tmpAmount,_tmpAmountToPay,_tmpAccrualOriginalAmount,_tmpNumber,_tmpNumberDetails,_tmpLicense,_tmpLicenseDetails,_tmpDate,_tmpCode,_tmpDescription,_tmpDepartmentName,_tmpDepartmentPhone,_tmpStatus,_tmpImgUrl,_tmpFileUrl,_tmpEntityName,_tmpProgress,_tmpClosedByUser,_tmpVehicleOwner,_tmpIsDeletedByUser,_tmpDeletedDate,_tmpLeadingDocumentId,_tmpLicenseId,_tmpTrailingDocumentId,_tmpIsNewOrder,_tmpCreationDate,_tmpCreatedTime,_tmpPaidAnotherWhere);
                    // linkedId takes the same fine_id value that the first pass used as a map key,
                    // or null when the column is NULL.
                    if (_stmt.isNull(_cursorIndexOfFineId)) {
                        _tmpOrder.linkedId = null;
                    } else {
                        _tmpOrder.linkedId = _stmt.getLong(_cursorIndexOfFineId);
                    }
                    if (_stmt.isNull(_cursorIndexOfLinkedValue)) {
                        _tmpOrder.linkedValue = null;
                    } else {
                        _tmpOrder.linkedValue = _stmt.getLong(_cursorIndexOfLinkedValue);
                    }
                    final FineEntity _fine;
                    final Long _tmpKey_1;
                    // The fine key is read again from the current row, because the first pass's
                    // key variable belonged to its own loop iteration.
                    if (_stmt.isNull(_cursorIndexOfFineId)) {
                        _tmpKey_1 = null;
                    } else {
                        _tmpKey_1 = _stmt.getLong(_cursorIndexOfFineId);
                    }
                    if (_tmpKey_1 != null) {
                        _fine = _fineMap.get(_tmpKey_1);
                    } else {
                        _fine = null;
                    }
                    // The fine is null when fine_id is NULL or when readFines left that key's
                    // value null. The order itself is always present in this branch.
                    _result = new FullOrderEntity(_tmpOrder,_fine);
                } else {
                    _result = null;
                }
                // A null return means no order row has this id.
                return _result;
            } finally {
                // Close runs both on return and on any exception, so the statement does not
                // outlive this call.
                _stmt.close();
            }
        }
    }
}
