/*
 * Backs a PublicUrls model with one row of a Realm table holding three nullable string columns:
 * small, original and offlineUrl. PublicUrlsColumnInfo resolves each column index once per schema.
 * Each object's ProxyState is injected from the thread's object context and supplies the realm and
 * row that every accessor uses. Static helpers move data in both directions: JSON objects and
 * streams become managed rows, unmanaged objects are copied or inserted through caches that stop
 * one object being written twice, and createDetachedCopy turns a managed row back into a plain
 * PublicUrls. Setters behave differently while the object is still under construction.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.exozet.bfr.model.PublicUrls;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class PublicUrlsRealmProxy extends PublicUrls
    implements RealmObjectProxy, PublicUrlsRealmProxyInterface {

    /**
     * Holds the table column index of each field, looked up by name in the schema's "PublicUrls"
     * entry, so that accessors address columns by number instead of by name.
     */
    static final class PublicUrlsColumnInfo extends ColumnInfo {
        long smallIndex;
        long originalIndex;
        long offlineUrlIndex;

        PublicUrlsColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 matches the three columns registered below, so adding a field means raising it
            // and registering the new column here too.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PublicUrls");
            this.smallIndex = addColumnDetails("small", objectSchemaInfo);
            this.originalIndex = addColumnDetails("original", objectSchemaInfo);
            this.offlineUrlIndex = addColumnDetails("offlineUrl", objectSchemaInfo);
        }

        /**
         * Lets the base class copy its own state and mutable flag, then copies the three indexes
         * through copy(src, this).
         */
        PublicUrlsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PublicUrlsColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to PublicUrlsColumnInfo, so passing any other ColumnInfo
         * subclass throws ClassCastException rather than copying partially.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PublicUrlsColumnInfo src = (PublicUrlsColumnInfo) rawSrc;
            final PublicUrlsColumnInfo dst = (PublicUrlsColumnInfo) rawDst;
            dst.smallIndex = src.smallIndex;
            dst.originalIndex = src.originalIndex;
            dst.offlineUrlIndex = src.offlineUrlIndex;
        }
    }

    /**
     * Built once when the class loads and describes the table layout this proxy expects;
     * getExpectedObjectSchemaInfo hands out this same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private PublicUrlsColumnInfo columnInfo;
    private ProxyState<PublicUrls> proxyState;
    /**
     * Order matches the order of properties in the schema below; it is wrapped as unmodifiable so
     * callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("small");
        fieldNames.add("original");
        fieldNames.add("offlineUrl");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Relies on realm$injectObjectContext having set proxyState before this body runs, otherwise
     * this line throws NullPointerException. Marking construction finished switches the setters
     * from default-value writes to normal checked writes.
     */
    PublicUrlsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The null check makes injection happen at most once per object; later calls keep the
        // first realm, row and column info.
        if (this.proxyState != null) {
            return;
        }
        // The realm places a context in this thread-local before it creates the object, and the
        // column info, realm, row, default-value flag and excluded fields are all taken from it,
        // so injection outside that window would read whatever context the thread currently holds.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PublicUrlsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PublicUrls>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$small() {
        // checkIfValid runs before every read so that an unusable realm fails here before the row
        // is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.smallIndex);
    }

    public void realmSet$small(String value) {
        // While the object is under construction, a write lands only if the context accepts
        // default values; otherwise it is dropped, so values assigned during construction cannot
        // overwrite the row. The table-level setters pass true as their last argument to mark the
        // write as a default value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.smallIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.smallIndex, row.getIndex(), value, true);
            }
            return;
        }
        // After construction, each write checks the realm first; null clears the column, which the
        // schema allows because every column is nullable.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.smallIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.smallIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$original() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.originalIndex);
    }

    /**
     * Same two-phase logic as realmSet$small, applied to the original column.
     */
    public void realmSet$original(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.originalIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.originalIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originalIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.originalIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$offlineUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.offlineUrlIndex);
    }

    /**
     * Same two-phase logic as realmSet$small, applied to the offlineUrl column.
     */
    public void realmSet$offlineUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.offlineUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.offlineUrlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.offlineUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.offlineUrlIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 3 and 0 give the counts of persisted and computed properties; each call below passes
        // false for primary key, indexed and required, so every column accepts null and none is
        // indexed.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PublicUrls", 3, 0);
        builder.addPersistedProperty("small", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("original", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("offlineUrl", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves indexes against the live schema, so that schema must already contain a "PublicUrls"
     * table with the three columns.
     */
    public static PublicUrlsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PublicUrlsColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "PublicUrls";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Every call creates a new managed row with default values accepted and nothing excluded. A
     * key absent from the JSON leaves its column as created, JSON null stores null, and any other
     * value is read with getString; for example {"small":null,"original":"a"} gives small null,
     * original "a" and leaves offlineUrl untouched.
     */
    @SuppressWarnings("cast")
    public static PublicUrls createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        PublicUrls obj = realm.createObjectInternal(PublicUrls.class, true, excludeFields);
        final PublicUrlsRealmProxyInterface objProxy = (PublicUrlsRealmProxyInterface) obj;
        if (json.has("small")) {
            if (json.isNull("small")) {
                objProxy.realmSet$small(null);
            } else {
                objProxy.realmSet$small((String) json.getString("small"));
            }
        }
        if (json.has("original")) {
            if (json.isNull("original")) {
                objProxy.realmSet$original(null);
            } else {
                objProxy.realmSet$original((String) json.getString("original"));
            }
        }
        if (json.has("offlineUrl")) {
            if (json.isNull("offlineUrl")) {
                objProxy.realmSet$offlineUrl(null);
            } else {
                objProxy.realmSet$offlineUrl((String) json.getString("offlineUrl"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static PublicUrls createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        PublicUrls obj = new PublicUrls();
        final PublicUrlsRealmProxyInterface objProxy = (PublicUrlsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("small")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$small(null);
                } else {
                    objProxy.realmSet$small((String) reader.nextString());
                }
            } else if (name.equals("original")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$original(null);
                } else {
                    objProxy.realmSet$original((String) reader.nextString());
                }
            } else if (name.equals("offlineUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$offlineUrl(null);
                } else {
                    objProxy.realmSet$offlineUrl((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * An object already managed by a realm at the same path is returned unchanged. One managed on
     * another thread is rejected with IllegalArgumentException. Otherwise the cache is consulted
     * before a new row is made through copy.
     */
    public static PublicUrls copyOrUpdate(Realm realm, PublicUrls object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PublicUrls) cachedRealmObject;
        }

        return copy(realm, object, update, cache);
    }

    /**
     * The cache entry is stored before the fields are copied, so a later lookup of the same source
     * during this copy gets this managed object instead of a second row. Passing false to
     * createObjectInternal means values assigned during construction are not written, and the
     * three values then come from the source object.
     */
    public static PublicUrls copy(Realm realm, PublicUrls newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PublicUrls) cachedRealmObject;
        }

        PublicUrls realmObject = realm.createObjectInternal(PublicUrls.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        PublicUrlsRealmProxyInterface realmObjectSource = (PublicUrlsRealmProxyInterface) newObject;
        PublicUrlsRealmProxyInterface realmObjectCopy = (PublicUrlsRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$small(realmObjectSource.realmGet$small());
        realmObjectCopy.realmSet$original(realmObjectSource.realmGet$original());
        realmObjectCopy.realmSet$offlineUrl(realmObjectSource.realmGet$offlineUrl());
        return realmObject;
    }

    /**
     * Returns the existing row index when the object is already managed in this realm. Otherwise
     * it creates a row, records its index in the cache and writes only the non-null strings,
     * leaving null fields at the new row's initial value. The false passed to nativeSetString
     * marks these writes as not default values.
     */
    public static long insert(Realm realm, PublicUrls object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PublicUrls.class);
        long tableNativePtr = table.getNativePtr();
        PublicUrlsColumnInfo columnInfo = (PublicUrlsColumnInfo) realm.getSchema().getColumnInfo(PublicUrls.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$small = ((PublicUrlsRealmProxyInterface) object).realmGet$small();
        if (realmGet$small != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.smallIndex, rowIndex, realmGet$small, false);
        }
        String realmGet$original = ((PublicUrlsRealmProxyInterface) object).realmGet$original();
        if (realmGet$original != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalIndex, rowIndex, realmGet$original, false);
        }
        String realmGet$offlineUrl = ((PublicUrlsRealmProxyInterface) object).realmGet$offlineUrl();
        if (realmGet$offlineUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offlineUrlIndex, rowIndex, realmGet$offlineUrl, false);
        }
        return rowIndex;
    }

    /**
     * Looks up the table and column info once for the whole batch. Objects already in the cache
     * are skipped, so an object repeated in the iterator yields one row. Each element is cast to
     * PublicUrls, so any other model type throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PublicUrls.class);
        long tableNativePtr = table.getNativePtr();
        PublicUrlsColumnInfo columnInfo = (PublicUrlsColumnInfo) realm.getSchema().getColumnInfo(PublicUrls.class);
        PublicUrls object = null;
        while (objects.hasNext()) {
            object = (PublicUrls) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$small = ((PublicUrlsRealmProxyInterface) object).realmGet$small();
                if (realmGet$small != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.smallIndex, rowIndex, realmGet$small, false);
                }
                String realmGet$original = ((PublicUrlsRealmProxyInterface) object).realmGet$original();
                if (realmGet$original != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originalIndex, rowIndex, realmGet$original, false);
                }
                String realmGet$offlineUrl = ((PublicUrlsRealmProxyInterface) object).realmGet$offlineUrl();
                if (realmGet$offlineUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.offlineUrlIndex, rowIndex, realmGet$offlineUrl, false);
                }
            }
        }
    }

    /**
     * Works like the single-object insert, except that a null field is written explicitly with
     * nativeSetNull instead of being left at the new row's initial value.
     */
    public static long insertOrUpdate(Realm realm, PublicUrls object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PublicUrls.class);
        long tableNativePtr = table.getNativePtr();
        PublicUrlsColumnInfo columnInfo = (PublicUrlsColumnInfo) realm.getSchema().getColumnInfo(PublicUrls.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$small = ((PublicUrlsRealmProxyInterface) object).realmGet$small();
        if (realmGet$small != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.smallIndex, rowIndex, realmGet$small, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.smallIndex, rowIndex, false);
        }
        String realmGet$original = ((PublicUrlsRealmProxyInterface) object).realmGet$original();
        if (realmGet$original != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalIndex, rowIndex, realmGet$original, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originalIndex, rowIndex, false);
        }
        String realmGet$offlineUrl = ((PublicUrlsRealmProxyInterface) object).realmGet$offlineUrl();
        if (realmGet$offlineUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offlineUrlIndex, rowIndex, realmGet$offlineUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offlineUrlIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skip and same-realm shortcut as the batch
     * insert. Each null field is stored explicitly as null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PublicUrls.class);
        long tableNativePtr = table.getNativePtr();
        PublicUrlsColumnInfo columnInfo = (PublicUrlsColumnInfo) realm.getSchema().getColumnInfo(PublicUrls.class);
        PublicUrls object = null;
        while (objects.hasNext()) {
            object = (PublicUrls) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$small = ((PublicUrlsRealmProxyInterface) object).realmGet$small();
                if (realmGet$small != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.smallIndex, rowIndex, realmGet$small, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.smallIndex, rowIndex, false);
                }
                String realmGet$original = ((PublicUrlsRealmProxyInterface) object).realmGet$original();
                if (realmGet$original != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originalIndex, rowIndex, realmGet$original, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.originalIndex, rowIndex, false);
                }
                String realmGet$offlineUrl = ((PublicUrlsRealmProxyInterface) object).realmGet$offlineUrl();
                if (realmGet$offlineUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.offlineUrlIndex, rowIndex, realmGet$offlineUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.offlineUrlIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null when the depth limit is passed or the input is null; with maxDepth 0, a call at
     * depth 0 copies and a call at depth 1 returns null. If the object was cached at depth 2 and
     * is now reached at depth 1, the same instance is reused, minDepth drops to 1 and the fields
     * are copied again. If it was cached at depth 1 and is reached at depth 2, the cached instance
     * is returned as it stands.
     */
    public static PublicUrls createDetachedCopy(PublicUrls realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PublicUrls unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PublicUrls();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (PublicUrls)cachedObject.object;
            }
            unmanagedObject = (PublicUrls)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        PublicUrlsRealmProxyInterface unmanagedCopy = (PublicUrlsRealmProxyInterface) unmanagedObject;
        PublicUrlsRealmProxyInterface realmSource = (PublicUrlsRealmProxyInterface) realmObject;

        // Deep copy of small
        unmanagedCopy.realmSet$small(realmSource.realmGet$small());

        // Deep copy of original
        unmanagedCopy.realmSet$original(realmSource.realmGet$original());

        // Deep copy of offlineUrl
        unmanagedCopy.realmSet$offlineUrl(realmSource.realmGet$offlineUrl());

        return unmanagedObject;
    }

    /**
     * Stays null until realm$injectObjectContext has run; the static helpers read its realm and
     * row to decide whether an object is already managed and where.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
