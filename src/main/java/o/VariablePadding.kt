/*
 * Abstract ChartBase subclass with no members of its own, bound to a parent ChartView.
 */
package o

import fcl.garnetec.ChartView

abstract class VariablePadding(parent: ChartView) : ChartBase(parent)
