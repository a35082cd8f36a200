/*
 * Base activity that inflates a data-binding layout, lazily obtains a ViewModel of the given
 * class, and forwards that ViewModel's command and toast streams to the activity while it is
 * started. Subclasses provide layoutResId and prepare. Between onStart and onStop the activity is
 * registered with HgStateMonitor, whose onHGShow and onHGHide callbacks show or dismiss one shared
 * loading dialog.
 */
package o

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import common.HgStateMonitor
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 创建自己的dialog
 * 封装了自己的dialog和viewmodel管理
 */
abstract class BaseMvvmActivity<ViewModelType : BaseViewModel, DataBindingType : ViewDataBinding>(
    private val viewModelClass: Class<ViewModelType>,
) :
    BaseActivity(), HgStateMonitor.Listener {
    /**
     * Deferred so the ViewModel is fetched only on first use; ViewModelProviders keeps the same
     * instance across configuration changes.
     */
    private val viewModelLazy = lazy(ViewModelInitializer(this))
    fun viewModel(): ViewModelType = viewModelLazy.value

    private lateinit var binding: DataBindingType
    private var loadingDialog: LoadingDialog? = null

    // Throws UninitializedPropertyAccessException before onCreate has set the binding.
    fun requireBinding(): DataBindingType {
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setElevation(0f)
        // Must run before anything calls requireBinding, since binding is lateinit.
        binding = DataBindingUtil.setContentView(this, layoutResId())
        loadingDialog = LoadingDialog(this)

    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, before the streams below are subscribed.
        prepare()
        HgStateMonitor.register(this)

        val commands: Observable<ActivityCommand> =
            viewModelLazy.value.commands.observeOn(AndroidSchedulers.mainThread())
        // Bound in onStart, AutoDispose disposes this at onStop, so each restart subscribes afresh
        // without stacking duplicate subscribers.
        commands.`as`(AutoDispose.autoDisposable<ActivityCommand>(AndroidLifecycleScopeProvider.from(this)))
            .subscribe {
                it.execute(this)
            }
        val toastMessages: Observable<String> =
            viewModelLazy.value.toastMessages.observeOn(AndroidSchedulers.mainThread())
        toastMessages.`as`(AutoDispose.autoDisposable<String>(AndroidLifecycleScopeProvider.from(this)))
            .subscribe {
                this.showToastMessage(it)
            }
    }

    override fun onStop() {
        super.onStop()
        HgStateMonitor.unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a dialog still showing so it does not outlive the activity.
        onHGHide()
    }

    @LayoutRes
    abstract fun layoutResId(): Int

    abstract fun prepare()

    private class ViewModelInitializer<VM : BaseViewModel, DB : ViewDataBinding>(private val activity: BaseMvvmActivity<VM, DB>) :
        () -> VM {
        override fun invoke(): VM {
            return ViewModelProviders.of(activity).get(activity.viewModelClass)
        }
    }

    override fun onHGShow() {
        loadingDialog?.apply {
            // An already visible dialog is left alone; any exception from show is swallowed.
            if (isShowing) return@apply

            try {
                show()
            } catch (e: Exception) {
                // Ignore.
            }
        }
    }

    override fun onHGHide() {
        loadingDialog?.apply {
            if (!isShowing) return@apply

            try {
                dismiss()
            } catch (e: Exception) {
                // Ignore.
            }
        }
    }
}
