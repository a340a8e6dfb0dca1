/*
 * Builds a text node inside a composition. It first records which arguments changed into a bit
 * mask. If anything changed, it validates the line limits and may set up a selection controller
 * tied to a SelectionRegistry, with its id kept across saved state. It may also schedule
 * background text prefetch, then builds a modifier chain ending in a text element and emits or
 * reuses a UiNode carrying it. Otherwise it skips to the group end. Either way it registers a
 * restart block that can call it again with the same arguments.
 */
package unnamed;

import android.os.Build;

import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;

public final class TextFieldKt {

    /**
     * The failure messages treat height as the minimum and width as the maximum line count. The
     * changed argument carries the caller's change bits: three bits per slot, starting at bit 1.
     */
    public static final void TextField(String str, RenderState modifier, TaskState scaleService, int placeholderId, boolean loadImageOnce, int width, int height, ReactiveStore scope, int changed) {
        ComposerHandle composer = scope.getChild(-1040751001);
        int dirty;
        // A slot is compared only when the caller left its bits zero. A changed value sets the
        // slot's high bit and an unchanged one its low bit; for example, a changed str gives 4 and
        // an unchanged one gives 2.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(str) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(scaleService) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(null) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInt(placeholderId) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedBoolean(loadImageOnce) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInt(width) ? 1048576 : 524288;
        }
        // Height fills slot 7, and slot 8 is forced to 0x6000000 (both of its bits) without any
        // comparison.
        int dirty1 = ((0xc00000 & changed) == 0 ? dirty | (composer.changedInt(height) ? 8388608 : 4194304) : dirty) | 0x6000000;
        // Bit 30 of changed selects an instance comparison over an equality comparison for slot 9.
        if ((0x30000000 & changed) == 0) {
            dirty1 |= ((0x40000000 & changed) == 0 ? composer.changed(null) : composer.changedInstance(null)) ? 536870912 : 268435456;
        }

        // Mask 0x12492493 keeps bit 0 and each slot's low bit. The result equals 0x12492492 only
        // when every slot reads unchanged and bit 0 is clear, so any changed slot makes the second
        // argument true.
        if (composer.shouldExecute(dirty1 & 1, (0x12492493 & dirty1) != 306783378)) {
            // Both limits must be positive before they are compared. For example, height 3 and
            // width 2 pass this check but fail the next one.
            if (height <= 0 || width <= 0) {
                PreconditionsKt2.fail("both minLines " + height + " and maxLines " + width + " must be greater than zero");
            }
            if (height > width) {
                PreconditionsKt2.fail("minLines " + height + " must be less than or equal to maxLines " + width);
            }
            // A non-null registry enables selection and builds a TextSelectionController. Without
            // one, cursorBrush stays null and the plain-text element is used further down.
            SelectionRegistry chatPalette = (SelectionRegistry) composer.consume(CachedPermissions.cache);
            TextSelectionController cursorBrush;
            if (chatPalette != null) {
                // Each branch opens its own keyed replace group, even when empty, so the group
                // sequence records which branch ran.
                composer.startReplaceGroup(356423075);
                long selectedBlockBackgroundColor = ((SelectionColors) composer.consume(SelectionColorLocals.LOCAL_COLORS)).selectionBackgroundColor;
                Object[] inputs = {chatPalette};
                SelectionSaveFunction save = new SelectionSaveFunction(chatPalette);
                Function1 restore = new SelectionRestoreFunction();
                FunctionSaver saver = new FunctionSaver(restore, save);
                boolean registryChanged = composer.changedInstance(chatPalette);
                Object initializer = composer.rememberedValue();
                Object empty = ReactiveStore.Companion.EMPTY;
                // The id factory is remembered and rebuilt only when the registry instance
                // changes.
                if (registryChanged || initializer == empty) {
                    initializer = new SelectionIdFactory(0, chatPalette);
                    composer.updateRememberedValue(initializer);
                }
                Function0 init = (Function0) initializer;
                Object[] inputsCopy = Arrays.copyOf(inputs, 1);
                // The saved-state key is the compound key hash written in base 36.
                String key = Long.toString(composer.compoundKeyHash, CharsKt.checkRadix(36));
                KeyValueStore restoredState = (KeyValueStore) composer.consume(SharedFlowHolder.DEFAULT_FLOW);

                // Restore the selectable id from saved state, falling back to a fresh one.
                Object holder = composer.rememberedValue();
                if (holder == empty) {
                    Object saved;
                    Object restored;
                    // With no store, or no entry under the key, nothing is restored, and the id
                    // factory supplies the first value.
                    if (restoredState != null && (saved = restoredState.get(key)) != null) {
                        restored = restore.invoke(saved);
                    } else {
                        restored = null;
                    }
                    Object initial = restored == null ? init.invoke() : restored;
                    holder = new SavedValueHolder<>(saver, restoredState, key, initial, inputsCopy);
                    composer.updateRememberedValue(holder);
                }
                SavedValueHolder bridge = (SavedValueHolder) holder;
                Object findValue;
                // The held value is reused only while the inputs match those it was stored with. A
                // different registry instance falls through to a fresh id.
                if (Arrays.equals(inputsCopy, bridge.inputs)) {
                    findValue = bridge.value;
                } else {
                    findValue = null;
                }
                if (findValue == null) {
                    findValue = init.invoke();
                }
                boolean holderChanged = composer.changedInstance(bridge) | composer.changedInstance(saver) | composer.changedInstance(restoredState) | composer.changed(key) | composer.changedInstance(findValue) | composer.changedInstance(inputsCopy);
                Object updater = composer.rememberedValue();
                // The updater is rebuilt whenever the holder, saver, store, key, value or inputs
                // change, so it always writes the current value back.
                if (holderChanged || updater == empty) {
                    updater = new SavedValueUpdater(bridge, saver, restoredState, key, findValue, inputsCopy);
                    composer.updateRememberedValue(updater);
                }
                Function0 update = (Function0) updater;
                ContextElement coroutineContext = ContextElements.DEFAULT;
                // The updater is queued as a side-effect operation on the change list rather than
                // invoked here.
                OperationStack operations = composer.changeListWriter.changeList.operations;
                operations.push(Operations.SIDE_EFFECT.descriptor);
                OperationStack.Args.setObject(operations, 0, update);
                // The id is numeric. Its long value, the registry and the selection background
                // color key the remembered controller, and a change in any of them builds a new
                // one.
                long value = ((Number) findValue).longValue();
                boolean controllerChanged = composer.changedLong(value) | composer.changed(chatPalette) | composer.changedLong(selectedBlockBackgroundColor);
                Object obj = composer.rememberedValue();
                if (controllerChanged || obj == empty) {
                    obj = new TextSelectionController(value, chatPalette, selectedBlockBackgroundColor);
                    composer.updateRememberedValue(obj);
                }
                cursorBrush = (TextSelectionController) obj;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(356914239);
                composer.endGroup(false);
                cursorBrush = null;
            }

            FontCatalog.Resolver fontFamilyResolver = (FontCatalog.Resolver) composer.consume(UiLocals.FONT_FAMILY_RESOLVER);
            Executor scaleService2 = (Executor) composer.consume(BackgroundTextMeasurement.LOCAL_EXECUTOR);
            // Prefetch needs an executor, API 28 or higher, and a text length from 8 to 999; for
            // example, a 5-character string skips it.
            if (scaleService2 != null) {
                int length = str.length();
                if (Build.VERSION.SDK_INT >= 28 && length >= 8 && length < 1000) {
                    // Whether the device has at least four processors is computed once and cached
                    // in the static field for later calls.
                    if (BackgroundTextMeasurement.prefetchEnabled == null) {
                        BackgroundTextMeasurement.prefetchEnabled = Runtime.getRuntime().availableProcessors() >= 4;
                    }
                    Boolean prefetchEnabled = BackgroundTextMeasurement.prefetchEnabled;
                    if (prefetchEnabled) {
                        composer.startReplaceGroup(1254298614);
                        m86 layoutDirection = (m86) composer.consume(UiLocals.LAYOUT_DIRECTION);
                        ju2 density = (ju2) composer.consume(UiLocals.DENSITY);
                        // A rejected task is dropped and composition continues without the
                        // prefetch.
                        try {
                            scaleService2.execute(new TextPrefetchTask(scaleService, layoutDirection, str, density, fontFamilyResolver));
                        } catch (RejectedExecutionException unused) {
                        }
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1255914055);
                        composer.endGroup(false);
                    }
                } else {
                    // All three no-prefetch paths use key 1255914055, so they occupy the same
                    // group whichever condition failed.
                    composer.startReplaceGroup(1255914055);
                    composer.endGroup(false);
                }
            } else {
                composer.startReplaceGroup(1255914055);
                composer.endGroup(false);
            }

            RenderState renderState;
            // Without a controller, the raw string goes into a SimpleTextElement. With one, the
            // string is wrapped in RichText and the controller's modifier is placed before the
            // selectable element.
            if (cursorBrush == null) {
                composer.startReplaceGroup(357875859);
                composer.endGroup(false);
                renderState = modifier.then(new SimpleTextElement(str, scaleService, fontFamilyResolver, placeholderId, loadImageOnce, width, height));
            } else {
                composer.startReplaceGroup(357232113);
                RichText text = new RichText(str);
                FontCatalog.Resolver resolver = (FontCatalog.Resolver) composer.consume(UiLocals.FONT_FAMILY_RESOLVER);
                if (cursorBrush == null) {
                    RichTextElement element = new RichTextElement(text, scaleService, resolver, placeholderId, loadImageOnce, width, height);
                    renderState = modifier.then(RenderState.Companion.INSTANCE).then(element);
                } else {
                    SelectableRichTextElement element = new SelectableRichTextElement(text, scaleService, resolver, placeholderId, loadImageOnce, width, height, cursorBrush);
                    renderState = modifier.then(cursorBrush.modifier).then(element);
                }
                composer.endGroup(false);
            }

            // The compound key hash is folded to an int here and stored on the node later through
            // SET_KEY_HASH.
            int oldSize = Long.hashCode(composer.compoundKeyHash);
            // The modifier chain is materialized against the composer before it is set on the
            // node.
            RenderState materialized = ModifierMaterializer.materialize(composer, renderState);
            LocalsMap locals = composer.currentLocals();
            NodeFactory.Constructor prepare = UiNode.Companion.CONSTRUCTOR;
            // Node emission requires an applier; invalidApplier handles the case where there is
            // none.
            if (composer.applier == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startNode();
            // While inserting, a new UiNode comes from the constructor. Otherwise the node already
            // at this position is reused and only updated by the setters below.
            if (composer.inserting) {
                composer.createNode(prepare);
            } else {
                composer.useNode();
            }
            UiNode.Companion.Setter setMeasurePolicy = UiNode.Companion.SET_MEASURE_POLICY;
            // The layout policy, locals, modifier and key hash are each applied through their node
            // setter, and subscribeUnit adds the deactivation check.
            StateUtilsKt.setAndObserve(composer, EmptyLayoutPolicy.INSTANCE, setMeasurePolicy);
            StateUtilsKt.setAndObserve(composer, locals, UiNode.Companion.SET_LOCALS);
            StateUtilsKt.subscribeUnit(composer, UiNode.Companion.ASSERT_NOT_DEACTIVATED);
            StateUtilsKt.setAndObserve(composer, materialized, UiNode.Companion.SET_MODIFIER);
            StateUtilsKt.setAndObserve(composer, oldSize, UiNode.Companion.SET_KEY_HASH);
            // Closes the node group begun at startNode.
            composer.endGroup(true);
        }
        else {
            // Nothing changed and skipping was allowed, so the group's previous content is kept as
            // is.
            composer.skipToGroupEnd();
        }
        // A non-null restart scope receives a block holding the same arguments and the original
        // changed bits, so this call can be rerun alone.
        RestartScope childState2 = composer.endRestartGroup();
        if (childState2 != null) {
            childState2.block = new TextRestartBlock(str, modifier, scaleService, placeholderId, loadImageOnce, width, height, changed);
        }
    }

}
