package o

/** The foreign order-type chooser's options. */
class OrderTypeOptions {
    /** The chosen order type as the chooser's binding holds it; nothing in the tree makes one. */
    class Selection
}
