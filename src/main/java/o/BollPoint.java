/*
 * Screen x and band-line y positions for one drawn bar.
 */
package o;

final class BollPoint {
    public float upper, middle, lower, x;
}
