/*
 * A dialog lists transaction tags from the view model, lets the user filter them by typed text,
 * and passes the chosen tag to a listener. renderTags receives the tag list, keeps the full list
 * in searchList and submits it to the adapter. The text watcher then submits filtered subsets of
 * that stored list. The filter button first reveals the search field and clears it on later taps.
 */
package digital.neobank.features.accountTransactions

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SearchBarBinding
import digital.neobank.core.extentions.normalize
import digital.neobank.core.extentions.setVisible
import digital.neobank.platform.BaseDialogFragment
import digital.neobank.R

class TagSearchDialogFragment : BaseDialogFragment<AccountTransactionFilterViewModel, SearchBarBinding>() {

    private val layoutResource = R.fragment_simple_dialog

    override fun getLayoutResId() = layoutResource
    override fun getThemeResId() = R.FullWidthAppTheme

    lateinit var adapter: TransactionTagAdapter
    /**
     * This is lateinit, so setOnClickListener must run before any tag is tapped. Otherwise the tag
     * callback throws UninitializedPropertyAccessException.
     */
    lateinit var onClick: TransactionTagListener
    /**
     * This is set only in renderTags, so the text filter skips typing that comes before the
     * first list arrives.
     */
    lateinit var searchList: List<TransactionTagDto>

    fun setOnClickListener(onClick: TransactionTagListener) {
        this.onClick = onClick
    }

    override fun invokePrimaryAction() {
        super.invokePrimaryAction()
        O2()
    }

    override fun onViewReady() {
        super.onViewReady()
        O2()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The adapter is created here so it already exists when onViewCreated assigns it to the
        // RecyclerView and attaches the selection callback.
        adapter = TransactionTagAdapter()
    }

    private fun highlightSearchBackground() {
        binding.filterButton.background =
            ContextCompat.getDrawable(X1(), R.orange_filter_bg)
    }

    override fun createBinding(): SearchBarBinding =
        SearchBarBinding.inflate(Q())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBackAction { O2() }

        val rcTag = binding.rcTag
        rcTag.adapter = adapter
        rcTag.overScrollMode = View.OVER_SCROLL_NEVER
        rcTag.layoutManager = LinearLayoutManager(rcTag.context, RecyclerView.VERTICAL, false)
        model.reportListLiveData
            .k(
                s0(), ::renderTags
            )

        // A tapped tag is forwarded to the listener registered through setOnClickListener.
        adapter.attachContractor(object : TransactionTagCallback {
            override fun onTagSelected(selectionTag: TransactionTagDto) {
                onClick.onTransactionTagSelected(selectionTag)
                O2()
            }
        })

        binding.clearButton.setOnClickListener { handleDismissClick(it) }

        binding.filterButton.setOnClickListener {
            handleClearSearch(it)
        }

        binding.etSearchFavoriteTags.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (!::searchList.isInitialized) return
                val query = editable.toString().normalize()
                // Matches the query against the normalized tag text
                val filtered = searchList.filter { it.tag.normalize().contains(query) }
                // Only the adapter gets the filtered subset; searchList itself is never narrowed.
                // Deleting characters therefore widens the results again.
                adapter.submitTags(filtered)
                // When no tag matches the query, the no-tags view is shown in place of an empty
                // list.
                if (filtered.isEmpty())
                    binding.llNoTags.setVisible(true)
                else binding.llNoTags.setVisible(false)
            }
        })

    }

    private fun handleDismissClick(it: View) {
        O2()
    }

    /**
     * While the field is hidden, a tap swaps the toolbar title for the search field and highlights
     * the button. Any tap while the field is visible empties it, and that runs the text watcher
     * again.
     */
    private fun handleClearSearch(it: View) {
        if (binding.etSearchFavoriteTags.isVisible) {
            binding.etSearchFavoriteTags.setText("")
        } else {
            highlightSearchBackground()
            binding.etSearchFavoriteTags.setVisible(true)
            binding.txtToolbar.setVisible(false)
        }
    }

    private fun renderTags(items: List<TransactionTagDto>) {
        // An empty list shows the no-tags view and a non-empty list hides it.
        binding.llNoTags.setVisible(items.isNullOrEmpty())
        searchList = items
        adapter.submitTags(searchList)
    }

    companion object FACTORY {
        fun newInstance(): TagSearchDialogFragment {
            return TagSearchDialogFragment()
        }
    }

}
