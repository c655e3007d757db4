/*
 * Base for transparent, full-width dialog fragments that share a view model with their host
 * activity and turn its failures into error dialogs. The view model class is read by reflection
 * from the subclass's first type argument and is then fetched from the activity's scope.
 * onCreateView builds the subclass's binding, and onStart sets up the window and starts observing
 * failureMessage. Each failure that arrives goes to showFailure, which picks a dialog by failure
 * type. Dismissing the dialog finishes the host activity.
 */
package digital.neobank.features.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import digital.neobank.R
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.showErrorDialog
import digital.neobank.core.util.GeneralServerError
import digital.neobank.platform.BaseActivity
import digital.neobank.navigation.AppFlowNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

abstract class BaseDialogTransparentFragment<M : BaseViewModel, VB : ViewBinding> :
    DialogFragment() {

    val dialogViewModel: AppFlowNavigator by inject()
    /**
     * The view model is scoped to the activity, so the activity and its other fragments get the
     * same instance. This can only be read once the fragment is attached, because requireActivity
     * throws before that.
     */
    val viewModel: M by lazy { requireActivity().viewModelForClass(scope, owner = requireActivity()).value }
    private val gson: Gson by inject()

    // View model class taken from the first type argument of the concrete subclass
    private val scope: KClass<M> by lazy {
        // This only works when the concrete class extends this class directly with concrete type
        // arguments. Otherwise the casts to ParameterizedType or Class fail the first time
        // viewModel is read.
        val type = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0]

        (type as Class<M>).kotlin
    }
    var positiveAction: () -> Unit = {}
    open var message: String = ""
    var negativeAction: () -> Unit = {}
    var selectedPosition: Int = 0
    lateinit var binding: VB
    abstract val dialogWidth: Int
    abstract val dialogHeight: Int

    abstract fun createBinding(): VB
    /**
     * The showFailureDialog flag is checked only for server-message errors. Timeout, server,
     * forbidden and network failures always show a dialog, and any other failure type is ignored.
     */
    fun showFailure(failure: Failure, showFailureDialog: Boolean) {
        if (isAdded) {
            // The activity is needed as the context for the dialog, so nothing is shown once the
            // fragment has no activity.
            val contextThemeWrapper = activity ?: return

            when (failure) {

                is Failure.ServerMessageError -> {

                    var messageFailure = ""

                    try {
                        // The failure message is parsed as a JSON server error. If parsing fails,
                        // the exception is printed and the dialog text stays empty.
                        val serverError = gson.fromJson(failure.message, GeneralServerError::class.java)
                        serverError?.let {
                            messageFailure = it.message.orEmpty()
                        }
                        // The parsed error is also passed to the view model, but only for this
                        // failure type.
                        viewModel.onServerError(serverError!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (showFailureDialog)
                        contextThemeWrapper
                            .showErrorDialog({ }, messageFailure, contextThemeWrapper.getString(R.string.str_confirm),
                                title = "\u062e\u0637\u0627", icon = R.drawable.ic_error)

                }

                is Failure.ServerTimeOutError -> {

                    contextThemeWrapper.showErrorDialog({ }, getString(R.string.str_connection_error_message),
                        getString(R.string.str_confirm),
                        title = getString(R.string.str_connection_error_title), icon = R.drawable.ic_connection_error)
                }
                is Failure.ServerError -> {
                    contextThemeWrapper.showErrorDialog({ }, getString(R.string.str_connection_error_message),
                        getString(R.string.str_confirm),
                        title = getString(R.string.str_connection_error_title), icon = R.drawable.ic_connection_error)
                }

                is Failure.Forbidden -> {
                    var messageFailure = ""

                    try {
                        // Forbidden failures are parsed the same way but are not passed on to the
                        // view model.
                        gson.fromJson(failure.message, GeneralServerError::class.java)?.let {
                            messageFailure = it.message.orEmpty()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    contextThemeWrapper.showErrorDialog({ }, messageFailure,
                        getString(R.string.str_confirm),
                        title = "\u062e\u0637\u0627", icon = R.drawable.ic_error)
                }
                is Failure.NetworkConnection -> {
                    contextThemeWrapper
                        .showErrorDialog({ }, getString(R.string.str_connection_error_message),
                            getString(R.string.str_confirm),
                            title = getString(R.string.str_connection_error_title), icon = R.drawable.ic_connection_error)
                }
                else -> return
            }
        }
    }

    fun hideKeyboard(myView: View?) {
        try {
            // This only works when the host is a BaseActivity. Any other host, or a missing
            // activity, throws inside the try and the call does nothing.
            val activity: Activity? = getActivity()
            ((activity as BaseActivity)).hidekeyBoard(myView)
        } catch (e: Exception) {
        }
    }

    open fun invokePositiveAction() {
        positiveAction.invoke()
    }

    open fun invokeNegativeAction() {
        negativeAction.invoke()
    }

    fun observeBackPress(f: () -> Unit) {
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                f()
            }
        }
        // Because the callback is registered with this fragment as lifecycle owner, it is removed
        // when the fragment is destroyed. It starts out enabled and takes back presses away from
        // the activity's own handling.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    open fun onKeyEvent(keyCode: Int, event: KeyEvent) {

    }

    /**
     * Key events are passed on to the onKeyEvent hook, which does nothing unless a subclass
     * overrides it.
     */
    fun dispatchKeyEvent(keyCode: Int, event: KeyEvent) {
        onKeyEvent(keyCode, event)
    }

    open fun onDialogShown() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This keeps the soft keyboard hidden when the dialog window first opens.
        dialog!!.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        binding = createBinding()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()
        // The listener is set again on each resume, and dismissing the dialog by any path finishes
        // the host activity.
        dialog?.setOnDismissListener {
            activity?.finish()
        }

    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // The window fills the screen width and wraps its content height, with no background
            // and no dim, so only the bound layout is visible.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }


        // Null values are skipped, and each failure is shown with showFailureDialog set to false.
        viewModel.failureMessage.observe(viewLifecycleOwner) { failure ->
            if (failure != null) showFailure(failure, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
}
