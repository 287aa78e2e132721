/*
 * Manages a business's customer invoices on one screen. It loads the invoice list and the
 * sub-businesses from the server, and lets the user view, create, edit, delete, print and change
 * the status of invoices through dialogs built in code. The add/edit dialog keeps its running
 * totals in AtomicReference holders. The item adapter callback, the tax and discount watchers and
 * the submit handler all read and write these holders, and the result is posted as a form map to
 * the invoice endpoint. A card payment goes through Stripe in order: payment method, then a
 * server-created payment intent, then confirmation. The confirmation result arrives through
 * onActivityResult, and only success posts the status change, using fields shared across those
 * asynchronous steps. Every network failure goes through handleApiError.
 */
package com.alrovik.partner1.fragments.customer_invoice

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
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
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.androidnetworking.interfaces.ParsedRequestListener
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.StripeIntent
import com.stripe.android.view.CardInputWidget
import com.alrovik.partner1.MyApp
import com.alrovik.partner1.R
import com.alrovik.partner1.adapters.CCInvoiceItemsListAdapter
import com.alrovik.partner1.adapters.CCInvoiceListAdapter
import com.alrovik.partner1.adapters.CCInvoicePaymentsListAdapter
import com.alrovik.partner1.adapters.SizeArrayAdapter
import com.alrovik.partner1.adapters.SubBusinessAdapter
import com.alrovik.partner1.base.BaseFragment
import com.alrovik.partner1.common.CommonFunctions
import com.alrovik.partner1.common.Validators
import com.alrovik.partner1.databinding.FragmentCustomerInvoiceBinding
import com.alrovik.partner1.fragments.AnimatedConfirmationDialogFragment
import com.alrovik.partner1.interfaces.MoneyTextWatcher1
import com.alrovik.partner1.models.ApiError
import com.alrovik.partner1.models.CCInvoiceItem
import com.alrovik.partner1.models.CCInvoiceModel
import com.alrovik.partner1.models.CCInvoicePayment
import com.alrovik.partner1.models.CaxTonBeneficiaresModel
import com.alrovik.partner1.models.MerchantBusinesses
import com.alrovik.partner1.network.ApiEndPoints
import com.alrovik.partner1.utils.Constants
import com.alrovik.partner1.utils.LogUtils
import com.alrovik.partner1.utils.ToastUtils

import java.io.File
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment also registers itself as the click listener for the floating add button.
 */
class CustomerInvoiceFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView. Callbacks that may arrive late test _binding for null before
     * touching views, whereas binding force-unwraps and throws when it is null.
     */
    private var _binding: FragmentCustomerInvoiceBinding? = null
    private val binding get() = _binding!!
    /**
     * Image picked in the currently open add/edit dialog. onActivityResult sets it, each opening
     * of addInvoiceDialog clears it, and addInvoiceApiCall attaches it only to invoices whose type
     * is not Internal.
     */
    private var userImageFile: File? = null
    private lateinit var ccInvoiceListAdapter: CCInvoiceListAdapter
    /**
     * Preview widgets of the most recently opened add/edit dialog, kept as fields so that
     * onActivityResult, which runs outside the dialog code, can show the picked image there.
     */
    private var tvImageText: TextView? = null
    private var imgImage: ImageView? = null
    /**
     * Status-change form built by the paid dialog for a card payment. It is kept here until Stripe
     * reports success, so that managePaymentResponse can add payment_mode and amount and post it.
     */
    var hashMapRequestCard: HashMap<String, String> = HashMap()
    /**
     * Invoice id and Stripe currency code of the card payment in progress. The paid dialog writes
     * them just before the payment method is created; the intent request and the final status post
     * read them. GBP is used when the saved currency is not recognised.
     */
    private var invoiceId: String = ""
    private var invoiceCurrency: String = "GBP"
    private var btnPay: TextView? = null
    /**
     * Amount of the card payment in progress. generatePaymentIntentParams stores it, and
     * managePaymentResponse reuses it as the paid amount once the intent has succeeded.
     */
    private var totalAmount: Float = 0f
    /**
     * Chooses how a server-created payment intent is handled: false confirms it through Stripe
     * here, true retrieves it and handles its status directly. The same value is sent to the
     * server as auto_confirm.
     */
    private var autoConfirm: Boolean = false
    private var isApiError: Boolean = false
    /**
     * Sub-businesses loaded by fetchMiniBusiness and replaced with a new list on each response.
     * The business spinner reads it, and edit mode searches it for the invoice's business_id.
     */
    var businessModelList: ArrayList<MerchantBusinesses> = ArrayList()
    /**
     * Filled by initStripe from myApp.getStripePaymentKey: the pair's first element goes to
     * stripe_private_key, the second to stripe_public_key, and only the public key configures
     * Stripe here.
     */
    private var stripe_private_key = ""
    private var stripe_public_key = ""
    private var stripeObj: Stripe? = null
    /**
     * Id of the Stripe payment method created from the card widget. It stays empty when Stripe
     * returns no id, and it is sent both in the intent request and in the confirmation.
     */
    private var paymentMethodId = ""
    /**
     * The open paid/partial dialog. It is kept so that statusChangePaidApiCall can close it after
     * a card payment, where no dialog is passed in.
     */
    private var dialogViewPaidOrPartial: Dialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment adds the returned root to the container itself.
        _binding = FragmentCustomerInvoiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both loads, the Stripe client and the views are started together. The network responses
        // are delivered later, after setupViews has created ccInvoiceListAdapter, which
        // fetchInvoiceList's response fills.
        fetchInvoiceList()
        fetchMiniBusiness()
        initStripe()
        setupViews()
    }

    private fun setupViews() {
        // Pull-to-refresh reloads the list. fetchInvoiceList clears the refreshing indicator on
        // both success and error.
        _binding?.swipeRefreshInvoice?.setOnRefreshListener {
            fetchInvoiceList()
        }
        initAdapter()
        _binding?.floatAdd?.setOnClickListener(this)
    }

    private fun initAdapter() {
        // Wires each row action to the invoice model of that row. A tap casts the item and opens
        // the read-only view. Edit reopens the add dialog in edit mode for that invoice. Delete
        // asks for confirmation first and passes the row position, so the row can be removed once
        // the server confirms. Download opens the print URL. Status opens the status menu.
        ccInvoiceListAdapter = CCInvoiceListAdapter(arrayListOf(), { position, item ->
            Log.e("Item Clicked", "Position: $position, Invoice: $item")
            viewInvoiceDialog(item as CCInvoiceModel)
        }, { viewInvoice, position ->
            addInvoiceDialog(viewInvoice)
        }, { viewInvoice, position ->
            deleteConfirmationDialog {
                deleteInvoice(viewInvoice, position)
            }
        }, { viewInvoice, position ->
            downloadInvoice(viewInvoice)
        }, { viewInvoice, position ->
            showStatusChangeDialog(viewInvoice)
        })
        binding.rvInvoiceList.adapter = ccInvoiceListAdapter
    }

    override fun onClick(v: View?) {
        // Only the floating add button is registered with this listener; it opens the add dialog
        // in create mode, with no invoice passed.
        when (v!!.id) {
            binding.floatAdd.id -> {
                addInvoiceDialog()
            }
        }
    }

    /**
     * Shows one invoice read-only in a full-screen dialog. The totals are parsed from the model's
     * strings with toFloat and prefixed with myApp.currencySymbol. The item and payment lists come
     * straight from the invoice model.
     */
    private fun viewInvoiceDialog(viewInvoice: CCInvoiceModel) {
        val dialogViewInvoice = Dialog(requireContext())
        dialogViewInvoice.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogViewInvoice.setContentView(R.layout.dialog_view_invoice)
        dialogViewInvoice.setCanceledOnTouchOutside(false)

        val window: Window? = dialogViewInvoice.getWindow()
        // Window setup shared by the dialogs here: full width and height, a transparent background
        // so the layout's own background shows, and the DialogAnimation style for enter and exit.
        val lp: WindowManager.LayoutParams = window!!.attributes
        window.setGravity(Gravity.CENTER)
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.BOTTOM
        lp.windowAnimations = R.style.DialogAnimation
        window.attributes = lp
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val txtPayments = dialogViewInvoice.findViewById<TextView>(R.id.txtPayments)
        val txtTitle = dialogViewInvoice.findViewById<TextView>(R.id.txt_title)
        val imgClose = dialogViewInvoice.findViewById<ImageView>(R.id.img_close)
        val tvSubtotalValue = dialogViewInvoice.findViewById<TextView>(R.id.tvSubtotalValue)
        val tvGrandTotalValue = dialogViewInvoice.findViewById<TextView>(R.id.tvGrandTotalValue)
        val tvDiscountValue = dialogViewInvoice.findViewById<TextView>(R.id.tvDiscountValue)
        val tvTaxValue = dialogViewInvoice.findViewById<TextView>(R.id.tvTaxValue)
        tvSubtotalValue.text = myApp.currencySymbol + MyApp.df.format(viewInvoice.sub_total.toFloat())
        tvGrandTotalValue.text =
            myApp.currencySymbol + MyApp.df.format(viewInvoice.grand_total.toFloat())
        tvDiscountValue.text =
            myApp.currencySymbol + MyApp.df.format(viewInvoice.discount.toFloat())
        tvTaxValue.text = myApp.currencySymbol + MyApp.df.format(viewInvoice.tax.toFloat())

        imgClose.setOnClickListener { dialogViewInvoice.dismiss() }
        // The prefix is fixed, not padded: id 42 with status Paid gives the title View #INV00042
        // -(Paid).
        txtTitle.text = "View #INV000${viewInvoice.id} -(${viewInvoice.status})"
        val rvCartItemsPayments: RecyclerView = dialogViewInvoice.findViewById(R.id.rvCartItemsPayments)
        val rvCartItems: RecyclerView = dialogViewInvoice.findViewById(R.id.rvCartItems)
        val ccInvoiceItemsListAdapter = CCInvoiceItemsListAdapter(
            viewInvoice.invoice_items as ArrayList<CCInvoiceItem>, { position, item ->
            // on item click
        }, { position, items ->
            // on items change
        })
        // The item adapter is put in read-only mode for this dialog, and both of its callbacks are
        // left empty.
        ccInvoiceItemsListAdapter.isFromViewInvoice = true
        rvCartItems.adapter = ccInvoiceItemsListAdapter

        // The payments header and list are made visible here only when the invoice has at least
        // one payment.
        if (viewInvoice.invoice_payments.isNotEmpty()) {
            rvCartItemsPayments.isVisible = true
            txtPayments.isVisible = true
        }

        val ccInvoicePaymentsListAdapter =
            CCInvoicePaymentsListAdapter(viewInvoice.invoice_payments as ArrayList<CCInvoicePayment>)
        rvCartItemsPayments.adapter = ccInvoicePaymentsListAdapter

        dialogViewInvoice.show()
    }

    /**
     * Builds the create/edit invoice dialog. A null model gives create mode with one blank item
     * row. A non-null model prefills every field from that invoice, and submitting sends the
     * update to that invoice's URL.
     */
    private fun addInvoiceDialog(
        ccInvoiceModel: CCInvoiceModel? = null
    ) {
        /**
         * Edit mode
         */
        var isEditing = AtomicReference(ccInvoiceModel != null)

        // Each value the listeners below share is held in an AtomicReference. The lambdas capture
        // the holder and update its contents in place, so every listener sees the latest total,
        // type or date.
        val dialogAddInvoice = Dialog(requireContext())
        dialogAddInvoice.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogAddInvoice.setContentView(R.layout.dialog_add_invoice)
        dialogAddInvoice.setCanceledOnTouchOutside(false)

        val window: Window? = dialogAddInvoice.getWindow()
        val lp: WindowManager.LayoutParams = window!!.attributes

        // Invoice types on offer; the chosen name is sent as invoice_type. Internal shows the
        // business picker and hides the image area; the other two types do the reverse.
        val invoiceTypes = arrayListOf<CaxTonBeneficiaresModel>()
        val invoiceTypeInternal = CaxTonBeneficiaresModel()
        invoiceTypeInternal.name = "Internal"
        invoiceTypes.add(invoiceTypeInternal)
        val invoiceTypeExternal = CaxTonBeneficiaresModel()
        invoiceTypeExternal.name = "External"
        invoiceTypes.add(invoiceTypeExternal)
        val invoiceTypeCustomer = CaxTonBeneficiaresModel()
        invoiceTypeCustomer.name = "Customer"
        invoiceTypes.add(invoiceTypeCustomer)
        // Tax and discount as currency amounts, not rates. They are shared by the item callback,
        // both text watchers and the submit handler.
        val taxAmount = AtomicReference(0.0)
        val discountAmount = AtomicReference(0.0)
        val tvAddImage = dialogAddInvoice.findViewById<TextView>(R.id.tvAddImage)
        tvImageText = dialogAddInvoice.findViewById(R.id.tvImageText)
        imgImage = dialogAddInvoice.findViewById(R.id.imgImage)
        // Cleared so that an image picked in an earlier dialog is not sent with this invoice.
        userImageFile = null

        tvAddImage.setOnClickListener { pickImage() }
        // name of the selected recurring period, e.g. Weekly
        var recurringDays = AtomicReference<String>("")

        // number of days of the selected recurring period, e.g. 7 for Weekly
        var recurringDaysValue = AtomicReference<String>("")
        // Image picker area; the invoice-type listener shows it only for types other than
        // Internal.
        val otherPaymentMethodLayout = dialogAddInvoice.findViewById<LinearLayout>(R.id.llImage)
        val txtBusiness = dialogAddInvoice.findViewById<TextView>(R.id.txtBusiness)
        val constBusiness = dialogAddInvoice.findViewById<ConstraintLayout>(R.id.constBusiness)
        val toggleGroup = dialogAddInvoice.findViewById<MaterialButtonToggleGroup>(R.id.toggleGroup)
        val etTax = dialogAddInvoice.findViewById<TextInputEditText>(R.id.etTax)
        val etDiscount = dialogAddInvoice.findViewById<TextInputEditText>(R.id.etDiscount)
        val btnFlatDiscount = dialogAddInvoice.findViewById<MaterialButton>(R.id.btnFlatDiscount)
        val btnFlat = dialogAddInvoice.findViewById<MaterialButton>(R.id.btnFlat)
        val btnPercentage = dialogAddInvoice.findViewById<MaterialButton>(R.id.btnPercentage)
        val btnPercentageDiscount =
            dialogAddInvoice.findViewById<MaterialButton>(R.id.btnPercentageDiscount)
        val tvSubtotalValue = dialogAddInvoice.findViewById<TextView>(R.id.tvSubtotalValue)
        val tvGrandTotalValue = dialogAddInvoice.findViewById<TextView>(R.id.tvGrandTotalValue)
        val tvDiscountValue = dialogAddInvoice.findViewById<TextView>(R.id.tvDiscountValue)
        val tvTaxValue = dialogAddInvoice.findViewById<TextView>(R.id.tvTaxValue)
        val rvCartItems: RecyclerView = dialogAddInvoice.findViewById(R.id.rvCartItems)
        // Subtotal and grand total of the form. grandTotal is always subtotal + tax − discount and
        // is recalculated wherever any of the three changes.
        var subTotal = AtomicReference(0.0)
        var grandTotal = AtomicReference(0f)
        // Both tax and discount start in Flat mode. Edit mode switches them to the invoice's saved
        // modes further down.
        btnFlatDiscount.isChecked = true
        btnFlat.isChecked = true
        //add text watcher to discount edittext for two decimal
        etDiscount.addTextChangedListener(MoneyTextWatcher1(etDiscount))

        //add text watcher to tax edittext for two decimal
        etTax.addTextChangedListener(MoneyTextWatcher1(etTax))

        // A new invoice starts with one blank row. Edit mode starts empty and loads the saved
        // items through notifyList further down.
        val list: ArrayList<CCInvoiceItem> = arrayListOf()
        if(ccInvoiceModel == null) {
            list.add(CCInvoiceItem())
        }
        // The second callback runs when the items change and recomputes every total from scratch.
        // Items whose quantity is missing, unparsable or not above zero are left out. Commas are
        // stripped from the rate, so quantity 2 at 1,250.00 adds 2500 to the subtotal. With 10 in
        // percentage tax, that gives tax 250. A flat discount of 100 then gives a grand total of
        // 2650. The discount is computed with calculateTax, which applies the same flat or
        // percentage rule as calculateDiscount.
        val ccInvoiceItemsListAdapter = CCInvoiceItemsListAdapter(list, { position, item ->
            Log.e("Item Clicked", "Position: $position, Invoice Item: $item")
        }, { position, items ->
            val filteredItems = items.filter { (it.quantity?.toFloatOrNull() ?: 0f) > 0 }
            // Calculate subtotal
            subTotal.set(filteredItems.sumOf { ((it.rate?.replace(",", "")?.toFloatOrNull() ?: 0f) * it.quantity!!.toFloat()).toDouble() })
            // Calculate tax amount
            taxAmount.set(
                calculateTax(btnFlat, subTotal.get(), etTax)
            )
            // Calculate discount amount
            discountAmount.set(
                calculateTax(btnFlatDiscount, subTotal.get(), etDiscount)
            )
            // Show subtotal and calculate grand total
            tvSubtotalValue.text = myApp.currencySymbol + MyApp.df.format(subTotal.get().toFloat())

            // Kept as a Float for display and for the grand_total request field. For the figures
            // above, 2500 + 250 − 100 = 2650.
            grandTotal.set((subTotal.get() + taxAmount.get() - discountAmount.get()).toFloat())

            tvGrandTotalValue.text = myApp.currencySymbol + MyApp.df.format(grandTotal.get())

            tvTaxValue.text = myApp.currencySymbol + MyApp.df.format(taxAmount.get().toFloat())
            tvDiscountValue.text =
                myApp.currencySymbol + MyApp.df.format(discountAmount.get().toFloat())
            Log.e("Item Clicked", "Position: $position, Invoice Item: $items")

        })
        rvCartItems.adapter = ccInvoiceItemsListAdapter
        val btnAddItem: MaterialButton = dialogAddInvoice.findViewById(R.id.btnAddItem)
        val edtFromToAddress = dialogAddInvoice.findViewById<EditText>(R.id.edtFromToAddress)
        val edtBillToAddress = dialogAddInvoice.findViewById<EditText>(R.id.edtBillToAddress)
        val edtShipToAddress = dialogAddInvoice.findViewById<EditText>(R.id.edtShipToAddress)
        val edtNotes = dialogAddInvoice.findViewById<EditText>(R.id.edtNotes)
        val edtTermsCondition = dialogAddInvoice.findViewById<EditText>(R.id.edtTermsCondition)
        val imgClose = dialogAddInvoice.findViewById<ImageView>(R.id.img_close)
        val spinnerCurrencyType = dialogAddInvoice.findViewById<Spinner>(R.id.spinnerCurrencyType)
        val spinnerInternalDays = dialogAddInvoice.findViewById<Spinner>(R.id.spinnerInternalDays)
        val chRecurring = dialogAddInvoice.findViewById<CheckBox>(R.id.chRecurring)
        val groupRecurring = dialogAddInvoice.findViewById<Group>(R.id.groupRecurring)
        val txtRecurringDays = dialogAddInvoice.findViewById<TextView>(R.id.txtRecurringDays)
        val edtRecurringDays = dialogAddInvoice.findViewById<EditText>(R.id.edtRecurringDays)
        val spinnerInvoiceType = dialogAddInvoice.findViewById<Spinner>(R.id.spinnerInvoiceType)
        val spinnerBusiness = dialogAddInvoice.findViewById<Spinner>(R.id.spinnerBusiness)
        val llInvoiceDate = dialogAddInvoice.findViewById<RelativeLayout>(R.id.llInvoiceDate)
        val tvInvoiceDate = dialogAddInvoice.findViewById<TextView>(R.id.tvInvoiceDate)
        val btnAddInvoice: Button = dialogAddInvoice.findViewById(R.id.btnAddInvoice)
        // In edit mode only the button label changes here; addInvoiceApiCall decides between the
        // create URL and the update URL.
        if(ccInvoiceModel!=null){
            btnAddInvoice.text = getString(R.string.update_invoice)
        }

        // Business chosen in the spinner, null until the spinner's first selection. It is sent as
        // business_id only for Internal invoices.
        var selectedBusiness: AtomicReference<MerchantBusinesses?> =
            AtomicReference()


        var invoiceType = AtomicReference("")
        // Holds the selected currency's name, such as INR, which the submit handler sends as
        // currency_symbol.
        var currencySymbol = AtomicReference("")
        val subBusinessAdapter = SubBusinessAdapter(requireContext(), businessModelList)
        val invoiceTypeAdapter = SizeArrayAdapter(requireContext(), invoiceTypes)

        //calling method for generating from address
        fromToAddressFill(edtFromToAddress)
        //on click listeners for toggle buttons
        btnFlat.setOnClickListener {
            // The two tax buttons are kept mutually exclusive by hand. Setting etTax to its own
            // text fires its doAfterTextChanged watcher, so the tax is recalculated in the newly
            // chosen mode.
            btnFlat.isChecked = true
            btnPercentage.isChecked = false
            changeToggleButton(btnFlat, btnPercentage, true)
            etTax.setText(etTax.text.toString())
        }

        // Listen for tax toggle button changes
        btnPercentage.setOnClickListener {
            // Same re-trigger in percentage mode: a 10 in the field now means 10% of the subtotal
            // rather than a flat 10.
            btnPercentage.isChecked = true
            btnFlat.isChecked = false
            changeToggleButton(btnFlat, btnPercentage, false)
            etTax.setText(etTax.text.toString())
        }
        // Listen for discount toggle button changes
        btnFlatDiscount.setOnClickListener {
            // The discount buttons mirror the tax buttons. They re-set etDiscount's text so that
            // its watcher recalculates the discount and the grand total.
            btnFlatDiscount.isChecked = true
            btnPercentageDiscount.isChecked = false
            changeToggleButton(btnFlatDiscount, btnPercentageDiscount, true)
            etDiscount.setText(etDiscount.text.toString())
        }

        // Listen for discount toggle button changes
        btnPercentageDiscount.setOnClickListener {
            btnPercentageDiscount.isChecked = true
            btnFlatDiscount.isChecked = false
            changeToggleButton(btnFlatDiscount, btnPercentageDiscount, false)
            etDiscount.setText(etDiscount.text.toString())
        }

        // Recomputes only the discount and the grand total; tax is taken from taxAmount as it
        // stands. It runs on every edit, including the setText calls from the toggles and from the
        // edit-mode prefill.
        etDiscount.doAfterTextChanged {
            discountAmount.set(calculateDiscount(btnFlatDiscount, subTotal.get(), etDiscount))
            grandTotal.set((subTotal.get() + taxAmount.get() - discountAmount.get()).toFloat())
            tvGrandTotalValue.text = myApp.currencySymbol + MyApp.df.format(grandTotal.get())
            tvDiscountValue.text =
                myApp.currencySymbol + MyApp.df.format(discountAmount.get().toFloat())
        }

        // Mirror of the discount watcher. Only the tax and the grand total are recalculated, and
        // the discount stays as stored in discountAmount.
        etTax.doAfterTextChanged {
            taxAmount.set(calculateTax(btnFlat, subTotal.get(), etTax))
            grandTotal.set((subTotal.get() + taxAmount.get() - discountAmount.get()).toFloat())
            tvGrandTotalValue.text = myApp.currencySymbol + MyApp.df.format(grandTotal.get())
            tvTaxValue.text = myApp.currencySymbol + MyApp.df.format(taxAmount.get().toFloat())
        }

        invoiceTypeAdapter.setDropDownViewResource(R.layout.spinner_item)
        spinnerInvoiceType.adapter = invoiceTypeAdapter
        // Switches the business picker and the image area by type. Outside its first call in edit
        // mode, it also refills the bill-to address: from the selected business for Internal, and
        // blank for the other types.
        spinnerInvoiceType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                invoiceType.set(invoiceTypes[position].name)
                val isInternal = invoiceType.get().equals("internal", ignoreCase = true)
                txtBusiness.isVisible = isInternal
                constBusiness.isVisible = isInternal
                otherPaymentMethodLayout.isVisible = !isInternal
                // keep the saved bill to address on the first selection while editing
                if (isEditing.get()) {
                    isEditing.set(false)
                } else {
                    billToAddressFill(edtBillToAddress, if (isInternal) selectedBusiness.get() else null)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        subBusinessAdapter.setDropDownViewResource(R.layout.spinner_item)
        spinnerBusiness.adapter = subBusinessAdapter
        spinnerBusiness.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Reads businessModelList at the moment of selection. In create mode the bill-to
                // address follows the picked business, while edit mode keeps the saved address.
                selectedBusiness.set(businessModelList[position])
                if (ccInvoiceModel == null) {
                    billToAddressFill(edtBillToAddress, selectedBusiness.get())
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Currency options: name holds the code sent to the server and id holds the sign. Edit
        // mode matches the saved currency_symbol against name.
        var currencyTypes = arrayListOf<CaxTonBeneficiaresModel>()
        val pound = CaxTonBeneficiaresModel()
        pound.name = "GBP"
        pound.id = "£"
        currencyTypes.add(pound)
        val rupees = CaxTonBeneficiaresModel()
        rupees.name = "INR"
        rupees.id = "₹"
        currencyTypes.add(rupees)
        val dollor = CaxTonBeneficiaresModel()
        dollor.name = "USD"
        dollor.id = "$"
        currencyTypes.add(dollor)
        val currencyAdapter =
            SizeArrayAdapter(requireContext(), currencyTypes)
        // Empty until the spinner reports its first selection, which sets it to the first entry,
        // GBP, unless edit mode selects another.
        currencySymbol.set("")
        currencyAdapter.setDropDownViewResource(R.layout.spinner_item)
        spinnerCurrencyType.adapter = currencyAdapter

        // Currency selection
        spinnerCurrencyType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                currencySymbol.set(currencyTypes[position].name)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // on Recurring check box listener
        chRecurring.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Turning recurring on reapplies the visibility of the custom-days field for the
                // period currently chosen, because that period may have changed while the group
                // was hidden.
                groupRecurring.isVisible = true
                manageRecurringDaysVisibility(
                    recurringDays.get(),
                    txtRecurringDays,
                    edtRecurringDays
                )
            } else {
                groupRecurring.isVisible = false
            }
        }

        // Recurring periods. id is the day count sent as recurring_days, and Custom has id 0 and
        // takes its count from edtRecurringDays instead. Edit mode matches the saved
        // recurring_days against id, so a saved 7 selects Weekly, while a custom count matches no
        // entry and the spinner keeps its first entry.
        var recurringDaysList = arrayListOf<CaxTonBeneficiaresModel>()
        val weekly = CaxTonBeneficiaresModel()
        weekly.name = "Weekly"
        weekly.id = "7"
        recurringDaysList.add(weekly)
        val monthly = CaxTonBeneficiaresModel()
        monthly.name = "Monthly"
        monthly.id = "30"
        recurringDaysList.add(monthly)
        val yearly = CaxTonBeneficiaresModel()
        yearly.name = "Yearly"
        yearly.id = "365"
        recurringDaysList.add(yearly)
        val custom = CaxTonBeneficiaresModel()
        custom.name = "Custom"
        custom.id = "0"
        recurringDaysList.add(custom)

        val recurringDaysAdapter =
            SizeArrayAdapter(requireContext(), recurringDaysList)

        recurringDaysAdapter.setDropDownViewResource(R.layout.spinner_item)
        spinnerInternalDays.adapter = recurringDaysAdapter
        spinnerInternalDays.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Stores both the name and the day count, for example Monthly and 30, and shows
                // the days field only when Custom is chosen.
                recurringDays.set(recurringDaysList[position].name)
                recurringDaysValue.set(recurringDaysList[position].id)
                manageRecurringDaysVisibility(recurringDays.get(), txtRecurringDays, edtRecurringDays)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        //setting current date in textview as dd/MM/yyyy

        var calendar: Calendar = Calendar.getInstance()

        // One Calendar gives two renderings: dd/MM/yyyy for the label and yyyy-MM-dd, kept in
        // date, for the request. The picker updates both, and it reopens on the day last chosen
        // because it reads the same Calendar.
        var date = AtomicReference("")

        tvInvoiceDate.text = CommonFunctions.formatMiliToDesireFormat(calendar.timeInMillis, "dd/MM/yyyy")
        date.set(CommonFunctions.formatMiliToDesireFormat(calendar.timeInMillis, "yyyy-MM-dd"))
        llInvoiceDate.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                requireContext(),
                { view, year, monthOfYear, dayOfMonth ->
                    calendar.set(year, monthOfYear, dayOfMonth)
                    tvInvoiceDate.text =
                        CommonFunctions.formatMiliToDesireFormat(calendar.timeInMillis, "dd/MM/yyyy")
                    date.set(
                        CommonFunctions.formatMiliToDesireFormat(
                            calendar.timeInMillis,
                            "yyyy-MM-dd"
                        )
                    )
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            datePickerDialog.show()
        }
        /**
         * On Add Invoice Button Click
         */
        btnAddInvoice.setOnClickListener {
            // Checks run in order: from-address, bill-to address, then a positive subtotal. An
            // invoice whose items all have blank or zero quantity is refused. Only after these
            // does the custom-days check run.
            edtBillToAddress.error = null
            edtFromToAddress.error = null

            if (edtFromToAddress.text.isEmpty()) {
                edtFromToAddress.error = "Please enter address"
                edtFromToAddress.requestFocus()
            } else if (edtBillToAddress.text.isEmpty()) {
                edtBillToAddress.error = "Please enter bill to address"
                edtBillToAddress.requestFocus()
            } else if (subTotal.get() <= 0) {
                ToastUtils.makeSnackToast(requireActivity(), "Please add items to invoice")
            } else {
                if (chRecurring.isChecked && recurringDays.get()
                        .equals("custom", true)
                ) {
                    // A Custom period needs a day count. Any non-empty text passes this check.
                    if (edtRecurringDays.text.isEmpty()) {
                        edtRecurringDays.error = "Please enter recurring days"
                        edtRecurringDays.requestFocus()
                        return@setOnClickListener
                    }
                }
                // The request is a flat map of strings. The item list is turned into one JSON
                // string with Gson and sent as the items field.
                val hashMapRequest = HashMap<String, String>()

                var selectedBusinessObj = selectedBusiness.get()
                // business_id is included only for an Internal invoice with a selected business.
                // main_business_id always comes from the current merchantBusiness.
                if (invoiceType.get().equals("internal", ignoreCase = true)
                    && selectedBusinessObj != null
                ) {
                    hashMapRequest["business_id"] = selectedBusinessObj.id
                }
                hashMapRequest["main_business_id"] = merchantBusiness.id
                hashMapRequest["currency_symbol"] = currencySymbol.get()
                hashMapRequest["date"] = date.get()
                hashMapRequest["header"] = edtFromToAddress.text.toString()
                hashMapRequest["invoice_type"] = invoiceType.get()
                hashMapRequest["ship_to"] = edtShipToAddress.text.toString()
                hashMapRequest["bill_to"] = edtBillToAddress.text.toString()
                hashMapRequest["sub_total"] = subTotal.get().toString()
                //here grand total is the total after tax and discount
                hashMapRequest["grand_total"] = grandTotal.get().toString()
                // In percentage mode the tax field sends the rate as typed (for example 10); in
                // flat mode it sends the computed amount, and tax_mode tells which. Discount
                // follows the same rule. This is why edit mode can feed the saved value straight
                // back into the field.
                if (btnPercentage.isChecked) {
                    hashMapRequest["tax"] =
                        CommonFunctions.formatTo2Digit(
                            etTax.text.toString().replace(",", "").toFloatOrNull() ?: 0f
                        ).toString()
                } else {
                    hashMapRequest["tax"] = taxAmount.get().toString()
                }
                if (btnPercentageDiscount.isChecked) {
                    hashMapRequest["discount"] =
                        CommonFunctions.formatTo2Digit(
                            etDiscount.text.toString().replace(",", "").toFloatOrNull() ?: 0f
                        ).toString()
                } else {
                    hashMapRequest["discount"] = discountAmount.get().toString()
                }
                // recurring_days is sent only when recurring is checked: the typed count for
                // Custom, otherwise the period's id, such as 365 for Yearly.
                if (chRecurring.isChecked) {
                    if (recurringDays.get().equals("custom", ignoreCase = true))
                        hashMapRequest["recurring_days"] = edtRecurringDays.text.toString()
                    else
                        hashMapRequest["recurring_days"] = recurringDaysValue.get()
                }

                hashMapRequest["tax_mode"] =
                    if (btnFlat.isChecked) "Flat" else "Percentage"
                hashMapRequest["discount_mode"] =
                    if (btnFlatDiscount.isChecked) "Flat" else "Percentage"
                hashMapRequest["notes"] = edtNotes.text.toString()
                hashMapRequest["terms"] = edtTermsCondition.text.toString()
                hashMapRequest["recurring"] = if (chRecurring.isChecked) "1" else "0"
                val gson = Gson()
                // Serializes the adapter's current item list as it stands at the moment of
                // submission.
                hashMapRequest["items"] = gson.toJson(ccInvoiceItemsListAdapter.getCurrentItemsList())

                addInvoiceApiCall(hashMapRequest, dialogAddInvoice, ccInvoiceModel)
            }
        }

        btnAddItem.setOnClickListener {
            // Appends one blank item row to the adapter.
            ccInvoiceItemsListAdapter.addInvoiceItems(CCInvoiceItem())
        }

        imgClose.setOnClickListener {
            dialogAddInvoice.dismiss()
        }
        // Edit-mode prefill, run after all listeners are attached. Toggle modes and subTotal are
        // set before etTax and etDiscount get their text, because setText fires the watchers. With
        // sub_total 200, tax 10 and Percentage mode, the tax watcher turns taxAmount into 20 and
        // recomputes grandTotal.
        if (ccInvoiceModel != null) {
            edtNotes.setText(ccInvoiceModel.notes)
            edtTermsCondition.setText(ccInvoiceModel.terms)
            ccInvoiceItemsListAdapter.notifyList(ccInvoiceModel.invoice_items as ArrayList<CCInvoiceItem>)
            // The date, and also the recurring flag, are restored only when the saved date is
            // present. The date is parsed as yyyy-MM-dd and then formatted again for both the
            // label and the request.
            if (!Validators.isNullOrEmpty(ccInvoiceModel.date)) {
                val invoiceDate: Date = CommonFunctions.convertStringDateToDate(
                    ccInvoiceModel.date,
                    "yyyy-MM-dd"
                )
                tvInvoiceDate.text = CommonFunctions.formatMiliToDesireFormat(
                    invoiceDate.time,
                    "dd/MM/yyyy"
                )
                date.set(
                    CommonFunctions.formatMiliToDesireFormat(
                        invoiceDate.time,
                        "yyyy-MM-dd"
                    )
                )
                chRecurring.isChecked = ccInvoiceModel.recurring
            }
            // Each spinner is positioned by a case-insensitive match. A saved value that is not in
            // the list leaves the spinner on its current selection.
            val invoiceTypePosition = invoiceTypes.indexOfFirst { it.name.equals(ccInvoiceModel.invoice_type, ignoreCase = true) }
            if (invoiceTypePosition >= 0) {
                spinnerInvoiceType.setSelection(invoiceTypePosition)
            }
            val currencyTypePosition = currencyTypes.indexOfFirst { it.name.equals(ccInvoiceModel.currency_symbol, ignoreCase = true) }
            if (currencyTypePosition >= 0) {
                spinnerCurrencyType.setSelection(currencyTypePosition)
            }
            val recurringDaysPosition = recurringDaysList.indexOfFirst { it.id.equals(ccInvoiceModel.recurring_days, ignoreCase = true) }
            if (recurringDaysPosition >= 0) {
                spinnerInternalDays.setSelection(recurringDaysPosition)
            }
            val businessTypePosition = businessModelList.indexOfFirst { it.id.equals(ccInvoiceModel.business_id, ignoreCase = true) }
            if (businessTypePosition >= 0) {
                spinnerBusiness.setSelection(businessTypePosition)
            }
            // Seeded from the saved values, which in percentage mode hold the rate rather than an
            // amount. The watchers fired by the setText calls below turn them into amounts.
            taxAmount.set(ccInvoiceModel.tax?.toDoubleOrNull() ?: 0.0)
            discountAmount.set(ccInvoiceModel.discount?.toDoubleOrNull() ?: 0.0)
            if (ccInvoiceModel.tax_mode.equals("Flat", ignoreCase = true)) {
                changeToggleButton(btnFlat, btnPercentage, true)
                btnFlat.isChecked = true
                btnPercentage.isChecked = false
            } else {
                btnFlat.isChecked = false
                btnPercentage.isChecked = true
                changeToggleButton(btnFlat, btnPercentage, false)
            }
            if (ccInvoiceModel.discount_mode.equals("Flat", ignoreCase = true)) {
                btnFlatDiscount.isChecked = true
                btnPercentageDiscount.isChecked = false
                changeToggleButton(btnFlatDiscount, btnPercentageDiscount, true)
            } else {
                btnFlatDiscount.isChecked = false
                btnPercentageDiscount.isChecked = true
                changeToggleButton(btnFlatDiscount, btnPercentageDiscount, false)
            }

            // bill_to is written here at once. The invoice-type listener skips its first call in
            // edit mode, so this text survives the spinner's initial report.
            edtFromToAddress.setText(ccInvoiceModel.header)
            edtShipToAddress.setText(ccInvoiceModel.ship_to)
            edtBillToAddress.setText(ccInvoiceModel.bill_to)
            subTotal.set(ccInvoiceModel.sub_total?.toDoubleOrNull() ?: 0.0)
            grandTotal.set(ccInvoiceModel.grand_total?.toFloatOrNull() ?: 0f)

            tvSubtotalValue.text =
                myApp.currencySymbol + MyApp.df.format(subTotal.get().toFloat())

            etDiscount.setText(
                CommonFunctions.formatTo2Digit(
                    discountAmount.get().toFloat()
                ).toString()
            )
            etTax.setText(
                CommonFunctions.formatTo2Digit(
                    taxAmount.get().toFloat()
                ).toString()
            )
        }
        // Same full-screen, bottom-anchored, transparent window setup as the view dialog, applied
        // just before the dialog is shown.
        window.setGravity(Gravity.CENTER)
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.BOTTOM
        lp.windowAnimations = R.style.DialogAnimation
        window.attributes = lp
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialogAddInvoice.show()
    }

    /**
     * Builds the from-address from merchantBusiness. Name, address, city and postcode go on
     * separate lines, blank or null parts are dropped, and the address and city lines end in a
     * comma. For example, name N, address A, a blank city and postcode P give "N\nA,\nP".
     */
    private fun fromToAddressFill(etFromAddress: EditText) {
        val name = merchantBusiness.name?.takeIf { it.isNotBlank() }
        val address = merchantBusiness.address?.takeIf { it.isNotBlank() }?.let { "$it," }
        val city = merchantBusiness.city?.takeIf { it.isNotBlank() }?.let { "$it," }
        val postcode = merchantBusiness.postcode?.takeIf { it.isNotBlank() }

        val fromAddress = listOfNotNull(name, address, city, postcode).joinToString("\n")
        etFromAddress.setText(fromAddress)
    }

    /**
     * Same line layout as the from-address, built from the given business. A null business clears
     * the field instead; the early return only returns setText's Unit.
     */
    fun billToAddressFill(etBillToAddress: EditText, selectedBusiness: MerchantBusinesses?) {
        if (selectedBusiness == null) return etBillToAddress.setText("")

        val name = selectedBusiness.name?.takeIf { it.isNotBlank() }
        val address = selectedBusiness.address?.takeIf { it.isNotBlank() }?.let { "$it," }
        val city = selectedBusiness.city?.takeIf { it.isNotBlank() }?.let { "$it," }
        val postcode = selectedBusiness.postcode?.takeIf { it.isNotBlank() }

        val fromAddress = listOfNotNull(name, address, city, postcode).joinToString("\n")

        etBillToAddress.setText(fromAddress)
    }

    /**
     * Returns the tax as an amount: the field's value itself in flat mode, or subtotal × value ÷
     * 100 in percentage mode, with commas stripped first. For example, a subtotal of 200 at 7.5%
     * gives 15. A subtotal of zero or less, an empty field or unparsable text give 0.
     */
    private fun calculateTax(btnFlatTax: MaterialButton, subTotal: Double, etTax: TextInputEditText): Double {
        return when {
            btnFlatTax.isChecked && subTotal > 0 && etTax.text!!.isNotEmpty() ->
                etTax.text.toString().replace(",", "").toDoubleOrNull() ?: 0.0
            !btnFlatTax.isChecked && subTotal > 0 && etTax.text!!.isNotEmpty() -> {
                val taxRate = etTax.text.toString().replace(",", "").toDoubleOrNull() ?: 0.0
                subTotal * taxRate / 100
            }
            else -> 0.0
        }
    }

    /**
     * Same rule as calculateTax, applied to the discount field. A subtotal of 150 with 10% gives
     * 15, a flat 10 gives 10, and a subtotal of zero or less or an empty field gives 0.
     */
    private fun calculateDiscount(
        btnFlatDiscount: MaterialButton,
        subTotal: Double,
        etDiscount: TextInputEditText
    ): Double {
        return when {
            btnFlatDiscount.isChecked && subTotal > 0 && etDiscount.text!!.isNotEmpty() ->
                etDiscount.text.toString().replace(",", "").toDoubleOrNull() ?: 0.0
            !btnFlatDiscount.isChecked && subTotal > 0 && etDiscount.text!!.isNotEmpty() -> {
                val discountRate = etDiscount.text.toString().replace(",", "").toDoubleOrNull() ?: 0.0
                subTotal * discountRate / 100
            }
            else -> 0.0
        }
    }

    /**
     * Colours the selected button persian_green with white text and the other button white with
     * black text. The checked state is set separately by each caller.
     */
    private fun changeToggleButton(
        btnFlat: MaterialButton,
        btnPercentage: MaterialButton,
        isFlatSelected: Boolean
    ) {
        if (isFlatSelected) {
            btnFlat.setBackgroundColor(requireContext().getColor(R.color.persian_green))
            btnFlat.setTextColor(requireContext().getColor(R.color.white))
            btnPercentage.setBackgroundColor(requireContext().getColor(R.color.white))
            btnPercentage.setTextColor(requireContext().getColor(R.color.black))
        } else {
            btnFlat.setBackgroundColor(requireContext().getColor(R.color.white))
            btnFlat.setTextColor(requireContext().getColor(R.color.black))
            btnPercentage.setBackgroundColor(requireContext().getColor(R.color.persian_green))
            btnPercentage.setTextColor(requireContext().getColor(R.color.white))
        }
    }

    /**
     * Shows the custom-days label and field only for the exact name Custom. This comparison is
     * case-sensitive, while the submit handler compares ignoring case.
     */
    fun manageRecurringDaysVisibility(
        recurringDays: String?,
        txtRecurringDays: TextView,
        edtRecurringDays: EditText
    ) {
        if (recurringDays == "Custom") {
            txtRecurringDays.isVisible = true
            edtRecurringDays.isVisible = true
        } else {
            txtRecurringDays.isVisible = false
            edtRecurringDays.isVisible = false
        }
    }

    /**
     * Deletes by id at sub_invoice/{id}. On success the row is removed at the position captured
     * when delete was tapped; the list is not reloaded.
     */
    private fun deleteInvoice(ccInvoiceModel: CCInvoiceModel, position: Int) {
        progressDialog.show()
        val url = ApiEndPoints.sub_invoice
        val deleteInvoiceUrl = "$url/${ccInvoiceModel.id}"
        Log.e("deleteInvoiceUrl", "deleteInvoiceUrl $deleteInvoiceUrl")
        AndroidNetworking.delete(deleteInvoiceUrl)
            .build()
            .getAsObject(
                CCInvoiceModel::class.java,
                object : ParsedRequestListener<CCInvoiceModel> {
                    override fun onResponse(response: CCInvoiceModel) {
                        try {
                            progressDialog.dismiss()
                            ccInvoiceListAdapter.removeInvoice(position)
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
     * Loads every sub-business without paging (nopaginate=1) and replaces businessModelList with a
     * new list holding them.
     */
    private fun fetchMiniBusiness() {
        progressDialog.show()
        val hashMapRequest: HashMap<String, String> = HashMap()
        hashMapRequest["nopaginate"] = "1"
        AndroidNetworking.get(ApiEndPoints.sub_business)
            .addQueryParameter(hashMapRequest)
            .build()
            .getAsObjectList(
                MerchantBusinesses::class.java,
                object : ParsedRequestListener<ArrayList<MerchantBusinesses>> {
                    override fun onResponse(merchantBusinesses: ArrayList<MerchantBusinesses>) {
                        try {
                            progressDialog.dismiss()
                            businessModelList = arrayListOf()
                            businessModelList.addAll(merchantBusinesses)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                    override fun onError(anError: ANError) {
                        handleApiError(anError)
                    }
                })
    }

    /**
     * Loads every invoice of the current main business without paging and hands the list to the
     * adapter. It also runs after each add, update and status change to show the new state.
     */
    private fun fetchInvoiceList() {
        progressDialog.show()
        val hashMapRequest: HashMap<String, String> = HashMap()
        hashMapRequest["main_business_id"] = merchantBusiness.id
        hashMapRequest["nopaginate"] = "1"
        val businessFetchUrl = ApiEndPoints.sub_invoice
        Log.e("hashMapRequest", "businessFetchUrl $hashMapRequest businessFetchUrl $businessFetchUrl")
        AndroidNetworking.get(businessFetchUrl)
            .addQueryParameter(hashMapRequest)
            .build()
            .getAsObjectList(
                CCInvoiceModel::class.java,
                object : ParsedRequestListener<ArrayList<CCInvoiceModel>> {
                    override fun onResponse(ccInvoiceModels: ArrayList<CCInvoiceModel>) {
                        try {
                            _binding?.swipeRefreshInvoice?.isRefreshing = false
                            progressDialog.dismiss()
                            Log.e("response", "fetchSubBusiness $ccInvoiceModels")
                            ccInvoiceListAdapter.notifyList(ccInvoiceModels)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                    override fun onError(anError: ANError) {
                        _binding?.swipeRefreshInvoice?.isRefreshing = false
                        handleApiError(anError)
                    }
                })
    }

    /**
     * Creates an invoice when ccInvoiceModel is null, otherwise posts to sub_invoice/{id} to
     * update it. Without an image the map goes as a form body; with one it goes as multipart, with
     * the file under image. Success closes the add dialog, shows a toast and reloads the list.
     * Failure leaves the dialog open with its inputs.
     */
    private fun addInvoiceApiCall(
        hashMapRequest: HashMap<String, String>,
        dialogAddInvoice: Dialog,
        ccInvoiceModel: CCInvoiceModel? = null
    ) {
        progressDialog.show()

        var businessFetchUrl = ApiEndPoints.sub_invoice
        if(ccInvoiceModel!=null){
            businessFetchUrl += "/${ccInvoiceModel.id}"
        }
        Log.e(
            "hashMapRequest",
            "addInvoiceApiCall businessFetchUrl $businessFetchUrl hashMapRequest $hashMapRequest"
        )
        // an image picked for an external or customer invoice goes along as a file part
        val imageFile = userImageFile.takeIf { !hashMapRequest["invoice_type"].equals("internal", true) }
        (if (imageFile == null) AndroidNetworking.post(businessFetchUrl).addBodyParameter(hashMapRequest).build()
        else AndroidNetworking.upload(businessFetchUrl).addMultipartParameter(hashMapRequest).addMultipartFile("image", imageFile).build())
            .getAsObject(
                CCInvoiceModel::class.java,
                object : ParsedRequestListener<CCInvoiceModel> {
                    override fun onResponse(response: CCInvoiceModel) {
                        try {
                            progressDialog.dismiss()
                            dialogAddInvoice.dismiss() // Dismiss the dialog

                            Toast.makeText(
                                requireContext(),
                                if (ccInvoiceModel==null) "Invoice added successfully" else "Invoice updated successfully",
                                Toast.LENGTH_SHORT
                            ).show()
                            fetchInvoiceList()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                    override fun onError(anError: ANError) {
                        handleApiError(anError)
                    }
                })
    }

    /**
     * Always closes the progress dialog first. 401 or 403 logs out both the merchant and the user.
     * 500 shows the status code. Any other code above 200 shows the server's ApiError message or a
     * default text. A code of 200 or below, such as the 0 reported for connection failures, gets
     * the generic message.
     */
    private fun handleApiError(anError: ANError) {
        try {
            progressDialog.dismiss()
            if (anError.errorCode == 401 || anError.errorCode == 403) {
                myApp.myPreferences.logoutMerchant()
                myApp.myPreferences.logout()
                ToastUtils.makeLongToast(requireActivity(), "Session expired")
            } else if (anError.errorCode > 200) {
                val apiError = anError.getErrorAsObject(ApiError::class.java) as ApiError?
                if (anError.errorCode == 500) {
                    ToastUtils.makeSnackToast(
                        requireActivity(),
                        "Internal server error:- " + anError.errorCode.toString()
                    )
                } else {
                    Log.e("onError", "onError " + anError.errorCode)
                    ToastUtils.makeSnackToast(requireActivity(), apiError?.message ?: "Something went wrong!!")
                }
            } else {
                ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts the picker with cropping, a compress setting of 1024 and a maximum size of 1080×1080.
     * The result returns to onActivityResult under Constants.CODE_IMAGE_PICKER.
     */
    private fun pickImage() {
        try {
            ImagePicker.with(this)
                .crop()
                .compress(1024)
                .maxResultSize(1080, 1080)
                .start(Constants.CODE_IMAGE_PICKER);
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Routes two kinds of result. The image picker's request code loads the preview. Any other
     * request that carries data is passed to Stripe as the card confirmation result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            Log.d("TAG", "onActivityResult: \$data$data")
            if (requestCode == Constants.CODE_IMAGE_PICKER) {
                // Uses the returned URI's path as a file path. The preview is shown only when that
                // file exists, but userImageFile keeps the File either way and is sent on submit.
                if (data?.data?.path != null) {
                    val path: String? = data?.data?.path
                    userImageFile = if (path != null) File(path) else null
                    if (userImageFile != null) {
                        if (userImageFile!!.exists()) {
                            imgImage?.setImageURI(Uri.fromFile(userImageFile))
                            imgImage?.visibility = View.VISIBLE
                            tvImageText?.visibility = View.GONE
                        }
                    }
                }
            }else if (data != null) { // Handle the result of stripe.confirmPayment
            // A new PaymentResultCallback is built for each result, and its init shows the
            // progress dialog until the result has been handled.
            stripeObj?.onPaymentResult(requestCode, data, PaymentResultCallback(this@CustomerInvoiceFragment)) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reuses the logout layout as a delete prompt: the animation is hidden, the second info line
     * keeps its space but is invisible, and the message is replaced. The action runs only on
     * confirm, after the prompt has been dismissed.
     */
    private fun deleteConfirmationDialog(
        onDeleteInvoked: () -> Unit
    ) {
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        val alertDialog: AlertDialog = dialogBuilder.create()

        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater: LayoutInflater
        val view: View
        val tvCancel: TextView

        inflater = (requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        view = inflater.inflate(R.layout.dialog_logout, null)
        view.findViewById<LottieAnimationView>(R.id.animation_view).visibility = View.GONE
        view.findViewById<TextView>(R.id.tvInfo1).visibility = View.INVISIBLE
        view.findViewById<TextView>(R.id.tvInfo).text = "Are you sure you want to delete?"
        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            alertDialog.dismiss()
            onDeleteInvoked.invoke()
        }
        tvCancel = view.findViewById(R.id.tvCancel)
        tvCancel.setOnClickListener { alertDialog.dismiss() }

        alertDialog.setView(view)
        alertDialog.setCancelable(false)
        alertDialog.show()

    }

    /**
     * Opens sub_invoice/{id}/print in any app that handles a view intent. A toast is shown when no
     * such app resolves.
     */
    private fun downloadInvoice(ccInvoiceModel: CCInvoiceModel) {
        val url = ApiEndPoints.sub_invoice
        val fileUrl = "$url/${ccInvoiceModel.id}/print"

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(fileUrl)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        if (intent.resolveActivity(requireContext().packageManager) != null) {
            requireContext().startActivity(intent)
        } else {
            Toast.makeText(context, "No browser found to open the link", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Status menu for one invoice. Paid and Partial Paid both open the same payment dialog;
     * Dispute and Cancel open the same dispute dialog, with isFromCancel set for Cancel. Each
     * choice closes this menu.
     */
    private fun showStatusChangeDialog(
        ccInvoiceModel: CCInvoiceModel
    ) {
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        val alertDialog: AlertDialog = dialogBuilder.create()

        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater: LayoutInflater
        val view: View

        inflater = (requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        view = inflater.inflate(R.layout.dialog_status_change_invoice, null)

        val imgClose = view.findViewById<ImageView>(R.id.imgClose)
        val tvPaid = view.findViewById<TextView>(R.id.tvPaid)
        val tvPartialPaid = view.findViewById<TextView>(R.id.tvPartialPaid)
        val tvDispute = view.findViewById<TextView>(R.id.tvDispute)
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)

        tvPartialPaid.setOnClickListener {
            showPaidOrPartialPaidDialog(ccInvoiceModel)
            alertDialog.dismiss()
        }
        tvPaid.setOnClickListener {
            showPaidOrPartialPaidDialog(ccInvoiceModel)
            alertDialog.dismiss()
        }
        tvDispute.setOnClickListener {
            showCancelOrDisputeDialog( ccInvoiceModel)
            alertDialog.dismiss()
        }
        tvCancel.setOnClickListener {
            showCancelOrDisputeDialog( ccInvoiceModel, true)
            alertDialog.dismiss()
        }
        imgClose.setOnClickListener { alertDialog.dismiss() }
        alertDialog.setView(view)
        alertDialog.setCancelable(false)
        alertDialog.show()

    }

    /**
     * Payment dialog for an invoice. The method spinner decides which inputs show and which
     * payment_mode is sent. Every method posts status Paid with an amount to the status-change
     * endpoint, except Card, which first charges through Stripe and posts only after success.
     */
    private fun showPaidOrPartialPaidDialog(ccInvoiceModel: CCInvoiceModel) {
        var dialogPaid = Dialog(requireContext())
        dialogPaid.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogPaid.setContentView(R.layout.dialog_paid_partial)
        dialogPaid.setCanceledOnTouchOutside(false)

        val window: Window? = dialogPaid.getWindow()
        val lp: WindowManager.LayoutParams = window!!.attributes
        // Stored so the card path can close this dialog once Stripe reports success.
        dialogViewPaidOrPartial = dialogPaid
        val cardInputStripe = dialogPaid.findViewById<CardInputWidget>(R.id.cardInputStripe)
        val tvSubmit = dialogPaid.findViewById<TextView>(R.id.tvSubmit)
        val imgClose = dialogPaid.findViewById<ImageView>(R.id.imgClose)
        val spinnerPaymentMethod = dialogPaid.findViewById<Spinner>(R.id.spinnerPaymentMethod)
        val etAmount = dialogPaid.findViewById<EditText>(R.id.etAmount)
        val etRemarks = dialogPaid.findViewById<EditText>(R.id.etRemarks)
        val cbPaidPartial = dialogPaid.findViewById<CheckBox>(R.id.cbPaidPartial)
        val txtMobileNumber = dialogPaid.findViewById<TextInputLayout>(R.id.txtMobileNumber)

        //add text watcher to amount edittext for two decimal
        etAmount.addTextChangedListener(MoneyTextWatcher1(etAmount))
        val paymentMethod: AtomicReference<String> = AtomicReference("")
        //payment method
        val paymentMethods = arrayListOf<CaxTonBeneficiaresModel>()
        // Method names come from string resources, and the listener and the submit handler compare
        // against the same resources.
        val bankTransfer = CaxTonBeneficiaresModel()
        bankTransfer.name = getString(R.string.bank_transfer)
        paymentMethods.add(bankTransfer)
        val card = CaxTonBeneficiaresModel()
        card.name = getString(R.string.card)
        paymentMethods.add(card)
        val payByLink = CaxTonBeneficiaresModel()
        payByLink.name = getString(R.string.pay_by_link)
        paymentMethods.add(payByLink)
        val merchantAccount = CaxTonBeneficiaresModel()
        merchantAccount.name = getString(R.string.merchant_account)
        paymentMethods.add(merchantAccount)
        val directDebit = CaxTonBeneficiaresModel()
        directDebit.name = getString(R.string.direct_debit)
        paymentMethods.add(directDebit)
        val cash = CaxTonBeneficiaresModel()
        cash.name = getString(R.string.cash)
        paymentMethods.add(cash)

        val paymentMethodsAdapter = SizeArrayAdapter(requireContext(), paymentMethods)
        paymentMethodsAdapter.setDropDownViewResource(R.layout.spinner_item)
        spinnerPaymentMethod.adapter = paymentMethodsAdapter
        spinnerPaymentMethod.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                paymentMethod.set(paymentMethods[position].name)
                // Card shows the card widget and hides remarks. Pay by link shows the mobile
                // number field. Merchant account shows the archive checkbox.
                val isCard = paymentMethod.get().equals(getString(R.string.card), ignoreCase = true)
                cbPaidPartial.isVisible =
                    paymentMethod.get().equals(getString(R.string.merchant_account), ignoreCase = true)
                txtMobileNumber.isVisible =
                    paymentMethod.get().equals(getString(R.string.pay_by_link), ignoreCase = true)
                cardInputStripe.isVisible = isCard
                etRemarks.isVisible = !isCard
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Prefilled with what is still owed: a grand_total of 100 with paid_amount 40 gives 60.
        etAmount.setText(CommonFunctions.formatTo2Digit(
            ccInvoiceModel.grand_total.toFloat() -
                    ccInvoiceModel.paid_amount.toFloat()).toString())
        tvSubmit.setOnClickListener {

            val hashMapRequest = HashMap<String, String>()
            txtMobileNumber.error = null
            // Rejects an empty amount, an amount not above zero, or one that would take paid plus
            // amount beyond the grand total. With 40 already paid of 100, 70 is refused (110 >
            // 100) and 60 is accepted.
            if (etAmount.text.isEmpty()) {
                etAmount.error = "Please enter amount"
                etAmount.requestFocus()
            } else {
                val amount = etAmount.text.toString().replace(",", "").toFloatOrNull() ?: 0f
                if (amount <= 0) {
                    etAmount.error = "Please enter valid amount"
                    etAmount.requestFocus()
                    return@setOnClickListener
                }
                if (((ccInvoiceModel.paid_amount.toFloatOrNull() ?: 0f) + amount) > (ccInvoiceModel.grand_total.toFloatOrNull() ?: 0f)) {
                    etAmount.error = "Paid amount cannot be greater than grand total"
                    etAmount.requestFocus()
                    return@setOnClickListener
                }
                // Status is Paid whichever menu entry opened the dialog.
                hashMapRequest["status"] = "Paid"

                if (paymentMethod.get().equals(getString(R.string.bank_transfer), ignoreCase = true)) {
                    hashMapRequest["payment_mode"] = "Bank"
                } else if (paymentMethod.get().equals(getString(R.string.pay_by_link), ignoreCase = true)) {
                    // Pay by link needs a mobile number, which is sent as mobile_number.
                    if (txtMobileNumber.editText?.text.isNullOrEmpty()) {
                        txtMobileNumber.error = "Please enter mobile number"
                        txtMobileNumber.requestFocus()
                        return@setOnClickListener
                    }
                    hashMapRequest["payment_mode"] = "Link"
                    hashMapRequest["mobile_number"] = txtMobileNumber.editText?.text.toString()
                } else if (paymentMethod.get().equals(getString(R.string.merchant_account), ignoreCase = true)) {
                    hashMapRequest["payment_mode"] = "Merchant"
                    // Merchant account sends archived as 1 when the checkbox is ticked, otherwise
                    // 0.
                    hashMapRequest["archived"] = if (cbPaidPartial.isChecked) "1" else "0"
                } else if (paymentMethod.get().equals(getString(R.string.direct_debit), ignoreCase = true)) {
                    hashMapRequest["payment_mode"] = "Direct Debit"
                } else if (paymentMethod.get().equals(getString(R.string.cash), ignoreCase = true)) {
                    hashMapRequest["payment_mode"] = "Cash"
                } else if (paymentMethod.get().equals(getString(R.string.card), ignoreCase = true)) {
                    // For Card, the form map, invoice id and currency are saved in fields. The
                    // Stripe steps finish asynchronously, and managePaymentResponse completes and
                    // posts the request.
                    hashMapRequestCard = hashMapRequest
                    this.invoiceId = ccInvoiceModel.id
                    // An invoice stores its currency as the code the form picked or as its sign.
                    this.invoiceCurrency = when (ccInvoiceModel.currency_symbol) {
                        "INR", "₹" -> "INR"
                        "USD", "$" -> "USD"
                        else -> "GBP"
                    }
                    // Null when the card widget holds incomplete or invalid details. tvSubmit is
                    // disabled before the Stripe calls start, so another tap cannot start a second
                    // payment method; createPaymentIntent and the error paths enable it again.
                    val paymentMethodCreateParams = cardInputStripe.paymentMethodCreateParams
                    if (paymentMethodCreateParams != null) {
                        if (tvSubmit.isEnabled) {
                            progressDialog.show()
                            tvSubmit.isEnabled = false
                            createPaymentMethod(paymentMethodCreateParams, tvSubmit, amount)
                        }
                    } else {
                        Toast.makeText(requireContext(), "Invalid card details", Toast.LENGTH_SHORT).show()
                    }
                }
                // Call the API if not card
                if (!paymentMethod.get().equals(getString(R.string.card), ignoreCase = true)) {
                    // Methods other than Card post at once with the formatted amount. Remarks are
                    // included even when the remarks field is hidden.
                    hashMapRequest["amount"] = CommonFunctions.formatTo2Digit(amount).toString()
                    hashMapRequest["remark"] = etRemarks.text.toString()
                    statusChangePaidApiCall(dialogPaid, hashMapRequest, ccInvoiceModel.id)
                }
            }
        }
        imgClose.setOnClickListener {
            dialogPaid.dismiss()
        }

        // This dialog wraps its height and stays centred, unlike the full-screen add and view
        // dialogs.
        window.setGravity(Gravity.CENTER)
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.CENTER
        lp.windowAnimations = R.style.DialogAnimation
        window.attributes = lp
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogPaid.show()

    }

    /**
     * Dispute or cancel dialog. Cancel sets the passed model's status to Cancel and its
     * paid_amount to 0.00, and sends only remark and status; the amount shows but cannot be
     * focused. Dispute validates the amount like the paid dialog and sends it with status Dispute.
     */
    private fun showCancelOrDisputeDialog(
        ccInvoiceModel: CCInvoiceModel,
        isFromCancel: Boolean = false
    ) {
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        val alertDialog: AlertDialog = dialogBuilder.create()

        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater: LayoutInflater
        val view: View

        inflater = (requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        view = inflater.inflate(R.layout.dialog_cancel_or_dispute, null)

        val tvSubmit = view.findViewById<TextView>(R.id.tvSubmit)
        val imgClose = view.findViewById<ImageView>(R.id.imgClose)
        val etAmount = view.findViewById<EditText>(R.id.etAmount)
        val etRemarks = view.findViewById<EditText>(R.id.etRemarks)

        //add text watcher to amount edittext for two decimal
        etAmount.addTextChangedListener(MoneyTextWatcher1(etAmount))
        // Set the amount in edit text if possible
        etAmount.setText(CommonFunctions.formatTo2Digit(
            ccInvoiceModel.grand_total.toFloat() -
                    ccInvoiceModel.paid_amount.toFloat()).toString())

        if (isFromCancel) {
            etAmount.isFocusable = false
            etAmount.isFocusableInTouchMode = false
        }
        // Created once per dialog and reused by every tap on submit, so a key set by an earlier
        // tap stays in the map unless a later tap overwrites it.
        val hashMapRequest = HashMap<String, String>()
        tvSubmit.setOnClickListener {
            etAmount.error = null
            if (isFromCancel) {
                ccInvoiceModel.status = "Cancel"
                ccInvoiceModel.paid_amount = "0.00"
            } else {
                if (etAmount.text.isEmpty()) {
                    etAmount.error = "Please enter amount"
                    etAmount.requestFocus()
                    return@setOnClickListener
                } else {
                    val amount = etAmount.text.toString().replace(",", "").toFloatOrNull() ?: 0f
                    if (amount <= 0) {
                        etAmount.error = "Please enter valid amount"
                        etAmount.requestFocus()
                        return@setOnClickListener
                    }
                    if (((ccInvoiceModel.paid_amount.toFloatOrNull() ?: 0f) + amount) > (ccInvoiceModel.grand_total.toFloatOrNull() ?: 0f)) {
                        etAmount.error = "Paid amount cannot be greater than grand total"
                        etAmount.requestFocus()
                        return@setOnClickListener
                    }
                    ccInvoiceModel.status = "Dispute"
                    ccInvoiceModel.amount = CommonFunctions.formatTo2Digit(amount).toString()
                    hashMapRequest["amount"] = ccInvoiceModel.amount
                }
            }
            hashMapRequest["remark"] = etRemarks.text.toString()
            hashMapRequest["status"] = ccInvoiceModel.status

            statusChangeApiCall(alertDialog, hashMapRequest, ccInvoiceModel.id)
        }
        imgClose.setOnClickListener { alertDialog.dismiss() }

        alertDialog.setView(view)
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Posts to sub_invoice/{s}/status-change. Success closes the given dialog and reloads the
     * list; failure leaves the dialog open.
     */
    private fun statusChangeApiCall(
        dialogCancelInvoice: AlertDialog,
        hashMapRequest: HashMap<String, String>,
        s: String? = null
    ) {

        progressDialog.show()

        var businessFetchUrl = ApiEndPoints.sub_invoice
        businessFetchUrl += "/${s}/status-change"

        Log.e(
            "hashMapRequest",
            "statusChangeApiCall businessFetchUrl $businessFetchUrl hashMapRequest $hashMapRequest"
        )
        AndroidNetworking.post(businessFetchUrl)
            .addBodyParameter(hashMapRequest)
            .build()
            .getAsObject(
                CCInvoiceModel::class.java,
                object : ParsedRequestListener<CCInvoiceModel> {
                    override fun onResponse(response: CCInvoiceModel) {
                        try {
                            progressDialog.dismiss()
                            dialogCancelInvoice.dismiss() // Dismiss the dialog
                            fetchInvoiceList()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                    override fun onError(anError: ANError) {
                        handleApiError(anError)
                    }
                })
    }

    /**
     * Common API manage
     */
    private fun statusChangePaidApiCall(
        dialogCancelInvoice: Dialog? = null,
        hashMapRequest: HashMap<String, String>,
        s: String? = null
    ) {

        // Same request as statusChangeApiCall, but the dialog may be null, as on the card path. On
        // success it also closes dialogViewPaidOrPartial.
        progressDialog.show()

        var businessFetchUrl = ApiEndPoints.sub_invoice
        businessFetchUrl += "/${s}/status-change"

        Log.e(
            "hashMapRequest",
            "statusChangeApiCall businessFetchUrl $businessFetchUrl hashMapRequest $hashMapRequest"
        )
        AndroidNetworking.post(businessFetchUrl)
            .addBodyParameter(hashMapRequest)
            .build()
            .getAsObject(
                CCInvoiceModel::class.java,
                object : ParsedRequestListener<CCInvoiceModel> {
                    override fun onResponse(response: CCInvoiceModel) {
                        try {
                            progressDialog.dismiss()
                            dialogCancelInvoice?.dismiss() // Dismiss the dialog
                            dialogViewPaidOrPartial?.dismiss() // Dismiss the paid or partial paid dialog
                            fetchInvoiceList()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                    override fun onError(anError: ANError) {
                        handleApiError(anError)
                    }
                })
    }

    /**
     * Handle Card Payment
     */
    private fun initStripe() {
        // The keys depend on merchantBusiness. Stripe is configured with the public key, and
        // stripeObj then serves payment-method creation, intent retrieval, confirmation and result
        // handling.
        val stripePaymentKey = myApp.getStripePaymentKey(merchantBusiness)

        stripe_private_key = stripePaymentKey.first
        stripe_public_key = stripePaymentKey.second
        // Initialize Stripe
        PaymentConfiguration.init(requireActivity(), stripe_public_key)
        stripeObj = Stripe(requireActivity(), stripe_public_key)
    }

    /**
     * First card step: Stripe creates a payment method from the widget's params. On success the id
     * is stored and createPaymentIntent follows. On error the progress dialog closes, the button
     * is enabled again and the message is shown.
     */
    private fun createPaymentMethod(
        paymentMethodCreateParams: PaymentMethodCreateParams,
        btnPay: TextView,
        amount: Float
    ) {
        try {
            stripeObj?.createPaymentMethod(paymentMethodCreateParams, callback = object : ApiResultCallback<PaymentMethod> {
                override fun onSuccess(result: PaymentMethod) {
                    try {
                        paymentMethodId = if (Validators.isNullOrEmpty(result.id)) "" else result.id!!
                        createPaymentIntent(btnPay, amount)
                    } catch (ex: java.lang.Exception) {
                        btnPay.isEnabled = true
                        ex.printStackTrace()
                    }
                }

                override fun onError(e: java.lang.Exception) {
                    try {
                        e.printStackTrace()
                        LogUtils.e(e.message)
                        progressDialog.dismiss()
                        btnPay.isEnabled = true
                        if (_binding != null) {
                            CommonFunctions.showSnackBar(activity, _binding?.root, e.message)
                        }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Second step: asks the server for a payment intent. A response with
     * payment_intent.client_secret is confirmed through Stripe, or, when autoConfirm is set,
     * retrieved and its status handled directly. A response without payment_intent only closes the
     * progress dialog.
     */
    private fun createPaymentIntent(btnPay: TextView, amount: Float) {
        try {
            btnPay.isEnabled = true
            val paymentIntentUrl = ApiEndPoints.PAYMENT_INTENT
            AndroidNetworking.post(paymentIntentUrl)
                .addBodyParameter(generatePaymentIntentParams(amount))
                .build()
                .getAsJSONObject(object : JSONObjectRequestListener {
                    override fun onResponse(response: JSONObject) {
                        try {
                            if (response.has("payment_intent")) {
                                isApiError = false
                                val paymentIntentResponse = response.getJSONObject("payment_intent")
                                val paymentIntent = paymentIntentResponse.getString("client_secret")
                                if (!autoConfirm) {
                                    performStripePayment(paymentIntent)
                                } else {
                                    //Auto confirm case
                                    progressDialog.show()
                                    stripeObj?.retrievePaymentIntent(
                                        paymentIntent,
                                        callback = object : ApiResultCallback<PaymentIntent> {
                                            override fun onSuccess(result: PaymentIntent) {
                                                btnPay.isEnabled = true
                                                managePaymentResponse(result)
                                            }

                                            override fun onError(e: java.lang.Exception) {
                                                e.printStackTrace()
                                                progressDialog.dismiss()
                                                btnPay.isEnabled = true
                                            }
                                        })
                                }
                            } else {
                                progressDialog.dismiss()
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            progressDialog.dismiss()
                            btnPay.isEnabled = true
                            if (_binding != null) {
                                CommonFunctions.showSnackBar(
                                    activity,
                                    binding.root, "Something went wrong!"
                                )

                            }
                        }
                    }

                    // A 400 shows the server's ApiError message, and other codes show a generic
                    // one; both set isApiError. A lost connection also triggers myApp.noInternet.
                    override fun onError(anError: ANError) {
                        try {
                            anError.printStackTrace()
                            LogUtils.e("MOTO PAYMENT ERROR")
                            LogUtils.e(anError.errorBody)
                            btnPay.isEnabled = true
                            progressDialog.dismiss()
                            if (anError.errorCode == 400) {
                                val apiError = anError.getErrorAsObject(
                                    ApiError::class.java
                                ) as ApiError?
                                if (_binding != null) {
                                    CommonFunctions.showSnackBar(
                                        activity,
                                        binding.root, apiError?.message ?: "Unknown Error"
                                    )

                                }
                                isApiError = true
                            } else {
                                if (_binding != null) {
                                    CommonFunctions.showSnackBar(
                                        activity,
                                        binding.root, "Unknown Error"
                                    )

                                }
                                isApiError = true
                            }
                            if(!CommonFunctions.isConnected(activity)){
                                myApp.noInternet(activity)
                            }
                        } catch (ex: java.lang.Exception) {
                            ex.printStackTrace()
                        }
                    }
                })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stripe APIs
     */
    private fun performStripePayment(paymentIntentSecret: String) {
        // Third step: confirms the intent with the stored payment method id. Stripe may show
        // authentication, and its result comes back through onActivityResult to
        // PaymentResultCallback.
        try {
            progressDialog.show()
            val confirmParams =
                ConfirmPaymentIntentParams.createWithPaymentMethodId(
                    paymentMethodId,
                    paymentIntentSecret
                )
            stripeObj?.confirmPayment(this, confirmParams)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the intent request. The amount is multiplied by 100 and formatted with MyApp.df, so
     * 60.00 becomes 6000 before formatting. The currency comes from invoiceCurrency, and the type
     * is connect or merchant by merchantBusiness.connect_service. The amount is also stored in
     * totalAmount for the final status post.
     */
    private fun generatePaymentIntentParams(totalAmount: Float): HashMap<String, String> {
        val hashMap: HashMap<String, String> = HashMap()

        this.totalAmount = totalAmount
        hashMap["amount"] = MyApp.df.format(totalAmount * 100)

        hashMap["currency"] = invoiceCurrency
        hashMap["transaction_type"] = if (merchantBusiness.connect_service) "connect" else "merchant"
        hashMap["business_id"] = merchantBusiness.id
        hashMap["payment_method_id"] = paymentMethodId
        hashMap["auto_confirm"] = if (autoConfirm) "1" else "0"


        return hashMap
    }

    /**
     * Final card step, for both the confirmation path and the auto-confirm path. Only Succeeded
     * posts the saved card form, with payment_mode Card and the amount from totalAmount.
     * RequiresPaymentMethod, Canceled and every other status only show a toast and leave the paid
     * dialog open for another try.
     */
    internal fun managePaymentResponse(paymentIntent: PaymentIntent) {
        try {
            btnPay?.isEnabled = true
            progressDialog.dismiss()
            val status = paymentIntent.status
            try {
                when (status) {
                    StripeIntent.Status.Succeeded -> {
                        hashMapRequestCard["payment_mode"] = "Card"
                        hashMapRequestCard["amount"] = CommonFunctions.formatTo2Digit(totalAmount).toString()
                        statusChangePaidApiCall(null, hashMapRequestCard, invoiceId)
                        if (_binding != null) {
                            Toast.makeText(requireContext(), "Payment successful", Toast.LENGTH_SHORT).show()
                        }
                    }

                    StripeIntent.Status.RequiresPaymentMethod -> {
                        // Payment failed – allow retrying using a different payment method
                        if (_binding != null) {
                            Toast.makeText(requireContext(), "Card authentication failed, Please retry", Toast.LENGTH_SHORT).show()
                        }
                    }

                    StripeIntent.Status.Canceled -> {
                        if (_binding != null) {
                            Toast.makeText(requireContext(), "Payment declined", Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> {
                        if (_binding != null) {
                            Toast.makeText(requireContext(), "Payment declined", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            } catch (ex: Exception) {
                // failures while handling the status are ignored
                ex.message
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Receives Stripe's confirmation result. It holds the fragment weakly, so a result that
     * arrives after the fragment is gone is skipped. On creation it shows the progress dialog
     * while the activity is alive and not finishing.
     */
    private class PaymentResultCallback(activity: CustomerInvoiceFragment) :
        ApiResultCallback<PaymentIntentResult> {
        private val activityRef: WeakReference<CustomerInvoiceFragment>
        init {
            activityRef = WeakReference<CustomerInvoiceFragment>(activity)
            if (activity.activity != null && !activity.requireActivity().isFinishing) {
                activityRef.get()!!.progressDialog.show()
            }
        }

        override fun onSuccess(result: PaymentIntentResult) {
            try {
                val activity = activityRef.get() ?: return
                activity.managePaymentResponse(result.intent)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        /**
         * Closes the progress dialog, enables the pay button again, shows a snackbar if the view
         * still exists, and then shows a confirmation dialog containing Stripe's error message.
         */
        override fun onError(e: Exception) { // Payment request failed – allow retrying using the same payment method
            try {
                val activity = activityRef.get() ?: return
                e.printStackTrace()
                if (activity.activity != null && !activity.requireActivity().isFinishing) {
                    activity.progressDialog.dismiss()
                }
                if (activity.btnPay != null) {
                    activity.btnPay?.isEnabled = true
                }
                if (activity._binding != null) {
                    
                    CommonFunctions.showSnackBar(
                        activity.activity,
                        activity.binding.root,
                        "Payment request failed"
                    )
                }
                val confirmationDialog: AnimatedConfirmationDialogFragment =
                    AnimatedConfirmationDialogFragment.getInstance(
                        """
                    Payment request failed
                    ${e.message}
                    """.trimIndent(), "", 2, "Okay", null
                    )
                confirmationDialog.show(activity.childFragmentManager, "show_confirm")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }



}
