/*
 * Turns a document type into the URL to show. Three types ask the backend, and two return a fixed
 * URL without any network call. Every result is then mapped from its response to the bare URL
 * string.
 */
package ru.syredex.android.document

import unnamed.BackendApi
import unnamed.Result
import unnamed.mapSuspend

class DocumentLoader(private val api: BackendApi) {

    suspend fun loadDocument(type: DocumentPresenter.DocumentType): Result<Throwable, String> {
        return when (val result = when (type) {
            DocumentPresenter.DocumentType.OFFER -> api.getOfferDocument()
            DocumentPresenter.DocumentType.PRIVACY_POLICY -> api.getPrivacyPolicy()
            DocumentPresenter.DocumentType.PERSONAL_DATA_POLICY -> api.getPersonalDataPolicy()
            // These two types are wrapped in a success directly, so they can never fail.
            DocumentPresenter.DocumentType.PERSONAL_DATA_AGREEMENT -> Result.Success(
                DocumentResponse("https://documents.example/static/documents/pd_agreement.html")
            )
            DocumentPresenter.DocumentType.YANDEX_MAP_TERMS_OF_USE -> Result.Success(
                DocumentResponse("https://yandex.ru/legal/maps_termsofuse")
            )
        }) {
            else -> result.mapSuspend { it.url }
        }
    }
}
