/*
 * Supplies bytes via getData, which can throw KSException, and offers clear.
 */
package common;

import com.selvetra.ks.KSException;

public interface ByteSource {
    void clear();
    
    byte[] getData() throws KSException;
}
