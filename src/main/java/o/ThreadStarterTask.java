/*
 * run first decodes a thread name from an array with PairCipher.decryptPair and the four static
 * keys. It then builds a Thread around the Runnable returned by MainActivity.access$4500 and
 * stores it through MainActivity.assignThread. After that it starts whatever
 * MainActivity.access$5100 returns, so the store comes before the start.
 */
package o;

import app.MainActivity;

/** Starts the main page's update thread; MainActivity posts it when the last update check is old. */
public final class ThreadStarterTask implements Runnable {
	 private MainActivity owner;

	 public ThreadStarterTask(MainActivity owner){
		this.owner = owner;
	}

	private static int noMeaningValue = 1;
	private static int noMeaningResult;

	 /**
	  * The input is consumed two chars at a time, so raw must have even length.
	  */
	 private static String decode(char[] raw){
		  noMeaningResult = ( noMeaningValue + 95 ) % 128;

		 char[] buf = new char[ raw.length ];
		 // This two-char buffer is reused for every pair, and decryptPair writes each decrypted
		 // pair back into it.
		 char[] in = new char[2];

		  noMeaningResult = ( noMeaningValue + 35 ) % 128;

		 for( int i = 0 ; i < raw.length ; i+=2 ) {
			  noMeaningValue = ( noMeaningResult + 111 ) % 128;
			in[0] = raw[i];
			in[1] = raw[i+1];

			// The keys are passed in the order k3, k1, k2, k4, not by their numbering.
			PairCipher.decryptPair( in, k3, k1, k2, k4);

			buf[i]    = in[0];
			buf[i+1]  = in[1];
		}
		// the first decoded char holds the length
		return new String(buf, 1, buf[0]);
	}
	     /**
	      * The four keys are set once, when the class initializes.
	      */
	     private static char k1, k2, k3, k4;
	     static {
	          k1 = (char)10886;
	          k2 = (char)3786;
	          k3 = (char)12145;
	          k4 = (char)6113;
	     }
	 @Override
	 public final void run() {
	      // A null ThreadGroup places the new thread in the creating thread's group when no
	      // security manager intervenes.
	      MainActivity.assignThread(this.owner,  new Thread((ThreadGroup)null, MainActivity.access$4500(this.owner), decode(new char[] { }).intern()  ));
	     MainActivity.access$5100(this.owner).start();
		  noMeaningValue = ( noMeaningResult + 23 ) % 128;
	 }
}
