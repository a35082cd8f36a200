package o

/** Takes the clicks of the foreign order-type chooser; nothing in the tree implements it. */
interface OrderTypeHandler
