/*
 * Adds fifteen volatile long fields, 120 bytes of field data per instance, to the state inherited
 * from its superclass.
 */
package common;

class CachePadding extends o.WorkInProgressBase {
    volatile long pad1;
    volatile long pad10;
    volatile long pad11;
    volatile long pad12;
    volatile long pad13;
    volatile long pad14;
    volatile long pad15;
    volatile long pad2;
    volatile long pad3;
    volatile long pad4;
    volatile long pad5;
    volatile long pad6;
    volatile long pad7;
    volatile long pad8;
    volatile long pad9;
}
