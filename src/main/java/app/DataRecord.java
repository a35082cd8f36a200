package app;

/** A record of texts, switches and numbers, as DataRecordAdapter reads and writes it. */
public final class DataRecord {
    public String text1;
    public String text2;
    public String text3;
    public String text4;
    public String text5;
    public String text6;
    public String text7;
    public String text8;
    public String text9;
    public String text10;
    public String text11;
    public String text12;
    public String text13;
    public String text14;
    public String text15;
    public Boolean flag1;
    public Boolean flag2;
    public Boolean flag3;
    public Boolean flag4;
    public Boolean flag5;
    public Boolean flag6;
    public Boolean flag7;
    public Boolean flag8;
    public double decimal1;
    public double decimal2;
    public double decimal3;
    public double decimal4;
    public double decimal5;
    public double decimal6;
    public double decimal7;
    public double decimal8;
    public long integer1;
    public long integer2;
}
