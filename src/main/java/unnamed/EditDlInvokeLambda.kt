/*
 * Saves an edited Dl and then finishes the editor. The new Dl is inserted, fines sync state is
 * reset only when the number changed, and useCase.update runs. The view then stops loading, the
 * state is marked finished and the router hides the editor.
 */
package unnamed

import ru.syredex.android.common.entities.Dl

class EditDlInvokeLambda(
  private val useCase: EditDlUseCase,
  private val params: EditDlUseCase.Params,
) : suspend (Dl) -> Unit {

  override suspend fun invoke(param: Dl) {

    useCase.database.dlDao().insert(
      param.toEntity()
    )

    val documentEntity = params.documentId

    // Equal numbers skip the reset. For example, 123 to 123 saves nothing, while 123 to 456 saves
    // a FINES state for the document id with isSynchronized false and null data.
    val isCurrentDl = params.original.number == params.newNumber
    if (!isCurrentDl) {
      useCase.database.documentSyncStateDao().save(
        item = DocumentSyncStateEntity(
          documentId = documentEntity,
          documentType = DocumentSyncStateEntity.DocumentType.DL,
          dataType = DocumentSyncStateEntity.DataType.FINES,
          isSynchronized = false,
          data = null
        )
      )
    }

    useCase.update(
      oldNumber = params.original.number,
      newNumber = params.newNumber,
      documentId = params.documentId
    )

    useCase.view.setLoading(loading = false)
    useCase.state.finished = true
    useCase.router.hideEditor(status = true)
  }
}
