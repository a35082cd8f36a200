package o;

/** The model a OrderInputModel row binds; its layout reads no field of it yet. */
public class OrderInputModel {
}
