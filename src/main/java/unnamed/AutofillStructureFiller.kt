/*
 * Fills an autofill ViewStructure from one semantics node. It reads the node's own configuration,
 * then a configuration merged with descendants, and writes ids, type, value, hints, bounds, check
 * state, sensitivity, visibility, text and class name onto the structure. Both reads scan the same
 * hash-table layout: 64-bit metadata groups of eight one-byte slot markers, with keys and values
 * in parallel arrays at index group*8+slot. First-pass values stay in locals because several must
 * be combined before the fields that depend on them are written.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

object AutofillStructureFiller {


    /**
     * Метод для заполнения структуры данных об UI для Autofill.
     *
     * @param structure      поддерживаемый системой объект для передачи структуры информации
     * @param node           текущий узел обрабатываемого дерева
     * @param autofillId     идентификатор Autofill, передаваемый в [ViewStructure.setAutofillId]
     * @param packageName    имя пакета, передаваемое в [ViewStructure.setId]
     * @param viewTreeWalker источник границ узла для [ViewStructure.setDimens]
     */
    @JvmStatic
    fun fillViewStructure(structure: ViewStructure, node: fba, autofillId: AutofillId, packageName: String, viewTreeWalker: te9) {
        var isEditable = false
        // Defaults to true, so the node is reported as sensitive unless its own configuration
        // stores false under n.
        var dataIsSensitive = true
        var isPassword = false
        var contentDataType: w82? = null
        var onOff: sxb? = null
        var selectionModel: k30? = null
        var autofillValue: ky? = null
        var hints: o92? = null
        var isSelected: Boolean? = null
        var role: qt9? = null
        var maxTextLength: Int? = null
        var textModels: List<k30>? = null

        // Обход заполненных слотов хеш-таблицы собственной конфигурации узла
        val ownProperties = node.e()?.a
        if (ownProperties != null) {
            val keys = ownProperties.b
            val values = ownProperties.c
            val metadata = ownProperties.a
            // Groups 0 to lastIndex are visited and the last metadata word is never read: metadata
            // of size 3 gives groups 0 and 1.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    // The test fails, and the group is skipped, only when every byte has its high
                    // bit set and its lowest bit clear, so no byte there can mark a filled slot.
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Gives 8 for each group before lastIndex and 7 for lastIndex itself: with
                        // group 1 and lastIndex 1, (0).inv() ushr 31 is 1, so count is 7.
                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                        for (slot in 0 until count) {
                            // A marker byte below 0x80 marks a filled slot; the shift at the end
                            // of each step brings the next slot's byte into the low eight bits.
                            if ((slots and 0xffL) < 0x80L) {
                                val index = (group shl 3) + slot
                                val value = values[index]
                                // Keys not listed are ignored; some are written straight to the
                                // structure, the rest are held for the combined decisions below.
                                // tba.H sets the password flag whatever its stored value.
                                when (keys[index] as yba<*>) {
                                    tba.r -> contentDataType = value as w82
                                    // Only the first string is used; an empty list leaves the
                                    // description unset.
                                    tba.a_4 -> ((value as List<*>).firstOrNull() as String?)?.let { structure.setContentDescription(it) }
                                    tba.q -> hints = value as o92
                                    tba.s -> autofillValue = value as ky
                                    tba.D -> selectionModel = value as k30
                                    tba.l_3 -> structure.setFocused(value as Boolean)
                                    tba.K -> maxTextLength = value as Int
                                    tba.H -> isPassword = true
                                    tba.n -> dataIsSensitive = value as Boolean
                                    tba.w -> role = value as qt9
                                    tba.F -> isSelected = value as Boolean
                                    tba.G -> onOff = value as sxb
                                    cba.b -> structure.setClickable(true)
                                    cba.c -> structure.setLongClickable(true)
                                    cba.u -> structure.setFocusable(true)
                                    cba.j -> isEditable = true
                                }
                            }
                            slots = slots shr 8
                        }
                        if (count != 8) break
                    }
                    if (group == lastIndex) break
                    group++
                }
            }
        }

        // Конфигурация узла вместе со слитой семантикой потомков
        var mergedConfig = node.e()
        // Descendants are folded in only when c is true and d is false; otherwise the second pass
        // reads the node's own configuration again.
        if (mergedConfig != null && mergedConfig.c && !mergedConfig.d) {
            mergedConfig = mergedConfig.f()
            val stack = m67<fba>(node.j().size)
            stack.i(node.j())
            while (stack.e()) {
                val child = stack.l(stack.b - 1) as fba
                val childConfig = child.e()
                // A child with no configuration, or with c true, is skipped together with its
                // whole subtree; a merged child's children are pushed only when its d is false.
                if (childConfig != null && !childConfig.c) {
                    mergedConfig.q(childConfig)
                    if (!childConfig.d) {
                        stack.i(child.j())
                    }
                }
            }
        }

        val mergedProperties = mergedConfig?.a
        if (mergedProperties != null) {
            val keys = mergedProperties.b
            val values = mergedProperties.c
            val metadata = mergedProperties.a
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                        for (slot in 0 until count) {
                            if ((slots and 0xffL) < 0x80L) {
                                val index = (group shl 3) + slot
                                val value = values[index]
                                // Only these two keys are read from the merged configuration, so a
                                // disabled flag or text found on a merged descendant also applies
                                // to this node.
                                when (keys[index] as yba<*>) {
                                    tba.j_2 -> structure.setEnabled(false)
                                    tba.z -> textModels = value as List<k30>
                                }
                            }
                            slots = slots shr 8
                        }
                        if (count != 8) break
                    }
                    if (group == lastIndex) break
                    group++
                }
            }
        }

        // The node's f() becomes the virtual id only when h() is non-null; otherwise -1 is passed
        // to both setAutofillId and setId.
        val autofillId2 = node.f().takeIf { node.h() != null } ?: NO_AUTOFILL_ID
        with(receiver = structure) {
            setAutofillId(autofillId, autofillId2)
            setId(autofillId2, packageName, null, null)

            // The first match wins: an explicit content type, then text for editable nodes, then
            // toggle for on/off state; a node with none of these gets no type. An editable node
            // that also has on/off state is typed as text.
            val type = when {
                contentDataType != null -> (contentDataType as zx).a
                isEditable -> View.AUTOFILL_TYPE_TEXT
                onOff != null -> View.AUTOFILL_TYPE_TOGGLE
                else -> null
            }?.toInt()

            if (type != null) setAutofillType(type)

            selectionModel?.let {
                var text = it.b
                // A 6000-char text is cut to 5000 chars, or to 4999 when the chars at indices 4999
                // and 5000 form a surrogate pair.
                if (text.length >= MAX_AUTOFILL_PARAM_LENGTH) {
                    // не разрезаем суррогатную пару на границе
                    text = if (Character.isHighSurrogate(text[MAX_AUTOFILL_PARAM_LENGTH - 1]) &&
                        Character.isLowSurrogate(text[MAX_AUTOFILL_PARAM_LENGTH])
                    ) {
                        text.take(MAX_AUTOFILL_PARAM_LENGTH - 1)
                    } else {
                        text.take(MAX_AUTOFILL_PARAM_LENGTH)
                    }
                }
                setAutofillValue(AutofillValue.forText(text))
            }

            // Applied after the selection text, so when both keys are present this value is the
            // one left on the structure.
            autofillValue?.let { setAutofillValue(it.a) }

            hints?.let {
                val hintArray = p92.b(it)
                if (hintArray != null) setAutofillHints(hintArray)
            }

            // Width and height come from the bounds and the scroll offsets are always 0; bounds
            // 10, 20, 110, 70 give a 100 by 50 box at 10, 20.
            viewTreeWalker.b.d(node.f()) { left: Int, top: Int, right: Int, bottom: Int ->
                setDimens(left, top, 0, 0, right - left, bottom - top)
            }

            isSelected?.let { setSelected(it) }

            // On/off state takes precedence over selection for the checked flag, and checked is
            // true only for sxb.On.
            if (onOff != null) {
                setCheckable(true)
                setChecked(onOff == sxb.On)
            } else if (isSelected != null) {
                setCheckable(true)
                setChecked(isSelected ?: false)
            }

            val passwordHint = p92.b(o92.a.b)!!.first()
            // True only when the node's own hint array contains the first string p92.b returns for
            // o92.a.b.
            val containsPass = hints?.let { p92.b(it) }?.contains(passwordHint) == true

            val isPasswordField = isPassword || containsPass

            // A password field is reported as sensitive even when n stored false.
            setDataIsSensitive(isPasswordField || dataIsSensitive)
            setVisibility(if (node.l()) View.INVISIBLE else View.VISIBLE)

            textModels?.let { lines ->
                setText(lines.joinToString("") { it.b + "\n" })
                setClassName("android.widget.TextView")
            }

            // The class name calls are ordered so that later ones win: EditText over ImageView
            // over TextView.
            // Only a childless node with the image role (value 5) is reported as an ImageView.
            if (node.j().isEmpty() && role?.a == 5) {
                setClassName("android.widget.ImageView")
            }

            if (isEditable) {
                setClassName("android.widget.EditText")
                // setMaxTextLength exists only from API 28, so the limit is dropped on older
                // versions.
                if (Build.VERSION.SDK_INT >= 28) {
                    maxTextLength?.let { setMaxTextLength(it) }
                }
                if (isPasswordField) {
                    setInputType(129)
                }
            }
        }
    }



    private const val NO_AUTOFILL_ID = -1
    /**
     * Upper bound on the length of text sent as the autofill value.
     */
    private const val MAX_AUTOFILL_PARAM_LENGTH = 5000
}
