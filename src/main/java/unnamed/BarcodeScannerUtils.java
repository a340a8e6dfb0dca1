/*
 * Holds lookup tables that map single-bit barcode format flags and numeric value types to their
 * constants, builds detection options from a configuration's flag mask, and caches whether the
 * barcode dynamite module is present. The static tables are filled once when the class loads and
 * are only read afterwards. toBarcodeOptions reads formatsMap to collect the chosen formats into a
 * PlaneBuffer and wraps them in guf and juf. isModuleAvailable keeps its answer in
 * moduleAvailable, so the module lookup happens only until a result is stored. logModuleLoad wraps
 * an event in cgd and reports it under ON_DEVICE_BARCODE_LOAD.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class BarcodeScannerUtils {
    /**
     * Keys are powers of two from 1 to 4096, one bit per format, plus -1 for the unknown format.
     */
    public static final SparseArray formatByFlag = new SparseArray();
    /**
     * Unlike the format table, keys here are consecutive integers from 0 to 12, not bit flags.
     */
    public static final SparseArray valueTypeByFlag = new SparseArray();
    /**
     * Null until isModuleAvailable first finishes, then holds a Boolean for the rest of the
     * class's lifetime.
     */
    public static final AtomicReference moduleAvailable = new AtomicReference();
    /**
     * Holds the same thirteen bit keys as formatByFlag but no -1 entry, so building options from
     * it never yields an unknown format.
     */
    public static final HashMap formatsMap;

    static {
        formatByFlag.put(-1, rkf.FORMAT_UNKNOWN);
        formatByFlag.put(1, rkf.FORMAT_CODE_128);
        formatByFlag.put(2, rkf.FORMAT_CODE_39);
        formatByFlag.put(4, rkf.FORMAT_CODE_93);
        formatByFlag.put(8, rkf.FORMAT_CODABAR);
        formatByFlag.put(16, rkf.FORMAT_DATA_MATRIX);
        formatByFlag.put(32, rkf.FORMAT_EAN_13);
        formatByFlag.put(64, rkf.FORMAT_EAN_8);
        formatByFlag.put(128, rkf.FORMAT_ITF);
        formatByFlag.put(256, rkf.FORMAT_QR_CODE);
        formatByFlag.put(512, rkf.FORMAT_UPC_A);
        formatByFlag.put(1024, rkf.FORMAT_UPC_E);
        formatByFlag.put(2048, rkf.FORMAT_PDF417);
        formatByFlag.put(4096, rkf.FORMAT_AZTEC);
        valueTypeByFlag.put(0, skf.TYPE_UNKNOWN);
        valueTypeByFlag.put(1, skf.TYPE_CONTACT_INFO);
        valueTypeByFlag.put(2, skf.TYPE_EMAIL);
        valueTypeByFlag.put(3, skf.TYPE_ISBN);
        valueTypeByFlag.put(4, skf.TYPE_PHONE);
        valueTypeByFlag.put(5, skf.TYPE_PRODUCT);
        valueTypeByFlag.put(6, skf.TYPE_SMS);
        valueTypeByFlag.put(7, skf.TYPE_TEXT);
        valueTypeByFlag.put(8, skf.TYPE_URL);
        valueTypeByFlag.put(9, skf.TYPE_WIFI);
        valueTypeByFlag.put(10, skf.TYPE_GEO);
        valueTypeByFlag.put(11, skf.TYPE_CALENDAR_EVENT);
        valueTypeByFlag.put(12, skf.TYPE_DRIVER_LICENSE);
        HashMap hashMap = new HashMap();
        formatsMap = hashMap;
        hashMap.put(1, euf.CODE_128);
        formatsMap.put(2, euf.CODE_39);
        formatsMap.put(4, euf.CODE_93);
        formatsMap.put(8, euf.CODABAR);
        formatsMap.put(16, euf.DATA_MATRIX);
        formatsMap.put(32, euf.EAN_13);
        formatsMap.put(64, euf.EAN_8);
        formatsMap.put(128, euf.ITF);
        formatsMap.put(256, euf.QR_CODE);
        formatsMap.put(512, euf.UPC_A);
        formatsMap.put(1024, euf.UPC_E);
        formatsMap.put(2048, euf.PDF417);
        formatsMap.put(4096, euf.AZTEC);
    }

    public static juf toBarcodeOptions(ConfigKey configKey) {
        int flags = configKey.count;
        PlaneBuffer planeBuffer = new PlaneBuffer();
        // A mask of 0 means no format was chosen, and it is treated as selecting all thirteen
        // formats.
        if (flags == 0) {
            Collection<euf> values = formatsMap.values();
            if (values instanceof Collection) {
                Collection<euf> collection = values;
                planeBuffer.ensureCapacity(planeBuffer.size + collection.size());
                // When the collection is a z0e, it copies itself straight into the buffer's
                // element array after the capacity was grown; the returned value becomes the new
                // size.
                if (collection instanceof z0e) {
                    planeBuffer.size = ((z0e) collection).copyInto(planeBuffer.size, planeBuffer.elements);
                } else {
                    for (euf element : values) {
                        planeBuffer.add(element);
                    }
                }
            } else {
                for (euf eufVar : values) {
                    planeBuffer.add(eufVar);
                }
            }
        } else {
            // Each entry whose bit is set in the mask is kept. For example, 288 = 256 + 32 selects
            // QR_CODE and EAN_13, and bits with no entry (such as 8192) are ignored. Items follow
            // the HashMap's iteration order, not the order of the bits.
            for (Map.Entry entry : (Set<Map.Entry>) formatsMap.entrySet()) {
                if ((flags & ((Integer) entry.getKey()).intValue()) != 0) {
                    planeBuffer.add((euf) entry.getValue());
                }
            }
        }
        guf gufVar = new guf();
        gufVar.items = planeBuffer.build();
        return new juf(gufVar);
    }

    public static void logModuleLoad(uvf uvfVar, wjf wjfVar) {
        uvfVar.b(new cgd(wjfVar), yjf.ON_DEVICE_BARCODE_LOAD);
    }

    public static boolean isModuleAvailable() {
        boolean z;
        AtomicReference atomicReference = moduleAvailable;
        if (atomicReference.get() != null) {
            return ((Boolean) atomicReference.get()).booleanValue();
        }
        Context b = u17.c().b();
        o4e features = vaf.h;
        // The module is counted as available only when DynamiteModule.a returns a value above zero
        // for this module name.
        if (DynamiteModule.a(b, "com.google.mlkit.dynamite.barcode") > 0) {
            z = true;
        } else {
            z = false;
        }
        // A false result is stored as well, so later calls return false without querying the
        // module again.
        atomicReference.set(Boolean.valueOf(z));
        return z;
    }
}
