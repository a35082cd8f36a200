package app

/** Work on one order (an object of a hidden class) that runs later; the subclasses post a notice for it. */
abstract class OrderRequest<T>(@JvmField protected val order: Any?) : Runnable
