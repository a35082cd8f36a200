package o

/** The model of the foreign order-type chooser: the binding shows it; nothing in the tree fills it. */
open class OrderTypeModel
