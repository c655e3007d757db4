/*
 * Hosts a view-bound dialog whose view model class is read by reflection from the subclass's first
 * generic type argument and resolved through Koin with the activity as owner. Dialog setup follows
 * the fragment lifecycle: onCreate sets the style, onCreateView makes the window transparent and
 * inflates the binding, and onStart stretches the window to screen width and full height.
 * onViewCreated then subscribes to the model's failure stream and routes each non-null failure
 * into showFailureDialog, which builds error dialogs on the hosting activity. The model and the
 * reflected class both need the fragment to be attached first.
 */
package digital.neobank.platform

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
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.GeneralServerError
import java.lang.reflect.ParameterizedType
import digital.neobank.navigation.AppFlowNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import digital.neobank.R
import kotlin.reflect.KClass

/**
 * The concrete subclass must extend this class directly with concrete type arguments, because the
 * view model class is taken from the direct superclass's first type argument.
 */
abstract class BaseDialogFragment<M: BaseViewModel, VB : ViewBinding> : DialogFragment(){

    lateinit var binding : VB
    open var contentText : String = ""

    abstract val themeResId: Int

    abstract val layoutResId: Int


    var dialogStyle: Int = 0

    /**
     * Both callbacks default to no-ops, so invoking them before assignment does nothing;
     * subclasses can instead override invokePrimaryAction or invokeSecondaryAction.
     */
    var primaryAction: () -> Unit = {  }
    var secondaryAction: () -> Unit = {  }

    val mainViewModel : AppFlowNavigator by inject()

    private val gson: Gson by inject()

    open fun invokePrimaryAction(){
        primaryAction.invoke()
    }

    open fun invokeSecondaryAction(){
        secondaryAction.invoke()
    }

    /**
     * Failure subtypes not listed below fall to the empty else branch and show nothing. Timeout,
     * server and network failures share one icon, message and title from resources, while
     * server-message and forbidden failures show the message parsed from the failure's JSON body.
     */
    fun showFailureDialog(failure: Failure, expectRetry: Boolean) {
        when (failure) {
            is Failure.ServerMessageError -> {
                var errorMsg = ""
                // If parsing throws, the exception is only printed and errorMsg stays empty;
                // onServerError is reached only when the body parses to a non-null object.
                try {
                    val er = gson.fromJson(failure.message, GeneralServerError::class.java)
                    errorMsg = er?.message ?: ""
                    model.onServerError(er!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // With expectRetry false, a server message error is only passed to the view model
                // and no dialog is shown; the observer in onViewCreated always passes false.
                if (expectRetry) {
                    val ma = requireActivity()
                    ma.makeFatalErrorDialogWithCloseAction(
                        R.drawable.ic_error,
                        ma.getString(R.string.dialog_confirm),
                        ma.getString(R.string.dialog_cancel),
                        errorMsg,
                        R.color.dialog_confirm_text,
                        title = "\u062e\u0637\u0627"
                    ).show()
                }
            }
            is Failure.ServerTimeOutError -> {
                val ma = requireActivity()
                ma.makeFatalErrorDialogWithCloseAction(
                    R.drawable.ic_server_error,
                    getString(R.string.dialog_confirm),
                    ma.getString(R.string.dialog_cancel),
                    getString(R.string.error_message),
                    R.color.dialog_confirm_text,
                    title = getString(R.string.error_title)
                ).show()
            }
            is Failure.ServerError -> {
                val ma = requireActivity()
                ma.makeFatalErrorDialogWithCloseAction(
                    R.drawable.ic_server_error,
                    getString(R.string.dialog_confirm),
                    ma.getString(R.string.dialog_cancel),
                    getString(R.string.error_message),
                    R.color.dialog_confirm_text,
                    title = getString(R.string.error_title)
                ).show()
            }
            is Failure.Forbidden -> {
                var errorMsg = ""
                // Unlike the server-message branch, the parsed error is not passed to the model,
                // and the dialog is shown regardless of expectRetry.
                try {
                    val er = gson.fromJson(failure.message, GeneralServerError::class.java)
                    errorMsg = er?.message ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val ma = requireActivity()
                ma.makeFatalErrorDialogWithCloseAction(
                    R.drawable.ic_error,
                    getString(R.string.dialog_confirm),
                    ma.getString(R.string.dialog_cancel),
                    errorMsg,
                    R.color.dialog_confirm_text,
                    title = "\u062e\u0637\u0627"
                ).show()
            }
            is Failure.NetworkConnection -> {
                val ma = requireActivity()
                ma.makeFatalErrorDialogWithCloseAction(
                    R.drawable.ic_server_error,
                    getString(R.string.dialog_confirm),
                    ma.getString(R.string.dialog_cancel),
                    getString(R.string.error_message),
                    R.color.dialog_confirm_text,
                    title = getString(R.string.error_title)
                ).show()
            }
            else -> {}
        }
    }

    /**
     * Resolved on first access and then cached; because requireActivity is used, touching it
     * before the fragment is attached throws IllegalStateException.
     */
    val model: M by lazy {
        requireActivity().viewModelForClass(scope, null, requireActivity()).value
    }

    /**
     * Any exception, including a failed cast when the host is not a BaseActivity, is swallowed, so
     * the call silently does nothing.
     */
    fun hideKeyboard(v:View){
        try{
            (activity as BaseActivity).hidekeyBoard(v)
        } catch (e:Exception){
        }

    }

    /**
     * Registering with this fragment as lifecycle owner removes the callback when the fragment is
     * destroyed; while active it runs before callbacks added earlier, since the dispatcher calls
     * the most recently added enabled callback first.
     */
    fun addBackAction(action: () -> Unit) {
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    action.invoke()
                }
            },
        )
    }

    /**
     * For example, class PayDialog : BaseDialogFragment<PayViewModel, PayBinding>() yields
     * PayViewModel::class; a subclass of PayDialog would have a non-parameterized superclass, and
     * the cast would throw.
     */
    private val scope: KClass<M> by lazy {
        val genericClass =
            javaClass.getGenericSuperclass() as ParameterizedType
        (genericClass.actualTypeArguments[0] as Class<M>).kotlin
    }


    abstract fun createBinding(): VB



    open fun onDialogKeyEvent(keyCode : Int, event : KeyEvent) {

    }

    /**
     * Lets outside code forward key events into the dialog, where subclasses handle them by
     * overriding onDialogKeyEvent.
     */
    fun dispatchKeyEvent(keyCode : Int, event : KeyEvent) {
        onDialogKeyEvent(keyCode, event)
    }


    open fun onViewReady() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog itself is created, for STYLE_NO_TITLE to
        // remove the title area.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The transparent window background lets the layout's own shape and margins show instead
        // of the default dialog frame.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        binding = createBinding()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        val width = resources.displayMetrics.widthPixels
        // Width is the display's full pixel width, so the dialog spans the screen edge to edge
        // instead of using the theme's dialog width.
        dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and
        // subscribes again when it is recreated.
        model.failureMessage.observe(viewLifecycleOwner) {
            if (it != null) {
                showFailureDialog(it, false)
            }
        }
    }

}
