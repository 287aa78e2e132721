/*
 * Lets a merchant enter an amount, requests a payment link for it from the payment_message
 * endpoint, and draws that link as a QR image. It also lists today's QR payment links, and tapping
 * one redraws its QR. onViewCreated runs initView and then getRecentPaymentLinks. The nullable
 * binding is shared state: onDestroyView clears it, so network callbacks check it before touching
 * views. Send validates the amount on the UI thread, then runs generatePaymentLink on a new
 * thread, which posts its view work back with runOnUiThread; a successful generation reloads the
 * list.
 */
package com.alrovik.partner1.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.androidnetworking.interfaces.ParsedRequestListener
import com.alrovik.partner1.adapters.TransactionsAndStatementsAdapter
import com.alrovik.partner1.base.BaseFragment
import com.alrovik.partner1.common.CommonFunctions
import com.alrovik.partner1.common.Validators
import com.alrovik.partner1.databinding.FragmentQRCodeBinding
import com.alrovik.partner1.interfaces.MoneyTextWatcher
import com.alrovik.partner1.models.PaymentLink
import com.alrovik.partner1.network.ApiEndPoints
import com.alrovik.partner1.qrcode_generator.QRGEncoder
import com.alrovik.partner1.utils.Constants
import org.json.JSONObject
import java.util.Calendar

class QRCodeFragment : BaseFragment() {
    private var qrCodeBinding: FragmentQRCodeBinding? = null
    private var transactionsAndStatementsAdapter: TransactionsAndStatementsAdapter? = null

    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private val paymentLinks: ArrayList<Any> = ArrayList()
    /**
     * Replaced with a new encoder on every generateQr call.
     */
    private var qrgEncoder: QRGEncoder? = null

    /**
     * Filled in initView from the pair returned by getStripePaymentKey; only the public key is
     * sent, in generateParam.
     */
    var stripe_private_key: String? = null
    var stripe_public_key: String? = null
    var stripe_mode: String? = null
    var description: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        qrCodeBinding = FragmentQRCodeBinding.inflate(inflater, container, false)
        // The binding was just assigned, so the non-null assertion holds here.
        return qrCodeBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        getRecentPaymentLinks()
    }

    private fun initView(view: View) {
        // The pair's first element is stored as the private key and its second as the public key.
        val stripePaymentKey = myApp.getStripePaymentKey(merchantBusiness)
        stripe_private_key = stripePaymentKey.first
        stripe_public_key = stripePaymentKey.second
        // The amount text may hold commas, so every parse below strips them first, e.g. "1,250.50"
        // becomes 1250.5.
        qrCodeBinding!!.etAmount.addTextChangedListener(MoneyTextWatcher(qrCodeBinding!!.etAmount))
        qrCodeBinding!!.btnCancel.setOnClickListener {
            CommonFunctions.hideKeyboard(qrCodeBinding!!.etAmount)
            requireActivity().onBackPressed()
        }
        qrCodeBinding!!.btnSend.setOnClickListener {
            // The empty check runs first, so the zero check never parses an empty string.
            if (Validators.isNullOrEmpty(qrCodeBinding!!.etAmount.text.toString())) {
                qrCodeBinding!!.etAmount.error = "Please enter amount"
                qrCodeBinding!!.etAmount.requestFocus()
            } else if (qrCodeBinding!!.etAmount.text.toString().replace(",", "").toFloat() == 0f) {
                qrCodeBinding!!.etAmount.error = "Amount should be greater than zero"
                qrCodeBinding!!.etAmount.requestFocus()
            } else {
                // Runs off the UI thread; generatePaymentLink posts its own view changes back to
                // the main thread.
                Thread{ generatePaymentLink() }.start()
            }
        }
        qrCodeBinding!!.rvPaymentLinks.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The click callback casts each item to PaymentLink, shows its amount, redraws the QR from
        // its stored link and scrolls the screen to the top.
        transactionsAndStatementsAdapter = TransactionsAndStatementsAdapter(
            true,
            paymentLinks
        ) { _, item ->
            qrCodeBinding!!.txtAmountDisplay.setText(myApp.currencySymbol + (item as PaymentLink).amount)
            val qrCode = item.link
            generateQr(qrCode)
            qrCodeBinding!!.svQRCode.smoothScrollTo(0, 0)
        }
        qrCodeBinding!!.rvPaymentLinks.adapter = transactionsAndStatementsAdapter

        //if arguments then set amount
        if (arguments != null && requireArguments().getString(Constants.TOTAL_AMOUNT_FOR_ARGUMENT) != null) {
            qrCodeBinding!!.etAmount.setText(requireArguments().getString(Constants.TOTAL_AMOUNT_FOR_ARGUMENT))
            qrCodeBinding!!.btnSend.performClick()
        }
    }

    /**
     * Builds the query for the POST; needs initView to have set stripe_public_key and a non-null
     * merchantBusiness. For example, "1,250.50" is sent as amount "1250.5". The qr flag is "1",
     * matching the list query.
     */
    private fun generateParam():HashMap<String,String>{
        val amount = qrCodeBinding!!.etAmount.text.toString().replace(",", "").toDouble()
        return HashMap<String,String>().apply {
            put("phone", "")
            put("publishkey", stripe_public_key!!)
            put("amount", amount.toString())
            put("name", merchantBusiness!!.name)
            put("business_id", merchantBusiness!!.id)
            put("order_id", "")
            put("qr", "1")
            put("device_id", myApp.getMyPreferences().getUserFCMToken())
            put("description", merchantBusiness!!.statement_description)
            put("descriptor", merchantBusiness!!.statement_descriptor)
        }
    }

    private fun generatePaymentLink() {
        try {
            // Rejects small amounts before any request is made; for example, 0.25 stops here with
            // a snackbar.
            if (qrCodeBinding!!.etAmount.text.toString().replace(",", "").toFloat().toDouble() <= 0.3) {
                CommonFunctions.showSnackBar(activity, qrCodeBinding!!.llMainLayout, "Amount should be greater than 0.30")
                return
            }
            if (activity != null) {
                // Hides the previous QR and shows the progress dialog before the request is sent.
                requireActivity().runOnUiThread {
                    qrCodeBinding!!.imgQrCode.visibility = View.GONE
                    qrCodeBinding!!.constQrCode.visibility = View.GONE
                    progressDialog.show()
                }
            }
            // The parameters go in the query string, not the request body.
            AndroidNetworking.post(ApiEndPoints.payment_message)
                .addQueryParameter(generateParam())
                .build()
                .getAsJSONObject(object : JSONObjectRequestListener {
                    override fun onResponse(response: JSONObject) {
                        activity?.runOnUiThread {
                            progressDialog.dismiss()
                            // The dialog is dismissed first so it never stays up, even when the
                            // view has already been destroyed.
                            if (qrCodeBinding == null) return@runOnUiThread
                            // The amount is read for display before the next line clears the
                            // field, so these two steps must stay in this order.
                            qrCodeBinding!!.txtAmountDisplay.setText(myApp.currencySymbol + qrCodeBinding!!.etAmount.text)
                            qrCodeBinding!!.etAmount.setText(null)
                            CommonFunctions.hideKeyboard(qrCodeBinding!!.etAmount)
                            try {
                                // getString throws if payment_link is missing, which lands in the
                                // catch below and shows the failure message.
                                val qrCode = response.getString("payment_link")
                                generateQr(qrCode)
                                CommonFunctions.showSnackBar(activity,qrCodeBinding!!.llMainLayout,"QR CODE generated successfully.")
                                // Reloads the list so the new link appears in it.
                                getRecentPaymentLinks()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                CommonFunctions.showSnackBar(activity,qrCodeBinding!!.llMainLayout,"Unable to generate QR CODE.")
                            }
                        }
                    }

                    override fun onError(anError: ANError) {
                        activity?.runOnUiThread {
                            progressDialog.dismiss()
                            val binding = qrCodeBinding
                            if (binding != null) {
                                CommonFunctions.showSnackBar(activity, binding.llMainLayout, "Unable to generate QR CODE.")
                            }
                        }
                        anError.printStackTrace()
                    }
                })
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * Touches views, so callers must be on the UI thread. It reveals the QR containers and hides
     * the loading animation and text before setting the bitmap.
     */
    private fun generateQr(payment_link: String) {
        qrgEncoder = QRGEncoder(payment_link, null, "TEXT_TYPE", 300)
        qrCodeBinding!!.imgQrCode.visibility = View.VISIBLE
        qrCodeBinding!!.constQrCode.visibility = View.VISIBLE
        qrCodeBinding!!.lottiQr.visibility = View.GONE
        qrCodeBinding!!.txtLoadingQr.visibility = View.GONE
        qrCodeBinding!!.imgQrCode.setImageBitmap(qrgEncoder!!.getBitmap(0))
    }

    private fun getRecentPaymentLinks() {
        try {
            // Both dates come from the same instant, so the query covers only the current day.
            val endDate = Calendar.getInstance()
            //yyyy-MM-dd
            val params = HashMap<String, String>().apply {
                put("business_id", merchantBusiness.id)
                put("nopaginate", "1")
                put("qr", "1")
                // Slashes are turned into dashes, so the date is always sent with dashes.
                put(
                    "to_date",
                    CommonFunctions.formatMiliToDesireFormat(
                        endDate.timeInMillis,
                        "yyyy-MM-dd"
                    ).replace("/", "-")
                )
                put(
                    "from_date",
                    CommonFunctions.formatMiliToDesireFormat(
                        endDate.timeInMillis,
                        "yyyy-MM-dd"
                    ).replace("/", "-")
                )
            }
            // Uses the same endpoint as the POST but with GET. The tag lets onDestroyView cancel
            // this request.
            AndroidNetworking.get(ApiEndPoints.payment_message)
                .setTag("getRecentPaymentLinksApiCallQrCode")
                .addQueryParameter(params)
                .build()
                .getAsObjectList(
                    PaymentLink::class.java,
                    object : ParsedRequestListener<List<PaymentLink>> {
                        override fun onResponse(paymentLinks: List<PaymentLink>) {
                            // The list is cleared and refilled with the response, then
                            // notifyDataSetChanged redraws it.
                            if (qrCodeBinding == null) return
                            activity?.runOnUiThread { }
                            try {
                                this@QRCodeFragment.paymentLinks.clear()
                                this@QRCodeFragment.paymentLinks.addAll(paymentLinks)
                                transactionsAndStatementsAdapter!!.notifyDataSetChanged()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onError(anError: ANError) {
                            try {
                                if (qrCodeBinding == null) return
                                // Dismisses the progress dialog in case a generation request left
                                // it showing.
                                activity?.runOnUiThread { progressDialog.dismiss() }
                                anError.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the tagged list request is cancelled; the untagged POST can still return, so its
        // callbacks rely on the null check of qrCodeBinding.
        AndroidNetworking.cancel("getRecentPaymentLinksApiCallQrCode")
        transactionsAndStatementsAdapter = null
        // The adapter is detached from the RecyclerView before the binding is dropped.
        qrCodeBinding?.rvPaymentLinks?.adapter = null
        qrCodeBinding = null
    }


}
