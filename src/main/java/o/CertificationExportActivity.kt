/*
 * Runs a three-step certificate export wizard: pick a certificate, enter its password, then fill
 * three fields before export. A pager that cannot be swiped holds the step fragments. Each
 * fragment reports to onStepCompleted, which moves the pager forward, updates the title and step
 * radio group, and passes the chosen certificate to the password step. Back navigation walks the
 * steps in reverse, resetting each page, and leaves the screen from the first step. The last step
 * starts CertificationManager work on a new thread behind a loading dialog, and
 * onCertificationResult closes the dialog and either finishes or shows an error.
 */
package o

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentPagerAdapter
import com.torlavia.trading.R
import com.torlavia.trading.manager.certification.CertificationManager
import com.torlavia.trading.manager.certification.`CertificationManager$4`
import com.torlavia.trading.manager.transkey.TransKeyManager
import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Event
import com.torlavia.trading.tracker.Page
import java.util.HashMap

class CertificationExportActivity : BaseActivity(), TransKeyManager.ResultListener, StepFragment.StepListener,
    CertificationManager.CertificationListener {

    // UI 변수
    private lateinit var titleText: TextView
    private lateinit var stepGroup: RadioGroup
    private lateinit var pager: NonSwipeViewPager
    private lateinit var adapter: FragmentPagerAdapter

    // 데이터 변수 (단계 fragment는 adapter에서 세팅한다)
    internal lateinit var selectStep: CertificationExportFragment
    /**
     * The step fragment fields are lateinit, so reading them in onBackPressed or onStepCompleted
     * before they are assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var passwordStep: CertificatePasswordFragment
    internal lateinit var inputs: CertificationExportSendFragment
    private lateinit var progressDialog: LoadingDialog
    /**
     * Stays null until the first step completes, and is then copied into the password step and the
     * export call.
     */
    private var selectedCertificate: CertificateItem? = null
    /**
     * Assigned only when the last step submits, as the password followed by the two number fields.
     */
    private lateinit var certificationData: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.stockplus_trade_activity_certification_export)

        supportActionBar!!.run {
            title = getString(R.string.stockplus_trade_certification_title_export)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(false)
        }

        // UI 초기화, findViewById는 setContentView 이후에 해야 함!!!!!!!!!!!!!!!!!!!!
        titleText = findViewById<TextView>(R.id.activity_certification_export_title)!!.apply {
            text = getString(R.string.stockplus_trade_certification_select_cert)  // 타이틀 text 초기화
        }
        stepGroup = findViewById<RadioGroup>(R.id.activity_certification_export_stepgroup)!!  // step 1,2,3을 갖고 있는 RadioGroup
        pager = findViewById<NonSwipeViewPager>(R.id.activity_certification_manage_container)!!.apply {
            // A limit of 3 keeps every step page alive while the user moves between them.
            offscreenPageLimit = 3
            // With swiping disabled, only the code in this class changes the page.
            setPagingDisabled()
        }
        adapter = CertificationTabAdapter(this, supportFragmentManager).apply {
            pager.adapter = this
        }
        progressDialog = LoadingDialog(this)
    }

    override fun onBackPressed() {
        // Going back is always one page down. From step 3 (index 2) this gives 1, which resets the
        // password page and checks step2. From the first page it gives -1, which falls to the else
        // branch.
        val backPageIdx = pager.currentItem - 1  // 위치 라고 생각하면 될듯
        pager.currentItem = backPageIdx
        when (backPageIdx) {
            0 -> {
                selectStep.loadCertificates()  // backPageIdx = 0 일 경우 "사용할 인증서 선택"
                titleText.text = getString(R.string.stockplus_trade_certification_select_cert)
                stepGroup.check(R.id.step1)
            }
            1 -> { // "인증서 비밀번호 입력"
                passwordStep.reset()
                titleText.text = getString(R.string.stockplus_trade_certification_input_certification_password)
                stepGroup.check(R.id.step2)
            }
            2 -> { // "인증서 내보내기
                inputs.input1.setText("")  // setText("") 와 같다
                inputs.input2.setText("")
                inputs.input3.setText("")
                titleText.text = getString(R.string.stockplus_trade_certification_export_cert)
                stepGroup.check(R.id.step3)
            }
            else -> {
                // tracker코드
                Tracker.getInstance().track(Page.CERTIFICATION_EXPORT, Category.CERTIFICATION, Event.CANCEL.toString(), null, HashMap<String, Any>())
                // From the first page, a cancel event is tracked and the default back handling
                // leaves the screen.
                super.onBackPressed()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Routes the toolbar up button through the same one-step-back logic instead of closing
            // the screen directly. The super result is still returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    // 다른 Activity의 결과에 대응해야 할 때 사용 되는 메서드       ->     host :  텍스트키패드 ,  텍스트키패드 들어갔다가 나오는 함수를 구현한 함수
    // transkey( 텍스트 키패드 ) 에서 왔다 갔다
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            0 -> {
                if (resultCode != Activity.RESULT_CANCELED) {
                    // TransKeyManager 인스턴스는 reflection으로 가져온다
                    val holder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
                    val manager = try {
                        (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("onTransact").invoke(holder) as TransKeyManager
                    } catch (e: Throwable) {
                        // Method.invoke wraps the target's exception in its cause, so the cause is
                        // rethrown when present.
                        throw e.cause ?: e
                    }
                    // The result is handled only for request code 0 and only when the keypad was
                    // not cancelled.
                    TransKeyManager.handleResult(data)
                }
            }
        }
    }

    override fun onStepCompleted(page: StepFragment, data: String?) {
        // Each branch matches the reporting fragment against the three step fields in order:
        // select, password, then inputs.
        when (page) {

            // 직후 페이지 ("사용할 인증서 선택" 다음의 "인증서 페스워드 입력") 으로 넘어가는 역할
            // 사용할 인증서 선택 화면
            selectStep -> { // 선택된 인증서 아이템을 세팅한다.
                selectedCertificate = selectStep.selectedItem

                pager.currentItem = 1 // CertificationStep (인증서 비밀번호 입력 화면)을 보여 준다.
                passwordStep.apply {
                    certificate = selectedCertificate
                    reset()
                }
                titleText.text = getString(R.string.stockplus_trade_certification_input_certification_password)
                stepGroup.check(R.id.step2)
            }

            // 인증서 비밀번호 확인 화면
            passwordStep -> { // 인증서 내보내기 화면(step3)으로 넘어간다
                pager.currentItem = 2
                inputs.input1.setText("")  // setText("") 와 같다
                inputs.input2.setText("")
                inputs.input3.setText("")
                titleText.text = getString(R.string.stockplus_trade_certification_export_cert)
                stepGroup.check(R.id.step3)
            }

            // 인증서 내보내기 화면
            inputs -> {  // 실제로 인증서 내보내기 일을 해주는 곳
                // Ignores repeated submits while an export is already running behind the dialog.
                if (progressDialog.isShowing) return
                val password = inputs.input1.text.toString()
                // The two number fields are joined with no separator. For example, password "abc"
                // with "12" and "34" gives certificationData "abc1234".
                val certificationNo = inputs.input2.text.toString() + inputs.input3.text.toString()
                certificationData = password + certificationNo
                CertificationManager.current().apply {
                    val transkeyContext = (ClassResolver.resolve(10, 4537, '\ucba6') as Class<*>)
                        .getField("cancelAll").get(transkeyContextHolder) as String
                    // The listener is set before the thread starts so the result comes back to
                    // this activity.
                    listener = this@CertificationExportActivity
                    Thread(`CertificationManager$4`(this, transkeyContext, selectedCertificate, certificationData, this@CertificationExportActivity)).start()
                }
                // The dialog is shown after the thread starts. onCertificationResult dismisses it.
                progressDialog.show()
            }
        }
    }

    override fun onStepCancelled() {
        // A cancelled step behaves exactly like pressing back.
        onBackPressed()
    }

    override fun onTransKeyResult(option: TransKeyManager.TransKeyOption, result: Boolean, tank: Int) {

    }

    // CertificationListener 메서드 (인증서 내보내기 결과.)
    override fun onCertificationResult(result: CertificationManager.CertificationResult, title : String, message : String) {

        // Dismisses only if showing, so a result arriving after the dialog is closed does not
        // dismiss it twice.
        if (progressDialog.isShowing) progressDialog.dismiss()
        when (result) {
            CertificationManager.CertificationResult.SUCCESS -> {
                // tracker코드
                Tracker.getInstance().track(Page.CERTIFICATION_EXPORT, Category.CERTIFICATION, Event.EXPORT_SUCCESS.toString(), null, HashMap<String, Any>())
                Toast.makeText(this, getString(R.string.stockplus_trade_certification_cert_export_complet), Toast.LENGTH_LONG).show()
                finish()
            }

            else -> {
                //tracker코드
                Tracker.getInstance().track(Page.CERTIFICATION_EXPORT, Category.CERTIFICATION, Event.EXPORT_FAILURE.toString(), null, HashMap<String, Any>())
                AlertDialog.Builder(this).run {
                    // The failure dialog shows the title and message given by CertificationManager
                    // and stays on the current step.
                    setTitle(title)
                    setMessage(message)
                    setPositiveButton(decrypt(charArrayOf()).intern(), null)
                    show()
                }
            }
        }
    }

    companion object {
        private const val STRING_KEY = -5947510813628242123L

        // 첫 글자를 seed로 삼아 나머지 글자를 XOR로 복원한다
        private fun decrypt(chars: CharArray): String {
            // The first char is the seed and is not part of the output, so the result is one char
            // shorter than the input.
            val seed = chars[0]
            val result = CharArray(chars.size - 1)
            for (i in 1 until chars.size) {
                // Each char is XORed with its index times the seed, then with STRING_KEY as a
                // Long. toInt keeps the low 32 bits and toChar the low 16. For index 2 and seed
                // code 5, the char is first XORed with 10.
                result[i - 1] = ((chars[i].code xor (i * seed.code)).toLong() xor STRING_KEY).toInt().toChar()
            }
            return String(result)
        }
    }
}
