/*
 * Builds a bottom sheet whose content sits inside a shared shell layout with a toolbar, a snackbar
 * and a content container. onCreateView inflates the shell and asks the subclass for its binding,
 * and onViewCreated moves that binding's root into the container and sets the two toolbar images.
 * The view model comes lazily from the hosting activity's store, using the class found in the
 * first type argument of the direct superclass. Permission requests go through one
 * PermissionRequester, created on first use and fed by a launcher that is registered when the
 * fragment is constructed. The shell binding exists only between onCreateView and onDestroyView,
 * and the helpers that use it throw NullPointerException outside that span.
 */
package digital.neobank.platform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import digital.neobank.R
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.components.permission.PermissionRequester
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.databinding.FragmentBaseBinding
import digital.neobank.navigation.AppFlowNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

/**
 * A bottom sheet with the fragments' shell (toolbar, snackbar) around its own binding.
 */
abstract class BaseBottomSheetDialogFragment<M : BaseViewModel, VB : ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView from createBinding, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    /**
     * Set in onCreateView and nulled in onDestroyView, so the shell's views are not kept after the
     * view is destroyed.
     */
    private var baseBinding: FragmentBaseBinding? = null

    val navigator: AppFlowNavigator by inject()

    /**
     * Shared with the hosting activity, as in BaseFragment; M is the first type argument of the
     * direct superclass.
     */
    val viewModel: M by lazy {
        requireActivity().viewModelForClass(scope, null, requireActivity()).value
    }

    private val scope: KClass<M> by lazy {
        // This needs the concrete class to extend this class directly, with M as a real class
        // argument. Otherwise the superclass is not a ParameterizedType, or its argument is not a
        // Class, and one of the casts fails.
        val genericClass = javaClass.getGenericSuperclass() as ParameterizedType
        (genericClass.actualTypeArguments[0] as Class<M>).kotlin
    }

    private var permissionManager: PermissionRequester? = null

    /**
     * Created at construction because registerForActivityResult must be called before the fragment
     * is created. Results go to whichever PermissionRequester exists at the time.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            permissionManager?.onResult(permissions)
        }

    abstract fun createBinding(): VB

    abstract fun getLeftImageResource(): Int

    abstract fun getRightImageResource(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The shell is the fragment's view. The subclass binding is only created here and is
        // joined to the shell's container in onViewCreated.
        baseBinding = FragmentBaseBinding.inflate(inflater, container, false)
        binding = createBinding()
        return baseBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val shell = baseBinding!!
        // The content receives the container's own layout params object, so it takes the same size
        // settings as the container.
        shell.fragmentContainer.addView(binding.root, shell.fragmentContainer.layoutParams)
        shell.toolbar.leftImg.setImageResource(getLeftImageResource())
        shell.toolbar.rightImg.setImageResource(getRightImageResource())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        baseBinding = null
    }

    fun hideToolbar() {
        baseBinding!!.toolbar.root.visibility = View.GONE
    }

    /** The callback lives with this sheet and is enabled from the start. */
    fun addBackPressCallback(action: () -> Unit) {
        // The sheet is the lifecycle owner, so the callback is removed when the sheet is
        // destroyed. Each call adds another callback, and the one added last handles Back first.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    action.invoke()
                }
            },
        )
    }

    /** Shows [text] in the shell's snackbar for two seconds. */
    fun showSnackbar(
        backgroundTint: Int = R.color.colorAccent, text: String, textColor: Int = R.color.colorNeutral
    ) {
        val snackbarView = baseBinding!!.snackbar
        // Brought to the front of its parent so that the content added in onViewCreated does not
        // cover the snackbar.
        baseBinding!!.snackbarContainer.bringToFront()
        val snackbarBackground = ContextCompat.getDrawable(requireContext(), R.drawable.snackbar_background)
        snackbarBackground?.setTint(ContextCompat.getColor(requireContext(), backgroundTint))
        snackbarView.background = snackbarBackground
        snackbarView.setTextColor(ContextCompat.getColor(requireContext(), textColor))
        snackbarView.text = text
        snackbarView.visibility = View.VISIBLE
        // Each call posts its own hide. If a second snackbar appears 1 s after the first, it is
        // hidden at 2 s by the first call's pending hide.
        snackbarView.postDelayed({ snackbarView.visibility = View.GONE }, 2000L)
    }

    fun requestPermission(
        permissionType: PermissionType = PermissionType.CAMERA_VIDEO,
        onGranted: (Boolean) -> Unit = { },
    ) {
        // Created lazily on the first request because it needs the activity, which requireActivity
        // only returns once the fragment is attached.
        if (permissionManager == null) {
            permissionManager = PermissionRequester(permissionLauncher, requireActivity())
        }
        val manager = permissionManager!!
        manager.requestPermission(permissionType)
        // Each request replaces the previous callback, as in BaseFragment.
        manager.callback = { granted -> onGranted(granted) }
        manager.requestAll()
    }
}
