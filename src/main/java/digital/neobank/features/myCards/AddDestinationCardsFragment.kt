/*
 * Lets the user add a destination bank card to their favourites. onCreate parses a bank list from
 * the navigation arguments' JSON, and onViewCreated relies on that list already being set. As the
 * user types, the card-number field is checked and shows either the matching bank logo or an
 * error. Submit passes the cleaned digits to the view model, and each validation result opens a
 * confirmation dialog that saves the card. A true value from cardsLiveData then navigates back.
 */
package digital.neobank.features.myCards

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.gson.Gson

import digital.neobank.R
import digital.neobank.core.util.AccountReadType
import digital.neobank.core.util.BankCardValidateResultDto
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.FavoriteDestiantionDto

import base.BaseFragment
import cards.AddDestinationCardsViewModel
import digital.neobank.databinding.FragmentAddDestinationCardBinding
import extensions.colorOf
import extensions.enableView
import extensions.isValidCard
import extensions.loadImage
import extensions.normalize
import extensions.provideBaseActionDialog
import extensions.setSafeOnClickListener
import extensions.setVisible
import extensions.toEnglishDigits
import navargs.DestinationCardsArgs

class AddDestinationCardsFragment : BaseFragment<AddDestinationCardsViewModel, FragmentAddDestinationCardBinding>() {

    /**
     * Never reassigned in this class, so getMenuResId always returns 0.
     */
    private var menuResId: Int = 0
    /**
     * Set in onCreate; if Gson yields null, an empty ListBankCardDto is used instead.
     */
    private var listBankCardDto: ListBankCardDto? = null
    private val args: DestinationCardsArgs by navArgs()

    var cardNumberText: String = ""


    /**
     * Inputs shorter than six characters only hide the logo. For example, "1234567" is looked up
     * by "123456" in each bank's cardPrefixes, and the first bank that matches supplies the logo.
     */
    private fun setDestinationCardLogo(listBankDto: List<BankDto>, charSequence: String) {
        if (charSequence.length > 5) {
            // the bank is recognised by the first six digits of the card number
            val bankDto =
                    listBankDto.find { it.cardPrefixes.contains(charSequence.substring(0, 6)) }

            if (bankDto != null) {
                // The logo loads in a lifecycle coroutine, while its visibility is set straight
                // away.
                lifecycleScope.launchWhenCreated {
                    binding.imgIconRightEtCardToCardDestinationCard.loadImage(bankDto.logo.orEmpty())
                }
                if (bankDto.cardPrefixes.contains(charSequence.substring(0, 6))) {
                    binding.imgIconRightEtCardToCardDestinationCard.setVisible(true)
                }
            } else {
                binding.imgIconRightEtCardToCardDestinationCard.setVisible(false)
            }
        } else {

            binding.imgIconRightEtCardToCardDestinationCard.setVisible(false)
        }
    }

    override fun getMenuResId() = menuResId

    override fun getNavigationIconRes(): Int = R.drawable.ico_back

    override fun inflateBinding(): FragmentAddDestinationCardBinding {
        return FragmentAddDestinationCardBinding.inflate(layoutInflater)
    }

    /**
     * A null result is ignored. The bank is matched by bankId. The message falls back to
     * BankDto.empty()'s name, but the saved DTO uses an empty bankName when no bank matches.
     */
    private fun showConfirmDialog(listBankDto: List<BankDto>, it: BankCardValidateResultDto?) {
        it ?: return
        val bankDto = listBankDto.firstOrNull { b -> b.id == it.bankId }
        val message = "کارت شماره " + it.card +
                "  متعلق به " + it.title +
                "  در بانک " + (bankDto ?: BankDto.empty()).name +
                " می باشد، آیا صحت این اطلاعات را تایید می کنید؟"

        // Declared before assignment so the click lambdas can dismiss the dialog; they run only
        // after provideBaseActionDialog has returned.
        var d: AlertDialog? = null
        d = provideBaseActionDialog(
                context = requireActivity(),
                title = getString(R.string.str_confirm_add_bank_title),
                txt = message,
                confirmTxt = getString(R.string.str_just_confirm),
                onConfirmClick = {
                    viewModel.addDestination(
                            FavoriteDestiantionDto(
                                    id = 0,
                                    bankId = it.bankId,
                                    bankName = bankDto?.name.orEmpty(),
                                    title = it.title,
                                    card = it.card,
                                    type = AccountReadType.CARD_NUMBER,
                                    status = null
                            )
                    )
                    d!!.dismiss()
                },
                onCancelClick = {
                    d!!.dismiss()
                }
        )
        d?.show()
    }


    private fun updateSubmitState() {
        // Trims, converts digits to English and strips dashes, so "1234-5678-1234-5678" becomes a
        // 16-character string.
        val card = binding.etCardToCardAddDestinationCard.text?.trim().toString().toEnglishDigits().replace("-", "")
        // Submit is enabled only for exactly 16 characters that also pass isValidCard after
        // normalize.
        val isValid = card.length == 16 && card.normalize().isValidCard()
        binding.btnSubmitCard.enableView(isValid)

    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
                title = getString(R.string.add_new_card),
                toolbarType = 5
        )


        // Navigates back only when true is emitted, not on false or null.
        viewModel.cardsLiveData().observe(viewLifecycleOwner) {
            if (it == true) {
                findNavController().navigateUp()
            }
        }



        binding.btnSubmitCard.setSafeOnClickListener {
            // Sends the same cleaned number that updateSubmitState checks.
            onSubmitClicked(requireView())
            viewModel.submit(binding.etCardToCardAddDestinationCard.text?.trim().toString().toEnglishDigits().replace("-", ""))
        }




        // Without a bank list, neither the text watcher nor the validation observer is attached.
        listBankCardDto?.listBankDto?.let { listBankDto ->


            binding.etCardToCardAddDestinationCard.addTextChangedListener(object: TextWatcher{
                override fun afterTextChanged(s: Editable?) {

                    // Each edit first resets the field to primary colours with no error, then
                    // re-evaluates it.
                    updateSubmitState()


                    binding.InputLayout.boxStrokeColor = (ContextCompat.getColor(requireContext(), R.color
                        .colorPrimary1))
                    binding.InputLayout.hintTextColor = binding.InputLayout.resources.getColor(R.color
                        .colorPrimary1).colorOf()
                    binding.InputLayout.setErrorIconDrawable(null)
                    binding.InputLayout.error = null
                    binding.InputLayout.isErrorEnabled = false
                    binding.InputLayout.helperText = null
                    // The error shows only when the normalized text is 16 characters long and
                    // fails isValidCard. Unlike updateSubmitState, this check does not strip
                    // dashes or convert digits. Every other input, including short input, goes to
                    // setDestinationCardLogo.
                    if (
                        !s?.trim().toString().normalize().isValidCard() && s?.trim().toString().normalize().length == 16) {
                        binding.InputLayout.boxStrokeColor = ContextCompat.getColor(requireContext(), R.color
                            .colorTertiary1)
                        binding.InputLayout.hintTextColor = binding.InputLayout.resources.getColor(R.color
                            .colorTertiary1).colorOf()
                        binding.InputLayout.setErrorIconDrawable(null)
                        binding.InputLayout.error = getString(R.string.str_card_number_is_not_valid)
                    } else {
                        listBankDto.let { list ->
                            setDestinationCardLogo(listBankDto = list, charSequence = s?.trim().toString().normalize())
                        }
                    }

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })
            // Every validation result emitted opens a new confirmation dialog.
            viewModel.validateResult().observe(viewLifecycleOwner) {
                showConfirmDialog(listBankDto, it)
            }


        }
    }


    /**
     * Back handling is passed straight to the host activity.
     */
    override fun onBackPressedCompat() {
        activity?.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            // Parsing in onCreate makes the list available before onViewCreated reads it.
            this.listBankCardDto = Gson().fromJson(args.listBankCardDto, ListBankCardDto::class.java) ?: ListBankCardDto()

    }

}
