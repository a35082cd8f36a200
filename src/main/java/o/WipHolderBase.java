package o;

/** Base of WipHolder: keeps its counter apart from the fields of the classes around it. */
class WipHolderBase {
}
