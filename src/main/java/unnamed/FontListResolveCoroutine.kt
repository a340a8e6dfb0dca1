/*
 * Resolves the font list by suspending on the loader's load call.
 */
package unnamed

class FontListResolveCoroutine(
  private val loader: IFontLoader
) {

  suspend fun resolve() {
    loader.load()
  }

}
