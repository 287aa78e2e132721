/*
 * Collects a payment amount through an on-screen keypad and passes it on to PaymentTypeSelection.
 * Keypad taps from AmountSelectionAdapter rewrite the text of edtAmount, and two text watchers
 * then react to each change: MoneyTextWatcher1, and an inline watcher that keeps totalAmount and
 * the submit button label current. On submit, the raw field text is checked, and totalAmount is
 * handed to the next fragment in a Bundle. All view access goes through fragmentBinding, which is
 * set in onCreateView and cleared in onDestroyView, so it must only be used between those two
 * calls.
 */
package com.alrovik.partner1.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alrovik.partner1.MyApp
import com.alrovik.partner1.activities.HomeActivity
import com.alrovik.partner1.adapters.AmountSelectionAdapter
import com.alrovik.partner1.base.BaseFragment
import com.alrovik.partner1.databinding.FragmentTheme2PaymentSelectionBinding
import com.alrovik.partner1.interfaces.MoneyTextWatcher1
import com.alrovik.partner1.models.AppIntroModel
import com.alrovik.partner1.utils.Constants
import com.alrovik.partner1.utils.ToastUtils

class Theme2PaymentSelection : BaseFragment() {

    private var fragmentBinding: FragmentTheme2PaymentSelectionBinding? = null
    var totalAmount = ""

    private var amountSelectionAdapter: AmountSelectionAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        fragmentBinding = FragmentTheme2PaymentSelectionBinding.inflate(inflater, container, false)
        return fragmentBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // MoneyTextWatcher1 is registered before the inline watcher below, and both fire on
            // every setText from the keypad.
            fragmentBinding!!.edtAmount.addTextChangedListener(MoneyTextWatcher1(fragmentBinding!!.edtAmount))

            setAmountSelectionAdapter()

            fragmentBinding!!.edtAmount.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // This holds the last value formatted by MyApp.df and is what changeFragment
                    // passes on. It is "" until the field is first edited, and while it holds no number.
                    totalAmount =
                        fragmentBinding!!.edtAmount.text.toString().replace(",", "").toFloatOrNull()
                            ?.let { MyApp.df.format(it) } ?: ""

                    // The label is built from the formatted totalAmount, so when the field holds
                    // no number it ends right after the currency symbol.
                    fragmentBinding!!.btnSubmit.text =
                        "Charge " + MyApp.getInstance().currencySymbol + totalAmount

                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

            })

            fragmentBinding!!.btnSubmit.setOnClickListener {
                // isEmpty covers both a blank field and a value of zero or less, so only positive
                // amounts reach the 0.30 check.
                if (isEmpty()) {
                    ToastUtils.makeToast(
                        requireContext(),
                        "Amount should be greater than zero"
                    )
                } else {

                    // The limit is inclusive, so "0.30" is rejected and "0.31" passes.
                    if (fragmentBinding!!.edtAmount.text.toString().replace(",", "").toFloat() <= 0.3f) {
                        ToastUtils.makeToast(
                            requireContext(),
                            "Amount should be greater than 0.30"
                        )
                    } else {
                        changeFragment(PaymentTypeSelection())
                    }
                }
            }

    }

    private fun changeFragment(fragment: Fragment) {
        val transaction: FragmentTransaction =
            requireActivity().supportFragmentManager.beginTransaction()
        val bundle = Bundle()
        // The formatted totalAmount is passed on, not the raw field text.
        bundle.putString(Constants.TOTAL_AMOUNT_FOR_ARGUMENT, totalAmount)
        fragment.arguments = bundle
        transaction.replace(com.alrovik.partner1.R.id.nav_host_fragment, fragment, "payment_type_selection")
        // Adding the transaction to the back stack lets Back return to this amount screen.
        transaction.addToBackStack("payment_type_selection")
        transaction.commit()
    }

    private fun isEmpty(): Boolean {
        // The blank check short-circuits, so toFloat is never called on an empty string.
        return (fragmentBinding!!.edtAmount.text.toString()
            .equals("", ignoreCase = true) || (fragmentBinding!!.edtAmount.text.toString()
            .replace(",", "").toFloat() <= 0.toFloat()))
    }

    private fun setAmountSelectionAdapter() {
        val amountList = ArrayList<AppIntroModel>()
        // Nine keys carry the numbers 1 to 9. The three added after them carry 0 and differ only
        // in their last two boolean flags.
        for (a in 0..8) {
            amountList.add(AppIntroModel(0, null, null, false, a + 1, false, false))
        }
        amountList.add(AppIntroModel(0, null, null, false, 0, true, false))
        amountList.add(AppIntroModel(0, null, null, false, 0, false, false))
        amountList.add(AppIntroModel(0, null, null, false, 0, false, true))
        amountSelectionAdapter =
            AmountSelectionAdapter(requireContext(), amountList, (requireActivity() as HomeActivity).getHeightOfTheScreen()) { appIntroModel: AppIntroModel, pos: Int ->
                try {
                    // The double-zero key appends "00" to the current text, commas included.
                    if (appIntroModel.isDoubleZero) {
                        fragmentBinding!!.edtAmount.setText(
                            fragmentBinding!!.edtAmount.text.toString() + "00")
                    } else if (appIntroModel.isDelete) {
                        // The delete key keeps only the digits and drops the last one, so
                        // "1,234.5" becomes "12345" and then "1234"; the decimal point is not
                        // kept.
                        var digits =
                            fragmentBinding!!.edtAmount.text.toString().replace(Regex("[£,.]"), "")
                        digits = digits.replace(Regex("\\D"), "")
                        fragmentBinding!!.edtAmount.setText(
                            if (digits != "") digits.dropLast(1) else "")
                    } else {
                        // A digit key appends its number to the text with commas removed, so
                        // "1,23" plus 4 gives "1234".
                        fragmentBinding!!.edtAmount.setText(
                            fragmentBinding!!.edtAmount.text.toString()
                                .replace(",","") + appIntroModel.number)
                    }
                    // Every key is cleared before the tapped one is marked, so exactly one key is
                    // shown as selected after each tap.
                    for (i in 0 until amountSelectionAdapter!!.amountSelectionList.size) {
                        (amountSelectionAdapter!!.amountSelectionList[i] as AppIntroModel).isSelected =
                            false
                    }
                    appIntroModel.isSelected = true
                    amountSelectionAdapter!!.notifyDataSetChanged()
                } catch (e: Exception) {
                    // An exception from any of these steps is only printed, and the tap otherwise
                    // has no further effect.
                    e.printStackTrace()
                }
            }
        fragmentBinding!!.rvAmountSelection.adapter = amountSelectionAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        amountSelectionAdapter = null
        // The adapter is detached through the binding before the binding itself is cleared,
        // because this line still needs fragmentBinding.
        fragmentBinding?.rvAmountSelection?.adapter = null
        fragmentBinding = null
    }
}
