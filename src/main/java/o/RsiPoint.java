package o;

final class RsiPoint {
   public double avgUp;
   public double avgDown;
   public double up;
   public double down;
   public double value;
   public float x;
   public float y;

   private RsiPoint() {
   }

   RsiPoint(byte unused) {
      this();
   }
}
