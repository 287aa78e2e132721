/*
 * Shows the direct debit mandate customers of the current merchant business, fetched from the
 * server once when the view is created. onCreateView inflates the binding, and then onViewCreated
 * builds an empty adapter. Only after that does it start the request, because the response
 * callback writes into that adapter and both fields are lateinit. On success the parsed list goes
 * to the adapter. On error the same progress dialog is dismissed, and the HTTP status decides
 * between a logout and a message.
 */
package com.alrovik.partner1.fragments.direct_debit

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.alrovik.partner1.R
import com.alrovik.partner1.adapters.DDMandateCustomerListAdapter
import com.alrovik.partner1.base.BaseFragment
import com.alrovik.partner1.databinding.FragmentDDMandateCustomerBinding
import com.alrovik.partner1.models.ApiError
import com.alrovik.partner1.models.DDMandateCustomerModel
import com.alrovik.partner1.network.ApiEndPoints
import com.alrovik.partner1.utils.ToastUtils

class DDMandateCustomerHistory : BaseFragment() {


    /**
     * Created empty in initAdapter and refilled through notifyList when the fetch succeeds;
     * reading it before initAdapter runs throws UninitializedPropertyAccessException.
     */
    private lateinit var ddMandateCustomerListAdapter: DDMandateCustomerListAdapter

    private lateinit var fragmentDDMandateCustomerBinding: FragmentDDMandateCustomerBinding

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to container, because the fragment system adds the returned
        // root view itself.
        fragmentDDMandateCustomerBinding = FragmentDDMandateCustomerBinding.inflate(inflater, container, false)
        return fragmentDDMandateCustomerBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initAdapter()
        // Must run after initAdapter, since onResponse calls notifyList on the adapter field.
        fetchMandateCustomerList()
    }

    @SuppressLint("SetTextI18n")
    private fun initAdapter() {

        (fragmentDDMandateCustomerBinding.imgBack.visibility) = View.VISIBLE
        fragmentDDMandateCustomerBinding.txtCustomerMandateHistory.text = getString(R.string.customer_mandate_history)

        ddMandateCustomerListAdapter = DDMandateCustomerListAdapter(true, ArrayList(),
            object : com.alrovik.partner1.interfaces.RecyclerViewItemClickListener {
                override fun onItemClick(position: Int, item: Any?) {
                }
            }
        )
        fragmentDDMandateCustomerBinding.rvDDCustomers.adapter = ddMandateCustomerListAdapter

        fragmentDDMandateCustomerBinding.imgBack.setOnClickListener {
            // Leaves through the activity's back handling, which undoes the back stack entry that
            // opened this screen.
            requireActivity().onBackPressed()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun fetchMandateCustomerList() {
        // Shown before the call and dismissed first in both callbacks, so every finished request
        // closes it.
        progressDialog.show()

        val url = ApiEndPoints.mandate_customer_history_list
        val params: MutableMap<String, Any> = HashMap()
        // All three values go out as query string parameters; business_id comes from the merchant
        // business held by the base class.
        params["business_id"] = merchantBusiness.id
        params["is_user"] = "1"
        params["nopaginate"] = "1"

        AndroidNetworking.get(url).addQueryParameter(params).build()
            .getAsObjectList(DDMandateCustomerModel::class.java,
                object : ParsedRequestListener<ArrayList<DDMandateCustomerModel>> {

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onResponse(response: ArrayList<DDMandateCustomerModel>) {
                        // Any exception in this block, including one from the adapter, is printed
                        // and swallowed, and the list stays as it was.
                        try {
                            progressDialog.dismiss()

                            Log.e("response", "fetchMandateCustomerList $response")
                            // Passes the whole parsed list; an empty JSON array gives the adapter
                            // an empty list.
                            ddMandateCustomerListAdapter.notifyList(response)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(anError: ANError) {
                        try {
                            progressDialog.dismiss()

                            // 401 and 403 both call logoutMerchant and logout before the toast, so
                            // a 403 never reaches the error-body parsing below.
                            if (anError.errorCode == 401 || anError.errorCode == 403) {
                                myApp.myPreferences.logoutMerchant()
                                myApp.myPreferences.logout()
                                ToastUtils.makeLongToast(requireActivity(), "Session expired")
                            } else if (anError.errorCode > 200) {
                                // Any other status above 200, for example 422, is read as an
                                // ApiError body; a null result or null message falls back to the
                                // generic text.
                                val error = anError.getErrorAsObject(ApiError::class.java)
                                Log.e("onError", "onError " + anError.message)
                                ToastUtils.makeSnackToast(requireActivity(), error?.message ?: "Something went wrong!!")
                            } else {
                                // Codes of 200 or lower reach this branch and get the generic
                                // text.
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
