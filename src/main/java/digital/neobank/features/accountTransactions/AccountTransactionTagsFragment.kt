/*
 * Shows the user's transaction tags, filters them as the user types, and hands the chosen tag back
 * to the previous screen. onCreate starts the load and creates the adapter; onViewCreated attaches
 * the adapter to the list, observes the loaded tags, registers the tag callback and the buttons,
 * and installs the search watcher. Each load replaces searchList, which the watcher filters into
 * the adapter. The exits shown here all go through navigateBackWithTag, which writes a "changeTag"
 * entry into the previous back stack entry's saved state and then pops.
 */
package digital.neobank.features.accountTransactions

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.platform.BaseFragment
import com.google.gson.Gson
import digital.neobank.databinding.FragmentTransactionTagsBinding
import digital.neobank.R
import digital.neobank.core.extentions.setVisible as setShown
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.toEnglishDigits as toSearchText
import digital.neobank.features.accountTransactions.AccountTransactionFilterViewModel as TagsViewModel
import digital.neobank.features.accountTransactions.TransactionTagAdapter

class AccountTransactionTagsFragment : BaseFragment<TagsViewModel, FragmentTransactionTagsBinding>() {

    override fun getRightIconRes() = R.drawable.ico_back

    override fun getLeftIconRes() = R.drawable.ic_search

    /**
     * Set only once tags arrive in onTagsLoaded; the search watcher skips filtering until then.
     */
    lateinit var searchList: List<TransactionTagDto>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load starts in onCreate, so it runs once per fragment instance rather than on every
        // view recreation; results arrive through reportListLiveData, which is observed in
        // onViewCreated.
        viewModel.loadReportList()
        // The adapter must exist before onViewCreated assigns it to rcTag, since reading the
        // lateinit field earlier throws.
        adapter = TransactionTagAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.str_manage),
            Gravity.RIGHT,
            R.color.colorPrimary3
        )
        registerBackPressCallback { navigateBackWithTag(null, true) }
        with(binding.rcTag) {
            adapter = this@AccountTransactionTagsFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        viewModel.reportListLiveData.observe(viewLifecycleOwner) { onTagsLoaded(it) }
        adapter.initContractor(object : TransactionTagCallback {
            override fun onTagSelected(selectionTag: TransactionTagDto) {
                navigateBackWithTag(selectionTag)
            }
        })
        binding.btnAddTag.setOnClickListener { onAddTagClick(it) }
        binding.imgCloseSearch.setVisible(false)
        binding.imgCloseSearch.setOnClickListener { onClearSearchClick(it) }
        binding.etSearchFavoriteTags.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Without this guard, typing before the first load completes would read the
                // uninitialized lateinit field and throw.
                if (!::searchList.isInitialized) return
                val inputSearch = s.toString().toSearchText()
                val filteredList = mutableListOf<TransactionTagDto>()
                // The match is a case-sensitive substring test on the converted strings, so a
                // query can hit anywhere in a tag, not only at its start.
                searchList.forEach {
                    // Each tag and the typed input are run through toSearchText before matching.
                    if (it.tag.toSearchText().contains(inputSearch)) filteredList.add(it)
                }
                adapter.setList(filteredList)
                // The empty state follows the filtered result, so it appears when no tag matches
                // the query even though tags did load.
                if (filteredList.isNullOrEmpty())
                    binding.llNoTags.setVisible(true)
                else
                    binding.llNoTags.setVisible(false)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun onClearSearchClick(view: View) {
        // Setting the text fires afterTextChanged, which refilters searchList with the cleared
        // query before the search bar is hidden.
        binding.etSearchFavoriteTags.setText("")
        showToolbarLayout()
        binding.layoutAvailableSearchBar.setShown(false)
    }

    override fun handleLeftClick() {
        super.handleLeftClick()
        // The left icon swaps the toolbar for the search bar, and onClearSearchClick swaps them
        // back.
        hideToolbarLayout()
        binding.layoutAvailableSearchBar.setShown(true)
    }

    override fun handleMiddleClick() {
        super.handleMiddleClick()
        navigateBackWithTag(null, true)
    }

    private fun onAddTagClick(view: View) {
        navigateBackWithTag(null, true)
    }

    /**
     * Shows the empty state when no tags load and hides it again on a later non-empty load.
     */
    private fun onTagsLoaded(tagList: List<TransactionTagDto>) {
        binding.llNoTags.setVisible(tagList.isNullOrEmpty())
        // Each emission replaces the list, so later searches filter the latest tags rather than
        // the first ones loaded.
        searchList = tagList
        adapter.setList(searchList)
    }

    // Hands the selected tag (or an empty value when done) back to the previous screen.
    fun navigateBackWithTag(tagSelection: TransactionTagDto? = null, isDone: Boolean = false) {
        val navController = findNavController()
        // The !! throws a NullPointerException when there is no previous back stack entry, for
        // example when this screen is the start destination.
        val wr = navController.previousBackStackEntry?.savedStateHandle!!
        if (isDone) {
            // An empty string tells the receiver that nothing was chosen; a selected tag is sent
            // as Gson JSON instead.
            wr["changeTag"] = ""
        } else {
            wr["changeTag"] = Gson().toJson(tagSelection)
        }
        // The result is written before popping, so the previous screen finds it in its saved state
        // when it returns.
        navController.popBackStack()
    }

    override fun inflateBinding(): FragmentTransactionTagsBinding {
        return FragmentTransactionTagsBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Assigned in onCreate, which runs before any of the view code that uses it.
     */
    lateinit var adapter: TransactionTagAdapter

}
