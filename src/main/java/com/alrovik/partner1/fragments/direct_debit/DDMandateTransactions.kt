/*
 * Shows direct debit mandate payments for the current merchant business and leads to two related
 * screens. It reuses the mandate customer layout, hides the parts it does not need, and fills its
 * own transaction adapter from one GET request. Tapping View History swaps in
 * DDMandateCustomerHistory through a back-stack transaction. Invite Customer opens
 * InviteCustomerDialogFragment over the list. As on the history screen, the adapter must exist
 * before the fetch, and the progress dialog shown at the start is dismissed in both callbacks.
 */
package com.alrovik.partner1.fragments.direct_debit

import android.annotation.SuppressLint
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
import com.alrovik.partner1.adapters.DDMandateTransactionListAdapter
import com.alrovik.partner1.base.BaseFragment
import com.alrovik.partner1.databinding.FragmentDDMandateCustomerBinding
import com.alrovik.partner1.models.ApiError
import com.alrovik.partner1.models.DDPaymentModel
import com.alrovik.partner1.network.ApiEndPoints
import com.alrovik.partner1.utils.ToastUtils

class DDMandateTransactions : BaseFragment() {

    /**
     * Holds DDPaymentModel rows; created empty in initAdapter, then filled through notifyList on
     * success.
     */
    private lateinit var dDMandateTransactionListAdapter: DDMandateTransactionListAdapter
    /**
     * Typed as the customer screen's binding because the same layout is inflated here.
     */
    private lateinit var fragmentDDMandateCustomerBinding: FragmentDDMandateCustomerBinding

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentDDMandateCustomerBinding =
            FragmentDDMandateCustomerBinding.inflate(inflater, container, false)
        return fragmentDDMandateCustomerBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: listeners and the adapter need the binding from onCreateView, and the
        // adapter must exist before the fetch can deliver its response.
        initAdapter()
        setListener()
        fetchMandateTransctionsList()
    }

    @SuppressLint("SetTextI18n")
    private fun initAdapter() {

        fragmentDDMandateCustomerBinding.imgBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Hides two views of the shared layout that this screen does not use.
        fragmentDDMandateCustomerBinding.txtTransactionView.visibility = View.GONE
        fragmentDDMandateCustomerBinding.constBottom.visibility = View.GONE

        dDMandateTransactionListAdapter = DDMandateTransactionListAdapter(
            ArrayList(),
            object : com.alrovik.partner1.interfaces.RecyclerViewItemClickListener {
                override fun onItemClick(position: Int, item: Any?) {
                }
            }
        )
        fragmentDDMandateCustomerBinding.rvDDCustomers.adapter = dDMandateTransactionListAdapter
    }

    private fun setListener() {
        fragmentDDMandateCustomerBinding.txtViewHistory.setOnClickListener {
            // A new instance on each tap, so its own onViewCreated runs a fresh history fetch.
            changeFragment(DDMandateCustomerHistory())
        }

        fragmentDDMandateCustomerBinding.txtInviteCustomer.setOnClickListener {
            val dialogFragment = InviteCustomerDialogFragment()
            // Shown through the activity's fragment manager under a fixed tag; the dialog closes
            // itself after a successful invite.
            dialogFragment.show(requireActivity().getSupportFragmentManager(), "InviteCustomerDialog")
        }
    }

    /**
     * Replaces whatever is in nav_host_fragment and records the step on the back stack under the
     * same tag, so a back press pops back to this screen.
     */
    private fun changeFragment(fragment: Fragment) {
        val fragmentManager = requireActivity().supportFragmentManager
        val transaction1 = fragmentManager.beginTransaction()
        val tag = "dd_mandate_customer"
        // Gives the target an empty arguments Bundle and overwrites any it already had.
        fragment.arguments = Bundle()
        transaction1.replace(R.id.nav_host_fragment, fragment, tag)
        transaction1.addToBackStack(tag)
        transaction1.commit()
    }


    @SuppressLint("SetTextI18n")
    private fun fetchMandateTransctionsList() {
        progressDialog.show()

        // Sends the same query parameters as the history request, but to the transactions
        // endpoint, and the result is parsed as DDPaymentModel.
        val url = ApiEndPoints.mandate_transactions_list
        val params: MutableMap<String, Any> = HashMap()
        params["business_id"] = merchantBusiness.id
        params["is_user"] = "1"
        params["nopaginate"] = "1"

        AndroidNetworking.get(url).addQueryParameter(params).build()
            .getAsObjectList(DDPaymentModel::class.java,
                object : ParsedRequestListener<ArrayList<DDPaymentModel>> {

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onResponse(response: ArrayList<DDPaymentModel>) {
                        // Any exception while dismissing or updating the adapter is printed and
                        // swallowed, and the rows stay unchanged.
                        try {
                            progressDialog.dismiss()

                            Log.e("response", "fetchMandateCustomerList $response")
                            dDMandateTransactionListAdapter.notifyList(response)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(anError: ANError) {
                        try {
                            progressDialog.dismiss()

                            // Same status handling as the history screen: 401 or 403 calls both
                            // logouts, other codes above 200 show the ApiError message or the
                            // generic text, and 200 or lower shows the generic text.
                            if (anError.errorCode == 401 || anError.errorCode == 403) {
                                myApp.myPreferences.logoutMerchant()
                                myApp.myPreferences.logout()
                                ToastUtils.makeLongToast(requireActivity(), "Session expired")
                            } else if (anError.errorCode > 200) {
                                val error = anError.getErrorAsObject(ApiError::class.java)
                                Log.e("onError", "onError " + anError.message)
                                ToastUtils.makeSnackToast(requireActivity(), error?.message ?: "Something went wrong!!")
                            } else {
                                ToastUtils.makeSnackToast(
                                    requireActivity(),
                                    "Something went wrong!!"
                                )
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }
}
