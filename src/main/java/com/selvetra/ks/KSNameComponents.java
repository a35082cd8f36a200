package com.selvetra.ks;

// The parts of an X.509 name: CN, the OUs in the order they stand, O, C, and up to two other values.
public class KSNameComponents {
    public byte[] commonName;
    public byte[][] orgUnits = new byte[16][];
    public int orgUnitCount;
    public byte[] organization;
    public byte[] country;
    public byte[] trailingValue;
    public byte[] lastValue;
}
