/*
 * Lists the payment methods the signed-in merchant may use for one amount and opens whichever one
 * is tapped. onViewCreated reads the amount from the arguments, shows it and builds the list. The
 * adapter's click callback matches the tapped row's title and either swaps the host container to a
 * payment screen, carrying these arguments along, or posts a cash transaction. A successful cash
 * payment shows a confirmation dialog, and its dismissal prints a merchant copy. The binding is
 * only valid between onCreateView and onDestroyView.
 */
package com.alrovik.partner1.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.alrovik.partner1.R
import com.alrovik.partner1.adapters.PaymentTypeSelectionAdapter
import com.alrovik.partner1.base.BaseFragment
import com.alrovik.partner1.common.printer.CashPaymentPrint
import com.alrovik.partner1.databinding.FragmentPaymentTypeSelectionBinding
import com.alrovik.partner1.models.ApiError
import com.alrovik.partner1.models.AppIntroModel
import com.alrovik.partner1.models.PayByCash
import com.alrovik.partner1.network.ApiEndPoints
import com.alrovik.partner1.utils.Constants
import com.alrovik.partner1.utils.ToastUtils

class PaymentTypeSelection : BaseFragment() {
    private var fragmentBindingPaymentTypeSelection: FragmentPaymentTypeSelectionBinding? = null
    /**
     * Stays empty when no arguments arrive, and a cash payment then posts that empty value as both
     * amount and description.
     */
    var totalAmount = ""
    /**
     * Only the latest print helper is held; each new cash print releases the previous one before
     * replacing it.
     */
    private var cashPaymentPrint: CashPaymentPrint? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentBindingPaymentTypeSelection =
            FragmentPaymentTypeSelectionBinding.inflate(inflater, container, false)
        return fragmentBindingPaymentTypeSelection!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the amount field keeps its layout default and totalAmount stays empty.
        if (arguments != null) {
            totalAmount = requireArguments().getString(Constants.TOTAL_AMOUNT_FOR_ARGUMENT, "")
            // The currency symbol is joined directly to the raw string with no space or
            // formatting, so "12.50" shows as the symbol followed by 12.50.
            fragmentBindingPaymentTypeSelection!!.edtAmount.setText(
                myApp!!.currencySymbol + totalAmount
            )
        }
        fragmentBindingPaymentTypeSelection!!.imgClose.setOnClickListener {
            requireActivity().onBackPressed()
        }
        setPaymentSelectionAdapter()
    }

    private fun setPaymentSelectionAdapter() {
        val listOfPaymentType: MutableList<AppIntroModel> = ArrayList()
        // With no logged-in merchant the list stays empty, but an adapter is still attached, so
        // the screen shows no options.
        if (loggedInMerchant != null) {
            val merchantRole = myApp!!.myPreferences.merchantRole
            // Because && binds tighter than ||, role 0 always gets the card options, role 1 needs
            // the supervisor payworks flag and role 2 the admin one. Any other role gets neither
            // card reader nor tap to pay.
            if (merchantRole == 2 && merchantBusiness.admin_permissions!!.payworks
                || merchantRole == 1 && merchantBusiness.supervisor_permissions!!.payworks || merchantRole == 0
            ) {
                listOfPaymentType.add(
                    AppIntroModel(
                        title =getString(R.string.card_reader)
                    )
                )
                // Tap to pay is only offered inside the card gate and only when the device
                // registration enables it.
                if (myApp.myPreferences.getDeviceRegistration().is_tap_to_pay) {
                    listOfPaymentType.add(
                        AppIntroModel(
                            title =getString(R.string.tap_to_pay)
                        )
                    )
                }
            }

            // On an S700 device, pay by link and Moto are left out of the list.
            if (!myApp!!.isS700Device) {
                listOfPaymentType.add(
                    AppIntroModel(
                        title ="Pay by link"
                    )
                )
                listOfPaymentType.add(
                    AppIntroModel(
                        title ="Moto"
                    )
                )
            }
            if (merchantBusiness.qr_permission) {
                listOfPaymentType.add(
                    AppIntroModel(
                        title = "QR"
                    )
                )
            }
            if (myApp!!.myPreferences.isCashPaymentEnable) {
                listOfPaymentType.add(
                    AppIntroModel(
                        title =getString(R.string.cash)
                    )
                )
            }
        }
        val paymentTypeSelectionAdapter =
            PaymentTypeSelectionAdapter(requireContext(), listOfPaymentType)
        { model, i ->
            when (model.title) {
                getString(R.string.card_reader) -> {
                    val fragment = CardReaderPaymentFragment.getInstance()
                    changeFragment(fragment)
                }

                getString(R.string.tap_to_pay) -> {
                    val fragment = CardReaderPaymentFragment.getInstance()
                    // Both card options open the same card reader screen and differ only in the
                    // tap-to-pay flag passed through the arguments.
                    changeFragment(fragment, true)
                }

                "Pay by link" -> {
                    val fragment = PaymentLinkFragment.getInstance()
                    changeFragment(fragment)
                }
                "Moto" -> {
                    val fragment = MotoPaymentFragment.getInstance()
                    changeFragment(fragment)
                }
                getString(R.string.cash) -> {
                    cashPaymentTransactions()
                }
                else -> {
                    val fragmentQRCodeFragment = QRCodeFragment()
                    changeFragment(fragmentQRCodeFragment)
                }
            }
        }
        fragmentBindingPaymentTypeSelection!!.rvSelection.adapter = paymentTypeSelectionAdapter
    }


    /**
     * Writes the tap-to-pay flag into this fragment's own arguments and hands those arguments to
     * the target. The target therefore also receives the amount. The explicit false default
     * matters: when the bundle is reused, it overwrites a true left by an earlier tap-to-pay
     * choice. With null arguments the target gets none and no flag is written.
     */
    private fun changeFragment(fragment: Fragment, isTap2Pay: Boolean = false) {
        val fragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        arguments?.putBoolean(Constants.IS_TAP2_PAY, isTap2Pay)
        fragment.arguments = arguments
        fragmentTransaction.replace(R.id.nav_host_fragment, fragment)
        // Adding the swap to the back stack lets Back return to this selection list.
        fragmentTransaction.addToBackStack("can_go_back")
        fragmentTransaction.commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached before the binding is dropped, so the RecyclerView keeps no
        // reference to it.
        fragmentBindingPaymentTypeSelection!!.rvSelection.adapter = null
        fragmentBindingPaymentTypeSelection = null
    }

    /**
     * Posts business id, amount, device id and the amount again as description as form body
     * parameters. The progress dialog shown first is dismissed in both callbacks. Any exception
     * thrown while building the request is only printed.
     */
    private fun cashPaymentTransactions() {
        try {
            progressDialog!!.show()
            val mParameter = HashMap<String, String?>()
            mParameter["business_id"] = merchantBusiness.id
            mParameter["amount"] = totalAmount
            mParameter["device_id"] = myApp!!.myPreferences.androidDeviceId
            mParameter["description"] = totalAmount
            AndroidNetworking.post(ApiEndPoints.CASH_TRANSACTIONS)
                .addBodyParameter(mParameter)
                .build().getAsObject(PayByCash::class.java, object : ParsedRequestListener<PayByCash> {
                    override fun onResponse(mResponse: PayByCash) {
                        progressDialog!!.dismiss()
                        // The dialog is created and shown on the main thread.
                        requireActivity().runOnUiThread {
                            val dialog =
                                AnimatedConfirmationDialogFragmentNew.getInstance(
                                    "Payment Approved",
                                    "",
                                    1,
                                    "Okay",
                                    null
                                )
                            dialog.show(childFragmentManager, "show_confirm")
                            // Printing starts only after the approval dialog is dismissed, and any
                            // helper kept from an earlier payment is released first.
                            dialog.setDialogDismissListener {
                                cashPaymentPrint?.release()
                                cashPaymentPrint = CashPaymentPrint(requireActivity(), totalAmount)
                                if (cashPaymentPrint != null) cashPaymentPrint!!.managePaymentResponse(
                                    "Merchant Copy"
                                )
                            }
                        }
                    }

                    override fun onError(anError: ANError) {
                        // Failures such as requireActivity throwing after the fragment has
                        // detached are caught below and only printed.
                        try {
                            progressDialog!!.dismiss()
                            // 401 or 403 clears both the merchant session and the general login,
                            // then shows a session-expired toast.
                            if ((anError.errorCode == 401 || anError.errorCode == 403)) {
                                myApp!!.myPreferences.logoutMerchant()
                                myApp.myPreferences.logout()
                                ToastUtils.makeLongToast( requireActivity(), "Session expired")
                            } else {
                                // Codes above 200 show the server's message only when the error
                                // body parses into ApiError; otherwise nothing is shown. A code of
                                // 0, or any other value up to 200, gets the generic message.
                                if (anError.errorCode > 200) {
                                    val mError: ApiError? =
                                        anError.getErrorAsObject(ApiError::class.java)
                                    if (mError != null) {
                                        ToastUtils.makeSnackToast(requireActivity(),mError.message)
                                    }
                                } else
                                    ToastUtils.makeSnackToast( requireActivity(),
                                        "Something went wrong!!")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("onDestroyonDestroy", "Payment Type Selection $cashPaymentPrint")
        // The latest print helper outlives the view and is released when the fragment itself is
        // destroyed.
        if (cashPaymentPrint != null) cashPaymentPrint!!.release()
        cashPaymentPrint = null
    }
}
