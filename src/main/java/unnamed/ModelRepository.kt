package unnamed

/**
 * The car brands and models of the model choice (BackendApi.getCarBrands / getCarModels).
 */
class ModelRepository(val api: BackendApi)
