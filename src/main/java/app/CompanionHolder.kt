/*
 * Instances can be made only through the public constructor, whose byte argument is ignored.
 */
package app

class CompanionHolder private constructor() {

    constructor(marker: Byte) : this()
}
