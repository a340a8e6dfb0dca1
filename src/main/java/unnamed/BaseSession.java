/*
 * Abstract base that combines three jobs. The first is a field encoder and decoder: its typed
 * write methods call beginRecord(descriptor, index) first and then hand off to abstract primitive
 * writers and readers. The second is a SharedPreferences-backed property delegate keyed by the
 * property's name. The third is a set of SQL helpers that compile getSql() once per call, bind
 * each entity with bindArg and step the statement. It also keeps a lazily created, lock-guarded
 * shared ConnectionSupervisor. Subclasses supply every primitive, and the concrete methods here
 * fix only the order in which those primitives are called.
 */
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Path;
import android.net.Uri;
import android.os.HandlerThread;
import android.view.InputEvent;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class BaseSession implements StructureEncoder, ColumnWriter, PropertyDelegate {
    /**
     * Set on the first getSharedHandler call while lock is held, then returned to every later
     * caller.
     */
    public static ConnectionSupervisor instance;
    public static HandlerThread handlerThread;
    /**
     * Monitor that serializes the null check and creation in getSharedHandler.
     */
    public static final Object lock = new Object();

    public static final RenderProp imageDestinationKey = new RenderProp<>("image-destination");
    public static final RenderProp imageReplacementTextIsLinkKey = new RenderProp<>("image-replacement-text-is-link");
    public static final RenderProp imageSizeKey = new RenderProp<>("image-size");

    public BaseSession() {}

    /**
     * Precedence makes this (color & 0xFFFFFF) | (alpha << 24), so only the low 8 bits of alpha
     * survive in the top byte; e.g. color 0x12345678 with alpha 0x80 gives 0x80345678.
     */
    public static int withAlpha(int color, int alpha) {
        return color & 0xFFFFFF | alpha << 24;
    }

    /**
     * The builder is returned with DefaultPlugin already registered, so callers only add further
     * plugins.
     */
    public static MarkdownBuilder createWithDefaults(Context context) {
        MarkdownBuilder markwon = new MarkdownBuilder(context);
        DefaultPlugin plugin = new DefaultPlugin();
        markwon.plugins.add(plugin);
        return markwon;
    }

    /**
     * Both the check and the construction run under lock, so concurrent first callers get one
     * instance built from the application context and the main looper of whichever caller arrived
     * first.
     */
    public static ConnectionSupervisor getSharedHandler(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new ConnectionSupervisor(context
                        .getApplicationContext(), context
                        .getMainLooper());
            }
        }
        return instance;
    }

    @Override
    public void insertEntity(FieldDescriptor descriptor, int index, ValueSerializer serializer, Object value) {
        beginRecord(descriptor, index);
        if (serializer.descriptor().isNullable()) {
            writeValue(serializer, value);
        } else {
            if (value == null) {
                writeNull();
                return;
            }
            writeValue(serializer, value);
        }
    }

    @Override
    public void writeResult(FieldDescriptor descriptor, int index, ValueSerializer serializer, Object value) {
        beginRecord(descriptor, index);
        writeValue(serializer, value);
    }

    /**
     * The descriptor and index are ignored; the next int is read from the current position.
     */
    public int readIntValue(FieldDescriptor descriptor, int index) {
        return readInt();
    }

    public long readLongValue(FieldDescriptor descriptor, int index) {
        return readLong();
    }

    /**
     * Reads only when the type accepts null or hasValue reports data; otherwise it returns null
     * without reading. previous is not used.
     */
    public Object resolveOptional(FieldDescriptor descriptor, int index, ValueDeserializer deserializer, Object previous) {
        return (deserializer.descriptor().isNullable() || hasValue()) ? readValue(deserializer) : null;
    }

    public String readStringValue(FieldDescriptor descriptor, int index) {
        return readString();
    }

    @Override
    public Object getValue(Object thisRef, ValueReference property) {
        return getPreferenceValue((SharedPreferencesProvider) thisRef, property);
    }

    /**
     * Null here; SessionMemoryFrequencyConfig overrides it with a real key.
     */
    public String getFullConfigName() {
        return null;
    }

    @Override
    public void writeLong(FieldDescriptor descriptor, int index, long value) {
        beginRecord(descriptor, index);
        writeLong(value);
    }

    public String getConfigName() {
        return null;
    }

    /**
     * The property's name is used as the preference key.
     */
    public Object getPreferenceValue(SharedPreferencesProvider provider, ValueReference ref) {
        return getPreference(provider.getPreferences(), ref.getName());
    }

    /**
     * A null entity is a no-op. On any throwable the statement is closed with that cause and the
     * throwable rethrown. On success the statement is closed first and only then is afterInsert
     * called.
     */
    public void insertObject(DatabaseConnection connection, Object entity) {
        if (entity == null)
            return;
        SqliteStatement statement = connection.compileStatement(getSql());
        try {
            bindArg(statement, entity);
            statement.step();
        } catch (Throwable e) {
            ResourceCloser.closeFinally(statement, e);
            throw e;
        }
        ResourceCloser.closeFinally(statement, null);
        InsertResults.afterInsert(connection);
    }

    /**
     * One compiled statement is reused for all entities. reset after each step lets the next
     * bindArg start fresh, null entries are skipped, and afterInsert runs once per inserted row.
     */
    public void insertAll(DatabaseConnection connection, Iterable<?> entities) {
        if (entities == null)
            return;
        SqliteStatement statement = connection.compileStatement(getSql());
        try {
            for (Object arg : entities) {
                if (arg == null)
                    continue;
                bindArg(statement, arg);
                statement.step();
                statement.reset();
                InsertResults.afterInsert(connection);
            }
        } catch (Throwable e) {
            ResourceCloser.closeFinally(statement, e);
            throw e;
        }
        ResourceCloser.closeFinally(statement, null);
    }

    /**
     * Same loop as insertAll, over an array.
     */
    public void insertArray(DatabaseConnection connection, Object[] args) {
        if (args == null)
            return;
        SqliteStatement statement = connection.compileStatement(getSql());
        try {
            for (Object arg : args) {
                if (arg == null)
                    continue;
                bindArg(statement, arg);
                statement.step();
                statement.reset();
                InsertResults.afterInsert(connection);
            }
        } catch (Throwable e) {
            ResourceCloser.closeFinally(statement, e);
            throw e;
        }
        ResourceCloser.closeFinally(statement, null);
    }

    /**
     * Same as insertAll but without calling afterInsert after each row.
     */
    public void bindAll(DatabaseConnection connection, Iterable<?> entities) {
        if (entities == null)
            return;
        SqliteStatement statement = connection.compileStatement(getSql());
        try {
            for (Object arg : entities) {
                if (arg == null)
                    continue;
                bindArg(statement, arg);
                statement.step();
                statement.reset();
            }
        } catch (Throwable e) {
            ResourceCloser.closeFinally(statement, e);
            throw e;
        }
        ResourceCloser.closeFinally(statement, null);
    }

    /**
     * Same as insertObject but without calling afterInsert.
     */
    public void bindOne(DatabaseConnection connection, Object entity) {
        if (entity == null)
            return;
        SqliteStatement statement = connection.compileStatement(getSql());
        try {
            bindArg(statement, entity);
            statement.step();
        } catch (Throwable e) {
            ResourceCloser.closeFinally(statement, e);
            throw e;
        }
        ResourceCloser.closeFinally(statement, null);
    }

    /**
     * Same as bindAll, over an array.
     */
    public void bindArray(DatabaseConnection connection, Object[] args) {
        if (args == null)
            return;
        SqliteStatement statement = connection.compileStatement(getSql());
        try {
            for (Object arg : args) {
                if (arg == null)
                    continue;
                bindArg(statement, arg);
                statement.step();
                statement.reset();
            }
        } catch (Throwable e) {
            ResourceCloser.closeFinally(statement, e);
            throw e;
        }
        ResourceCloser.closeFinally(statement, null);
    }

    // A null entry yields -1 in place of a row id.
    public List insertArrayReturningIds(DatabaseConnection connection, Object[] args) {
        // A null array returns the shared empty list instead of compiling a statement. Ids follow
        // input order; e.g. [a, null, b] gives [idA, -1, idB], with each id read by lastRowId
        // right after its step and reset.
        if (args == null)
            return EmptyListHolder.INSTANCE;
        ImmutableList2 ids = CollectionsListKt.createBuilder();
        SqliteStatement statement = connection.compileStatement(getSql());
        try {
            for (Object arg : args) {
                if (arg == null) {
                    ids.add(Long.valueOf(-1L));
                    continue;
                }
                bindArg(statement, arg);
                statement.step();
                statement.reset();
                ids.add(Long.valueOf(InsertResults.lastRowId(connection)));
            }
        } catch (Throwable e) {
            ResourceCloser.closeFinally(statement, e);
            throw e;
        }
        ResourceCloser.closeFinally(statement, null);
        return CollectionsListKt.build(ids);
    }

    @Override
    public void writeIntElement(int index, int value, FieldDescriptor descriptor) {
        beginRecord(descriptor, index);
        writeInt(value);
    }

    @Override
    public void writeStringElement(FieldDescriptor descriptor, int index, String value) {
        beginRecord(descriptor, index);
        writeString(value);
    }

    public abstract int indexOf(FieldDescriptor descriptor);

    /**
     * Writes through putPreference, using the property's name as the key, mirroring
     * getPreferenceValue.
     */
    public void setPreferenceValue(SharedPreferencesProvider provider, ValueReference preference, Object value) {
        putPreference(provider.getPreferences(), preference.getName(), value);
    }

    @Override
    public abstract void writeInt(int value);

    public abstract void putPreference(SharedPreferences prefs, String key, Object value);

    public abstract void writeFloat(Object target, float value);

    @Override
    public abstract void writeLong(long value);

    public abstract void writeBytes(byte[] value, int offset, int count);

    public abstract ServiceBinding openConnection(ServiceConfig config, ServiceConnector connector, String tag, Executor executor);

    public abstract void unbindService(ServiceConfig config, ServiceConnection connection);

    @Override
    public abstract void writeString(String value);

    public abstract void applyTiming(long color, Paint2 paint, float alpha);

    public abstract BaseSession withSession(FieldDescriptor descriptor);

    /**
     * Binds one entity's values into the shared statement; every insert and bind helper calls it
     * before each step.
     */
    public abstract void bindArg(SqliteStatement statement, Object entity);

    public abstract WrappedValue wrapValue(Object value);

    public abstract List queryList(String query, List args);

    public abstract boolean isEnabledFor(LogLevel level);

    /**
     * Compiled once per helper call and reused for every row of that call.
     */
    public abstract String getSql();

    public abstract boolean isClosed();

    public abstract double readDouble();

    public abstract int readInt();

    public abstract long readLong();

    public abstract boolean hasValue();

    public abstract Object resolveValue(FieldDescriptor descriptor, int index, ValueDeserializer deserializer, Object previous);

    public abstract Object readValue(ValueDeserializer deserializer);

    public abstract String readString();

    /**
     * Called before each typed write so the subclass can emit the field's position or tag.
     */
    public abstract void beginRecord(FieldDescriptor descriptor, int index);

    public abstract Object getDefault();

    public abstract TypeReference buildFor(ClassReference type, List arguments);

    public abstract Object readObject(Continuation continuation);

    public abstract Path buildPath(float x, float y, float scaleX, float scaleY);

    public abstract float measureValue(Object value);

    @Override
    public abstract void writeValue(ValueSerializer serializer, Object value);

    public abstract Object getPreference(SharedPreferences shared, String key);

    @Override
    public abstract void flush(FieldDescriptor descriptor);

    public abstract Object readAny();

    public abstract Object readFrom(RegistrationDeletionRequest request, Continuation continuation);

    public abstract Object handleUriEvent(Uri uri, InputEvent event, Continuation continuation);

    public abstract Object readUri(Uri uri, Continuation continuation);

    /**
     * Argument is ignored; subclasses such as SessionMemoryFrequencyConfig reach this constructor
     * through super(0).
     */
    public BaseSession(int ignored) {}
}
