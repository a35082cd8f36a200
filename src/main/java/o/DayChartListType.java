/*
 * Gives the list-of-ExtendedBeanAdapter type that day-chart (type 1) replies are parsed into.
 */
package o;

import java.util.List;

final class DayChartListType extends TypeHolder<List<ExtendedBeanAdapter>> {
}
