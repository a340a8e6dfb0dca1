package unnamed

fun ReactiveStore.subscribeUnit(rerenderer: (Any?) -> Unit) {
    this.update(Unit) { target, _ -> rerenderer(target) }
}

// Skips the update when the store is not active and already holds an equal value.
fun ReactiveStore.setAndObserve(key: Any?, rerenderer: (Any?, Any?) -> Unit) {
    if (!this.isActive() && this.getValue() == key) return
    this.push(key)
    this.update(key, rerenderer)
}

/**
 * Sets bit index. For example, 0b0001.setBit(2) gives 0b0101, and index 7 gives -128.
 */
fun Byte.setBit(index: Int): Byte = (this.toInt() or (1 shl index)).toByte()
