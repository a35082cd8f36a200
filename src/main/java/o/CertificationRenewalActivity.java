/*
 * Drives a two-step certificate renewal screen. A pager first shows a certificate list, then a
 * password page, and both fragments report back through onStepCompleted or onStepCanceled. After a
 * selection, the certificate's expiry is checked here, and only a renewable one moves on to the
 * password page. The password step then starts the renewal on a new thread and waits behind a
 * loading dialog until onCertificationResult reports the outcome. The back key and the action-bar
 * home button step the pager back one page, and the activity finishes when it steps back from the
 * first page. Both fragments are created by the pager adapter, which writes them into this
 * activity's fields.
 */
package o;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.certification.CertificationManager;
import com.torlavia.trading.manager.certification.CertificationManager$3;
import com.torlavia.trading.manager.transkey.TransKeyManager;
import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Event;
import com.torlavia.trading.tracker.Page;
import com.selvetra.ks.KSCertificate;

import java.util.Calendar;
import java.util.HashMap;

import common.MessageDialog;

public class CertificationRenewalActivity extends BaseActivity implements CertificationTarget.Listener, CertificationManager.Listener
{
    /**
     * Set by RenewalPagerAdapter.getItem, not in this class; they stay null until the pager
     * creates its pages.
     */
    CertFragment certFragment;
    PasswordFragment passwordFragment;
    private Object certificateData;
    /**
     * Captured when the first step completes and reused when the password step starts the renewal,
     * so it must be set before the second page can submit.
     */
    private CertificateItem selectedCertificate;
    private TextView titleView;
    private RadioGroup stepGroup;
    private NonSwipeViewPager pager;
    private FragmentPagerAdapter pagerAdapter;
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        setContentView( R.layout.stockplus_trade_activity_certification_renewal );

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle( getString( R.string.stockplus_trade_certification_title_renew ) );
        actionBar.setDisplayHomeAsUpEnabled( true );
        actionBar.setDisplayShowHomeEnabled( false );

        titleView = (TextView) findViewById( R.id.activity_certification_renewal_title );
        titleView.setText( getString( R.string.stockplus_trade_certification_select_cert ) );

        stepGroup = (RadioGroup) findViewById( R.id.activity_certification_renewal_stepgroup );

        pager = (NonSwipeViewPager) findViewById( R.id.activity_certification_manage_container );
        // With a two-page adapter, a limit of two keeps the other page's fragment alive while one
        // is shown, so the fields filled by the adapter keep pointing at live fragments.
        pager.setOffscreenPageLimit( 2 );
        pager.setPagingDisabled();

        pagerAdapter = new RenewalPagerAdapter( this, getSupportFragmentManager() );
        pager.setAdapter( pagerAdapter );

        loadingDialog = new LoadingDialog( this );

    }

    @Override
    public void onBackPressed()
    {
        boolean doFinish = true;

        // Steps back one page. From the password page (1) this gives 0, which clears the selection
        // and returns to step one. From the first page it gives -1, which matches no case, so
        // doFinish stays true and the back event is tracked before the activity closes.
        int nextItem = pager.getCurrentItem() - 1;
        pager.setCurrentItem( nextItem );

        switch( nextItem )
        {
            case 0:
                certFragment.clearSelection();
                doFinish = false;

                titleView.setText( getString( R.string.stockplus_trade_certification_select_cert ) );
                stepGroup.check( R.id.step1 );
                break;

            case 1:
                passwordFragment.clear();
                doFinish = false;

                titleView.setText( getString( R.string.stockplus_trade_certification_input_cert_password ) );
                stepGroup.check( R.id.step2 );
                break;
        }

        if ( doFinish )
        {
            Event event = Event.RENEWAL_BACK;
            Tracker.getInstance().track( Page.CERTIFICATE_RENEWAL, Category.CERTIFICATE, event != null ? event.toString() : null, null, new HashMap<String, Object>() );
            super.onBackPressed();
        }

    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        // The up button reuses the back logic, so it also steps through pages; the event still
        // goes on to the superclass.
        if ( item.getItemId() == android.R.id.home )
        {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected( item );
    }

    @Override
    public final void onStepCompleted( CertificationTarget listener, String errorMessage )
    {
        if ( listener == certFragment )
        {
            // The certificate chosen on the first page is kept for the later renewal request.
            selectedCertificate = certFragment.selection;

            CertificationManager certificationManager = CertificationManager.getInstance();
            CertificationManager.CertificationResult result;

            KSCertificate ksCertificate = selectedCertificate.certificate;
            certificationManager.listener = this;

            Calendar currentDate = Calendar.getInstance();
            int year = currentDate.get( Calendar.YEAR );
            // Calendar.MONTH is zero-based, so one is added to line it up with the month parsed
            // from the expiry string.
            int month = currentDate.get( Calendar.MONTH ) + 1;
            int date = currentDate.get( Calendar.DATE );

            // The expiry text is split on dots into year, month and day. Parsing happens before
            // the expiry branch below, so it runs for every selected certificate.
            String[] expiredDateString = ksCertificate.getExpiredTime().split( "\\." );
            int dayGap = CalendarDays.daysBetween( year, month, date, Integer.parseInt( expiredDateString[ 0 ] ), Integer.parseInt( expiredDateString[ 1 ] ), Integer.parseInt( expiredDateString[ 2 ] ));

            // A value of -1 marks the certificate as unsupported. Any value other than 0 counts as
            // unexpired and renewable. A value of 0 means expired, and then the day gap decides: a
            // dayGap of 30 still gives READY, while 31 or more does not.
            if ( ksCertificate.isExpiredTime() == -1 )
            {
                result = CertificationManager.CertificationResult.UNSUPPORTED;
            }
            // 만료되지 않은 인증서.
            else if ( !( ksCertificate.isExpiredTime() == 0 ) )
            {
                result = CertificationManager.CertificationResult.READY;
            }
            // 만료된 인증서라면 만료 후 31일이 지나지 않으면 갱신할 수 있음.
            else
            {
                if ( dayGap < 31 )
                {
                    result = CertificationManager.CertificationResult.READY;
                }
                else
                {
                    result = CertificationManager.CertificationResult.SUCCESS;
                }
            }

            // Only READY continues. UNSUPPORTED and the SUCCESS value chosen above both show the
            // renewal-failure dialog and leave the pager on the first page.
            if ( result != CertificationManager.CertificationResult.READY )
            {
                new AlertDialog.Builder( this )
                        .setTitle( getString( R.string.stockplus_trade_certification_cert_renew_fail ) )
                        .setMessage( getString( R.string.stockplus_trade_certification_cert_renew_fail_message ) )
                        .setPositiveButton( decode( new char[]{} ).intern(), null )
                        .show();

                return;
            }

            // The password page gets the selected certificate and cleared input before it is
            // shown, and the title and step indicator move to step two.
            pager.setCurrentItem( 1 );
            passwordFragment.certificate = selectedCertificate;
            passwordFragment.clear();

            titleView.setText( getString( R.string.stockplus_trade_certification_input_cert_password ) );
            stepGroup.check( R.id.step2 );
            return;
        }

        if ( listener != passwordFragment )
        {
            return;
        }

        // A visible loading dialog means a renewal is already running, so a repeated completion
        // from the password page is ignored rather than starting a second thread.
        if ( loadingDialog.isShowing() )
            return;

        certificateData = passwordFragment.certificateData;

        CertificationManager certificationManager = CertificationManager.getInstance();
        certificationManager.listener = this;
        // The renewal runs on a new thread, with this activity passed in two argument positions.
        // The loading dialog shown next stays up until onCertificationResult dismisses it.
        new Thread( new CertificationManager$3( certificationManager, selectedCertificate, certificateData, this, this ) ).start();
        loadingDialog.show();
    }

    @Override
    public final void onStepCanceled()
    {
        // Cancelling a step behaves like the back key: it steps one page back or finishes.
        this.onBackPressed();
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult( requestCode, resultCode, data );

        // Only request code 0 with a non-cancelled result is forwarded; every other result is left
        // to the superclass.
        if ( requestCode == 0 && resultCode != RESULT_CANCELED )
        {
            try
            {
                // 리플렉션으로 TransKeyManager 인스턴스를 얻음.
                Object holder = ( (Class) ReflectionHelper.classFor( 9, 4295, '\u7e7a' ) ).getField( "cancelAll" ).get( null );
                TransKeyManager transKeyManager;

                try
                {
                    // The holder read from the static cancelAll field becomes the receiver of the
                    // no-argument onTransact method, and its return value is cast to
                    // TransKeyManager.
                    transKeyManager = (TransKeyManager) ( (Class) ReflectionHelper.classFor( 9, 4295, '\u7e7a' ) ).getMethod( "onTransact", (Class[]) null ).invoke( holder, (Object[]) null );
                }
                catch ( Throwable e )
                {
                    // A reflective invocation wraps what the invoked method throws, so the
                    // underlying cause is rethrown when present and the caught throwable
                    // otherwise.
                    Throwable cause = e.getCause();
                    if ( cause != null )
                    {
                        throw cause;
                    }
                    throw e;
                }

                transKeyManager.handleActivityResult( data );
            }
            catch ( Throwable e )
            {
                // Any failure, checked or not, is rethrown unchanged through sneakyThrow, so it
                // leaves onActivityResult without being declared.
                throw sneakyThrow( e );
            }
        }

    }

    @Override
    public void onCertificationResult( CertificationManager.CertificationResult certResult, String title, String message )
    {
        // The dialog was shown when the password step started the renewal; it is dismissed
        // whatever the outcome.
        if ( loadingDialog.isShowing() )
        {
            loadingDialog.dismiss();
        }

        if ( certResult == CertificationManager.CertificationResult.SUCCESS )
        {
            Event event = Event.RENEWAL_SUCCESS;

            HashMap<String, Object> eventparam = new HashMap<String, Object>();

            Tracker.getInstance().track( Page.CERTIFICATE_RENEWAL, Category.CERTIFICATE, ( event != null ? event.toString() : null ), null, eventparam );

            // On success, closing the message dialog by either cancel or dismiss finishes the
            // activity, which ends the renewal flow.
            new MessageDialog( this, decode( new char[]{} ).intern(),

                getString( R.string.stockplus_trade_certification_cert_renew_success_message ),

                decode( new char[]{} ).intern(), new MessageDialog.Listener()
            {
                @Override
                public final void onCancel()
                {
                    finish();
                }

                @Override
                public final void onDismiss()
                {
                    finish();
                }
            }).show();
        }
        else
        {
            Event event = Event.RENEWAL_FAIL;

            HashMap<String, Object> eventparam = new HashMap<String, Object>();

            Tracker.getInstance().track( Page.CERTIFICATE_RENEWAL, Category.CERTIFICATE, ( event != null ? event.toString() : null ), null, eventparam );

            // On any other result, the title and message supplied by the certification manager are
            // shown, and the activity stays on the password page.
            new AlertDialog.Builder( this )
                    .setTitle( title )
                    .setMessage( message )
                    .setPositiveButton( decode( new char[]{} ).intern(), null )
                    .show();
        }
    }

    // 문자열 복호화
    private static String decode(char[] data)
    {
    	final char key;
        final char[] result;
        // The first char is the per-string key and is not part of the output, so the result is one
        // char shorter than the input. Each later char at index i is XORed with i times that key
        // and with decodeKey, and only the low 16 bits are kept.
        key = data[0];
        result = new char[data.length - 1];

        for(int i = 1; i < data.length; i++)
        {
            result[i - 1] = (char)( data[i] ^ i * key ^ decodeKey);
        }
        return new String(result);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
    {
        // Type erasure makes this cast unchecked at run time, so any Throwable is thrown as-is
        // without being declared. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * Shared by every decode call; only its low 16 bits affect each output char.
     */
    private static long decodeKey = -5416114319204579534L;
}
