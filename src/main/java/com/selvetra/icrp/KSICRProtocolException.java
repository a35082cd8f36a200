package com.selvetra.icrp;

// A failure of the certificate relay protocol; the message is one of IcrpPacketCodec's CODE_ERR_* codes.
public class KSICRProtocolException extends Exception {
    public KSICRProtocolException(String code) {
        super(code);
    }
}
