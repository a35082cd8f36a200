package com.dalronia.securedata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecureDataTest {
    @Test
    public void secureDataSurvivesAParcelAndRefusesEmptyText() throws Exception {
        SecureData data = new SecureData("1234".getBytes());
        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SecureData copy = (SecureData) SecureData.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertArrayEquals("1234".getBytes(), copy.getData());
        assertEquals(SecureData.ERR_SECUREDATA_PLAINTEXTISEMPTY, copy.setData(new byte[0]));
    }

    @Test
    public void jsonAdapterTurnsJsonNullIntoNullAndMovesPastIt() throws Exception {
        o.JsonInput in = new o.JsonInput(new java.io.StringReader("[null, 7]"));
        in.beginArray();
        app.SecureDataAdapter adapter = new app.SecureDataAdapter(new o.JsonContext(), new o.JsonReadHelper(), new o.JsonWriteHelper());
        org.junit.Assert.assertNull(adapter.read(in));
        assertEquals(7, in.nextInt());
    }
}
