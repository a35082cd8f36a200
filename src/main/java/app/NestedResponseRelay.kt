/*
 * An empty class whose only member is an empty companion object.
 */
package app

class NestedResponseRelay {

    companion object
}
