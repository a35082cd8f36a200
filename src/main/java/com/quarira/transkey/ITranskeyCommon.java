/*
 * Shared helpers for the keypad. GetUniqueID combines the SIM serial number and device ID with
 * SSCrypto_SeedCBC.SEEDXor into 20 bytes and hex-encodes them with TransKeyCipher.asHexString.
 * getImageName looks up a key's entry in one of the KeypadView tables by keyboard type and decodes
 * it with TransKeyCipher.DEC_WORD. It then builds a name from a KEY_PRE_STRING_INPUT prefix and a
 * number taken from the character class.
 */
package com.quarira.transkey;

import android.content.Context;
import android.telephony.TelephonyManager;

public class ITranskeyCommon {
	 static String KEY_PRE_STRING_INPUT_PASSWORD = "transkey_input_password";

	 /**
	  * getImageName uses entries 0 to 3; entry 4 holds the same text as entry 2.
	  */
	 static String[] KEY_PRE_STRING_INPUT = { "transkey_input_eng_", "transkey_input_cap_",
			"transkey_input_key_", "transkey_input_sym_" , "transkey_input_key_" };


    public static String GetUniqueID(Context context){
        // Both getters need the phone-state permission from Android.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simSerialNumber = tm.getSimSerialNumber();
        String deviceID = tm.getDeviceId();

        // A missing serial or device ID gives "" rather than a partial identifier.
        if( simSerialNumber == null )
            return "";
        if( deviceID == null )
            return "";

        byte[] out = new byte[20];
        // Each buffer is at least 20 bytes and zero-padded, e.g. a 19-character serial leaves its
        // last byte 0; the copies use length() as the byte count, which matches getBytes() only
        // for one-byte characters.
        byte[] in1 = new byte[simSerialNumber.length() <20? 20 : simSerialNumber.length()];
        byte[] in2 = new byte[deviceID.length() <20? 20 : deviceID.length()];

        System.arraycopy(simSerialNumber.getBytes(), 0, in1, 0 , simSerialNumber.length());
        System.arraycopy(deviceID.getBytes(), 0, in2, 0, deviceID.length());

        SSCrypto_SeedCBC.SEEDXor( out, in1, in2, 20);


        return TransKeyCipher.asHexString(out);
    }

    public static String getImageName(int keyboardType, int imageIndex) {

        String keyName;

        // Index -4 gets the same name as a space key, prefix 0 followed by 26.
        if (imageIndex == -4) {
            keyName = KEY_PRE_STRING_INPUT[0] + 26;
        } else {
            int data = 0;
            // Types 4 to 9 choose a KeypadView table, and imageIndex must lie inside that table;
            // any other type decodes 0.
            switch (keyboardType) {
                case 4:
                    data = (char) TransKeyCipher
                            .DEC_WORD(KeypadView.STRING_TABLE4[imageIndex]);
                    break;
                case 5:
                    data = (char) TransKeyCipher
                            .DEC_WORD(KeypadView.STRING_TABLE5[imageIndex]);
                    break;
                case 6:
                    data = (char) TransKeyCipher
                            .DEC_WORD(KeypadView.STRING_TABLE6[imageIndex]);
                    break;
                case 7:
                    data = (char) TransKeyCipher
                            .DEC_WORD(KeypadView.STRING_TABLE7[imageIndex]);
                    break;
                case 8:
                    data = (char) TransKeyCipher
                            .DEC_WORD(KeypadView.STRING_TABLE8[imageIndex]);
                    break;
                case 9:
                    data = (char) TransKeyCipher
                            .DEC_WORD(KeypadView.STRING_TABLE9[imageIndex]);
                    break;
                default:
                    data = (char) TransKeyCipher.DEC_WORD(0);
                    break;
            }

            // Letters become their offset from 'a' or 'A', e.g. 'c' gives prefix 0 plus "2";
            // digits use imageIndex instead of the digit's value.
            if (Character.isLowerCase((char) data)) {
                data -= 'a';
                keyName = KEY_PRE_STRING_INPUT[0] + data;
            } else if (Character.isUpperCase((char) data)) {
                data -= 'A';
                keyName = KEY_PRE_STRING_INPUT[1] + data;
            } else if (Character.isDigit((char) data)) {
                keyName = KEY_PRE_STRING_INPUT[2] + imageIndex;
            }
            else if(Character.isSpace((char) data)) {
                keyName =  KEY_PRE_STRING_INPUT[0] + 26;
            }
            else {
                // Any other character: indexes 10–20 take prefix 2, indexes 21 and up shift down
                // by 11 under prefix 3 (25 gives 14), and indexes below 10 keep their value under
                // prefix 3.
                if(imageIndex >= 10 && imageIndex < 21) {
                    keyName = KEY_PRE_STRING_INPUT[2] + imageIndex;
                }
                else {
                    if(imageIndex >= 21) {
                        imageIndex -= 11;
                    }
                    keyName = KEY_PRE_STRING_INPUT[3] + imageIndex;
                }
            }
        }
        return keyName;
    }
}
