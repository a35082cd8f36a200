/*
 * Gives the list-of-JsonBeanAdapter type used to parse month-chart (type 3) replies.
 */
package o;

import java.util.List;

final class MonthChartListType extends TypeHolder<List<JsonBeanAdapter>> {
}
