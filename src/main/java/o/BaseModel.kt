package o

/** Common base of the plain order data holders. */
open class BaseModel
