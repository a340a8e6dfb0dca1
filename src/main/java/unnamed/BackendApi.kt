/*
 * Declares, as Retrofit annotations, the HTTP endpoints the app calls on its backend, grouped
 * roughly by topic: profile documents, taxes, cars, fines and payments, insurance, widgets, popups
 * and tracking. Retrofit turns each method into one request and joins its relative path to the
 * base URL of the Retrofit instance that builds the implementation. Methods taking an @Url
 * argument are the exception, since that argument supplies the address. Most calls are suspend
 * functions returning Result<Exception, T>, while the rest return RxJava Single or Completable. A
 * few endpoints are declared in both styles so either kind of caller can reach them. The methods
 * keep no state between calls, and the code here requires no order of calls.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import ru.syredex.android.common.entities.extraservice.ExtraServicesConfig
import ru.syredex.android.common.entities.extraservice.market.MarketScreenInfo
import ru.syredex.android.common.network.response.AuthResponse
import ru.syredex.android.common.network.response.CallToActionResponse
import ru.syredex.android.common.network.response.CheckCanAddResponse
import ru.syredex.android.common.network.response.ContextOffersResponse
import ru.syredex.android.common.network.response.CustomPopupResponse
import ru.syredex.android.common.network.response.DcResponse
import ru.syredex.android.common.network.response.DlResponse
import ru.syredex.android.common.network.response.EmailResponse
import ru.syredex.android.common.network.response.FeatureDataResponse
import ru.syredex.android.common.network.response.FeaturesResponse
import ru.syredex.android.common.network.response.FineListResponse
import ru.syredex.android.common.network.response.FineResponse
import ru.syredex.android.common.network.response.FinesCountFromRegistrationResponse
import ru.syredex.android.common.network.response.FullscreenStoriesResponse
import ru.syredex.android.common.network.response.InnResponse
import ru.syredex.android.common.network.response.OffersResponse
import ru.syredex.android.common.network.response.OrderResponse
import ru.syredex.android.common.network.response.OrganizationListResponse
import ru.syredex.android.common.network.response.OrganizationResponse
import ru.syredex.android.common.network.response.PassportResponse
import ru.syredex.android.common.network.response.PaymentOrderFileStatusResponse
import ru.syredex.android.common.network.response.PaymentTypeResponse
import ru.syredex.android.common.network.response.PhoneResponse
import ru.syredex.android.common.network.response.PopupsResponse
import ru.syredex.android.common.network.response.PreloadResponse
import ru.syredex.android.common.network.response.ProfileDocumentResponse
import ru.syredex.android.common.network.response.ProfileListResponse
import ru.syredex.android.common.network.response.ProfileResponse
import ru.syredex.android.common.network.response.PtsResponse
import ru.syredex.android.common.network.response.PullEmailContentResponse
import ru.syredex.android.common.network.response.RoadListResponse
import ru.syredex.android.common.network.response.RoadResponse
import ru.syredex.android.common.network.response.SalePlacementDataResponse
import ru.syredex.android.common.network.response.SbpBanksResponse
import ru.syredex.android.common.network.response.SearchStsByGrzResponse
import ru.syredex.android.common.network.response.SettingsResponse
import ru.syredex.android.common.network.response.SnilsResponse
import ru.syredex.android.common.network.response.StsResponse
import ru.syredex.android.common.network.response.TaxFeedbackContentResponse
import ru.syredex.android.common.network.response.TaxResponse
import ru.syredex.android.common.network.response.TaxesListResponse
import ru.syredex.android.common.network.response.TaxesUnitedResponse
import ru.syredex.android.common.network.response.TransportOwnerResponse
import ru.syredex.android.common.network.response.TransportResponse
import ru.syredex.android.common.network.response.UserHashResponse
import ru.syredex.android.common.network.response.UserNotificationsResponse
import ru.syredex.android.common.network.response.UserResponse
import ru.syredex.android.common.network.response.UserTransferStatusResponse
import ru.syredex.android.common.network.response.WidgetsByScreenResponse
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataResult
import ru.syredex.android.document.DocumentResponse
import ru.syredex.android.feed.widget.UpdateWidgetResponse
import ru.syredex.android.fines.details.entity.FinePhotosResponse
import ru.syredex.android.fines.details.entity.PhotoServiceUrlResponse
import ru.syredex.android.insurance.InsurancePolicyResponse
import ru.syredex.android.main.usecases.SendCustomPopupSurveyResultUseCase
import ru.syredex.android.osago.policy.add.AddOsagoPolicyRequest
import ru.syredex.android.osago.policy.info.DeleteOsagoPolicyRequest
import ru.syredex.android.osago.policy.info.EditOsagoPolicyRequest
import ru.syredex.android.osago.settings.entity.InvalidatePolicyRequest
import ru.syredex.android.payment.entities.PaymentResponse
import ru.syredex.android.payment.entities.PaymentSbpResponse
import ru.syredex.android.payment.entities.PaymentStatusResponse
import ru.syredex.android.payment.error.usecase.PaymentMethodsResponse
import ru.syredex.android.payment.usecase.SaveBankBody
import ru.syredex.android.payment_v2.entities.PaymentMethodV2Response
import ru.syredex.android.payment_v2.entities.PaymentV2Response
import ru.syredex.android.payment_v2.usecase.PaymentV2UseCase
import ru.syredex.android.policy.status.entity.PolicyStatusResponse
import ru.syredex.android.prepay.entity.FioResponse
import ru.syredex.android.prepay.entity.FullNameValidationRequest
import ru.syredex.android.prepay.entity.FullNameValidationResponse
import ru.syredex.android.prepay.entity.PayeeInfoResponse
import ru.syredex.android.prepay.entity.PrepayUrlResponse
import ru.syredex.android.prepay.revolution.paymethods.usecase.GetPaymentInfoUseCase
import ru.syredex.android.prepay.revolution.paymethods.usecase.response.PaymentInfoResponse
import ru.syredex.android.profile.transport.policy.add.PolicyResponse
import ru.syredex.android.profile.transport.sts.address.entities.AddressResponse
import ru.syredex.android.profile.transport.sts.model.entities.BrandResponse
import ru.syredex.android.profile.transport.sts.model.entities.ModelResponse
import ru.syredex.android.uin.entity.FineUinInfoResponse
import ru.syredex.android.uin.entity.TaxUinInfoResponse

interface BackendApi {

    // profile
    @POST("profile/{id}/document")
    suspend fun getProfileDocument(@Path("id") profileId: Long): Result<Exception, ProfileDocumentResponse>

    @FormUrlEncoded
    @POST("profile/{id}/organization")
    suspend fun addOrganization(
        @Path("id") id: Long,
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Result<Exception, OrganizationResponse>

    /**
     * Sends POST to the same profile path that getProfileList reads with GET, so the two calls
     * differ only by HTTP method; since there is no body parameter, Retrofit sends an empty
     * request body.
     */
    @POST("profile")
    suspend fun getProfile(): Result<Exception, ProfileResponse>

    @GET("profile")
    suspend fun getProfileList(): Result<Exception, ProfileListResponse>

    @GET("user")
    suspend fun getUser(): Result<Exception, UserResponse>

    /** The two characters of the user's transfer code that follow the user's id. */
    @GET("user/hash")
    suspend fun getUserHash(): Result<Exception, UserHashResponse>

    /**
     * The user's text goes out as the query parameter, with reserved characters percent-encoded.
     * For example, "a b" is sent as query=a%20b.
     */
    @GET("profile/autocomplete/address")
    fun getAddressSuggestions(@Query("query") query: String): Single<AddressResponse>

    /**
     * A passport is created under a document id, whereas updatePassport and deletePassport address
     * the passport by its own id. The map's keys are used as the form field names exactly as
     * given.
     */
    @FormUrlEncoded
    @POST("profile/document/{documentId}/passport")
    suspend fun addPassport(
        @Path("documentId") documentId: Long,
        @FieldMap params: Map<String, String>
    ): Result<Exception, PassportResponse>

    /**
     * Only the entries placed in params are sent as form fields, so an empty map sends a PATCH
     * with an empty form body.
     */
    @FormUrlEncoded
    @PATCH("profile/document/passport/{passportId}")
    suspend fun updatePassport(
        @Path("passportId") passportId: Long,
        @FieldMap params: Map<String, String>
    ): Result<Exception, PassportResponse>

    @DELETE("profile/document/passport/{passportId}")
    suspend fun deletePassport(@Path("passportId") passportId: Long): Result<Exception, Unit>

    /**
     * Unlike the other document calls, this one takes a fixed pair of form fields rather than a
     * map. Both arguments are non-null, so both driverLicense and captchaToken are always present.
     */
    @FormUrlEncoded
    @POST("profile/document/{documentId}/driverLicense")
    suspend fun submitDriverLicense(
        @Path("documentId") id: Long,
        @Field("driverLicense") driverLicense: String,
        @Field("captchaToken") captchaToken: String
    ): Result<Exception, DlResponse>

    @FormUrlEncoded
    @PATCH("profile/document/driverLicense/{id}")
    suspend fun updateDriverLicense(
        @Path("id") id: Long,
        @FieldMap params: Map<String, String>
    ): Result<Exception, DlResponse>

    @DELETE("profile/document/driverLicense/{id}")
    suspend fun deleteDriverLicense(@Path("id") id: Long): Result<Exception, Unit>

    @FormUrlEncoded
    @POST("profile/document/{documentId}/inn")
    suspend fun addInn(
        @Path("documentId") documentId: Long,
        @FieldMap params: Map<String, String>
    ): Result<Exception, InnResponse>

    /**
     * Uses the same id-addressed PATCH pattern as updatePassport; the map's keys become the form
     * field names.
     */
    @FormUrlEncoded
    @PATCH("profile/document/inn/{innId}")
    suspend fun updateInn(@Path("innId") innId: Long, @FieldMap params: Map<String, String>): Result<Exception, InnResponse>

    @DELETE("profile/document/inn/{innId}")
    suspend fun deleteInn(@Path("innId") innId: Long): Result<Exception, Unit>

    /**
     * Posts under the document id like addPassport and addInn, while updateSnils and deleteSnils
     * below address the record by snilsId.
     */
    @FormUrlEncoded
    @POST("profile/document/{documentId}/snils")
    suspend fun submitSnils(
        @Path("documentId") documentId: Long,
        @FieldMap params: Map<String, String>
    ): Result<Exception, SnilsResponse>

    @FormUrlEncoded
    @PATCH("profile/document/snils/{snilsId}")
    suspend fun updateSnils(
        @Path("snilsId") snilsId: Long,
        @FieldMap params: Map<String, String>
    ): Result<Exception, SnilsResponse>

    @DELETE("profile/document/snils/{snilsId}")
    suspend fun deleteSnils(@Path("snilsId") snilsId: Long): Result<Exception, Unit>

    // tax
    @GET("tax/taxesList")
    suspend fun getTaxesList(@Query("type") type: String): Result<Exception, TaxesListResponse>

    @GET("tax")
    suspend fun getTax(@Query("taxId") taxId: String): Result<Exception, TaxResponse>

    /**
     * Same GET tax request as getTax, with a Single return type. Both send taxId as a query
     * parameter.
     */
    @RxWrapped
    @GET("tax")
    fun getTaxCall(@Query("taxId") taxId: String): Single<TaxResponse>

    /**
     * Sends a form body whose only field is taxId. The success type is Unit, so callers learn only
     * whether the call succeeded; forceDeleteTax below has the same shape on another path.
     */
    @FormUrlEncoded
    @POST("tax/forcePaid")
    suspend fun forceMarkTaxPaid(@Field("taxId") taxId: String): Result<Exception, Unit>

    @FormUrlEncoded
    @POST("tax/forceDeleted")
    suspend fun forceDeleteTax(@Field("taxId") taxId: String): Result<Exception, Unit>

    /**
     * When captchaToken is null, its query parameter is omitted and only uin is sent, e.g. uin
     * "123" with a null token requests tax/uinInfo?uin=123.
     */
    @GET("tax/uinInfo")
    suspend fun getTaxUinInfo(@Query("uin") uin: String, @Query("captchaToken") captchaToken: String?): Result<Exception, TaxUinInfoResponse>

    @GET("unitedTaxes")
    suspend fun getUnitedTaxes(): Result<Exception, TaxesUnitedResponse>

    // car
    @FormUrlEncoded
    @POST("profile/{profileId}/car")
    fun addCar(
        @Path("profileId") profileId: Long,
        @Field("vehiclePlateNumber") plateNumber: String,
        @Field("vehiclePlateRegion") plateRegion: String,
        @Field("stsNumber") stsNumber: String?,
        @Field("captchaToken") captchaToken: String?
    ): Single<TransportResponse>

    /**
     * Unlike addCar, this call sends the profile id as a form field rather than in the path. Plate
     * number and plate region travel as two separate fields.
     */
    @FormUrlEncoded
    @POST("car/by/grz")
    suspend fun findCarByGrz(
        @Field("profileId") profileId: Long,
        @Field("vehiclePlateNumber") plateNumber: String,
        @Field("vehiclePlateRegion") plateRegion: String
    ): Result<Exception, TransportResponse>

    @DELETE("profile/car/{transportId}")
    suspend fun deleteTransport(@Path("transportId") transportId: Long): Result<Exception, Unit>

    /**
     * Same DELETE request as deleteTransport, with Completable as the return type.
     */
    @RxWrapped
    @DELETE("profile/car/{transportId}")
    fun deleteTransportCompletable(@Path("transportId") transportId: Long): Completable

    /**
     * Addresses the card by its own id, while addDiagnosticCard below attaches a new card under a
     * transport id. Both send cardNumber and issueDate as form fields, with the date in whatever
     * string form the caller supplies.
     */
    @FormUrlEncoded
    @PATCH("profile/car/diagnosticCard/{id}")
    suspend fun updateDiagnosticCard(
        @Path("id") id: Long,
        @Field("cardNumber") number: String,
        @Field("issueDate") issueDate: String
    ): Result<Exception, DcResponse>

    @FormUrlEncoded
    @POST("profile/car/{transportId}/diagnosticCard")
    suspend fun addDiagnosticCard(
        @Path("transportId") transportId: Long,
        @Field("cardNumber") number: String,
        @Field("issueDate") issueDate: String
    ): Result<Exception, DcResponse>

    @FormUrlEncoded
    @PUT("profile/car/pts/{id}")
    suspend fun updateCarPts(
        @Path("id") id: Long,
        @FieldMap data: Map<String, @JvmSuppressWildcards Any>
    ): Result<Exception, PtsResponse>

    @FormUrlEncoded
    @POST("profile/car/{transportId}/pts")
    suspend fun addPts(
        @Path("transportId") transportId: Long,
        @FieldMap data: Map<String, @JvmSuppressWildcards Any>
    ): Result<Exception, PtsResponse>

    /**
     * All four form fields are non-null, so every PUT carries plate number, plate region, custom
     * name and captcha token.
     */
    @FormUrlEncoded
    @PUT("profile/car/{transportId}")
    fun updateTransport(
        @Path("transportId") transportId: Long,
        @Field("vehiclePlateNumber") plateNumber: String,
        @Field("vehiclePlateRegion") plateRegion: String,
        @Field("customName") customName: String,
        @Field("captchaToken") captchaToken: String
    ): Single<TransportResponse>

    /**
     * Creates owner data under the transport id with free-form fields taken from the map.
     * updateTransportOwner below addresses an owner record by its own id with PUT instead.
     */
    @FormUrlEncoded
    @POST("profile/car/{transportId}/owner")
    fun setTransportOwner(
        @Path("transportId") transportId: Long,
        @FieldMap map: Map<String, @JvmSuppressWildcards String>
    ): Single<TransportOwnerResponse>

    @FormUrlEncoded
    @PUT("profile/car/owner/{id}")
    fun updateTransportOwner(
        @Path("id") id: Long,
        @FieldMap map: Map<String, @JvmSuppressWildcards String>
    ): Single<TransportOwnerResponse>

    // details
    @GET("fine")
    suspend fun getFine(@Query("fine") fineId: Long): Result<Exception, FineResponse>

    @GET("fineList/by/{type}/{id}")
    suspend fun getFineList(@Path("id") transportId: Long, @Path("type") type: String): Result<Exception, FineListResponse>

    /**
     * The car id goes into the query, e.g. 9 requests registration/fines-count?carId=9.
     */
    @GET("registration/fines-count")
    suspend fun getFinesCountFromRegistration(@Query("carId") carId: Long): Result<Exception, FinesCountFromRegistrationResponse>

    /**
     * The order id is sent as the query parameter id, whereas getTollRoad below puts its id into
     * the path.
     */
    @GET("order")
    suspend fun getOrder(@Query("id") orderId: Long): Result<Exception, OrderResponse>

    /**
     * The argument named orderId fills the toll-road path segment, e.g. 3 requests toll-road/3.
     */
    @GET("toll-road/{id}")
    suspend fun getTollRoad(@Path("id") orderId: Long): Result<Exception, RoadResponse>

    @GET("toll-road-list/by/car/{carId}")
    suspend fun getTollRoadListByCar(@Path("carId") carId: Long): Result<Exception, RoadListResponse>

    /**
     * Sends the status string and the number as two required form fields, named status and sts.
     */
    @FormUrlEncoded
    @POST("sts/confirm/by/sts-number")
    suspend fun confirmStsByNumber(
        @Field("status") status: String,
        @Field("sts") stsNumber: String
    ): Result<Exception, Unit>

    @GET("sts/can-add")
    suspend fun checkCanAddSts(): Result<Exception, CheckCanAddResponse>

    @GET("car/brands")
    fun getCarBrands(): Single<BrandResponse>

    /**
     * The brand id goes out under the name brand_id, e.g. 12 requests car/models?brand_id=12.
     */
    @GET("car/models")
    fun getCarModels(@Query("brand_id") brandId: Int): Single<ModelResponse>

    @Multipart
    @POST("insurance/policy/photo")
    suspend fun uploadPolicyPhoto(
        @Part id: MultipartBody.Part,
        @Part file: MultipartBody.Part
    ): Result<Exception, PolicyResponse>

    @DELETE("insurance/policy/photo")
    suspend fun getPolicyPhoto(@Query("id") hash: Long): Result<Exception, PolicyResponse>

    /**
     * Each plate in the list becomes its own vehiclePlates[] form field, so ["A1", "B2"] sends two
     * fields. There is no suspend variant of this call, unlike the disable call below.
     */
    @FormUrlEncoded
    @POST("osago/insurance/request/notifications/enableVehicles")
    fun enableOsagoNotificationsCompletable(@Field("vehiclePlates[]") vehicleNumbers: List<String>): Completable

    /**
     * Uses the same repeated vehiclePlates[] encoding as the enable call; an empty list sends a
     * form body with no fields.
     */
    @FormUrlEncoded
    @POST("osago/insurance/request/notifications/disableVehicles")
    suspend fun disableOsagoNotifications(@Field("vehiclePlates[]") vehicleNumbers: List<String>): Result<Exception, Unit>

    /**
     * Same request as disableOsagoNotifications, with Completable as the return type.
     */
    @FormUrlEncoded
    @POST("osago/insurance/request/notifications/disableVehicles")
    fun disableOsagoNotificationsCompletable(@Field("vehiclePlates[]") vehicleNumbers: List<String>): Completable

    /**
     * Sends one vehiclePlate field, singular, unlike the list-based notification calls.
     * restoreOsagoVehicleCompletable below posts the same field to the restore path.
     */
    @FormUrlEncoded
    @POST("osago/insurance/request/vehicle/delete")
    fun deleteOsagoVehicleCompletable(@Field("vehiclePlate") numberWithRegion: String): Completable

    @FormUrlEncoded
    @POST("osago/insurance/request/vehicle/restore")
    fun restoreOsagoVehicleCompletable(@Field("vehiclePlate") vehicleNumber: String): Completable

    /**
     * This call and the three below post a request object as the body through the configured
     * converter rather than as form fields.
     */
    @POST("insurance/v2/mapi/rsa/remove-policy")
    suspend fun removeOsagoPolicy(@Body vinOrBodyNumber: DeleteOsagoPolicyRequest): Result<Exception, Unit>

    @POST("insurance/v2/mapi/rsa/add-policy")
    suspend fun addOsagoPolicy(@Body data: AddOsagoPolicyRequest): Result<Exception, Unit>

    @POST("insurance/v2/mapi/rsa/edit-policy")
    suspend fun editOsagoPolicy(@Body data: EditOsagoPolicyRequest): Result<Exception, Unit>

    @POST("insurance/v2/mapi/rsa/invalidate-policy")
    suspend fun invalidateOsagoPolicy(@Body data: InvalidatePolicyRequest): Result<Exception, Unit>

    // fine
    @POST("fine/{fineId}/close")
    suspend fun closeFine(@Path("fineId") fineId: Long): Result<Exception, Unit>

    /**
     * Carries only the path id and, having no body parameter, an empty body. closeFine, closeOrder
     * and closeTollRoad differ only in path, e.g. order 4 posts to order/4/close.
     */
    @POST("order/{orderId}/close")
    suspend fun closeOrder(@Path("orderId") orderId: Long): Result<Exception, Unit>

    @POST("toll-road/{roadId}/close")
    suspend fun closeTollRoad(@Path("roadId") id: Long): Result<Exception, Unit>

    /**
     * Each map entry becomes one form field. Nothing in this method fixes which keys must be
     * present.
     */
    @FormUrlEncoded
    @POST("payment/sbp")
    suspend fun paySbp(@FieldMap params: MutableMap<String, @JvmSuppressWildcards Any>): Result<Exception, PaymentSbpResponse>

    @POST("v1/payment/sbp/bank-save")
    suspend fun saveSbpBank(@Body() body: SaveBankBody): Result<Exception, Unit>

    @GET("payment/sbp/banks")
    suspend fun getSbpBanks(): Result<Exception, SbpBanksResponse>

    /**
     * Combines a repeated ids[] field, one per id, with the map's fields in a single form body,
     * written in parameter order. For example, ids [1, 2] sends ids[]=1 and ids[]=2 before the
     * map's entries.
     */
    @FormUrlEncoded
    @POST("v1/payment/card")
    suspend fun payByCard(
        @Field("ids[]") ids: List<Long>,
        @FieldMap fromMap: MutableMap<String, @JvmSuppressWildcards Any>,
    ): Result<Exception, PaymentResponse>

    /**
     * Both query values are required, e.g. (5, "fine") requests
     * v1/payment/availableMethods?paymentId=5&type=fine.
     */
    @GET("v1/payment/availableMethods")
    suspend fun getAvailablePaymentMethods(@Query("paymentId") id: Int, @Query("type") type: String): Result<Exception, PaymentMethodsResponse>

    /**
     * The body type is declared inside GetPaymentInfoUseCase and reaches the server through the
     * converter.
     */
    @POST("v1/payment/info")
    suspend fun getPaymentInfo(@Body body: GetPaymentInfoUseCase.PaymentInfoBody): Result<Exception, PaymentInfoResponse>

    /**
     * Repeats ids[] once per id in the query, then adds type. For example, [1, 2] and "fine" give
     * ids[]=1&ids[]=2&type=fine before percent-encoding.
     */
    @GET("v1/payment/fio-for-ordinances")
    suspend fun getFioForOrdinances(@Query("ids[]") ids: List<Long>, @Query("type") type: String): Result<Exception, FioResponse>

    /**
     * partialAmount is a non-null Long, so it is always sent, even when it is 0. The ids repeat as
     * ids[] the same way as in getFioForOrdinances.
     */
    @GET("v1/payment/prepay-url")
    suspend fun getPrepayUrl(
        @Query("ids[]") ids: List<Long>,
        @Query("type") type: String,
        @Query("partialAmount") partialAmount: Long,
    ): Result<Exception, PrepayUrlResponse>

    /**
     * Posts the request object through the converter and returns the response type declared beside
     * it in the prepay entities.
     */
    @POST("fines/v2/validation/fio")
    suspend fun validateFullName(@Body request: FullNameValidationRequest): Result<Exception, FullNameValidationResponse>

    // payment v2 api
    @GET("v2/payment-direct/payment/methods")
    suspend fun getPaymentMethodsV2(@Query("paymentId") paymentId: Int?): Result<Exception, PaymentMethodV2Response>

    /**
     * The body type is declared inside PaymentV2UseCase and is serialized by the converter.
     */
    @POST("v2/payment-direct/payment")
    suspend fun createPaymentV2(@Body body: PaymentV2UseCase.PaymentServiceBody): Result<Exception, PaymentV2Response>

    /**
     * Returns the same PaymentStatusResponse type as getPaymentStatus, but needs only the payment
     * id and no type parameter.
     */
    @GET("v2/payment-direct/payment/status")
    suspend fun getPaymentStatusV2(@Query("paymentId") id: Int): Result<Exception, PaymentStatusResponse>

    /**
     * When code is null, the form holds only fromUserId. Both the form body and the request are
     * sent only when the Completable is subscribed.
     */
    @FormUrlEncoded
    @POST("userTransfer/start")
    fun startUserTransferCompletable(@Field("fromUserId") fromUserId: Int, @Field("code") code: String?): Completable

    @GET("userTransfer/status")
    fun getUserTransferStatus(): Single<UserTransferStatusResponse>

    @GET("payment/types")
    suspend fun getPaymentTypes(): Result<Exception, PaymentTypeResponse>

    @GET("payment/callToAction")
    suspend fun getCallToAction(): Result<Exception, CallToActionResponse>

    /**
     * Takes the same fineId and type query pair as getPaymentOrderFile below, e.g. (8, "fine")
     * requests payment/paymentOrderFileStatus?fineId=8&type=fine.
     */
    @GET("payment/paymentOrderFileStatus")
    suspend fun getPaymentOrderFileStatus(
        @Query("fineId") fineId: Long,
        @Query("type") type: String
    ): Result<Exception, PaymentOrderFileStatusResponse>

    @GET("payment/paymentOrderFile")
    suspend fun getPaymentOrderFile(
        @Query("fineId") fineId: Long,
        @Query("type") type: String
    ): Result<Exception, Unit>

    /**
     * Unlike getPaymentStatusV2, this call needs a type alongside the Int paymentId.
     */
    @GET("payment/status")
    suspend fun getPaymentStatus(@Query("paymentId") paymentId: Int, @Query("type") type: String): Result<Exception, PaymentStatusResponse>

    // notification
    @GET("notification/stat/count/all")
    suspend fun getNotificationCounts(@Query("type") sourceType: String): Result<Exception, UserNotificationsResponse>

    // settings
    @GET("settings")
    suspend fun getSettings(): Result<Exception, SettingsResponse>

    // other
    @GET("preload")
    suspend fun getPreload(@Query("type") type: String): Result<Exception, PreloadResponse>

    /**
     * The ids string fills a single path segment and Retrofit percent-encodes it, so a slash
     * inside it does not add a path level. The type follows, e.g. ("1", "fine") requests
     * payee/info/1/fine.
     */
    @GET("payee/info/{documentIds}/{type}")
    suspend fun getPayeeInfo(@Path("documentIds") ids: String, @Path("type") type: String): Result<Exception, PayeeInfoResponse>

    /**
     * Sends the screen name as appScreen, the same query name used by getPopups and
     * getCustomPopup.
     */
    @GET("contextOffer")
    suspend fun getContextOffers(@Query("appScreen") appScreen: String): Result<Exception, ContextOffersResponse>

    @GET("offers")
    suspend fun getOffers(): Result<Exception, OffersResponse>

    /**
     * data is one string field, so any structured content has to be turned into a string by the
     * caller before it is sent.
     */
    @FormUrlEncoded
    @POST("offer/send-data")
    suspend fun sendOfferData(@Field("title") title: String, @Field("data") data: String): Result<Exception, Unit>

    @FormUrlEncoded
    @POST("appVersion")
    suspend fun sendAppVersion(@Field("appVersion") appVersion: String): Result<Exception, Unit>

    // popups
    @GET("popUps")
    suspend fun getPopups(@Query("appScreen") appScreen: String): Result<Exception, PopupsResponse>

    /**
     * The Int id fills the path, e.g. 15 requests feature/15; getFeatures below requests the same
     * base path with no id.
     */
    @GET("feature/{featureConfigId}")
    suspend fun getFeatureData(@Path("featureConfigId") id: Int): Result<Exception, FeatureDataResponse>

    @GET("feature")
    suspend fun getFeatures(): Result<Exception, FeaturesResponse>

    /**
     * This POST carries all three values in the query string and has no form or body parameter, so
     * Retrofit sends an empty body.
     */
    @POST("pushNotification/tracking")
    suspend fun trackPushNotification(
        @Query("category") category: Int,
        @Query("trackingId") trackingId: String,
        @Query("event") event: String
    ): Result<Exception, Unit>

    @GET("email")
    suspend fun getEmail(): Result<Exception, EmailResponse>

    /**
     * Shares the email path with getEmail: GET reads the address, while this POST sends it as the
     * email form field.
     */
    @FormUrlEncoded
    @POST("email")
    suspend fun addEmail(
        @Field("email") email: String
    ): Result<Exception, EmailResponse>

    @GET
    @Headers("dynamic_url_for_photos: 1")
    suspend fun getFinePhotos(@Url url: String): Result<Exception, FinePhotosResponse>

    /**
     * Path values are matched by name, so (10, "fine", result) posts to incorrect-data/fine/10
     * with the result serialized as the body.
     */
    @POST("incorrect-data/{type}/{id}")
    suspend fun sendIncorrectData(
        @Path("id") id: Long,
        @Path("type") type: String,
        @Body params: IncorrectDataResult
    ): Result<Exception, Unit>

    /**
     * Uses a fixed path with no parameters and posts an empty body.
     */
    @POST("incorrect-data/no-fine")
    suspend fun sendNoFineIncorrectData(): Result<Exception, Unit>

    /**
     * Sends PUT for an STS record addressed by its own id, while addSts below posts under the
     * transport id. Map values become form fields through their string form.
     */
    @FormUrlEncoded
    @PUT("profile/car/sts/{id}")
    fun updateSts(
        @Path("id") id: Long,
        @FieldMap params: Map<String, @JvmSuppressWildcards Any?>
    ): Single<StsResponse>

    @FormUrlEncoded
    @POST("profile/car/{transportId}/sts")
    fun addSts(
        @Path("transportId") id: Long,
        @FieldMap params: Map<String, @JvmSuppressWildcards Any?>
    ): Single<StsResponse>

    /**
     * The Boolean is sent as the text true or false in the isEnabled form field.
     */
    @FormUrlEncoded
    @POST("pushNotification/state")
    suspend fun setPushNotificationState(
        @Field("isEnabled") isEnabled: Boolean
    ): Result<Exception, Unit>

    /**
     * The car id goes into the query as car_id, and the POST carries an empty body.
     */
    @POST("pushNotification/addSts")
    fun addStsPushNotificationCompletable(
        @Query("car_id") carId: Long
    ): Completable

    /**
     * Posts the msisdn as a form field and returns the phone data.
     */
    @FormUrlEncoded
    @POST("user/phone")
    suspend fun getUserPhone(@Field("msisdn") msisdn: String): Result<Exception, PhoneResponse>

    @GET
    suspend fun getUrlContent(@Url url: String): Result<Exception, GridWidgetItem>

    @GET("widgetList")
    suspend fun getWidgetList(): Result<Exception, List<GridWidgetItem>>

    /**
     * screen fills the path and space goes to the query. Example: getWidgetsByScreen("s", "p")
     * requests widgetList/s?space=p; a null space leaves the query out.
     */
    @GET("widgetList/{screen}")
    suspend fun getWidgetsByScreen(
        @Path("screen") screen: String,
        @Query("space") space: String?
    ): Result<Exception, WidgetsByScreenResponse>

    /**
     * All five form fields are non-null, so each one is always sent, with Ints and Booleans in
     * their string form. The platform value travels under the field name android.
     */
    @FormUrlEncoded()
    @POST("token")
    suspend fun registerDeviceToken(
        @Field("deviceToken") pushToken: String,
        @Field("android") platform: Int,
        @Field("appVersion") appVersion: String,
        @Field("arePushesEnabled") arePushesEnabled: Boolean,
        @Field("type") type: Int,
    ): Result<Exception, Unit>

    /**
     * getPrivacyPolicy, getOfferDocument and getPersonalDataPolicy differ only in path and all
     * return DocumentResponse.
     */
    @GET("document/privacyPolicy")
    suspend fun getPrivacyPolicy(): Result<Exception, DocumentResponse>

    @GET("document/offer")
    suspend fun getOfferDocument(): Result<Exception, DocumentResponse>

    /**
     * The plate number and region are separate query parameters, and a null captchaToken is left
     * out of the query.
     */
    @GET("search/sts/by/grz")
    suspend fun searchStsByGrz(
        @Query("vehiclePlateNumber") vehiclePlateNumber: String,
        @Query("vehiclePlateRegion") vehiclePlateRegion: String,
        @Query("captchaToken") captchaToken: String?
    ): Result<Exception, SearchStsByGrzResponse>

    /**
     * Mirrors getTaxUinInfo under the fine path, with the same handling of a null captchaToken.
     */
    @GET("fine/uinInfo")
    suspend fun getFineUinInfo(@Query("uin") uin: String, @Query("captchaToken") captchaToken: String?): Result<Exception, FineUinInfoResponse>

    /**
     * Sends rawData unchanged as a single form field.
     */
    @FormUrlEncoded
    @POST("uin/fail")
    suspend fun reportUinFailure(
        @Field("rawData") rawData: String
    ): Result<Exception, Unit>

    @Multipart
    @POST("clientLogs/send")
    suspend fun sendClientLogs(
        @Part file: MultipartBody.Part,
    ): Result<Exception, Unit>

    /**
     * Kotlin fills in the defaults before the request is built. So getFeatureConfig(filePatch =
     * "a") requests feature/config/config/a with no query string, because shard and
     * installReferrer default to null. Passing shard "g" appends ?group_name=g.
     */
    @GET("feature/config/{namespace}/{path}")
    suspend fun getFeatureConfig(
        @Path("namespace") configType: String = "config",
        @Path("path") filePatch: String,
        @Query("group_name") shard: String? = null,
        @Query("install_referrer") installReferrer: String? = null,
    ): Result<Exception, String>

    @GET
    suspend fun getWidgetUpdate(@Url url: String): Result<Exception, UpdateWidgetResponse>

    @GET("document/personalDataPolicy")
    suspend fun getPersonalDataPolicy(): Result<Exception, DocumentResponse>

    /**
     * The fine id is sent as the query parameter fineId.
     */
    @GET("photoLink")
    suspend fun getPhotoServiceUrl(@Query("fineId") fineId: Long): Result<Exception, PhotoServiceUrlResponse>

    @GET("tax/feedback")
    suspend fun getTaxFeedbackContent(): Result<Exception, TaxFeedbackContentResponse>

    /**
     * Shares the tax/feedback path with getTaxFeedbackContent: GET reads the content, while this
     * POST sends the message form field.
     */
    @FormUrlEncoded
    @POST("tax/feedback")
    suspend fun sendTaxFeedback(@Field("message") message: String): Result<Exception, Unit>

    /**
     * The source string is sent as a query parameter, the same way getFullscreenStories does.
     */
    @GET("pullEmail")
    suspend fun getPullEmailContent(@Query("source") source: String): Result<Exception, PullEmailContentResponse>

    /**
     * The argument named message is sent under the form field text.
     */
    @FormUrlEncoded
    @POST("feedbackSend")
    suspend fun sendFeedback(@Field("text") message: String): Result<Exception, Unit>

    /**
     * The deviceId argument is sent under the form field adid, and the response type is
     * AuthResponse.
     */
    @FormUrlEncoded
    @POST("newuser")
    suspend fun registerNewUser(@Field("adid") deviceId: String): Result<Exception, AuthResponse>

    /**
     * A raw RequestBody is sent as is, without passing through the converter, so the caller sets
     * its content type.
     */
    @POST("userAction/tracking")
    suspend fun trackUserAction(@Body body: RequestBody): Result<Exception, Unit>

    /**
     * The parameter named env fills {event}, so ("d", "e") posts to statistics/d/e with an empty
     * body.
     */
    @POST("statistics/{dataset}/{event}")
    suspend fun trackStatistics(@Path("dataset") dataset: String, @Path("event") env: String): Result<Exception, Unit>

    /**
     * The Int group id fills the path, e.g. 2 requests sale-placement/select/2.
     */
    @GET("sale-placement/select/{salePlacementGroupId}")
    suspend fun getSalePlacementData(
        @Path("salePlacementGroupId") salePlacementGroupId: Int,
    ): Result<Exception, SalePlacementDataResponse>

    /**
     * The placement name fills one percent-encoded path segment, and the POST carries an empty
     * body.
     */
    @POST("sale-placement/user-activity/save-show/{salePlacementName}")
    suspend fun saveSalePlacementShow(
        @Path("salePlacementName") salePlacementName: String,
    ): Result<Exception, Unit>

    /**
     * The source string is sent as a query parameter.
     */
    @GET("fullscreenStories")
    suspend fun getFullscreenStories(@Query("source") source: String): Result<Exception, FullscreenStoriesResponse>

    /**
     * Posts the survey result through the converter as the body, while getCustomPopup below reads
     * from the same path with GET and an appScreen query.
     */
    @POST("customPopup")
    suspend fun sendCustomPopupResult(@Body surveyResult: SendCustomPopupSurveyResultUseCase.SurveyResult): Result<Exception, Unit>

    @GET("customPopup")
    suspend fun getCustomPopup(@Query("appScreen") appScreen: String): Result<Exception, CustomPopupResponse>

    /**
     * The argument named documentId is sent under the query name service, and documentType under
     * type.
     */
    @GET("additional-service/v2/marketing")
    suspend fun getMarketingScreenInfo(
        @Query("service") documentId: String,
        @Query("type") documentType: String
    ): Result<Exception, MarketScreenInfo>

    /**
     * Sends the service id in the query with an empty POST body; removeFavoriteService below has
     * the same shape on the remove path.
     */
    @POST("additional-service/favorite/add")
    suspend fun addFavoriteService(@Query("service") serviceId: String): Result<Exception, Unit>

    @POST("additional-service/favorite/remove")
    suspend fun removeFavoriteService(@Query("service") serviceId: String): Result<Exception, Unit>

    /**
     * Sends a POST with type in the query and an empty body, and reads the result as
     * ExtraServicesConfig.
     */
    @POST("additional-service/v2/list")
    suspend fun getExtraServicesList(@Query("type") documentType: String): Result<Exception, ExtraServicesConfig>

    /**
     * The search text goes out as q, with reserved characters percent-encoded.
     */
    @GET("organization/search")
    suspend fun searchOrganizations(@Query("q") query: String): Result<Exception, OrganizationListResponse>

    /**
     * Deletes by the id in the path, while addOrganization creates organizations under
     * profile/{id}/organization.
     */
    @DELETE("profile/organization/{id}")
    suspend fun deleteOrganization(@Path("id") couldBeUnknownId: Long): Result<Exception, Unit>

    /**
     * The plate fills one percent-encoded path segment, e.g. "A1" requests
     * insurance/v2/mapi/policy/A1/list.
     */
    @GET("insurance/v2/mapi/policy/{vehiclePlate}/list")
    suspend fun getInsurancePolicies(
        @Path("vehiclePlate") number: String,
    ): Result<Exception, InsurancePolicyResponse>

    @GET("insurance/v2/mapi/document-banner/car-plates-policies-statuses")
    suspend fun getCarPlatesPoliciesStatuses(): Result<Exception, PolicyStatusResponse>

    /**
     * Deletes a policy by its id in the path, unlike removeOsagoPolicy, which posts a request
     * body.
     */
    @DELETE("profile/car/policy/{id}")
    suspend fun deleteCarPolicy(@Path("id") id: Long): Result<Exception, Unit>

}
