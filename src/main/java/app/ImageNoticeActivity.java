/*
 * Full-screen notice that shows an image resource passed in the launching intent and closes from a
 * start button. onCreate registers with MessageSender under a decoded key, and a matching
 * notification finishes the activity. onDestroy removes that registration. Every key string comes
 * from decrypt, which runs CharDecoder with the fixed decryptKey and then unmasks the result. The
 * stateA and stateB counters are stepped from each other mod 128 throughout.
 */
package app;

import o.CharDecoder;

import o.BaseActivity;
import o.MessageSender;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.torlavia.trading.R;

public class ImageNoticeActivity extends BaseActivity implements MessageSender.Listener {

    private static int stateA = 0;

    /**
     * Passed to CharDecoder and multiplied into the per-position XOR mask in decrypt.
     */
    private static long decryptKey = 6828500550404824740L;

    private static int stateB = 1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stockplus_trade_activity_noti);

        MessageSender.addListener(decrypt(new char[ 0 ]).intern(), this);

        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, and the check below then skips setting any
        // image.
        int imageResource = intent.getIntExtra(decrypt(new char[ 0 ]).intern(), 0);
        ImageView imageView = findViewById(R.id.activity_noti_imageview);
        boolean hasImage = imageResource > 0;
        if (hasImage) {
            stateA = (stateB + 43) % 128;
            if ((stateB + 43) % 2 != 0) {
                imageView.setImageResource(imageResource);
                ((ImageNoticeActivity) null).superHashCode();
            } else {
                imageView.setImageResource(imageResource);
            }
        }

        // The start button only closes the activity.
        findViewById(R.id.activity_noti_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        stateA = (stateB + 93) % 128;
    }

    @Override
    public void onDestroy() {
        stateB = (stateA + 107) % 128;
        if ((stateA + 107) % 2 == 0) {
            super.onDestroy();
            // Undoes the addListener made in onCreate, using the same decoded key.
            MessageSender.removeListener(this, decrypt(new char[ 0 ]).intern());
            int p = 61 / 0;
        } else {
            super.onDestroy();
            MessageSender.removeListener(this, decrypt(new char[ 0 ]).intern());
        }
        stateB = (stateA + 87) % 128;
        if ((stateA + 87) % 2 == 0) {
            ((ImageNoticeActivity) null).superHashCode();
        }
    }

    @Override
    public void onNotification(final String requireKey, final Object noti) {

        // equals is called on the decoded key, so a null requireKey yields false rather than
        // throwing.
        boolean matches = decrypt(new char[ 0 ]).intern().equals(requireKey);
        if (matches) {
            stateB = (stateA + 117) % 128;
            finish();
            stateA = (stateB + 33) % 128;
        }
        stateA = (stateB + 27) % 128;
    }

    // The first four decoded chars seed the XOR for the rest and are dropped
    private static String decrypt(char[] encryptedData) {
        stateA = (stateB + 67) % 128;
        final char [] originbuf = stateA % 2 != 0 ? CharDecoder.decode(decryptKey, encryptedData) : CharDecoder.decode(decryptKey, encryptedData);
        for (int i = 4; i < originbuf.length; i++) {
            stateB = (stateA + 61) % 128;
            if ((stateA + 61) % 2 != 0) {
                // The mask mixes one of the four seed chars (index i%4) with (i-4)*decryptKey, and
                // the cast keeps the low 16 bits. For example, i=6 uses originbuf[2] and
                // 2*decryptKey.
                originbuf[i] = (char) ((originbuf[i % 4] ^ originbuf[i]) ^ (i - 4) * decryptKey);
            } else {
                originbuf[i] = (char) ((originbuf[i % 4] ^ originbuf[i]) ^ (i - 4) * decryptKey);
            }
            stateB = (stateA + 117) % 128;
        }
        // Skips the four seed chars, so the string is four chars shorter than the decoded buffer.
        return new String(originbuf, 4, originbuf.length - 4);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
