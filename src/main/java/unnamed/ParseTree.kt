/*
 * Compiles a mask string and a rule list into a chain of nodes, then formats caret-tagged input
 * against that chain. The constructor rewrites the mask into normalized literal runs and bracket
 * blocks, hands the result to TreeBuilder and keeps the root. format walks the input from that
 * root, following the transition each node gives for a character. It collects the formatted text,
 * the extracted value, the caret position and an affinity score into a ParseResult. NodeStack
 * records default transitions seen before the caret, and the count methods read the chain through
 * its storage links.
 */
package unnamed

import java.util.Stack

/**
 * Дерево разбора для маски
 * @param source маска
 * @param nodes правила для построения дерева
 */
class ParseTree(source: String, nodes: List<MaskRule>) {

    /**
     * Start of the node chain built in init; format begins each run here, and the count methods
     * walk from it.
     */
    val root: AbstractBackend

    val nodes: List<MaskRule> = nodes

    /**
     * Стек переходов; при добавлении null стек очищается
     */
    class NodeStack : Stack<Transition?>() {
        /**
         * Pushing null empties the stack and returns null. A missing default transition in format
         * therefore clears the tokens collected so far instead of adding an entry.
         */
        override fun push(item: Transition?): Transition? {
            item ?: run {
                removeAllElements()
                return item
            }
            return super.push(item)
        }
    }

    class ParseResult(
        /**
         * Отформатированные данные
         */
        val formattedText: CaretString,
        /**
         * Введенное значение
         */
        val extractedValue: String,
        /**
         * Аффинность: насколько введенный текст соответствует маске
         */
        val affinity: Int,
        /**
         * Завершеность маски. true - введены все данные по маске
         */
        val complete: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ParseResult) return false

            return formattedText == other.formattedText
                    && extractedValue == other.extractedValue
                    && affinity == other.affinity
                    && complete == other.complete
        }

        /**
         * Combines the same four fields that equals compares, with complete counted as 1 or 0, so
         * equal results hash alike.
         */
        override fun hashCode(): Int {
            var result = formattedText.hashCode()
            result = 31 * result + extractedValue.hashCode()
            result = 31 * result + affinity
            result = 31 * result + if (complete) 1 else 0
            return result
        }

        override fun toString(): String =
            "Result(formattedText=$formattedText, extractedValue=$extractedValue, affinity=$affinity, complete=$complete)"

    }

    /**
     * The build runs in four passes: check bracket nesting, split the mask into literal runs and
     * bracket blocks, split list blocks by character kind, then normalize each block before the
     * joined string goes to TreeBuilder.
     */
    init {
        val p = TreeBuilder(nodes)
        var escape = false
        var inList = false
        var inGroup = false
        // A backslash toggles escape, so two in a row cancel each other, and any other character
        // clears it. Any '[' while a list is open throws, escaped or not, and an escaped '[' does
        // not open a list. Groups in '{' follow the same rules.
        source.forEach { c: Char ->
            if ('\\' == c) {
                escape = !escape
            } else {
                if ('[' == c) {
                    if (inList) throw TreeBuilder.BuildException()
                    inList = !escape
                }
                if (']' == c && !escape) {
                    inList = false
                }
                if ('{' == c) {
                    if (inGroup) throw TreeBuilder.BuildException()
                    inGroup = !escape
                }
                if ('}' == c && !escape) {
                    inGroup = false
                }
                escape = false
            }
        }
        val sources: MutableList<String> = mutableListOf()
        escape = false
        var tGroups = ""
        // Splits at unescaped brackets. For "+7 [000]" the run "+7 " is flushed when '[' arrives
        // and "[000]" is flushed at ']', giving ["+7 ", "[000]"]. Backslashes stay in the pieces.
        source.forEach { c: Char ->
            if ('\\' == c && !escape) {
                escape = true
                tGroups += c
                return@forEach
            }
            if (('[' == c || '{' == c) && !escape) {
                if (tGroups.isNotEmpty()) sources += tGroups
                tGroups = ""
            }
            tGroups += c
            if ((']' == c || '}' == c) && !escape) {
                sources += tGroups
                tGroups = ""
            }
            escape = false
        }
        // Keeps the literal text that follows the last block.
        if (tGroups.isNotEmpty()) sources += tGroups
        val full: MutableList<String> = mutableListOf()
        // A list block that holds more than one kind of character (digits 0/9, letters A/a, or -
        // and _) is cut wherever the kind changes, so "[00AA]" gives "[00]" and "[AA]". Only the
        // part up to the first unescaped ']' is kept.
        sources.forEach {
            if (it.startsWith("[")) {
                var g = ""
                for (v in it) {
                    when {
                        v == '[' -> g += v
                        v == ']' && !g.endsWith("\\") -> {
                            full += g + v
                            break
                        }
                        (v == '0' || v == '9') && (g.contains("A") || g.contains("a") || g.contains("-") || g.contains("_")) -> {
                            full += g + "]"
                            g = "[" + v
                        }
                        (v == 'A' || v == 'a') && (g.contains("0") || g.contains("9") || g.contains("-") || g.contains("_")) -> {
                            full += g + "]"
                            g = "[" + v
                        }
                        (v == '-' || v == '_') && (g.contains("0") || g.contains("9") || g.contains("A") || g.contains("a")) -> {
                            full += g + "]"
                            g = "[" + v
                        }
                        else -> g += v
                    }
                }
            } else full += it
        }
        val full2: MutableList<String> = mutableListOf()
        // For list blocks every branch has the same result: each '[' and ']' inside is removed and
        // the rest is wrapped in one pair. The _/- swap in the first branch is undone by the swap
        // back, e.g. "_-" becomes "A-", then "Aa", "[Aa]", "[_a]" and "[_-]". Other pieces pass
        // through unchanged.
        full.forEach {
            var mask = it
            if (mask.startsWith("[")) {
                if (!mask.contains("0") && !mask.contains("9")) {
                    if (!mask.contains("a") && !mask.contains("A")) mask =
                        "[${mask.replace("[", "").replace("]", "")
                            .replace("_", "A").replace("-", "a").toCharArray().toList()
                            .joinToString("")}]".replace("A", "_")
                            .replace("a", "-")
                    else mask = "[${mask.replace("[", "").replace("]", "")
                        .toCharArray().toList().joinToString("")}]"
                }
                else mask = "[${mask.replace("[", "").replace("]", "")
                    .toCharArray().toList().joinToString("")}]"
            }
            full2 += mask
        }
        root = p.build(full2.joinToString(""), false, false,null)

    }


    /**
     * Применить маску к введенному тексту
     * @param hl введенный текст с позицией курсора
     */
    fun format(hl: CaretString): ParseResult {
        val it: TextCursor = TextCursor(hl);
        var caretPosition: Int = hl.caretPosition
        var tokens: NodeStack = NodeStack()
        val sourceCoerced: CaretString = hl
        // True while the cursor position is before the caret. It decides whether a dropped
        // character moves the caret and whether default transitions are pushed onto tokens.
        var probCut: Boolean = it.position < hl.caretPosition;
        var hasNext: Boolean = it.hasNext();
        var affinity: Int = 0
        var res: String = ""
        var eValue: String = ""
        var node: AbstractBackend = this.root
        var sym: Char? = it.nextChar();
        // Each step either follows a transition or drops the character. affinity gains 1 for each
        // character a stop transition consumes and loses 1 for each inserted or dropped one, so
        // two inserted literals and then one accepted digit give -2 + 1 = -1.
        while (sym != null) {
            var _local_node: Transition? = null
            if ((node.forCharacter(sym).apply { _local_node = this }) != null) {
                val newSym = _local_node!!.character
                if (probCut) {
                    tokens.push(node.createDefault())
                }
                node = _local_node!!.next
                res = "$res${newSym ?: ""}"
                val l = _local_node!!.value ?: ""
                eValue = "$eValue${l}"
                // A stop transition consumes the input character. The cursor state is refreshed
                // before the next character is read, and continue skips the decrement below.
                if (_local_node!!.stop) {
                    hasNext = it.hasNext()
                    probCut = it.position < hl.caretPosition
                    sym = it.nextChar()
                    affinity++
                    continue;
                }
                // the same character is processed again from the new node
                if (hasNext && newSym != null) {
                    // A character inserted while hasNext is set shifts the caret one place right.
                    caretPosition++
                }
            } else {
                // A rejected character before the caret pulls the caret one place left, since that
                // character is missing from the output.
                if (probCut) caretPosition--
                hasNext = it.hasNext()
                probCut = it.position < hl.caretPosition
                sym = it.nextChar()
            }
            affinity--
        }
        // With backward caret gravity, default transitions are appended until createDefault
        // returns null, and each character they emit moves the caret right.
        while (sourceCoerced.caretGravity is CaretString.CaretGravity.Backward && (sourceCoerced.caretGravity as CaretString.CaretGravity.Backward).backward && hasNext) {
            var _local_node: Transition? = null
            if ((node.createDefault().apply { _local_node = this }) == null) break
            val newSym = _local_node!!.character
            node = _local_node!!.next
            res = "$res${newSym ?: ""}"
            val l = _local_node!!.value ?: ""
            eValue = "$eValue${l}"
            if (newSym != null) {
                caretPosition++
            }
        }

        // complete is true only when isAtEnd accepts the node where the walk stopped.
        return ParseResult(
            CaretString(
                res,
                caretPosition,
                sourceCoerced.caretGravity
            ),
            eValue,
            affinity,
            isAtEnd(node)
        )
    }

    /**
     * Follows the storage links from root until null or an EndNode, counting group, list,
     * placeholder and section nodes and skipping any other node type.
     */
    fun countTokens(): Int {
        var node: AbstractBackend? = this.root
        var i = 0
        while (node != null && node !is EndNode) {
            val cNode = node
            if (node is GroupNode || node is ListNode || node is PlaceholderNode || node is SectionNode) i++
            node = cNode.storage
        }
        return i
    }

    /**
     * Same walk as countTokens, except that list nodes are not counted.
     */
    fun countBrackets(): Int {
        var node: AbstractBackend? = this.root
        var i = 0
        while (node != null && node !is EndNode) {
            val cNode = node
            if (node is GroupNode || node is PlaceholderNode || node is SectionNode) i++
            node = cNode.storage
        }
        return i
    }

    companion object {
        @JvmStatic
        fun isAtEnd(node: AbstractBackend?): Boolean {
            return when (node) {
                is EndNode -> true
                is PlaceholderNode -> node.kind is PlaceholderNode.Kind.Pending
                is GroupNode -> false
                else -> isAtEnd(node!!.unwrap())
            }
        }

        @JvmField
        val cache: HashMap<Any, Any> = hashMapOf<Any, Any>()
    }

}
