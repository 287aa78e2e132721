/*
 * Shows a business's direct-debit mandate customers and lets the user add subscriptions or one-off
 * payments for a chosen customer. On view creation the fragment sets up the customer list and
 * navigation links, then loads the customers. Tapping a customer fetches that customer's details
 * and opens a full-screen summary dialog. From there, two nested dialogs collect input and post it
 * to the server. Each successful reply is handed back by callback and appended to the summary
 * dialog's subscription or payment list. Every request shows the shared progress dialog, and each
 * failure goes through handleApiError, which also dismisses it.
 */
package com.alrovik.partner1.fragments.direct_debit

import android.app.DatePickerDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.google.android.material.button.MaterialButton
import com.alrovik.partner1.R
import com.alrovik.partner1.adapters.DDMandateCustomerListAdapter
import com.alrovik.partner1.adapters.DDMandateTransactionListAdapter
import com.alrovik.partner1.adapters.DDSubscriptionListAdapter
import com.alrovik.partner1.adapters.SizeArrayAdapter
import com.alrovik.partner1.base.BaseFragment
import com.alrovik.partner1.common.CommonFunctions
import com.alrovik.partner1.common.Validators
import com.alrovik.partner1.databinding.FragmentDDMandateCustomerBinding
import com.alrovik.partner1.interfaces.MoneyTextWatcher1
import com.alrovik.partner1.models.ApiError
import com.alrovik.partner1.models.CaxTonBeneficiaresModel
import com.alrovik.partner1.models.DDCustomerDetails
import com.alrovik.partner1.models.DDMandateCustomerModel
import com.alrovik.partner1.models.DDPaymentModel
import com.alrovik.partner1.models.DDSubscriptionModel
import com.alrovik.partner1.network.ApiEndPoints
import com.alrovik.partner1.utils.ToastUtils

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

class DDMandateCustomer : BaseFragment() {
    /**
     * Set in onCreateView and read by every later method, so none of them may run before the view
     * is inflated.
     */
    private lateinit var fragmentDDMandateCustomerBinding: FragmentDDMandateCustomerBinding
    private val fromCalendar: Calendar = Calendar.getInstance()
    private val toCalendar: Calendar = Calendar.getInstance()
    private lateinit var ddMandateCustomerListAdapter: DDMandateCustomerListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentDDMandateCustomerBinding = FragmentDDMandateCustomerBinding.inflate(inflater, container, false)
        return fragmentDDMandateCustomerBinding.root
    }

    /**
     * The adapter must exist before fetchMandateCustomerList runs, because the response callback
     * hands its list to ddMandateCustomerListAdapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        setListener()
        fetchMandateCustomerList()
    }

    /**
     * Wires the back button and builds the customer list. Its item callback casts the clicked item
     * to DDMandateCustomerModel and uses its id to load that customer's details, so the adapter
     * must pass items of that type.
     */
    private fun initAdapter() {
        fragmentDDMandateCustomerBinding.imgBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Both views are forced visible here, whatever visibility the layout gives them.
        fragmentDDMandateCustomerBinding.txtTransactionView.visibility = View.VISIBLE
        fragmentDDMandateCustomerBinding.constBottom.visibility = View.VISIBLE
        // Starts with an empty list; rows arrive later through notifyList when the customer
        // request succeeds.
        ddMandateCustomerListAdapter = DDMandateCustomerListAdapter(
            false,
            arrayListOf()) { i, any ->
            callFetchCustomerMandateApi((any as DDMandateCustomerModel).id)
        }
        fragmentDDMandateCustomerBinding.rvDDCustomers.adapter = ddMandateCustomerListAdapter
    }

    private fun setListener() {
        // Each link opens a full screen in place of this one, while inviting a customer opens as a
        // dialog over it.
        fragmentDDMandateCustomerBinding.txtTransactionView.setOnClickListener {
            changeFragment(DDMandateTransactions())
        }
        fragmentDDMandateCustomerBinding.txtViewHistory.setOnClickListener {
            changeFragment(DDMandateCustomerHistory())
        }
        fragmentDDMandateCustomerBinding.txtInviteCustomer.setOnClickListener {
            InviteCustomerDialogFragment().show(requireActivity().supportFragmentManager, "InviteCustomerDialog")
        }

    }


    /**
     * Replaces the content of nav_host_fragment and records the step on the back stack under the
     * same tag, so pressing back returns to this list. The arguments bundle attached to the new
     * fragment is empty.
     */
    private fun changeFragment(fragment: Fragment) {
        val supportFragmentManager =  requireActivity().supportFragmentManager
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.nav_host_fragment, fragment.apply {
            arguments = Bundle().apply {

            }
        },"dd_mandate_customer")
        transaction.addToBackStack("dd_mandate_customer")
        transaction.commit()
    }

    /**
     * Loads all customers in one unpaged request. The query carries business_id, is_user=1 and
     * nopaginate=1.
     */
    private fun fetchMandateCustomerList() {
        progressDialog.show()
        val url = ApiEndPoints.mandate_customer_list
        val hashMap: HashMap<String, String> = HashMap<String, String>()
        hashMap["business_id"] = merchantBusiness.id
        hashMap["is_user"] = "1"
            hashMap["nopaginate"] = "1"

        AndroidNetworking.get(url)
            .addQueryParameter(hashMap)
            .build()
            .getAsObjectList(DDMandateCustomerModel::class.java, object : ParsedRequestListener<ArrayList<DDMandateCustomerModel>> {
                // The progress dialog is dismissed before the list is handed over, so it closes
                // even if the adapter throws; that exception is only printed.
                override fun onResponse(response: ArrayList<DDMandateCustomerModel>) {
                    try {
                        progressDialog.dismiss()
                        Log.e("response", "fetchMandateCustomerList " + response)
                        ddMandateCustomerListAdapter.notifyList(response)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Failures go through handleApiError, which also dismisses the progress dialog.
                override fun onError(anError: ANError) {
                    handleApiError(anError)
                }


            })
    }
    /**
     * Fetches one customer's full details by appending "/" and the id to the list endpoint,
     * sending the same query parameters as the list request. On success it opens the summary
     * dialog.
     */
    private fun callFetchCustomerMandateApi(customerId: String) {
        progressDialog.show()
        val url = ApiEndPoints.mandate_customer_list + "/" + customerId
        val hashMap: HashMap<String, String> = HashMap<String, String>()
        hashMap["business_id"] = merchantBusiness.id
        hashMap["is_user"] = "1"
        hashMap["nopaginate"] = "1"
        Log.e("urlurlurl", "callFetchCustomerMandateApi " + url)
        AndroidNetworking.get(url)
            .addQueryParameter(hashMap)
            .build()
            .getAsObject(DDCustomerDetails::class.java, object : ParsedRequestListener<DDCustomerDetails> {
                override fun onResponse(response: DDCustomerDetails) {
                    try {
                        progressDialog.dismiss()
                        Log.e("response", "callFetchCustomerMandateApi " + response)
                        showTransferSummaryDialog(response)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(anError: ANError) {
                    handleApiError(anError)
                }

            })
    }
    /**
     * Builds the customer summary dialog from a DDCustomerDetails response. Name, email, phone,
     * sort code and account number go straight into text views. Subscriptions and payments fill
     * two lists whose row clicks do nothing. The two action links open nested dialogs, and their
     * successful results are appended to these same adapters, so the summary updates without
     * another fetch.
     */
    private fun showTransferSummaryDialog(ddMandateCustomerModel: DDCustomerDetails) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_dd_mandate_customer)
        // The dialog closes only through img_close, because touches outside it are ignored.
        dialog.setCanceledOnTouchOutside(false)
        // A Dialog created from a context has a window, so the non-null assertion holds once
        // setContentView has run.
        val window = dialog.window!!
        val layoutParams = window.attributes
        val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
        val txtCustomerNameValue = dialog.findViewById<TextView>(R.id.txtCustomerNameValue)
        val txtOneOfPayment = dialog.findViewById<TextView>(R.id.txtOneOfPayment)
        val txtEmailValue = dialog.findViewById<TextView>(R.id.txtEmailValue)
        val txtPhoneValue = dialog.findViewById<TextView>(R.id.txtPhoneValue)
        val txtCreatedValue = dialog.findViewById<TextView>(R.id.txtCreatedValue)
        val txtSortCodeValue = dialog.findViewById<TextView>(R.id.txtSortCodeValue)
        val txtAccountNumberValue = dialog.findViewById<TextView>(R.id.txtAccountNumberValue)
        val txtSubscription = dialog.findViewById<TextView>(R.id.txtSubscription)
        val rvSubscription = dialog.findViewById<RecyclerView>(R.id.rvSubscription)
        val rvPayments = dialog.findViewById<RecyclerView>(R.id.rvPayments)
        // The two adapters are created once here; the callbacks below cast rvSubscription.adapter
        // and rvPayments.adapter back to these types, so replacing either adapter would break
        // those casts.
        rvSubscription.adapter = DDSubscriptionListAdapter(ddMandateCustomerModel.subscriptions) { i, any ->

        }
        rvPayments.adapter = DDMandateTransactionListAdapter(ddMandateCustomerModel.payments) { i, any ->

        }

        txtAccountNumberValue.setText(ddMandateCustomerModel.bank_detils.account_number)
        txtSortCodeValue.setText(ddMandateCustomerModel.bank_detils.sort_code)
        txtCustomerNameValue.setText(ddMandateCustomerModel.customer.name)
        txtEmailValue.setText(ddMandateCustomerModel.customer.email)
        txtPhoneValue.setText(ddMandateCustomerModel.customer.phone_number)
        // Turns a server timestamp with six fractional-second digits into a 12-hour display form
        // with day, month and year.
        txtCreatedValue.setText(
            CommonFunctions.formatUnknownDateTime(
                ddMandateCustomerModel.customer.created_at,
                "yyyy-MM-dd'T'HH:mm:ss.SSSSSS","dd-MM-yyyy hh:mm a"
            )
        )

        imgClose.setOnClickListener { dialog.dismiss() }
        txtSubscription.setOnClickListener {
            addSubscriptionDialog(ddMandateCustomerModel) {
                (rvSubscription.adapter as DDSubscriptionListAdapter).addSubscription(it)
            }
        }
        txtOneOfPayment.setOnClickListener {
            addOnOffPayment(ddMandateCustomerModel) {
                (rvPayments.adapter as DDMandateTransactionListAdapter).addTransaction(it)
            }
        }
        // window.setGravity writes into the same attributes object held in layoutParams, so the
        // later gravity of BOTTOM is the value applied when the attributes are set back.
        window.setGravity(Gravity.CENTER)
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.windowAnimations = R.style.DialogAnimation
        // Changes to layoutParams take effect only once assigned back to the window.
        window.attributes = layoutParams
        // A transparent window background lets the dialog layout draw its own background.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Asks for an amount and requests a one-off payment for the customer. The entered amount is
     * written into the shared customer model before the call, so the model keeps the last amount
     * tried. The dialog closes only on success; after a failed request it stays open for another
     * attempt.
     */
    private fun addOnOffPayment(ddMandateCustomerModel: DDCustomerDetails, onSubsciptionAdded: ((DDPaymentModel) -> Unit)? = null) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_one_off_payment)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window!!
        val layoutParams = window.attributes
        val etAmount = dialog.findViewById<AppCompatEditText>(R.id.etAmount)
        val btnConfirm = dialog.findViewById<MaterialButton>(R.id.btnConfirm)
        val btnCancel = dialog.findViewById<MaterialButton>(R.id.btnCancel)
        etAmount.addTextChangedListener(MoneyTextWatcher1(etAmount));
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        btnConfirm.setOnClickListener {
            etAmount.error = null
            // An empty field stops the request and shows a field error; any text at all passes
            // this check.
            if (etAmount.text.toString().length == 0){
                etAmount.error = "Please enter amount"
                etAmount.requestFocus()
            }else {
                ddMandateCustomerModel.customer.amount = etAmount.text.toString().trim()
                // The customer object carries both the request fields and the id used in the
                // endpoint path.
                callMakeOneOffApiCall(ddMandateCustomerModel.customer,ddMandateCustomerModel.customer.id){
                    onSubsciptionAdded?.invoke(it)
                    dialog.dismiss()
                };
            }
        }
        window.setGravity(Gravity.CENTER)
        // Unlike the other two dialogs, this one wraps its content height and stays centred.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.CENTER
        layoutParams.windowAnimations = R.style.DialogAnimation
        window.attributes = layoutParams
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Collects a subscription in one dialog and posts it for the customer. Two spinners choose the
     * frequency and the payment limit, four date pickers fill the start, end, collection and
     * next-billing dates, and radio buttons choose between collecting at once or on a chosen date.
     * The values chosen stay in local holders captured by the listeners. On submit they are
     * checked, copied into a DDSubscriptionModel and sent. The result is handed to the caller's
     * callback before the dialog closes.
     */
    private fun addSubscriptionDialog(ddMandateCustomerModel: DDCustomerDetails, onSubsciptionAdded: ((DDSubscriptionModel) -> Unit)? = null) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.add_subscription_dialog)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window!!
        // Each holder keeps a date as "yyyy-MM-dd" for the request and stays an empty string until
        // its picker sets it; the listeners read and write these holders.
        val fromDate = AtomicReference("")
        val toDate = AtomicReference("")
        val collectionDate = AtomicReference("")
        val nextBillingDate = AtomicReference("")
        val layoutParams = window.attributes
        val edtSubscriptionAmount = dialog.findViewById<EditText>(R.id.edtSubscriptionAmount)
        edtSubscriptionAmount.addTextChangedListener(MoneyTextWatcher1(edtSubscriptionAmount));
        val edtSubscriptionName = dialog.findViewById<EditText>(R.id.edtSubscriptionName)
        val imgClose = dialog.findViewById<ImageView>(R.id.imgClose)
        val rlCustomDate = dialog.findViewById<RelativeLayout>(R.id.rlCustomDate)
        val spinnerSubscriptionFrequency = dialog.findViewById<Spinner>(R.id.spinnerSubscriptionFrequency)
        val tvToDate = dialog.findViewById<TextView>(R.id.tvToDate)
        val rgWherePayment = dialog.findViewById<RadioGroup>(R.id.rgWherePayment)
        val rbAsap = dialog.findViewById<RadioButton>(R.id.rbAsap)
        val rdOnDate = dialog.findViewById<RadioButton>(R.id.rdOnDate)
        val edtNoOfPayments = dialog.findViewById<EditText>(R.id.edtNoOfPayments)
        val txtNoOfPayments = dialog.findViewById<TextView>(R.id.txtNoOfPayments)
        val tvNextBillingDate = dialog.findViewById<TextView>(R.id.tvNextBillingDate)
        val tvCollectionDate = dialog.findViewById<TextView>(R.id.tvCollectionDate)
        val txtNextBillingDate = dialog.findViewById<TextView>(R.id.txtNextBillingDate)
        val txtCollectionDate = dialog.findViewById<TextView>(R.id.txtCollectionDate)
        val tvFromDate = dialog.findViewById<TextView>(R.id.tvFromDate)
        val llCollectionDate = dialog.findViewById<RelativeLayout>(R.id.llCollectionDate)
        val llNextBillingDate = dialog.findViewById<RelativeLayout>(R.id.llNextBillingDate)
        val btnAddSubscription = dialog.findViewById<Button>(R.id.btnAddSubscription)
        val llFromDate11 = dialog.findViewById<RelativeLayout>(R.id.llFromDate11)
        val llToDate11 = dialog.findViewById<RelativeLayout>(R.id.llToDate11)
        // The frequency spinner lists Week, Month, Year and Custom; the limit spinner lists Until
        // Further Notice and Specific Number Of Payments. Their names are compared later, so a
        // change to any label must be matched in those comparisons.
        val subscriptionFrequencyList = ArrayList<CaxTonBeneficiaresModel>()
        val mainList = ArrayList<CaxTonBeneficiaresModel>()
        mainList.add(CaxTonBeneficiaresModel().apply { name = "Week" })
        mainList.add(CaxTonBeneficiaresModel().apply { name = "Month" })
        mainList.add(CaxTonBeneficiaresModel().apply { name = "Year" })
        mainList.add(CaxTonBeneficiaresModel().apply { name = "Custom" })
        val adapter = SizeArrayAdapter(requireContext(), mainList)
        // Starts as the first entry, the value held before any selection event arrives.
        var selectedValidPayment = "Until Further Notice"
        subscriptionFrequencyList.add(CaxTonBeneficiaresModel().apply { name = "Until Further Notice" })
        subscriptionFrequencyList.add(CaxTonBeneficiaresModel().apply { name = "Specific Number Of Payments" })
        val spinnerValidPayment = dialog.findViewById<Spinner>(R.id.spinnerValidPayment)
        val adapterSubscriptionFrequency = SizeArrayAdapter(requireContext(), subscriptionFrequencyList)
        adapterSubscriptionFrequency.setDropDownViewResource(R.layout.spinner_item)
        spinnerValidPayment.adapter = adapterSubscriptionFrequency
        spinnerValidPayment.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, l: Long) {
                // Choosing the specific-count entry shows the count field; any other choice hides
                // it. The submit check and the valid_payment value both key off this string.
                selectedValidPayment = subscriptionFrequencyList[position].name!!
                if (selectedValidPayment.equals("Specific Number Of Payments", true)) {
                    txtNoOfPayments.visibility = View.VISIBLE
                    edtNoOfPayments.visibility = View.VISIBLE
                } else {
                    txtNoOfPayments.visibility = View.GONE
                    edtNoOfPayments.visibility = View.GONE
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        // Starts as "Week", the first list entry; only "Custom" reveals the start and end date
        // row.
        var selectedFrequency = "Week"
        // Each picker has its own calendar, so reopening a picker starts at the last date chosen
        // there: c for the start date, endDate for the end date, and one each for next billing and
        // collection.
        val c = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        val nextBillingDateCalendar = Calendar.getInstance()
        val collectionDateCalendar = Calendar.getInstance()
        adapter.setDropDownViewResource(R.layout.spinner_item)
        spinnerSubscriptionFrequency.adapter = adapter
        spinnerSubscriptionFrequency.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, l: Long) {
                selectedFrequency = mainList[position].name!!
                if (selectedFrequency.equals("Custom", true)) {
                    rlCustomDate.visibility = View.VISIBLE
                } else {
                    rlCustomDate.visibility = View.GONE
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        llFromDate11.setOnClickListener {
            // c[ye, m] = d calls Calendar.set(year, month, day), and the month is zero-based just
            // as the picker gives it. One picked date then fills both the displayed label and the
            // request holder, each in its own format.
            val datePickerDialog = DatePickerDialog(requireContext(), { view: DatePicker?, ye: Int, m: Int, d: Int ->
                c[ye, m] = d
                tvFromDate.text = ("From: "
                        + CommonFunctions.formatMiliToDesireFormat(c.timeInMillis, "dd/MM/yyyy"))
                fromDate.set(CommonFunctions.formatMiliToDesireFormat(c.timeInMillis, "yyyy-MM-dd"))
            }, c[Calendar.YEAR],
                c[Calendar.MONTH],
                c[Calendar.DAY_OF_MONTH])
            datePickerDialog.show()
            // Once an end date exists, this picker cannot go before the current moment. The limit
            // is set after show(), on the picker already on screen.
            if (!Validators.isNullOrEmpty(toDate.get())) {
                datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis
            }
        }
        llToDate11.setOnClickListener {
            val datePickerDialog = DatePickerDialog(requireContext(), { view: DatePicker?, ye: Int, m: Int, d: Int ->
                endDate[ye, m] = d
                tvToDate.text = ("To: "
                        + CommonFunctions.formatMiliToDesireFormat(endDate.timeInMillis, "dd/MM/yyyy"))
                toDate.set(CommonFunctions.formatMiliToDesireFormat(endDate.timeInMillis, "yyyy-MM-dd"))
            }, endDate[Calendar.YEAR],
                endDate[Calendar.MONTH],
                endDate[Calendar.DAY_OF_MONTH])
            datePickerDialog.show()
            // Once a start date exists, the end picker cannot go before the start date held in c.
            if (!Validators.isNullOrEmpty(fromDate.get())) {
                datePickerDialog.datePicker.minDate = c.timeInMillis
            }
        }
        llNextBillingDate.setOnClickListener {
            val datePickerDialog = DatePickerDialog(requireContext(), { datePicker: DatePicker?, ye: Int, m: Int, d: Int ->
                val s = String.format("%02d", m + 1)
                val dd = String.format("%02d", d)
                nextBillingDate.set("$ye-$s-$dd")
                nextBillingDateCalendar[ye, m] = d
                tvNextBillingDate.text = "" + CommonFunctions.formatMiliToDesireFormat(nextBillingDateCalendar.timeInMillis, "dd/MM/yyyy")
            }, nextBillingDateCalendar[Calendar.YEAR],
                nextBillingDateCalendar[Calendar.MONTH],
                nextBillingDateCalendar[Calendar.DAY_OF_MONTH])
            datePickerDialog.show()
            // This limit depends on whether an end date has been picked, not on the billing or
            // collection date.
            if (!Validators.isNullOrEmpty(toDate.get())) {
                datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis
            }
        }
        llCollectionDate.setOnClickListener {
            val datePickerDialog = DatePickerDialog(requireContext(), { datePicker: DatePicker?, ye: Int, m: Int, d: Int ->
                val s = String.format("%02d", m + 1)
                val dd = String.format("%02d", d)
                collectionDate.set("$ye-$s-$dd")
                collectionDateCalendar[ye, m] = d
                tvCollectionDate.text = "" + CommonFunctions.formatMiliToDesireFormat(collectionDateCalendar.timeInMillis, "dd/MM/yyyy")
            }, collectionDateCalendar[Calendar.YEAR],
                collectionDateCalendar[Calendar.MONTH],
                collectionDateCalendar[Calendar.DAY_OF_MONTH])
            datePickerDialog.show()
            if (!Validators.isNullOrEmpty(toDate.get())) {
                datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis
            }
        }
        // Only the on-date choice shows the collection and next-billing inputs; the other choice
        // hides them, and their values are then left out of the request.
        rgWherePayment.setOnCheckedChangeListener { radioGroup: RadioGroup?, i: Int ->
            if (i == rdOnDate.id) {
                txtNextBillingDate.visibility = View.VISIBLE
                llNextBillingDate.visibility = View.VISIBLE
                txtCollectionDate.visibility = View.VISIBLE
                llCollectionDate.visibility = View.VISIBLE
            } else {
                txtNextBillingDate.visibility = View.GONE
                llNextBillingDate.visibility = View.GONE
                txtCollectionDate.visibility = View.GONE
                llCollectionDate.visibility = View.GONE
            }
        }
        // Checks run in a fixed order and stop at the first failure with a snackbar message: name,
        // amount, the start and end labels for Custom, the collection and then next-billing labels
        // when on-date is chosen, and the count for a specific number of payments. The date checks
        // read the labels' text, which the picker callbacks fill.
        btnAddSubscription.setOnClickListener {
            if (edtSubscriptionName.text.length == 0){
                ToastUtils.makeSnackToast(requireActivity(),"Please enter subscription name" )
                edtSubscriptionName.requestFocus()
                return@setOnClickListener
            }
            if (edtSubscriptionAmount.text.length == 0){
                ToastUtils.makeSnackToast(requireActivity(),"Please enter subscription amount" )
                edtSubscriptionAmount.requestFocus()
                return@setOnClickListener
            }
            // Lower-case "custom" still matches the "Custom" entry because the comparison ignores
            // case.
            if (selectedFrequency.equals("custom",true))  {
                if (tvFromDate.text.length == 0){
                    ToastUtils.makeSnackToast(requireActivity(),"Please select from and to date" )
                    return@setOnClickListener
                }
                if (tvToDate.text.length == 0){
                    ToastUtils.makeSnackToast(requireActivity(),"Please select from and to date" )
                    return@setOnClickListener
                }
            }
            if (rdOnDate.isChecked){
                if (tvCollectionDate.text.length == 0 || tvNextBillingDate.text.length == 0){
                    if (tvCollectionDate.text.length == 0){
                        ToastUtils.makeSnackToast(requireActivity(),"Please select collection date")
                        return@setOnClickListener
                    }
                    if (tvNextBillingDate.text.length == 0){
                        ToastUtils.makeSnackToast(requireActivity(),"Please select next billing date")
                        return@setOnClickListener
                    }
                }
            }
            if (selectedValidPayment.equals("Specific Number Of Payments", true)) {
                if (edtNoOfPayments.text.length == 0){
                    ToastUtils.makeSnackToast(requireActivity(), "Please enter number of payments")
                    edtNoOfPayments.requestFocus()
                    return@setOnClickListener
                }
            }
            Log.e("tvCollectionDate", "tvCollectionDatetvCollectionDate " + tvCollectionDate.text)
            // Start and end dates are sent whatever frequency is chosen, so they are empty strings
            // unless a picker has set them. number_of_payments is copied even when its field is
            // hidden.
            DDSubscriptionModel().also { subscriptionModel ->
                subscriptionModel.name = edtSubscriptionName.text.toString().trim()
                subscriptionModel.amount = edtSubscriptionAmount.text.toString().trim()
                subscriptionModel.subscription_frequency = selectedFrequency
                subscriptionModel.start_date = fromDate.get()
                subscriptionModel.end_date = toDate.get()
                // The label choice becomes the request value: on-date sends "specific_day",
                // otherwise "asap".
                subscriptionModel.collect_payment = if (rdOnDate.isChecked)"specific_day" else "asap"
                subscriptionModel.valid_payment = if (selectedValidPayment.equals("Specific Number Of Payments", true)) "specific_number_of_payments"  else "until_further_notice"
                // With "asap", both dates are null here, and callAddSubscriptionApi then sends
                // them as empty strings.
                subscriptionModel.collection_date = if (rdOnDate.isChecked )collectionDate.get() else null
                subscriptionModel.next_billing_date = if (rdOnDate.isChecked) nextBillingDate.get() else null
                subscriptionModel.number_of_payments = edtNoOfPayments.text.toString()
                // The dialog closes only after a successful response; on failure it stays open
                // with its inputs kept.
                callAddSubscriptionApi(subscriptionModel,ddMandateCustomerModel.customer.id){
                    onSubsciptionAdded?.invoke(it)
                    dialog.dismiss()
                }
            }
        }
        imgClose.setOnClickListener { dialog.dismiss() }
        window.setGravity(Gravity.CENTER)
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.windowAnimations = R.style.DialogAnimation
        window.attributes = layoutParams
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Posts a one-off payment. The body is built from the customer model's fields plus the amount
     * set by the dialog, and the customer id is appended directly to the endpoint with no
     * separator added. The parsed DDPaymentModel goes to the optional callback.
     */
    private fun callMakeOneOffApiCall(requestParam: DDMandateCustomerModel, customerId: String, onSubsciptionAdded: ((DDPaymentModel) -> Unit)? = null ) {
        val hashMap = HashMap<String, String>()

        hashMap["business_id"] = requestParam.business_id
        hashMap["sub_business_id"] = requestParam.sub_business_id
        hashMap["name"] = requestParam.name
        hashMap["email"] = requestParam.email
        hashMap["phone_number"] = requestParam.phone_number
        hashMap["stripe_customer_id"] = requestParam.stripe_customer_id
        hashMap["amount"] = requestParam.amount
        // Every field other than is_user comes from the model; only is_user is a fixed "1".
        hashMap["is_user"] = "1"
        progressDialog.show()
        Log.e("hashMapRequest","callMakeOneOffApiCall " + hashMap)
        // A failed request goes to handleApiError and never calls the callback, so the caller's
        // dismiss and list update do not happen.
        AndroidNetworking.post(ApiEndPoints.make_one_off_api_call + customerId)
            .addBodyParameter(hashMap)
            .build()
            .getAsObject(DDPaymentModel::class.java, object : ParsedRequestListener<DDPaymentModel> {
                override fun onResponse(response: DDPaymentModel) {
                    try {
                        progressDialog.dismiss()
                        Log.e("response", "callAddSubscriptionApi " + response)
                        onSubsciptionAdded?.invoke(response)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(anError: ANError) {
                    handleApiError(anError)
                }
            })
    }
    /**
     * Posts a new subscription for the customer and returns the server's parsed
     * DDSubscriptionModel through the optional callback. Each null field is sent as an empty
     * string, so every key is always present in the body.
     */
    private fun callAddSubscriptionApi(requestParam: DDSubscriptionModel, customerId : String,onSubsciptionAdded: ((DDSubscriptionModel) -> Unit)? = null ) {
        val hashMap = HashMap<String, String>()
        hashMap["name"] = requestParam.name ?: ""
        hashMap["amount"] = requestParam.amount ?: ""
        // The frequency is lower-cased for the server, so the spinner's "Month" is sent as
        // "month".
        hashMap["subscription_frequency"] = (requestParam.subscription_frequency ?: "").lowercase()
        hashMap["start_date"] = requestParam.start_date ?: ""
        hashMap["end_date"] = requestParam.end_date ?: ""
        hashMap["collection_date"] = requestParam.collection_date ?: ""
        hashMap["collect_payment"] = requestParam.collect_payment ?: ""
        hashMap["valid_payment"] = requestParam.valid_payment ?: ""
        hashMap["number_of_payments"] = requestParam.number_of_payments ?: ""
        hashMap["next_billing_date"] = requestParam.next_billing_date ?: ""
        progressDialog.show()
        Log.e("hashMapRequest","callAddSubscriptionApi " + hashMap)
        // The customer id is appended straight onto add_subscription, with no "/" between them.
        AndroidNetworking.post(ApiEndPoints.add_subscription + customerId)
            .addBodyParameter(hashMap)
            .build()
            .getAsObject(DDSubscriptionModel::class.java, object : ParsedRequestListener<DDSubscriptionModel> {
                override fun onResponse(response: DDSubscriptionModel) {
                    try {
                        progressDialog.dismiss()
                        Log.e("response", "callAddSubscriptionApi " + response)
                        onSubsciptionAdded?.invoke(response)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(anError: ANError) {
                    handleApiError(anError)
                }
            })
    }
    /**
     * Shared failure handler for all four requests. It dismisses the progress dialog, then chooses
     * a message by HTTP code. A 401 or 403 clears both stored sessions and shows "Session
     * expired". Any other code above 200 shows the server's ApiError message, or a generic text if
     * that message is missing or cannot be parsed. A code of 200 or below, such as 0, gets the
     * generic text.
     */
    private fun handleApiError(anError: ANError) {
        try {
            progressDialog.dismiss()
            if (anError.errorCode == 401 || anError.errorCode == 403) {
                myApp.myPreferences.logoutMerchant()
                myApp.myPreferences.logout()
                ToastUtils.makeLongToast(requireActivity(), "Session expired")
            } else if (anError.errorCode>200){
                // The parsed error may be null, which the Elvis fallback below covers.
                val errorResponse: ApiError? = anError.getErrorAsObject(ApiError::class.java)
                Log.e("onError","onError " + anError.message)
                ToastUtils.makeSnackToast(requireActivity(), errorResponse?.message ?: "Something went wrong!!")
            }else
                ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!")
        } catch (e: Exception) {
            // Catches failures while showing the message, such as requireActivity throwing after
            // the fragment has detached, so a late error callback does not crash the app.
            e.printStackTrace()
        }
    }
}
