/*
 * Inflates a data-binding layout in onCreate and lazily obtains a view model of the class passed
 * to the constructor. In onStart it runs the subclass's initialize, then observes the view model's
 * toast messages and commands on the main thread. AutoDispose ties each subscription to the
 * activity lifecycle, so a subscription made in onStart is disposed at onStop.
 */
package base

import o.BaseViewModel

import o.BaseActivity

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

abstract class BaseBindingActivity<ViewModelType : BaseViewModel, DataBindingType : ViewDataBinding>(
    private val viewModelClass: Class<ViewModelType>
) : BaseActivity() {

    /**
     * data binding類別，在 [onCreate] 填充
     */
    private lateinit var binding: DataBindingType

    /**
     * viewModel instance
     */
    private val viewModel: BaseViewModel by lazy {
        // Built on first access; ViewModelProviders scopes it to this activity, so it outlives
        // configuration changes.
        ViewModelProviders
            .of(this)
            .get(viewModelClass) as BaseViewModel
    }

    /**
     * 取得類別中的 viewModel instance
     * @return viewModel
     */
    fun getViewModelInstance(): ViewModelType = viewModel as ViewModelType

    /**
     * 取得類別中的 binding instance
     * @return binding
     */
    fun getBindingInstance(): DataBindingType = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.elevation = 0F
        // The binding exists only from here on; getBindingInstance before onCreate throws because
        // the property is lateinit.
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, getLayoutId()) as DataBindingType
    }

    override fun onStart() {
        super.onStart()
        // Called on every onStart, so it runs again each time the activity returns to the
        // foreground.
        initialize()
        viewModel
            .toastMessages
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(Consumer { message ->
                showToastMessage(message)
            })

        // Each emitted command is handed this activity and acts on it.
        viewModel
            .commands
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(Consumer { error ->
                error.execute(this)
            })
    }

    /**
     * 在 [onStart] 時執行的初始化動作
     */
    abstract fun initialize()

    /**
     * 畫面使用的 layout 資源 id
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

}
