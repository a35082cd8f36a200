package common;

/** A value that fcl.garnetec.R.drawable holds under this type; nothing in the tree reads or sets more of it. */
public class ItemReceiver {
}
