package o;

public class ByteMasker
{
    // mask의 비트가 켜진 위치의 바이트만 key로 XOR 함.
    public static void xorMasked( byte[] data, byte key, long mask )
    {
        for ( int i = 0; i < data.length; i++ )
        {
            if ( ( 1L << i & mask ) != 0L )
            {
                data[ i ] ^= key;
            }
        }
    }
}
