package unnamed

/**
 * Сущность для хранения данных водительского удостоверения пользователя.
 */
data class DlEntity(
    /**
     * Идентификатор
     */
    val id: Long,
    /**
     * Идентификатор документа профиля
     */
    val profileDocumentId: Long,
    /**
     * Номер водительского удостоверения
     */
    val number: String,
    /**
     * Дата выдачи
     */
    val issueDate: String,
    /**
     * Стаж вождения (дата получения)
     */
    val experienceStartDate: String,
    /**
     * Имя пользователя
     */
    val name: String,
    /**
     * Фамилия пользователя
     */
    val surname: String,
    /**
     * Отчество пользователя
     */
    val patronymic: String,
    /**
     * Получены ли штрафы
     */
    val isFinesLoaded: Boolean
)
