/*
 * One horizontal price band of the profile: pixel span and width, price limits, raw volume and
 * percentage share.
 */
package o;

final class ProfileBar {

  float top;
  float bottom;
  float width;
  double value;

  double total;
  double upper;
  double lower;
}
